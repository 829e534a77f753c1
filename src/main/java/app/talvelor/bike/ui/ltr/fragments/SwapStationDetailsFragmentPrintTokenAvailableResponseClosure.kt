/*
 * Renders a token-availability response into the swap station fragment's views, running as a
 * coroutine block with the fragment as receiver. With the fragment attached and a response
 * present, an ENABLED state does one of three things: it requests a token at once in the booking
 * flow, styles the token button from server-sent text and colours, or hides the whole token
 * section. Any other state shows the station-state layout with its text and a matching Lottie
 * animation. Every run ends with an updateTokenPopup call whose show flag is false.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.EventConstantsNew
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse
import app.talvelor.bike.util.Util

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class SwapStationDetailsFragmentPrintTokenAvailableResponseClosure(
    private val fragment: SwapStationDetailsFragment,
    private val tokenAvailableResponse: TokenAvailableResponse?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The response passed in (a local, so it wins over the fragment's own property below).
        val tokenAvailableResponse = this.tokenAvailableResponse
        with(fragment) {
            // Views and the view model are touched only while the fragment is attached; when it is
            // detached or the response is null, only the final popup call runs.
            if (isAdded) {
                if (tokenAvailableResponse != null) {
                    Timber.d("State id: ${tokenAvailableResponse.state_id} State: ${tokenAvailableResponse.state_text}")

                    // Only the ENABLED state leads to token controls; every other state_id goes to
                    // the state-layout branch below.
                    if (tokenAvailableResponse.state_id == EventConstantsNew.YMaxStationState.ENABLED.state) {

                        run<Unit> {
                            // show_token_cta decides between offering a token (button or direct
                            // request) and hiding the token section entirely.
                            if (tokenAvailableResponse.show_token_cta) {

                                // In the booking flow the token is requested directly for the
                                // reserved bike's name, with no loading change, button styling or
                                // popup call here.
                                if (bookingFlow) {
                                    viewModel.requestToken(
                                        deviceName = leaseStatus?.reservationDetailsModel?.bikeName,
                                        isSharedReservation = false
                                    )
                                } else {
                                    setLoading(false)
                                    binding?.tvTokenCta?.isEnabled = tokenAvailableResponse.enable_button
                                    binding?.tvTokenCta?.isEnabled = true
                                    binding?.viewTokenNote?.visibility = View.GONE
                                    binding?.tvTokenCta?.apply {
                                        text = tokenAvailableResponse.button_text
                                        // Color.parseColor throws IllegalArgumentException for a
                                        // colour string it cannot parse, so button_text_colour and
                                        // button_colour must be in a form it accepts, such as
                                        // "#RRGGBB".
                                        setTextColor(Color.parseColor(tokenAvailableResponse.button_text_colour))
                                        backgroundTintList = ColorStateList.valueOf(
                                            Color.parseColor(tokenAvailableResponse.button_colour)
                                        )
                                    }

                                    // A missing mapElement or battery count counts as zero; for
                                    // example, enable_button false with ymax_battery_count 3
                                    // passes NOT_IN_MAX_STATION_RANGE, while a count of 0 or null
                                    // passes a null state.
                                    if (!tokenAvailableResponse.enable_button) {
                                        if ((mapElement?.ymax_battery_count ?: 0) > 0) {
                                            updateTokenPopup(
                                                mapElement,
                                                stationLocation,
                                                true,
                                                EventConstantsNew.TokenPopupState.NOT_IN_MAX_STATION_RANGE.state
                                            )
                                        } else {
                                            updateTokenPopup(mapElement, stationLocation, true, null)
                                        }
                                    } else {
                                        updateTokenPopup(
                                            mapElement, stationLocation,
                                            true,
                                            EventConstantsNew.TokenPopupState.NOT_IN_MAX_STATION_RANGE.state
                                        )
                                    }
                                }

                            } else {
                                // The shimmer placeholders are stopped and hidden together with
                                // the CTA, note and details, so no part of the token section stays
                                // on screen.
                                binding?.layoutTokenCta?.visibility = View.GONE
                                binding?.shimmerTokenCta?.stopShimmer()
                                binding?.shimmerStationDetails?.stopShimmer()
                                binding?.shimmerTokenCta?.visibility = View.GONE
                                binding?.shimmerStationDetails?.visibility = View.GONE
                                binding?.tvTokenCta?.visibility = View.GONE
                                binding?.viewTokenNote?.visibility = View.GONE
                                binding?.layoutTokenDetails?.visibility = View.GONE
                                // postValue delivers false to the LiveData's observers on the main
                                // thread, so views outside this fragment also learn the token CTA
                                // is hidden.
                                baseViewModel().tokenCtaVisible.postValue(false)
                                // The NOT_IN_MAX_STATION_RANGE state is passed only when
                                // ymax_is_active is 1 and at least one battery is counted; an
                                // inactive station or zero batteries passes null.
                                if (mapElement?.ymax_is_active == 1) {
                                    if ((mapElement?.ymax_battery_count ?: 0) > 0) {
                                        updateTokenPopup(
                                            mapElement,
                                            stationLocation,
                                            true,
                                            EventConstantsNew.TokenPopupState.NOT_IN_MAX_STATION_RANGE.state
                                        )
                                    } else {
                                        updateTokenPopup(mapElement, stationLocation, true, null)
                                    }
                                } else {
                                    updateTokenPopup(mapElement, stationLocation, true, null)
                                }
                            }
                        } ?: run {
                            // fallback for a missing result, the block above always yields Unit
                            baseViewModel().tokenCtaVisible.postValue(false)
                            updateTokenPopup(mapElement, stationLocation, true, null)
                        }
                    } else {
                        // A station that is not ENABLED stops loading, hides the token button and
                        // shows the state layout instead.
                        setLoading(false)
                        binding?.layoutStationState?.visibility = View.VISIBLE
                        val stateId = tokenAvailableResponse.state_id
                        val stateText = tokenAvailableResponse.state_text
                        binding?.tvTokenCta?.visibility = View.GONE
                        // A null state_text leaves whatever text the state view already shows;
                        // otherwise the text is parsed as HTML.
                        stateText?.let { binding?.tvStationState?.text = Util.fromHtml(it) }
                        // A state id outside these six still shows the layout and text but leaves
                        // the animation unchanged.
                        when (stateId as Int) {
                            EventConstantsNew.YMaxStationState.ENOUGH_BATTERY.state -> {
                                binding?.lottieStationState?.setAnimation(R.raw.ymax_enough_battery)
                            }

                            EventConstantsNew.YMaxStationState.BREAK_TIME.state -> {
                                binding?.lottieStationState?.setAnimation(R.raw.ymax_break_time)
                            }

                            EventConstantsNew.YMaxStationState.CLOSED.state -> {
                                binding?.lottieStationState?.setAnimation(R.raw.ymax_closed)
                            }

                            EventConstantsNew.YMaxStationState.FAR_AWAY.state -> {
                                binding?.lottieStationState?.setAnimation(R.raw.ymax_far_away)
                            }

                            EventConstantsNew.YMaxStationState.NO_BATTERIES.state -> {
                                binding?.lottieStationState?.setAnimation(R.raw.ymax_no_batteries)
                            }

                            EventConstantsNew.YMaxStationState.OVERUSE_DISTANCE.state -> {
                                binding?.lottieStationState?.setAnimation(R.raw.ymax_zero_km)
                            }
                        }

                    }
                }
            }

            // This runs on every invocation, after whichever branch was taken, including when the
            // fragment is detached or the response is null.
            updateTokenPopup(mapElement, stationLocation, false, null)
        }
    }
}
