/*
 * Shows the sheet's loader dialog while loading is true and dismisses it when loading is false.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

class WynnRequestCancelFeedbackBottomSheetInitObserverClosure4(val sheet: WynnRequestCancelFeedbackBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) sheet.loaderDialog!!.showLoader() else sheet.loaderDialog!!.dismissLoader()
    }

}
