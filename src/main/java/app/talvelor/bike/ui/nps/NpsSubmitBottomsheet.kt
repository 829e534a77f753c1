/*
 * Shows a bottom sheet that cannot be cancelled or dragged and confirms a submission, with title,
 * subtitle and button text picked from a SubmitPopupResponse by language code. newInstance packs
 * the response and language into the arguments. onCreate reads them back, onCreateView inflates
 * the binding, and onViewCreated locks dragging, fills in the texts and makes the button dismiss
 * the sheet.
 */
package app.talvelor.bike.ui.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentNpsSubmitBottomsheetBinding
import app.talvelor.bike.models.nps.SubmitPopupResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.Delegates

class NpsSubmitBottomsheet : BottomSheetDialogFragment() {

    var binding: FragmentNpsSubmitBottomsheetBinding? = null
    private var submitResponse: SubmitPopupResponse? = null
    /**
     * Delegates.notNull throws if read before it is set, so onViewCreated depends on
     * LANGUAGE_SELECT being present in the arguments, which newInstance always puts there.
     */
    private var language by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Turns off dismissal by back press and outside touch, so the button wired in
        // onViewCreated is what closes the sheet here.
        isCancelable = false
        arguments?.let {
            if (it.containsKey("SUBMIT_RESPONSE")) {
                // A missing or null response leaves every text null, which shows the views empty.
                submitResponse = it.getParcelable("SUBMIT_RESPONSE")
            }

            if (it.containsKey("LANGUAGE_SELECT")) {
                language = it.getInt("LANGUAGE_SELECT")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNpsSubmitBottomsheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog
        // design_bottom_sheet is the Material container that holds this content, and the behavior
        // attached to it controls dragging.
        val bottomSheetInternal = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            BottomSheetBehavior.from(it).apply {
                isDraggable = false
            }
        }

        binding!!.tvGotItBtn.setOnClickListener {
            dismiss()
        }

        // Language 1 uses the base fields, 2 uses the Hn fields, and any other value uses the Ka
        // fields, for example 0 or 3.
        when (language) {
            1 -> {
                binding!!.tvTitle.text = submitResponse?.title
                binding!!.tvSubtitle.text = submitResponse?.subtitle
                binding!!.tvGotItBtn.text = submitResponse?.ctaText
            }

            2 -> {
                binding!!.tvTitle.text = submitResponse?.titleHn
                binding!!.tvSubtitle.text = submitResponse?.subtitleHn
                binding!!.tvGotItBtn.text = submitResponse?.ctaTextHn
            }

            else -> {
                binding!!.tvTitle.text = submitResponse?.titleKa
                binding!!.tvSubtitle.text = submitResponse?.subtitleKa
                binding!!.tvGotItBtn.text = submitResponse?.ctaTextKa
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(submitResponse: SubmitPopupResponse?, language: Int): NpsSubmitBottomsheet {
            // Arguments survive fragment recreation, so the values go in the Bundle rather than
            // the constructor.
            return NpsSubmitBottomsheet().apply {
                arguments = Bundle().apply {
                    putParcelable("SUBMIT_RESPONSE", submitResponse)
                    putInt("LANGUAGE_SELECT", language)
                }
            }
        }
    }
}
