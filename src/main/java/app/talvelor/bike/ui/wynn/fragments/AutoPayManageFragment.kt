/*
 * Shows the auto-pay management screen, built from an AutoPayStatusResponse and reservation
 * details read out of the fragment arguments. onViewCreated fills every card once: the toggle, the
 * limited-access nudge, the mandate rows, the plan and gateway block, the retry button, the
 * change-payment row and the mandate status nudge. populateMandateDetails and applyThemeColors
 * both read statusResponse and binding, so they only work after onCreateView has set binding and
 * onViewCreated has parsed the arguments. OnClickCallback handles the result of a toggle: it asks
 * the host activity for a fresh status, or flips the switch back.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentManageAutopayBinding
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse
import app.talvelor.bike.models.autoPay.MandateDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel
import app.talvelor.bike.util.KotlinUtility
import com.bumptech.glide.Glide

class AutoPayManageFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared; every access uses !!, so any code that runs before
     * onCreateView would throw a NullPointerException.
     */
    var binding: FragmentManageAutopayBinding? = null

    // Shared ViewModel scoped to the host activity
    val viewModel: AutoPayViewModel by activityViewModels()

    // Status response passed in the fragment arguments
    var statusResponse: AutoPayStatusResponse? = null
    /**
     * On older APIs this comes from the WYNN_RESERVATION_DETAILS argument key; it stays null when
     * the arguments hold nothing.
     */
    private var reservationDetails: WynnReservationDetails? = null


    /**
     * Replaced by populateMandateDetails with the plan card's list; entries may be null, and each
     * row then shows a null title and value.
     */
    private var mandateDetails: List<MandateDetails?> = ArrayList()
    private var loaderDialog: YuluLoaderV2Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent and attachToRoot false, so layout_ attributes on the
        // root in XML are not resolved; the fragment manager attaches the returned root itself.
        binding = FragmentManageAutopayBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read the status response and reservation details from the fragment arguments
        statusResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { StoriesExtras.getAutoPayStatusResponse(it) as AutoPayStatusResponse? }
        } else {
            arguments?.getParcelable("AUTO_PAY_STATUS_RESPONSE")
        }
        reservationDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { StoriesExtras.getWynnReservationDetails(it) as WynnReservationDetails? }
        } else {
            arguments?.getParcelable("WYNN_RESERVATION_DETAILS")
        }

        setSafeOnClickListener(binding!!.tvChangePayment) {
        }
        setSafeOnClickListener(binding!!.btnRetry) {
        }

        // A tap on the switch area runs the auto-pay toggle flow (a confirmation sheet before
        // disabling; nothing for guest users).
        binding!!.swAutoPayView.setOnClickListener(FragmentClickListener(this, 0))
        // A missing update card gives an empty title, and the switch stays unchecked because only
        // an explicit is_enabled == true checks it.
        binding!!.tvTitleRlAutoPay.text = statusResponse?.auto_pay_update_card?.title ?: ""
        binding!!.tvSubtitleRlAutoPay.text = statusResponse?.auto_pay_update_card?.subtitle ?: ""
        binding!!.swAutoPay.isChecked =
            statusResponse?.auto_pay_update_card?.is_enabled == true

        // Only an explicit guest_user == false makes the switch clickable; a null card or a null
        // flag leaves it not clickable.
        binding!!.swAutoPay.isClickable =
            statusResponse?.auto_pay_update_card?.guest_user == false

        // This replaces the subtitle assigned a few lines up, so the shown text depends only on
        // is_enabled.
        binding!!.tvSubtitleRlAutoPay.text =
            if (statusResponse?.auto_pay_update_card?.is_enabled == true) "Enabled" else "Disabled"

        val isGuest = statusResponse?.auto_pay_update_card?.guest_user == true
        // A missing state_id defaults to 0, which never passes the state > 2 test below; for
        // example, state 3 fades the toggle and state 2 does not.
        val state = statusResponse?.state_id ?: 0
        val hasLimitedAccess = statusResponse?.auto_pay_update_card?.limited_access_nudge != null

        // Guests, later states and limited access get a faded, non-clickable toggle
        if (isGuest || state > 2 || hasLimitedAccess) {
            binding!!.swAutoPay.isEnabled = true
            binding!!.swAutoPay.alpha = 0.2f
            // Both the switch and its wrapping view lose clicks, so the FragmentClickListener
            // attached to swAutoPayView no longer fires.
            binding!!.swAutoPay.isClickable = false
            binding!!.swAutoPayView.isClickable = false
        }
        // The colour set is chosen from is_enabled alone: dark text and borders when enabled, pale
        // grey when not.
        applyThemeColors()
        // The nudge appears only when the limited_access_nudge object exists; its image and title
        // are filled only when present, so a null title keeps the layout's own text.
        if (statusResponse?.auto_pay_update_card?.limited_access_nudge != null) {
            binding!!.llLimitedAccessNudge.visibility = View.VISIBLE
            if (!statusResponse?.auto_pay_update_card?.limited_access_nudge?.left_image.isNullOrEmpty()) {
                binding!!.ivLaNudge.visibility = View.VISIBLE
                Glide.with(requireContext()).load(statusResponse?.auto_pay_update_card?.limited_access_nudge?.left_image).into(binding!!.ivLaNudge)
            }

            if (statusResponse?.auto_pay_update_card?.limited_access_nudge?.title != null) {
                binding!!.tvLaNudgeTitle.text = statusResponse?.auto_pay_update_card?.limited_access_nudge?.title
            }

            applyThemeColors()

        } else {
            binding!!.llLimitedAccessNudge.visibility = View.GONE
        }


        // Mandate rows are built before the plan fields; if the plan card or its list is missing,
        // the container keeps its existing children.
        populateMandateDetails()
        binding!!.tvHeader.text = statusResponse?.plan_details_card?.plan_description
        binding!!.tvBillingDateTitle.text = statusResponse?.plan_details_card?.billing_date_title
        binding!!.tvBillingDate.text = statusResponse?.plan_details_card?.billing_date_value

        binding!!.tvGatewayType.text = statusResponse?.plan_details_card?.gateway_title
        binding!!.tvGatewayName.text = statusResponse?.plan_details_card?.gateway_subTitle
        if (!statusResponse?.plan_details_card?.gateway_image.isNullOrEmpty()) {
            Glide.with(requireContext()).load(statusResponse?.plan_details_card?.gateway_image).into(binding!!.ivGatewayType)
        }
        // Example: when show_retry_cta is true and the gateway image, title and subtitle are all
        // empty, the gateway views are hidden and the retry button takes their place at 180x40 dp.
        if (statusResponse?.plan_details_card?.show_retry_cta == true) {
            if (statusResponse?.plan_details_card?.gateway_image.isNullOrEmpty() &&
                statusResponse?.plan_details_card?.gateway_title.isNullOrEmpty() &&
                statusResponse?.plan_details_card?.gateway_subTitle.isNullOrEmpty()
            ) {
                binding!!.ivGatewayType.visibility = View.GONE
                binding!!.tvGatewayType.visibility = View.GONE
                binding!!.tvGatewayName.visibility = View.GONE

                val layoutParams = binding!!.btnRetry.layoutParams as ConstraintLayout.LayoutParams
                // Multiplying by density converts dp to pixels; at density 2.0 the button becomes
                // 360x80 px, and toInt truncates fractions.
                val dp = requireContext().resources.displayMetrics.density

                val widthPx = (180 * dp).toInt()
                val heightPx = (40 * dp).toInt()

                layoutParams.width = widthPx
                layoutParams.height = heightPx
                // Anchoring the start edge to the vertical guideline places the resized button
                // where the hidden gateway views began.
                layoutParams.startToStart = binding!!.rlStartVerticalGuideline.id
                binding!!.btnRetry.layoutParams = layoutParams
                binding!!.btnRetry.textSize = 16f
                binding!!.btnRetry.visibility = View.VISIBLE
            }

            // In both retry cases the divider and button are shown, and the button is enabled only
            // when retry_cta_active is exactly true.
            binding!!.divider3.visibility = View.VISIBLE
            binding!!.btnRetry.visibility = View.VISIBLE
            binding!!.btnRetry.isEnabled = statusResponse?.plan_details_card?.retry_cta_active == true
        } else {
            binding!!.btnRetry.visibility = View.GONE
            // Without retry, the gateway row needs all three fields to be non-empty; otherwise it
            // is hidden and divider3 becomes INVISIBLE, so the divider still takes up space while
            // the gateway views collapse.
            if (!statusResponse?.plan_details_card?.gateway_image.isNullOrEmpty() &&
                !statusResponse?.plan_details_card?.gateway_title.isNullOrEmpty() &&
                !statusResponse?.plan_details_card?.gateway_subTitle.isNullOrEmpty()) {
                binding!!.tvGatewayType.visibility = View.VISIBLE
                binding!!.ivGatewayType.visibility = View.VISIBLE
                binding!!.tvGatewayName.visibility = View.VISIBLE
                binding!!.divider3.visibility = View.VISIBLE
            } else {
                binding!!.tvGatewayType.visibility = View.GONE
                binding!!.ivGatewayType.visibility = View.GONE
                binding!!.tvGatewayName.visibility = View.GONE
                binding!!.divider3.visibility = View.INVISIBLE
            }
        }
        // Only an explicit is_enabled == false greys out the row; a null card or a null flag gets
        // the dark style, and a null card is then hidden by the check below.
        if(statusResponse?.change_payment_card?.is_enabled==false){
            binding!!.tvCPDividerTop.setBackgroundResource(R.color.pale_grey_light)
            binding!!.tvCPDividerBottom.setBackgroundResource(R.color.pale_grey_light)

            binding!!.tvChangePayment.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.pale_grey_light)
            )
            binding!!.tvChangePayment.setCompoundDrawablesWithIntrinsicBounds(
                0,                               // left
                0,                               // top
                R.drawable.ic_arrow_right_grey_16_16, // right
                0                                // bottom
            )
        }else{
            binding!!.tvCPDividerTop.setBackgroundResource(R.color.color_dbdfdb)
            binding!!.tvCPDividerBottom.setBackgroundResource(R.color.color_dbdfdb)
            binding!!.tvChangePayment.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_1d1d1d)
            )
            binding!!.tvChangePayment.setCompoundDrawablesWithIntrinsicBounds(
                0,                               // left
                0,                               // top
                R.drawable.ic_arrow_right_dark_grey_16_16, // right
                0                                // bottom
            )
        }
        // Without a change_payment_card, both dividers and the label are hidden; with one, only
        // the label text is set here.
        if(statusResponse?.change_payment_card!=null){
            binding!!.tvChangePayment.text = statusResponse?.change_payment_card?.title
        }else{
            binding!!.tvCPDividerBottom.visibility=View.GONE
            binding!!.tvCPDividerTop.visibility=View.GONE
            binding!!.tvChangePayment.visibility=View.GONE
        }
        // The mandate status nudge is shown only when its card exists; its left image loads only
        // for a non-empty URL.
        if(statusResponse?.autopay_mandate_status_card!=null){
            binding!!.tvNudgeTitle.text = statusResponse?.autopay_mandate_status_card?.title
            if (!statusResponse?.autopay_mandate_status_card?.left_image.isNullOrEmpty()) {
                Glide.with(requireContext()).load(statusResponse?.autopay_mandate_status_card?.left_image).into(binding!!.ivNudge)
            }
            binding!!.llMandateNudge.visibility = View.VISIBLE
        }else{
            binding!!.llMandateNudge.visibility = View.GONE
        }
        val accessFlag = statusResponse?.autopay_access?.toInt()

    }
    @SuppressLint("SetTextI18n")
    private fun populateMandateDetails() {
        // Rows for a disabled auto-pay are greyed to match the pale theme applied by
        // applyThemeColors.
        val isUpdated =statusResponse?.auto_pay_update_card?.is_enabled == true
        // The elvis return leaves mandateDetails and the container unchanged when the plan card or
        // its list is null.
        mandateDetails = statusResponse?.plan_details_card?.mandateDetails ?: return
        val container = binding!!.llMandateDetails
        // The container is cleared only when the new list has entries, so an empty list leaves
        // whatever children are already there.
        if (mandateDetails.isNotEmpty()) {
            container.removeAllViews()
        }

        val inflater = LayoutInflater.from(context)
        for (detail in mandateDetails) {
            // Passing the container as parent with attachToRoot false lets the row's layout params
            // resolve before the explicit addView below.
            val row = inflater.inflate(
                R.layout.mandate_detail_item,
                container,
                false
            )
            // Both lookups use !!, so a row layout without title or value ids throws a
            // NullPointerException here.
            val title = row.findViewById<TextView>(R.id.title)!!
            title.text=detail?.title
            val value = row.findViewById<TextView>(R.id.value)!!
            value.text=detail?.value
            if(!isUpdated){
                title.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_d7d7d7))
                value.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_d7d7d7))
            }
            container.addView(row)
        }
    }

    /**
     * Sets the plan card's border, dividers, text colours and gateway icon tint from is_enabled;
     * it changes no visibility, so it can be called again without changing the layout.
     */
    private fun applyThemeColors() {
        val isUpdated =statusResponse?.auto_pay_update_card?.is_enabled == true
        if (isUpdated) {
            binding!!.clPlanCycleDetails.setBackgroundResource(R.drawable.ic_border_radius_dbdfdb_8dp)
            binding!!.divider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_dbdfdb
                )
            )
            binding!!.divider2.setBackgroundResource(R.drawable.ic_top_corner_radius_f5f7f7)
            binding!!.tvHeader.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
            binding!!.tvBillingDateTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
            binding!!.tvBillingDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
            binding!!.tvGatewayType.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
            binding!!.tvGatewayName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
            binding!!.ivGatewayType.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1d1d1d
                )
            )
        } else {
            binding!!.clPlanCycleDetails.setBackgroundResource(R.drawable.ic_border_radius_f5f5f5_8dp)
            binding!!.divider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_f5f5f5
                )
            )
            binding!!.divider2.setBackgroundResource(R.drawable.ic_top_corner_radius_f5f5f5)
            binding!!.tvHeader.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_d7d7d7
                )
            )
            binding!!.tvBillingDateTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_d7d7d7
                )
            )
            binding!!.tvBillingDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_d7d7d7
                )
            )
            binding!!.tvGatewayType.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_d7d7d7
                )
            )
            binding!!.tvGatewayName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_d7d7d7
                )
            )
            binding!!.ivGatewayType.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_d7d7d7
                )
            )
        }
    }

    companion object {}


    /**
     * Result of an auto-pay toggle started from this screen: on success the status is fetched
     * again so the switch and texts show the server's state; on failure the switch is put back.
     */
    class OnClickCallback(private val fragment: AutoPayManageFragment) : (Result<Boolean>) -> Unit {
        override fun invoke(result: Result<Boolean>) {
            // A result that arrives after the fragment has left its activity is ignored, so the
            // activity and binding are not touched.
            if (!fragment.isAdded) return
            // A refresh happens only when the host is an AutoPayPaymentActivity; with any other
            // host a success does nothing here.
            result.onSuccess {
                (fragment.activity as? app.talvelor.bike.ui.wynn.AutoPayPaymentActivity)?.fetchAutoPayStatus()
            }
            result.onFailure {
                // The switch inverts whatever checked state it has at this moment; for example, a
                // switch that is now checked becomes unchecked.
                fragment.binding?.swAutoPay?.let { switch -> switch.isChecked = !switch.isChecked }
            }
        }
    }
}
