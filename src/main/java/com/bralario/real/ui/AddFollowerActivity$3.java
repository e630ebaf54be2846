package com.bralario.real.ui;

import android.view.View;

/** The back text closes the screen. */
class AddFollowerActivity$3 implements View.OnClickListener {
    final AddFollowerActivity owner;

    AddFollowerActivity$3(AddFollowerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
