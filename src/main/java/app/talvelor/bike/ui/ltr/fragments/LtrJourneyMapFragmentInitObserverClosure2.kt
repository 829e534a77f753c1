/*
 * When the observed flag is true, removes KEY_DOWNTIME_EVENT_LIST from regPrefs with an
 * asynchronous apply; false or null changes nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.util.LocalStorage

internal class LtrJourneyMapFragmentInitObserverClosure2(private val fragment: LtrJourneyMapFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(needBle: Boolean?) {
        if (needBle != null && needBle) {
            LocalStorage.getInstance(fragment.requireContext()).regPrefs.edit()
                .remove("KEY_DOWNTIME_EVENT_LIST")
                .apply();

        }
    }
}
