/*
 * When its views are set up, the fragment requests the available identity verifications in the
 * stored language. It parses them from the response data with Gson and keeps those passing
 * UserIdentityFilter for DEFAULT_INDEX. The kept items are shown in a vertical list whose
 * selections go to UploadIdCardCallbacks. The spinner is shown before the request is sent, and
 * errors from both the failure path and a non-success response go to handleError.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseArrayResponse;
import app.talvelor.bike.models.UserIdentity;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdentityVerificationFragment extends BaseFragment {

    /**
     * Passed to UserIdentityFilter to choose which identities are listed.
     */
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.rv_id_to_verify)
    protected RecyclerView rv_id_to_verify;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.tv_no_aadhar)
    protected AppCompatTextView tv_no_aadhar;

    /**
     * The adapter shows this same list object; it is only appended to here.
     */
    public final ArrayList<UserIdentity> identities = new ArrayList<>();
    /**
     * The raw Gson result for the latest response, which may be null.
     */
    public List<UserIdentity> fetchedIdentities;
    /**
     * Recreated on each successful response, so filtering works only on the newest results.
     */
    public ArrayList<UserIdentity> allIdentities;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_identity_verification;
    }

    @Override
    public void initViews(View rootView) {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The list skips re-measuring itself when the adapter's contents change.
        rv_id_to_verify.setHasFixedSize(true);
        rv_id_to_verify.setLayoutManager(manager);

        // The spinner is hidden again in onFailure, or on any response while the fragment
        // is added.
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getInstance().getApi()
                .getAvailableVerifications(LocalStorage.getInstance(requireContext()).getLanguage())
                .enqueue(new Callback<BaseArrayResponse>() {
            @Override
            public void onResponse(Call<BaseArrayResponse> call, Response<BaseArrayResponse> response) {

                // A response that arrives after the fragment has left is dropped, so no detached
                // views are touched. A non-success response hides the spinner and reports an error.
                if (isAdded() && response.isSuccessful()) {
                    allIdentities = new ArrayList<>();
                    progressBar.setVisibility(View.GONE);
                    // TypeToken keeps the generic element type, so Gson builds UserIdentity
                    // objects instead of maps.
                    Type listType = new TypeToken<ArrayList<UserIdentity>>() {
                    }.getType();
                    // getData is turned back into JSON text and parsed again into the typed list.
                    fetchedIdentities = new Gson().fromJson(response.body().getData().toString(), listType);
                    // A null or empty parse leaves allIdentities empty, so the filter and the list
                    // see no items.
                    if (fetchedIdentities != null && fetchedIdentities.size() > 0)
                        allIdentities.addAll(fetchedIdentities);

                    // Collections2.filter returns a live view over allIdentities; newArrayList
                    // copies the matching items at this moment.
                    Collection<UserIdentity> fileterdItems = Collections2.filter(allIdentities, new UserIdentityFilter(DEFAULT_INDEX));

                    identities.addAll(Lists.newArrayList(fileterdItems));

                    IdentityVerificationAdapter adapter = new IdentityVerificationAdapter(
                            identities);

                    // Set before setAdapter, so rows can report a selection from the first bind.
                    adapter.selectedCallback = new UploadIdCardCallbacks(IdentityVerificationFragment.this);

                    rv_id_to_verify.setAdapter(adapter);

                    // tv_no_aadhar is hidden on any successful response, even when no identity
                    // passed the filter.
                    tv_no_aadhar.setVisibility(View.GONE);

                } else if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    // The HTTP code and message are wrapped in a Throwable, so handleError treats
                    // them the same way as a network failure.
                    handleError(new Throwable("HTTP " + response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseArrayResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                handleError(t);
            }
        });

    }

    /**
     * The generated binding calls this on taps of tv_no_aadhar through a debouncing listener.
     */
    @OnClick(R.id.tv_no_aadhar)
    public void noAadharOptionChoose() {


    }
}
