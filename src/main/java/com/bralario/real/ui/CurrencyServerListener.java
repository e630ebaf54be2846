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
        new StringBuilder("Request or Response Error: ").append(errorResponse.getErrorType());
    }

    @Override
    public final void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse successfulResponse) {
        new StringBuilder("Response From Currency Server. Delta of Coins: ")
                .append(String.valueOf(successfulResponse.getDeltaOfCoins()))
                .append(", Latest Transaction Id: ")
                .append(successfulResponse.getLatestTransactionId());

        int coins = (int)successfulResponse.getDeltaOfCoins();
        CoinsManager.addCoins(activity.activityContext, coins);
        // refresh the coin value on the screen
        activity.refreshCoinsText();
        if (coins != 0)
            activity.activityContext.runOnUiThread(new EarnedCoinsToast(activity, coins));
    }
}
