/*
 * Supplies the activity's view model store, so view models kept there live as long as the
 * activity's store.
 */
package app.talvelor.bike.ui.wynn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AutoPayPaymentActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
