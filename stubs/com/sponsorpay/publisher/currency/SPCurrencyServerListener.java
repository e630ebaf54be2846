// Stand-in for the third offer-wall service's currency server callback.
package com.sponsorpay.publisher.currency;

public interface SPCurrencyServerListener {
    void onSPCurrencyServerError(SPCurrencyServerErrorResponse errorResponse);

    void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse successfulResponse);
}
