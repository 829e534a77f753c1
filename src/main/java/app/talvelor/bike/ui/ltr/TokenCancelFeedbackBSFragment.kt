/*
 * Shows a bottom sheet that asks for cancellation feedback as a set of checkable chips. A
 * FeedbackResponseModel read from the arguments in onCreate supplies the title, subtitle and one
 * chip per option when the view is created. Skip or submit closes the sheet and passes the checked
 * chip ids to nudgeListener. The arguments must hold "FEEDBACK_DETAILS" before the view is
 * created. nudgeListener must be set before a tap, or the answer is dropped.
 */
package app.talvelor.bike.ui.ltr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentTokenCancelFeedbackBinding
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenCancelFeedbackBSFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentTokenCancelFeedbackBinding
    /**
     * Set by the caller, and receives the chosen ids when a button is tapped.
     */
    var nudgeListener: RentalAlertAndNudgeListener? = null
    /**
     * Stays null unless the arguments carry the parcel.
     */
    private var feedbackResponse: FeedbackResponseModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Only checks that the host activity implements the callback; the result is not kept.
            activity as LtrFragmentToActivityCallback?
        } catch (exception: Exception) {
            // A failed cast is only printed, so attaching continues even when the host lacks the
            // callback.
            exception.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        arguments?.let {
            feedbackResponse =
                it.getParcelable<FeedbackResponseModel>("FEEDBACK_DETAILS")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTokenCancelFeedbackBinding.bind(
            inflater.inflate(
                R.layout.fragment_token_cancel_feedback,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on the main thread because every step touches views.
        lifecycleScope.launch(Dispatchers.Main) {
            // Throws if no parcel was passed. A null feed_backs or rating_1 leaves the title and
            // subtitle blank.
            val rating = feedbackResponse!!.feed_backs?.rating_1
            binding.tvTitle.text = rating?.feedback_title
            binding.tvSubTitle.text = rating?.feedback_subtitle
            // Keeps the group to only the chips added below.
            if (binding.chipGroupIssue.childCount > 0) binding.chipGroupIssue.removeAllViews()
            val options = rating?.options
            if (rating != null && options != null) {
                options.forEach { optionModel ->
                    val chip = LayoutInflater.from(requireContext())
                        .inflate(
                            R.layout.item_chip_for_battery_swap_rating,
                            binding.chipGroupIssue,
                            false
                        ) as Chip
                    chip.text = optionModel.feedback_str
                    // The option's type id becomes the view id, so checkedChipIds returns type
                    // ids; with options 3 and 7 both checked the listener gets [3, 7].
                    chip.id = optionModel.feedback_type_id
                    // Lets a tap toggle the chip so it shows up in checkedChipIds.
                    chip.isCheckable = true
                    chip.setOnCheckedChangeListener(chipCheckListener)
                    binding.chipGroupIssue.addView(chip)
                }
            } else {
                // No chips are shown, yet both buttons still work and report an empty id list.
                Timber.e("Rating is null")
            }

            binding.tvSkip.setSafeOnClickListener {
                this@TokenCancelFeedbackBSFragment.dismiss()
                // Code -1 marks a skip; any chips already checked are still passed along.
                nudgeListener?.onSwapListUpdated(ArrayList<Any>(), binding.chipGroupIssue.checkedChipIds, -1)
            }

            binding.btnSubmit.setSafeOnClickListener {
                this@TokenCancelFeedbackBSFragment.dismiss()
                // Code 0 marks a submit with the checked ids.
                nudgeListener?.onSwapListUpdated(ArrayList<Any>(), binding.chipGroupIssue.checkedChipIds, 0)
            }
        }
    }
    /**
     * Shared by every chip and only logs toggles; the selection is read from the group when a
     * button is tapped.
     */
    val chipCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        Timber.e("${buttonView?.text} : $isChecked")
    }
}
