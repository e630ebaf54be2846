package com.bralario.real.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tuflee.gre.R;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;

import com.bralario.real.managers.DatabaseManager;
import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.UserNotFoundDialogRunnable;
import com.bralario.real.managers.UserData;

/**
 * Looks up a profile page off the main thread. A null result means the account was not found;
 * an IOException means the request failed.
 */
final class FindAccountActivity$1$1 extends AsyncTask<Void, Void, Object> {
    final FindAccountActivity$1 owner;
    final String query;

    FindAccountActivity$1$1(FindAccountActivity$1 owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        return this.fetchUser();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Kept on the activity so onPause can dismiss it, and so onPostExecute can tell whether
        // the screen was paused.
        this.owner.owner.progressDialog = new ProgressDialog(this.owner.owner.activity);
        this.owner.owner.progressDialog.setMessage(this.owner.owner.getResources().getString(R.string.loader_check_user));
        this.owner.owner.progressDialog.show();
    }

    private Object fetchUser() {
        // The profile address is a setting, "profile.address", whose default is the real site.
        String url = System.getProperty("profile.address", "https://instagram.com/") + this.query;
        UserData data = null;
        String data1;
        try {
            // profile counters are read from the "data" attribute of the first data node on the page
            Document doc = Jsoup.connect(url).get();
            // Fixed path into the parsed page: first child, then its second child, then its
            // fourth. If the layout differs, this throws and the result is null.
            Element elem = doc.child(0).child(1).child(3);

            data1 = elem.dataNodes().get(0).attributes().get("data");

            // Each counter is taken from the text between its key and the next key, keeping only
            // the digits, e.g. follows":{"count":42}," gives 42.
            String info = data1.substring(data1.indexOf("username"), data1.indexOf("blocked_by_viewer"));
            int followStart = info.indexOf("follows");
            int followFinish = info.indexOf("requested_by_viewer");
            // A counter that cannot be parsed stays 0 and does not fail the lookup.
            int following = 0;
            try {
                following = Integer.parseInt(info.substring(followStart, followFinish).replaceAll("\\D+", ""));
            } catch (Exception e) {
                e.getMessage();
            }

            int followedByStart = info.indexOf("followed_by");
            int followedByFinish = info.indexOf("country_block");
            int followers = 0;
            try {
                followers = Integer.parseInt(info.substring(followedByStart, followedByFinish)
                        .replaceAll("\\D+", ""));
            } catch (Exception e) {
                e.getMessage();
            }

            int mediaStart = info.indexOf("media");
            int mediaFinish = info.indexOf("page_info");
            int posts = 0;
            try {
                // If page_info is absent, the media counter runs to the end of the cut text.
                String tempPosts = mediaFinish == -1 ? info.substring(mediaStart) : info.substring(mediaStart, mediaFinish);
                posts = Integer.parseInt(tempPosts.replaceAll("\\D+", ""));
            } catch (Exception e) {
                e.getMessage();
            }

            int avatarStart = info.indexOf("https:");
            // The +4 keeps ".jpg" in the avatar address.
            int avatarFinish = info.indexOf(".jpg") + 4;
            data1 = "";
            try {
                data1 = info.substring(avatarStart, avatarFinish)
                        .replaceAll("\\/", "")
                        .replace("\\", "/");
            } catch (Exception e) {
                e.getMessage();
            }

            // The username stored is the typed query, not the spelling found on the page.
            data = new UserData(query, data1, posts, followers, following);
        } catch (IOException e) {
            // Only a missing page (404) means no such account; any other request failure is returned.
            if (!(e instanceof HttpStatusException) || ((HttpStatusException) e).getStatusCode() != 404) {
                return e;
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return data;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null dialog means the activity was paused, so the result is dropped.
        if (this.owner.owner.progressDialog != null) {
            this.owner.owner.progressDialog.dismiss();
            if (result != null && result instanceof UserData) {
                UserData data = (UserData) result;
                SQLiteDatabase db = DatabaseManager.getInstance(owner.owner.activity).helper.getWritableDatabase();
                // Deleting before inserting replaces any earlier row for this username.
                db.delete("Users", "username = ?", new String[]{data.username});
                ContentValues values = new ContentValues();
                values.put("username", data.username);
                values.put("avatar", data.avatar);
                values.put("posts", data.posts);
                values.put("followers", data.followers);
                values.put("following", data.following);
                db.insert("Users", null, values);

                Context context = owner.owner.activity;
                // Saving the username makes FindAccountActivity skip straight to the user page on
                // the next normal launch.
                SharedPreferences.Editor editor = context.getSharedPreferences("preferences", 0).edit();
                editor.putString("username", this.query);
                editor.apply();

                this.owner.owner.navigateToUserPage();
            } else if (result instanceof IOException) {
                DialogManager.showUnavailableDialog(this.owner.owner.activity);
            } else {
                Activity activity = this.owner.owner.activity;

                // If posting the not-found dialog throws, a short toast is shown instead; a
                // failure of the toast is ignored.
                try {
                    activity.runOnUiThread(new UserNotFoundDialogRunnable(activity));
                } catch (Exception e) {
                    try {
                        Toast.makeText(activity, R.string.alert_user_not_found_content, Toast.LENGTH_SHORT).show();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
