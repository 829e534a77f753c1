package app.talvelor.bike.logistics.navigations

import kotlinx.serialization.Serializable

/**
 * The nested graphs of the logistics navigation: the main flow starts at [Home], the separate
 * permission host at [PermissionAndPrivacy], and [NoInternet] is shown while offline.
 */
sealed class SubGraph {
    @Serializable
    data object Home : SubGraph()

    @Serializable
    data object PermissionAndPrivacy : SubGraph()

    @Serializable
    data object NoInternet : SubGraph()
}
