/*
 * Handles the reply to a profile edit. On a non-null response it saves the returned user and
 * resets the fragment's edit flags. When the request map holds an email key, it also resets the
 * resend counter, stores the new email and starts a verification link. It then refreshes the
 * header, form and KYC section and disables submit. If either company list is non-empty, it turns
 * off the show_corp_update_popup flag in the saved app config. The map must be the request map
 * that was sent, since its keys decide whether the email step runs.
 */
package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.util.LocalStorage
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileDetailsCollector(private val fragment: ProfileLandingFragment, private val map: HashMap<String, Any>) : FlowCollector<ProfileResponseModel?> {
    override suspend fun emit(value: ProfileResponseModel?) {
        // A null response ends here with no toast, save or UI change.
        val profileResponse = value ?: return
        CoreUtils.showToast(fragment.requireContext(), "Profile updated successfully")
        fragment.localStorage.saveUser(profileResponse.user_details)
        fragment.isDetailsEdited = false
        fragment.isFormInitialized = false
        if (map.containsKey("email")) {
            val localStorage = LocalStorage.getInstance(fragment.requireContext())
            val editor = localStorage.regPrefs.edit()
            // The resend counter goes back to zero for the new address.
            editor.putInt("RESEND_EMAIL_COUNT", 0)
            editor.apply()
            val currentUser = fragment.localStorage.getUser()
            currentUser.email = map["email"]?.toString()
            LocalStorage.getInstance(fragment.requireContext()).saveUser(fragment.localStorage.getUser())
            fragment.profileChangeViewModel.loadingLiveData.postValue(true)
            // The changed email gets its verification link (resend timer on; the sheet and a toast follow).
            fragment.lifecycleScope.launch(
                block = ProfileLandingFragmentSendEmailVerificationLinkClosure(fragment, true, map["email"]?.toString(), true)
            )
        }
        // The header copies the name field as typed, not the trimmed value that was sent.
        fragment.binding?.tvHeaderName?.text = fragment.binding?.etFullName?.text
        fragment.binding?.etFullName?.clearFocus()
        fragment.binding?.etEmail?.clearFocus()
        fragment.binding?.btnSubmit?.isEnabled = false
        fragment.bindProfileDetails()
        fragment.updateKycSection()
        // A null list counts the same as an empty one.
        val shouldShowPopup = fragment.genderList?.isNotEmpty() == true || fragment.pendingGenders?.isNotEmpty() == true
        if (shouldShowPopup && LocalStorage.getInstance(fragment.requireContext()).appConfig != null) {
            val configList = LocalStorage.getInstance(fragment.requireContext()).appConfig.getAllConfig
            if (configList != null) {
                var i = 0
                val size = configList.size
                while (i < size) {
                    // The value must be a Boolean or the cast throws; each matching true entry is
                    // set false and the whole config is saved again.
                    if (configList[i].attribute == "show_corp_update_popup" && (configList[i].value as Boolean)) {
                        configList[i].value = false
                        val previous = LocalStorage.getInstance(fragment.requireContext()).appConfig
                        previous.getAllConfig = configList
                        LocalStorage.getInstance(fragment.requireContext()).saveAppConfig(previous)
                    }
                    i++
                }
            }
        }
    }
}
