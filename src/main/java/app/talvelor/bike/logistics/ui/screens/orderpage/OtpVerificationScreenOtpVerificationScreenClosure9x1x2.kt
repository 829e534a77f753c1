/*
 * Submits the entered OTP to update the order status. A GPS check runs first when the host is
 * LogisticsHomeActivity, then the OTP is validated. Only a non-empty OTP sets the progress flag
 * and sends an UpdateOrderStatusRequest, built from the last known location, the order's current
 * status and the stored logistics order id.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.models.ondc.order.OrderDetailsResponse
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import app.talvelor.bike.util.LocalStorage

import kotlin.Lazy

internal class OtpVerificationScreenOtpVerificationScreenClosure9x1x2(
    private val context: ComponentActivity,
    private val viewModel: OrderPageViewModel,
    private val keyboard: SoftwareKeyboardController?,
    private val otpText: MutableState<String>,
    private val progress: MutableState<Boolean>,
    private val orderDetails: State<OrderDetailsResponse?>,
    private val localStorage: Lazy<LocalStorage>
) : () -> Unit {

    override fun invoke() {
        // The GPS check only applies when the host is LogisticsHomeActivity; any other activity
        // goes straight to validation.
        if (context is LogisticsHomeActivity && !context.isGpsEnabled()) {
            context.showGpsDisabledDialog()
            Toast.makeText(context, "Please enable GPS/Location", Toast.LENGTH_SHORT).show()
            return
        }
        Utility.vibrate(context)
        if (otpText.value.isEmpty()) {
            viewModel.errorMessage.value = "Please enter otp"
        } else {
            keyboard?.hide()
            // Progress is set to true here and is not cleared in this method.
            progress.value = true
            // lastLocation may be null, in which case latitude and longitude are sent as null.
            val location = UpdatedLocation.lastLocation
            viewModel.updateOrderStatus(
                UpdateOrderStatusRequest(
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    orderStatus = extractOrderDetails(orderDetails)?.order_status,
                    otp = otpText.value,
                    orderId = localStorage.value.getLogisticsOrderId()
                )
            )
        }
    }
}
