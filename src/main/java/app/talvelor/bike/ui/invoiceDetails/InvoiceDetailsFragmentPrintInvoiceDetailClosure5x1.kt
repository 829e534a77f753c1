/*
 * Logs an info-button event, then builds a tooltip from the info_tooltip layout and shows it below
 * the tapped view. After the tooltip is shown, its content is checked for two required text views.
 * The text view receives the given text, and the "got it" view dismisses the tooltip. If either
 * view is missing, a NullPointerException naming the first missing id is thrown instead.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.talvelor.bike.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import kotlin.math.roundToInt

/**
 * Shows an info tooltip anchored to the given view with the given text.
 */
internal class InvoiceDetailsFragmentPrintInvoiceDetailClosure5x1(
    private val fragment: InvoiceDetailsFragment,
) : (View, String) -> Unit {

    override fun invoke(view: View, text: String) {
        fragment.logPlainEvent("RTL-INVOICE_RD-INFO_CTA-BTN")

        val activity: FragmentActivity = fragment.requireActivity()
        val builder = Balloon.Builder(activity)
        builder.setLayout(R.layout.info_tooltip)
        // Sizes are given in dp; the builder converts them with the display metrics.
        builder.setArrowSize(10)
        builder.setArrowOrientation(ArrowOrientation.TOP)
        builder.setArrowPosition(0.5f)
        // With ALIGN_ANCHOR, the 0.5 ratio centres the arrow on the anchor view rather than on the
        // balloon itself.
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        // The balloon takes 95% of the screen width, and its height follows its content.
        builder.setWidthRatio(0.95f)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey))
        builder.setCornerRadius(8.0f)
        builder.setMarginLeft(16)
        builder.setMarginRight(78)
        // setBalloonAnimation also turns focus off for a circular animation.
        builder.setBalloonAnimation(BalloonAnimation.NONE)
        // Binding to the view lifecycle lets the balloon be dismissed when the fragment's view is
        // destroyed, so it cannot outlive its window.
        builder.setLifecycleOwner(fragment.getViewLifecycleOwner())
        val balloon = builder.build()
        balloon.showAlignBottom(view, 0, 0)
        val tooltipView = balloon.getContentView().findViewById<View>(R.id.tooltip_add_money)
        val root = tooltipView as ConstraintLayout
        // Holds the id to report if a lookup fails. It is moved forward before each lookup, so the
        // exception names the first child that was not found.
        var missingViewId = R.id.tv_based_on_city_service
        val tvInfoAddMoney = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_based_on_city_service)
        if (tvInfoAddMoney != null) {
            missingViewId = R.id.tv_got_it
            val tvFinishAddMoney = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_got_it)
            if (tvFinishAddMoney != null) {
                // Tapping "got it" logs its own event and then dismisses the same balloon
                // instance.
                tvFinishAddMoney.setOnClickListener {
                    fragment.logPlainEvent("RTL-INVOICE_RD-INFO-GOT-IT_CTA-BTN")
                    balloon.dismiss()
                }
                tvInfoAddMoney.text = text
                // Returning here is the only way to skip the throw below, so text is set only when
                // both children exist.
                return
            }
        }
        // getResourceName gives the fully qualified package:type/name form, which makes the error
        // message point to the exact view.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
