/*
 * Shows the offers-unavailable alert when run, by giving DialogManager.show the matching title and
 * message string resources and a listener that closes the dialog on click.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the offers-unavailable dialog; post it to the main thread. */
public class OffersUnavailableDialogRunnable implements Runnable {
    final Activity activity;

    public OffersUnavailableDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_offers_unavailable_title, R.string.alert_offers_unavailable_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final OffersUnavailableDialogRunnable owner;

        OkButtonListener(OffersUnavailableDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the dialog whatever button index arrives in which, and changes nothing else
            // in the app.
            dialog.dismiss();
        }
    }
}
