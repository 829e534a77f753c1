package app.talvelor.bike.ui.wallet.fragments

import app.talvelor.bike.interfaces.SdRefundNudgeListener

class SdRefundNudgeCallback(private val fragment: YuluMoneyDetailsFragment):
    SdRefundNudgeListener {
    /**
     * Accepting and dismissing both pass the given action on, so the sheet decides what happens
     * through actionToPerform.
     */
    override fun onRefundNudgeAccepted(actionToPerform: String) {
        fragment.handleRefundAction(actionToPerform, null)
    }

    override fun onRefundNudgeDismissed(actionToPerform: String) {
        fragment.handleRefundAction(actionToPerform, null)
    }
}
