/*
 * Polls Tapjoy points each time a Tapjoy view has closed, so points earned while the view was open
 * are checked on return; the other view events are ignored.
 */
package com.bralario.real.ui;

import com.tapjoy.TapjoyViewNotifier;

final class TapjoyViewListener implements TapjoyViewNotifier {
    final TapjoyConnectListener connectListener;

    TapjoyViewListener(TapjoyConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public final void viewWillClose(int viewType) {
    }

    @Override
    public final void viewDidClose(int viewType) {
        connectListener.activity.refreshTapjoyPoints();
    }

    @Override
    public final void viewWillOpen(int viewType) {
    }

    @Override
    public final void viewDidOpen(int viewType) {
    }
}
