/*
 * Closes the free-coins screen when its back control is tapped by finishing the activity that owns
 * it.
 */
package com.bralario.real.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    BackClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
