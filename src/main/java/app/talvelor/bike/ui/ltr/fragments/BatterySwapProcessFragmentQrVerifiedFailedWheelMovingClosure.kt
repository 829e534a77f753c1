/*
 * Moves the swap screen into a failed state that asks the rider to press the brake. It shows the
 * message in red, speaks the brake prompt, turns the action button into an enabled Close button,
 * calls showProgress(0), and sets the process type to WHEEL_MOVING_SWAP_FAILED. Apart from the
 * message key, the steps match the lock-bike failure closure.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the verification-failed state asking the user to press the brake.
 */
internal class BatterySwapProcessFragmentQrVerifiedFailedWheelMovingClosure(
    private val fragment: BatterySwapProcessFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateMessage(
            TranslationKey.VERIFICATION_FAILED_TITLE, TranslationKey.PRESS_BRAKE_MESSAGE, R.color.red)
        // The spoken text is translated separately with fragment.language and is not taken from
        // the on-screen message.
        fragment.textToSpeechManager.speak(
            TranslationManager.instance.translate(TranslationKey.PRESS_BRAKE_MESSAGE, fragment.language))
        fragment.binding.actionButton.text = TranslationManager.instance.translate(TranslationKey.CLOSE_TITLE, fragment.language)
        fragment.binding.actionButton.tag = TranslationKey.CLOSE_TITLE
        fragment.enableConnectButton(true)
        fragment.showProgress(0)
        // The process type is set last, after the button and progress are updated, so later
        // replies see the failed state.
        fragment.viewModel.updateSwapProcessType(AppConstants.SwapProcessType.WHEEL_MOVING_SWAP_FAILED)
    }
}
