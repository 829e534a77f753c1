/*
 * Reads a QRData parcel from the "QR_DATA_RESPONSE" argument. It shows the title, subtitle and
 * code text, and draws the code with ZXing when it is non-empty. The copy icon and the dialog's
 * key events go to listener objects built with this popup. The scan button only calls
 * onScanAction, which the caller must set before showing the popup.
 */
package app.talvelor.bike.ui.wynn.popups

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.FragmentWynnQrPopupBinding
import app.talvelor.bike.models.wynnDeliveryModel.QRData
import app.talvelor.bike.ui.deleteAccount.DeleteAccountKeyListener
import app.talvelor.bike.ui.wallet.fragments.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows the delivery QR code of an order (title, subtitle, the code as an image and as text); the
 * code can be copied, and the scan button hands over to the caller's scan action.
 */
class WynnQrPopup : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_FLAG = 0
    }

    private var binding: FragmentWynnQrPopupBinding? = null

    @JvmField
    var qrData: QRData? = null

    @JvmField
    var qrCode: String? = null

    /**
     * The default does nothing, and the popup does not close itself on scan.
     */
    var onScanAction: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(DeleteAccountKeyListener(this, 5))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWynnQrPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, qrData and every text stay null and no image is drawn.
        qrData = arguments?.getParcelable("QR_DATA_RESPONSE")
        qrCode = qrData?.qrCode
        binding?.tvTitle?.text = qrData?.qrTitle
        binding?.tvSubTitle?.text = qrData?.qrSubTitle
        binding?.tvQrCode?.text = qrCode
        // A null or empty code leaves ivQrCode as the layout defines it.
        qrCode?.takeIf { it.isNotEmpty() }?.let { code ->
            binding?.ivQrCode?.setImageBitmap(encodeQr(code))
        }
        binding?.ivCopy?.setOnClickListener(ActionClickListener(this, 4))
        binding?.btnScan?.setOnClickListener { onScanAction() }
    }

    /**
     * QRCodeWriter scales the code to the requested 400×400 matrix. Each of the 160 000 cells
     * becomes one pixel, black where the matrix bit is set and white elsewhere.
     */
    private fun encodeQr(code: String): Bitmap {
        val size = 400
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 uses 2 bytes per pixel, which is 320 000 bytes here, enough for pure black and
        // white.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    override fun onDestroyView() {
        // Releases the view references once the view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
