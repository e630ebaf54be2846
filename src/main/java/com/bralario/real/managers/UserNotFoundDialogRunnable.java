/*
 * Wraps the user-not-found alert as a Runnable; run gives DialogManager.show its title and message
 * string resources and a listener whose click only dismisses the dialog.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the user-not-found dialog; post it to the main thread. */
public class UserNotFoundDialogRunnable implements Runnable {
    final Activity activity;

    public UserNotFoundDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new listener is created for each run and tied to this runnable through its owner
        // field.
        DialogManager.show(activity, R.string.alert_user_not_found_title, R.string.alert_user_not_found_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final UserNotFoundDialogRunnable owner;

        OkButtonListener(UserNotFoundDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
