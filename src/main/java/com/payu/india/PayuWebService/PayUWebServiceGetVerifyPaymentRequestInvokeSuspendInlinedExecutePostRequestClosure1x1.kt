/*
 * Turns a finished HTTP post response into the callback's three arguments. On either of the two
 * accepted statuses, it picks a parser by command name and parses the raw body into a list. On any
 * other status, it keeps no list and uses the status description as the error. Both paths then
 * send the body and the error through the shared response validator before calling the callback.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TransactionDetails
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonFormat
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

/**
 * Captures what the response step needs; responseValue is the body text already read, so invoke
 * only looks at the response's status.
 */
class PayUWebServiceGetVerifyPaymentRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (List<Any?>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val responseList: ArrayList<*>?
        val message: String?
        val errorMessage: String?

        if (
            response.status == HttpStatusCode.e ||
            response.status == HttpStatusCode.f
        ) {
            PayUDataParser()
            // When the body fails the validity check, the list stays null, but the body is still
            // passed on as the message with no error set.
            val parsed = if (PayUResponseParser.isValidResponse(responseValue)) {
                // Each command string has its own parser, and the three sign-in OTP commands share
                // one. Any command not listed, including a misspelled one, falls through to the
                // generic decoding below.
                when (command) {
                    "get_payment_details" ->
                        PayUResponseParser.parsePaymentDetails(responseValue)
                    "vas_for_mobile_sdk" ->
                        PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "payment_related_details_for_mobile_sdk" ->
                        PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "verify_payment" ->
                        PayUResponseParser.parseVerifyPayment(responseValue)
                    "get_payment_instrument" ->
                        PayUResponseParser.parsePaymentInstrument(responseValue)
                    "get_transaction_info" ->
                        PayUResponseParser.parseTransactionInfo(responseValue)
                    "check_isDomestic" ->
                        PayUResponseParser.parseCheckIsDomestic(responseValue)
                    "get_merchant_ibibo_codes" ->
                        PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getBinInfo" ->
                        PayUResponseParser.parseBinInfo(responseValue)
                    "eligibleBinsForEMI" ->
                        PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "getEmiAmountAccordingToInterest" ->
                        PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "validate_offer_details" ->
                        PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "get_all_offer_details" ->
                        PayUResponseParser.parseAllOfferDetails(responseValue)

                    "fetch_quick_pay_option" ->
                        PayUResponseParser.parseQuickPayOption(responseValue)

                    "get_sdk_configuration" ->
                        PayUResponseParser.parseSdkConfiguration(responseValue)

                    "get_checkout_details" ->
                        PayUResponseParser.parseCheckoutDetails(responseValue)

                    "get_checkout_details_dynamic" ->
                        PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)

                    "send_sign_in_otp",
                        "verify_sign_in_otp",
                        "resend_sign_in_otp" ->
                        PayUResponseParser.parseSignInOtpResponse(responseValue)

                    "validate_fetch_assets" ->
                        PayUResponseParser.parseFetchAssets(responseValue)

                    "checkoutx_IFSC" ->
                        PayUResponseParser.parseIfscDetails(responseValue)

                    else -> {

                        // Commands that are not listed are decoded as a list of
                        // TransactionDetails. A body that does not fit that shape makes
                        // decodeFromString throw, which leaves invoke before the callback runs.
                        val json = jsonFormat
                        val responseBody = responseValue

                        json.decodeFromString<ArrayList<TransactionDetails>>(responseBody)
                    }
                }
            } else null

            // Every parser result must be an ArrayList or null, otherwise this cast throws
            // ClassCastException.
            responseList = parsed as ArrayList<*>?
            errorMessage = null
            message = responseValue

        } else {
            responseList = null
            message = responseValue
            // On any other status nothing is parsed; the raw body is still kept as the message.
            errorMessage = response.status.description
        }

        // The validator receives the literal key, the message, the request's checkout mode and the
        // error, and its two results are taken apart by destructuring.
        val (result, msg) =
            PayUWebService.responseValidator.validateResponse(
                "msg",
                message,
                request.checkoutMode,
                errorMessage
            )

        // The list is null whenever the status or the body was rejected.
        callback(responseList, result, msg)
    }
}
