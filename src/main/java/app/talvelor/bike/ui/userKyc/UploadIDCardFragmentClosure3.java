/*
 * Finishes one image upload. On success it records the image through
 * UploadIDCardFragment.onImageUploaded and confirms with a toast. On a network failure, an error
 * status or an exception while handling the reply, it reports the problem and leaves the screen
 * with a back press.
 */
package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadIDCardFragmentClosure3 implements Callback<Void> {
    public final UploadIDCardFragment fragment;
    public final String imagePath;

    public UploadIDCardFragmentClosure3(UploadIDCardFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable throwable) {
        this.fragment.dismissProgress();
        this.fragment.handleError(throwable);
        this.fragment.requireActivity().onBackPressed();
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Progress is hidden before the isAdded check, so it is cleared even when the reply
        // arrives after the fragment is detached.
        this.fragment.dismissProgress();
        if(!this.fragment.isAdded()) {
            return;
        }

        try {
            if(this.fragment.isAdded() && response.isSuccessful()) {
                UploadIDCardFragment.onImageUploaded(this.fragment, this.imagePath);
                this.fragment.showToast(this.fragment.getString(R.string.txt_image_upload_success));
            } else {
                this.fragment.showToast(this.fragment.getString(R.string.server_error));
                this.fragment.requireActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.requireActivity().onBackPressed();
        }

    }
}
