/*
 * Implements one pin cell of an OTP entry as a FrameLayout that holds a centred TextView and, if
 * configured, a divider line along the bottom edge. All three constructors call initAttributes,
 * which reads the OtpTextView styled attributes once, builds the child views and stores the
 * drawable ids used later. setText and setViewState then only swap text or backgrounds using those
 * stored ids, so all styling is fixed when the cell is constructed.
 */
package app.talvelor.bike.ui.onboarding.otpTextView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.talvelor.bike.R

class ItemView : FrameLayout {

    /**
     * Created in initAttributes during construction, so it is non-null whenever setText runs on a
     * constructed cell.
     */
    private var textView: TextView? = null
    private var dividerView: View? = null

    /**
     * The four border drawable ids are read once at construction, and setViewState switches the
     * frame background between them.
     */
    private var blackBorderResId = 0
    private var greyBorderResId = 0
    private var greenBorderResId = 0
    private var redBorderResId = 0

    private var pinBackgroundResId = 0
    private var emptyPinBackgroundResId = 0
    /**
     * When true, setText never shows characters and instead marks the cell filled or empty through
     * the TextView background.
     */
    private var useStateBackground = false

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    /**
     * Every value is read by its position in the OtpTextView styleable array, so each index must
     * match the declared attribute order, and any attribute that is not set falls back to the
     * default given in the call.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView)

        // Converts 2dp to pixels and drops the fraction, so a density of 2.625 gives 5.25, which
        // becomes 5f.
        val defaultDividerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
        ).toInt().toFloat()
        // Converts 24dp to whole pixels in the same way, so a density of 2.625 gives 63f.
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).toInt().toFloat()

        val defaultTextColor = ResourcesCompat.getColor(resources, R.color.black, null)
        val textColor =
            typedArray.getColor(0, defaultTextColor)

        val dividerHeight =
            typedArray.getDimension(4, defaultDividerHeight)
        val dividerMargin = typedArray.getDimension(
            6,
            OtpViewUtils.getDefaultMargin(0, context)
        )
        // The per-side margin defaults are 2 raw pixels, not dp, and they are vars because a
        // nonzero overall margin replaces all four of them further down.
        var dividerMarginBottom = typedArray.getDimension(7, 2f)
        var dividerMarginRight  = typedArray.getDimension(9, 2f)
        var dividerMarginLeft   = typedArray.getDimension(8, 2f)
        var dividerMarginTop    = typedArray.getDimension(10, 2f)

        useStateBackground =
            typedArray.getBoolean(18, false)
        pinBackgroundResId =
            typedArray.getResourceId(19, R.drawable.bg_pin)
        emptyPinBackgroundResId = ResourcesCompat.getColor(resources, R.color.transparent, null)

        val hasDividerView =
            typedArray.getBoolean(2, false)


        val textSize =
            typedArray.getDimension(27, defaultTextSize)
        val textFont =
            typedArray.getString(28)
        val backGroundColor = typedArray.getResourceId(
            22,
            R.color.transparent_blac
        )

        blackBorderResId =
            typedArray.getResourceId(
                23,
                R.drawable.ic_black_border_back
            )
        greyBorderResId =
            typedArray.getResourceId(
                25,
                R.drawable.ic_grey_border_back
            )
        greenBorderResId =
            typedArray.getResourceId(
                26,
                R.drawable.ic_green_border_back
            )
        redBorderResId =
            typedArray.getResourceId(
                24,
                R.drawable.ic_red_border_back
            )

        val disabledDividerColor =
            typedArray.getColor(
                1,
                ResourcesCompat.getColor(resources, R.color.black, null)
            )
        val greenDividerColor =
            typedArray.getColor(
                5,
                ResourcesCompat.getColor(resources, R.color.grey, null)
            )
        val redDividerColor =
            typedArray.getColor(
                3,
                ResourcesCompat.getColor(resources, R.color.dark_coral, null)
            )
        val hyphenColor =
            typedArray.getColor(
                11,
                ResourcesCompat.getColor(resources, R.color.black, null)
            )

        // The frame starts with this resource as its background until setViewState replaces it
        // with a border drawable.
        this.setBackgroundResource(backGroundColor)

        val viewParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewParams.gravity = Gravity.CENTER
        textView = TextView(context)
        textView?.gravity = Gravity.CENTER

        // If the font asset cannot be loaded, the exception is only printed and the TextView keeps
        // its default typeface.
        if (textFont != null) {
            try {
                val typeface = Typeface.createFromAsset(context.assets, textFont)
                textView?.typeface = typeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        textView?.setTextColor(textColor)
        // getDimension has already returned pixels, so the size is applied as PX to avoid scaling
        // it a second time.
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        addView(textView, viewParams)
        if (hasDividerView) {

            // FrameLayout stacks its children, so the divider lies over the bottom of the
            // full-size TextView, spanning the full width at dividerHeight whole pixels.
            val dividerParams = LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight.toInt())
            dividerParams.gravity = Gravity.BOTTOM
            // a non-zero overall margin overrides the per-side margins
            if (dividerMargin != 0f) {
                // For example, an overall margin of 4f gives 4 pixels on every side, whatever the
                // per-side attributes say.
                dividerMarginLeft = dividerMargin
                dividerMarginBottom = dividerMargin
                dividerMarginRight = dividerMargin
                dividerMarginTop = dividerMargin
            }
            dividerParams.setMargins(dividerMarginLeft.toInt(), dividerMarginTop.toInt(),
                dividerMarginRight.toInt(), dividerMarginBottom.toInt())

            dividerView = View(context)
            // The divider takes the disabled colour here, and nothing in this class changes that
            // colour afterwards.
            dividerView?.setBackgroundColor(disabledDividerColor)
            addView(dividerView, dividerParams)
        }

        // The array must be recycled only after the last read, because it cannot be used once
        // recycled.
        typedArray.recycle()
    }

    fun setText(text: String) {
        // Without the state background, the text is shown as given; with it, the text is cleared
        // and only the background shows whether the cell holds a character.
        if (!useStateBackground) textView?.text = text
        else {
            textView?.text = ""
            if(text == "") textView?.setBackgroundResource(emptyPinBackgroundResId)
            else textView?.setBackgroundResource(pinBackgroundResId)
        }
    }

    fun setViewState(state: Int) {

        // A state of 0 selects grey, 1 black, 2 green and -1 red; any other value leaves the
        // current background unchanged.
        when (state) {
            0 -> this.setBackgroundResource(greyBorderResId)
            1 -> this.setBackgroundResource(blackBorderResId)
            2 -> this.setBackgroundResource(greenBorderResId)
            -1 -> this.setBackgroundResource(redBorderResId)
        }

    }

    companion object
}
