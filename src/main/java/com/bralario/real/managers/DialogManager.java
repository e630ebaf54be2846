/*
 * Shows the app's one-button alert dialogs: most entry points post a dialog runnable to the
 * activity's main thread, and each such runnable, like showUnavailableDialog, ends in show, which
 * builds an alert with a title, a message and an OK button.
 */
package com.bralario.real.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tuflee.gre.R;

public class DialogManager {
    public static void showNotEnoughCoinsDialog(Activity activity) {
        activity.runOnUiThread(new NotEnoughCoinsDialogRunnable(activity));
    }

    public static void showSessionDialog(Activity activity) {
        activity.runOnUiThread(new SessionDialogRunnable(activity));
    }

    public static void showOffersUnavailableDialog(Activity activity) {
        activity.runOnUiThread(new OffersUnavailableDialogRunnable(activity));
    }

    /** Called on the main thread by the find-account click and lookup; its button only closes it. */
    public static void showUnavailableDialog(Activity activity) {
        show(activity, R.string.alert_unavailable_title, R.string.alert_unavailable_content, null);
    }

    /**
     * Shared by the dialog runnables; a null listener still lets the OK button close the dialog,
     * with no further action.
     */
    static void show(Activity activity, int title, int content, DialogInterface.OnClickListener button) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.ok, button)
                .show();
    }
}
