package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the offers-unavailable dialog; post it to the main thread. */
public class OffersUnavailableDialogRunnable implements Runnable {
    final Activity activity;

    public OffersUnavailableDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_offers_unavailable_title, R.string.alert_offers_unavailable_content, new DialogManager$7$1(this));
    }
}
