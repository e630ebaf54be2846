/*
 * Shows the coin balance and, on each tap of the spin control, draws a prize from PRIZES with
 * equal odds, adds it through CoinsManager and shows the win and the new balance; the back control
 * finishes the screen.
 */
package com.bralario.real.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tuflee.gre.R;

import java.util.Random;

import com.bralario.real.managers.CoinsManager;

/** Each spin wins one of a few coin prizes at random and adds it to the balance. */
public class SpinActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The test reads this array to check that a win is one of its values.
     */
    static final int[] PRIZES = {1, 2, 5, 10, 20};
    private final Random random = new Random();
    private TextView resultText;
    private TextView coinsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        resultText = (TextView) findViewById(R.id.spin_result_text_view);
        coinsText = (TextView) findViewById(R.id.spin_coins_text_view);
        findViewById(R.id.spin_spin_text_view).setOnClickListener(this);
        findViewById(R.id.spin_back_text_view).setOnClickListener(this);
        coinsText.setText(CoinsManager.getCoins(this) + "");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.spin_back_text_view) {
            finish();
            return;
        }
        // Any click other than back spins; nextInt(5) picks an index from 0 to 4, so for example
        // index 3 wins 10 coins.
        int prize = PRIZES[random.nextInt(PRIZES.length)];
        CoinsManager.addCoins(this, prize);
        resultText.setText(getString(R.string.spin_won) + " " + prize + " " + getString(R.string.coins));
        coinsText.setText(CoinsManager.getCoins(this) + "");
    }
}
