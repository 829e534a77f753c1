/*
 * Turns a finished HTTP response into one callback call. If the status matches neither of two
 * HttpStatusCode members, the callback gets a null payload plus a code and message from
 * PayUWebService.responseValidator built with the status description. Otherwise the body is parsed
 * into a PayuResponsePg, chosen by command name, and passed with the validator's code and message.
 * Parsing picks a PayUResponseParser method per command and falls back to a generic parse with the
 * shared json instance.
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

/**
 * Takes the body already read as text in responseValue, so it is not read again; the request
 * supplies only requestKey.
 */
class PayUWebServiceGetPaymentRelatedDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(private val response: HttpResponse,
                                                    private val command: String,
                                                    private val responseValue: String,
                                                    private val request: PayUValidateGenerateRequestModel,
                                                    private val callback: (PayuResponsePg?, String?, String?) -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any status other than the two compared members takes the error branch.
        if (response.status != HttpStatusCode.e && response.status != HttpStatusCode.f) {
            val statusDescription = response.status.description
            print("alex 809")
            print(null)
            print("alex 811")
            print(statusDescription)
            // The destructured pair puts the status code first; it becomes the callback's second
            // argument.
            val (statusCode, message) = PayUWebService.responseValidator
                .buildMessage("msg", responseValue, request.requestKey, statusDescription)
            // A null payload tells the callback the request did not succeed.
            callback(null, statusCode, message)
        } else {
            PayUDataParser()
            // The cast accepts null, which is returned for a body that fails validation, so the
            // callback can still get a null payload here. A non-null result of another type would
            // throw.
            val payuResponse = parseResponse(command, responseValue) as PayuResponsePg?
            print("alex 809")
            print(payuResponse)
            print("alex 811")
            print(null)
            // Unlike the error branch, no status description is passed on success.
            val (statusCode, message) = PayUWebService.responseValidator
                .buildMessage("msg", responseValue, request.requestKey, null)
            callback(payuResponse, statusCode, message)
        }
    }

    /**
     * Commands are matched as exact, case-sensitive strings. For example, "get_payment_instrument"
     * goes to parsePaymentInstrument, while an empty or unknown command goes to the generic parse.
     * The three sign-in OTP commands all share parseOtp.
     */
    private fun parseResponse(command: String, responseValue: String): Any? {
        // The validity check runs before any parser, so an invalid body yields null without
        // calling one.
        return if (PayUResponseParser.isValid(responseValue)) {
            when (command) {
                "send_sign_in_otp" -> PayUResponseParser.parseOtp(responseValue)
                "resend_sign_in_otp" -> PayUResponseParser.parseOtp(responseValue)
                "validate_fetch_assets" -> PayUResponseParser.parseAssets(responseValue)
                "verify_sign_in_otp" -> PayUResponseParser.parseOtp(responseValue)
                "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBins(responseValue)
                "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                "validate_offer_details" -> PayUResponseParser.parseOfferDetails(responseValue)
                "check_isDomestic" -> PayUResponseParser.parseDomestic(responseValue)
                "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                "checkoutx_IFSC" -> PayUResponseParser.parseIfsc(responseValue)
                "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmount(responseValue)
                "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                else -> PayUResponseParser.parseGeneric(PayuResponsePg::class.java, json.serializersModule, json, responseValue)
            }
        } else null
    }
}
