/*
 * Builds a marker descriptor from the rsz_ico_miracle_pause drawable, scaled to _28sdp wide by
 * _50sdp tall, decoding the resource anew on each invoke.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.talvelor.bike.R

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MapDrawHelperMiracleOnPauseClosure2(private val helper: MapDrawHelper) : () -> BitmapDescriptor {
    override fun invoke(): BitmapDescriptor {
        // Dimensions are truncated to whole pixels, so 87.5 px becomes 87.
        val nh = helper.activity.resources.getDimension(R.dimen._50sdp).toInt()
        val nw = helper.activity.resources.getDimension(R.dimen._28sdp).toInt()
        val iconBitmap =
            BitmapFactory.decodeResource(helper.activity.resources, R.drawable.rsz_ico_miracle_pause)
        // Resized without filtering.
        val markerIcon = Bitmap.createScaledBitmap(iconBitmap, nw, nh, false)
        return BitmapDescriptorFactory.fromBitmap(markerIcon)
    }
}
