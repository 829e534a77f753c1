/*
 * Supplies a ViewModelStore on demand by reading the lazy owner, which is created on first access,
 * and returning its store.
 */
package app.talvelor.bike.ui.nps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class NpsSubFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
