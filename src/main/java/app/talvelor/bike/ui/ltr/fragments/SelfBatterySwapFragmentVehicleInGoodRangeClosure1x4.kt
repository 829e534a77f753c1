/*
 * Sets the connect button to the retry text, by the same tag-then-translate steps that the
 * open-seat title block follows.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentVehicleInGoodRangeClosure1x4(
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val translationKey = TranslationKey.RETRY_BUTTON_TEXT
        // The key goes into the tag before the text is set, so both describe the same label.
        fragment.binding.btConnectBike.tag = translationKey
        fragment.binding.btConnectBike.text = TranslationManager.translate(translationKey, fragment.language)
    }
}
