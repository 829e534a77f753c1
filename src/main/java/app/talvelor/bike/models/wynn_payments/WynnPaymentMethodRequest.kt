/*
 * Parcelable request carrying optional sale order and reservation IDs, both null by default.
 */
package app.talvelor.bike.models.wynn_payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WynnPaymentMethodRequest(
    var sale_order_id: Int? = null, var reservation_id: Int? = null
) : Parcelable
