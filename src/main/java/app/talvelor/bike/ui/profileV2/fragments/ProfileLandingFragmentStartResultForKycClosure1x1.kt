/*
 * Fetches the current profile and hands each emission to KycResultCollector, which saves it and
 * refreshes the KYC section.
 */
package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.CoroutineScope

internal class ProfileLandingFragmentStartResultForKycClosure1x1(private val fragment: ProfileLandingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.profileChangeViewModel.getMyProfile().collect(KycResultCollector(fragment))
    }
}
