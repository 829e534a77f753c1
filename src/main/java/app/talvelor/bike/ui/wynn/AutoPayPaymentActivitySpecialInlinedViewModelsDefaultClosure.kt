/*
 * Supplies the activity's default view model factory to a lazy view model lookup that needs a
 * factory producer.
 */
package app.talvelor.bike.ui.wynn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AutoPayPaymentActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
