/*
 * View model whose constructor takes an int it never stores or uses.
 */
package app.talvelor.bike.ui.wynn.viewmodels;

import app.talvelor.bike.base.BaseViewModel;

public final class WynnBaaSPurchaseViewModel extends BaseViewModel {

    public WynnBaaSPurchaseViewModel(int i) {
    }
}
