/*
 * Handles a reply to a POST request once it arrives. For status 200 or 201 it checks the reply
 * text and picks a parser by the command string. For any other status it records the status
 * description as the failure reason instead. On both paths it then passes the text, the model's
 * code and that reason to the shared response validator. Finally it calls the callback with the
 * parsed object and the validator's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TokenisedCardDetail
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.fetchAdsInformationJson
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the finished HTTP reply, its text in responseValue and the command that selects the
 * parser; invoke runs as a coroutine block taking a CoroutineScope.
 */
class PayUWebServiceGetPaymentDetailsRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
    private val responseCallback: (TokenisedCardDetail?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null on 200 or 201; otherwise holds the status description so the validator learns
        // why no data was parsed.
        var responseReason: String? = null
        val parseDataResult: TokenisedCardDetail? =
            if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
                PayUDataParser()
                // Picks the parser matching the web service command
                val parsed: Any? = if (!PayUResponseParser.isValidResponse(responseValue)) {
                    null
                } else {
                    // Some commands share a parser: send, resend and verify sign-in OTP all go
                    // through parseSignInOtpResponse.
                    when (command) {
                        "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(responseValue)
                        "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                        "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(responseValue)
                        "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                        "check_isDomestic" -> PayUResponseParser.parseIsDomesticResponse(responseValue)
                        "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                        "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                        "eligibleBinsForEMI" -> PayUResponseParser.parseEmiEligibleBins(responseValue)
                        "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                        "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                        "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                        "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(responseValue)
                        "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                        "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                        "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                        "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                        "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                        "vas_for_mobile_sdk" -> PayUResponseParser.parseVasResponse(responseValue)
                        "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                        "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                        "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                        "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                        else -> {
                            // Any command not listed falls back to decoding the text as
                            // TokenisedCardDetail with fetchAdsInformationJson and that Json's
                            // serializers module.
                            val json = fetchAdsInformationJson
                            PayUResponseParser.decodeFromJson(
                                TokenisedCardDetail::class.java,
                                json.serializersModule,
                                json,
                                responseValue
                            )
                        }
                    }
                }
                parsed as TokenisedCardDetail?
            } else {
                responseReason = response.status.description
                null
            }
        // The validator runs on every path with the raw text, the model's code and responseReason,
        // so responseReason has to be set above before this call.
        val pair = PayUWebService.responseValidator.validateAndGetResponse(
            "msg", responseValue,
            payUValidateGenerateRequestModel.code,
            responseReason
        )
        // The pair's first and second parts become the callback's message and object strings,
        // after the parsed data, which is null on failure.
        val responseMessage = pair.component1() as String?
        val responseObject = pair.component2() as String?
        responseCallback(parseDataResult, responseMessage, responseObject)
    }
}
