/*
 * Applies each token status response to a swap station screen and then decides whether to restart
 * polling. It does work only when the fragment's view lifecycle is RESUMED, and the update runs in
 * a coroutine on the main dispatcher in the fragment's lifecycleScope. A null response resets the
 * token UI, and a response for a token that is not yet created makes the fragment fetch the status
 * again. For a created token, status 2 fills the token section in one of two layouts (checked in
 * or not) and sends an analytics event, while statuses 3, 4 and 5 reset the UI and reopen the
 * station popup. State is shared through fragment fields such as tokenStatus, tokenId, expiryTimer
 * and pollingTimer.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.EventConstantsNew
import app.talvelor.bike.models.yMaxToken.PollingInfo
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements Function1 so an instance can be passed where a (TokenStatusResponse?) -> Unit
 * function is expected; it keeps no state of its own and writes only to the fragment it wraps.
 */
internal class SwapStationDetailsFragmentInitObserverClosure2(private val fragment: SwapStationDetailsFragment) : Function1<TokenStatusResponse?, Unit> {
    override fun invoke(response: TokenStatusResponse?) {
        // The lifecycle state is checked once, at invoke time; the launched block does not check
        // it again before touching the binding.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (response != null) {
                    // The response is stored before branching because the analytics block and the
                    // polling check below read fragment.tokenStatus rather than the response
                    // parameter.
                    fragment.tokenStatus = response
                    fragment.tokenId = response.token_id
                    fragment.setLoading(false)
                    // The loader is hidden and the progress reset for every non-null response,
                    // whichever branch follows.
                    fragment.binding?.loader?.visibility = View.GONE
                    fragment.binding?.progressBar?.progress = 0
                    if (!response.token_created) {
                        // The polling block at the end still runs for this case, so a response
                        // that did not come from a poll can also reschedule the polling timer.
                        fragment.fetchTokenStatus(response.is_through_poll)
                    } else {
                        // The section is hidden for every created-token status; status 2 shows it
                        // while filling in its views.
                        fragment.binding?.tokenSection?.visibility = View.GONE
                        // Ids other than 2 through 5 match no branch, so the only UI change is the
                        // hidden section, and the polling block still runs.
                        when (response.token_status_id) {
                            2 -> {
                                fragment.binding?.tokenSection?.visibility = View.VISIBLE
                                fragment.binding?.tokenNumberText?.text = response.token_number
                                fragment.binding?.tokenTitleText?.text = response.token_title
                                fragment.binding?.cancelText?.text = response.cancel_text
                                fragment.binding?.expiryTitleText?.text =
                                    response.token_expiry_title
                                fragment.binding?.cancelText?.visibility = View.VISIBLE
                                // checked_in_status picks the layout: a wait time and queue
                                // position when checked in, otherwise an expiry countdown with a
                                // configurable CTA button.
                                if (response.checked_in_status) {
                                    // The countdown is stopped once checked in, and the title set
                                    // just below replaces the expiry title assigned above.
                                    fragment.expiryTimer?.cancel()
                                    fragment.binding?.expiryTitleText?.text =
                                        response.token_wait_time_title
                                    // Only a wait_pos of exactly 1 shows the position group; 0, 2
                                    // or any other value shows the wait group instead.
                                    if (response.wait_pos == 1) {
                                        fragment.binding?.positionGroup?.visibility = View.VISIBLE
                                        fragment.binding?.waitGroup?.visibility = View.GONE
                                        fragment.binding?.positionLabel?.text = "Position in line"
                                        fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_check_in_done)
                                        // onFrontOfQueue is skipped while
                                        // KotlinUtility.isRefreshing is true, so a refresh cycle
                                        // does not trigger it.
                                        if (!KotlinUtility.isRefreshing) {
                                            fragment.onFrontOfQueue()
                                        }
                                    } else {
                                        fragment.binding?.positionGroup?.visibility = View.GONE
                                        fragment.binding?.statusIcon?.setImageResource(R.drawable.ic_inline_timer)
                                        fragment.binding?.waitGroup?.visibility = View.VISIBLE
                                        fragment.binding?.positionLabel?.text = "Position"
                                    }
                                    fragment.binding?.waitTimeText?.setTextColor(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.brownish_grey
                                        )
                                    )
                                    // A null wait time shows "0 min", but an empty string is shown
                                    // as it is.
                                    fragment.binding?.waitTimeText?.text =
                                        response.token_wait_time ?: "0 min"
                                    fragment.binding?.waitPosDescText?.text =
                                        response.wait_pos_desc
                                    fragment.binding?.waitDetailGroup?.visibility = View.VISIBLE
                                    fragment.binding?.ctaButton?.visibility = View.GONE
                                    fragment.binding?.ctaHint?.visibility = View.GONE
                                    fragment.binding?.posMsgText?.text =
                                        response.pos_based_msg
                                    fragment.binding?.subtextText?.text =
                                        response.checked_in_subtext
                                    fragment.binding?.batterySwapGroup?.visibility = View.VISIBLE

                                    // DIY mode overrides the defaults set just above: the CTA
                                    // becomes visible as "Scan QR" and the wait detail group is
                                    // hidden. The IO coroutine is launched only when the lease has
                                    // a non-null bike name.
                                    if (response.diy_mode_battery_swap) {
                                        fragment.leaseStatus?.reservationDetailsModel?.bikeName
                                            ?.let { bikeName ->
                                                fragment.lifecycleScope.launch(
                                                    Dispatchers.IO,
                                                    block = SwapStationDetailsFragmentPrintActiveTokenInfoClosure1x1(
                                                        fragment,
                                                        bikeName
                                                    )
                                                )
                                            }

                                        fragment.binding?.ctaButton?.visibility = View.VISIBLE
                                        fragment.binding?.waitDetailGroup?.visibility = View.GONE
                                        fragment.binding?.ctaButton?.text = "Scan QR"
                                    } else {
                                        // Outside DIY mode the button text is set, but the button
                                        // stays GONE from the assignment above.
                                        fragment.binding?.ctaButton?.text =
                                            fragment.getString(R.string.request_token)
                                    }
                                } else {
                                    fragment.binding?.waitTimeText?.setTextColor(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.color_1d1d1d
                                        )
                                    )
                                    // A null or empty expiry leaves any running timer and the
                                    // current text untouched. "0" cancels the timer and shows
                                    // "00:00". A value such as "90000" cancels the old timer and
                                    // starts a new one built with 90000.
                                    val expiry = response.token_expiry_time
                                    if (!expiry.isNullOrEmpty()) {
                                        fragment.expiryTimer?.cancel()
                                        if (expiry.toLong() != 0L) {
                                            // The previous timer is cancelled before its reference
                                            // is replaced, so the old countdown does not keep
                                            // updating the view alongside the new one.
                                            fragment.expiryTimer =
                                                SwapStationDetailsFragmentStartTokenExpiryTimerClosure1x1(
                                                    fragment,
                                                    expiry.toLong()
                                                )
                                            fragment.expiryTimer?.start()
                                        } else fragment.binding?.waitTimeText?.text = "00:00"
                                    }
                                    fragment.binding?.waitGroup?.visibility = View.VISIBLE
                                    fragment.binding?.batterySwapGroup?.visibility = View.GONE
                                    fragment.binding?.expiryTitleText?.text =
                                        response.token_expiry_title
                                    fragment.binding?.waitDetailGroup?.visibility = View.GONE
                                    fragment.binding?.ctaButton?.visibility = View.VISIBLE
                                    fragment.binding?.ctaButton?.isEnabled =
                                        response.enable_cta
                                    fragment.binding?.ctaButton?.text = response.cta_text
                                    // Text colour is applied only for a non-empty value; null or
                                    // empty keeps whatever colour the button already had.
                                    response.cta_text_colour?.let {
                                        if (it.isNotEmpty()) {
                                            fragment.binding?.ctaButton?.setTextColor(
                                                Color.parseColor(
                                                    response.cta_text_colour
                                                )
                                            )
                                        }
                                    }
                                    // The background tint follows the same rule: a null or empty
                                    // cta_color leaves the current tint in place.
                                    response.cta_color?.let {
                                        if (it.isNotEmpty()) {
                                            fragment.binding?.ctaButton?.backgroundTintList =
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        response.cta_color
                                                    )
                                                )
                                        }
                                    }
                                    // The hint is shown exactly when the CTA is disabled.
                                    fragment.binding?.ctaHint?.visibility =
                                        if (response.enable_cta) View.GONE else View.VISIBLE
                                }
                                fragment.binding?.footer?.visibility = View.VISIBLE
                                // Exceptions raised while building or sending the event are caught
                                // here, so they do not stop the polling logic that follows.
                                try {
                                    val station = fragment.station
                                    val eventNew = fragment.eventBody
                                    // When station is null, no fields are set and eventBody is
                                    // sent with whatever values it already holds.
                                    if (station != null) {
                                        eventNew.setUser_id(
                                            LocalStorage.getInstance(
                                                fragment.requireContext()
                                            ).user.id)
                                        eventNew.setStation_id(
                                            station.id?.toString()
                                        )
                                        eventNew.setBattery_left(
                                            station.ymax_battery_count
                                        )
                                        eventNew.setDistance(station.distance)
                                        eventNew.setActive(
                                            station.ymax_is_active
                                        )
                                        eventNew.setSwap_identifier(fragment.swapId)
                                        eventNew.setMaxStationId(
                                            station.id.toString()
                                        )
                                        eventNew.setFree_swap_available(
                                            fragment.nudge?.free_swap_available ?:false
                                        )
                                        // This is the same response stored at the start of the
                                        // block, so the popup state reflects this response.
                                        val tokenStatus = fragment.tokenStatus

                                        // A checked-in token always reports ACTIVE_TOKEN.
                                        // Otherwise the state is set only for ACTIVE (and then
                                        // only if tokenAvailable.enable_button is true) or
                                        // WAITLIST; any other id leaves it as it was on eventBody.
                                        if (tokenStatus?.checked_in_status == true) {
                                            eventNew.setTokenPopupState(
                                                EventConstantsNew.TokenPopupState.ACTIVE_TOKEN.state
                                            )
                                        } else {
                                            when (tokenStatus?.token_status_id) {
                                                AppConstants.TokenStatus.ACTIVE.status -> {
                                                    if (fragment.tokenAvailable?.enable_button ?: false) {
                                                        eventNew.setTokenPopupState(EventConstantsNew.TokenPopupState.CHECK_IN.state)
                                                    }
                                                }

                                                AppConstants.TokenStatus.WAITLIST.status -> {
                                                    eventNew.setTokenPopupState(
                                                        EventConstantsNew.TokenPopupState.WAIT_LIST_TOKEN.state
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    fragment.callback?.onEventTriggered(
                                        "RENTALS_MAX-STN-POPUP", eventNew
                                    )
                                } catch (e: Exception) {
                                }
                            }

                            // These statuses clear the token UI and reopen the station popup for
                            // the same station and swap id, passing true and null.
                            3, 4, 5 -> {
                               fragment.resetTokenUi()
                                fragment.showStationPopup(fragment.station,fragment.swapId, true, null)
                            }
                        }
                    }
                    // Polling is only (re)scheduled for responses that did not come from the poll itself
                    if (fragment.tokenStatus.let { it != null && !it.is_through_poll }) {
                        fragment.pollingTimer.cancel()
                        // polling_info is read from the response itself, which at this point is
                        // also fragment.tokenStatus.
                        val pollingInfo: PollingInfo? = response.polling_info
                        if (pollingInfo != null) {
                            fragment.tokenStatus?.polling_info?.polling_time_interval
                            fragment.tokenStatus?.polling_info?.polling_end_time
                            // Only enabled polling restarts the timer. Disabled or missing polling
                            // info resets the UI and leaves the timer cancelled by the call above.
                            if (pollingInfo.polling_enabled) {
                                fragment.pollingTimer.cancel()
                                fragment.pollingTimer.start()
                            } else {
                                fragment.resetTokenUi()
                            }
                        }
                        if (pollingInfo == null) {
                            fragment.resetTokenUi()
                        }
                    }
                } else {
                    // A null response resets the UI without touching tokenStatus, the expiry timer
                    // or the polling timer.
                    fragment.resetTokenUi()
                }
            }
        }
    }
}
