/*
 * Retrofit callback that keeps the AddIdentityFragment it reports to. Both paths first dismiss the
 * progress indicator. A successful answer stores the returned user and leaves the screen; any
 * other answer goes to the fragment's error handlers.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.UserResponse;
import app.talvelor.bike.util.LocalStorage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the identity update: the user the server returns is stored and the screen goes back;
 * a failure goes to the fragment's error handling.
 */
class AddIdentityFragment$6 implements Callback<UserResponse> {
    public final AddIdentityFragment fragment;

    public AddIdentityFragment$6(AddIdentityFragment addIdentityFragment) {
        this.fragment = addIdentityFragment;
    }

    @Override
    public final void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        AddIdentityFragment addIdentityFragment = this.fragment;
        addIdentityFragment.dismissProgress();
        // An answer that arrives after the fragment has left its activity stops here, after the
        // progress is dismissed, because requireActivity would throw.
        if (addIdentityFragment.isAdded()) {
            // Only code 200 counts as success, so another 2xx code such as 201 or 204 goes to
            // handleServerError.
            if (response.isSuccessful() && response.code() == 200) {
                UserResponse body = response.body();
                // A 200 answer with no body or no user still goes back, leaving the stored user
                // unchanged.
                if (body != null && body.getUser() != null) {
                    LocalStorage.getInstance(addIdentityFragment.getContext()).saveUser(body.getUser());
                }
                addIdentityFragment.requireActivity().onBackPressed();
            } else {
                addIdentityFragment.handleServerError(response.code());
            }
        }
    }

    @Override
    public final void onFailure(Call<UserResponse> call, Throwable th) {
        BaseFragment baseFragment = this.fragment;
        baseFragment.dismissProgress();
        // Network and conversion errors from Retrofit arrive here as the throwable.
        baseFragment.handleError(th);
    }
}
