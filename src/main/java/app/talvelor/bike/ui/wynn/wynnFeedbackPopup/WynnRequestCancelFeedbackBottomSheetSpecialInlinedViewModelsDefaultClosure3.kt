/*
 * Reads the view-model store from the lazily resolved owner, so the first call forces the owner
 * producer to run.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WynnRequestCancelFeedbackBottomSheetSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
