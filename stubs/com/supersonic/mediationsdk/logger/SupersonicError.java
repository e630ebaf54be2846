// Stand-in for the offer-wall service's error type.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
    private final String errorMessage;

    public SupersonicError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
