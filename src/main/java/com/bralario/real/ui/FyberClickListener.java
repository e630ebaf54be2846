/*
 * Opens the SponsorPay offer wall only when the session is valid. An invalid session shows the
 * session dialog, and a null offer wall intent shows the offers-unavailable dialog.
 */
package com.bralario.real.ui;

import android.content.Intent;
import android.view.View;

import com.sponsorpay.publisher.SponsorPayPublisher;

import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.SessionChecker;

class FyberClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    FyberClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!SessionChecker.isValid(activity.activityContext)) {
            DialogManager.showSessionDialog(activity.activityContext);
        } else {
            Intent intent = SponsorPayPublisher.getIntentForOfferWallActivity(activity.activityContext, true);

            if (intent != null) {
                // Uses the request code that FreeCoinsActivity.onActivityResult checks, so
                // returning with RESULT_OK makes the activity request new coins.
                activity.startActivityForResult(intent, 21946);
            } else {
                DialogManager.showOffersUnavailableDialog(activity.activityContext);
            }
        }
    }
}
