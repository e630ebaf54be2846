/*
 * Runs the unplayable-ad alert: run passes the unplayable-ad title and message string resources
 * and an OK listener to DialogManager.show, and the listener just closes the dialog.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the unplayable-ad dialog; post it to the main thread. */
public class UnplayableAdDialogRunnable implements Runnable {
    /**
     * The activity the dialog is shown for, set once in the constructor and read on each run.
     */
    final Activity activity;

    public UnplayableAdDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_unplayable_ad_title, R.string.alert_unplayable_ad_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final UnplayableAdDialogRunnable owner;

        OkButtonListener(UnplayableAdDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
