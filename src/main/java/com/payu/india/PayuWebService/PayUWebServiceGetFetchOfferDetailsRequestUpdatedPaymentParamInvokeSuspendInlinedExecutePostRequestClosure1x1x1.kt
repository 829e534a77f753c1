/*
 * Turns an HTTP response into a FetchofferDetails result and passes it, with the validator's two
 * strings, to the callback. It runs as a suspend block that takes a CoroutineScope and is built
 * with the response, its body already read as text, the command and the request. Only the two
 * status codes tested below lead to parsing; any other status gives a null result and uses the
 * status description as the error message. The validator runs in both cases with the body and the
 * request key, and the first and second values of its pair become the callback's second and third
 * arguments.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.FetchofferDetails
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetFetchOfferDetailsRequestUpdatedPaymentParamInvokeSuspendInlinedExecutePostRequestClosure1x1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val newRequest: PayUValidateGenerateRequestModel,
    private val onResult: (FetchofferDetails?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Declared without a value and assigned exactly once in each branch of the if below, so it
        // is fixed before the validator call.
        val errorMessage: String?
        val parsedResponse = if (response.status != HttpStatusCode.e && response.status != HttpStatusCode.f) {
            // Unexpected status: its description becomes the error message
            errorMessage = response.status.description
            null
        } else {
            errorMessage = null
            PayUDataParser()
            (if (PayUResponseParser.isValidResponse(responseValue)) {
                // The command string picks the parser. The three sign-in OTP commands share one
                // parser, and any command not listed, including an empty string, falls through to
                // the generic parser with FetchofferDetails as the target class. Every result is
                // then cast to FetchofferDetails?.
                when (command) {
                    "validate_offer_details" -> PayUResponseParser.parseOfferDetails(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmount(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parseMobileSdkPaymentDetails(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseOtpResponse(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseOtpResponse(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseOtpResponse(responseValue)
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    else -> PayUResponseParser.parseGeneric(FetchofferDetails::class.java, json.serializersModule, json, responseValue)
                }
            } else {
                null
            }) as FetchofferDetails?
        }

        // The body is passed even when the status was rejected, and errorMessage is null whenever
        // parsing was attempted.
        val validated = PayUWebService.responseValidator.validateResponse("msg", responseValue, newRequest.key, errorMessage)
        // parsedResponse is null for a rejected status or an invalid body, so the callback must
        // handle a null first argument next to the validator's strings.
        onResult(parsedResponse, validated.first, validated.second)
    }
}
