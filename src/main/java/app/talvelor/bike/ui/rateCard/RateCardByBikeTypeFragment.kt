/*
 * Fills in the rate card for one bike category from a RateCardResponse and the bike type id passed
 * in through fragment arguments. newInstance puts both values into the arguments bundle,
 * createView inflates the view binding, and initViews reads the arguments back and fills the
 * views. It does so in four passes: billing plans matching the category, then the sdList entries,
 * then click listeners for the ride and pause sections, and last the GST strip driven by a remote
 * config JSON string. Every view access goes through binding!!, so initViews depends on createView
 * having run first.
 */
package app.talvelor.bike.ui.rateCard

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentRateCardByBikeTypeBinding
import app.talvelor.bike.dialogs.countryCodeDialog.CtaClickListener
import app.talvelor.bike.models.responseobjects.GstData
import app.talvelor.bike.models.responseobjects.RateCardResponse
import app.talvelor.bike.models.responseobjects.SDForRateCardResponse
import app.talvelor.bike.util.Util

import com.google.gson.Gson
import com.yariksoffice.lingver.Lingver

import java.util.Locale

/**
 * Shows one bike category's billing plan, the sdList price and the GST strip; all view state is
 * written once, in initViews.
 */
class RateCardByBikeTypeFragment: BaseFragment() {
    
    /**
     * Returns 0 because the view comes from the binding inflated in createView, not from a layout
     * id.
     */
    override fun getLayoutResId() = 0
    
    /**
     * Set only in initViews from the arguments bundle; it stays null when there are no arguments,
     * and then all plan and sdList rendering is skipped.
     */
    private var rateCardResponse: RateCardResponse? = null
    /**
     * Compared with bikePlan.bikeCategoryId and response.bikeCategory to choose which entries to
     * render; Bundle.getInt yields 0 when the "BIKE_TYPE" key is absent.
     */
    private var bikeType: Int? = null
    
    /**
     * Nullable so it can be cleared, but set in createView and then dereferenced with !!
     * everywhere, so any access before createView throws.
     */
    private var binding : FragmentRateCardByBikeTypeBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery, not here.
        binding = FragmentRateCardByBikeTypeBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    override fun initViews(view: View) {
        // The keys read here must match the ones written in newInstance; a renamed key leaves the
        // fields null or 0 silently.
        arguments?.let {
            bikeType = it.getInt("BIKE_TYPE")
            rateCardResponse = it.getParcelable("RATE_CARD_RESPONSE")
        }
        // Every plan whose category equals bikeType is rendered into the same views, so if several
        // plans match, the last one in the list decides what is shown.
        rateCardResponse?.let {
            val allBikePlans = it.billingPlansList
            allBikePlans?.let {
                if(it.size > 0){
                    for(bikePlan in it){
                        if(bikePlan.bikeCategoryId == bikeType){
                            // Move plans use their own images and the llMoveRideCharges layout,
                            // which has a separate first-unit fare; all other categories use
                            // llMiracleRideCharges.
                            if (bikeType == AppConstants.BikeCategory.Move.id) {
                                binding!!.ivBikeRide.setImageResource(R.drawable.ic_move_ride)
                                binding!!.ivBikePause.setImageResource(R.drawable.ic_move_pause)
                                binding!!.llMiracleRideCharges.visibility = View.GONE
                                binding!!.llMoveRideCharges.visibility = View.VISIBLE

                                // Move fares always use the no-decimals rupee template, unlike the
                                // other branch, which checks Util.isNonInteger first.
                                binding!!.tvFirstBillingFare.text = String.format(Locale.ENGLISH,
                                    requireContext().getString(R.string.txt_rupee_no_decimals),
                                    bikePlan.firstBillingUnitFee)
                                // The first-unit and next-unit labels both take billingUnit, so
                                // the template text states how long one unit is.
                                binding!!.tvFirstBillingFareText.text = String.format(Locale.ENGLISH,
                                    requireContext().getString(R.string.ride_charge_first_double),
                                    bikePlan.billingUnit)

                                binding!!.tvNextBillingFareMove.text = String.format(Locale.ENGLISH,
                                    requireContext().getString(R.string.txt_rupee_no_decimals),
                                    bikePlan.billingUnitFee)
                                binding!!.tvNextBillingFareMoveText.text = String.format(Locale.ENGLISH,
                                    requireContext().getString(R.string.ride_charge_next_double),
                                    bikePlan.billingUnit)

                                binding!!.tvPauseCharges.text = String.format(Locale.ENGLISH,
                                    requireContext().getString(R.string.txt_rupee_no_decimals),
                                    bikePlan.pauseCharge)
                                binding!!.tvPauseChargesText.text = String.format(Locale.ENGLISH,
                                    requireContext().getString(R.string.ride_charge_every_plural_double),
                                    bikePlan.billingUnit)
                            } else {
                                // Non-Move categories show one per-unit fare and one pause charge,
                                // with the label text chosen by the size of billingUnit.
                                binding!!.llMiracleRideCharges.visibility = View.VISIBLE
                                binding!!.llMoveRideCharges.visibility = View.GONE

                                // Above 1 the plural template receives billingUnit; otherwise the
                                // singular template is used with no argument. For example,
                                // billingUnit 5 gives the plural text with 5, and billingUnit 1
                                // gives the singular text.
                                if (bikePlan.billingUnit > 1) {
                                    // When Util.isNonInteger reports a fractional fee, the
                                    // two-decimals template is used; a fee of 1.5 would then show
                                    // two decimal places instead of being rounded by the
                                    // no-decimals template.
                                    if (Util.isNonInteger(bikePlan.billingUnitFee)) {
                                        binding!!.tvFarePerMins.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_two_decimals),
                                            bikePlan.billingUnitFee)
                                    } else {
                                        binding!!.tvFarePerMins.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_no_decimals),
                                            bikePlan.billingUnitFee)
                                    }
                                    binding!!.tvFarePerMinsText.text = String.format(Locale.ENGLISH,
                                        requireContext().getString(R.string.ride_charge_every_plural_double),
                                        bikePlan.billingUnit)
                                    // The pause charge follows the same integer-or-fraction choice
                                    // as the fare, independent of it, so the two values can show
                                    // different decimal counts.
                                    if (Util.isNonInteger(bikePlan.pauseCharge)) {
                                        binding!!.tvPauseCharges.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_two_decimals),
                                            bikePlan.pauseCharge)
                                    } else {
                                        binding!!.tvPauseCharges.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_no_decimals),
                                            bikePlan.pauseCharge)
                                    }
                                    binding!!.tvPauseChargesText.text = String.format(Locale.ENGLISH,
                                        requireContext().getString(R.string.ride_charge_every_plural_double),
                                        bikePlan.billingUnit)
                                } else {
                                    if (Util.isNonInteger(bikePlan.billingUnitFee)) {
                                        binding!!.tvFarePerMins.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_two_decimals),
                                            bikePlan.billingUnitFee)
                                    } else {
                                        binding!!.tvFarePerMins.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_no_decimals),
                                            bikePlan.billingUnitFee)
                                    }
                                    // Called with no arguments, the template still goes through
                                    // String.format, so any format escape in the resource, such as
                                    // a doubled percent sign, is still processed.
                                    binding!!.tvFarePerMinsText.text = String.format(Locale.ENGLISH,
                                        requireContext().getString(R.string.ride_charge_every_singular_double))
                                    if (Util.isNonInteger(bikePlan.pauseCharge)) {
                                        binding!!.tvPauseCharges.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_two_decimals),
                                            bikePlan.pauseCharge)
                                    } else {
                                        binding!!.tvPauseCharges.text = String.format(Locale.ENGLISH,
                                            requireContext().getString(R.string.txt_rupee_no_decimals),
                                            bikePlan.pauseCharge)
                                    }
                                    binding!!.tvPauseChargesText.text = String.format(Locale.ENGLISH,
                                        requireContext().getString(R.string.ride_charge_every_singular_double))
                                }
                            }
                            // A zero or negative unlock charge hides tvBaseFare; this branch never
                            // sets it visible, so it relies on the layout's default visibility.
                            if (bikePlan.unlockCharge > 0) {
                                binding!!.tvBaseFare.text = String.format(Locale.ENGLISH,
                                    requireContext().resources.getString(R.string.txt_rupee_no_decimals),
                                    bikePlan.unlockCharge)
                            } else {
                                binding!!.tvBaseFare.visibility = View.GONE
                            }
                            val maxKeepCharge: Double = bikePlan.maxKeepCharge

                            // When there is no positive keep charge, the whole llKeepCharges row
                            // is hidden instead of showing a zero amount.
                            if (maxKeepCharge > 0) {
                                // Some translations expect the time window before the charge amount
                                binding!!.tvKeepCharges.text =
                                    when (Lingver.getInstance().getLanguage()) {
                                        "en" -> {
                                            // Locale.ENGLISH keeps digits and decimal separators
                                            // Western whatever the app language is, while the
                                            // template text itself still comes from the localized
                                            // resource.
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                bikePlan.maxKeepCharge,
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime))
                                        }
                                        "hi" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime),
                                                bikePlan.maxKeepCharge)
                                        }
                                        "hg" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime),
                                                bikePlan.maxKeepCharge)
                                        }
                                        "kn" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime),
                                                bikePlan.maxKeepCharge)
                                        }
                                        "mr" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime),
                                                bikePlan.maxKeepCharge)
                                        }
                                        "ta" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                bikePlan.maxKeepCharge,
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime))
                                        }
                                        "te" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime),
                                                bikePlan.maxKeepCharge)
                                        }
                                        "or" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                bikePlan.maxKeepCharge,
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime))
                                        }
                                        "gu" -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime),
                                                bikePlan.maxKeepCharge)
                                        }
                                        else -> {
                                            String.format(
                                                Locale.ENGLISH,
                                                requireContext().getString(R.string.keep_charges_with_time),
                                                bikePlan.maxKeepCharge,
                                                Util.formatTimeOfDay(bikePlan.keepStartTime),
                                                Util.formatTimeOfDay(bikePlan.keepEndTime))
                                        }
                                    }
                            } else {
                                binding!!.llKeepCharges.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Rendered independently of the billing plans, so the sdList section can show even
            // when no plan matched bikeType.
            val getRateCardApiResponses: List<SDForRateCardResponse>? = it.sdList
            getRateCardApiResponses?.let {
                if(it.size > 0){
                    for(response in getRateCardApiResponses){
                        // As with plans, each matching entry overwrites the same views, so the
                        // last matching entry wins.
                        if(response.bikeCategory == bikeType){
                            if(response.price > 0){
                                binding!!.llSd.visibility = View.VISIBLE
                                // "%.0f" rounds half-up to a whole number, so a price of 499.6
                                // renders as the rupee symbol resource followed by 500.
                                binding!!.tvSdAmount.text = String.format(Locale.ENGLISH, "%s%.0f",
                                    requireContext().resources.getString(R.string.txt_rs_symbol),
                                    response.price)
                                // The struck-through price appears only when it is strictly
                                // greater than the actual price; otherwise tvSdAmountSlash keeps
                                // its layout visibility and text.
                                if(response.slashThroughPrice > response.price){
                                    binding!!.tvSdAmountSlash.text =  String.format(
                                        Locale.ENGLISH, "%s%.0f",
                                        requireContext().resources.getString(R.string.txt_rs_symbol), response.slashThroughPrice)
                                    // The strike-through flag is OR'ed into the existing paint
                                    // flags so that flags already set on the TextView stay in
                                    // place.
                                    binding!!.tvSdAmountSlash.paintFlags = binding!!.tvSdAmountSlash.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    binding!!.tvSdAmountSlash.visibility = View.VISIBLE
                                }
                            }else{
                                // A zero or negative price hides the entire llSd section,
                                // including any slash price set by an earlier matching entry.
                                binding!!.llSd.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // Both sections share one listener class, told apart by the second argument: 0 for ride
        // charges and 1 for pause charges.
        binding!!.rideCharges.setOnClickListener(RateCardClickListener(this, 0))
        binding!!.pauseCharges.setOnClickListener(RateCardClickListener(this, 1))

        // Runs whether or not arguments were present, and parses the remote config value
        // "GST_DATA" into GstData on every initViews call.
        val gstData: GstData = Gson().fromJson(YuluConsumerApplication.getInstance().remoteConfig.getString("GST_DATA"), GstData::class.java)
        gstData.let { gstData ->
            gstData.gstData?.let { gstItems ->
                for(item in gstItems){
                    if(item.attribute == "rate_card" && item.value){
                        binding!!.rlGstStrip.visibility = View.VISIBLE
                        // The strip's text, CTA label and CTA URL all come from the top-level
                        // GstData fields, not from the matched item.
                        binding!!.tvGstText.text = gstData.gstTripText
                        binding!!.tvGstCtaText.text = gstData.gstTripCtaText
                        binding!!.tvGstCtaText.setOnClickListener(
                            CtaClickListener(6, this, gstData.gstTripCtaUrl))
                        break
                    }else{
                        binding!!.rlGstStrip.visibility = View.GONE
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Builds the fragment with its inputs in the arguments bundle, so they can be read back in
         * initViews under the same "RATE_CARD_RESPONSE" and "BIKE_TYPE" keys.
         */
        fun newInstance(bikeType: Int, mRateCardResponse: RateCardResponse)
                = RateCardByBikeTypeFragment().apply {
            val args = Bundle()
            args.putParcelable("RATE_CARD_RESPONSE", mRateCardResponse)
            args.putInt("BIKE_TYPE", bikeType)
            arguments = args
        }
    }
}
