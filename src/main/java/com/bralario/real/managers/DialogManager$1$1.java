package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Click handler that only closes its own dialog; the stored owner is never read.
 */
public class DialogManager$1$1 implements DialogInterface.OnClickListener {
    final NotEnoughCoinsDialogRunnable owner;

    public DialogManager$1$1(NotEnoughCoinsDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
