/*
 * Drives the screens under Robolectric as a user would, against a local profile site seeded with
 * alice and bob. Each test starts either from the package's launch intent or from a signed-in
 * state written straight into the preferences file, then follows started intents with next and
 * checks the stored coins, the Users table, the shown texts, the latest dialog message and the
 * latest toast.
 */
package com.bralario.real.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;
import com.tuflee.gre.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import profilesite.ProfileSite;
import com.bralario.real.managers.AdProviders;
import com.bralario.real.managers.CoinsManager;
import com.bralario.real.managers.DatabaseManager;

/** Each screen as a user runs it, from the launcher that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class UserFlowsTest {
    /**
     * The application Robolectric creates for each test; preferences and the database are read
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ProfileSite site;

    @Before
    public void setUp() throws Exception {
        // Both singletons live in static fields, so without this reset a test would reuse the
        // previous test's database helper or ad clients.
        DatabaseManager.instance = null;
        AdProviders.instance = null;
        site = new ProfileSite();
        site.addProfile("alice", "https://127.0.0.1/pics/alice.jpg", 12, 340, 56);
        site.addProfile("bob", "https://127.0.0.1/pics/bob.jpg", 3, 41, 7);
        // Points the profile address setting at the seeded site, so lookups of alice and bob find
        // them and any other name does not.
        System.setProperty("profile.address", site.address());
    }

    @After
    public void tearDown() {
        site.stop();
    }

    /**
     * Builds the activity from the package's launch intent rather than naming it, so the cast
     * fails if the manifest's launcher is another activity; setup() brings it to resumed and
     * visible.
     */
    private FindAccountActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (FindAccountActivity) Robolectric.buildActivity(FindAccountActivity.class, intent).setup().get();
    }

    /**
     * Fakes a returning user by writing the keys CoinsManager reads; apply writes to disk later,
     * but the same SharedPreferences object sees the values at once.
     */
    private void signIn(String username, int coins) {
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("username", username).putInt("coins", coins).apply();
    }

    /**
     * Types the name, taps get-started, then polls up to 200 times at 25 ms, about 5 seconds,
     * draining the main looper while the progress dialog shows so the background lookup can finish
     * and post its result; if the tap never creates a dialog the loop exits at once.
     */
    private void lookUp(FindAccountActivity activity, String username) throws InterruptedException {
        activity.usernameField.setText(username);
        activity.findViewById(R.id.find_account_get_started_text_view).performClick();
        for (int i = 0; i < 200 && activity.progressDialog != null && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen that the activity started last. */
    private static <T extends Activity> ActivityController<T> next(Activity activity, Class<T> type) {
        // Takes the next intent the activity started, fails unless it names the expected class,
        // and builds that screen from the same intent so its extras arrive.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first because dialogs may be posted with runOnUiThread; returns null
     * when no alert has been shown.
     */
    private String dialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Signs alice in with no coins and goes through the launcher, which for a stored user starts
     * the user page.
     */
    private UserPageActivity userPage() {
        signIn("alice", 0);
        return next(launch(), UserPageActivity.class).get();
    }

    @Test
    public void findAccountSavesTheUserAndOpensTheUserPage() throws Exception {
        FindAccountActivity activity = launch();
        // The spaces around the name check that the input is trimmed: the row and the stored
        // username below are plain alice.
        lookUp(activity, " alice ");

        Cursor row = DatabaseManager.getInstance(context).helper.getReadableDatabase().rawQuery(
                "SELECT avatar, posts, followers, following FROM Users WHERE username = ?", new String[]{"alice"});
        assertTrue(row.moveToFirst());
        assertEquals("https://127.0.0.1/pics/alice.jpg", row.getString(0));
        assertEquals(12, row.getInt(1));
        assertEquals(340, row.getInt(2));
        assertEquals(56, row.getInt(3));
        row.close();
        assertEquals("alice", CoinsManager.getUsername(context));
        // A first found account starts with a balance of 1, which the user page then shows.
        assertEquals(1, CoinsManager.getCoins(context));
        assertTrue(activity.isFinishing());

        // The user page reads the row just written, so its counters match the seeded profile: 12,
        // 340 and 56.
        UserPageActivity page = next(activity, UserPageActivity.class).get();
        assertEquals("alice", text(page, R.id.user_page_username_text_view));
        assertEquals("12", text(page, R.id.user_page_posts_text_view));
        assertEquals("340", text(page, R.id.user_page_followers_text_view));
        assertEquals("56", text(page, R.id.user_page_following_text_view));
        assertEquals("1", text(page, R.id.user_page_coins_text_view));
    }

    @Test
    public void findAccountMistakesShowTheirDialogs() throws Exception {
        FindAccountActivity activity = launch();
        // A blank name shows its dialog without creating a progress dialog, so no lookup was
        // started.
        lookUp(activity, "   ");
        assertNull(activity.progressDialog);
        assertEquals(context.getString(R.string.alert_empty_username_content), dialogMessage());

        lookUp(activity, "carol");
        // An unknown name reaches the site but leaves no account stored.
        assertEquals(context.getString(R.string.alert_user_not_found_content), dialogMessage());
        assertEquals("", CoinsManager.getUsername(context));

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The old progress dialog is cleared so the null check below proves that without a network
        // no new lookup was started.
        activity.progressDialog = null;
        lookUp(activity, "alice");
        assertNull(activity.progressDialog);
        assertEquals(context.getString(R.string.alert_unavailable_content), dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesStraightToTheUserPage() {
        // A stored username makes the launcher skip the lookup and keep the existing 40 coins
        // instead of resetting them.
        signIn("alice", 40);
        FindAccountActivity activity = launch();
        assertTrue(activity.isFinishing());
        next(activity, UserPageActivity.class);
        assertEquals(40, CoinsManager.getCoins(context));
    }

    @Test
    public void addAccountSavesTheUserAndReturnsToTheUserPage() throws Exception {
        signIn("alice", 40);
        ActivityController<UserPageActivity> page = Robolectric.buildActivity(UserPageActivity.class).setup();
        page.get().findViewById(R.id.user_page_add_account_text_view).performClick();
        FindAccountActivity activity = next(page.get(), FindAccountActivity.class).get();
        // Opened with ADD_ACCOUNT, the lookup screen stays up even though a user is stored, unlike
        // the launcher case above.
        assertFalse(activity.isFinishing());

        lookUp(activity, "bob");
        assertTrue(activity.isFinishing());
        // The lookup finishes without starting another user page; pausing and resuming the
        // existing page mimics returning to it, which reloads bob's counters while the balance
        // stays 40.
        assertNull(shadowOf(activity).getNextStartedActivity());
        page.pause().resume();
        assertEquals("bob", text(page.get(), R.id.user_page_username_text_view));
        assertEquals("41", text(page.get(), R.id.user_page_followers_text_view));
        assertEquals("7", text(page.get(), R.id.user_page_following_text_view));
        assertEquals("40", text(page.get(), R.id.user_page_coins_text_view));
    }

    @Test
    public void buyFollowersDeductsThePriceAndShowsTheOrder() {
        UserPageActivity page = userPage();
        // Brings the balance to exactly 189, the price of the first package, so the purchase
        // succeeds and leaves 0.
        CoinsManager.addCoins(context, 189);
        page.findViewById(R.id.user_page_add_followers_text_view).performClick();
        AddFollowerActivity activity = next(page, AddFollowerActivity.class).get();
        assertEquals("for 189 coins", text(activity, R.id.followers_add_first_coin_text_view));
        assertEquals("189", text(activity, R.id.add_followers_coins_text_view));

        activity.findViewById(R.id.followers_add_first_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_order_content), dialogMessage());
        assertEquals(0, CoinsManager.getCoins(context));
        assertEquals("0", text(activity, R.id.add_followers_coins_text_view));

        activity.findViewById(R.id.add_followers_back_text_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyFollowersRefusesASmallerBalance() {
        // A balance of 1698 is below the second package's price, so the tap is refused and nothing
        // is deducted.
        signIn("alice", 1698);
        AddFollowerActivity activity = Robolectric.buildActivity(AddFollowerActivity.class).setup().get();
        activity.findViewById(R.id.followers_add_second_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_not_enough_coins_content), dialogMessage());
        assertEquals(1698, CoinsManager.getCoins(context));
    }

    /**
     * Opens the free-coins screen from a signed-in user page with 0 coins and drains the looper so
     * anything the screen posts at start has run.
     */
    private FreeCoinsActivity freeCoins() {
        UserPageActivity page = userPage();
        page.findViewById(R.id.user_page_free_coins_text_view).performClick();
        FreeCoinsActivity activity = next(page, FreeCoinsActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A reward must land in three places: the stored balance, the balance text and a toast naming
     * the amount.
     */
    private void assertEarned(FreeCoinsActivity activity, int coins) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins, CoinsManager.getCoins(context));
        assertEquals(coins + "", text(activity, R.id.free_coins_coins_text_view));
        assertEquals("You earned " + coins + " coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeCoinsShowsTheBalanceStartsTheSessionAndGoesBack() {
        FreeCoinsActivity activity = freeCoins();
        assertEquals("0", text(activity, R.id.free_coins_coins_text_view));
        // The offer session is started with the stored username as its user id.
        assertEquals("alice", SponsorPay.userId);
        activity.findViewById(R.id.free_coins_back_text_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchVideoEarnsThreeCoinsOrShowsTheUnplayableDialog() {
        FreeCoinsActivity activity = freeCoins();
        activity.findViewById(R.id.free_coins_watch_video_linear_layout).performClick();
        // With no ad loaded the video can't play, so the unplayable dialog shows; after an ad is
        // loaded the same tap earns 3 coins.
        assertEquals(context.getString(R.string.alert_unplayable_ad_content), dialogMessage());

        activity.vunglePub.loadAd(30000);
        activity.findViewById(R.id.free_coins_watch_video_linear_layout).performClick();
        assertEarned(activity, 3);
    }

    @Test
    public void offerWallOneCreditsItsOffersOrShowsTheUnavailableDialog() {
        FreeCoinsActivity activity = freeCoins();
        activity.findViewById(R.id.free_coins_complete_offers_ssonic_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_offers_unavailable_content), dialogMessage());

        activity.supersonic.addOffer(25);
        activity.findViewById(R.id.free_coins_complete_offers_ssonic_linear_layout).performClick();
        assertEarned(activity, 25);
    }

    @Test
    public void offerWallTwoCreditsEarnedPoints() {
        FreeCoinsActivity activity = freeCoins();
        assertTrue(activity.tapjoyConnected);
        // Both offers are credited together, 40 + 12 = 52, whatever the second argument is.
        TapjoyConnect.getTapjoyConnectInstance().addOffer(40, false);
        TapjoyConnect.getTapjoyConnectInstance().addOffer(12, true);
        activity.findViewById(R.id.free_coins_complete_offers_tapjoy_linear_layout).performClick();
        assertEarned(activity, 52);
    }

    @Test
    public void offerWallTwoWithoutNetworkShowsTheUnavailableDialog() {
        // Taking the network away before the screen opens makes this wall report offers
        // unavailable.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FreeCoinsActivity activity = freeCoins();
        activity.findViewById(R.id.free_coins_complete_offers_tapjoy_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_offers_unavailable_content), dialogMessage());
    }

    @Test
    public void offerWallsTwoAndThreeWithoutAccountShowTheSessionDialog() {
        FreeCoinsActivity activity = freeCoins();
        // Clearing the username after the screen opened checks that walls two and three test the
        // session at tap time, not at start.
        signIn("", 0);
        activity.findViewById(R.id.free_coins_complete_offers_tapjoy_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_session_content), dialogMessage());
        // Reset so the second message check cannot pass on the first dialog.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.free_coins_complete_offers_fyber_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_session_content), dialogMessage());
    }

    @Test
    public void offerWallThreeCreditsTheCurrencyServersDelta() {
        FreeCoinsActivity activity = freeCoins();
        activity.findViewById(R.id.free_coins_complete_offers_fyber_linear_layout).performClick();
        assertEquals(context.getString(R.string.alert_offers_unavailable_content), dialogMessage());

        SponsorPayPublisher.addOffer(70);
        activity.findViewById(R.id.free_coins_complete_offers_fyber_linear_layout).performClick();
        // With an offer of 70 the wall opens as a screen for result, and answering it with
        // RESULT_OK credits exactly that 70.
        Intent wall = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(wall, Activity.RESULT_OK, null);
        assertEarned(activity, 70);
    }

    @Test
    public void spinWinsAPrize() {
        FreeCoinsActivity activity = freeCoins();
        activity.findViewById(R.id.free_coins_spin_linear_layout).performClick();
        SpinActivity spin = next(activity, SpinActivity.class).get();
        spin.findViewById(R.id.spin_spin_text_view).performClick();
        // The balance started at 0, so after one spin it equals the prize.
        int prize = CoinsManager.getCoins(context);
        assertTrue(Arrays.stream(SpinActivity.PRIZES).anyMatch(p -> p == prize));
        assertEquals("You won " + prize + " coins", text(spin, R.id.spin_result_text_view));
        assertEquals(prize + "", text(spin, R.id.spin_coins_text_view));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        FreeCoinsActivity activity = freeCoins();
        activity.findViewById(R.id.free_coins_rate_us_linear_layout).performClick();
        assertEquals("market://details?id=com.tuflee.gre", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(context.getString(R.string.toast_rate_us), ShadowToast.getTextOfLatestToast());
    }
}
