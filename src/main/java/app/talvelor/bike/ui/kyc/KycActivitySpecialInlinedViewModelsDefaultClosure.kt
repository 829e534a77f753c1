/*
 * Returns the activity's default ViewModelProvider.Factory on each call, so a lazy ViewModel
 * lookup reads it only when needed.
 */
package app.talvelor.bike.ui.kyc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class KycActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
