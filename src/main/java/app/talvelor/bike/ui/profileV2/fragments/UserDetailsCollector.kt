/*
 * Chains two loads. Each company/gender emission starts collecting the user's profile and passes
 * the emission to UserProfileCollector, which merges the two.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.CompaniesAndGenderModel
import kotlinx.coroutines.flow.FlowCollector

/** [FlowCollector.emit] body of [ProfileLandingFragment.fetchUserDetails]. */
internal class UserDetailsCollector(private val fragment: ProfileLandingFragment) :
    FlowCollector<CompaniesAndGenderModel?> {
    override suspend fun emit(value: CompaniesAndGenderModel?) {
        fragment.profileChangeViewModel.getMyProfile()
            .collect(UserProfileCollector(fragment, value))
    }
}
