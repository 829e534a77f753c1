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
import kotlin.math.roundToInt

/**
 * Shows an info tooltip anchored to the given view with the given text.
 */
internal class InvoiceDetailsFragmentPrintInvoiceDetailClosure5x1(
    private val fragment: InvoiceDetailsFragment,
) : (View, String) -> Unit {

    override fun invoke(view: View, text: String) {
        // The tap is logged before the tooltip is built, so it is recorded even if view lookup
        // later throws.
        fragment.logPlainEvent("RTL-INVOICE_RD-INFO_CTA-BTN")

        val activity: FragmentActivity = fragment.requireActivity()
        val builder = Balloon.Builder(activity)
        builder.A = R.layout.info_tooltip
        // Each dp value is converted with system display metrics; for example, 10dp at density 2.0
        // becomes 20px.
        builder.h = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.l = ArrowOrientation.TOP
        builder.i = 0.5f
        builder.j = ArrowPositionRules.ALIGN_ANCHOR
        builder.b = 0.95f
        builder.c = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.n = ContextCompat.getColor(activity, R.color.color_light_grey)
        builder.o = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().displayMetrics
        )
        builder.e = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.d = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 78f, Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.I = BalloonAnimation.NONE
        // The animation was just set to NONE, so this branch never runs as written.
        if (builder.I == BalloonAnimation.CIRCULAR) builder.P = false
        // Binding the tooltip to the view lifecycle lets it be dismissed along with the fragment's
        // view.
        builder.F = fragment.getViewLifecycleOwner()

        val balloon = Balloon(activity, builder)
        // The tooltip is shown before its content is bound, so the text is set on an already
        // visible tooltip.
        balloon.k(view, 0, 0)

        val tooltipView = balloon.c.d.findViewById<View>(R.id.tooltip_add_money)
        val root = tooltipView as ConstraintLayout
        // Tracks which required view to name in the error if a lookup fails.
        var missingViewId = R.id.tv_based_on_city_service
        val tvInfoAddMoney = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_based_on_city_service)
        if (tvInfoAddMoney != null) {
            missingViewId = R.id.tv_got_it
            val tvFinishAddMoney = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_got_it)
            if (tvFinishAddMoney != null) {
                tvFinishAddMoney.setOnClickListener {
                    fragment.logPlainEvent("RTL-INVOICE_RD-INFO-GOT-IT_CTA-BTN")
                    balloon.c()
                }
                // The text is set only once both required views are found; otherwise the method
                // falls through to throw.
                tvInfoAddMoney.text = text
                return
            }
        }
        val missingId = root.resources.getResourceName(missingViewId)
        // A missing view in the tooltip layout is a hard crash, naming the first ID that was not
        // found.
        throw NullPointerException("Missing required view with ID: ".concat(missingId))
    }
}
