// Stand-in for the second offer-wall service. It connects when the device has a network and
// fails without one. It has no offer until a run's own addOffer call gives it one; showing the
// offers completes them (a video offer plays first) and adds their points to the balance the
// service keeps; getTapPoints reports the points earned since it last asked, then the total.
// Every callback arrives on the main looper after the call returns. Nothing is fetched or shown.
package com.tapjoy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TapjoyConnect {
    private static final TapjoyConnect INSTANCE = new TapjoyConnect();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<int[]> offers = new ArrayList<>();
    private TapjoyEarnedPointsNotifier earnedPointsNotifier;
    private TapjoyViewNotifier viewNotifier;
    private TapjoyVideoNotifier videoNotifier;
    private int points;
    private int reportedPoints;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey,
                                            Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        INSTANCE.handler.post(() -> {
            if (connected) notifier.connectSuccess();
            else notifier.connectFail();
        });
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return INSTANCE;
    }

    public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
        earnedPointsNotifier = notifier;
    }

    public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
        viewNotifier = notifier;
    }

    public void setVideoNotifier(TapjoyVideoNotifier notifier) {
        videoNotifier = notifier;
    }

    /** Gives the service an offer worth the given points; a video offer plays a video. */
    public void addOffer(int points, boolean video) {
        offers.add(new int[]{points, video ? 1 : 0});
    }

    public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
        final List<int[]> shown = new ArrayList<>(offers);
        offers.clear();
        handler.post(() -> {
            viewNotifier.viewWillOpen(0);
            viewNotifier.viewDidOpen(0);
            for (int[] offer : shown) {
                points += offer[0];
                if (offer[1] == 1) {
                    videoNotifier.videoStart();
                    videoNotifier.videoComplete();
                }
            }
            viewNotifier.viewWillClose(0);
            viewNotifier.viewDidClose(0);
        });
    }

    public void getTapPoints(TapjoyNotifier notifier) {
        handler.post(() -> {
            if (points > reportedPoints && earnedPointsNotifier != null) {
                earnedPointsNotifier.earnedTapPoints(points - reportedPoints);
            }
            reportedPoints = points;
            notifier.getUpdatePoints("coins", points);
        });
    }
}
