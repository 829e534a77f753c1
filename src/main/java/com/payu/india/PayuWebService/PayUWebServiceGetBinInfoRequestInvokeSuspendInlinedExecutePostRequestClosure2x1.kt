/*
 * Turns a finished HTTP response into the callback's three values. If the status is neither of two
 * accepted codes, there is no list and the status description becomes the message. Otherwise the
 * body is checked, parsed by a parser chosen from the command, and cast to a CardInformation list.
 * Either way, the raw body, the config's request data and any message go through the shared
 * response validator. Its type and message are then passed to the callback along with the list.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.fetchAdsInformationJson
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

/**
 * Parses the response of a post request for [command] and passes the result
 * together with the validated type and message to [responseCallback].
 */
class PayUWebServiceGetBinInfoRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val param: PayuConfig,
    private val responseCallback: (ArrayList<CardInformation>?, type: String?, message: String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used, so all work runs in whatever context the caller invoked this
     * from.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null on the accepted-status branch, so only a rejected status hands a message to
        // the validator.
        var msg: String? = null
        // Assigned exactly once on each branch, and it is null for a rejected status, an invalid
        // body or a null result from the chosen parser.
        val response1: ArrayList<CardInformation>?
        if (response.status != HttpStatusCode.e && response.status != HttpStatusCode.f) {
            // For example, a response whose status is neither e nor f ends up here: its
            // description becomes msg, and the body is never parsed.
            msg = response.status.description
            response1 = null
        } else {
            PayUDataParser()
            // parsed result for the command, or null when the body is not valid
            val parsed: Any? = if (!PayUResponseParser.isValidResponse(responseValue)) {
                // An invalid body yields null rather than an exception, and the cast below then
                // gives a null list.
                null
            } else {
                // Each command selects its own parser; commands not listed fall back to decoding the
                // CardInformation list.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseGetCheckoutIFSC(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseGetOtp(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseValidateFetchAssets(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(
                        responseValue
                    )
                    "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseGetSdkConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEMI(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseGetOtp(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseGetCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseGetCheckoutDynamicDetails(
                        responseValue
                    )
                    "verify_sign_in_otp" -> PayUResponseParser.parseGetOtp(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseGetAllOfferDetails(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseGetMerchantIbiboCodes(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseGetBinInfo(responseValue)
                    "get_payment_details" -> PayUResponseParser.parseGetPaymentDetails(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseFetchOfferDetails(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseApiVasForMobileSdk(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEMIAmountAccordingToInterest(
                        responseValue
                    )
                    "get_payment_instrument" -> PayUResponseParser.parseGetPaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    else -> fetchAdsInformationJson.decodeFromString<ArrayList<CardInformation>>(responseValue)
                }
            }
            // This unchecked cast fails when a parser returns a type other than a list, and that
            // exception propagates out of invoke.
            response1 = parsed as ArrayList<CardInformation>?
        }
        // Runs on both branches with the raw body, even when the status was rejected. The returned
        // pair is destructured into the type and message that the callback receives.
        val (type, message) = PayUWebService.responseValidator.validateResponse(
            "msg",
            responseValue,
            param.requestData,
            msg
        )
        // The only call to the callback in this class, made once per invocation that gets this
        // far. The list is null whenever parsing was skipped or returned null.
        responseCallback(response1, type, message)
    }
}
