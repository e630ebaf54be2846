// Stand-in for the third offer-wall service's currency server error.
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerErrorResponse {
    private final String errorType;

    public SPCurrencyServerErrorResponse(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
