/*
 * Collects the view model's process flow and turns each new swap step into screen changes on the
 * main thread. For every step it first calls playStep with the step mapped by toStep. A first when
 * then shows or hides the swap animation and picks its frame range. A second when sets the action
 * button text, icon and tag, the status text, the spoken prompt, the message, the progress and the
 * connect button state. Both when blocks read fragment.binding through !!, so the binding must be
 * set while values arrive, or a NullPointerException is thrown.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants.SwapProcessType
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, the same shape as a coroutine
 * builder's block, and holds the fragment whose views and view model it drives.
 */
class BatterySwapProcessFragmentOnViewCreatedClosure17(private val fragment: BatterySwapProcessFragment) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the collection runs. Each value is handled completely, including the
     * main-thread block, before collect takes the next one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Skip the state flow's current value and react only to new process steps
        fragment.viewModel.processFlow.drop(1).collect { type: SwapProcessType ->
            type.name

            // UI changes always on Main thread
            withContext(Dispatchers.Main) {
                // Runs before both when blocks and for every value, including steps that have no
                // branch below.
                fragment.playStep(fragment.toStep(type))
                // Animation pass: only SEAT_OPENED and NEW_BATT_VERIFIED fade the animation and
                // its overlay in. The listed start, completion and failure steps fade both out and
                // cancel playback. Any step not listed falls to else and leaves the animation as
                // it is.
                when (type) {
                    SwapProcessType.SWAP_START,
                    SwapProcessType.QR_CODE_VERIFIED -> {
                        fragment.fadeOut(fragment.binding!!.swapAnimation)
                        fragment.fadeOut(fragment.binding!!.swapAnimationOverlay)
                        fragment.binding!!.swapAnimation.cancelAnimation()
                    }
                    SwapProcessType.SEAT_OPENED -> {
                        fragment.fadeIn(fragment.binding!!.swapAnimation)
                        fragment.fadeIn(fragment.binding!!.swapAnimationOverlay)
                        // Plays only frames 0 to 103. NEW_BATT_VERIFIED later plays 104 to 181 of
                        // the same view, so the two steps show separate, non-overlapping parts of
                        // one animation.
                        fragment.binding!!.swapAnimation.setMinAndMaxFrame(0, 103)
                        fragment.binding!!.swapAnimation.playAnimation()
                    }
                    SwapProcessType.OLD_BATT_VERIFIED -> {
                        fragment.fadeOut(fragment.binding!!.swapAnimation)
                        fragment.fadeOut(fragment.binding!!.swapAnimationOverlay)
                        fragment.binding!!.swapAnimation.cancelAnimation()
                    }
                    SwapProcessType.NEW_BATT_VERIFIED -> {
                        fragment.fadeIn(fragment.binding!!.swapAnimation)
                        fragment.fadeIn(fragment.binding!!.swapAnimationOverlay)
                        fragment.binding!!.swapAnimation.setMinAndMaxFrame(104, 181)
                        fragment.binding!!.swapAnimation.playAnimation()
                    }
                    SwapProcessType.NEW_BATT_INSERTED,
                    SwapProcessType.SWAP_COMPLETED -> {
                        fragment.fadeOut(fragment.binding!!.swapAnimation)
                        fragment.fadeOut(fragment.binding!!.swapAnimationOverlay)
                        fragment.binding!!.swapAnimation.cancelAnimation()
                    }
                    SwapProcessType.QR_CODE_VERIFICATION_FAILED,
                    SwapProcessType.WHEEL_MOVING_SWAP_FAILED,
                    SwapProcessType.CANCEL_SWAP_REQUEST,
                    SwapProcessType.SWAP_STUCK,
                    SwapProcessType.TERMINAL_RESET -> {
                        fragment.fadeOut(fragment.binding!!.swapAnimation)
                        fragment.fadeOut(fragment.binding!!.swapAnimationOverlay)
                        fragment.binding!!.swapAnimation.cancelAnimation()
                    }

                    else -> {}
                }
                // Text pass: every branch here that sets the action button text also sets its tag
                // to the same TranslationKey, so the tag always names the key behind the shown
                // label. Steps without a branch, such as CANCEL_SWAP_REQUEST or
                // WHEEL_MOVING_SWAP_FAILED, get only the fade-out from the first pass.
                when (type) {
                    SwapProcessType.SWAP_START -> {
                        fragment.onSwapStart()
                    }

                    SwapProcessType.QR_CODE_VERIFIED -> {
                        // Hides the status text. SEAT_OPENED makes it visible again with the
                        // seat-open text.
                        fragment.binding!!.statusText.visibility = View.GONE
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.SEAT_OPEN_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.SEAT_OPEN_TITLE
                        // Puts the seat icon on the button's left side at its intrinsic size, with
                        // the top, right and bottom drawables empty. No later branch here changes
                        // the drawable, so the icon stays on the button.
                        fragment.binding!!.actionButton.setCompoundDrawablesWithIntrinsicBounds(
                            AppCompatResources.getDrawable(
                                fragment.requireActivity(),
                                R.drawable.ic_wynn_seat
                            ), null, null, null
                        )
                        fragment.textToSpeechManager!!.speak(
                            TranslationManager.translate(
                                TranslationKey.OPEN_SEAT_MESSAGE,
                                fragment.language
                            )
                        )
                        fragment.updateMessage(
                            TranslationKey.QR_SCAN_SUCCESS_TITLE,
                            TranslationKey.OPEN_SEAT_MESSAGE
                        )
                        fragment.showProgress(0)
                    }

                    SwapProcessType.SEAT_OPENED -> {
                        fragment.binding!!.scanHint.visibility = View.GONE
                        // Sent without the statusResponse and order_id check that guards the two
                        // battery-verified events below.
                        fragment.sendSwapEvent(SwapProcessType.SEAT_OPENED)
                        fragment.updateMessage(
                            TranslationKey.REMOVE_DISCHARGED_BATTERY_TITLE,
                            TranslationKey.REMOVE_DISCHARGED_BATTERY_MESSAGE
                        )
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.SCAN_DISCHARGED_BATTERY_TITLE
                        // SEAT_OPENED and NEW_BATT_VERIFIED are the only steps that call
                        // startLoop. Both pass -1 to showProgress and disable the connect button
                        // first. The steps that follow them, OLD_BATT_VERIFIED and
                        // NEW_BATT_INSERTED, pass 0 and enable the button again.
                        fragment.showProgress(-1)
                        fragment.enableConnectButton(false)
                        fragment.binding!!.statusText.text = TranslationManager.translate(
                            TranslationKey.SEAT_OPEN_TITLE,
                            fragment.language
                        )
                        fragment.binding!!.statusText.tag = TranslationKey.SEAT_OPEN_TITLE
                        fragment.binding!!.statusText.visibility = View.VISIBLE
                        fragment.startLoop()
                    }

                    SwapProcessType.OLD_BATT_VERIFIED -> {
                        fragment.showProgress(0)

                        // The event is sent only when a status response exists and carries an
                        // order id. If either is null, the UI still moves on to the
                        // charged-battery step.
                        if (fragment.viewModel!!.statusResponse != null &&
                            fragment.viewModel!!.statusResponse!!.order_id != null
                        ) {
                            fragment.sendSwapEvent(SwapProcessType.OLD_BATT_VERIFIED)
                        }

                        // Clears lastStatus before the charged-battery phase. No other step in
                        // this handler resets it.
                        fragment.lastStatus = null
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.SCAN_CHARGED_BATTERY_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.SCAN_CHARGED_BATTERY_TITLE
                        fragment.textToSpeechManager!!.speak(
                            TranslationManager.translate(
                                TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_MESSAGE,
                                fragment.language
                            )
                        )
                        fragment.enableConnectButton(true)
                        fragment.updateMessage(
                            TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_TITLE,
                            TranslationKey.COLLECT_SCAN_CHARGED_BATTERY_MESSAGE
                        )
                    }

                    SwapProcessType.NEW_BATT_VERIFIED -> {
                        // Uses the same guard as OLD_BATT_VERIFIED: with no order id no event is
                        // sent, but the close-seat UI still appears.
                        if (fragment.viewModel!!.statusResponse != null &&
                            fragment.viewModel!!.statusResponse!!.order_id != null
                        ) {
                            fragment.sendSwapEvent(SwapProcessType.NEW_BATT_VERIFIED)
                        }
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.CLOSE_SEAT_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.CLOSE_SEAT_TITLE
                        fragment.textToSpeechManager!!.speak(
                            TranslationManager.translate(
                                TranslationKey.CLOSE_SEAT_MESSAGE,
                                fragment.language
                            )
                        )
                        fragment.updateMessage(
                            TranslationKey.CLOSE_SEAT_TITLE,
                            TranslationKey.CLOSE_SEAT_MESSAGE
                        )
                        fragment.enableConnectButton(false)
                        fragment.showProgress(-1)
                        fragment.startLoop()
                    }

                    // Repeats the close-seat label, speech and message of NEW_BATT_VERIFIED, but
                    // passes 0 to showProgress, enables the connect button and starts no loop.
                    SwapProcessType.NEW_BATT_INSERTED -> {
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.CLOSE_SEAT_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.CLOSE_SEAT_TITLE
                        fragment.textToSpeechManager!!.speak(
                            TranslationManager.translate(
                                TranslationKey.CLOSE_SEAT_MESSAGE,
                                fragment.language
                            )
                        )
                        fragment.updateMessage(
                            TranslationKey.CLOSE_SEAT_TITLE,
                            TranslationKey.CLOSE_SEAT_MESSAGE
                        )
                        fragment.showProgress(0)
                        fragment.enableConnectButton(true)
                    }

                    SwapProcessType.SWAP_COMPLETED -> {
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.COMPLETE_SWAP_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.COMPLETE_SWAP_TITLE
                        fragment.textToSpeechManager!!.speak(
                            TranslationManager.translate(
                                TranslationKey.ENSURE_SEAT_CLOSED_MESSAGE,
                                fragment.language
                            )
                        )
                        fragment.updateMessage(
                            TranslationKey.IMPORTANT_TITLE,
                            TranslationKey.ENSURE_SEAT_CLOSED_MESSAGE
                        )
                        // Makes the success animation visible, loads it from raw resources and
                        // starts it. The swap animation was already faded out in the first pass.
                        fragment.binding!!.successAnimation.visibility = View.VISIBLE
                        fragment.binding!!.successAnimation.setAnimation(R.raw.successful_swap)
                        fragment.binding!!.successAnimation.playAnimation()
                        // Hides the status text, matching QR_CODE_VERIFIED, which also leaves it
                        // hidden.
                        fragment.binding!!.statusText.visibility = View.GONE
                    }

                    // Changes only the label and message. It speaks nothing, and the connect
                    // button and progress keep whatever state the previous step left.
                    SwapProcessType.TERMINAL_RESET -> {
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.FIX_ERROR_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.FIX_ERROR_TITLE
                        fragment.updateMessage(
                            TranslationKey.IMPORTANT_TITLE,
                            TranslationKey.CHECKING_DEVICE_STATUS_MESSAGE
                        )
                    }

                    SwapProcessType.SWAP_STUCK -> {
                        // The third argument, R.color.red, is passed only by the two failure
                        // branches, SWAP_STUCK and QR_CODE_VERIFICATION_FAILED.
                        fragment.updateMessage(
                            TranslationKey.SWAP_FAILED_TITLE,
                            TranslationKey.SWAP_FAILED_MESSAGE,
                            R.color.red
                        )
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.CLOSE_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.CLOSE_TITLE
                        // Both failure branches end with the button labelled by CLOSE_TITLE and
                        // the connect button enabled.
                        fragment.enableConnectButton(true)
                    }

                    SwapProcessType.QR_CODE_VERIFICATION_FAILED -> {
                        // The same errMsg key drives both the displayed message and the spoken
                        // text, so what is shown and what is heard always match.
                        val errTitle = TranslationKey.VERIFICATION_FAILED_TITLE
                        val errMsg = TranslationKey.BRING_BIKE_NEAR_YMAX_STATION_MESSAGE

                        fragment.updateMessage(errTitle, errMsg, R.color.red)
                        fragment.textToSpeechManager!!.speak(
                            TranslationManager.translate(errMsg, fragment.language)
                        )
                        fragment.binding!!.actionButton.setText(
                            TranslationManager.translate(
                                TranslationKey.CLOSE_TITLE,
                                fragment.language
                            )
                        )
                        fragment.binding!!.actionButton.tag = TranslationKey.CLOSE_TITLE
                        fragment.enableConnectButton(true)
                    }

                    else -> {}
                }
            }
        }
    }
}
