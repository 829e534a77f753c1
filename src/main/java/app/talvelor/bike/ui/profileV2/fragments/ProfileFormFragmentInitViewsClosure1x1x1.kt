package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import app.talvelor.bike.models.profile.ProfileResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the fetched profile that goes with one company/gender answer: both are stored and the form
 * is filled again from them. A null answer keeps what is stored.
 */
internal class ProfileFormFragmentInitViewsClosure1x1x1(
    private val fragment: ProfileFormFragment,
    private val companiesAndGender: CompaniesAndGenderModel?
) : FlowCollector<ProfileResponseModel?> {
    override suspend fun emit(value: ProfileResponseModel?) {
        if (!fragment.isAdded) return
        companiesAndGender?.let { fragment.localStorage.saveCompaniesAndGender(it) }
        value?.user_details?.let { fragment.localStorage.saveUser(it) }
        fragment.bindFormFields()
    }
}
