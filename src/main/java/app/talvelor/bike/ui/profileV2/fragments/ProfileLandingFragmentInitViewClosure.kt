/*
 * Prepares the profile landing screen. It hides the keyboard and turns off suggestions on the name
 * and email fields. It then fires the asynchronous KYC upload URL request, sets up the views and
 * starts the chained company/gender and profile load. invoke returns before either network result
 * arrives.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sets up the profile landing page: hides the keyboard, requests the upload URL and loads user details. */
internal class ProfileLandingFragmentInitViewClosure(private val fragment: ProfileLandingFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context
        // A null context means the fragment is not attached, so hiding the keyboard is skipped.
        if (context != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // requireView throws if the fragment has no view yet.
            imm.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
        }
        if (fragment.binding != null) {
            fragment.binding?.etFullName?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        if (fragment.binding != null) {
            fragment.binding?.etEmail?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }

        val fetchKYCUrlsRequest = FetchKYCUrlsRequest()
        fetchKYCUrlsRequest.user_id = LocalStorage.getInstance(fragment.requireContext()).user.hashId
        // enqueue is asynchronous, so setUpViews on the next line runs before KycUploadUrlCallback
        // sets kycUploadUrl.
        RestClient.getInstance().api.getKycUploadUrls(fetchKYCUrlsRequest).enqueue(KycUploadUrlCallback(fragment))
        fragment.setUpViews()

        // This is a separate coroutine, so the company/gender and profile requests run without
        // blocking invoke. UserDetailsCollector then chains the profile request onto each
        // emission.
        fragment.lifecycleScope.launch {
            fragment.profileChangeViewModel.getCompanyGenderDetails()
                .collect(UserDetailsCollector(fragment))
        }
    }
}
