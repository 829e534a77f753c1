package app.talvelor.bike.util.ktx

import com.google.android.gms.maps.model.LatLng

/** One coordinate pair as the server sends it, [latitude, longitude], as a map point. */
fun List<Double>.toLatLng(): LatLng = LatLng(this[0], this[1])
