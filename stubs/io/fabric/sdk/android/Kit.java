// Stand-in for the crash-report kit's kit type: one part that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
