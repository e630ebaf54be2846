/*
 * Free-coins screen that lets the user earn coins from rewarded videos, three offer walls, a spin
 * screen and a store rating, and shows the balance kept by CoinsManager. onCreate takes the shared
 * Vungle and Supersonic objects from AdProviders, starts a Tapjoy connection and wires one small
 * listener class to each button and SDK callback; each listener holds a reference back to this
 * activity. The listeners read and write the package-private fields here, credit coins through
 * CoinsManager and then call refreshCoinsText, which posts the label update to the UI thread.
 * onResume starts SponsorPay, asks its server for new coins and polls Tapjoy points. onPause,
 * onResume and onDestroy also forward lifecycle events to the ad SDKs.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.tapjoy.TapjoyConnect;
import com.tuflee.gre.R;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Hashtable;

import com.bralario.real.managers.AdProviders;
import com.bralario.real.managers.CoinsManager;
import com.bralario.real.managers.SessionChecker;

public class FreeCoinsActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; the listener classes use it as their Context and for runOnUiThread,
     * so it must not be used before onCreate runs.
     */
    Activity activityContext;

    TextView coinsTextView;
    private TextView backTextView;
    private LinearLayout watchVideoLayout;
    private LinearLayout supersonicOffersLayout;
    private LinearLayout tapjoyOffersLayout;
    private LinearLayout fyberOffersLayout;
    private LinearLayout spinLayout;
    private LinearLayout rateUsLayout;

    /**
     * Becomes true only when TapjoyConnectListener.connectSuccess runs; the Tapjoy button and
     * refreshTapjoyPoints check it before they touch the Tapjoy instance.
     */
    boolean tapjoyConnected = false;
    /**
     * Set true when Tapjoy reports earned points and set back to false when a points total
     * arrives.
     */
    boolean tapjoyPointsEarned = false;
    VunglePub vunglePub;
    Supersonic supersonic;

    /**
     * The listeners are built by field initializers, so each one is already bound to this activity
     * when onCreate registers it.
     */
    private final EventListener vungleEventListener = new VungleEventListener(this);
    private OfferwallListener offerwallListener = new SupersonicOfferwallListener(this);

    private View.OnClickListener backClickListener = new BackClickListener(this);
    private View.OnClickListener watchVideoClickListener = new WatchVideoClickListener(this);
    private View.OnClickListener supersonicClickListener = new SupersonicClickListener(this);
    private View.OnClickListener fyberClickListener = new FyberClickListener(this);
    private View.OnClickListener tapjoyClickListener = new TapjoyClickListener(this);
    private View.OnClickListener spinClickListener = new SpinClickListener(this);
    private View.OnClickListener rateUsClickListener = new RateUsClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_coins);

        activityContext = this;

        // AdProviders is initialised on first use, so the Vungle and Supersonic objects exist
        // before they are read into the fields.
        if (AdProviders.instance == null) {
            AdProviders.init(this);
        }
        vunglePub = AdProviders.instance.vunglePub;

        if (AdProviders.instance == null) {
            AdProviders.init(this);
        }
        supersonic = AdProviders.instance.supersonic;

        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        // tapjoyConnected stays false until TapjoyConnectListener reports success, so Tapjoy
        // offers and point polling are unavailable until then.
        TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID",
                "YOUR_TAPJOY_SECRET_KEY", connectFlags, new TapjoyConnectListener(this));
        // Registering these lets completed videos and offer wall credits reach the listeners that
        // add coins.
        vunglePub.setEventListeners(vungleEventListener);
        supersonic.setOfferwallListener(offerwallListener);

        coinsTextView = (TextView) findViewById(R.id.free_coins_coins_text_view);
        backTextView = (TextView) findViewById(R.id.free_coins_back_text_view);
        watchVideoLayout = (LinearLayout) findViewById(R.id.free_coins_watch_video_linear_layout);
        supersonicOffersLayout = (LinearLayout) findViewById(R.id.free_coins_complete_offers_ssonic_linear_layout);
        tapjoyOffersLayout = (LinearLayout) findViewById(R.id.free_coins_complete_offers_tapjoy_linear_layout);
        fyberOffersLayout = (LinearLayout) findViewById(R.id.free_coins_complete_offers_fyber_linear_layout);
        spinLayout = (LinearLayout) findViewById(R.id.free_coins_spin_linear_layout);
        rateUsLayout = (LinearLayout) findViewById(R.id.free_coins_rate_us_linear_layout);

        backTextView.setOnClickListener(backClickListener);
        watchVideoLayout.setOnClickListener(watchVideoClickListener);
        supersonicOffersLayout.setOnClickListener(supersonicClickListener);
        tapjoyOffersLayout.setOnClickListener(tapjoyClickListener);
        fyberOffersLayout.setOnClickListener(fyberClickListener);
        spinLayout.setOnClickListener(spinClickListener);
        rateUsLayout.setOnClickListener(rateUsClickListener);

        // Shows the saved balance right away; onResume refreshes it again through
        // refreshCoinsText.
        coinsTextView.setText(CoinsManager.getCoins(activityContext) + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        vunglePub.onPause();
        if (supersonic != null)
            supersonic.onPause(activityContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vunglePub.onResume();

        if (supersonic != null)
            supersonic.onResume(activityContext);

        // SponsorPay is started on every resume, before requestCoins. A RuntimeException from any
        // of the three calls skips the calls after it, but the label is still refreshed
        // afterwards.
        try {
            SponsorPay.start("YOUR_SPONSORPAY_APP_ID", SessionChecker.getUserId(this), "YOUR_SPONSORPAY_SECURITY_TOKEN", this);
            requestCoins();
            refreshTapjoyPoints();
        } catch (RuntimeException runTimeException) {}
        refreshCoinsText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the Vungle listeners stops video events from reaching this activity after it is
        // destroyed.
        vunglePub.clearEventListeners();

        if (supersonic != null)
            supersonic.release(activityContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Asks the SponsorPay server for the coin delta; CurrencyServerListener handles the reply and
     * adds it to the balance.
     */
    private void requestCoins() {
        SponsorPayPublisher.requestNewCoins(getApplicationContext(), new CurrencyServerListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 21946 is the request code used when opening the Fyber offer wall
        if (requestCode == 21946) {
            // Only a RESULT_OK return from that offer wall triggers a coin request; any other
            // result waits for the next onResume.
            if (resultCode == Activity.RESULT_OK) {
                requestCoins();
            }
        }
    }

    /**
     * Callers can run on SDK callback threads because the label update is posted to the UI thread
     * through CoinsTextRefresher.
     */
    final void refreshCoinsText() {
        activityContext.runOnUiThread(new CoinsTextRefresher(this));
    }

    /**
     * Does nothing until Tapjoy has connected; TapjoyPointsListener handles the reply, and it only
     * clears tapjoyPointsEarned without crediting coins.
     */
    final void refreshTapjoyPoints() {
        if (tapjoyConnected) {
            TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyPointsListener(this));
        }
    }
}
