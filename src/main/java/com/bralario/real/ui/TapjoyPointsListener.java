/*
 * Handles replies to refreshTapjoyPoints. A successful total only clears tapjoyPointsEarned and is
 * not credited, so coins come from TapjoyEarnedPointsListener.
 */
package com.bralario.real.ui;

import com.tapjoy.TapjoyNotifier;

final class TapjoyPointsListener implements TapjoyNotifier {
    final FreeCoinsActivity activity;

    TapjoyPointsListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getUpdatePoints(String currencyName, int pointTotal) {
        activity.tapjoyPointsEarned = false;
    }

    @Override
    public final void getUpdatePointsFailed(String error) {
    }
}
