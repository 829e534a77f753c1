/*
 * Returns the activity's ViewModelStore on each call, as a no-argument function for lazy view
 * model lookup.
 */
package app.talvelor.bike.ui.ltr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RentalLandingActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore

}
