/*
 * Turns a finished HTTP response into a typed model and a message pair, then passes both to a
 * callback. The body is parsed only when the status is one of two accepted codes and the body
 * passes validation. In that case the command string picks the parser. Otherwise the model stays
 * null, and for any other status the status description becomes the error message. In every case
 * the raw body, the config data and the error go through the shared response validator, and the
 * callback receives the pair it returns.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.StoredCard
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

/**
 * The fields are fixed at construction. Each invoke reads them and, if no parser throws, ends by
 * calling function once.
 */
class PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val function: (ArrayList<StoredCard>?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both values stay null unless a branch below sets them. On the accepted-status path the
        // validator receives a null errorMasg.
        var responseModel: ArrayList<StoredCard>? = null
        var errorMasg: String? = null
        // Only responses with HttpStatusCode.e or HttpStatusCode.f are parsed. A response with
        // either of these codes whose body fails validation still ends with a null model and no
        // error message.
        if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
            PayUDataParser()
            // The body is only parsed when it passes validation; otherwise no model is returned
            responseModel = (if (!PayUResponseParser.isValidResponse(responseValue)) {
                null
            } else {
                // The command chooses the parser. For example, "getBinInfo" goes to
                // parseExtractBinInfo. Any command not listed, including the empty string, falls
                // through to decoding the body directly as a list of StoredCard. Whichever result
                // comes back is then cast to ArrayList<StoredCard>? before it is assigned.
                when (command) {
                    "checkoutx_IFSC" -> {
                        PayUResponseParser.parseGetIFSCDetails(responseValue)
                    }
                    "send_sign_in_otp" -> {
                        // The send, resend and verify sign-in OTP commands all share this parser.
                        PayUResponseParser.parseSignInOtp(responseValue)
                    }
                    "validate_fetch_assets" -> {
                        PayUResponseParser.parseValidateFetchAssets(responseValue)
                    }
                    "payment_related_details_for_mobile_sdk" -> {
                        PayUResponseParser.parseGetPaymentRelatedDetails(responseValue)
                    }
                    "check_isDomestic" -> {
                        PayUResponseParser.parseCheckIsDomestic(responseValue)
                    }
                    "get_sdk_configuration" -> {
                        PayUResponseParser.parseGetSdkConfiguration(responseValue)
                    }
                    "validate_offer_details" -> {
                        PayUResponseParser.parseValidateOfferKey(responseValue)
                    }
                    "eligibleBinsForEMI" -> {
                        PayUResponseParser.parseExtractEligibleBinsAmountForEMI(responseValue)
                    }
                    "resend_sign_in_otp" -> {
                        PayUResponseParser.parseSignInOtp(responseValue)
                    }
                    "get_checkout_details" -> {
                        PayUResponseParser.parseGetCheckoutDetails(responseValue)
                    }
                    "get_checkout_details_dynamic" -> {
                        PayUResponseParser.parseGetCheckoutDetailsDynamic(responseValue)
                    }
                    "verify_sign_in_otp" -> {
                        PayUResponseParser.parseSignInOtp(responseValue)
                    }
                    "get_all_offer_details" -> {
                        PayUResponseParser.parseGetAllOffer(responseValue)
                    }
                    "get_merchant_ibibo_codes" -> {
                        PayUResponseParser.parseGetMerchantIbiboCodes(responseValue)
                    }
                    "getBinInfo" -> {
                        PayUResponseParser.parseExtractBinInfo(responseValue)
                    }
                    "get_payment_details" -> {
                        PayUResponseParser.parseGetPaymentDetails(responseValue)
                    }
                    "fetch_quick_pay_option" -> {
                        PayUResponseParser.parseFetchQuickPayOption(responseValue)
                    }
                    "vas_for_mobile_sdk" -> {
                        PayUResponseParser.parseVasForMobileSDK(responseValue)
                    }
                    "get_transaction_info" -> {
                        PayUResponseParser.parseGetTransactionInfo(responseValue)
                    }
                    "getEmiAmountAccordingToInterest" -> {
                        PayUResponseParser.parseExtractEmiInfoEmiInterest(responseValue)
                    }
                    "get_payment_instrument" -> {
                        PayUResponseParser.parseGetPaymentInstrument(responseValue)
                    }
                    "verify_payment" -> {
                        PayUResponseParser.parseVerifyPayment(responseValue)
                    }
                    else -> json.decodeFromString<ArrayList<StoredCard>>(responseValue)
                }
            }) as ArrayList<StoredCard>?
        } else {
            // For any other status the model stays null and the status description becomes the
            // error. For example, a 404 response gives "Not Found".
            errorMasg = response.status.description
        }
        // The raw body is passed on every path, even when it failed validation or the status was
        // rejected. The pair returned here supplies both strings handed to function.
        val responseToTransformed = PayUWebService.responseValidator.preparePayuResponseToSend(
            "msg",
            responseValue,
            config.data,
            errorMasg
        )
        // function receives the model, which may be null, alongside the validator's first and
        // second strings in that order.
        function(
            responseModel,
            responseToTransformed.first,
            responseToTransformed.second
        )
    }
}
