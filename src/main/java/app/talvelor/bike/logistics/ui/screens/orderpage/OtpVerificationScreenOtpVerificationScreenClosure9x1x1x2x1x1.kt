/*
 * Dials the contact for the current order stop: the drop address phone when auth_for is "drop",
 * otherwise the pickup address phone.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.State

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x1x2x1x1(
    private val context: ComponentActivity,
    private val orderDetails: State<OrderDetailsResponse?>
) : () -> Unit {

    override fun invoke() {
        val phoneNumber = extractOrderDetails(orderDetails)?.let { details ->
            if (details.auth_for == "drop") {
                details.drop_address?.phone_number.orEmpty()
            } else {
                details.pickup_address?.phone_number.orEmpty()
            }
        }.orEmpty()
        Utility.dialPhoneNumber(context, phoneNumber)
    }
}
