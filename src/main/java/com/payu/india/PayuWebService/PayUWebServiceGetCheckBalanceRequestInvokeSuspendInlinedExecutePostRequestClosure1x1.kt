/*
 * Turns a finished POST response into one callback call for the check-balance request. When the
 * status matches one of the two accepted codes, the body text is checked and, if valid, parsed by
 * the parser chosen for the command, then cast to SodexoCardInfo. Any other status skips parsing
 * and uses the status description as the root cause. Both paths then pass the body text, the
 * request's merchant key and the root cause to PayUResponseValidator.validate. The callback gets
 * the model together with the message pair that validate returns.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.SodexoCardInfo
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * Every value the closure needs is captured through the constructor, so invoke reads only these
 * fields and the shared parser objects.
 */
class PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val request: PayUValidateGenerateRequestModel,
    private val callback: (SodexoCardInfo?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * parsedResult and rootCause are vals that each branch assigns exactly once, so the compiler
     * guarantees both are set before validate runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val parsedResult: SodexoCardInfo?
        val rootCause: String?
        if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
            PayUDataParser()
            // The command decides which parser turns the raw response into a model
            parsedResult = if (!PayUResponseParser.isValid(responseValue)) {
                null
            } else {
                // Several commands share a parser: send_sign_in_otp, resend_sign_in_otp and
                // verify_sign_in_otp all use parseSignInOtp. Any command not listed falls to
                // parseGeneric, which gets the SodexoCardInfo class and the shared json
                // serializersModule.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfsc(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    else -> PayUResponseParser.parseGeneric(SodexoCardInfo::class.java, json.serializersModule, json, responseValue)
                } as SodexoCardInfo?
            }
            rootCause = null
        } else {
            parsedResult = null
            // On this path the model is null, yet the body text still reaches validate below.
            rootCause = response.status.description
        }

        // Both branches meet here, and validate's result is split into the message and the error
        // message that go to the callback beside the model.
        val (msg, errorMsg) = PayUResponseValidator.validate("msg", responseValue, request.merchantKey, rootCause)
        callback(parsedResult, msg, errorMsg)
    }
}
