/*
 * Wraps a ComponentActivity as a no-argument function that returns its default ViewModel factory.
 */
package app.talvelor.bike.logistics.ui.activites

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LogisticsHomeActivitySpecialInlinedViewModelsDefaultClosure(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    /**
     * The property is read on each call, not captured at construction.
     */
    override operator fun invoke() = thisViewModels.defaultViewModelProviderFactory
}
