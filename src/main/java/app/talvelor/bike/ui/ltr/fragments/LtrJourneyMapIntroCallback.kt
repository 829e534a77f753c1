package app.talvelor.bike.ui.ltr.fragments

import android.app.Activity

/**
 * What the YMax intro sheet reports back to the journey map: the map screen, and whether the
 * intro ended with the rider's confirmation (Activity.RESULT_OK), in which case the view model
 * posts showYMaxIntro.
 */
class LtrJourneyMapIntroCallback(
    val journeyMapFragment: LtrJourneyMapFragment,
    var resultCode: Int = Activity.RESULT_OK
)
