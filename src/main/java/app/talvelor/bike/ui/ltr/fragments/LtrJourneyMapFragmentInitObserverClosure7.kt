package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel

/**
 * The YMax nudge-and-info answer: the screen keeps it (the swap cancel reads its notification's
 * request) and hands it on to the nudge observers (the nudge views, the panel and the activity).
 */
internal class LtrJourneyMapFragmentInitObserverClosure7(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val nudgeInfo = data as? LtrNudgeAndInfoModel ?: return
        fragment.ltrNudgeAndInfoModel = nudgeInfo
        fragment.viewModel.nudgesLiveData.value = nudgeInfo
    }
}
