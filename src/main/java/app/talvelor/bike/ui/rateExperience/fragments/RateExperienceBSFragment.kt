/*
 * Bottom-sheet rating screen where the user taps one of five stars, picks reasons from chips, may
 * type a comment, and submits. initViews reads the vehicle, lease and feedback arguments, then
 * shows the options for "no rating yet". Each star tap fills the stars up to that position and
 * rebuilds the chip group from the matching Rating's options. Fixed chip sets in four layouts are
 * wired by setupChipListeners according to bikeGroup or vehicleCategory, while dynamic chips are
 * created per rating; both kinds write into the shared selectedReasons list and log a fault event
 * when they change. Submit hands the rating, reasons and comment to rateExperienceListener and
 * dismisses the dialog.
 */
package app.talvelor.bike.ui.rateExperience.fragments

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.base.KotlinBaseBSFBindingViewModel
import app.talvelor.bike.databinding.RateExperienceBottomsheetBinding
import app.talvelor.bike.interfaces.OnDialogDismissListener
import app.talvelor.bike.interfaces.RateExperienceListener
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.responseobjects.Rating
import app.talvelor.bike.ui.rateExperience.viewModel.RateExperienceViewModel
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import kotlinx.serialization.json.put

class RateExperienceBSFragment :
    KotlinBaseBSFBindingViewModel<RateExperienceViewModel, RateExperienceBottomsheetBinding>(RateExperienceViewModel::class.java) {

    /**
     * Receives the submitted rating, reason list and comment; when it is null, submit only
     * dismisses the sheet.
     */
    var rateExperienceListener: RateExperienceListener? = null
    /**
     * Set from the FEEDBACK_DETAILS argument; its feed_backs supplies the Rating for each star and
     * its title gives the initial heading. When it is null, no star yields any options.
     */
    var feedbackDetails: FeedbackResponseModel? = null
    /**
     * Mirrors the feedback box through the TextWatcher in initViews; it is null until the first
     * edit.
     */
    var comment: String? = null
    /**
     * Stays 3 only when the fragment has no arguments; with arguments, getInt yields 0 for a
     * missing VEHICLE_CATEGORY key.
     */
    private var vehicleCategory: Int = 3

    /**
     * Shared by the fixed-chip listeners, which rebuild it from labels, and the dynamic chips,
     * which add or remove their shown text, so its content depends on which kind of chip changed
     * last.
     */
    private val selectedReasons = ArrayList<String>()
    /**
     * Stays -1 until updateStarRating stores a value from a star click, which is always 1 to 5.
     */
    private var selectedRating: Int = -1
    /**
     * Index in chipGroup of the option preselected for the nudge's rating type, or -1 when the
     * shown rating has no options.
     */
    private var preselectedIndex : Int = -1;
    private var leaseStatus : LeaseStatusResponse? = null
    private var ltrNudgeInfo : LtrNudgeAndInfoModel? = null

    /**
     * A value of 0 makes setupChipListeners pick the chip set by vehicleCategory; any other value
     * is matched against the AppConstants.BikeGroup ids.
     */
    var bikeGroup : Int = 0

    /**
     * Assigned in bindViews; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding4 : RateExperienceBottomsheetBinding

    var dismissListener : OnDialogDismissListener? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RateExperienceBottomsheetBinding =
        RateExperienceBottomsheetBinding::inflate

    override fun bindViews(binding: RateExperienceBottomsheetBinding) {
        // The base class supplies the binding that bindingInflater produced.
        this.binding4 = binding
    }

    override fun initViews() {
        // Get arguments passed to the fragment
        arguments?.let { bundle ->
            // Extract values from the bundle
            bikeGroup = bundle.getInt("BIKE_GROUP")

            vehicleCategory = bundle.getInt("VEHICLE_CATEGORY")

            bundle.getLong("JOURNEY_ID")

            bundle.getLong("BIKE_NAME")

            leaseStatus = bundle.getParcelable("LEASE_STATUS_RESPONSE")

            ltrNudgeInfo = bundle.getParcelable("LTR_NUDGE_INFO_RESPONSE")

        }

        // Read outside the let, so it resolves to null instead of failing when arguments is null.
        feedbackDetails = arguments?.getParcelable("FEEDBACK_DETAILS")


        // Show initial rating options
        val ratingDetails = getRatingForIndex(selectedRating)
        // selectedRating is still -1 here, so ratingDetails is null: all four fixed layouts are
        // hidden and the chip group is left empty.
        showRatingOptions(ratingDetails)
        // Runs after showRatingOptions, so the FEEDBACK_DETAILS title is what shows before any
        // star is tapped.
        feedbackDetails?.title?.let {
            binding4.titleText.text = it
        }

        // Keep the typed comment in sync
        binding4.feedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Also fires when updateStarRating clears the box, which leaves comment as an
                // empty string rather than null.
                comment = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Only the star, close and submit clicks are wired here; chip listeners are attached
     * separately by setupChipListeners.
     */
    override fun setupListeners() {
        setClickListeners()
    }

    /**
     * Pulses alpha between full and half every 500 ms, reversing and never ending; nothing in this
     * class clears it, so the tapped star keeps blinking.
     */
    fun startBlinkAnimation(view: ImageView) {
        val animation = AlphaAnimation(1.0f, 0.5f).apply {
            duration = 500 // duration for one blink
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(animation)
    }

    fun setClickListeners() {
        binding4.apply {
            // Stars map to ratings 1 to 5 in the order imageView19, imageView21, imageView20,
            // imageView18, ivFifthStar; updateStarRating fills them in that same order.
            KotlinUtility.setSafeOnClickListener(imageView19) {
                updateStarRating(1)
                startBlinkAnimation(imageView19)
            }
            KotlinUtility.setSafeOnClickListener(imageView21) {
                updateStarRating(2)
                startBlinkAnimation(imageView21)
            }
            KotlinUtility.setSafeOnClickListener(imageView20) {
                updateStarRating(3)
                startBlinkAnimation(imageView20)
            }
            KotlinUtility.setSafeOnClickListener(imageView18) {
                updateStarRating(4)
                startBlinkAnimation(imageView18)
            }
            KotlinUtility.setSafeOnClickListener(ivFifthStar) {
                updateStarRating(5)
                startBlinkAnimation(ivFifthStar)
            }
            // The close icon only dismisses; the listener is not called, so nothing is submitted.
            KotlinUtility.setSafeOnClickListener(imageView9) {
                dialog?.dismiss()
            }
            // Passes the live selectedReasons list rather than a snapshot, then dismisses.
            KotlinUtility.setSafeOnClickListener(submitButton) {
                rateExperienceListener?.onRateExperienceClicked(
                    selectedRating,
                    selectedReasons,
                    comment
                )
                dialog?.dismiss()
            }
        }
    }

    /**
     * Returns null when the details or feed_backs are missing, or when the index is outside 1 to
     * 5, such as the initial -1.
     */
    fun getRatingForIndex(index: Int): Rating? {
        val feedbacks = feedbackDetails?.feed_backs ?: return null

        return when(index){
            1-> feedbacks.rating_1
            2-> feedbacks.rating_2
            3-> feedbacks.rating_3
            4-> feedbacks.rating_4
            5 -> feedbacks.rating_5
            else -> null // Other indices have no specific rating
        }
    }

    /**
     * Turns a chip's localized text back into a fixed English label by comparing it with each
     * string resource in order; the first match wins. Example: a dynamic chip whose feedback_str
     * matches none of these resources is labelled "Others".
     */
    fun getChipLabel(chip: Chip): String {
        return when (chip.text.toString()) {
            getString(R.string.txt_seat) -> "Seat"
            getString(R.string.txt_lock) -> "Lock"
            getString(R.string.txt_front_wheel) -> "Front Wheel"
            getString(R.string.txt_rear_wheel) -> "Rear Wheel"
            getString(R.string.txt_chain) -> "Chain"
            getString(R.string.txt_brake) -> "Brake"
            getString(R.string.txt_basket) -> "Basket"
            getString(R.string.txt_tyre) -> "Tyre"
            getString(R.string.txt_pedal) -> "Pedal"
            getString(R.string.txt_footboard) -> "Footboard"
            getString(R.string.txt_motor) -> "Motor"
            getString(R.string.txt_throttle) -> "Throttle"
            getString(R.string.txt_headlight) -> "Headlight"
            getString(R.string.vehicle_damaged) -> "Vehicle damaged"
            getString(R.string.vehicle_wrongly_parked) -> "Vehicle wrongly parked"
            getString(R.string.lock_damaged) -> "Lock damaged"
            getString(R.string.stolen_vehicle) -> "Stolen vehicle"
            getString(R.string.accelerator) -> "Accelerator"
            getString(R.string.rear_carrier) -> "Rear Carrier"
            else -> "Others"
        }
    }

    /**
     * Rebuilds selectedReasons from scratch, adding the label of each checked chip in argument
     * order, so any reasons added earlier by dynamic chips are dropped.
     */
    private fun collectSelectedChips(vararg chips: Chip) {
        selectedReasons.clear()
        chips.forEach { chip ->
            if (chip.isChecked) {
                selectedReasons.add(getChipLabel(chip))
            }
        }
    }

    /**
     * Each tap resets all five stars, records the rating, shows and empties the feedback box, and
     * enables submit before filling stars and rebuilding the options.
     */
    private fun updateStarRating(rating: Int) {
        binding4.apply {
            // Reset all stars to empty
            imageView19.setImageResource(R.drawable.ic_star_empty)
            imageView21.setImageResource(R.drawable.ic_star_empty)
            imageView20.setImageResource(R.drawable.ic_star_empty)
            imageView18.setImageResource(R.drawable.ic_star_empty)
            ivFifthStar.setImageResource(R.drawable.ic_star_empty)

            selectedRating = rating

            if (feedbackEditText.visibility != View.VISIBLE){
                feedbackEditText.visibility = View.VISIBLE
            }

            submitButton.isEnabled = true

            // Clearing the box triggers the TextWatcher, so a comment typed before switching to a
            // different star is discarded.
            feedbackEditText.text?.clear()

            // take(rating) fills a prefix: rating 3 fills imageView19, imageView21 and imageView20
            // and leaves imageView18 and ivFifthStar empty.
            if (rating in 1..5) {
                val stars =
                    listOf(imageView19, imageView21, imageView20, imageView18, ivFifthStar)
                // Fill stars up to the selected position
                stars.take(rating).forEach { star ->
                    star.setImageResource(R.drawable.ic_star)
                }

                val ratingDetails = getRatingForIndex(rating)
                // Rebuilding the options hides the fixed chip layouts and clears selectedReasons
                // when the group already had chips.
                showRatingOptions(ratingDetails)
            }
        }
    }

    /**
     * Attached to the Miracle set; every check change recomputes the reasons from all eight chips
     * and then logs the chip that changed. The cast holds because the setup methods attach it only
     * to Chip views.
     */
    private val standardChipListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        collectSelectedChips(
            binding4.chip6,
            binding4.chip8,
            binding4.chip10,
            binding4.chip13,
            binding4.chip15,
            binding4.chip17,
            binding4.chip19,
            binding4.chip21
        )
        checkEnableAndSendEvent(buttonView as Chip)
    }

    /**
     * Attached to the Move set; every check change recomputes the reasons from its nine chips and
     * then logs the chip that changed.
     */
    private val extendedChipListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        collectSelectedChips(
            binding4.chip5,
            binding4.chip7,
            binding4.chip9,
            // chip11 is the ChipGroup chip_group_issue, not a chip of this set.
            binding4.chip12,
            binding4.chip14,
            binding4.chip16,
            binding4.chip18,
            binding4.chip20,
            binding4.chip22
        )
        checkEnableAndSendEvent(buttonView as Chip)
    }

    /**
     * Attached only to the four Miracle_2_5 chips shown in linearLayout4.
     */
    private val compactChipListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        collectSelectedChips(
            binding4.chip24,
            binding4.chip1,
            binding4.chip26,
            binding4.chip3
        )
        checkEnableAndSendEvent(buttonView as Chip)
    }

    /**
     * Attached only to the five Dex chips by setupDexChips.
     */
    private val damageChipListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        collectSelectedChips(
            binding4.chip25,
            binding4.chip2,
            binding4.chip27,
            binding4.chip4,
            binding4.chip23
        )
        checkEnableAndSendEvent(buttonView as Chip)
    }

    /**
     * Logs one event for every check change, whether checked or unchecked, with the chip's
     * getChipLabel value as "fault"; it changes no view state.
     */
    fun checkEnableAndSendEvent(selectedChip: Chip) {
        val eventParams = KotlinUtility.buildJsonObject {
            put("fault", getChipLabel(selectedChip))
        }
        YuluConsumerApplication.getInstance().logEventJson(
            "RFB_SELECT-FAULT_CTA-LIST",
            eventParams,
        )
    }

    /**
     * With bikeGroup 0 the set is chosen by vehicleCategory, and a category that matches none of
     * the three wires no chips; otherwise it is chosen by bikeGroup, and any group not listed
     * falls through to the Move set. showRatingOptions hides the layouts shown here, so the order
     * of this call relative to star taps decides what stays visible.
     */
    fun setupChipListeners() {
        if (bikeGroup == 0){
            if(AppConstants.BikeCategory.Miracle.id == vehicleCategory){
                setupMiracleChips(standardChipListener)
            } else if(AppConstants.BikeCategory.Dex.id == vehicleCategory){
                setupDexChips()
            } else if(AppConstants.BikeCategory.Move.id == vehicleCategory){
                setupMoveChips(extendedChipListener)
            }
            // Only the bikeGroup 0 branch forces the sheet fully expanded; the cast requires the
            // dialog to exist and to be a BottomSheetDialog, and the !! throws if the
            // design_bottom_sheet frame is not found.
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            if (AppConstants.BikeGroup.Miracle_1.id == bikeGroup || AppConstants.BikeGroup.Miracle_2.id == bikeGroup) {
                setupMiracleChips(standardChipListener)
            }else if (AppConstants.BikeGroup.Miracle_2_5.id == bikeGroup) {
                // This set has no setup helper, so its layout is shown and compactChipListener is
                // attached inline.
                binding4.linearLayout4.visibility = View.VISIBLE

                arrayOf(
                    binding4.chip24,
                    binding4.chip1,
                    binding4.chip26,
                    binding4.chip3
                ).forEach { chip ->
                    chip.setOnCheckedChangeListener(compactChipListener)
                }
            }else if (AppConstants.BikeGroup.Dex_2_5.id == bikeGroup) {
                setupDexChips()
            }else {
                setupMoveChips(extendedChipListener)
            }
        }

    }

    /**
     * chip21 is hidden but still gets the listener, and standardChipListener still reads it, so it
     * remains part of this set.
     */
    private fun setupMiracleChips(listener: CompoundButton.OnCheckedChangeListener) {
        binding4.chip21.visibility = View.GONE
        binding4.linearLayout2.visibility = View.VISIBLE

        arrayOf(
            binding4.chip6,
            binding4.chip8,
            binding4.chip10,
            binding4.chip13,
            binding4.chip15,
            binding4.chip17,
            binding4.chip19,
            binding4.chip21
        ).forEach { chip ->
            chip.setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Unlike the other helpers, this one takes no listener and always attaches damageChipListener.
     */
    private fun setupDexChips() {
        binding4.linearLayout1.visibility = View.VISIBLE

        arrayOf(
            binding4.chip25,
            binding4.chip2,
            binding4.chip27,
            binding4.chip4,
            binding4.chip23
        ).forEach { chip ->
            chip.setOnCheckedChangeListener(damageChipListener)
        }
    }

    /**
     * chip22 is hidden but still gets the listener, and extendedChipListener still reads it.
     */
    private fun setupMoveChips(listener: CompoundButton.OnCheckedChangeListener) {
        binding4.chip22.visibility = View.GONE
        binding4.linearLayout3.visibility = View.VISIBLE

        arrayOf(
            binding4.chip5,
            binding4.chip7,
            binding4.chip9,
            // chip11 is the ChipGroup chip_group_issue, not a chip of this set.
            binding4.chip12,
            binding4.chip14,
            binding4.chip16,
            binding4.chip18,
            binding4.chip20,
            binding4.chip22
        ).forEach { chip ->
            chip.setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Hides all four fixed chip layouts and replaces the dynamic chips with one per option of the
     * given Rating; the current title is kept when feedback_title is null.
     */
    fun showRatingOptions(ratingDetails: Rating?) {
        ratingDetails?.feedback_title?.let { binding4.titleText.text = it }
        binding4.apply {
            linearLayout2.visibility = View.GONE
            linearLayout3.visibility = View.GONE
            linearLayout4.visibility = View.GONE
            linearLayout1.visibility = View.GONE

            // selectedReasons is cleared only when old chips existed, so reasons collected from
            // fixed chips survive while the group is empty.
            if ((chipGroup.childCount) > 0) {
                chipGroup.removeAllViews()
                selectedReasons.clear()
            }

            val options = ratingDetails?.options
            if (options != null) {
                options.forEachIndexed { index, option ->
                    val chip = LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_chip_view_rental, chipGroup, false) as Chip
                    chip.text = option.feedback_str
                    // The chip's view id becomes the option's feedback_type_id, so the ids
                    // compared below are option type ids.
                    chip.id = option.feedback_type_id
                    chip.isCheckable = true
                    chipGroup.addView(chip)

                    // Preselect the option matching the nudge's rating type
                    if (ltrNudgeInfo?.rating_type_id == 4) {
                        if (chip.id == 63) preselectedIndex = index
                    } else if (ltrNudgeInfo?.rating_type_id == 1) {
                        if (chip.id == 21) preselectedIndex = index

                    }
                    // Dynamic chips add or remove their shown text in selectedReasons and log
                    // the event.
                    chip.setOnCheckedChangeListener { _, isChecked ->
                        val reason = chip.text.toString()
                        // Uses the shown text rather than getChipLabel, and remove drops only the
                        // first equal entry, so two options with the same text share one list
                        // value.
                        if (isChecked) selectedReasons.add(reason) else selectedReasons.remove(reason)
                        checkEnableAndSendEvent(chip)
                    }
                }
            }else{
                // With no options the preselection is reset; with options but no matching id, the
                // previous index is kept.
                preselectedIndex = -1
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or an outside tap, but not
     * after the close icon or submit, which call dismiss; it shows a short toast after the base
     * handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Toast.makeText(requireContext(), "CANCEL", Toast.LENGTH_SHORT).show()
    }
}
