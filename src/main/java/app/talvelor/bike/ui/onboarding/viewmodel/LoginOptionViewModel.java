package app.talvelor.bike.ui.onboarding.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.talvelor.bike.base.BaseViewModel;

public final class LoginOptionViewModel extends BaseViewModel {
    /** A message for the login-option screen (LoginOptionFragment observes it). */
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /**
     * The argument is ignored.
     */
    public LoginOptionViewModel(int i) {
    }
}
