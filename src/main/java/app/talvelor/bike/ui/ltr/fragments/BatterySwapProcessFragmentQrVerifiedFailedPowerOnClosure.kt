/*
 * Moves the swap screen into a failed state that asks the rider to lock the bike. It shows a red
 * verification-failed title with the lock-bike message and speaks that message. It then turns the
 * action button into an enabled Close button, calls showProgress(0), and records
 * WHEEL_MOVING_SWAP_FAILED as the process type.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the verification-failed state asking the user to lock the bike.
 */
internal class BatterySwapProcessFragmentQrVerifiedFailedPowerOnClosure(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The third argument, R.color.red, gives the message its failure colour, unlike the
        // two-argument calls elsewhere.
        fragment.updateMessage(
            TranslationKey.VERIFICATION_FAILED_TITLE, TranslationKey.LOCK_BIKE_TO_PROCEED_MESSAGE,
            R.color.red)
        fragment.textToSpeechManager.speak(
            TranslationManager.instance.translate(
                TranslationKey.LOCK_BIKE_TO_PROCEED_MESSAGE, fragment.language))
        fragment.binding.actionButton.text = TranslationManager.instance.translate(TranslationKey.CLOSE_TITLE, fragment.language)
        // The tag holds the CLOSE_TITLE key rather than the translated text, matching how the
        // other closures tag the button.
        fragment.binding.actionButton.tag = TranslationKey.CLOSE_TITLE
        fragment.enableConnectButton(true)
        fragment.showProgress(0)
        // This closure and the wheel-moving one both set WHEEL_MOVING_SWAP_FAILED, so either
        // failure leaves the same process type.
        fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.WHEEL_MOVING_SWAP_FAILED)
    }
}
