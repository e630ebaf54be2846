package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the unplayable-ad dialog; post it to the main thread. */
public class UnplayableAdDialogRunnable implements Runnable {
    final Activity activity;

    public UnplayableAdDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_unplayable_ad_title, R.string.alert_unplayable_ad_content, new DialogManager$6$1(this));
    }
}
