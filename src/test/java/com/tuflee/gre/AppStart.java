/*
 * Keeps the opened screens in a stack whose top is the current one. After each step, settle drains
 * the main looper, pops a finishing screen, opens any screen that was started, resumes the screen
 * underneath when the top changed, then prints the top screen's texts, dialog and toast and saves
 * its picture.
 */
package com.tuflee.gre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sponsorpay.publisher.SponsorPayPublisher;
import com.tapjoy.TapjoyConnect;
import com.vungle.publisher.VunglePub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import profilesite.ProfileSite;
import com.bralario.real.managers.AdProviders;

/**
 * The start, not a test: runs the launcher activity that the manifest declares, with the
 * profile-site stand-in serving the profiles given as -Dprofiles=name:posts:followers:following,...
 * and the profile address setting pointed at it. It prints what each screen shows and draws it to
 * target/screen-N.png. -Dsteps=step,step,... then acts as the user: "type:TEXT" types into the
 * field, "tap:LABEL" taps the control showing that label, "back" taps the screen's back text, "restart"
 * starts the launcher again, "offline" takes the device's network away, "sitedown" stops the
 * profile site, and
 * "ad:MILLIS", "offer1:N", "offer2:N", "offer3:N" give the video service an ad or an offer wall an
 * offer worth N. An offer wall that opens as a screen of its own is closed with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int shown;

    @Test
    public void start() throws Exception {
        ProfileSite site = new ProfileSite();
        for (String profile : System.getProperty("profiles", "").split(",")) {
            String[] p = profile.split(":");
            // Entries without exactly four colon parts are skipped, so an unset property adds no
            // profiles; a non-numeric count throws NumberFormatException.
            if (p.length == 4) {
                site.addProfile(p[0], "https://127.0.0.1/" + p[0] + ".jpg",
                        Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            }
        }
        System.setProperty("profile.address", site.address());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open(launch);
        for (String step : System.getProperty("steps", "").split(",")) {
            // An unset steps property splits into one empty string, which is skipped here.
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            // Text after the first colon; for a step without a colon indexOf gives -1, so arg is
            // the whole step.
            String arg = step.substring(step.indexOf(':') + 1);
            Activity activity = screens.peek().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog left from the previous step is closed first so the step acts on the screen
            // under it.
            if (dialog != null) dialog.dismiss();
            // Finds the first EditText in the view tree; on a screen without one the cast null
            // leads to a NullPointerException.
            if (step.startsWith("type:")) ((EditText) find(activity.getWindow().getDecorView(), null)).setText(arg);
            if (step.startsWith("tap:")) find(activity.getWindow().getDecorView(), arg).performClick();
            if (step.equals("back")) find(activity.getWindow().getDecorView(), "Back").performClick();
            if (step.equals("restart")) {
                // Pushes a new launcher screen over the stack; continue skips settle because open
                // has already settled it.
                open(launch);
                continue;
            }
            if (step.equals("offline")) {
                shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            if (step.equals("sitedown")) site.stop();
            if (step.startsWith("ad:")) VunglePub.getInstance().loadAd(Integer.parseInt(arg));
            if (step.startsWith("offer1:")) AdProviders.instance.supersonic.addOffer(Integer.parseInt(arg));
            if (step.startsWith("offer2:")) TapjoyConnect.getTapjoyConnectInstance().addOffer(Integer.parseInt(arg), false);
            if (step.startsWith("offer3:")) SponsorPayPublisher.addOffer(Integer.parseInt(arg));
            settle(activity);
        }
        site.stop();
    }

    /** Lets the main looper and the lookups run, then follows what the screen started or closed. */
    private void settle(Activity activity) throws Exception {
        // 40 rounds of 25 ms, about one second, let background lookups finish and post to the main
        // looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        // An intent with no component targets no class of this app, such as a store page, so it is
        // only printed; an offer-wall action is answered with RESULT_OK and the screen settled
        // again to pick up the credit.
        if (started != null && started.getComponent() == null) {
            System.out.println("opened: " + started.getAction() + " " + started.getDataString());
            if (SponsorPayPublisher.ACTION_OFFER_WALL.equals(started.getAction())) {
                shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
                settle(activity);
                return;
            }
        }
        // Pops before opening, so a lookup that finishes and starts the user page leaves only the
        // user page on the stack.
        if (activity.isFinishing()) screens.pop().destroy();
        if (started != null && started.getComponent() != null) {
            open(started);
            return;
        }
        // When a finished screen was popped, the one now on top gets resume after its earlier
        // pause, as when a user returns to it; finishing the add-account lookup this way resumes
        // the user page.
        if (screens.peek().get() != activity) screens.peek().resume();
        print(screens.peek().get());
    }

    private void open(Intent intent) throws Exception {
        // Pauses the current top before pushing, following Android's order for the screen left
        // behind.
        if (!screens.isEmpty()) screens.peek().pause();
        // The class comes from the intent's component, so only explicit intents can be opened this
        // way.
        screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup());
        settle(screens.peek().get());
    }

    private void print(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Toasts are reset after printing so the next screen reports only its own.
        ShadowToast.reset();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // ++shown numbers the files from 1 in order of printing; the target directory must exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + ++shown + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view instanceof EditText) {
            System.out.println("[field: " + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView) {
            // A text counts as a control when it or its direct parent is clickable, matching how
            // find resolves a label to its parent; controls print in brackets.
            boolean control = view.isClickable() || ((View) view.getParent()).isClickable();
            System.out.println(control ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The field (label null), or the clickable view that shows the label. */
    private static View find(View view, String label) {
        // With a null label the first EditText in depth-first order matches; otherwise a TextView
        // whose text equals the label exactly.
        if (label == null ? view instanceof EditText : view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            // A matched text that is not itself clickable yields its parent, for example a label
            // inside a clickable row layout.
            return view.isClickable() || label == null ? view : (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }
}
