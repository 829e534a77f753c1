/*
 * Click handler that opens a payment card's payout link in another app. It tries a plain view
 * intent first, then a browsable one with the new-task flag. It shows a toast if neither intent
 * resolves or if starting fails. A null link makes the click do nothing.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.talvelor.bike.models.ondc.payment.PaymentStatusCard

class WithdrawMoneyWithdrawMoneyClosure4x1x2x1x1x2(val paymentDetail: PaymentStatusCard, private val context: Context): Function0<Unit> {
    override fun invoke() {
        // Only a null link is skipped; an empty string still goes through parsing and resolution.
        if(paymentDetail.payoutLink != null){
            val url = paymentDetail.payoutLink
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    fallbackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (fallbackIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(fallbackIntent)
                    } else {
                        Toast.makeText(context, "No browser found to open the link", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(context, "Error opening the link", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
