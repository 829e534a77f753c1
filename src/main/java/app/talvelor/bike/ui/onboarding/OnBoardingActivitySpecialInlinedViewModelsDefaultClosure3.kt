/*
 * Resolves ViewModel creation extras lazily. A given producer always wins, and the activity's
 * default extras are used only when no producer was passed.
 */
package app.talvelor.bike.ui.onboarding

import androidx.activity.ComponentActivity

/** Supplies the creation extras, falling back to the activity's defaults. */
class OnBoardingActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
