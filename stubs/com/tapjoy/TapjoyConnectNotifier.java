// Stand-in for the second offer-wall service's connect callback.
package com.tapjoy;

public interface TapjoyConnectNotifier {
    void connectSuccess();

    void connectFail();
}
