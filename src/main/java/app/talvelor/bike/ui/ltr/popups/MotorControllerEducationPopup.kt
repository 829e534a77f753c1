/*
 * Bottom sheet that explains the motor controller and passes its button clicks to
 * BottomSheetToLtrFragmentCallback. The four click listeners are one MotorEducationClickListener
 * class told apart by an index, and the content is filled by a coroutine started in
 * refreshContent. The NPS view model is created lazily, with its store owner also resolved lazily
 * from this fragment, so neither exists until npsViewModel.value is first read; the NPS answer
 * loaded for it is stored in npsResponse. The binding is cleared in onDestroyView, so code that
 * runs later finds it null.
 */
package app.talvelor.bike.ui.ltr.popups

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.base.NpsGenericViewModel
import app.talvelor.bike.databinding.MotorControllerEducationPopupBinding
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.models.selfBikeAttachModel.RangePopupDetails
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Introduces the new motor controller (MOTOR_CONTROLLER_RESPONSE): title and texts in the colours
 * given, the language choice, and buttons to the terms, the riding tips, the top of the sheet and
 * back; "got it" may be followed by the NPS question.
 */
class MotorControllerEducationPopup : BottomSheetDialogFragment() {

    var binding: MotorControllerEducationPopupBinding? = null
    var popupDetails: RangePopupDetails? = null

    @JvmField
    var rangePopupDetails: RangePopupDetails? = null

    @JvmField
    var callback: BottomSheetToLtrFragmentCallback? = null

    @JvmField
    var npsResponse: NpsDataResponse? = null

    @JvmField
    var sourceId: Int = 0

    var feedbackEvent: String? = null
    var feedbackEventId: Int? = null
    var mobilityTypeId: Int? = null

    // "english", "kannada" or "hindi".
    var selectedLanguage: String = "english"

    /**
     * The owner is resolved on first use; LazyThreadSafetyMode.NONE does no locking, which holds
     * as long as the first read comes from a single thread.
     */
    private val npsOwner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure2(MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure(this))
    )

    /**
     * createViewModelLazy takes the view model class, a store producer, an extras producer and a
     * factory producer; here all three producers read npsOwner, and the view model is created only
     * on the first npsViewModel.value.
     */
    val npsViewModel: Lazy<NpsGenericViewModel> = createViewModelLazy(
        NpsGenericViewModel::class,
        MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure3(npsOwner),
        MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure4(null, npsOwner),
        MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure5(this, npsOwner)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MotorControllerEducationPopupBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indexes 0, 1 and 2 belong to the three language labels and 3 to the got-it button; the
        // index is the only thing that differs between these four listeners.
        binding?.tvEnglish?.setOnClickListener(MotorEducationClickListener(this, 0))
        binding?.tvKannada?.setOnClickListener(MotorEducationClickListener(this, 1))
        binding?.tvHindi?.setOnClickListener(MotorEducationClickListener(this, 2))
        binding?.btnGotIt?.setOnClickListener(MotorEducationClickListener(this, 3))
        refreshContent()
    }

    /** Fills the popup again from its arguments. */
    fun refreshContent() {
        // Each call starts a new coroutine in the fragment's lifecycle scope, which is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(block = MotorControllerEducationPopupOnViewCreatedClosure(this))
    }

    /** Marks the chosen language among the three. */
    fun selectLanguage(language: String) {
        // The choice is stored even when no view exists, before the early return.
        selectedLanguage = language
        val b = binding ?: return
        // A known language leaves exactly one label selected; any other string clears all three.
        b.tvEnglish.isSelected = language == "english"
        b.tvKannada.isSelected = language == "kannada"
        b.tvHindi.isSelected = language == "hindi"
    }

    /** The popup's buttons, passed on to the screen that showed it. */
    fun onHandleClick(type: Int) {
        // Types match the companion constants, and any other value does nothing; only BACK_CLICK
        // also closes the sheet.
        when (type) {
            TERMS_CLICK -> callback?.onSheetNext()
            RIDING_TIPS_CLICK -> callback?.onSheetToggled()
            ON_TOP_CLICK -> callback?.onSheetExpanded()
            BACK_CLICK -> {
                callback?.onSheetPrevious()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TERMS_CLICK = 1
        const val RIDING_TIPS_CLICK = 2
        const val ON_TOP_CLICK = 3
        const val BACK_CLICK = 4

        @JvmField
        val DEFAULT_STYLE: Int = 0

        @JvmField
        val companion: Int = 0
    }
}
