package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the user-not-found dialog; post it to the main thread. */
public class UserNotFoundDialogRunnable implements Runnable {
    final Activity activity;

    public UserNotFoundDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_user_not_found_title, R.string.alert_user_not_found_content, new DialogManager$5$1(this));
    }
}
