/*
 * Builds a marker descriptor, choosing drawable and size by the helper's isChristmasMode flag:
 * ic_on_ride_move_christmas at _36sdp by _64sdp when set, otherwise rsz_ico_move_ride at _34sdp by
 * _60sdp.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.talvelor.bike.R

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MapDrawHelperMoveOnRideClosure2(private val helper: MapDrawHelper) : () -> BitmapDescriptor {
    override fun invoke(): BitmapDescriptor {
        val iconBitmap: Bitmap
        val nh: Int
        val nw: Int
        // Read on each invoke, so a flag change affects only icons built afterwards.
        if (helper.isChristmasMode) {
            nh = helper.activity.resources.getDimension(R.dimen._64sdp).toInt()
            nw = helper.activity.resources.getDimension(R.dimen._36sdp).toInt()
            iconBitmap = BitmapFactory.decodeResource(
                helper.activity.resources,
                R.drawable.ic_on_ride_move_christmas
            )
        } else {
            nh = helper.activity.resources.getDimension(R.dimen._60sdp).toInt()
            nw = helper.activity.resources.getDimension(R.dimen._34sdp).toInt()
            iconBitmap = BitmapFactory.decodeResource(
                helper.activity.resources,
                R.drawable.rsz_ico_move_ride
            )
        }
        // Both branches end in this unfiltered resize to the chosen pixel size, truncated from the
        // dimension values.
        val markerIcon = Bitmap.createScaledBitmap(iconBitmap, nw, nh, false)
        return BitmapDescriptorFactory.fromBitmap(markerIcon)
    }
}
