package com.bralario.real.ui;

import android.view.View;

import com.tuflee.gre.R;

import com.bralario.real.managers.CoinsManager;
import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.OrderPlacedDialogRunnable;

/**
 * Handles taps on the four package layouts. A view id outside those four does nothing.
 */
class AddFollowerActivity$2 implements View.OnClickListener {
    final AddFollowerActivity owner;

    AddFollowerActivity$2(AddFollowerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.followers_add_first_linear_layout:
                // A balance equal to the price is enough. Only a smaller balance shows the
                // not-enough-coins dialog.
                if (CoinsManager.getCoins(owner.activity) < owner.firstPrice) {
                    DialogManager.showNotEnoughCoinsDialog(owner.activity);
                } else {
                    // The dialog runnable is posted first. The price is then subtracted by adding
                    // its negative, e.g. 189 becomes -189.
                    owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                    CoinsManager.addCoins(owner.activity, -owner.firstPrice);
                    // Redraws the shown balance so it reflects the deduction.
                    owner.updateCoins();
                }
                break;
            case R.id.followers_add_second_linear_layout:
                if (CoinsManager.getCoins(owner.activity) < owner.secondPrice) {
                    DialogManager.showNotEnoughCoinsDialog(owner.activity);
                } else {
                    owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                    CoinsManager.addCoins(owner.activity, -owner.secondPrice);
                    owner.updateCoins();
                }
                break;
            case R.id.followers_add_third_linear_layout:
                if (CoinsManager.getCoins(owner.activity) < owner.thirdPrice) {
                    DialogManager.showNotEnoughCoinsDialog(owner.activity);
                } else {
                    owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                    CoinsManager.addCoins(owner.activity, -owner.thirdPrice);
                    owner.updateCoins();
                }
                break;
            case R.id.followers_add_fourth_linear_layout:
                if (CoinsManager.getCoins(owner.activity) < owner.fourthPrice) {
                    DialogManager.showNotEnoughCoinsDialog(owner.activity);
                } else {
                    owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                    CoinsManager.addCoins(owner.activity, -owner.fourthPrice);
                    owner.updateCoins();
                }
                break;
        }
    }
}
