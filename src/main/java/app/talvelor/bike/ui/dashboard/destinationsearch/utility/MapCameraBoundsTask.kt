/*
 * Fits the utility's map camera to the stored bounds when run. A zero width or height selects the
 * size-free update, padded by the shared Ref's value read at run time; otherwise the stored width,
 * height and padding apply.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.jvm.internal.Ref

class MapCameraBoundsTask(
    val width: Int,
    val height: Int,
    val utility: MapDestinationConfirmationUtility,
    val bounds: LatLngBounds,
    val padding: Int,
    val paddingRef: Ref.IntRef
) :
    Runnable {

    override fun run() {
        val map = utility.map
        // Skipped entirely while the utility holds no map.
        map?.run {
            if (width == 0 || height == 0)
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        paddingRef.element
                    )
                )
            else
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        width,
                        height,

                        padding
                    )
                )
        }
    }

}
