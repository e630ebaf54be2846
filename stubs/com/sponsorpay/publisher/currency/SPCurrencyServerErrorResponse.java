// Stand-in for the third offer-wall service's currency server error.
package com.sponsorpay.publisher.currency;

public class SPCurrencyServerErrorResponse {
}
