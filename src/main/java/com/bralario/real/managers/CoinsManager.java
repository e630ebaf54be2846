package com.bralario.real.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coin balance and the current account's username, both kept in the "preferences"
 * SharedPreferences that FindAccountActivity.ProfileLookupTask writes the username to.
 */
public class CoinsManager {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static int getCoins(Context context) {
        return preferences(context).getInt("coins", 0);
    }

    /** Adds a signed amount: a purchase passes its price as a negative number. */
    public static void addCoins(Context context, int coins) {
        preferences(context).edit().putInt("coins", getCoins(context) + coins).apply();
    }

    public static String getUsername(Context context) {
        return preferences(context).getString("username", "");
    }

    /** Sets the balance a first use starts with. */
    public static void initialize(Context context, int coins) {
        preferences(context).edit().putInt("coins", coins).apply();
    }
}
