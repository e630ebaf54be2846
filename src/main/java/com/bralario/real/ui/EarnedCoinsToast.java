/*
 * Shows a short toast saying how many coins were just earned; callers post it through
 * runOnUiThread because toasts are shown from the UI thread.
 */
package com.bralario.real.ui;

import android.widget.Toast;

import com.tuflee.gre.R;

final class EarnedCoinsToast implements Runnable {
    final FreeCoinsActivity activity;
    final int coins;

    EarnedCoinsToast(FreeCoinsActivity activity, int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public final void run() {
        // Puts the count between the two string resources with single spaces, so 3 coins gives the
        // earned-coins text, then 3, then the coins word.
        String s = activity.activityContext.getString(R.string.toast_earned_coins) + " " + coins + " " + activity.activityContext.getString(R.string.coins);
        Toast.makeText(activity.activityContext, s, Toast.LENGTH_SHORT).show();
    }
}
