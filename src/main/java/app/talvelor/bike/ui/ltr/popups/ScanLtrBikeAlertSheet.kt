package app.talvelor.bike.ui.ltr.popups

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.talvelor.bike.R
import app.talvelor.bike.databinding.LtrScanBikeBottomSheetBinding
import app.talvelor.bike.models.ltrjouneyModel.ScanLtrBikeAlertData
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet warning about the scanned or suggested long-term rental bike; callers set the two
 * callbacks, and the sheet reads its data from the arguments bundle.
 */
class ScanLtrBikeAlertSheet : BottomSheetDialogFragment() {
    var alertData: ScanLtrBikeAlertData? = null
    var binding: LtrScanBikeBottomSheetBinding? = null
    /**
     * Receives the bike source read from "SCANNED_OR_SUGGESTED_BIKE" and may be null when that
     * argument is absent.
     */
    var scanLtrAlertGotIt: (scanMode: String?) -> Unit = {}
    var scanLtrAlertCancel: () -> Unit = {}
    var scanSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.ltr_scan_bike_bottom_sheet, container, false)
        // Fails the inflation with the resource name of the missing view, so a layout without one
        // of these ids throws here instead of later.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        val btFirst = rootView.findViewById<AppCompatButton>(R.id.bt_first) ?: missingView(R.id.bt_first)
        val btSecond = rootView.findViewById<AppCompatButton>(R.id.bt_second) ?: missingView(R.id.bt_second)
        // ll_actions is only required to be present, the binding does not keep it
        rootView.findViewById<LinearLayout>(R.id.ll_actions) ?: missingView(R.id.ll_actions)
        val tvSubTitle = rootView.findViewById<AppCompatTextView>(R.id.tv_sub_title) ?: missingView(R.id.tv_sub_title)
        val tvTitle = rootView.findViewById<AppCompatTextView>(R.id.tv_title) ?: missingView(R.id.tv_title)
        // The cast throws if the layout root is not a ConstraintLayout.
        binding = LtrScanBikeBottomSheetBinding(
            rootView as ConstraintLayout,
            btFirst,
            btSecond,
            tvSubTitle,
            tvTitle
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertData = arguments?.let {
            // On API 33 and up the read goes through ParcelExtras; older versions use the
            // deprecated untyped getParcelable with a safe cast, so a wrong type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                ParcelExtras.getScanLtrBikeInfo(it) as ScanLtrBikeAlertData?
            } else {
                @Suppress("DEPRECATION")
                val parcelable = it.getParcelable<Parcelable>("SCAN_LTR_BIKE_INFO_DATA")
                parcelable as? ScanLtrBikeAlertData
            }
        }

        scanSource = arguments?.getString("SCANNED_OR_SUGGESTED_BIKE")

        // The listeners are wired before the data check, so they exist even when the sheet
        // dismisses itself.
        binding!!.let { b ->
            b.btFirst.setSafeOnClickListener {
                scanLtrAlertCancel()
            }
            b.btSecond.setSafeOnClickListener {
                scanLtrAlertGotIt(scanSource)
            }

            // Missing arguments or an unreadable parcel both end here and close the sheet without
            // filling any text.
            val data = alertData ?: run {
                // If no data, just dismiss
                dismiss()
                return
            }


            // Only a true flag makes a button visible; false or null leave the visibility the
            // layout gave it.
            if (data.ctaOneShow == true) b.btFirst.visibility = View.VISIBLE
            if (data.ctaTwoShow == true) b.btSecond.visibility = View.VISIBLE
            b.tvTitle.text = data.title.orEmpty()
            b.tvSubTitle.text = data.subTitle.orEmpty()
            // Null texts fall back to fixed labels, while null title and subtitle become empty.
            b.btFirst.text = data.ctaOneText ?: "Cancel"
            b.btSecond.text = data.ctaTwoText ?: "Got it"
        }
    }
}
