// Stand-in for the first offer-wall service. Its wall has no offer until a run's own addOffer
// call gives it one. Showing the wall completes the offers on it; their credits are reported
// through the listener, as is anything not yet reported when getOfferwallCredits asks. Every
// callback arrives on the main looper after the call returns. Nothing is fetched or shown.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Supersonic {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> offers = new ArrayList<>();
    private OfferwallListener listener;
    private int unreportedCredits;
    private int totalCredits;

    public void initOfferwall(Activity activity, String appKey, String userId) {
        handler.post(() -> listener.onOfferwallInitSuccess());
    }

    public void setOfferwallListener(OfferwallListener listener) {
        this.listener = listener;
    }

    /** Puts an offer worth the given credits on the wall. */
    public void addOffer(int credits) {
        offers.add(credits);
    }

    public boolean isOfferwallAvailable() {
        return !offers.isEmpty();
    }

    public void showOfferwall() {
        for (int credits : offers) unreportedCredits += credits;
        offers.clear();
        handler.post(() -> {
            listener.onOfferwallOpened();
            reportCredits();
            listener.onOfferwallClosed();
        });
    }

    public void getOfferwallCredits() {
        handler.post(this::reportCredits);
    }

    private void reportCredits() {
        int credits = unreportedCredits;
        if (credits != 0) {
            unreportedCredits = 0;
            totalCredits += credits;
            listener.onOfferwallAdCredited(credits, totalCredits, true);
        }
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void release(Activity activity) {
    }
}
