/*
 * A bottom sheet dialog that collects feedback when a request is cancelled. It cannot be dismissed
 * by the user and opens fully expanded. It inflates its binding in onCreateView, then
 * onViewCreated launches a main-thread closure that sets up the rest. Its public vars (binding,
 * adapter, loaderDialog, feedbackModel, feedbackOptions, feedbackText) are shared state that the
 * separate listener and observer classes read and write. Those classes dereference binding with
 * !!, so they may run only after onCreateView has assigned it.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.UserFeedbackBottomSheetBinding
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.responseobjects.RatingOption
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * If requestId is null, the cancel observer sends no cancel request. orderId and reasonIds are
 * passed along as given, nulls included.
 */
class WynnRequestCancelFeedbackBottomSheet(val requestId: String? = null,val orderId: String? = null,val reasonIds: IntArray? = null) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and used with !! by every helper that touches views.
     */
    var binding: UserFeedbackBottomSheetBinding? = null
    var adapter: UserFeedbackOptionsAdapter?=null
    /**
     * The loading observer calls this with !!, so it must be assigned before any loading value is
     * observed.
     */
    var loaderDialog: YuluLoaderV2Dialog? = null
    var feedbackModel: FeedbackResponseModel? = null
    /**
     * Replaced with rating_1's options when the feedback response arrives. It can become null if
     * the response has none.
     */
    var feedbackOptions: ArrayList<RatingOption>? = arrayListOf()
    /**
     * The text watcher keeps this updated, and the submit handler sends it as the description.
     */
    var feedbackText: String = ""

    /**
     * Scoped to this fragment, so every helper that goes through sheet.feedbackViewModel shares
     * one instance.
     */
    val feedbackViewModel: UserFeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)
        // Back presses and outside taps do not close the sheet. Only the explicit dismiss calls in
        // the helpers do.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered here so it is attached before the dialog is shown. A dialog that is not a
        // BottomSheetDialog is left unchanged.
        dialog?.setOnShowListener { shown ->
            // Opens fully expanded so the options and the submit button are visible at once.
            (shown as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        binding = UserFeedbackBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup closure receives this sheet and runs on the main dispatcher, because it works
        // with views.
        lifecycleScope.launch(Dispatchers.Main, block = WynnRequestCancelFeedbackBottomSheetOnViewCreatedClosure(this))
    }

}
