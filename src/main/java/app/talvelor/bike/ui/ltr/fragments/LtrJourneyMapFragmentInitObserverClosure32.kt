/*
 * Applies an observed nudge-and-info model to the journey map screen. It stores the model on the
 * fragment and then, in order, shows a one-time intro bottom sheet counted in local preferences,
 * fills the vehicle-swap and penalty-refund nudges in a main-dispatcher coroutine, and handles the
 * in-app notification, battery-swap and token state. It then sizes and styles the earnings banner
 * and finally expands the bottom sheet after a 600 ms delay. Several steps read the stored
 * fragment.nudgeInfo rather than the parameter, so both must match.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.ui.ltr.popups.EarnWithYuluBottomSheetDialog
import app.talvelor.bike.util.GradientBackgroundUtil
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LtrJourneyMapFragmentInitObserverClosure32(private val fragment: LtrJourneyMapFragment) : (LtrNudgeAndInfoModel?) -> Unit {
    override fun invoke(it: LtrNudgeAndInfoModel?) {
        fragment.nudgeInfo = it
        // popupApiFlag only changes while it is true; once the model sets it to false or null,
        // this line never sets it back.
        if (fragment.popupApiFlag == true) fragment.popupApiFlag = it?.popup_api
        val nudgeData = fragment.nudgeInfo
        if (nudgeData?.showIntroPopup == true) {
            nudgeData.introPopupData?.let { introPopupData ->
                fragment.shownCount = LocalStorage.getInstance(fragment.requireContext()).preferences.getInt("BOTTOM_SHEET_SHOWN_COUNT", 0)
                // The counter defaults to 0 when the key is absent, so the sheet shows only on the
                // first qualifying emission; it is saved as 1 before showing, so later emissions
                // skip it.
                if (fragment.shownCount < 1) {
                    fragment.shownCount += 1
                    val editor = LocalStorage.getInstance(fragment.requireContext()).preferences.edit()
                    editor.putInt("BOTTOM_SHEET_SHOWN_COUNT", fragment.shownCount)
                    editor.apply()

                    val bottomSheet = EarnWithYuluBottomSheetDialog()
                    bottomSheet.arguments = Bundle().apply {
                        putParcelable("introPopupData", introPopupData)
                    }
                    // Back press and outside touches cannot dismiss this sheet.
                    bottomSheet.isCancelable = false
                    bottomSheet.show(fragment.childFragmentManager, EarnWithYuluBottomSheetDialog::class.java.name)
                }
            }
        }
        // Dragging is turned off before the async work; the delayed expand at the end turns it off
        // again.
        fragment.bottomSheetBehavior?.isDraggable = false
        // Dispatchers.Main dispatches this block, so its view updates may run after the
        // synchronous steps below.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.nudgeInfo?.vehicle_swap_nudge?.let { swapNudge ->
                if (!swapNudge.nudge_icon.isNullOrEmpty()) {
                    Glide.with(fragment.requireContext()).load(swapNudge.nudge_icon)
                        .into(fragment.binding.vehicleSwapNudgeIcon)
                }
                swapNudge.nudge_title?.let { title ->
                    fragment.binding.vehicleSwapNudgeTitle.text = Util.getFormattedText(title)
                }
                swapNudge.nudge_subtitle?.let { subtitle ->
                    fragment.binding.vehicleSwapNudgeSubtitle.text = Util.getFormattedText(subtitle)
                }
                // rideLabel is restyled only when a swap nudge is present.
                val radius = fragment.requireContext().resources.getDimension(R.dimen._3sdp)
                val colors = intArrayOf(Color.parseColor("#ffe6db"), Color.parseColor("#ffe6db"))
                GradientBackgroundUtil.setGradientBackground(radius, 4, colors, "#ce4545", "left_right", fragment.binding.rideLabel)
            }

            // The refund layout is hidden when the feature is off or display_nudge is false; if
            // the feature is on but penalty_refund_nudge is null, its visibility is left
            // unchanged.
            if (LtrJourneyMapFragment.isPenaltyRefundNudgeEnabled(fragment.viewModel)) {
                fragment.nudgeInfo?.penalty_refund_nudge?.let { refundNudge ->
                    if (refundNudge.display_nudge) {
                        fragment.binding.penaltyRefundNudgeLayout.visibility = View.VISIBLE
                        if (!refundNudge.nudge_icon.isNullOrEmpty()) {
                            Glide.with(fragment.requireContext()).load(refundNudge.nudge_icon)
                                .into(fragment.binding.penaltyRefundNudgeIcon)
                        }
                        // A null title hides only the title view; the rest of the layout stays
                        // shown.
                        refundNudge.nudge_title?.let { title ->
                            fragment.binding.penaltyRefundNudgeTitle.text = title
                        } ?: run {
                            fragment.binding.penaltyRefundNudgeTitle.visibility = View.GONE
                        }
                        refundNudge.nudge_sub_title?.let { subTitle ->
                            fragment.binding.penaltyRefundNudgeSubtitle.text = subTitle
                        } ?: run {
                            fragment.binding.penaltyRefundNudgeSubtitle.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.penaltyRefundNudgeLayout.visibility = View.GONE
                    }
                }
            } else {
                fragment.binding.penaltyRefundNudgeLayout.visibility = View.GONE
            }
        }

        // Both the data and the show flag are required; when notifications are blocked,
        // detailLayoutOne is hidden instead of showing one.
        if (it?.in_app_notification_data != null && it.show_in_app_notification) {
            if (!fragment.isInAppNotificationBlocked) {
                LtrJourneyMapFragment.showInAppNotification(it.in_app_notification_data, fragment)
            } else {
                fragment.binding.detailLayoutOne.visibility = View.GONE
            }
        }
        // A pending swap check either posts LtrJourneyMapRunnable with code 3 to the main looper,
        // or resets the swap dialog flag, cancels its timer and dismisses and clears any open
        // confirm sheet.
        if (it?.checkForBatterySwapStatus == true) {
            if (fragment.nudgeInfo?.ymax_request == true) {
                Handler(Looper.getMainLooper()).post(LtrJourneyMapRunnable(fragment, 3))
            } else {
                fragment.viewModel.batterySwapDialogShown = false
                fragment.viewModel.batterySwapTimer.cancel()
                Timber.d("BatterySwapConfirmBottomSheet 2 dismis")
                fragment.batterySwapConfirmSheet?.dismiss()
                fragment.batterySwapConfirmSheet = null

            }
        }

        // Token state is reset only when the token system is enabled and a token has been created.
        if (fragment.nudgeInfo?.token_system_enable == true && fragment.nudgeInfo?.token_created == true) {
            fragment.viewModel.updateTokenState(false)
        }

        // The earnings banner shows only with endAtYzNudgeModel present and neither actionLayout
        // nor rideLabel visible; for example, a visible rideLabel hides it even when data exists,
        // though its contents below are still filled.
        val showEarnings = it?.endAtYzNudgeModel != null && fragment.binding.actionLayout.visibility != View.VISIBLE && fragment.binding.rideLabel.visibility != View.VISIBLE
        fragment.binding.bottomSheetLayout.visibility = if (showEarnings) View.VISIBLE else View.GONE

        it?.endAtYzNudgeModel?.let { nudgeAndInfoModel ->
            fragment.binding.costLabel.text = nudgeAndInfoModel.title
            fragment.binding.endValue.text = nudgeAndInfoModel.subtitle
            val drawable = GradientDrawable().apply {
                // Color.parseColor throws IllegalArgumentException on an unknown colour string, so
                // bgColor and strokeColor must both be valid.
                setColor(Color.parseColor(nudgeAndInfoModel.bgColor))
                setStroke(KotlinUtility.dpToPx(1), Color.parseColor(nudgeAndInfoModel.strokeColor))
                cornerRadius = KotlinUtility.dpToPx(5).toFloat()

            }
            fragment.binding.bottomSheetLayout.background = drawable
            Glide.with(fragment.requireContext()).load(nudgeAndInfoModel.imageUrl)
                .placeholder(R.drawable.ic_avoid_penalty)
                .into(fragment.binding.endIcon)
        }

        // Expand the bottom sheet shortly after the nudges have been laid out
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // The wait runs on IO, then switches to Main because the bottom sheet behaviour drives
            // views on the UI thread.
            delay(600)
            withContext(Dispatchers.Main) {
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                fragment.bottomSheetBehavior?.isDraggable = false
            }
        }

    }
}
