// Stand-in for the third offer-wall service's currency server answer.
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerSuccesfulResponse {
    private final double deltaOfCoins;
    private final String latestTransactionId;

    public SPCurrencyServerSuccesfulResponse(double deltaOfCoins, String latestTransactionId) {
        this.deltaOfCoins = deltaOfCoins;
        this.latestTransactionId = latestTransactionId;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    public String getLatestTransactionId() {
        return latestTransactionId;
    }
}
