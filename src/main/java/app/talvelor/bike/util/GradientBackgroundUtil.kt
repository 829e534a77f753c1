package app.talvelor.bike.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Paints a view's background with a rounded gradient and a stroke. The orientation is one of the
 * server's words: "left_right", "right_left", "top_bottom", "bottom_top", "tl_br", "tr_bl",
 * "bl_tr", "br_tl"; anything else (or null) runs left to right. A null or malformed stroke colour
 * draws no stroke.
 */
object GradientBackgroundUtil {

    @JvmStatic
    fun applyGradientBackground(
        cornerRadius: Float,
        strokeWidth: Int,
        colors: IntArray,
        strokeColor: String?,
        orientation: String?,
        view: View
    ) {
        val drawable = GradientDrawable(toOrientation(orientation), colors)
        drawable.cornerRadius = cornerRadius
        val stroke = try {
            strokeColor?.let { Color.parseColor(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
        if (stroke != null && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, stroke)
        }
        view.background = drawable
    }

    @JvmStatic
    fun setGradientBackground(
        cornerRadius: Float,
        strokeWidth: Int,
        colors: IntArray,
        strokeColor: String?,
        orientation: String?,
        view: View
    ) = applyGradientBackground(cornerRadius, strokeWidth, colors, strokeColor, orientation, view)

    private fun toOrientation(orientation: String?): GradientDrawable.Orientation = when (orientation) {
        "right_left" -> GradientDrawable.Orientation.RIGHT_LEFT
        "top_bottom" -> GradientDrawable.Orientation.TOP_BOTTOM
        "bottom_top" -> GradientDrawable.Orientation.BOTTOM_TOP
        "tl_br" -> GradientDrawable.Orientation.TL_BR
        "tr_bl" -> GradientDrawable.Orientation.TR_BL
        "bl_tr" -> GradientDrawable.Orientation.BL_TR
        "br_tl" -> GradientDrawable.Orientation.BR_TL
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
