/*
 * Packs the empty-username alert, with its title and message taken from string resources, into a
 * Runnable that hands them to DialogManager.show together with an OK listener.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the empty-username dialog; post it to the main thread. */
public class EmptyUsernameDialogRunnable implements Runnable {
    final Activity activity;

    public EmptyUsernameDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_empty_username_title, R.string.alert_empty_username_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final EmptyUsernameDialogRunnable owner;

        OkButtonListener(EmptyUsernameDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // This is the only response to any button: which is ignored, and the dialog is just
            // closed.
            dialog.dismiss();
        }
    }
}
