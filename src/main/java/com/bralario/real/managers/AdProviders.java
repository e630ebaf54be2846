/*
 * Creates the video and offer-wall clients from an activity and publishes them through the static
 * instance only once both are set up, so a reader sees null until init has finished.
 */
package com.bralario.real.managers;

import android.app.Activity;

import com.supersonic.mediationsdk.sdk.Supersonic;
import com.vungle.publisher.VunglePub;

/** The video and offer-wall services, created once for the app. */
public class AdProviders {
    public static AdProviders instance;
    public VunglePub vunglePub;
    public Supersonic supersonic;

    public static void init(Activity activity) {
        AdProviders providers = new AdProviders();
        providers.vunglePub = VunglePub.getInstance();
        providers.vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
        providers.supersonic = new Supersonic();
        // The offer wall is keyed by the stored username, which is an empty string while no
        // account is stored.
        providers.supersonic.initOfferwall(activity, "YOUR_SUPERSONIC_APP_KEY", SessionChecker.getUserId(activity));
        instance = providers;
    }
}
