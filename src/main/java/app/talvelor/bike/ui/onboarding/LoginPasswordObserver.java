/*
 * Routes LiveData updates to the password-login fragment, with caseId choosing how each value is
 * read. Case 0 passes a logged-in User to the callback with the method "password". Case 1 shows an
 * error string. Case 2 enables the continue button. Case 3 shows or hides loading. Any other id
 * treats the value as a Throwable and shows the server's error message or hands the status code to
 * the fragment.
 */
package app.talvelor.bike.ui.onboarding;

import android.view.View;

import androidx.lifecycle.Observer;

import app.talvelor.bike.models.ErrorModel;
import app.talvelor.bike.models.User;
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class LoginPasswordObserver implements Observer {

    // Selects which observed value this instance handles
    public final int caseId;
    public final LoginWithPasswordFragment fragment;

    public LoginPasswordObserver(LoginWithPasswordFragment loginWithPasswordFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = loginWithPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                User user = (User) obj;
                // The callback is cast to OnBoardingFragment, so any other implementation would
                // throw ClassCastException; a null callback drops the login silently.
                BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback = this.fragment.callback;
                if (bottomSheetDialogFragmentCallback != null) {
                    ((OnBoardingFragment) bottomSheetDialogFragmentCallback).onUserLoggedIn(user, "password");
                    return;
                }
                return;
            case 1:
                String errorMessage = (String) obj;
                this.fragment.binding.tvErrorMessage.setText(errorMessage);
                this.fragment.binding.tvErrorMessage.setVisibility(View.VISIBLE);
                // A single-space error puts the input layout into its error state without a second
                // visible message, since the text itself lives in tvErrorMessage.
                this.fragment.binding.txtInpLayout.setError(" ");
                this.fragment.logEventName("ONBD-PSWD_INCORRECT-PASSWORD_API");
                return;
            case 2:
                this.fragment.binding.btnPhoneContinue.setEnabled((Boolean) obj);
                return;
            case 3:
                Boolean loading = (Boolean) obj;
                if (loading.booleanValue()) {
                    BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback2 = this.fragment.callback;
                    if (bottomSheetDialogFragmentCallback2 != null) {
                        ((OnBoardingFragment) bottomSheetDialogFragmentCallback2).showLoading();
                        return;
                    }
                    return;
                }
                BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback3 = this.fragment.callback;
                if (bottomSheetDialogFragmentCallback3 != null) {
                    ((OnBoardingFragment) bottomSheetDialogFragmentCallback3).hideLoading();
                    return;
                }
                return;
            // Every caseId outside 0 to 3 lands here, so the observed value must be a Throwable or
            // the cast fails.
            default:
                Throwable th = (Throwable) obj;
                try {
                    if (!(th instanceof HttpException)) {
                        return;
                    }
                    // Only codes strictly above 400 have their body parsed: a 401 shows the server
                    // message, while a 400 or a 5xx-free lower code goes to handleServerError.
                    if (((HttpException) th).code() > 400) {
                        Response response = ((HttpException) th).response();
                        ResponseBody errorBody;
                        // With no response or no error body, Gson gets a null string and returns
                        // null, so the method returns without showing anything; errorBody.string()
                        // consumes the body and may throw IOException.
                        ErrorModel errorModel = (ErrorModel) new Gson().fromJson(response == null || (errorBody = response.errorBody()) == null ? null : errorBody.string(), ErrorModel.class);
                        if (errorModel != null) {
                            String message = errorModel.getMessage();
                            if (message != null) {
                                this.fragment.binding.tvErrorMessage.setText(message);
                                this.fragment.binding.tvErrorMessage.setVisibility(View.VISIBLE);
                                this.fragment.binding.txtInpLayout.setError(" ");
                                // The error is enabled here as well as set, unlike case 1, so the
                                // layout's error state is shown even if it was turned off earlier.
                                this.fragment.binding.txtInpLayout.setErrorEnabled(true);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    this.fragment.handleServerError(((HttpException) th).code());
                    return;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
