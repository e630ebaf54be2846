package com.bralario.real.managers;

import android.content.DialogInterface;

/**
 * Click handler that only dismisses its dialog; the owner reference is held but not used.
 */
public class DialogManager$6$1 implements DialogInterface.OnClickListener {
    final UnplayableAdDialogRunnable owner;

    public DialogManager$6$1(UnplayableAdDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
