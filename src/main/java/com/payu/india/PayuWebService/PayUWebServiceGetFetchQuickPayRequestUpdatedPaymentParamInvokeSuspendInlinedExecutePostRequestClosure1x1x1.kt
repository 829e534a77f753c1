/*
 * Turns a finished HTTP response into a call of responseCallback. It is written as a suspend
 * function object that takes a CoroutineScope. If the status equals either of two HttpStatusCode
 * constants, the body text is checked as JSON and parsed with the parser chosen by the command
 * name. Any other status makes its description the message and builds no response object. In both
 * cases the body, the request id and that message go through the shared
 * PayUWebService.responseValidator, and the pair it returns fills the callback's second and third
 * arguments.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope

class PayUWebServiceGetFetchQuickPayRequestUpdatedPaymentParamInvokeSuspendInlinedExecutePostRequestClosure1x1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val newRequest: PayUValidateGenerateRequestModel,
    private val responseCallback: (PayuResponsePg?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null on the parsing path, so the validator only gets a message when the status did
        // not match.
        var message: String? = null

        val payuResponse: PayuResponsePg? =
            if (response.status == HttpStatusCode.e
                || response.status == HttpStatusCode.f
            ) {
                PayUDataParser()
                parsePayuResponse(command, responseValue)
            } else {
                // On a non-matching status the only message is the status description, and the
                // body is not parsed at all.
                message = response.status.description
                null
            }


        // The lambda's message is the validator's returned pair and shadows the local var: first
        // and second become the callback's two string arguments, even when payuResponse is null.
        PayUWebService.responseValidator.validate(
            "responseMessage", responseValue, newRequest.requestId, message
        ).let { message ->
            responseCallback(payuResponse, message.first, message.second)
        }
    }

    // Picks the parser for the command; an invalid body yields no response object.
    private fun parsePayuResponse(command: String, responseValue: String): PayuResponsePg? {
        // Non-JSON text returns null before any command is checked, so the caller then gets a null
        // response but still gets a validated message.
        if (!PayUResponseParser.isValidJson(responseValue)) {
            return null
        }
        // send_sign_in_otp, resend_sign_in_otp and verify_sign_in_otp share
        // parseSignInOtpResponse. Any command not listed falls to decodeResponse into
        // PayuResponsePg with the shared json instance and its serializers module. The closing
        // as-cast throws ClassCastException if a parser returns a non-null object of another type.
        return when (command) {
            "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(responseValue)
            "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
            "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(responseValue)
            "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
            "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseValue)
            "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
            "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
            "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
            "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
            "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
            "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
            "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
            "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
            "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
            "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
            "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
            "fetch_quick_pay_option" -> PayUResponseParser.parseFetchQuickPayOption(responseValue)
            "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
            "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
            "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
            "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
            "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
            else -> PayUResponseParser.decodeResponse(
                PayuResponsePg::class.java, json.serializersModule, json, responseValue
            )
        } as PayuResponsePg?
    }
}
