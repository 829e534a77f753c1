/*
 * Routes a tap on the Next button by the selection model's activeAch value. With 1 it shows the
 * alert sheet with the billing cycle info, or launches the subscription-modify closure directly
 * when that info is null. With 0 it opens the auto-pay payment activity, passing the reservation,
 * plan duration and bike as extras. Any other value, including a null model or field, launches the
 * baas duration closure. All coroutine work runs in the fragment's lifecycleScope.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

/**
 * Click listener for `Next` button.
 */
internal class WynnPlanSelectionFragmentSetOnClickListenersClosure2(
    private val fragment: WynnPlanSelectionFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (fragment.selectionModel?.activeAch) {
            // Active ACH - confirm the pack or modify the subscription
            1 -> {
                val response = fragment.plansModel?.billingCycleInfo
                if (response != null) {
                    try {
                        RentalAlertAndNudgeBottomSheet().run {
                            val transaction = fragment.requireActivity()
                                .supportFragmentManager
                                .beginTransaction()
                                .apply {
                                    remove(this@run)
                                }
                            transaction.commit()
                            // showNow attaches the sheet synchronously, so the listener,
                            // arguments, cancelable flag and style must all be set before that
                            // call.
                            this.listener = PackConfirmationListener(this, fragment)
                            // The billing cycle info reaches the sheet as a parcelable fragment
                            // argument under this key.
                            val data = Bundle().apply {
                                putParcelable(
                                    "LTR_NUDGE_OR_ALERT_RESPONSE", response
                                )
                            }
                            arguments = data
                            isCancelable = true
                            setStyle(
                                DialogFragment.STYLE_NORMAL,
                                R.style.dialog_frament_theme
                            )
                            showNow(
                                fragment.requireActivity().supportFragmentManager,
                                RentalAlertAndNudgeBottomSheet::class.java.name
                            )
                        }
                    } catch (e: Exception) {
                        // If building or showing the sheet throws, the exception is recorded in
                        // Crashlytics and the tap does nothing further.
                        val mCrashlytics = FirebaseCrashlytics.getInstance()
                        mCrashlytics.recordException(e)
                    }
                } else {
                    fragment.lifecycleScope.launch(
                        block = WynnPlanSelectionFragmentModifySubscriptionRequestClosure(fragment)
                    )
                }
            }
            // No active ACH - navigate to auto pay activity
            0 -> {
                val intent = Intent(fragment.requireActivity(), AutoPayPaymentActivity::class.java).apply {
                    putExtra("WYNN_RESERVATION_DETAILS", fragment.reservationDetails)
                    putExtra("isFromMobilityPackFlow", true)
                    putExtra("selectedPlan", fragment.selectedPlanDuration)
                    putExtra("selectedVehicle", fragment.availableBike)
                }
                // The result of the payment activity comes back through the fragment's
                // activityResultLauncher; the null argument means no launch options.
                fragment.activityResultLauncher.launch(intent, null)
            }

            // Create baas record
            else -> {
                fragment.lifecycleScope.launch(
                    block = WynnPlanSelectionFragmentCreateBaasDurationRequestClosure(fragment)
                )
            }
        }
    }
}
