/*
 * Shows the stored username, that account's posts, followers and following from the Users table,
 * and the coin balance, and routes taps to the follower purchase, the free-coins screen or an
 * account lookup. Views are bound once in onCreate, while their values are reloaded in onResume.
 */
package com.bralario.real.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tuflee.gre.R;

import com.bralario.real.managers.CoinsManager;
import com.bralario.real.managers.DatabaseManager;

/**
 * The current account's counters from the Users table and the coin balance, with the ways to
 * the follower packages, the free coins and adding an account.
 */
public class UserPageActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView usernameText;
    private TextView postsText;
    private TextView followersText;
    private TextView followingText;
    private TextView coinsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page);
        usernameText = (TextView) findViewById(R.id.user_page_username_text_view);
        postsText = (TextView) findViewById(R.id.user_page_posts_text_view);
        followersText = (TextView) findViewById(R.id.user_page_followers_text_view);
        followingText = (TextView) findViewById(R.id.user_page_following_text_view);
        coinsText = (TextView) findViewById(R.id.user_page_coins_text_view);
        findViewById(R.id.user_page_add_followers_text_view).setOnClickListener(this);
        findViewById(R.id.user_page_free_coins_text_view).setOnClickListener(this);
        findViewById(R.id.user_page_add_account_text_view).setOnClickListener(this);
    }

    /**
     * Runs on every return to the screen, so a new account picked through add-account or coins
     * earned on another screen appear without rebuilding the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String username = CoinsManager.getUsername(this);
        usernameText.setText(username);
        // Finds the row whose username equals the stored one; with an empty username or no such
        // row the three counters keep what they showed before, and if several rows share the name
        // only the first is shown.
        Cursor cursor = DatabaseManager.getInstance(this).helper.getReadableDatabase().query("Users",
                new String[]{"posts", "followers", "following"}, "username = ?", new String[]{username},
                null, null, null);
        if (cursor.moveToFirst()) {
            postsText.setText(cursor.getInt(0) + "");
            followersText.setText(cursor.getInt(1) + "");
            followingText.setText(cursor.getInt(2) + "");
        }
        // Closed on every pass, since each resume opens a new cursor.
        cursor.close();
        coinsText.setText(CoinsManager.getCoins(this) + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_page_add_followers_text_view:
                startActivity(new Intent(this, AddFollowerActivity.class));
                break;
            case R.id.user_page_free_coins_text_view:
                startActivity(new Intent(this, FreeCoinsActivity.class));
                break;
            case R.id.user_page_add_account_text_view:
                // The ADD_ACCOUNT extra marks the lookup as adding an account; the tests expect
                // that screen to finish back here instead of starting a new user page.
                startActivity(new Intent(this, FindAccountActivity.class).putExtra("ADD_ACCOUNT", true));
                break;
        }
    }
}
