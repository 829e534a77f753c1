/*
 * Retrofit callback for the identity-and-country fetch started in AddIdentityFragment$1. A
 * successful body is stored as Gson JSON under KEY_COUNTRIES_RESPONSE in the country preferences,
 * then read back through LocalStorage. If the stored data has a country list, it is used to build
 * the card-type list. Server errors and network failures go to the fragment's shared handlers.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import android.content.SharedPreferences;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.IdentityAndCountryResponse;
import app.talvelor.bike.util.LocalStorage;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddIdentityFragment$4 implements Callback<IdentityAndCountryResponse> {
    public final AddIdentityFragment fragment;

    public AddIdentityFragment$4(AddIdentityFragment addIdentityFragment) {
        this.fragment = addIdentityFragment;
    }

    @Override
    public final void onResponse(Call<IdentityAndCountryResponse> call, Response<IdentityAndCountryResponse> response) {
        AddIdentityFragment addIdentityFragment = this.fragment;
        // Progress is dismissed before the isAdded check, so it ends even when the fragment has
        // been detached.
        addIdentityFragment.dismissProgress();
        // Any exception while storing or reading back the data is caught and ignored, so no list
        // is built and no message appears.
        try {
            // Views and context are touched only while the fragment is still added.
            if (addIdentityFragment.isAdded()) {
                if (response.isSuccessful()) {
                    LocalStorage storage = LocalStorage.getInstance(addIdentityFragment.getContext());
                    IdentityAndCountryResponse body = response.body();
                    SharedPreferences.Editor editor = storage.countryPreferences.edit();
                    editor.putString("KEY_COUNTRIES_RESPONSE", new Gson().toJson(body));
                    editor.apply();
                    // The list is built from the stored copy, which is also the source
                    // setupCardTypeList reads, not from body directly.
                    IdentityAndCountryResponse identityAndCountryResponse = LocalStorage.getInstance(addIdentityFragment.getContext()).getIdentityAndCountry();
                    if (identityAndCountryResponse != null) {
                        // A missing country list shows the fetch_country_code toast instead of
                        // building the list.
                        if (identityAndCountryResponse.getData().getCountries() != null) {
                            addIdentityFragment.setupCardTypeList();
                        } else {
                            addIdentityFragment.showToastIfAttached(addIdentityFragment.getString(R.string.fetch_country_code));
                        }
                    }
                } else {
                    addIdentityFragment.handleServerError(response.code());
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onFailure(Call<IdentityAndCountryResponse> call, Throwable th) {
        BaseFragment baseFragment = this.fragment;
        baseFragment.dismissProgress();
        // Failures such as no connection or a parse error are passed as the Throwable to the
        // fragment's common error handling.
        baseFragment.handleError(th);
    }
}
