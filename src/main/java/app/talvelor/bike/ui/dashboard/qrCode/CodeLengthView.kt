package app.talvelor.bike.ui.dashboard.qrCode

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows how many characters of the vehicle code are filled in the manual entry boxes
 * (QrCodeProcessor sets it to 7 once a scanned code fills all seven).
 */
class CodeLengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTotalLen(length: Int) {
        text = length.toString()
    }
}
