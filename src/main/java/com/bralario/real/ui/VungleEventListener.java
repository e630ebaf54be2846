/*
 * Rewards fully watched Vungle videos for FreeCoinsActivity; every other ad event is ignored.
 */
package com.bralario.real.ui;

import com.vungle.publisher.EventListener;

import com.bralario.real.managers.CoinsManager;

final class VungleEventListener implements EventListener {
    final FreeCoinsActivity activity;

    VungleEventListener(FreeCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        // a fully watched video earns 3 coins
        if (isCompletedView) {
            CoinsManager.addCoins(activity.activityContext, 3);
            activity.refreshCoinsText();
            activity.activityContext.runOnUiThread(new EarnedCoinsToast(activity, 3));
        }
    }

    @Override
    public final void onAdStart() {
    }

    @Override
    public final void onAdEnd(boolean wasSuccessFulView) {
    }

    @Override
    public final void onAdPlayableChanged(boolean isAdPlayable) {
    }

    @Override
    public final void onAdUnavailable(String reason) {
    }
}
