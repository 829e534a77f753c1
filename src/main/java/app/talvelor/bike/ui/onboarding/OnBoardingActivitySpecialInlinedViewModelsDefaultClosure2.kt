/*
 * Returns the activity's viewModelStore on each call, reading it lazily rather than when this
 * object is built.
 */
package app.talvelor.bike.ui.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModel store. */
class OnBoardingActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
