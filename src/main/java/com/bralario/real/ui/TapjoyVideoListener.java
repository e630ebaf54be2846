/*
 * Polls Tapjoy points after a Tapjoy video completes, reaching the activity through the connect
 * listener; start and error events are ignored.
 */
package com.bralario.real.ui;

import com.tapjoy.TapjoyVideoNotifier;

final class TapjoyVideoListener implements TapjoyVideoNotifier {
    final TapjoyConnectListener connectListener;

    TapjoyVideoListener(TapjoyConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public final void videoStart() {
    }

    @Override
    public final void videoError(int statusCode) {
    }

    @Override
    public final void videoComplete() {
        connectListener.activity.refreshTapjoyPoints();
    }
}
