/*
 * Builds the profile-edit request from the fragment's state and sends it through the view model.
 * The reply is collected by a ProfileDetailsCollector that receives the same map.
 */
package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.CoroutineScope

internal class ProfileLandingFragmentSubmitProfileDetailsClosure(private val fragment: ProfileLandingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paramMap = HashMap<String, Any>()
        fragment.selectedGender?.let { gender -> paramMap["gender_id"] = gender.gender_id }
        // A null company list leaves compony_ids out; an empty one sends an empty int array
        // instead of the list.
        fragment.genderList?.let { corporate ->
            if (corporate.isNotEmpty()) {
                paramMap["compony_ids"] = corporate
            } else {
                paramMap["compony_ids"] = intArrayOf()
            }
        }
        fragment.pendingGenders?.let { gender -> paramMap["company_names"] = gender }
        // The name is sent when none is stored or when it differs. The comparison uses untrimmed
        // text but the trimmed value is sent, so trailing spaces alone cause a send.
        if (fragment.localStorage.getUser().userFullName != null) {
            if (fragment.localStorage.getUser().userFullName != fragment.binding?.etFullName?.text?.toString()) {
                paramMap["full_name"] = fragment.binding?.etFullName?.text?.toString()?.trim() ?: ""
            }
        } else {
            paramMap["full_name"] = fragment.binding?.etFullName?.text?.toString()?.trim() ?: ""
        }
        // Email follows the same rule, and an email key in the map later starts the verification
        // step.
        if (fragment.localStorage.getUser().email != null) {
            if (fragment.localStorage.getUser().email != fragment.binding?.etEmail?.text?.toString()) {
                paramMap["email"] = fragment.binding?.etEmail?.text?.toString()?.trim() ?: ""
            }
        } else {
            paramMap["email"] = fragment.binding?.etEmail?.text?.toString()?.trim() ?: ""
        }
        fragment.profileChangeViewModel.editUserProfile(paramMap).collect(ProfileDetailsCollector(fragment, paramMap))
    }
}
