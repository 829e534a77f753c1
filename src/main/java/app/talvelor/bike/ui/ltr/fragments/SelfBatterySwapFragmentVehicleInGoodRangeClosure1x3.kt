/*
 * Switches the connect button to the open-seat title. The key is first stored in the button's tag,
 * and then the key's translation for the fragment's current language is shown.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

internal class SelfBatterySwapFragmentVehicleInGoodRangeClosure1x3(
    private val fragment: SelfBatterySwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val translationKey = TranslationKey.OPEN_SEAT_TITLE
        // The tag records which key the button's text came from.
        fragment.binding.btConnectBike.tag = translationKey
        fragment.binding.btConnectBike.text = TranslationManager.translate(translationKey, fragment.language)
    }
}
