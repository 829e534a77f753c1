/*
 * Shows a bottom sheet that collects follow-up feedback after an NPS rating, and it cannot be
 * dismissed by back, tapping outside or dragging. onCreate reads the action data, rating and user
 * feedback id from the arguments. onViewCreated then picks an emoji from the rating, fills the
 * title, subtitle and one chip per feedback option, and hands the close, submit, language and chip
 * clicks to separate listener objects. The typed text, selected ids, popup type and response live
 * in public fields that the submit closure reads and writes.
 */
package app.talvelor.bike.ui.nps

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentNpsSubFeedbackBottomsheetBinding
import app.talvelor.bike.models.nps.ActionData
import app.talvelor.bike.models.nps.Feedback
import app.talvelor.bike.models.nps.SubmitPopupResponse
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import kotlin.properties.Delegates

class NpsSubFeedbackBottomsheet : BottomSheetDialogFragment() {

    @JvmField
    var binding: FragmentNpsSubFeedbackBottomsheetBinding? = null
    var feedbackText: String? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before it is set, so a missing "POS"
     * argument makes onViewCreated fail at the rating switch.
     */
    private var ratingNumber: Int by Delegates.notNull()
    /**
     * Read by the submit closure, so a missing "USER_FEED_BACKID" argument fails only at submit
     * time.
     */
    var userFeedbackId: Long by Delegates.notNull()
    @JvmField
    val selectedFeedbacks: ArrayList<Int> = arrayListOf()

    var actionData: ActionData? = null
    var submitResponse: SubmitPopupResponse? = null
    /**
     * Forwarded to NpsSubmitBottomsheet.newInstance by the submit closure.
     */
    @JvmField
    var popupType: Int = 1

    /**
     * Scoped to this fragment, so a new sheet instance gets its own view model.
     */
    val viewModel: NpsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Together with setCanceledOnTouchOutside(false) and isDraggable = false in onViewCreated,
        // this leaves only code able to dismiss the sheet.
        isCancelable = false
        arguments?.let {
            if (it.containsKey("ACTION_DATA")) {
                actionData = it.getParcelable("ACTION_DATA")
            }
            if (it.containsKey("POS")) {
                ratingNumber = it.getInt("POS")
            }
            if (it.containsKey("USER_FEED_BACKID")) {
                userFeedbackId = it.getLong("USER_FEED_BACKID")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNpsSubFeedbackBottomsheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The binding is released only when the fragment is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let { binding ->

            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

            (dialog as BottomSheetDialog).setCanceledOnTouchOutside(false)

            val bottomSheetDialog = dialog as BottomSheetDialog
            // The sheet's container view is looked up by the Material id so that dragging can be
            // turned off on its behavior.
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?.let { view ->
                    BottomSheetBehavior.from(view).isDraggable = false
                }



            // Ratings map to five images, e.g. 5 falls in 4..6 and loads ic_2_star; values outside
            // 0..10 load nothing and leave ivEmoji as laid out.
            when (ratingNumber) {
                in 0..3 -> {
                    Glide.with(requireContext()).load(R.drawable.ic_1_star).into(binding.ivEmoji)
                }
                in 4..6 -> {
                    Glide.with(requireContext()).load(R.drawable.ic_2_star).into(binding.ivEmoji)
                }
                in 7..8 -> {
                    Glide.with(requireContext()).load(R.drawable.ic_3_star).into(binding.ivEmoji)
                }
                9 -> {
                    Glide.with(requireContext()).load(R.drawable.ic_4_star).into(binding.ivEmoji)
                }
                10 -> {
                    Glide.with(requireContext()).load(R.drawable.ic_5_star).into(binding.ivEmoji)
                }
            }

            // Throws if the "ACTION_DATA" argument was absent.
            actionData!!.let { data ->
                binding.tvTitle.text = data.subFeedbacks?.title
                // Color.parseColor expects a colour string such as "#RRGGBB" and throws on
                // anything it cannot parse.
                binding.tvTitle.setTextColor(Color.parseColor(data.subFeedbacks?.titleColor))

                binding.tvSubtitle.text = data.subFeedbacks?.subtitle
                binding.tvSubtitle.setTextColor(Color.parseColor(data.subFeedbacks?.subtitleColor))


                val feedbackList = data.subFeedbacks?.feedbackList
                // chip group
                binding.chipGroupIssue.apply {
                    // Clears chips left from an earlier onViewCreated so options are not added
                    // twice.
                    if (childCount > 0) {
                        removeAllViews()
                    }
                    val selectedIds = checkedChipIds
                    feedbackList!!.forEach { vehicleIssue ->
                        val chip = LayoutInflater.from(requireContext()).inflate(
                            R.layout.item_chip_for_nps, this, false) as Chip
                        chip.text = vehicleIssue?.feedbackStr
                        // Chips take the feedback option's id, and items with no id get
                        // View.NO_ID, so several chips can share that value.
                        chip.id = vehicleIssue?.id ?: View.NO_ID
                        chip.isClickable = true
                        chip.isCheckable = true
                        // Each chip gets its own listener holding the chip and this sheet.
                        chip.setOnClickListener(ChipClickListener(chip, this@NpsSubFeedbackBottomsheet, 0))
                        addView(chip)
                    }
                }

                // Same reference as actionData, handed to each language listener with index 0, 1
                // or 2.
                val itemData = actionData

                binding.ivClose.setOnClickListener(ButtonClickListener(this@NpsSubFeedbackBottomsheet, 0))
                binding.tvSubmitBtn.setOnClickListener(ButtonClickListener(this@NpsSubFeedbackBottomsheet, 1))
                binding.tvHindiLang.setOnClickListener(OptionClickListener(this@NpsSubFeedbackBottomsheet, itemData, 0))
                binding.tvEngLang.setOnClickListener(OptionClickListener(this@NpsSubFeedbackBottomsheet, itemData, 1))
                binding.tvKannadaLnag.setOnClickListener(OptionClickListener(this@NpsSubFeedbackBottomsheet, itemData, 2))

                // keep the typed feedback text
                binding.etFeedback.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Overwritten on every edit; it stays null until the user types, and the
                        // submit closure then sends "".
                        feedbackText = binding.etFeedback.text.toString()


                    }

                })


            }

        }
    }

    /**
     * Sets all three language labels back to grey text on the light grey background; any highlight
     * for a chosen language has to be applied after this call.
     */
    fun resetOptionStyles() {
        binding!!.apply {
            // Reset text colors
            tvEngLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.brownish_grey))
            tvKannadaLnag.setTextColor(ContextCompat.getColor(requireContext(), R.color.brownish_grey))
            tvHindiLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.brownish_grey))

            // Reset backgrounds
            tvEngLang.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
            tvKannadaLnag.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
            tvHindiLang.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
        }
    }

    companion object


}
