/*
 * Shows a bottom sheet where a rider picks one to five stars, sees feedback chips for that star
 * count, types a comment and submits. initViews reads the values that newInstance packed into the
 * arguments, then fills ratingValue, feedbackModel and the vehicle and journey fields. Each star
 * tap stores ratingValue, redraws the stars and rebuilds the chips from the matching Rating. On
 * submit, the checked chip ids and the trimmed comment go to fragmentCallback once issues holds
 * reported faulty parts or the remote-config popup flag is off. Otherwise a
 * SelectFaultyPartVehicleBSFragment is shown, and its callbacks into this class fill issues and
 * dismiss it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.base.BaseActivity
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.databinding.FragmentRatingBottomSheetBinding
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.responseobjects.Rating
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToBottomSheetCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback
import app.talvelor.bike.util.buildJsonObject
import com.google.android.material.chip.Chip
import java.util.ArrayList

class RateRideBSFragment : BaseFragment(), BottomSheetToBottomSheetCallback {

    lateinit var binding : FragmentRatingBottomSheetBinding
    /**
     * Holds the per-star Rating entries. It is set only from the RATING_FEEDBACK argument and is
     * read with !! in getRatingForStars and initViews, so both throw if it stays null.
     */
    private var feedbackModel : FeedbackResponseModel? = null
    @JvmField
    var vehicleCategory : Int? = null
    @JvmField
    var bikeGroup : Int? = null
    @JvmField
    var faultyPartFragment: SelectFaultyPartVehicleBSFragment? = null
    var journeyId : String? = null

    lateinit var fragmentCallback : BottomSheetToFragmentCallback
    /**
     * Faulty parts reported through onItemsUpdated. The list is only appended to, so repeated
     * reports add duplicates, and a non-empty list lets the next submit go straight to the host.
     */
    @JvmField
    val issues: ArrayList<Any?> = arrayListOf()

    @JvmField
    var showFaultyBikePopup = true

    /**
     * -1 means no star has been chosen yet; submit rejects any value outside 1..5.
     */
    private var ratingValue : Int = -1

    /**
     * Maps a star count to the model's rating_1..rating_5 entry, so 3 yields feed_backs.rating_3.
     * Any other count, such as the default -1, yields null without touching feedbackModel.
     */
    fun getRatingForStars(stars: Int): Rating? {
        return when (stars) {
            1 -> feedbackModel!!.feed_backs?.rating_1
            2 -> feedbackModel!!.feed_backs?.rating_2
            3 -> feedbackModel!!.feed_backs?.rating_3
            4 -> feedbackModel!!.feed_backs?.rating_4
            5 -> feedbackModel!!.feed_backs?.rating_5
            else -> null
        }
    }


    /**
     * Replaces the title, subtitle and chips with those of the given Rating. A null rating clears
     * both texts and shows a toast. Old chips are always removed first, so checks made under a
     * previous star count are lost.
     */
    fun setDataToChips(rating: Rating?) {
        binding.tvTitle.text = rating?.feedback_title
        binding.tvDescription.text = rating?.feedback_subtitle
        if (binding.chipGroupIssue.childCount > 0) {
            binding.chipGroupIssue.removeAllViews()
        }
        rating?.options?.let {
            it.forEachIndexed { index, ratingOption ->
                val chip = LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.item_chip_for_rating,
                        binding.chipGroupIssue,
                        false
                    ) as Chip
                chip.text = ratingOption.feedback_str
                // The option's feedback_type_id becomes the view id, which is what submit
                // collects: with options of ids 7 and 9 and only the second checked,
                // selectedChipIds is [9].
                chip.id = ratingOption.feedback_type_id
                chip.isCheckable = true
                binding.chipGroupIssue.addView(chip)
                chip.setOnCheckedChangeListener(ChipCheckListener(index, chip, this))
            }
        }?:kotlin.run {
            showToastIfAttached("Rating is null")
        }

    }


    override fun getLayoutResId(): Int {
        // createView inflates the layout through the binding instead, so no resource id is given
        // here.
        return 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRatingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Packs the values under the keys that initViews reads back; feedbackModel and journeyId
         * may be null.
         */
        fun newInstance(
            ratingValue: Int,
            vehicleCategory: Int,
            bikeGroup: Int,
            feedbackModel: FeedbackResponseModel?,
            journeyId: String?
        ): RateRideBSFragment {
            return RateRideBSFragment().apply {
                arguments = Bundle().apply {
                    putInt("RATING_VALUE", ratingValue)
                    putInt("VEHICLE_CATEGORY", vehicleCategory)
                    putInt("BIKE_GROUP", bikeGroup)
                    putParcelable("RATING_FEEDBACK", feedbackModel)
                    putString("JOURNEY_ID", journeyId)
                }
            }
        }

    }

    override fun initViews(view: View) {
        // Remote config replaces the default true each time the views are set up.
        showFaultyBikePopup = YuluConsumerApplication.instance.remoteConfig.getBoolean("SHOW_FAULTY_BIKE_POPUP_FEEDBACK")
        arguments?.let {
            // A failing read is printed and skips the keys after it, while the chips below are
            // still built from whatever ratingValue holds.
            try {
                if(it.containsKey("RATING_VALUE"))
                  ratingValue = it.getInt("RATING_VALUE")
                if(it.containsKey("RATING_FEEDBACK"))
                  feedbackModel = it.getParcelable("RATING_FEEDBACK")
                if(it.containsKey("VEHICLE_CATEGORY"))
                  vehicleCategory = it.getInt("VEHICLE_CATEGORY")
                if(it.containsKey("BIKE_GROUP"))
                  bikeGroup = it.getInt("BIKE_GROUP")
                if(it.containsKey("JOURNEY_ID"))
                    // toString turns a stored null into the text "null".
                    journeyId = it.getString("JOURNEY_ID").toString()
            }catch (ex : Exception) {
                ex.printStackTrace()
            }
           setDataToChips(getRatingForStars(ratingValue))
        }

        binding.btnSubmit.setOnClickListener {
            // The event is logged on every tap, before validation; with_text is true only when the
            // comment has non-whitespace characters.
            logEventWithJson("ER_SUBMIT", buildJsonObject {
                putString("journey_id", journeyId)
                put("with_text", (binding.etDescription.text ?: "").trim().isNotBlank())
            })
            if (ratingValue !in 1..5) {
                showToastIfAttached(getString(R.string.please_rate_ride))
                return@setOnClickListener
            }

            val selectedChipIds = mutableListOf<Int>()
            val selectedChipTexts = mutableListOf<String>()
            // Only checked Chip children count, and their ids are the feedback_type_id values set
            // in setDataToChips.
            binding.chipGroupIssue.children.forEach { chip ->
                if (chip is Chip && chip.isChecked) {
                    selectedChipIds.add(chip.id)
                    selectedChipTexts.add(chip.text.toString())
                }
            }

            // With no faulty parts yet and the popup enabled, the tap opens the parts sheet
            // instead of submitting. After onItemsUpdated fills issues, a further tap submits.
            if (issues.isNotEmpty() || !showFaultyBikePopup) {
                submitRating(selectedChipIds, (binding.etDescription.text ?: "").trim().toString())
            } else {
                // The faulty-part sheet is created once and reused.
                if (faultyPartFragment == null) {
                    faultyPartFragment = SelectFaultyPartVehicleBSFragment.newInstance(
                        vehicleCategory ?: 0, bikeGroup ?: 0
                    ).also { it.callback = this }
                }
                // Skipping show while the sheet is already added keeps repeated taps from adding
                // the same fragment instance to the manager twice.
                if (faultyPartFragment?.isAdded != true) {
                    faultyPartFragment?.show(childFragmentManager,
                        SelectFaultyPartVehicleBSFragment::class.java.simpleName)
                }
            }
        }

        binding.etDescription.onFocusChangeListener = BottomSheetFocusListener(this, 0)

        // Draws the stars for the rating from the arguments. For values 1..5 this also calls
        // fragmentCallback, so that field must be assigned before the views are initialised.
        updateStarRating(ratingValue)

        // Each star handler stores the value, rebuilds the chips and redraws the stars;
        // updateStarRating then loads the chips again for the same count.
        binding.ivRateOne.setOnClickListener {
            ratingValue = 1
            setDataToChips(getRatingForStars(1))
            updateStarRating(1)
        }
        binding.ivRateTwo.setOnClickListener {
            ratingValue = 2
            setDataToChips(getRatingForStars(2))
            updateStarRating(2)
        }
        binding.ivRateThree.setOnClickListener {
            ratingValue = 3
            setDataToChips(getRatingForStars(3))
            updateStarRating(3)
        }
        binding.ivRateFour.setOnClickListener {
            ratingValue = 4
            setDataToChips(getRatingForStars(4))
            updateStarRating(4)
        }
        binding.ivRateFive.setOnClickListener {
            ratingValue = 5
            setDataToChips(getRatingForStars(5))
            updateStarRating(5)
        }

        // Throws if no feedback model came in the arguments.
        binding.tvHeading.text = feedbackModel!!.title

        binding.ivClose.setOnClickListener(RateRideClickListener(this, 1))
    }

    /**
     * Hands the checked issue ids, the comment and the reported faulty parts to the host, the same
     * call the host's submit path expects.
     */
    private fun submitRating(selectedChipIds: List<Int>, description: String) {
        fragmentCallback.onSuggestionsLoaded(selectedChipIds, description, issues)
    }

    /**
     * All five icons are reset before filling, so lowering the rating from 4 to 2 empties stars
     * three and four. A count outside 1..5 leaves every star empty and skips the callback and the
     * chip reload.
     */
    fun updateStarRating(selectedStars: Int) {
        // Reset all stars first
        binding.ivRateOne.setImageResource(R.drawable.ic_star_empty)
        binding.ivRateTwo.setImageResource(R.drawable.ic_star_empty)
        binding.ivRateThree.setImageResource(R.drawable.ic_star_empty)
        binding.ivRateFour.setImageResource(R.drawable.ic_star_empty)
        binding.ivRateFive.setImageResource(R.drawable.ic_star_empty)

        // Fill stars from 1 to selectedStars
        when (selectedStars) {
            5 -> {
                // Fill all 5 stars
                binding.ivRateOne.setImageResource(R.drawable.ic_star)
                binding.ivRateTwo.setImageResource(R.drawable.ic_star)
                binding.ivRateThree.setImageResource(R.drawable.ic_star)
                binding.ivRateFour.setImageResource(R.drawable.ic_star)
                binding.ivRateFive.setImageResource(R.drawable.ic_star)
                // Each branch reports its star count to the host and then reloads the chips for
                // that count.
                fragmentCallback.onZoneDetailsRequested(5)
                setDataToChips(getRatingForStars(5))
            }
            4 -> {
                binding.ivRateOne.setImageResource(R.drawable.ic_star)
                binding.ivRateTwo.setImageResource(R.drawable.ic_star)
                binding.ivRateThree.setImageResource(R.drawable.ic_star)
                binding.ivRateFour.setImageResource(R.drawable.ic_star)
                fragmentCallback.onZoneDetailsRequested(4)
                setDataToChips(getRatingForStars(4))
            }
            3 -> {
                binding.ivRateOne.setImageResource(R.drawable.ic_star)
                binding.ivRateTwo.setImageResource(R.drawable.ic_star)
                binding.ivRateThree.setImageResource(R.drawable.ic_star)
                fragmentCallback.onZoneDetailsRequested(3)
                setDataToChips(getRatingForStars(3))
            }
            2 -> {
                binding.ivRateOne.setImageResource(R.drawable.ic_star)
                binding.ivRateTwo.setImageResource(R.drawable.ic_star)
                fragmentCallback.onZoneDetailsRequested(2)
                setDataToChips(getRatingForStars(2))
            }
            1 -> {
                binding.ivRateOne.setImageResource(R.drawable.ic_star)
                fragmentCallback.onZoneDetailsRequested(1)
                setDataToChips(getRatingForStars(1))
            }
        }
    }

    override fun onSheetOpened() {
        // Dismisses the faulty-part sheet if one was created; the instance is kept for reuse.
        faultyPartFragment?.dismiss()
    }

    override fun onItemsUpdated(items: ArrayList<*>) {
        // Appends the reported parts before closing the sheet, so the next submit tap reaches
        // submitRating.
        issues.addAll(items)
        faultyPartFragment?.dismiss()
    }

    override fun onSheetClosed() {
        // Stops a back press or an outside tap from cancelling the faulty-part sheet.
        faultyPartFragment?.setCancelable(false)

    }


}
