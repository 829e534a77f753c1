package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.models.responseobjects.YmaxBatteryNudge

/**
 * The YMax battery nudge: the battery icon of the map shows while the server sends a nudge and
 * goes when it sends none.
 */
internal class LtrJourneyMapFragmentInitObserverClosure17(private val fragment: LtrJourneyMapFragment) : (YmaxBatteryNudge?) -> Unit {
    override fun invoke(nudge: YmaxBatteryNudge?) {
        fragment.binding.batteryIcon.visibility = if (nudge != null) View.VISIBLE else View.GONE
    }
}
