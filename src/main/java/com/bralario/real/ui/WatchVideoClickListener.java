/*
 * Plays a Vungle video when one is ready; otherwise it posts an UnplayableAdDialogRunnable to the
 * UI thread.
 */
package com.bralario.real.ui;

import android.view.View;

import com.bralario.real.managers.UnplayableAdDialogRunnable;

class WatchVideoClickListener implements View.OnClickListener {
    final FreeCoinsActivity activity;

    WatchVideoClickListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Coins are not credited here but in VungleEventListener.onVideoView, after a completed
        // view.
        if (activity.vunglePub.isAdPlayable()) {
            activity.vunglePub.playAd();
        } else {
            activity.activityContext.runOnUiThread(new UnplayableAdDialogRunnable(activity.activityContext));
        }
    }
}
