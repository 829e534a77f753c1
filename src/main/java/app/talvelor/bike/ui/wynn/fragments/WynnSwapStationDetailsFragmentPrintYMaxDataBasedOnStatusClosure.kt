/*
 * Applies a token-status response to the swap-station details fragment, writing into the
 * fragment's fields, view binding and timers. A null response only stops polling. Otherwise the
 * response is stored on the fragment and the loading UI is cleared. It then branches on
 * token_created and token_status_id. Status 2 renders either a checked-in view or an expiry
 * countdown view. Statuses 3 to 5 stop polling and navigate away, and a token that was not created
 * shows the create view. Last, for responses not flagged is_through_poll, the fragment's polling
 * timer is restarted or stopped according to polling_info.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.util.KotlinUtility

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the response to apply and the fragment it mutates. Because it changes views, invoke has to
 * run on the main thread.
 */
internal class WynnSwapStationDetailsFragmentPrintYMaxDataBasedOnStatusClosure(
    val response: TokenStatusResponse?,
    val fragment: WynnSwapStationDetailsFragment
) : suspend (CoroutineScope) -> Unit {


    /**
     * The scope argument is never read, and all effects go through the captured fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        response?.let { status ->
            fragment.tokenStatus = status
            fragment.tokenId = status.token_id

            // tokenIdValue is overwritten only for a non-zero id. A response with token_id 0 sets
            // tokenId to 0 but leaves the previous tokenIdValue in place.
            if (fragment.tokenId != 0L) {
                fragment.tokenIdValue = fragment.tokenStatus?.token_id
            }

            // Loading is cleared before branching, so every non-null response hides the spinner
            // and resets progress to 0, whichever branch follows.
            fragment.showLoading(false)
            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.progressIndicator.progress = 0

            // When token_created is false, the status id is ignored and showCreateTokenView
            // receives is_through_poll.
            if (status.token_created) {
                fragment.binding.tokenCardView.visibility = View.GONE
                when (status.token_status_id) {
                    1 -> {
                    }

                    // Status 2 fills the shared token fields first. Then the checked-in branch or
                    // the expiry branch decides which layouts and texts win; ymaxNameText, for
                    // example, is overwritten in both branches.
                    2 -> {
                        fragment.binding.tokenCardView.visibility = View.GONE
                        fragment.binding.tokenNumberText.text = status.token_number
                        fragment.binding.tokenTitleText.text = status.token_title
                        fragment.binding.ymaxNameText.text = status.ymax_name
                        fragment.binding.cancelButton.text = status.cancel_text
                        fragment.binding.cancelButton.visibility = View.VISIBLE

                        // Checking in cancels any running expiry countdown, so it cannot keep
                        // writing to the timer views.
                        if (status.checked_in_status) {
                            fragment.expiryTimer?.cancel()
                            fragment.binding.cancelButton.visibility = View.VISIBLE
                            fragment.binding.waitTimeLayout.visibility = View.GONE
                            fragment.binding.checkedInText.text = status.checked_in_text
                            fragment.binding.checkedInSubtext.text = status.checked_in_subtext
                            fragment.binding.ymaxNameText.text = status.token_wait_time_title
                            // A wait_pos of exactly 1 shows the position layout and starts
                            // check-in polling, unless KotlinUtility.isRefreshing is true. Any
                            // other value, such as 2 or 0, shows the timer layout.
                            if (status.wait_pos == 1) {
                                fragment.binding.positionLayout.visibility = View.VISIBLE
                                fragment.binding.timerLayout.visibility = View.GONE
                                fragment.binding.positionLabel.text = "Position in line"
                                fragment.binding.statusIcon.setImageResource(R.drawable.ic_check_in_done)
                                if (!KotlinUtility.isRefreshing) {
                                    fragment.startCheckInPolling()
                                }
                            } else {
                                fragment.binding.positionLayout.visibility = View.GONE
                                fragment.binding.statusIcon.setImageResource(R.drawable.ic_inline_timer)
                                fragment.binding.timerLayout.visibility = View.VISIBLE
                                fragment.binding.positionLabel.text = "Position"
                            }
                            fragment.binding.waitTimeText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.brownish_grey
                                )
                            )
                            // A null wait time is shown as "0 min".
                            fragment.binding.waitTimeText.text = status.token_wait_time ?: "0 min"
                            fragment.binding.waitPosDescText.text = status.wait_pos_desc
                            fragment.binding.checkedInLayout.visibility = View.VISIBLE
                            fragment.binding.ctaButton.visibility = View.VISIBLE
                            fragment.binding.ctaButton.text = fragment.getString(R.string.open_seat)

                        } else {

                            fragment.binding.waitTimeText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.color_1d1d1d
                                )
                            )
                            val tokenExpiryTime = status.token_expiry_time
                            // A null or empty expiry time skips this block entirely. Any running
                            // expiry timer then keeps going and waitTimeText keeps its last text.
                            if (!tokenExpiryTime.isNullOrEmpty()) {
                                fragment.expiryTimer?.cancel()
                                // toLong throws NumberFormatException for non-numeric text such as
                                // "5m". The value "0" shows "00:00" and starts no timer.
                                val timeInSec = tokenExpiryTime.toLong()
                                if (timeInSec != 0L) {
                                    // The old timer was cancelled just above, so only this newly
                                    // created countdown stays active.
                                    fragment.expiryTimer =
                                        WynnSwapStationDetailsFragmentStartTokenExpiryTimerClosure1x1(fragment, timeInSec)
                                    fragment.expiryTimer?.start()
                                } else {
                                    fragment.binding.waitTimeText.text = "00:00"
                                }
                            }
                            fragment.binding.timerLayout.visibility = View.VISIBLE
                            fragment.binding.checkedInLayout.visibility = View.GONE
                            fragment.binding.ymaxNameText.text = status.token_expiry_title
                            fragment.binding.waitTimeLayout.visibility = View.GONE
                            fragment.binding.ctaButton.visibility = View.VISIBLE
                            // When enable_cta is false, the button is disabled and ctaDisabledText
                            // becomes visible below.
                            fragment.binding.ctaButton.isEnabled = status.enable_cta
                            fragment.binding.ctaButton.setText(status.cta_text)
                            // The colours are applied only when non-empty. Color.parseColor throws
                            // IllegalArgumentException for strings it cannot parse, so the values
                            // must look like "#RRGGBB", "#AARRGGBB" or a known colour name.
                            if (!status.cta_text_colour.isNullOrEmpty()) {
                                fragment.binding.ctaButton.setTextColor(
                                    Color.parseColor(
                                        status.cta_text_colour
                                    )
                                )
                            }
                            if (!status.cta_color.isNullOrEmpty()) {
                                fragment.binding.ctaButton.backgroundTintList =
                                    ColorStateList.valueOf(
                                        Color.parseColor(
                                            status.cta_color
                                        )
                                    )
                            }
                            fragment.binding.ctaDisabledText.visibility = if (status.enable_cta) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        }

                        // The details layout is shown after both the checked-in branch and the
                        // expiry branch.
                        fragment.binding.tokenDetailsLayout.visibility = View.VISIBLE
                    }

                    // Statuses 3, 4 and 5 each stop polling and then navigate with the fragment's
                    // pendingAction and true.
                    3 -> {
                        fragment.stopPolling()
                        fragment.navigateToToken(fragment.pendingAction, true)
                    }

                    4 -> {
                        fragment.stopPolling()
                        fragment.navigateToToken(fragment.pendingAction, true)
                    }

                    5 -> {
                        fragment.stopPolling()
                        fragment.navigateToToken(fragment.pendingAction, true)
                    }
                }
            } else {
                fragment.showCreateTokenView(status.is_through_poll)
            }

            // tokenStatus was set to this response above, so this tests the response's own
            // is_through_poll flag. A response that arrived through polling leaves pollingTimer
            // untouched.
            if (fragment.tokenStatus != null && !fragment.tokenStatus!!.is_through_poll) {
                fragment.pollingTimer.cancel()

                // Missing polling_info or polling_enabled false calls stopPolling. Enabled polling
                // cancels and starts the timer again, so the countdown restarts from its
                // beginning.
                status.polling_info?.let { pollingInfo ->
                    // Read but not used further
                    val pollingInterval = fragment.tokenStatus?.polling_info?.polling_time_interval
                    val pollingEndTime = fragment.tokenStatus?.polling_info?.polling_end_time

                    if (pollingInfo.polling_enabled) {
                        fragment.pollingTimer.cancel()
                        fragment.pollingTimer.start()
                    } else {
                        fragment.stopPolling()
                    }
                } ?: run {
                    fragment.stopPolling()
                }
            }
        } ?: run {
            // A null response leaves every view as it was, including the loading state, and only
            // stops polling.
            fragment.stopPolling()
        }
    }

}
