/*
 * Runnable form of the order-placed alert: run hands DialogManager.show the order title and
 * message string resources and a listener, and a click on the dialog only dismisses it.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.content.DialogInterface;

import com.tuflee.gre.R;

/** Shows the order-placed dialog; post it to the main thread. */
public class OrderPlacedDialogRunnable implements Runnable {
    final Activity activity;

    public OrderPlacedDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_order_title, R.string.alert_order_content, new OkButtonListener(this));
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        /**
         * Kept so the listener refers back to the runnable that built it.
         */
        final OrderPlacedDialogRunnable owner;

        OkButtonListener(OrderPlacedDialogRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
