package com.bralario.real.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SessionChecker {
    /** Whether the device has a connected network. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether an account has been found and stored. */
    public static boolean isValid(Context context) {
        return !getUserId(context).isEmpty();
    }

    /** The stored account's username, which the offer walls know the user by. */
    public static String getUserId(Context context) {
        return CoinsManager.getUsername(context);
    }
}
