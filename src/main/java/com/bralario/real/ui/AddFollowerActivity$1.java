package com.bralario.real.ui;

import com.bralario.real.managers.CoinsManager;

final class AddFollowerActivity$1 implements Runnable {
    final AddFollowerActivity owner;

    AddFollowerActivity$1(AddFollowerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Concatenating "" turns the balance into text, whatever numeric type getCoins returns.
        owner.coinsText.setText(CoinsManager.getCoins(owner.activity) + "");
    }
}
