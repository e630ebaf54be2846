/*
 * Handles Supersonic offer wall callbacks for FreeCoinsActivity. When the wall initialises it asks
 * for credits, and each credit callback adds coins, shows a toast and refreshes the label. The
 * failure, open and close callbacks do nothing.
 */
package com.bralario.real.ui;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;

import com.bralario.real.managers.CoinsManager;

final class SupersonicOfferwallListener implements OfferwallListener {
    final FreeCoinsActivity activity;

    SupersonicOfferwallListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOfferwallInitSuccess() {
        // Asks for the credits as soon as initialisation succeeds; they are reported through
        // onOfferwallAdCredited.
        activity.supersonic.getOfferwallCredits();
    }

    @Override
    public final void onOfferwallInitFail(SupersonicError error) {
    }

    @Override
    public final void onOfferwallOpened() {}

    @Override
    public final void onOfferwallShowFail(SupersonicError error) {
    }

    @Override
    public final boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // Only the credits of this callback are added, not totalCredits, so the local balance
        // grows by deltas; zero credits change nothing.
        if (credits != 0) {
            CoinsManager.addCoins(activity.activityContext, credits);
            if (credits != 0)
                activity.activityContext.runOnUiThread(new EarnedCoinsToast(activity, credits));
            activity.refreshCoinsText();
        }
        // Returns true whether or not any coins were added, which tells the SDK the credits were
        // handled.
        return true;
    }

    @Override
    public final void onGetOfferwallCreditsFail(SupersonicError error) {
    }

    @Override
    public final void onOfferwallClosed() {}
}
