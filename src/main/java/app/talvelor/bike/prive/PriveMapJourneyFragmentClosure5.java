/*
 * Retrofit callback for a request made by PriveMapJourneyFragment. A successful reply hands over
 * to the fragment's fetchBikeState, while a failure or an error reply only dismisses the progress
 * indicator.
 */
package app.talvelor.bike.prive;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PriveMapJourneyFragmentClosure5 implements Callback<ResponseBody> {
    public final PriveMapJourneyFragment fragment;

    public PriveMapJourneyFragmentClosure5(PriveMapJourneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int defaultInt = PriveMapJourneyFragment.defaultInt;
        // A network failure ends the wait without showing any message.
        fragment.dismissProgress();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A non-2xx response dismisses the progress indicator.
        if (response.isSuccessful()) {
            PriveMapJourneyFragment.fetchBikeState(fragment);
        } else {
            fragment.dismissProgress();
        }
    }
}
