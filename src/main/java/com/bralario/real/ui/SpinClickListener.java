/*
 * Opens SpinActivity when the spin row on the free-coins screen is tapped, using the activity's
 * stored context for the intent.
 */
package com.bralario.real.ui;

import android.content.Intent;
import android.view.View;

class SpinClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    SpinClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activityContext, SpinActivity.class));
    }
}
