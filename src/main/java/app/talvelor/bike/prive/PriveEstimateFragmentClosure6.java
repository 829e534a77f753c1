/*
 * Handles the server reply to a prive status request made from PriveEstimateFragment, holding that
 * fragment so it can hide its progress indicator and route the result. A failed call hands the
 * error to the fragment. A successful call with body status 200 is parsed into a
 * PriveStatusResponse. When the fragment is extending a live ride, the reply refreshes or opens
 * the journey map screen; otherwise it logs the payment and opens the waiting-for-confirmation
 * screen with the order and transaction details.
 */
package app.talvelor.bike.prive;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.prive.models.PriveStatusResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveEstimateFragmentClosure6 implements Callback<BaseResponse> {
    public final PriveEstimateFragment fragment;

    public PriveEstimateFragmentClosure6(PriveEstimateFragment priveEstimateFragment) {
        this.fragment = priveEstimateFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable th) {
        // Progress is hidden before the error is handled, so no spinner is left over whatever
        // handleError shows.
        this.fragment.dismissProgress();
        this.fragment.handleError(th);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        this.fragment.dismissProgress();
        // Each of the four checks must pass or nothing else happens. isAdded guards the
        // requireActivity calls below from a detached fragment. The body's own status is checked
        // apart from the HTTP code, so an HTTP 200 reply whose body carries status 400 is dropped.
        if (this.fragment.isAdded() && response.isSuccessful() && response.body() != null && ((BaseResponse) response.body()).getStatus() == 200) {
            // The data object is written back to JSON text and read again as a typed
            // PriveStatusResponse, which is later passed to the next screen as a Parcelable.
            PriveStatusResponse priveStatusResponse = (PriveStatusResponse) new Gson().fromJson(((BaseResponse) response.body()).getData().toString(), PriveStatusResponse.class);
            String orderStatus = priveStatusResponse.getOrderStatus();
            // Extending a running ride reuses the journey screen instead of starting the payment
            // confirmation flow. A non-live, non-null status ends here with no screen change.
            if (this.fragment.isExtendPrive) {
                // Refresh the running journey screen, or open it if it is not shown yet
                if (orderStatus == null || orderStatus.equals("live")) {
                    // With a null name, popBackStack pops only the top back-stack entry, which
                    // takes the estimate screen off before the journey screen is shown.
                    this.fragment.requireActivity().getSupportFragmentManager().popBackStack(null, 0);
                    Fragment existingFragment = this.fragment.getActivity().getSupportFragmentManager().findFragmentByTag(PriveMapJourneyFragment.class.getName());
                    // An existing journey screen only gets its priveStatus field replaced. No new
                    // fragment is created, so the user is not given a second copy.
                    if (existingFragment instanceof PriveMapJourneyFragment) {
                        ((PriveMapJourneyFragment) existingFragment).priveStatus = priveStatusResponse;
                        return;
                    }
                    PriveMapJourneyFragment priveMapJourneyFragment = new PriveMapJourneyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BIKE_DETAILS", priveStatusResponse);
                    priveMapJourneyFragment.setArguments(bundle);
                    ((PriveBaseActivity) this.fragment.getActivity()).showFragment(priveMapJourneyFragment, PriveMapJourneyFragment.class.getName(), false);
                    return;
                }
                return;
            }
            // This branch is the first-payment path, so the success event is logged before the
            // confirmation screen opens.
            this.fragment.logEventWithBody("PRIVE_PAYMENT_SUCCESS", null);
            PriveWaitingConfirmFragment priveWaitingConfirmFragment = new PriveWaitingConfirmFragment();
            Bundle waitingArguments = new Bundle();
            waitingArguments.putParcelable("BIKE_DETAILS", priveStatusResponse);
            waitingArguments.putInt("PRIVE_ORDER_ID", this.fragment.orderId);
            // The transactionDialog flag and the transactionId travel with the order id so the
            // waiting screen can refer back to the payment that was just made.
            waitingArguments.putBoolean("transactionDialog", true);
            waitingArguments.putString("transactionId", this.fragment.transactionId);
            priveWaitingConfirmFragment.setArguments(waitingArguments);
            ((PriveBaseActivity) this.fragment.requireActivity()).showFragment(priveWaitingConfirmFragment, PriveWaitingConfirmFragment.class.getName(), false);
        }
    }
}
