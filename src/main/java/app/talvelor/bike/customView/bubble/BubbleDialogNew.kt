package app.talvelor.bike.customView.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager

/**
 * Tooltip bubble anchored to a view, shown in a PopupWindow that closes on an outside touch.
 *
 * Two ways to fill it:
 * - `BubbleDialogNew(context)`, set [contentView] and [setAnchorView], then [show]
 *   (EmptyZoneFragment, LandingPageDataListAdapter);
 * - `BubbleDialogNew()` as a builder: [setTargetView], [setRelativePosition],
 *   [setSecondaryMapTypesData] (and [setDynamicLinkString], [setFragmentManager]), then [show]:
 *   the bubble then shows the cluster text (YMaxAndZonesBottomSheetFragment).
 */
class BubbleDialogNew @JvmOverloads constructor(private val context: Context? = null) {

    /** The bubble's content; when null, [show] builds one from the secondary cluster text. */
    var contentView: View? = null

    private var anchor: View? = null
    private var position: RelativePosition = RelativePosition.BOTTOM
    private var secondaryData: SecondaryClusterText? = null
    private var popup: PopupWindow? = null

    /** Deep link the bubble's text stands for (kept for the caller; not opened here). */
    var dynamicLinkString: String? = null
        private set

    /** Fragment manager of the host screen (kept for the caller). */
    var fragmentManager: FragmentManager? = null
        private set

    fun setAnchorView(view: View): BubbleDialogNew {
        anchor = view
        return this
    }

    fun setTargetView(view: View): BubbleDialogNew = setAnchorView(view)

    fun setRelativePosition(relativePosition: RelativePosition): BubbleDialogNew {
        position = relativePosition
        return this
    }

    fun setDynamicLinkString(link: String?): BubbleDialogNew {
        dynamicLinkString = link
        return this
    }

    fun setSecondaryMapTypesData(data: SecondaryClusterText?): BubbleDialogNew {
        secondaryData = data
        return this
    }

    fun setFragmentManager(manager: FragmentManager): BubbleDialogNew {
        fragmentManager = manager
        return this
    }

    val isShowing: Boolean get() = popup?.isShowing == true

    /** Shows the bubble beside the anchor; does nothing without an anchor or content. */
    fun show() {
        val target = anchor ?: return
        if (isShowing) return
        val ctx = context ?: target.context
        val content = contentView ?: buildSecondaryContent(ctx) ?: return
        (content.parent as? ViewGroup)?.removeView(content)
        val window = PopupWindow(
            content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        window.isOutsideTouchable = true
        popup = window
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = content.measuredWidth
        val h = content.measuredHeight
        when (position) {
            RelativePosition.TOP -> window.showAsDropDown(target, 0, -(target.height + h), Gravity.START)
            RelativePosition.BOTTOM -> window.showAsDropDown(target, 0, 0, Gravity.START)
            RelativePosition.LEFT -> window.showAsDropDown(target, -w, -(target.height + h) / 2, Gravity.START)
            RelativePosition.RIGHT -> window.showAsDropDown(target, target.width, -(target.height + h) / 2, Gravity.START)
        }
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    private fun buildSecondaryContent(ctx: Context): View? {
        val data = secondaryData ?: return null
        val dp = ctx.resources.displayMetrics.density
        return TextView(ctx).apply {
            text = data.description
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val pad = (12 * dp).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            compoundDrawablePadding = (8 * dp).toInt()
            (data.icon as? Int)?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E6263238"))
                cornerRadius = 8 * dp
            }
        }
    }
}
