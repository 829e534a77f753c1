/*
 * Handles the result of the profile photo upload request and updates the profile screen. Both
 * outcomes first clear the view model's loading flag. A successful response while the fragment is
 * attached shows the verified background, loads the selected image with rounded corners, shows a
 * success toast and then starts the profile name update. Any other response shows a server error
 * toast.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.R
import app.talvelor.bike.base.RoundCornersTransform
import com.moengage.core.internal.utils.CoreUtils
import com.squareup.picasso.Picasso
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ProfileLandingFragmentUploadFileToAWSS3Closure1x1(
    private val fragment: ProfileLandingFragment,
    private val uploadUrl: String,
    private val profileName: String
) : Callback<Void?> {

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        // A network failure only clears the loading flag and shows no message.
        fragment.profileChangeViewModel.loadingLiveData.postValue(false)
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        fragment.profileChangeViewModel.loadingLiveData.postValue(false)

        try {
            if (fragment.isAdded && response.isSuccessful) {
                Timber.d("Upload URL $uploadUrl")
                fragment.binding?.flProfilePhoto?.setBackgroundResource(R.drawable.ic_profile_verified_bg)
                Picasso.get()
                    .load(fragment.selectedImageUri)
                    .transform(RoundCornersTransform(60f))
                    .into(fragment.binding?.ivProfilePhoto)
                CoreUtils.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.txt_image_upload_success)
                )
                // The name update starts only after the photo upload has succeeded, so the two
                // requests run in order. It runs in the fragment's lifecycle scope and is
                // cancelled when that lifecycle ends.
                fragment.lifecycleScope.launch(
                    block = ProfileLandingFragmentUpdateProfileNameClosure(profileName, fragment)
                )
            } else {
                CoreUtils.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.server_error)
                )
            }
        } catch (e: Exception) {
            // Exceptions from the UI work above are printed and swallowed, so they do not reach
            // the Retrofit callback thread.
            e.printStackTrace()
        }
    }
}
