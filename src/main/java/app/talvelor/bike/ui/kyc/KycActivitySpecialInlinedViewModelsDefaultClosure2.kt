/*
 * Returns the activity's ViewModelStore on each call, so ViewModels created through it are scoped
 * to this activity.
 */
package app.talvelor.bike.ui.kyc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class KycActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
