// Stand-in for the second offer-wall service's callback for newly earned points.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
    void earnedTapPoints(int amount);
}
