/*
 * Sends a profile edit holding only the picture file name under profile_picture_file_name and
 * collects it with DiscardingCollector, so the response is dropped.
 */
package app.talvelor.bike.ui.profileV2.fragments

import kotlinx.coroutines.CoroutineScope

internal class ProfileLandingFragmentUpdateProfileNameClosure(private val nameOfFile: String, private val fragment: ProfileLandingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val paramMap = HashMap<String, Any>()
        paramMap["profile_picture_file_name"] = nameOfFile
        fragment.profileChangeViewModel.editUserProfile(paramMap).collect(DiscardingCollector)
    }
}
