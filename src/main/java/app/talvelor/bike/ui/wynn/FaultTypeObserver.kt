/*
 * Routes each fault type, paired with an optional message, to the sheet or popup it needs on the
 * activity, after first posting false to the view model's order-status loading flag. Message and
 * not-found faults share one GeneralBottomSheetDialog kept in activity.generalBottomSheet, and the
 * resolve, critical and reset-curable popups are also kept on the activity, built when their field
 * is null and shown again later. All other fault types first ask whichever home page or on-ride
 * fragment is attached to refetch its cards, then pick their popup. The observer keeps no state of
 * its own: every reuse check reads the activity's fields or its fragment manager.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.wynn.fragments.OnRideWynnFragment
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragment
import app.talvelor.bike.ui.wynn.popups.ResolveFaultsDetectsPopup
import app.talvelor.bike.ui.wynn.popups.WynnCriticalFaultAlertPopup
import app.talvelor.bike.ui.wynn.popups.WynnHazardPopup
import app.talvelor.bike.ui.wynn.popups.WynnResetCurableAlertPopup
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel

/**
 * Used as a plain function observer, so each emitted pair is handled by one invoke call.
 */
class FaultTypeObserver(private val activity: WynnBaseActivity) :
    (Pair<AppConstants.FAULT_TYPE, String?>) -> Unit {
    override fun invoke(pair: Pair<AppConstants.FAULT_TYPE, String?>) {
        (activity.getViewModel() as WynnViewModel).orderStatusLoading.postValue(false)
        when (pair.first) {
            AppConstants.FAULT_TYPE.NA -> {
                // A null message makes this branch do nothing beyond clearing the loading flag.
                pair.second?.let {
                    // One bottom sheet is kept on the activity and reused; later message faults
                    // only change its text and show it again. A not-found sheet is replaced.
                    if (activity.generalBottomSheet == null || activity.generalBottomSheet?.sheetType == BottomSheetType.NO_ZONE) {
                        activity.generalBottomSheet?.dismiss()
                        // The sheet type is chosen once, at creation: SWAP operating mode gives
                        // the seat-close animation type, and any other mode, or a null bleHelper
                        // or vehicleInfo, gives the header-only type.
                        activity.generalBottomSheet = GeneralBottomSheetDialog(
                            activity,
                            if (activity.bleHelper?.vehicleInfo?.vehicleOperatingMode == AppConstants.VehicleMode.SWAP) BottomSheetType.SEAT_CLOSE_ANIMATION_ALERT else BottomSheetType.YULU_ONLY_HEADER,
                            WynnBaseActivityShowVehicleNotNearPopupClosure(activity)
                        ).apply {
                            configure()
                            setMessage(it)
                            // Tapping outside the sheet cancels it.
                            allowCancelOnTouchOutside()
                            show()
                        }
                    } else {
                        // The kept sheet keeps the type and callback it was built with, so a sheet
                        // created in SWAP mode stays a seat-close sheet even if the mode later
                        // changes; only the text is replaced.
                        activity.generalBottomSheet?.apply {
                            setMessage(it)
                            show()
                        }
                    }
                }
            }
            AppConstants.FAULT_TYPE.NOT_FOUND -> {
                // A sheet kept from a message fault has another layout, so it is replaced.
                if (activity.generalBottomSheet?.sheetType != BottomSheetType.NO_ZONE) {
                    activity.generalBottomSheet?.dismiss()
                    activity.generalBottomSheet = GeneralBottomSheetDialog(
                        activity,
                        BottomSheetType.NO_ZONE,
                        WynnBaseActivityShowVehicleNotNearPopupClosure(activity)
                    ).apply {
                        configure()
                        setMessage("Oops! Unable to connect")
                        setSubHeadingText("You’re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available.")
                        setHeadingText("Got it")
                        allowCancelOnTouchOutside()
                        show()
                    }
                } else {
                    // A kept not-found sheet is shown again with the same fixed heading, message
                    // and sub-heading.
                    activity.generalBottomSheet?.apply {
                        setMessage("Oops! Unable to connect")
                        setSubHeadingText("You’re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available.")
                        setHeadingText("Got it")
                        show()
                    }
                }
            }
            AppConstants.FAULT_TYPE.RESOLVE_FAULT -> {
                // Built only once per activity field; later resolve faults show the same instance.
                if (activity.resolveFaultsPopup == null) {
                    activity.resolveFaultsPopup = ResolveFaultsDetectsPopup(
                        WynnBaseActivityShowResolveFaultsDetectPopupClosure(
                            activity
                        )
                    )
                }
                // showNow adds the popup at once under its class name as tag.
                activity.resolveFaultsPopup?.showNow(
                    activity.supportFragmentManager,
                    ResolveFaultsDetectsPopup::class.java.name
                )
            }
            else -> {

                (activity.supportFragmentManager.findFragmentByTag(
                    WynnHomePageFragment::class.java.name
                ) as WynnHomePageFragment?)?.apply {
                    fetchHomePageCards()
                }
                (activity.supportFragmentManager.findFragmentByTag(
                    OnRideWynnFragment::class.java.name
                ) as OnRideWynnFragment?)?.apply {
                    fetchHomePageCards()
                }
                // Second dispatch on the same type, run after the card refresh.
                when (pair.first) {
                    AppConstants.FAULT_TYPE.HAZARDOUS -> {
                        activity.showHazardousAlertPopup()
                    }
                    AppConstants.FAULT_TYPE.CRITICAL -> {
                        // A critical popup already in the fragment manager blocks a second one, so
                        // repeated critical faults do not stack.
                        if (activity.supportFragmentManager.findFragmentByTag(
                                WynnCriticalFaultAlertPopup::class.java.name
                            ) == null
                        ) {
                            // Both actions are set only when the popup is created, so a reused
                            // instance keeps its first callbacks.
                            if (activity.criticalFaultAlertPopup == null) {
                                activity.criticalFaultAlertPopup =
                                    WynnCriticalFaultAlertPopup()
                                activity.criticalFaultAlertPopup?.reportFaultAction =
                                    WynnBaseActivityShowCriticalFaultAlertPopupClosure(
                                        activity
                                    )
                                activity.criticalFaultAlertPopup?.retryFaultByResetAction =
                                    WynnBaseActivityShowCriticalFaultAlertPopupClosure2(
                                        activity
                                    )
                            }
                            activity.criticalFaultAlertPopup?.showNow(
                                activity.supportFragmentManager,
                                WynnCriticalFaultAlertPopup::class.java.name
                            )
                        }
                    }
                    AppConstants.FAULT_TYPE.RESET_CURABLE -> {
                        // Shown only when no hazard popup is present and the helper has a
                        // reset-curable fault pending; a null bleHelper counts as not pending.
                        if (activity.supportFragmentManager.findFragmentByTag(
                                WynnHazardPopup::class.java.name
                            ) == null &&
                            activity.bleHelper?.isResetCurablePending == true
                        ) {
                            // Clearing the flag before showing means a repeated reset-curable
                            // fault shows nothing until the flag is set true again.
                            activity.bleHelper?.isResetCurablePending = false
                            if (activity.resetCurableAlertPopup == null) {
                                // Runs only when the popup is first created, not on each later
                                // show of the kept instance.
                                activity.bleHelper?.onResetCurableFault()
                                activity.resetCurableAlertPopup =
                                    WynnResetCurableAlertPopup()
                                activity.resetCurableAlertPopup?.onReportFault =
                                    WynnBaseActivityShowTerminalResetAlertPopupClosure(
                                        activity
                                    )
                            }
                            activity.resetCurableAlertPopup?.showNow(
                                activity.supportFragmentManager,
                                WynnResetCurableAlertPopup::class.java.name
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
