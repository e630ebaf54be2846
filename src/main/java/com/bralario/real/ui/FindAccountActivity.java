/*
 * Asks for a username, looks up that profile on the web in a background task, stores the profile's
 * counters locally and moves on to the user page. At start, unless launched with ADD_ACCOUNT set
 * to true, a non-empty username from CoinsManager sends the user straight to the user page; an
 * empty one initializes CoinsManager with 1. The get-started tap checks SessionChecker, rejects a
 * blank username with a dialog, and otherwise runs ProfileLookupTask. That task fetches and slices
 * the page, returning UserData, an IOException or null. onPostExecute turns these into a saved row
 * and username plus navigation, an unavailable dialog, or a not-found message.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tuflee.gre.R;

import io.fabric.sdk.android.Fabric;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;

import com.bralario.real.managers.CoinsManager;
import com.bralario.real.managers.DatabaseManager;
import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.EmptyUsernameDialogRunnable;
import com.bralario.real.managers.SessionChecker;
import com.bralario.real.managers.UserData;
import com.bralario.real.managers.UserNotFoundDialogRunnable;
import unnamed.CrashlyticsKit;

public class FindAccountActivity extends AppCompatActivity {
    Activity activity;
    EditText usernameField;
    ProgressDialog progressDialog;
    private TextView getStartedText;
    /**
     * When true, the startup redirect is skipped, and navigateToUserPage only finishes this screen
     * instead of also opening the user page.
     */
    private boolean addAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);

        // Crash reporting is started before any other setup.
        Fabric.with(this, new CrashlyticsKit());

        activity = this;
        addAccount = getIntent().getBooleanExtra("ADD_ACCOUNT", false);
        if (!addAccount) {
            if (!CoinsManager.getUsername(activity).isEmpty()) {
                // navigateToUserPage finishes the activity, but onCreate still continues and binds
                // the views below.
                navigateToUserPage();
            } else {
                CoinsManager.initialize(activity, 1);
            }
        }
        usernameField = (EditText) findViewById(R.id.find_account_user_name_edit_text);

        getStartedText = (TextView) findViewById(R.id.find_account_get_started_text_view);
        getStartedText.setOnClickListener(clickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from staying attached to a paused screen; clearing the
        // field also makes a lookup that finishes later drop its result.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = null;
    }

    private View.OnClickListener clickListener = new GetStartedClickListener(this);

    final void navigateToUserPage() {
        if (!addAccount) {
            Intent intent = new Intent(activity, UserPageActivity.class);
            startActivity(intent);
        }
        finish();
    }

    static class GetStartedClickListener implements View.OnClickListener {
        final FindAccountActivity owner;

        GetStartedClickListener(FindAccountActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            // The availability check comes first; when it fails, no lookup is started.
            if (!SessionChecker.isAvailable(this.owner.activity)) {
                DialogManager.showUnavailableDialog(this.owner.activity);
            } else {
                // The text is trimmed, so input made only of spaces counts as empty.
                String username = this.owner.usernameField.getText().toString().trim();
                if (username.isEmpty()) {
                    this.owner.activity.runOnUiThread(new EmptyUsernameDialogRunnable(this.owner.activity));
                } else {
                    // A new task is created for each tap, because an AsyncTask instance can
                    // execute only once.
                    new ProfileLookupTask(this, username).execute();
                }
            }
        }
    }

    /**
     * Looks up a profile page off the main thread. A null result means the account was not found;
     * an IOException means the request failed.
     */
    static final class ProfileLookupTask extends AsyncTask<Void, Void, Object> {
        /**
         * The task reaches the activity through the listener, hence the owner.owner chains below.
         */
        final GetStartedClickListener owner;
        final String query;

        ProfileLookupTask(GetStartedClickListener owner, String query) {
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
            // Runs on the UI thread before doInBackground and stores the dialog on the activity so
            // onPause can dismiss it.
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
                // Walks by position: the document's first child, its second child, then that
                // element's fourth child. Any change in page structure throws here, and the
                // general catch turns the result into null, which is reported as not found.
                Element elem = doc.child(0).child(1).child(3);

                data1 = elem.dataNodes().get(0).attributes().get("data");

                // Keeps only the text from "username" up to "blocked_by_viewer"; if either key is
                // missing, substring throws and the lookup yields null.
                String info = data1.substring(data1.indexOf("username"), data1.indexOf("blocked_by_viewer"));
                int followStart = info.indexOf("follows");
                int followFinish = info.indexOf("requested_by_viewer");
                int following = 0;
                try {
                    // Each counter is the slice between two keys with every non-digit removed. A
                    // slice holding "count":250 parses to 250, while a failed slice or parse
                    // leaves 0.
                    following = Integer.parseInt(info.substring(followStart, followFinish).replaceAll("\\D+", ""));
                } catch (Exception e) {
                }

                int followedByStart = info.indexOf("followed_by");
                int followedByFinish = info.indexOf("country_block");
                int followers = 0;
                try {
                    followers = Integer.parseInt(info.substring(followedByStart, followedByFinish)
                            .replaceAll("\\D+", ""));
                } catch (Exception e) {
                }

                int mediaStart = info.indexOf("media");
                int mediaFinish = info.indexOf("page_info");
                int posts = 0;
                try {
                    // When "page_info" is absent, the posts slice runs to the end of the text.
                    String tempPosts = mediaFinish == -1 ? info.substring(mediaStart) : info.substring(mediaStart, mediaFinish);
                    posts = Integer.parseInt(tempPosts.replaceAll("\\D+", ""));
                } catch (Exception e) {
                }

                int avatarStart = info.indexOf("https:");
                // If ".jpg" is absent, indexOf gives -1 and the end becomes 3, so substring throws
                // and the avatar stays empty.
                int avatarFinish = info.indexOf(".jpg") + 4;
                data1 = "";
                try {
                    // Forward slashes are removed first and the remaining backslashes then become
                    // slashes, so each escaped "\/" pair ends up as a single "/".
                    data1 = info.substring(avatarStart, avatarFinish)
                            .replaceAll("\\/", "")
                            .replace("\\", "/");
                } catch (Exception e) {
                }

                // Built only after the page has been sliced; any counter that failed to parse
                // stays 0.
                data = new UserData(query, data1, posts, followers, following);
            } catch (IOException e) {
                // Only a missing page (404) means no such account; any other request failure is returned.
                if (!(e instanceof HttpStatusException) || ((HttpStatusException) e).getStatusCode() != 404) {
                    return e;
                }
            } catch (Exception e) {
            }

            // Null here means either a 404 or some non-IO exception during fetching or slicing.
            return data;
        }

        @Override
        protected final void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null dialog means onPause has run, so the result is dropped without any navigation
            // or message.
            if (this.owner.owner.progressDialog != null) {
                this.owner.owner.progressDialog.dismiss();
                // The instanceof test alone already excludes null.
                if (result != null && result instanceof UserData) {
                    UserData data = (UserData) result;
                    SQLiteDatabase db = DatabaseManager.getInstance(owner.owner.activity).helper.getWritableDatabase();
                    // Deleting before inserting keeps at most one Users row per username,
                    // replacing earlier counters.
                    db.delete("Users", "username = ?", new String[]{data.username});
                    ContentValues values = new ContentValues();
                    values.put("username", data.username);
                    values.put("avatar", data.avatar);
                    values.put("posts", data.posts);
                    values.put("followers", data.followers);
                    values.put("following", data.following);
                    db.insert("Users", null, values);

                    Context context = owner.owner.activity;
                    SharedPreferences.Editor editor = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    // query equals data.username, since UserData is built from query.
                    editor.putString("username", this.query);
                    editor.apply();

                    this.owner.owner.navigateToUserPage();
                } else if (result instanceof IOException) {
                    // Request failures other than 404 reach here as the returned IOException.
                    DialogManager.showUnavailableDialog(this.owner.owner.activity);
                } else {
                    Activity activity = this.owner.owner.activity;

                    try {
                        // If posting the not-found dialog throws, a short Toast with the same
                        // message is tried, and a failure there is ignored.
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
}
