package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Closes the dialog that was clicked and does nothing more; the stored owner is not used by this
 * handler.
 */
public class DialogManager$4$1 implements DialogInterface.OnClickListener {
    final OrderPlacedDialogRunnable owner;

    public DialogManager$4$1(OrderPlacedDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
