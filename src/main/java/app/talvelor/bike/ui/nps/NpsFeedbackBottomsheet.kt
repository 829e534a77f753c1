/*
 * Shows an NPS survey from the NpsDataResponse that newInstance writes into the arguments, and
 * back presses or outside taps don't close it. The ratings go into a RecyclerView whose adapter
 * reports taps through onRatingClickListener, which rebuilds the reason chips, enables submit and
 * reveals the feedback box. selectedRating and selectedReasons keep the rider's choice between
 * taps; submit builds an UpdateNpsRatingRequest from the chosen rating and hands it to a closure
 * run on the IO dispatcher.
 */
package app.talvelor.bike.ui.nps

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentNpsFeedbackBottomsheetBinding
import app.talvelor.bike.models.nps.ActionData
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The NPS sheet: the survey's ratings in a row; a tapped rating shows its reasons (chips) and a
 * feedback box; submit sends the rating, then the text and the chosen reasons, and the reply
 * replaces this sheet with NpsSubmitBottomsheet.
 */
class NpsFeedbackBottomsheet : BottomSheetDialogFragment(), RatingClickListener {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNpsFeedbackBottomsheetBinding
    var npsData: NpsDataResponse? = null
    /** The rating the caller already has (-1 or out of range: none chosen yet). */
    var npsValue: Int = -1
    /** Sent as the rating's feedback_actions ("ltr_activation", "ltr_extension", ""...). */
    var feedbackAction: String = ""
    /** "PM" or "GM", as the callers pass it. */
    var mobilityType: String = ""
    /**
     * Stays null until a rating is tapped; while null, submit is disabled and its click returns
     * early.
     */
    var selectedRating: ActionData? = null
    var feedbackText: String? = null
    var userFeedbackId: Long = 0L
    /**
     * Holds the ids of the checked chips, added on check and removed on uncheck, and is emptied
     * whenever another rating is tapped.
     */
    val selectedReasons: ArrayList<Int> = arrayListOf()
    var popupType: Int = 1

    /**
     * Resolved once, on first use, and shared by the store, extras and factory producers below;
     * NONE skips locking.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE,
        NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure2(
            NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure(this)
        )
    )
    val viewModel: NpsViewModel by createViewModelLazy(
        NpsViewModel::class,
        NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate),
        NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Together with setCanceledOnTouchOutside(false) in onViewCreated, the sheet closes only
        // through the close icon or code.
        isCancelable = false
        arguments?.let {
            npsData = it.getParcelable(NPS_DATA)
            // A missing NPS_VALUE becomes -1, so nothing is preselected.
            npsValue = it.getInt(NPS_VALUE, -1)
            feedbackAction = it.getString(FEEDBACK_ACTION) ?: ""
            mobilityType = it.getString(MOBILITY_TYPE) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNpsFeedbackBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After this the dialog is forced fully expanded; the cast relies on
        // BottomSheetDialogFragment creating a BottomSheetDialog.
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).setCanceledOnTouchOutside(false)

        // Without survey data the sheet closes at once and nothing below runs.
        val data = npsData ?: run {
            dismiss()
            return
        }
        binding.tvTitle.text = data.title
        // Colours are applied only when present; Color.parseColor takes "#RRGGBB", "#AARRGGBB" or
        // a known colour name and throws IllegalArgumentException for anything else.
        if (!data.titleColor.isNullOrEmpty()) binding.tvTitle.setTextColor(Color.parseColor(data.titleColor))
        binding.tvSubtitle.text = data.subtitle
        if (!data.subtitleColor.isNullOrEmpty()) binding.tvSubtitle.setTextColor(Color.parseColor(data.subtitleColor))
        binding.tvMinRating.text = data.minRatingText
        binding.tvMaxRating.text = data.maxRatingText
        binding.tvSubmit.text = data.ctaButtonText
        // The box, the chips and submit stay hidden or disabled until a rating is chosen.
        binding.feedbackEditText.visibility = View.GONE
        binding.chipGroupReasons.visibility = View.GONE
        binding.tvSubmit.isEnabled = false

        // A null actionData gives an empty list, so the row shows no ratings and submit is never
        // enabled.
        val ratings = ArrayList<ActionData?>(data.actionData ?: emptyList())
        binding.rvRating.layoutManager = NonScrollableHorizontalLayoutManager(requireContext())
        val adapter = NpsRatingAdapter(ratings, this)
        binding.rvRating.adapter = adapter

        initClickListeners()

        // A rating the caller already has is taken as tapped.
        if (npsValue in ratings.indices) {
            // For example, npsValue 3 with eleven ratings highlights position 3 and runs the tap
            // logic for it; -1 or 11 lies outside the indices and leaves the sheet as set above.
            adapter.selectedPosition = npsValue
            onRatingClickListener(ratings[npsValue], npsValue)
        }
    }

    private fun initClickListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            val rating = selectedRating ?: return@setOnClickListener
            // Positional arguments: the survey type id, the rating text as a string (null if the
            // rating has none), the mobility id and the action; the reasons and the typed text are
            // not part of this request.
            val updateNpsRatingRequest = UpdateNpsRatingRequest(
                npsData?.feedbackTypeId,
                rating.ratingText?.toString(),
                mobilityTypeId(),
                feedbackAction
            )
            lifecycleScope.launch(
                Dispatchers.IO,
                block = NpsFeedbackBottomsheetInitClickListenersClosure5x1(this, updateNpsRatingRequest)
            )
        }
    }

    /** "PM" (the on-ride and ride-end sheets) is 1, any other ("GM") is 2. */
    private fun mobilityTypeId(): Int = if (mobilityType == "PM") 1 else 2

    override fun onRatingClickListener(ratingData: ActionData?, position: Int) {
        selectedRating = ratingData
        selectedReasons.clear()
        binding.tvSubmit.isEnabled = ratingData != null
        // Once a rating is picked, the label switches to ctaButtonSubmitText when that text is
        // non-empty, otherwise it keeps ctaButtonText.
        if (!npsData?.ctaButtonSubmitText.isNullOrEmpty()) binding.tvSubmit.text = npsData?.ctaButtonSubmitText

        val subFeedbacks = ratingData?.subFeedbacks
        binding.chipGroupReasons.apply {
            if (childCount > 0) removeAllViews()
            subFeedbacks?.feedbackList?.forEach { feedback ->
                if (feedback == null) return@forEach
                val chip = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_chip_for_nps, this, false) as Chip
                chip.text = feedback.feedbackStr
                // A feedback without an id gives View.NO_ID, so checking that chip stores -1 in
                // selectedReasons.
                chip.id = feedback.id ?: View.NO_ID
                chip.isCheckable = true
                chip.setOnClickListener {
                    // Chip toggles its checked state before the click listener runs, so isChecked
                    // is the new state here.
                    if (chip.isChecked) selectedReasons.add(chip.id) else selectedReasons.remove(chip.id)
                }
                addView(chip)
            }
            visibility = if (childCount > 0) View.VISIBLE else View.GONE
        }

        binding.feedbackEditText.visibility = View.VISIBLE
        // The watcher is added only on the first tap; without the flag every later tap would stack
        // one more watcher on the same box.
        if (!textWatcherAdded) {
            binding.feedbackEditText.addTextChangedListener(
                NpsFeedbackBottomsheetOnRatingClickListenerInlinedAddTextChangedListenerDefaultClosure(this)
            )
            textWatcherAdded = true
        }
    }

    private var textWatcherAdded = false

    companion object {
        private const val NPS_DATA = "NPS_DATA"
        private const val NPS_VALUE = "NPS_VALUE"
        private const val FEEDBACK_ACTION = "FEEDBACK_ACTION"
        private const val MOBILITY_TYPE = "MOBILITY_TYPE"

        @JvmStatic
        fun newInstance(
            npsData: NpsDataResponse?,
            npsValue: Int,
            feedbackAction: String,
            mobilityType: String
        ): NpsFeedbackBottomsheet = NpsFeedbackBottomsheet().apply {
            arguments = Bundle().apply {
                // A null npsData can be stored here; onCreate then reads null and onViewCreated
                // dismisses the sheet.
                putParcelable(NPS_DATA, npsData)
                putInt(NPS_VALUE, npsValue)
                putString(FEEDBACK_ACTION, feedbackAction)
                putString(MOBILITY_TYPE, mobilityType)
            }
        }
    }
}
