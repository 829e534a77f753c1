package app.talvelor.bike.util

import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Message

import app.talvelor.bike.YuluConsumerApplication

import java.util.Locale

/**
 * Looks up the address of a place on a background thread and posts it to the handler: what 1 with
 * a bundle ("address": the address lines, "city": the locality, "place": the sublocality or else
 * the locality); what 0 when no address is found or the lookup fails.
 */
object GeoCodeLocation {

    @JvmStatic
    fun reverseGeocode(lat: Double, lng: Double, handler: Handler) {
        Thread {
            val message = Message.obtain()
            message.target = handler
            message.what = 0
            try {
                val geocoder = Geocoder(YuluConsumerApplication.getInstance(), Locale.getDefault())
                @Suppress("DEPRECATION")
                val address = geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()
                if (address != null) {
                    val lines = (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
                    val city = address.locality ?: ""
                    message.what = 1
                    message.data = Bundle().apply {
                        putString("address", lines)
                        putString("city", city)
                        putString("place", if (address.subLocality.isNullOrEmpty()) city else address.subLocality)
                    }
                }
            } catch (e: Exception) {
                message.what = 0
            }
            message.sendToTarget()
        }.start()
    }
}
