/*
 * Holds the not-enough-coins alert in a form that can be queued: run passes its title and message
 * string resources and a button listener to DialogManager.show, and that listener does nothing but
 * close the dialog.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the not-enough-coins dialog; post it to the main thread. */
public class NotEnoughCoinsDialogRunnable implements Runnable {
    final Activity activity;

    public NotEnoughCoinsDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run makes a new listener that points back to this runnable.
        DialogManager.show(activity, R.string.alert_not_enough_coins_title, R.string.alert_not_enough_coins_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final NotEnoughCoinsDialogRunnable owner;

        OkButtonListener(NotEnoughCoinsDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
