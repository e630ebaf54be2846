package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Handler that just dismisses the dialog it belongs to; the owner field is unused here.
 */
public class DialogManager$2$1 implements DialogInterface.OnClickListener {
    final EmptyUsernameDialogRunnable owner;

    public DialogManager$2$1(EmptyUsernameDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
