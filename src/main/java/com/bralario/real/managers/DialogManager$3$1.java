package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Button handler that closes its dialog and does nothing else; the owner is kept but not read.
 */
public class DialogManager$3$1 implements DialogInterface.OnClickListener {
    final SessionDialogRunnable owner;

    public DialogManager$3$1(SessionDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
