package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Click listener of the ride map's buttons, the action picked by the code:
 * 13 (recenter button) moves the camera back to the current location (MapWithRideTask 4);
 * 14 (ride-actions button) opens the sheet of ride actions (MapWithRideTask 3) and keeps the button
 * disabled for a second against double taps (MapWithRideTask 11 enables it again).
 */
class MapWithRideClickListener(
    private val action: Int,
    private val fragment: MapWithRideFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            13 -> MapWithRideTask(4, fragment).run()
            else -> {
                fragment.binding.layoutRideActions.btnAction.isEnabled = false
                MapWithRideTask(3, fragment).run()
                Handler(Looper.getMainLooper()).postDelayed(MapWithRideTask(11, fragment), 1000)
            }
        }
    }
}
