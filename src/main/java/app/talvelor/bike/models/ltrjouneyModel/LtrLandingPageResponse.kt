/*
 * Holds the landing page response as a Parcelable value: map filters, map element lists, nudge
 * info and an optional handshake.
 */
package app.talvelor.bike.models.ltrjouneyModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LtrLandingPageResponse(
    val is_outside_cb: Boolean = false,
    val enable_rent_now: Boolean = true,
    val selected_radius: Double? = 2000.0,
    val map_refresh_radius: Double? = 2000.0,
    val map_filters: MapFilters,
    var ymax_zones_stray_bike: List<LtrMapElement>?,
    val ymax_and_bikes: List<LtrMapElement>?,
    val nudge_info: LtrLandingNudge?,
    val handshake: app.talvelor.bike.ui.ltr.fragments.HandshakePojo? = null
) : Parcelable
