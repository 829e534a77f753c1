/*
 * Models an order-status payload that Gson fills from the JSON keys named in @SerializedName, and
 * that Parcelize lets pass between Android components as a Parcelable. Nested values such as
 * InvoiceDetails and the timeline lists compare through their own equals and hashCode. The
 * hand-written equals and hashCode keep both methods in step: both leave out order_code, and both
 * treat accessory_types by its elements, so equal objects always produce equal hashes.
 */
package app.talvelor.bike.models.wynn.orderStatus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WynnOrderStatusData (
    @SerializedName("amount")
    var amount: Int?,
    @SerializedName("invoice_details")
    var invoiceDetails: InvoiceDetails?,
    @SerializedName("need_help")
    var needHelp: String?,
    @SerializedName("order_id")
    var orderId: Int?,
    @SerializedName("order_code")
    var order_code: String?,
    @SerializedName("booking_status")
    var booking_status: String?,
    @SerializedName("accessory_types")
    var accessory_types: IntArray? = null,
    @SerializedName("order_timeline_data") var orderTimelineData: ArrayList<OrderTimelineData>?,
    @SerializedName("order_details_data") var orderedData: ArrayList<OrderedData>?,
    @SerializedName("request_cancel") var requestCancel: RequestCancel?,
    @SerializedName("title") var title: String?,
    @SerializedName("vehicle_image") var vehicleImage: String?,
    @SerializedName("order_details_title") var orderDetailsTitle: String?
): Parcelable {

    // Compares accessory_types by content; order_code is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes rejects null and any other class, so the cast on the
        // next line cannot fail.
        if (javaClass != other?.javaClass) return false

        other as WynnOrderStatusData

        if (amount != other.amount) return false
        if (invoiceDetails != other.invoiceDetails) return false
        if (needHelp != other.needHelp) return false
        if (orderId != other.orderId) return false
        if (booking_status != other.booking_status) return false
        // Two null arrays count as equal, but null against a non-null array is unequal even when
        // that array is empty, for example null versus intArrayOf().
        if (accessory_types != null) {
            if (other.accessory_types == null) return false
            if (!accessory_types.contentEquals(other.accessory_types)) return false
        } else if (other.accessory_types != null) return false
        if (orderTimelineData != other.orderTimelineData) return false
        if (orderedData != other.orderedData) return false
        if (requestCancel != other.requestCancel) return false
        if (title != other.title) return false
        if (vehicleImage != other.vehicleImage) return false
        if (orderDetailsTitle != other.orderDetailsTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Each later step multiplies the running value by 31 and adds the next field's hash, with
        // null counted as 0. Int overflow wraps around without an error.
        var result = amount ?: 0
        result = 31 * result + (invoiceDetails?.hashCode() ?: 0)
        result = 31 * result + (needHelp?.hashCode() ?: 0)
        result = 31 * result + (orderId ?: 0)
        result = 31 * result + (booking_status?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals, so arrays holding the same
        // elements hash alike.
        result = 31 * result + (accessory_types?.contentHashCode() ?: 0)
        result = 31 * result + (orderTimelineData?.hashCode() ?: 0)
        result = 31 * result + (orderedData?.hashCode() ?: 0)
        result = 31 * result + (requestCancel?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (vehicleImage?.hashCode() ?: 0)
        result = 31 * result + (orderDetailsTitle?.hashCode() ?: 0)
        return result
    }
}
