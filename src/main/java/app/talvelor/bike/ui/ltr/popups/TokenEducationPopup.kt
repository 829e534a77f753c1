package app.talvelor.bike.ui.ltr.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.BottomSheetTokenEducationBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Explains swap tokens, with or without a swap (withSwap). "Got it" is handled by
 * ViewClickHandler.INTRO_POPUP_GOT_IT_CLICK: the event goes to callback, the NPS sheet opens when
 * npsData is set, and the TOKEN_EDUCATION_WITH(OUT)_SWAP preference is cleared.
 */
class TokenEducationPopup : BottomSheetDialogFragment() {

    var withSwap: Boolean? = null
    var callback: BottomSheetToLtrFragmentCallback? = null
    var npsData: NpsDataResponse? = null
    var npsValue: Int = 0

    private var binding: BottomSheetTokenEducationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BottomSheetTokenEducationBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnGotIt?.setOnClickListener(ViewClickHandler(this, ViewClickHandler.INTRO_POPUP_GOT_IT_CLICK))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
