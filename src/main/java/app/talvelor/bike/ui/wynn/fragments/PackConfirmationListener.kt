/*
 * Reacts to the alert bottom sheet shown when a pack is confirmed. Only a cancel tap has an
 * effect: it dismisses the sheet and then launches the subscription-modify closure in the
 * fragment's lifecycle scope. Every other callback of the interface returns Unit and does nothing.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.lease.models.FreeSwapData
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import kotlinx.coroutines.launch

/**
 * Nudge & Alert Listener impl.
 */
class PackConfirmationListener(
    private val sheet: RentalAlertAndNudgeBottomSheet,
    private val fragment: WynnPlanSelectionFragment
) : RentalAlertAndNudgeListener {
    /**
     * The closure runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
     * destroyed before it finishes.
     */
    override fun onCancelClicked() {
        sheet.dismiss()
        fragment.lifecycleScope.launch(
            block = WynnPlanSelectionFragmentModifySubscriptionRequestClosure(fragment)
        )
    }

    /**
     * From here on every override is a no-op, so option loads, swap updates, nudge and alert
     * events and text setters from the sheet trigger nothing.
     */
    override fun onOptionsLoaded(
        swapList: ArrayList<*>,
        premiumEvSwapList: List<*>
    ) = Unit

    override fun onFreeSwapSelected(freeSwapData: FreeSwapData) = Unit

    override fun onSwapListUpdated(
        swapList: ArrayList<*>,
        premiumSwapsList: List<*>,
        freeSwapCount: Int
    ) = Unit

    override fun onNudgeClicked() = Unit

    override fun onRentalEnded() = Unit

    override fun onRetryClicked() = Unit

    override fun onMessageShown(message: String) = Unit

    override fun onAlertClosed() = Unit

    override fun onNudgeShown() = Unit

    override fun onNudgeDismissed() = Unit

    override fun onHelpClicked() = Unit

    override fun onConfirmClicked() = Unit

    override fun onActionRequested(actionUrl: String) = Unit

    override fun onAlertAcknowledged() = Unit

    override fun onLabelSet(labelText: String) = Unit

    override fun onAlertTitleSet(titleText: String) = Unit

    override fun onSubtitleSet(subtitleText: String) = Unit

    override fun onDescriptionSet(descriptionText: String) = Unit

    override fun onImageSet(imageUrl: String) = Unit

    override fun onButtonTextSet(buttonText: String) = Unit

    override fun onHintSet(hintText: String) = Unit

    override fun dismissDialog() = Unit

}
