package app.talvelor.bike.ui.ltr.popups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.BottomSheetYmaxIntroBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Introduces YMax battery swapping (or bike attach) on the journey map. "Got it" is handled by
 * ViewClickHandler.YMAX_INTRO_GOT_IT_CLICK: it reports the event to activityCallback, shows the
 * swap station info when the NO_SWAP_STATION argument is false, posts showYMaxIntro through
 * introCallback (an LtrJourneyMapIntroCallback) and opens the NPS sheet when npsData is set.
 */
class YMaxIntroBottomSheet : BottomSheetDialogFragment() {

    // Called with no argument when the sheet closes (the journey map's follow-up, e.g. focusing the
    // nearest swap station).
    var listener: (() -> Unit)? = null

    // An LtrJourneyMapIntroCallback when opened from the journey map.
    var introCallback: Any? = null

    // The screen's event sink; taken from the activity or the parent fragment when not set.
    lateinit var activityCallback: LtrFragmentToActivityCallback

    var fromJourneyMap = false
    var npsData: NpsDataResponse? = null
    var npsValue: Int = 0

    private var binding: BottomSheetYmaxIntroBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::activityCallback.isInitialized) {
            (activity as? LtrFragmentToActivityCallback ?: parentFragment as? LtrFragmentToActivityCallback)
                ?.let { activityCallback = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BottomSheetYmaxIntroBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val noSwapStation = arguments?.getBoolean("NO_SWAP_STATION", true) ?: true
        b.tvSubtitle.visibility = if (noSwapStation) View.GONE else View.VISIBLE
        b.btnGotIt.setOnClickListener(ViewClickHandler(this, ViewClickHandler.YMAX_INTRO_GOT_IT_CLICK))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.invoke()
        binding = null
    }
}
