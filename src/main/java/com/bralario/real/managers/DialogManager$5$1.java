package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Dismiss-only click handler; it keeps an owner reference it never reads.
 */
public class DialogManager$5$1 implements DialogInterface.OnClickListener {
    final DialogManagerFive owner;

    public DialogManager$5$1(DialogManagerFive owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
