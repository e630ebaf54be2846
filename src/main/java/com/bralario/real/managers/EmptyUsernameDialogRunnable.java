package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the empty-username dialog; post it to the main thread. */
public class EmptyUsernameDialogRunnable implements Runnable {
    final Activity activity;

    public EmptyUsernameDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_empty_username_title, R.string.alert_empty_username_content, new DialogManager$2$1(this));
    }
}
