// Stand-in for the third offer-wall service. Its wall has no offer until a run's own addOffer
// call gives it one, and no wall without a started session. Opening the wall completes its
// offers; the currency server then answers the next requestNewCoins with the coins earned since
// the last answer. Answers arrive on the main looper after the call returns. Nothing is fetched.
package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;

public class SponsorPayPublisher {
    public static final String ACTION_OFFER_WALL = "com.sponsorpay.publisher.OFFER_WALL";
    private static int offeredCoins;
    private static int earnedCoins;

    /** Puts an offer worth the given coins on the wall. */
    public static void addOffer(int coins) {
        offeredCoins += coins;
    }

    public static Intent getIntentForOfferWallActivity(Context context, boolean closeOnFinish) {
        if (SponsorPay.userId == null || offeredCoins == 0) {
            return null;
        }
        earnedCoins += offeredCoins;
        offeredCoins = 0;
        return new Intent(ACTION_OFFER_WALL);
    }

    public static void requestNewCoins(Context context, SPCurrencyServerListener listener) {
        final String userId = SponsorPay.userId;
        final int delta = earnedCoins;
        earnedCoins = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null) {
                listener.onSPCurrencyServerError(new SPCurrencyServerErrorResponse());
            } else {
                listener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccesfulResponse(delta));
            }
        });
    }
}
