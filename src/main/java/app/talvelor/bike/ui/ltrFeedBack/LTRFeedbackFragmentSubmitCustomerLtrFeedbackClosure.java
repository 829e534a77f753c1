/*
 * A Retrofit callback for the feedback submission. Both outcomes first hide the progress
 * indicator, and failures go to handleError. Responses are dropped once the fragment is no longer
 * added. A 200 response stores SUBMIT_LTR_FEED_BACK as true in local preferences, then leaves the
 * screen through the activity's back press. Any other status goes to handleServerError with the
 * code.
 */
package app.talvelor.bike.ui.ltrFeedBack;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.util.LocalStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LTRFeedbackFragmentSubmitCustomerLtrFeedbackClosure implements Callback<BaseResponse> {
    public final LTRFeedbackFragment fragment;

    public LTRFeedbackFragmentSubmitCustomerLtrFeedbackClosure(LTRFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable t) {

        // The progress indicator is dismissed before any isAdded check, so it is hidden even if
        // the fragment has detached.
        this.fragment.dismissProgress();
        this.fragment.handleError(t);
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        this.fragment.dismissProgress();

        // Any exception thrown inside this block is swallowed, including one from
        // handleServerError or onBackPressed.
        try {
            if (!fragment.isAdded()) return;
            // isSuccessful alone would accept 200 to 299. With the extra check, a 201 or 204 goes
            // to handleServerError.
            if (response.isSuccessful() && response.code() == 200) {

                SharedPreferences.Editor editor = LocalStorage.getInstance(this.fragment.attachedContext).preferences.edit();
                editor.putBoolean("SUBMIT_LTR_FEED_BACK", true);
                // apply writes to disk asynchronously, but the in-memory preferences reflect the
                // flag immediately.
                editor.apply();
                ComponentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }


            } else {
                this.fragment.handleServerError(response.code());
            }
        } catch (Exception ignored) {
        }

    }
}
