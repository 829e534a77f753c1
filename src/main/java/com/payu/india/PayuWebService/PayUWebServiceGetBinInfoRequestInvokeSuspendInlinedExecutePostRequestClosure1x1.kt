/*
 * Turns a finished HTTP response into a callback result for one named command. On a 200 or 201
 * status it checks that the body is JSON and picks a parser by the command string, keeping the
 * parsed list. On any other status it keeps the status description as the error. Either way the
 * body, the request id and the error go to the shared response validator, and the pair it returns
 * supplies the callback's two message arguments next to the list. The class is itself a suspending
 * function of a coroutine scope, so everything it needs is fixed at construction.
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
import kotlinx.serialization.decodeFromString

/**
 * Holds the response, its body already read as text, the command name that selects the parser, and
 * the request model whose request id is passed to the validator.
 */
class PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val model: PayUValidateGenerateRequestModel,
    private val callback: ((ArrayList<*>?, String, String?) -> Unit)
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both stay null unless a branch below fills them, so a success status whose body fails
        // the JSON check reaches the validator with neither data nor error.
        var responseData: ArrayList<*>? = null
        var error: String? = null
        // Only these two codes count as success; a 204, or any 3xx, 4xx or 5xx status, takes the
        // error branch.
        if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
            PayUDataParser()
            if (PayUResponseParser.isValidJson(responseValue)) {
                // Names are matched exactly, so any spelling not listed here falls through to the
                // card information decoding.
                val parsed: Any? = when (command) {
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseOfferValidation(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPaymentResponse(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptions(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasResponse(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                    // Any other command is decoded straight into the card information list
                    else -> json.decodeFromString<ArrayList<CardInformation>>(responseValue)
                }
                // Every parser result must be an ArrayList or null, or this cast throws
                // ClassCastException and the callback is not reached.
                responseData = parsed as ArrayList<*>?
            }
        } else {
            // Uses Ktor's status text, for example "Not Found" for 404, rather than the body.
            error = response.status.description
        }

        // Runs on both branches, so the callback is reached whatever the status, as long as
        // nothing above threw.
        val uiMsg = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            model.requestId,
            error
        )
        // The list is null whenever the status or JSON check failed; the two strings are the
        // validator's pair, in order.
        callback.invoke(responseData, uiMsg.first, uiMsg.second)
    }
}
