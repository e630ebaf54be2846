// Stand-in for the crash-report kit that FindAccountActivity hands to Fabric.with.
package unnamed;

import io.fabric.sdk.android.Kit;

public class CrashlyticsKit extends Kit {
}
