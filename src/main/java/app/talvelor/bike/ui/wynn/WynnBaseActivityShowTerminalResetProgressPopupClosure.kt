/*
 * Reacts to the terminal-reset popup's outcome: both paths clear the activity's popup reference,
 * and only success resumes bleHelper.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.base.commonRepo.ResponseCallback

class WynnBaseActivityShowTerminalResetProgressPopupClosure(val activity: WynnBaseActivity): ResponseCallback {
    override fun onSuccess() {
        activity.terminalResetPopup = null
        activity.bleHelper?.resumeAfterTerminalReset()
    }

    override fun onFailure() {
        activity.terminalResetPopup = null
    }
}
