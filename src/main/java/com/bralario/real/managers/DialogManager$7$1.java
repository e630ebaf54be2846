package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Handler whose only effect is dismissing the clicked dialog; the owner is never consulted.
 */
public class DialogManager$7$1 implements DialogInterface.OnClickListener {
    final OffersUnavailableDialogRunnable owner;

    public DialogManager$7$1(OffersUnavailableDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
