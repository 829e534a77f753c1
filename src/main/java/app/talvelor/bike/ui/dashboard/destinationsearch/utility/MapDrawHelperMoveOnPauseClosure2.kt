/*
 * Builds a marker descriptor from the rsz_ico_move_pause drawable, scaled without filtering to
 * _25sdp wide by _45sdp tall, decoding the resource again on each invoke.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.talvelor.bike.R

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MapDrawHelperMoveOnPauseClosure2(private val helper: MapDrawHelper) : () -> BitmapDescriptor {
    override fun invoke(): BitmapDescriptor {
        val dimensionHeight = helper.activity.resources.getDimension(R.dimen._45sdp)
        val dimensionWidth = helper.activity.resources.getDimension(R.dimen._25sdp)

        // Pixel sizes are truncated, not rounded: 78.9 px becomes 78.
        val height = dimensionHeight.toInt()
        val width = dimensionWidth.toInt()

        val iconBitmap =
            BitmapFactory.decodeResource(helper.activity.resources, R.drawable.rsz_ico_move_pause)
        // Width comes before height in createScaledBitmap.
        val markerIcon = Bitmap.createScaledBitmap(iconBitmap, width, height, false)
        return BitmapDescriptorFactory.fromBitmap(markerIcon)
    }
}
