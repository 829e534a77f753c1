/*
 * Shows a scan alert bottom sheet built from ScanLtrBikeAlertData in its arguments. The host
 * assigns scanLtrAlertCancel and scanLtrAlertGotIt to receive the two button taps. In
 * onViewCreated, the click listeners are attached before the data check. If the data is missing,
 * the sheet dismisses itself without setting any text.
 */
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

class ScanLtrBikeAlertSheet : BottomSheetDialogFragment() {
    var alertData: ScanLtrBikeAlertData? = null
    var binding: LtrScanBikeBottomSheetBinding? = null
    /**
     * Both callbacks default to no-ops, so a tap before the host assigns them does nothing. The
     * got-it callback receives scanSource.
     */
    var scanLtrAlertGotIt: (scanMode: String?) -> Unit = {}
    var scanLtrAlertCancel: () -> Unit = {}
    var scanSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom sheet theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.ltr_scan_bike_bottom_sheet, container, false)
        // bind() fails with the resource name of a missing view (bt_first, bt_second, ll_actions,
        // tv_sub_title, tv_title), so a layout without one of them throws here instead of later.
        binding = LtrScanBikeBottomSheetBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertData = arguments?.let {
            // On Android 13 and later the data is read through ParcelExtras. Older versions use
            // the keyed getParcelable, and the safe cast turns a parcelable of another type into
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getScanLtrBikeInfo(it) as ScanLtrBikeAlertData?
            } else {
                @Suppress("DEPRECATION")
                val parcelable = it.getParcelable<Parcelable>("SCAN_LTR_BIKE_INFO_DATA")
                parcelable as? ScanLtrBikeAlertData
            }
        }

        // May be null when the key is absent, and it is passed to scanLtrAlertGotIt unchanged.
        scanSource = arguments?.getString("SCANNED_OR_SUGGESTED_BIKE")

        binding!!.let { b ->
            b.btFirst.setSafeOnClickListener {
                scanLtrAlertCancel()
            }
            b.btSecond.setSafeOnClickListener {
                scanLtrAlertGotIt(scanSource)
            }

            // Missing data dismisses the sheet and returns before any text or visibility is set.
            val data = alertData ?: run {
                // If no data, just dismiss
                dismiss()
                return
            }


            // A button is only made visible when its flag is true. A false or null flag leaves the
            // visibility from the layout.
            if (data.ctaOneShow == true) b.btFirst.visibility = View.VISIBLE
            if (data.ctaTwoShow == true) b.btSecond.visibility = View.VISIBLE
            b.tvTitle.text = data.title.orEmpty()
            b.tvSubTitle.text = data.subTitle.orEmpty()
            // A null label falls back to the fixed text, for example a null ctaTwoText shows "Got
            // it".
            b.btFirst.text = data.ctaOneText ?: "Cancel"
            b.btSecond.text = data.ctaTwoText ?: "Got it"
        }
    }
}
