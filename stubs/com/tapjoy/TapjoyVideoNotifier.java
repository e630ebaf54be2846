// Stand-in for the second offer-wall service's video callbacks.
package com.tapjoy;

public interface TapjoyVideoNotifier {
    void videoStart();

    void videoError(int statusCode);

    void videoComplete();
}
