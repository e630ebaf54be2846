/*
 * Sends the user to this app's store listing to rate it, then shows a long toast.
 */
package com.bralario.real.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tuflee.gre.R;

class RateUsClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    RateUsClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tries the market scheme first; if no app can handle it, the catch opens the same listing
        // through the Play Store web address.
        Uri uri = Uri.parse("market://details?id=" + activity.activityContext.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.activityContext.getPackageName())));
        }
        // The toast appears whichever of the two intents was started.
        Toast.makeText(activity.activityContext, R.string.toast_rate_us, Toast.LENGTH_LONG).show();
    }
}
