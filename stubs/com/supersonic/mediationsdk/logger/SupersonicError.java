// Stand-in for the offer-wall service's error type.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
