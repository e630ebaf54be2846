/*
 * Shows the Supersonic offer wall when the SDK reports it available, and otherwise the
 * offers-unavailable dialog; it needs FreeCoinsActivity.supersonic, which onCreate sets.
 */
package com.bralario.real.ui;

import android.view.View;

import com.bralario.real.managers.DialogManager;

class SupersonicClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    SupersonicClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.supersonic.isOfferwallAvailable()) {
            activity.supersonic.showOfferwall();
        } else {
            DialogManager.showOffersUnavailableDialog(activity.activityContext);
        }
    }
}
