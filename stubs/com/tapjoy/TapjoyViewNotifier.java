// Stand-in for the second offer-wall service's callbacks for its offers view.
package com.tapjoy;

public interface TapjoyViewNotifier {
    void viewWillClose(int viewType);

    void viewDidClose(int viewType);

    void viewWillOpen(int viewType);

    void viewDidOpen(int viewType);
}
