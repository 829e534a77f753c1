/*
 * Hides the action container and resets the connect button to the proceed label: it tags the
 * button with the translation key and sets its text translated for the fragment's current
 * language.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager

@Suppress("DEPRECATION")
class SwapStatusTextUpdate(private val fragment: SelfBatterySwapFragment) {
    fun invokeSuspend() {
        fragment.binding.actionContainer.visibility = View.GONE
        fragment.binding.btConnectBike.tag = TranslationKey.PROCEED_BUTTON_TEXT
        fragment.binding.btConnectBike.text =
            TranslationManager.translate(TranslationKey.PROCEED_BUTTON_TEXT, fragment.language)
    }
}
