/*
 * Retrofit callback for the lease status request made by fetchLeaseStatus. When the body's status
 * is 200, the data is parsed into a LeaseStatusResponse, stored on the activity and saved to
 * secure prefs. A LIVE or RESERVED reservation then opens LtrBaseActivity and finishes this one.
 * Any other response, or a network failure, hides the progress indicator and passes the HTTP code
 * or throwable to the activity's error handlers.
 */
package app.talvelor.bike.lease;

import android.content.Intent;

import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.ui.ltr.LtrBaseActivity;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaseBaseActivity$2 implements Callback<BaseResponse> {
    public final LeaseBaseActivity activity;

    public LeaseBaseActivity$2(LeaseBaseActivity leaseBaseActivity) {
        this.activity = leaseBaseActivity;
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A response whose HTTP code is 200 but whose body status is not 200 also takes the error
        // branch, and handleHttpError then receives the HTTP code.
        if (response.body() != null && response.body().getStatus() == 200) {
            this.activity.hideProgress();
            this.activity.leaseStatus = new Gson().fromJson(response.body().getData().toString(), LeaseStatusResponse.class);
            if (this.activity.leaseStatus != null) {
                if (this.activity.securePrefs != null) {
                    this.activity.securePrefs.saveLeaseStatus(this.activity.leaseStatus);
                }
                // Reservation statuses other than these two leave the user on the current screen,
                // with only the status updated.
                if (this.activity.leaseStatus.getReservationStatus().equals("LIVE")) {
                    this.activity.startActivity(new Intent(this.activity, LtrBaseActivity.class));
                    this.activity.finish();
                } else if (this.activity.leaseStatus.getReservationStatus().equals("RESERVED")) {
                    this.activity.startActivity(new Intent(this.activity, LtrBaseActivity.class));
                    this.activity.finish();
                }
            }
        } else {
            this.activity.hideProgress();
            this.activity.handleHttpError(response.code());
        }
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        this.activity.hideProgress();
        this.activity.handleNetworkError(t);
    }
}
