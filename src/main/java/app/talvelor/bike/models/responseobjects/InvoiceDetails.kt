/*
 * Models an invoice response that Gson fills from JSON, with each @SerializedName mapping a JSON
 * key onto a property. It combines the payable amount and invoice lines with security-deposit
 * figures, wallet balance, coupon and e-cash switches, order and service identifiers, and an
 * autopay card, all mutable after parsing.
 */
package app.talvelor.bike.models.responseobjects

import app.talvelor.bike.models.autoPay.AutoPayMandateStatusCard
import app.talvelor.bike.models.pastRide.Invoice
import com.google.gson.annotations.SerializedName

/**
 * invoiceDetails is the only parameter with a default, so building this in Kotlin needs every
 * other argument passed explicitly.
 */
data class InvoiceDetails(
    @SerializedName("title")
    var title: String?,

    @SerializedName("invoice_details")
    var invoiceDetails: ArrayList<Invoice>? = null,

    @SerializedName("amount")
    var amount: Double,

    @SerializedName("isSecurityDeposit")
    var isSecurityDeposit: Boolean,

    @SerializedName("sd_amount_to_pay")
    var sdAmountToPay: Double,

    @SerializedName("sd_bike_category")
    var sdBikeCategory: Int,

    @SerializedName("wallet_balance")
    var walletbalance: WalletBalance?,

    @SerializedName("show_coupon_input")
    var showCouponInput: Boolean,


    @SerializedName("sale_order_id")
    var saleOrderId: Int,

    @SerializedName("can_auto_apply")
    var canAutoApply: Boolean,


    @SerializedName("show_coupon_new_input")
    var showCouponNewInput: Boolean,

    @SerializedName("service_type_id")
    var serviceTypeId: Int,

    @SerializedName("service_type_request_id")
    var serviceTypeRequestId: Int,

    @SerializedName("can_apply_expirable_ecash")
    var canApplyExpirableEcash: Boolean,

    @SerializedName("autopay_details")
    var autoPayNudgeDetails: AutoPayMandateStatusCard?
)
