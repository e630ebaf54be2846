/*
 * Handles the result of the Tapjoy connection started in FreeCoinsActivity.onCreate. On success it
 * marks the activity connected, registers the earned-points, view and video notifiers, each
 * holding this listener, and fetches the points total; on failure it clears the flag.
 */
package com.bralario.real.ui;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

final class TapjoyConnectListener implements TapjoyConnectNotifier {
    final FreeCoinsActivity activity;

    TapjoyConnectListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void connectSuccess() {
        // Set before the call to refreshTapjoyPoints below, which does nothing while the flag is
        // false.
        activity.tapjoyConnected = true;

        TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsListener(this));
        TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewListener(this));
        TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(new TapjoyVideoListener(this));

        activity.refreshTapjoyPoints();
    }

    @Override
    public final void connectFail() {
        activity.tapjoyConnected = false;
    }
}
