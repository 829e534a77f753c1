/*
 * The fragment polls the premium ride status on the main thread. initViews schedules the first
 * check after five seconds, and fetchStatus posts the same Runnable again after each unconfirmed
 * or failed answer. A live order replaces this screen with the journey map. The handler and poll
 * are shared by every step, so onDestroyView can cancel whatever check is pending.
 */
package app.talvelor.bike.prive;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.prive.models.PriveStatusResponse;
import app.talvelor.bike.retrofit.RestClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown after a premium ride is paid for, until the ride is confirmed: the status is asked for
 * every few seconds, and once the order is live the journey screen takes over.
 */
public class PriveWaitingConfirmFragment extends BaseFragment {

    private static final long POLL_INTERVAL_MS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks in onDestroyView matches the one
     * that was posted.
     */
    private final Runnable poll = this::fetchStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_prive_waiting_confirm;
    }

    @Override
    public void initViews(View rootView) {
        Bundle args = getArguments();
        if (args != null && args.getBoolean("transactionDialog", false)) {
            // When the arguments ask for it, the transaction dialog is shown first; PRIVE_ORDER_ID
            // reads as 0 when it is absent.
            showTransactionStatus("success", args.getString("transactionId"), args.getInt("PRIVE_ORDER_ID"), null);
        }
        handler.postDelayed(poll, POLL_INTERVAL_MS);
    }

    private void fetchStatus() {
        // Once the fragment is detached, nothing reposts after this return, so the chain of checks
        // stops.
        if (!isAdded()) {
            return;
        }
        RestClient.getInstance();
        RestClient.api.getPriveStatus(new LatLngRequest()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (!isAdded()) {
                    return;
                }
                BaseResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                    // The data is parsed from its toString form as PriveStatusResponse; any order
                    // status other than "live" falls through to another poll five seconds later.
                    PriveStatusResponse status = new Gson().fromJson(body.getData().toString(), PriveStatusResponse.class);
                    if ("live".equals(status.getOrderStatus())) {
                        PriveMapJourneyFragment journeyFragment = new PriveMapJourneyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("BIKE_DETAILS", status);
                        journeyFragment.setArguments(bundle);
                        ((PriveBaseActivity) requireActivity()).showFragment(journeyFragment, PriveMapJourneyFragment.class.getName(), false);
                        // This return is what ends the polling; the screen was replaced without
                        // the back stack, so the back key does not return to it.
                        return;
                    }
                }
                handler.postDelayed(poll, POLL_INTERVAL_MS);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isAdded()) {
                    handler.postDelayed(poll, POLL_INTERVAL_MS);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(poll);
        super.onDestroyView();
    }
}
