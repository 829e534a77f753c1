/*
 * Nudge-and-info observer that ignores the model and, on each call, re-handles the intent the
 * activity currently holds.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel

class LtrBaseActivityInitObserversClosure5(
    private val activity: LtrBaseActivity
) : (LtrNudgeAndInfoModel?) -> Unit {

    override fun invoke(model: LtrNudgeAndInfoModel?) {
        activity.handleIntent(activity.intent)
    }
}
