/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException when the result is another type.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import androidx.lifecycle.ViewModelStoreOwner

class WynnRequestCancelFeedbackBottomSheetSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
