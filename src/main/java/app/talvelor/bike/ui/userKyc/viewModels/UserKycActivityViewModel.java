/*
 * A view model with no behavior of its own, and its int argument is ignored.
 */
package app.talvelor.bike.ui.userKyc.viewModels;

import app.talvelor.bike.base.BaseViewModel;

public final class UserKycActivityViewModel extends BaseViewModel {
    public UserKycActivityViewModel(int i) {
    }
}
