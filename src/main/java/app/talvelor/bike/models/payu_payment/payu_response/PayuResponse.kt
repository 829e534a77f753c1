/*
 * Holds one payment transaction result as an immutable value in which every field, including
 * amount, discount and transaction_fee, is a nullable String, so callers must check for null and
 * parse numbers themselves.
 */
package app.talvelor.bike.models.payu_payment.payu_response

/**
 * As a data class, its equals, hashCode, copy and toString cover all forty constructor properties.
 * Its componentN functions follow the order in which they are declared here.
 */
data class PayuResponse(
    val Error_Message: String?,
    val PG_TYPE: String?,
    val addedon: String?,
    val amount: String?,
    val bank_ref_no: String?,
    val cardCategory: String?,
    val card_no: String?,
    val card_type: String?,
    val discount: String?,
    val email: String?,
    val error_code: String?,
    val field1: String?,
    val field2: String?,
    val field3: String?,
    val field5: String?,
    val field6: String?,
    val field7: String?,
    val field9: String?,
    val firstname: String?,
    val furl: String?,
    val hash: String?,
    val ibibo_code: String?,
    val id: String?,
    val is_seamless: String?,
    val issuing_bank: String?,
    val key: String?,
    val mode: String?,
    val payment_source: String?,
    val phone: String?,
    val productinfo: String?,
    val status: String?,
    val surl: String?,
    val transaction_fee: String?,
    val txnid: String?,
    val udf1: String?,
    val udf2: String?,
    val udf3: String?,
    val udf4: String?,
    val udf5: String?,
    val unmappedstatus: String?
)
