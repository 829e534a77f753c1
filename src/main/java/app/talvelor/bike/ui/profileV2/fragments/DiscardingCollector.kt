/*
 * Collects profile responses, null included, and drops each one, so collecting only runs the
 * upstream flow to its end.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.ProfileResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal object DiscardingCollector : FlowCollector<ProfileResponseModel?> {
    override suspend fun emit(value: ProfileResponseModel?) {
        // intentionally empty, the result is ignored
    }
}
