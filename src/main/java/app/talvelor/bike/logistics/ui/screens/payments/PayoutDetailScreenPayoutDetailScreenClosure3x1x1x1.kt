/*
 * Adds one lazy-list row per bill entry. Each row is a bold text pair, a normal text pair or a
 * divider line, chosen by the entry's type, with fallback colors when the entry gives none.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import android.graphics.Color.parseColor
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import app.talvelor.bike.models.ondc.payment.PayoutDetailsApiResponse

internal class PayoutDetailScreenPayoutDetailScreenClosure3x1x1x1(
    private val payoutDetails: State<PayoutDetailsApiResponse?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Requires both the loaded response and its billData to be non-null. If either is null,
        // this line throws.
        val billData = payoutDetails.value!!.billData!!
        // Every row reports a null content type, so all rows count as one type when Compose reuses
        // them.
        scope.items(
            count = billData.size,
            contentType = { null },
        ) { index ->
            val item = billData[index]
            // An entry whose type matches none of the three branches produces an empty row.
            when (item.type) {
                Type.BOLD.value -> {
                    // A missing title or value becomes an empty string. parseColor throws if a
                    // given color string is malformed.
                    BoldTextView(
                        item.title ?: "",
                        item.value ?: "",
                        Color(parseColor(item.titleColor ?: "#222222")),
                        Color(parseColor(item.valueColor ?: "#222222"))
                    )
                }

                Type.NORMAL.value -> {
                    NormalTextView(
                        item.title ?: "",
                        item.value ?: "",
                        Color(parseColor(item.titleColor ?: "#222222")),
                        Color(parseColor(item.valueColor ?: "#222222"))
                    )
                }

                Type.LINE.value -> {
                    LineView(Color(parseColor(item.lineColor ?: "#C3C3C3")))
                }
            }
        }
    }
}
