// Stand-in for the third offer-wall service's session: start records the user it is for.
package com.sponsorpay;

import android.app.Activity;

public class SponsorPay {
    public static String userId;

    public static void start(String appId, String userId, String securityToken, Activity activity) {
        SponsorPay.userId = userId;
    }
}
