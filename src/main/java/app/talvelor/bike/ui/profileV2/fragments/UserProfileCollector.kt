/*
 * Merges the fetched profile with the stored user and the company/gender data. It saves the result
 * and repopulates the profile screen. Nothing happens if the fragment is no longer added.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.content.SharedPreferences
import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import app.talvelor.bike.models.profile.ProfileResponseModel
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/** [FlowCollector.emit] body of [ProfileLandingFragment.fetchUserDetails]. */
internal class UserProfileCollector(
    private val fragment: ProfileLandingFragment,
    private val mCompaniesAndGenderModel: CompaniesAndGenderModel?,
) : FlowCollector<ProfileResponseModel?> {
    override suspend fun emit(value: ProfileResponseModel?) {
        // The body calls requireContext, which throws when the fragment is detached.
        if (fragment.isAdded) {
            fragment.profileChangeViewModel.loadingLiveData.postValue(false)
            // When the response has no user_details, the stored user is kept.
            var user = fragment.localStorage.user
            if (value != null && value.user_details != null) {
                user = value.user_details
            }
            if (value != null && value.user_statistics != null) {
                val edit: SharedPreferences.Editor = fragment.localStorage.regPrefs.edit()
                // Statistics are saved as JSON under KEY_USER_STATISTICS. apply writes them
                // asynchronously.
                edit.putString("KEY_USER_STATISTICS", Gson().toJson(value.user_statistics))
                edit.apply()
            }
            if (mCompaniesAndGenderModel != null &&
                mCompaniesAndGenderModel.gender_data != null &&
                mCompaniesAndGenderModel.gender_data.list != null
            ) {
                // This attaches the matching gender entry. For example, a user with gender_id 2
                // gets the list item whose gender_id is 2. A null gender_id matches nothing, and
                // no match leaves genderItem unchanged.
                val genderItem = mCompaniesAndGenderModel.gender_data.list.firstOrNull {
                    user.gender_id != null && user.gender_id == it.gender_id
                }
                if (genderItem != null) {
                    user.genderItem = genderItem
                }
            }
            LocalStorage.getInstance(fragment.requireContext()).saveCompaniesAndGender(mCompaniesAndGenderModel)
            LocalStorage.getInstance(fragment.requireContext()).saveUser(user)
            fragment.localStorage.saveUser(user)
            fragment.populateProfile()
        }
    }
}
