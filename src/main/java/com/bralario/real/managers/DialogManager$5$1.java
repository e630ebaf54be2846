package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Dismiss-only click handler; it keeps an owner reference it never reads.
 */
public class DialogManager$5$1 implements DialogInterface.OnClickListener {
    final UserNotFoundDialogRunnable owner;

    public DialogManager$5$1(UserNotFoundDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
