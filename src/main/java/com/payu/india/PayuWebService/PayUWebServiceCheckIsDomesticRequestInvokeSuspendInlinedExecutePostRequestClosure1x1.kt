/*
 * Turns a finished POST response into a callback result: parsed response data, a status and a raw
 * response string. If the response status equals HttpStatusCode.e or HttpStatusCode.f and the body
 * passes PayUResponseParser.isValidString, the command string picks the parser for the body. Any
 * other status skips parsing and keeps the status description as an error message. Either way the
 * body and message then go through PayUWebService.responseValidator, whose status and raw response
 * reach the callback with the parsed data.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (cardInformation: CardInformation?, status: String?, rawResponse: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the work is one synchronous pass that ends in exactly one
     * callback call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Both values are assigned exactly once in each branch, so the validator below always sees
        // a defined message.
        val info: CardInformation?
        val message: String?
        if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
            PayUDataParser()
            // A body that fails isValidString leaves info null while message is still null, so the
            // validator runs on that body as if it were a success.
            info = (if (PayUResponseParser.isValidString(responseValue)) {
                // The parser is chosen from the constructor's command string, not from
                // request.command. Several commands share one parser; for example
                // "send_sign_in_otp", "resend_sign_in_otp" and "verify_sign_in_otp" all use
                // parseOTPResponse. Any unlisted command falls to the generic decodeFromString
                // with the shared json serializers module.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseValidateVPA(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseOTPResponse(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseValidateFetchPostBackResponse(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parseMobileSdkPayment(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseCardInfoJSONNew(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseFetchSDKConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferResponse(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEMIEligibleBins(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseOTPResponse(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseGetCheckoutDetailsResponse(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseGetCheckoutDetailsDynamicResponse(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseOTPResponse(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseGetAllOfferDetailsResponse(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfoResponse(responseValue)
                    "get_payment_details" -> PayUResponseParser.parseGetPaymentDetailsResponse(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseMobileSdkQuickPayOption(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseValidateVASInfoResponse(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseGetTransactionResponse(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseGetEMIAmountAccToInterestResponse(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parseFetchPaymentInstruments(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPaymentResponse(responseValue)
                    else -> PayUResponseParser.decodeFromString(CardInformation::class.java, json.serializersModule, json, responseValue)
                }
            } else {
                null
            }) as CardInformation?
            message = null
        } else {
            // For any other status no parsing is tried, even if the body is non-empty.
            info = null
            message = response.status.description
        }
        // The validator gets the raw body in both branches, keyed by "msg", with request.command
        // and a message that is non-null only on the non-matching-status path.
        val (status, rawResponse) = PayUWebService.responseValidator.validate("msg", responseValue, request.command, errorMessage = message)
        callback(info, status, rawResponse)
    }
}
