/*
 * Watches the recharge amount field and acts after each edit. It recomputes the displayed total
 * and compares the entry against the minimum recharge. Both values come from
 * fragment.depositResponse. The result of the comparison enables or disables btContinue and
 * switches the minimum-amount box between coral and neutral styling.
 */
package app.talvelor.bike.ui.securityDeposit

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.talvelor.bike.R

class SecurityDepositFragmentInitViewInlinedAddTextChangedListenerDefaultClosure(
    private val fragment: SecurityDepositFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Text that is not a number, including an empty field, counts as 0.0. A missing
        // depositResponse gives 0.0 for both the minimum and the deposit.
        val amount = s.toString().toDoubleOrNull() ?: 0.0
        val minAmount = fragment.depositResponse?.minRecharge ?: 0.0
        val depositAmount = fragment.depositResponse?.sdAmount ?: 0.0

        fragment.binding!!.apply {
            // For example, an sdAmount of 500 plus an entry of 150.5 shows 650.50. The formatting
            // uses the default locale, so the decimal mark can differ.
            tvTotalAmount.text = "%.2f".format(depositAmount + amount)

            // An entry equal to minRecharge passes. With no depositResponse, any entry of 0 or
            // more enables btContinue.
            if (amount < minAmount) {
                btContinue.isEnabled = false
                parentMinAmount.setBackgroundResource(R.drawable.rounded_corner_radius_less_stroke_dark_coral)
                minBalanceMsg.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.dark_coral
                    )
                )
            } else {
                btContinue.isEnabled = true
                parentMinAmount.setBackgroundResource(R.drawable.rounded_corner_radius_less_stroke_peach_light)
                minBalanceMsg.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.sub_text_color
                    )
                )
            }
        }
    }
}
