package com.bralario.real.managers;

import android.app.Activity;

import com.tuflee.gre.R;

/** Shows the no-session dialog; post it to the main thread. */
public class SessionDialogRunnable implements Runnable {
    final Activity activity;

    public SessionDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogManager.show(activity, R.string.alert_session_title, R.string.alert_session_content, new DialogManager$3$1(this));
    }
}
