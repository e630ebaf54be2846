package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the order-placed dialog; post it to the main thread. */
public class OrderPlacedDialogRunnable implements Runnable {
    final Activity activity;

    public OrderPlacedDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_order_title, R.string.alert_order_content, new DialogManager$4$1(this));
    }
}
