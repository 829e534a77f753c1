/*
 * Acts on the pre-ride check result before the rider reaches the scanner. When
 * showReservationPopup is set, it builds a reservation alert bottom sheet from
 * reservationPopupData. That sheet's action button routes by redirectionTag to chat, lease status,
 * the scanner, or only a log event. Without the popup, it opens the scanner directly when
 * rideAllowed is true. Every scanner call here is gated on rideAllowed. An IOException thrown
 * inside the block is logged and only dismisses the progress indicator.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.journeyModel.PreRideCheckNewModel
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import timber.log.Timber
import java.io.IOException

class MapWithRideFragmentInitObserversClosure19(
    private val fragment: MapWithRideFragment
) : Function1<PreRideCheckNewModel, Unit> {

    override fun invoke(model: PreRideCheckNewModel) {
        try {
            if (model.showReservationPopup) {
                fragment.logEventName("SHOW-RESERVATION-POPUP")
                val dialog = GeneralBottomSheetDialog(
                    fragment.requireContext(),
                    BottomSheetType.RESERVATION_ALERT_DIALOG.type,
                    object : GeneralBottomSheetDialog.Listener {
                        override fun onDismissed() {}

                        // This runs when the sheet appears, so if rideAllowed is true the scanner
                        // opens as soon as the popup is shown, before any button is pressed.
                        override fun onShown(dialog: GeneralBottomSheetDialog) {
                            if (model.rideAllowed) {
                                fragment.logEventName("SHOW-RESERVATION-POPUP-GOTO-SCANNER")
                                fragment.openScanner(false)
                            } else {
                                fragment.logEventName("SHOW-RESERVATION-POPUP-RIDE-NOT-ALLOWED")
                            }
                        }

                        override fun onCancelled() {}

                        override fun onActionClicked(
                            dialog: GeneralBottomSheetDialog,
                            type: BottomSheetType
                        ) {
                            // The tag picks the action. "chat" and "ltr" act through
                            // MapWithJourneyActivity, "scanner" repeats the rideAllowed check, and
                            // any other tag only logs an event.
                            when (model.reservationPopupData.redirectionTag) {
                                "chat" -> {
                                    fragment.logEventName("SHOW-RESERVATION-POPUP-GOTO-CHAT")
                                    // The type check makes this a no-op when the fragment is
                                    // hosted by another activity.
                                    if (fragment.activity is MapWithJourneyActivity) {
                                        (fragment.activity as MapWithJourneyActivity).openChat()
                                    }
                                }

                                "ltr" -> {
                                    fragment.logEventName("SHOW-RESERVATION-POPUP-GOTO-LTR")
                                    // When the activity is null, the safe call skips
                                    // fetchLeaseStatus.
                                    val mapActivity = fragment.activity as MapWithJourneyActivity?
                                    mapActivity?.fetchLeaseStatus(
                                        0,
                                        false
                                    )
                                }

                                "scanner" ->
                                    if (model.rideAllowed) {
                                        fragment.logEventName("SHOW-RESERVATION-POPUP-GOTO-SCANNER")
                                        fragment.openScanner(false)
                                    } else {
                                        fragment.logEventName("SHOW-RESERVATION-POPUP-RIDE-NOT-ALLOWED")
                                    }

                                else -> fragment.logEventName("SHOW-RESERVATION-POPUP-CHECK-PRIVE-LTR")
                            }
                        }

                        override fun onSecondaryClicked() {}
                        override fun onTertiaryClicked() {}
                        override fun onExtraAction() {}
                    })
                // configure() runs before the text and button setters, and show() comes last,
                // after all content is set.
                dialog.configure()
                dialog.setMessage(model.reservationPopupData.title)
                dialog.setSubHeadingText(model.reservationPopupData.subtitle)
                // The two flags decide which alert buttons are visible, and the next call labels
                // them with the CTA strings.
                dialog.setReservationAlertVisibility(
                    model.reservationPopupData.showButtonOne,
                    model.reservationPopupData.showButtonTwo
                )
                dialog.setReservationAlertText(
                    model.reservationPopupData.buttonOneCta,
                    model.reservationPopupData.buttonTwoCta
                )
                dialog.allowCancelOnTouchOutside()
                dialog.show()
            } else {
                // Without a popup, a disallowed ride does nothing at all: no scanner and no log
                // event.
                if (model.rideAllowed) {
                    fragment.openScanner(false)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught, and the progress indicator is dismissed here but not on
            // the normal paths.
            Timber.d(e)
            fragment.dismissProgress()
        }
    }
}
