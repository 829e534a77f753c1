/*
 * Renders a single NormalTextView row filled with a sample balance label and a rupee amount.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composable

class PayoutDetailScreenNormalTextViewPreviewClosure(changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NormalTextView("Total Balance", "₹1200.50")
    }
}
