package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the not-enough-coins dialog; post it to the main thread. */
public class NotEnoughCoinsDialogRunnable implements Runnable {
    final Activity activity;

    public NotEnoughCoinsDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_not_enough_coins_title, R.string.alert_not_enough_coins_content, new DialogManager$1$1(this));
    }
}
