package app.talvelor.bike.ui.onboarding.otpTextView

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * OTP entry: a row of boxes (ItemView), one a digit, over a hidden edit text that takes the
 * typing. The listener hears when all otpLength digits are in (onOtpEntered) or not
 * (onOtpIncomplete). The box states: grey empty, black the next one, green success, red error.
 */
class OtpTextView : FrameLayout {

    companion object {
        /** Number of digits of the next OTP view laid out (set before it is inflated). */
        @JvmStatic
        var otpLength = 4
    }

    private val itemViews = ArrayList<ItemView>()
    private var otpListener: OTPListener? = null
    private val length: Int = otpLength

    /** The hidden edit text that takes the digits. */
    var inputView: OTPChildEditText? = null
        private set

    /** The view to focus to type the OTP (the hidden edit text). */
    val focusView: OTPChildEditText?
        get() = inputView

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        for (i in 0 until length) {
            val item = ItemView(context, attrs)
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, 0, margin, 0)
            row.addView(item, params)
            itemViews.add(item)
        }
        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val edit = OTPChildEditText(context)
        edit.filters = arrayOf(InputFilter.LengthFilter(length))
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                showDigits(text)
                if (text.length == length) otpListener?.onOtpEntered(text) else otpListener?.onOtpIncomplete()
            }
        })
        addView(edit, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.CENTER))
        inputView = edit
        setOnClickListener { edit.requestFocus() }
        showDigits("")
    }

    private fun showDigits(text: String) {
        for (i in itemViews.indices) {
            itemViews[i].setText(if (i < text.length) text[i].toString() else "")
            itemViews[i].setViewState(if (i == text.length) 1 else 0)
        }
    }

    fun setOtpListener(listener: OTPListener?) {
        otpListener = listener
    }

    /** The digits typed so far. */
    fun getOtp(): String = inputView?.text?.toString() ?: ""

    /** Puts the given OTP in (an SMS read automatically); the listener hears it like typing. */
    fun setOTP(otp: CharSequence) {
        inputView?.setText(otp)
        inputView?.setSelection(inputView?.text?.length ?: 0)
    }

    /** Back to the plain look for the current digits. */
    fun resetState() {
        showDigits(getOtp())
    }

    /** Marks every box red (a wrong OTP). */
    fun showError() {
        itemViews.forEach { it.setViewState(-1) }
    }

    /** Marks every box green (the OTP was right). */
    fun showSuccess() {
        itemViews.forEach { it.setViewState(2) }
    }

    /** Empties the OTP. */
    fun clearOtp() {
        inputView?.setText("")
    }
}
