/*
 * Switches the connect button to the retry text. The key is first stored in the button's tag, and
 * then the key's translation for the fragment's current language is shown.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentVehicleInGoodRangeClosure1x1(
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val translationKey = TranslationKey.RETRY_BUTTON_TEXT
        // The tag keeps the key next to the translated text it produced.
        fragment.binding.btConnectBike.tag = translationKey
        fragment.binding.btConnectBike.text = TranslationManager.translate(translationKey, fragment.language)
    }
}
