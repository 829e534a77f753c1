/*
 * Shares one click listener among three fragments and picks the behaviour by the kind number. A
 * kind of 1 flips the auto-pay switch on the setup screen, and 0 handles the switch on the manage
 * screen. Any other value hides the seat tooltip on the home page. Each branch casts the fragment
 * to the type it expects, so a kind paired with the wrong fragment throws a ClassCastException
 * outside the try block.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivity
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivityAlertForAutoPayDisableClosure2
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FragmentClickListener(private val fragment: Fragment, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val binding = (fragment as AutoPaySetupFragment).binding!!
                binding.swAutoPay.isChecked = !binding.swAutoPay.isChecked
            }
            0 -> {
                val frag = (fragment as AutoPayManageFragment)
                // Only a status whose guest_user is exactly false goes on; a null response, card
                // or flag does nothing.
                if (frag.statusResponse?.auto_pay_update_card?.guest_user == false) {
                    val activity = (frag.requireActivity() as AutoPayPaymentActivity)
                    // Holds whether the switch is on right now. When it is on, the user must
                    // confirm in a sheet before the request is sent.
                    val isNotChecked = frag.binding!!.swAutoPay.isChecked
                    val clickCallback = AutoPayManageFragment.OnClickCallback(frag)
                    try {
                        if (isNotChecked) {
                            val response = LtrNudgeAlertResponse(
                                action = "disable_auto_pay",
                                show_popup = true,
                                title = "Disable Autopay",
                                subtitle = "Autopay simplifies payments & automatically renews mobility pack. Enable at anytime in Menu.",
                                cta_one_text = "Disable",
                                cta_one_show = true
                            )
                            // Builds the disable confirmation in the app rather than from a server
                            // response, and shows it as a sheet that back presses and outside taps
                            // cannot cancel.
                            val objectService = RentalAlertAndNudgeBottomSheet()
                            val fragmentManager =
                                activity.supportFragmentManager.beginTransaction()
                            // Removes and commits using the new sheet instance before it is shown
                            // (at once: a pending removal would take the shown sheet away).
                            fragmentManager.remove(objectService)
                            fragmentManager.commitNow()
                            objectService.listener = AutoPayPaymentActivityAlertForAutoPayDisableClosure2(
                                objectService, activity, isNotChecked, clickCallback)
                            val bundle = Bundle()
                            bundle.putParcelable("LTR_NUDGE_OR_ALERT_RESPONSE", response)
                            objectService.arguments = bundle
                            objectService.isCancelable = false
                            objectService.setStyle(
                                DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme
                            )
                            // showNow runs the show transaction at once, tagged with the sheet's
                            // class name.
                            objectService.showNow(
                                activity.supportFragmentManager,
                                RentalAlertAndNudgeBottomSheet::class.java.name
                            )
                        } else
                            activity.toggleAutoPayApiRequest(clickCallback, isNotChecked)
                    } catch (e: Exception) {
                        // Any exception from building or showing the sheet, or from the request
                        // call, is reported to Crashlytics and swallowed.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            else -> {
                (fragment as WynnHomePageFragment).binding?.rlTooltipSeat?.visibility = View.GONE
            }
        }
    }
}
