/*
 * Builds a marker descriptor, _34sdp wide by _60sdp tall: a remote rider icon fetched with Glide
 * when the config enables new resources and gives a non-empty liveJourneyRiderIcon URL, otherwise
 * the bundled rsz_small_bike drawable.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import app.talvelor.bike.R

import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MapDrawHelperMiracleOnRideClosure2(private val helper: MapDrawHelper) : () -> BitmapDescriptor {
    override fun invoke(): BitmapDescriptor {
        val nh = helper.activity.resources.getDimension(R.dimen._60sdp).toInt()
        val nw = helper.activity.resources.getDimension(R.dimen._34sdp).toInt()

        val iconBitmap: Bitmap
        if (YuluConsumerApplication.getInstance().appResourceConfig?.showNewResources == true && !YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.liveJourneyRiderIcon.isNullOrEmpty()) {
            // get() blocks the calling thread until Glide finishes the load; rsz_small_bike is set
            // as both placeholder and error image.
            iconBitmap = Glide.with(helper.activity).asBitmap()
                .error(R.drawable.rsz_small_bike)
                .placeholder(R.drawable.rsz_small_bike)
                .load(YuluConsumerApplication.getInstance().appResourceConfig?.urlResources?.liveJourneyRiderIcon)
                .submit(nw, nh)
                .get()
        } else {
            iconBitmap =
                BitmapFactory.decodeResource(helper.activity.resources, R.drawable.rsz_small_bike)
        }
        // Rescales either branch's bitmap to the exact pixel size, since a decoded resource comes
        // at its own density-scaled size.
        val markerIcon = Bitmap.createScaledBitmap(iconBitmap, nw, nh, false)
        return BitmapDescriptorFactory.fromBitmap(markerIcon)
    }
}
