/*
 * Routes a click on the end-ride-not-allowed alert back into the fragment. The click type picks
 * the button, and for the submit button the action string picks a recovery path. Retry paths clear
 * the BLE session first, then retry a lock already running or launch a new BLE lock process on the
 * fragment's lifecycle scope. The navigate path clears the fragment's ride flags and reloads its
 * ride state, the chat and help paths open chat on the host activity, and the penalty path opens a
 * confirmation sheet that carries the event body. All state read or changed here lives on the
 * fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.EndRideNotAllowedAlertDialog
import kotlinx.coroutines.launch

/**
 * Reacts to the buttons of the "ride can not end" alert; the second value of the pair
 * is the server-provided action key of the submit button.
 */
internal class MapWithRideFragmentHandleRideCanNotEndResponseClosure1x1x1(
    private val fragment: MapWithRideFragment,
    private val eventBody: EventBody
) : Function1<Pair<EndRideNotAllowedAlertDialog.ClickType?, String?>, Unit> {
    /**
     * A null or unlisted click type falls into the empty else branch, and a submit click whose
     * action is null or matches no key does nothing.
     */
    override fun invoke(result: Pair<EndRideNotAllowedAlertDialog.ClickType?, String?>) {
        val clickType = result.first
        val action = result.second
        when (clickType) {
            EndRideNotAllowedAlertDialog.ClickType.SUBMIT_BUTTON -> when (action) {
                "move_closer" -> {
                    fragment.logEventName("OR-INFO_MOVE-CLOSER-TRY-AGAIN_CTA-BTN")
                    fragment.showMessage("Move closer to the bike, Try again")
                    // The session is cleared before either retry route below, so a retried lock or
                    // a new lock process begins with no session left over.
                    fragment.clearBleSession()
                    // A running BLE lock is retried; otherwise a new lock process is launched in
                    // lifecycleScope, so it is cancelled if the fragment's lifecycle is destroyed.
                    if (fragment.isBleLockInProgress) {
                        fragment.retryBleLock(true)
                    } else {
                        fragment.lifecycleScope.launch(
                            block = MapWithRideFragmentStartBLEProcessForLockClosure(
                                fragment,
                                true
                            )
                        )
                    }
                }
                "try_again_outsie_yz" -> {
                    // This branch runs the same steps as the "try_again_outside_yz" branch below.
                    fragment.logEventName("OR-INFO_RETRY_CTA-BTN")
                    fragment.showMessage("handleServerLock out of yz retry clicked 4736")
                    fragment.clearBleSession()
                    fragment.retryEndRideOutOfZone()
                }
                "navigate_outside_yz" -> {
                    fragment.logEventName("OR-INFO_NAVIGATE_CTA-BTN")
                    // The pause state is captured before the flags are cleared. A null
                    // openAndKeepResponse counts as not paused, because null == true is false. The
                    // unlock-event handler later reads this flag to restore an unpaused session.
                    fragment.wasPausedBeforeEnd =
                        fragment.openAndKeepResponse?.isUserInPauseState() == true
                    // All four ride flags are reset together, so no end, lock or unlock request
                    // stays pending once the ride state reloads.
                    fragment.isRideActive = false
                    fragment.isEndRideInProgress = false
                    fragment.isRideEndRequested = false
                    fragment.isPendingUnlockEvent = false
                    fragment.showProgress(false)
                    fragment.resetRideUi()
                    fragment.reloadRideState(true, true)
                }
                "try_again_outside_yz" -> {
                    fragment.logEventName("OR-INFO_RETRY_CTA-BTN")
                    fragment.showMessage("handleServerLock out of yz retry clicked 4736")
                    fragment.clearBleSession()
                    fragment.retryEndRideOutOfZone()
                }
                "chat_with_us" -> {
                    fragment.showMessage("Failed to End the ride, Chat with us")
                    fragment.logEventName("OR-INFO_FAILED-CHAT_CTA-BTN")
                    (fragment.requireActivity() as MapWithJourneyActivity).openChat()
                }
                "try_again" -> {
                    // Apart from the message and the logged event, this takes the same retry route
                    // as "move_closer".
                    fragment.showMessage("Failed to End the ride, Try again")
                    fragment.logEventName("OR-INFO_FAILED-TRY-AGAIN_CTA-BTN")
                    fragment.clearBleSession()
                    if (fragment.isBleLockInProgress) {
                        fragment.retryBleLock(true)
                    } else {
                        fragment.lifecycleScope.launch(
                            block = MapWithRideFragmentStartBLEProcessForLockClosure(
                                fragment,
                                true
                            )
                        )
                    }
                }
                "pay_penalty" -> {
                    fragment.logEventName("OR-INFO_PAY-PENALTY_CTA-BTN")
                    // The callback gets the eventBody this handler was built with, so confirming
                    // the sheet acts on that event.
                    val payDialog = GeneralBottomSheetDialog(
                        fragment.requireContext(),
                        BottomSheetType.PAY_AND_END_RIDE_CONFIRM.value,
                        MapWithRideFragmentConfirmPayAndEndTheRideConfirmPayAndEndDialogClosure(
                            fragment,
                            eventBody
                        )
                    )
                    payDialog.configure()
                    // The confirmation sheet is only shown when a penalty message is known.
                    fragment.penaltyMessage?.let { msg ->
                        payDialog.setMessage(msg)
                        // The sheet can be dismissed by back or by an outside touch, and then no
                        // confirmation callback is expected from it.
                        payDialog.allowCancelOnTouchOutside()
                        payDialog.allowCancel()
                        payDialog.show()
                    }
                }
            }
            EndRideNotAllowedAlertDialog.ClickType.CLOSE_BUTTON -> {
                // Closing only logs an event; no ride flag or BLE state is changed.
                fragment.logEventName("OR-INFO_CANCEL_CTA-BTN")
            }
            EndRideNotAllowedAlertDialog.ClickType.NEED_HELP_BUTTON -> {
                fragment.logEventName("OR-INFO_NEED-HELP_CTA-BTN")
                (fragment.requireActivity() as MapWithJourneyActivity).openChat()
            }
            else -> {}
        }
    }
}
