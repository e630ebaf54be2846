/*
 * Opens the Tapjoy offer wall when the session is valid and Tapjoy has connected. An invalid
 * session shows the session dialog, and a Tapjoy that has not connected shows the
 * offers-unavailable dialog.
 */
package com.bralario.real.ui;

import android.view.View;

import com.tapjoy.TapjoyConnect;

import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.SessionChecker;

class TapjoyClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    TapjoyClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!SessionChecker.isValid(activity.activityContext)) {
            DialogManager.showSessionDialog(activity.activityContext);
        } else {
            // The flag guards the instance lookup because only
            // TapjoyConnectListener.connectSuccess sets it.
            if (activity.tapjoyConnected) {
                TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID("YOUR_TAPJOY_APP_ID", false);
            } else {
                DialogManager.showOffersUnavailableDialog(activity.activityContext);
            }
        }
    }
}
