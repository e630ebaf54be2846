/*
 * Copies the stored coin balance into the activity's coin label as text;
 * FreeCoinsActivity.refreshCoinsText posts it with runOnUiThread, so SDK callbacks can update the
 * view from any thread.
 */
package com.bralario.real.ui;

import com.bralario.real.managers.CoinsManager;

final class CoinsTextRefresher implements Runnable {
    final FreeCoinsActivity activity;

    CoinsTextRefresher(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.coinsTextView.setText(CoinsManager.getCoins(activity.activityContext) + "");
    }
}
