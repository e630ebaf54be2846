/*
 * Turns Tapjoy earned points into coins: it flags the activity, adds the amount through
 * CoinsManager, refreshes the label and shows a toast unless the amount is zero.
 */
package com.bralario.real.ui;

import com.tapjoy.TapjoyEarnedPointsNotifier;

import com.bralario.real.managers.CoinsManager;

final class TapjoyEarnedPointsListener implements TapjoyEarnedPointsNotifier {
    final TapjoyConnectListener connectListener;

    TapjoyEarnedPointsListener(TapjoyConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public final void earnedTapPoints(int amount) {
        // Reaches the activity through the connect listener that registered this notifier.
        connectListener.activity.tapjoyPointsEarned = true;
        CoinsManager.addCoins(connectListener.activity.activityContext, amount);
        connectListener.activity.refreshCoinsText();
        if (amount != 0)
            connectListener.activity.activityContext.runOnUiThread(new EarnedCoinsToast(connectListener.activity, amount));
    }
}
