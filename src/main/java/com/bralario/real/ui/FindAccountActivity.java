package com.bralario.real.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuflee.gre.R;

import io.fabric.sdk.android.Fabric;

import com.bralario.real.managers.CoinsManager;
import unnamed.CrashlyticsKit;

/**
 * Entry screen that asks for a username. It is skipped when a username is already stored, unless
 * the screen is opened with ADD_ACCOUNT.
 */
public class FindAccountActivity extends AppCompatActivity {
    Activity activity;
    EditText usernameField;
    ProgressDialog progressDialog;
    private TextView getStartedText;
    private boolean addAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);

        Fabric.with(this, new CrashlyticsKit());

        activity = this;
        addAccount = getIntent().getBooleanExtra("ADD_ACCOUNT", false);
        // With ADD_ACCOUNT true, neither the redirect nor the coin initialization runs, so the
        // existing balance is kept.
        if (!addAccount) {
            if (!CoinsManager.getUsername(activity).isEmpty()) {
                navigateToUserPage();
            } else {
                // Coin initialization runs only on first use, when no username has been saved yet.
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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Cleared so that a lookup finishing after a pause skips its result handling, which needs
        // a non-null dialog.
        progressDialog = null;
    }

    private View.OnClickListener clickListener = new FindAccountActivity$1(this);

    final void navigateToUserPage() {
        // When adding an account, no user page is started; finish alone closes this screen.
        if (!addAccount) {
            Intent intent = new Intent(activity, UserPageActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
