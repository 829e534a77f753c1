/*
 * Prepares for power on, waits three seconds, then hides the loader.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.delay

internal suspend inline fun LtrJourneyMapFragment.powerOnDelayReset() {
    prepareForPowerOn()
    delay(3000)

    showLoader(false)
}
