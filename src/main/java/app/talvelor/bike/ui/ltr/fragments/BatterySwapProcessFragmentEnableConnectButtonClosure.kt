package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the connect button and its raised look together so a disabled button also appears flat.
 */
internal class BatterySwapProcessFragmentEnableConnectButtonClosure(
    private val fragment: BatterySwapProcessFragment,
    val isEnable: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.run {
            connectButton.isEnabled = isEnable
            if (isEnable) {
                // Elevation and translationZ are both set, giving a 4f raised shadow when enabled
                // and none when disabled.
                connectButton.elevation = 4f
                connectButton.translationZ = 4f
            } else {
                connectButton.elevation = 0f
                connectButton.translationZ = 0f
            }
        }
    }

}
