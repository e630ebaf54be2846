/*
 * Shows four follower packages with their coin prices and lets the user buy one by tapping its
 * row, paying from the stored coin balance. onCreate binds the views and fills each row's count
 * and "for N coins" label from the matching amount and price fields. It then attaches one shared
 * listener to all four rows and another to the back text, and shows the balance. The row listener
 * compares the CoinsManager balance with that row's price. If the balance is short it shows the
 * not-enough-coins dialog; otherwise it posts the order-placed dialog, subtracts the price by
 * adding its negative, and refreshes the balance text.
 */
package com.bralario.real.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuflee.gre.R;

import com.bralario.real.managers.CoinsManager;
import com.bralario.real.managers.DialogManager;
import com.bralario.real.managers.OrderPlacedDialogRunnable;

public class AddFollowerActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; the nested listeners and the updater use it as the Context for
     * CoinsManager and the dialogs, so it must be assigned before updateCoins first runs.
     */
    Activity activity;
    TextView coinsText;
    private TextView backText;
    private TextView firstCountText;
    private TextView secondCountText;
    private TextView thirdCountText;
    private TextView fourthCountText;
    private TextView firstCoinText;
    private TextView secondCoinText;
    private TextView thirdCoinText;
    private TextView fourthCoinText;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout fourthLayout;

    //value of added followers
    private int firstAmount = 10;
    /**
     * Amounts pair with prices by position, so the first row is 10 followers for 189 coins.
     */
    private int secondAmount = 100;
    private int thirdAmount = 500;
    private int fourthAmount = 1000;

    //price in coins of each amount
    int firstPrice = 189;
    /**
     * Package-private so the static nested listener can read them through its owner reference; 189
     * coins for 10 is 18.9 per follower, while 8999 for 1000 is about 9.
     */
    int secondPrice = 1699;
    int thirdPrice = 4899;
    int fourthPrice = 8999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_add_followers);
        // Assigned before updateCoins at the end of onCreate, because CoinsUpdater reads
        // owner.activity.
        activity = this;
        backText = (TextView) findViewById(R.id.add_followers_back_text_view);
        coinsText = (TextView) findViewById(R.id.add_followers_coins_text_view);

        firstCountText = (TextView) findViewById(R.id.followers_add_first_count_text_view);
        secondCountText = (TextView) findViewById(R.id.followers_add_second_count_text_view);
        thirdCountText = (TextView) findViewById(R.id.followers_add_third_count_text_view);
        fourthCountText = (TextView) findViewById(R.id.followers_add_fourth_count_text_view);

        firstCoinText = (TextView) findViewById(R.id.followers_add_first_coin_text_view);
        secondCoinText = (TextView) findViewById(R.id.followers_add_second_coin_text_view);
        thirdCoinText = (TextView) findViewById(R.id.followers_add_third_coin_text_view);
        fourthCoinText = (TextView) findViewById(R.id.followers_add_fourth_coin_text_view);

        firstLayout = (LinearLayout) findViewById(R.id.followers_add_first_linear_layout);
        secondLayout = (LinearLayout) findViewById(R.id.followers_add_second_linear_layout);
        thirdLayout = (LinearLayout) findViewById(R.id.followers_add_third_linear_layout);
        fourthLayout = (LinearLayout) findViewById(R.id.followers_add_fourth_linear_layout);

        backText.setOnClickListener(backClickListener);

        // A single listener serves all four rows and tells them apart by view id.
        firstLayout.setOnClickListener(layoutClickListener);
        secondLayout.setOnClickListener(layoutClickListener);
        thirdLayout.setOnClickListener(layoutClickListener);
        fourthLayout.setOnClickListener(layoutClickListener);

        firstCountText.setText(String.valueOf(firstAmount));
        // The label is the localized "for" string, a space, the price, a space and the localized
        // "coins" string, so price 189 shows the number 189 between the two strings.
        firstCoinText.setText(getString(R.string.string_for) + " " + String.valueOf(firstPrice) + " " + getString(R.string.coins));

        secondCountText.setText(String.valueOf(secondAmount));
        secondCoinText.setText(getString(R.string.string_for) + " " + String.valueOf(secondPrice) + " " + getString(R.string.coins));

        thirdCountText.setText(String.valueOf(thirdAmount));
        thirdCoinText.setText(getString(R.string.string_for) + " " + String.valueOf(thirdPrice) + " " + getString(R.string.coins));

        fourthCountText.setText(String.valueOf(fourthAmount));
        fourthCoinText.setText(getString(R.string.string_for) + " " + String.valueOf(fourthPrice) + " " + getString(R.string.coins));

        // Fills the balance text once all views are bound.
        updateCoins();
    }

    /**
     * Field initializers run at construction, before onCreate; the listener keeps only the
     * reference and reads fields when a click arrives.
     */
    private View.OnClickListener layoutClickListener = new LayoutClickListener(this);

    private View.OnClickListener backClickListener = new BackTextClickListener(this);

    /**
     * Posts the refresh through runOnUiThread, which on Android runs the work at once when the
     * caller is already on the UI thread, as click handlers are.
     */
    final void updateCoins() {
        activity.runOnUiThread(new CoinsUpdater(this));
    }

    static final class CoinsUpdater implements Runnable {
        final AddFollowerActivity owner;

        CoinsUpdater(AddFollowerActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Concatenating an empty string turns the numeric balance into text.
            owner.coinsText.setText(CoinsManager.getCoins(owner.activity) + "");
        }
    }

    static class LayoutClickListener implements View.OnClickListener {
        final AddFollowerActivity owner;

        LayoutClickListener(AddFollowerActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            // Ids that match no case fall through and do nothing.
            switch (view.getId()) {
                case R.id.followers_add_first_linear_layout:
                    // The test is strict less-than, so a balance of exactly 189 still buys the
                    // first package and leaves 0.
                    if (CoinsManager.getCoins(owner.activity) < owner.firstPrice) {
                        DialogManager.showNotEnoughCoinsDialog(owner.activity);
                    } else {
                        // Because onClick runs on the UI thread, this dialog is shown before the
                        // coins are deducted.
                        owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                        // Deduction goes through addCoins with a negated price, e.g. -189 for the
                        // first package.
                        CoinsManager.addCoins(owner.activity, -owner.firstPrice);
                        // Refreshes the label after the deduction so it shows the new balance.
                        owner.updateCoins();
                    }
                    break;
                case R.id.followers_add_second_linear_layout:
                    if (CoinsManager.getCoins(owner.activity) < owner.secondPrice) {
                        DialogManager.showNotEnoughCoinsDialog(owner.activity);
                    } else {
                        owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                        CoinsManager.addCoins(owner.activity, -owner.secondPrice);
                        owner.updateCoins();
                    }
                    break;
                case R.id.followers_add_third_linear_layout:
                    if (CoinsManager.getCoins(owner.activity) < owner.thirdPrice) {
                        DialogManager.showNotEnoughCoinsDialog(owner.activity);
                    } else {
                        owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                        CoinsManager.addCoins(owner.activity, -owner.thirdPrice);
                        owner.updateCoins();
                    }
                    break;
                case R.id.followers_add_fourth_linear_layout:
                    if (CoinsManager.getCoins(owner.activity) < owner.fourthPrice) {
                        DialogManager.showNotEnoughCoinsDialog(owner.activity);
                    } else {
                        owner.activity.runOnUiThread(new OrderPlacedDialogRunnable(owner.activity));
                        CoinsManager.addCoins(owner.activity, -owner.fourthPrice);
                        owner.updateCoins();
                    }
                    break;
            }
        }
    }

    /** The back text closes the screen. */
    static class BackTextClickListener implements View.OnClickListener {
        final AddFollowerActivity owner;

        BackTextClickListener(AddFollowerActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            owner.finish();
        }
    }
}
