/*
 * Stores the fetched profile's user details and redraws the fragment's KYC section, skipping both
 * once the fragment is detached.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.ProfileResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class KycResultCollector(private val fragment: ProfileLandingFragment) : FlowCollector<ProfileResponseModel?> {
    override suspend fun emit(value: ProfileResponseModel?) {
        if (!fragment.isAdded) return
        fragment.localStorage.saveUser(value?.user_details)
        fragment.updateKycSection()
    }
}
