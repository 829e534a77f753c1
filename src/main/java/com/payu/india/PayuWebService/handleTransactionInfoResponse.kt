/*
 * Converts a web-service HTTP response into the callback's list and its two validator strings. On
 * either of two accepted statuses it checks the body, then picks a parser by the API name in text,
 * falling back to decoding a TransactionInfo list. On any other status it keeps the status
 * description as the error. In both cases the body and error go through the shared response
 * validator, whose pair fills the last two callback arguments.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TransactionInfo
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Handles the HTTP response for TransactionInfo
 */
internal fun handleTransactionInfoResponse(
    httpResponse: HttpResponse,
    text: String,
    responseValue: String,
    request: PayUValidateGenerateRequestModel,
    complete: (ArrayList<TransactionInfo>?, String?, String?) -> Unit
) {
    // Stays null when the status is not accepted or the body is invalid, so the callback then
    // receives null.
    var returnArray: ArrayList<TransactionInfo>? = null
    var errorMessage: String? = null

    // Only statuses equal to e or f are parsed; every other status skips parsing entirely.
    if (httpResponse.status == HttpStatusCode.e || httpResponse.status == HttpStatusCode.f) {
        PayUDataParser()
        // An invalid body yields null without calling any parser, so malformed text never reaches
        // the decoders.
        val payUResponseObject: Any? = if (PayUResponseParser.isValidResponse(responseValue)) {
            // Dispatch is an exact string match on text. Send, resend and verify sign-in OTP all
            // share parseSignInOtp. Any unlisted name decodes the body as a TransactionInfo list
            // through the shared json instance.
            when (text) {
                "checkoutx_IFSC" ->
                    PayUResponseParser.parseCheckoutIfsc(responseValue)
                "send_sign_in_otp" ->
                    PayUResponseParser.parseSignInOtp(responseValue)
                "validate_fetch_assets" ->
                    PayUResponseParser.parseFetchAssets(responseValue)
                "payment_related_details_for_mobile_sdk" ->
                    PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(responseValue)
                "check_isDomestic" ->
                    PayUResponseParser.parseIsDomestic(responseValue)
                "get_sdk_configuration" ->
                    PayUResponseParser.parseSdkConfiguration(responseValue)
                "validate_offer_details" ->
                    PayUResponseParser.parseValidateOfferDetails(responseValue)
                "eligibleBinsForEMI" ->
                    PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                "resend_sign_in_otp" ->
                    PayUResponseParser.parseSignInOtp(responseValue)
                "get_checkout_details" ->
                    PayUResponseParser.parseCheckoutDetails(responseValue)
                "get_checkout_details_dynamic" ->
                    PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                "verify_sign_in_otp" ->
                    PayUResponseParser.parseSignInOtp(responseValue)
                "get_all_offer_details" ->
                    PayUResponseParser.parseAllOfferDetails(responseValue)
                "get_merchant_ibibo_codes" ->
                    PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                "getBinInfo" ->
                    PayUResponseParser.parseBinInfo(responseValue)
                "get_payment_details" ->
                    PayUResponseParser.parsePaymentDetails(responseValue)
                "fetch_quick_pay_option" ->
                    PayUResponseParser.parseQuickPayOption(responseValue)
                "vas_for_mobile_sdk" ->
                    PayUResponseParser.parseVasForMobileSdk(responseValue)
                "get_transaction_info" ->
                    PayUResponseParser.parseTransactionInfo(responseValue)
                "getEmiAmountAccordingToInterest" ->
                    PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                "get_payment_instrument" ->
                    PayUResponseParser.parsePaymentInstrument(responseValue)
                "verify_payment" ->
                    PayUResponseParser.parseVerifyPayment(responseValue)
                else ->
                    json.decodeFromString(
                        json.serializersModule.serializer(typeOf<ArrayList<TransactionInfo>>()),
                        responseValue
                    )
            }
        } else {
            null
        }
        // Only the ArrayList class is checked at run time; the element type is erased, so the
        // elements are not checked here.
        @Suppress("UNCHECKED_CAST")
        returnArray = payUResponseObject as ArrayList<TransactionInfo>?
    } else {
        // The status's description text becomes the error handed to the validator.
        errorMessage = httpResponse.status.description
    }

    // The raw body is passed in every case, even when parsing was skipped or the status was
    // rejected.
    val validation = PayUWebService.responseValidator.parseResponseValue(
        "msg",
        responseValue,
        request.postDataString,
        errorMessage
    )
    // Both the list and the validator's strings reach the caller in a single call.
    complete(returnArray, validation.first, validation.second)
}
