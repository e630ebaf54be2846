package com.tuflee.gre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import profilesite.ProfileSite;

/**
 * The start, not a test: runs the launcher activity that the manifest declares, with the
 * profile-site stand-in serving the profiles given as -Dprofiles=name:posts:followers:following,...
 * and the profile address setting pointed at it. It prints what the screen shows and writes
 * target/screen-1.png. With -Dusername=NAME it types that name, taps get started and shows the
 * screen that opens next as well.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ProfileSite site = new ProfileSite();
        for (String profile : System.getProperty("profiles", "").split(",")) {
            String[] p = profile.split(":");
            if (p.length == 4) {
                site.addProfile(p[0], "https://127.0.0.1/" + p[0] + ".jpg",
                        Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            }
        }
        System.setProperty("profile.address", site.address());
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 1);
        String username = System.getProperty("username");
        if (username != null) {
            ((EditText) activity.findViewById(R.id.find_account_user_name_edit_text)).setText(username);
            activity.findViewById(R.id.find_account_get_started_text_view).performClick();
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) show(next, 2);
            else print(activity.getWindow().getDecorView().getRootView(), "dialog: ");
        }
        site.stop();
    }

    private static Activity show(Intent intent, int screen) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void print(View view, String prefix) {
        if (view instanceof EditText) {
            System.out.println(prefix + "[field: " + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(prefix + (view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), prefix);
        }
    }
}
