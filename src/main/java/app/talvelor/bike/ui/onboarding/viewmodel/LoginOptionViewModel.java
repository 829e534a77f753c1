package app.talvelor.bike.ui.onboarding.viewmodel;

import app.talvelor.bike.base.BaseViewModel;

public final class LoginOptionViewModel extends BaseViewModel {
    /**
     * The argument is ignored.
     */
    public LoginOptionViewModel(int i) {
    }
}
