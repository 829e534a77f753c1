/*
 * Shows the auto-pay setup screen. It reads the auto-pay status, reservation, plan, vehicle and
 * mobility-pack flag from the arguments, then renders the auto-pay switch, an optional
 * limited-access nudge for guests and one row per benefit. Continue clicks go to a separate
 * closure object that holds this fragment. updateButtonState derives the subtitle, the enabled
 * state and the label from the switch, the guest flag and the flow flag. It runs once during setup
 * and again on each switch change, but only when guest_user is explicitly false. onViewCreated
 * uses binding!!, so it depends on onCreateView having inflated the binding first.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setClickListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentAutoPaySetupBinding
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.planSelection.AvailableBike
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn.viewmodels.WynnPlanSelectionViewModel
import app.talvelor.bike.util.KotlinUtility
import com.bumptech.glide.Glide
import java.util.Random

class AutoPaySetupFragment : Fragment() {

    var autoPayStatus: AutoPayStatusResponse? = null
    var reservationDetails: WynnReservationDetails? = null
    /**
     * This is nullable and is only compared with true or false. When there are no arguments it
     * stays null, so updateButtonState enables the button and leaves its label unchanged.
     */
    var fromMobilityPackFlow: Boolean? = false
    var binding: FragmentAutoPaySetupBinding? = null
    var selectedPlan: PlanDurationX? = null
    var selectedVehicle: AvailableBike? = null
    val viewModel: WynnPlanSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoPaySetupBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the StoriesExtras helpers read the arguments. Older versions read
        // them with getParcelable and the string keys shown. The mobility-pack flag is read the
        // same way in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            autoPayStatus = arguments?.let { StoriesExtras.getAutoPayStatusResponse(it) }
            reservationDetails = arguments?.let { StoriesExtras.getWynnReservationDetails(it) }
            fromMobilityPackFlow = arguments?.getBoolean("isFromMobilityPackFlow", false)
            selectedPlan = arguments?.let { StoriesExtras.getSelectedPlanFromBundle(it) }
            selectedVehicle = arguments?.let { StoriesExtras.getSelectedVehicleFromBundle(it) }
        } else {
            autoPayStatus =
                arguments?.getParcelable("AUTO_PAY_STATUS_RESPONSE")
            reservationDetails =
                arguments?.getParcelable("WYNN_RESERVATION_DETAILS")
            fromMobilityPackFlow = arguments?.getBoolean("isFromMobilityPackFlow", false)
            selectedPlan = arguments?.getParcelable("selectedPlan")
            selectedVehicle = arguments?.getParcelable("selectedVehicle")
        }

        setClickListener(
            binding!!.btnContinue,
            AutoPaySetupFragmentSetOnClickListenerClosure(this)
        )

        // Forwarding a click to the switch toggles it, so a tap anywhere on the row flips
        // auto-pay.
        binding?.swAutoPayView?.setOnClickListener {
            binding?.swAutoPay?.performClick()
        }

        // Guests get a dimmed switch and a wrapper that cannot be clicked. Clearing isClickable
        // must come after the setOnClickListener above, because setting a listener makes the view
        // clickable again.
        if (autoPayStatus?.auto_pay_update_card?.guest_user == true) {
            binding?.swAutoPay?.isEnabled = true
            binding?.swAutoPayView?.isClickable = false
            binding?.swAutoPay?.alpha = 0.2f
            autoPayStatus?.auto_pay_update_card?.limited_access_nudge?.let {
                binding?.llLimitedAccessNudge?.visibility = View.VISIBLE
                // Inside apply, it still refers to the nudge, so Glide loads the nudge's
                // left_image. An empty or null image leaves ivLaNudge in its layout default
                // visibility.
                it.left_image?.takeIf { it.isNotEmpty() }?.apply {
                    binding?.ivLaNudge?.visibility = View.VISIBLE
                    Glide.with(requireContext())
                        .load(it.left_image)
                        .into(binding?.ivLaNudge!!)
                }
                it.title?.let {
                    binding?.tvLaNudgeTitle?.text = it
                }
            } ?: run {
                binding?.llLimitedAccessNudge?.visibility = View.GONE
            }
        } else {
            binding?.llLimitedAccessNudge?.visibility = View.GONE

        }

        binding!!.tvTitleRlAutoPay.text =
            autoPayStatus?.auto_pay_update_card?.title            ?: ""
        // The checked state is set before the listener is attached, so this assignment does not
        // trigger it. The updateButtonState call below applies it once instead.
        binding!!.swAutoPay.isChecked =
            autoPayStatus?.auto_pay_update_card?.is_enabled == true

        updateButtonState()
        if (autoPayStatus?.auto_pay_update_card?.guest_user == false) {
            // Only the CompoundButton callback can fire, because this object is registered on a
            // switch.
            binding!!.swAutoPay.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                }

                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // updateButtonState immediately overrides this value in the mobility flow. For
                    // example, unchecking there first disables the button, then re-enables it with
                    // the pay-now label.
                    binding?.btnContinue?.isEnabled = isChecked
                    updateButtonState()
                }
            })
        }


        // Each row is inflated with no parent and cast to LinearLayout, so the item layout's root
        // must be a LinearLayout. Rows are appended in list order.
        autoPayStatus?.benefits_card?.list?.let {
            it.forEach { benefit ->
                val benefitView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_autopay_benefit, null, false)
                val benefitItemView = benefitView as LinearLayout
                benefitItemView.id = Random().nextInt()
                benefit.title?.let {
                    benefitView.findViewById<AppCompatTextView>(R.id.tv_benefit)?.text =
                        it
                }
                // A missing or empty icon skips loading. The !! throws if the row has no iv_icon
                // view.
                benefit.left_icon?.takeIf { it.isNotEmpty() }?.apply {
                    Glide.with(requireContext()).load(benefit.left_icon)
                        .into(benefitView.findViewById<AppCompatImageView>(R.id.iv_icon)!!)
                }
                binding?.llAutoPayBenefits?.addView(benefitItemView)
            }
        }

    }

    /**
     * Guests always get a disabled button. Otherwise, in the normal flow the button is enabled
     * only while the switch is checked. In the mobility flow it is always enabled and reads
     * Continue when the switch is checked, pay now when it is not. The subtitle follows the switch
     * in every case.
     */
    fun updateButtonState() {
        if (binding?.swAutoPay?.isChecked == true) {
            binding?.tvSubtitleRlAutoPay?.setText(getString(R.string.continue_to_enable))
        } else {
            binding?.tvSubtitleRlAutoPay?.setText(getString(R.string.toggle_on_to_set_up))
        }
        if (autoPayStatus?.auto_pay_update_card?.guest_user == true) {
            binding?.btnContinue?.isEnabled = false
        } else {
            binding?.btnContinue?.isEnabled =
                if (fromMobilityPackFlow == false) binding?.swAutoPay?.isChecked == true
                else true
            if (fromMobilityPackFlow == true) {
                binding?.btnContinue?.text = when (binding?.swAutoPay?.isChecked) {
                    true -> getString(R.string.txt_Continue)
                    else -> getString(R.string.pay_now)
                }
            }
        }
    }

    companion object {}
}
