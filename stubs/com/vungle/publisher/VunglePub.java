// Stand-in for the video ad service. It has no ad until a run's own loadAd call gives it one;
// playAd then plays that ad to its end, and the listeners hear of it on the main looper after
// the call returns. Nothing is fetched or shown.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener[] listeners = new EventListener[0];
    private int adDurationMillis;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public void clearEventListeners() {
        listeners = new EventListener[0];
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Gives the service one ad of the given length. */
    public void loadAd(int durationMillis) {
        adDurationMillis = durationMillis;
    }

    public boolean isAdPlayable() {
        return adDurationMillis > 0;
    }

    public void playAd() {
        final int duration = adDurationMillis;
        adDurationMillis = 0;
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onAdStart();
                listener.onVideoView(true, duration, duration);
                listener.onAdEnd(true);
                listener.onAdPlayableChanged(false);
            }
        });
    }
}
