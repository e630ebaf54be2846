/*
 * Handles the SponsorPay currency server's reply to a coin request from FreeCoinsActivity. It adds
 * the reported delta to the saved balance, refreshes the label and, when coins were earned, posts
 * a toast to the UI thread.
 */
package com.bralario.real.ui;

import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;

import com.bralario.real.managers.CoinsManager;

final class CurrencyServerListener implements SPCurrencyServerListener {
    final FreeCoinsActivity activity;

    CurrencyServerListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSPCurrencyServerError(SPCurrencyServerErrorResponse errorResponse) {
    }

    @Override
    public final void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse successfulResponse) {
        int coins = (int)successfulResponse.getDeltaOfCoins();
        CoinsManager.addCoins(activity.activityContext, coins);
        // refresh the coin value on the screen
        activity.refreshCoinsText();
        // A zero delta still refreshes the label but shows no toast.
        if (coins != 0)
            activity.activityContext.runOnUiThread(new EarnedCoinsToast(activity, coins));
    }
}
