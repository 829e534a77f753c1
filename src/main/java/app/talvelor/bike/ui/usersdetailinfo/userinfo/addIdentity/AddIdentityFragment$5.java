/*
 * Retrofit callback for the identity image upload sent by AddIdentityFragment.uploadIdImage. On
 * HTTP 200 it marks the image as uploaded, enables Continue, swaps the upload link for the edit
 * link, and sets the upload_photo flag. It also stores the returned imageUrl on the cached user.
 * Other responses and failures go to the fragment's error handlers.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import android.content.SharedPreferences;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.User;
import app.talvelor.bike.util.LocalStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddIdentityFragment$5 implements Callback<BaseResponse> {
    public final AddIdentityFragment fragment;

    public AddIdentityFragment$5(AddIdentityFragment addIdentityFragment) {
        this.fragment = addIdentityFragment;
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        AddIdentityFragment addIdentityFragment = this.fragment;
        addIdentityFragment.dismissProgress();
        if (addIdentityFragment.isAdded()) {
            try {
                // isSuccessful accepts any 2xx code, so the extra check limits this branch to 200;
                // a 201, for example, goes to handleServerError.
                if (response.isSuccessful() && response.code() == 200) {
                    // setTextListener reads idImageUploaded when the card type changes, and
                    // Continue is enabled here only after a successful upload.
                    addIdentityFragment.idImageUploaded = true;
                    addIdentityFragment.btnContinue.setEnabled(true);
                    addIdentityFragment.tvUploadAddharImage.setVisibility(View.GONE);
                    addIdentityFragment.tvAadharUploadEdit.setVisibility(View.VISIBLE);
                    BaseResponse baseResponse = response.body();
                    SharedPreferences.Editor editor = LocalStorage.getInstance(addIdentityFragment.getContext()).preferences.edit();
                    editor.putBoolean("upload_photo", true);
                    editor.apply();
                    User updatedUser = LocalStorage.getInstance(addIdentityFragment.getContext()).getUser();
                    // The URL comes from the imageUrl member of the response's data object; a
                    // missing body or member throws, which is caught below after the views above
                    // have already been switched.
                    updatedUser.setIdImageUrl(baseResponse.getData().get("imageUrl").getAsString());
                    LocalStorage.getInstance(addIdentityFragment.getContext()).saveUser(updatedUser);
                    updatedUser.getIdImageUrl();
                } else {
                    addIdentityFragment.handleServerError(response.code());
                }
            } catch (Exception ex) {
                // Any exception in the success path shows the upload_id_proof toast.
                addIdentityFragment.showToastIfAttached(addIdentityFragment.getString(R.string.upload_id_proof));
            }
        }
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable th) {
        BaseFragment baseFragment = this.fragment;
        baseFragment.dismissProgress();
        baseFragment.handleError(th);
    }
}
