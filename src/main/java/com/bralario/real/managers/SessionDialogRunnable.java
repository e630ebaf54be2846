/*
 * Shows the session alert, with its title and message string resources, through DialogManager.show
 * when run; the paired listener closes the dialog and does nothing else.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the no-session dialog; post it to the main thread. */
public class SessionDialogRunnable implements Runnable {
    final Activity activity;

    public SessionDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_session_title, R.string.alert_session_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final SessionDialogRunnable owner;

        OkButtonListener(SessionDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // No button index is checked, so any click simply dismisses the dialog.
            dialog.dismiss();
        }
    }
}
