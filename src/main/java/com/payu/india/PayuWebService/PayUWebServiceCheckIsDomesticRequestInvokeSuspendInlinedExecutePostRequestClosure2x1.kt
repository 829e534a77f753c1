/*
 * Turns a finished HTTP response into parsed data plus validation output and delivers them through
 * a three-argument callback. When the status equals either constant e or f, the body is checked as
 * JSON and passed to a parser chosen by the command string. Any other status leaves the parsed
 * result null and records the status description as the failure text. Both paths then go through
 * the shared response validator, whose pair result fills the callback's last two arguments.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.CardInformation
import com.payu.india.Model.PayuConfig
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

class PayUWebServiceCheckIsDomesticRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val httpResponse: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val callback: (CardInformation?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // At most one of these becomes non-null: the status-matching branch sets only
        // cardInformation, and the other branch sets only apiFailure.
        var cardInformation: CardInformation? = null
        var apiFailure: String? = null

        if (httpResponse.status == HttpStatusCode.e
            || httpResponse.status == HttpStatusCode.f
        ) {

            PayUDataParser()
            // A body that fails the JSON check gives a null result without calling any parser.
            val isJSONObject = PayUResponseParser.isValid(responseValue)

            cardInformation = (if (!isJSONObject) null
            else {
                // The command string selects the parser, and send, resend and verify sign-in OTP
                // all share parseSignInOtp. Any unlisted command, including the empty string,
                // falls through to the generic parseCardInformation with the shared json instance
                // and its serializers module.
                when (command) {
                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(responseValue)
                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(responseValue)
                    "check_isDomestic" -> PayUResponseParser.parseCheckIsDomestic(responseValue)
                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                    "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                    "get_checkout_details_dynamic" -> PayUResponseParser.parseDynamicCheckoutDetails(responseValue)
                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                    "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                    "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptions(responseValue)
                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                    "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
                    else -> PayUResponseParser.parseCardInformation(
                        CardInformation::class.java,
                        json.serializersModule,
                        json,
                        responseValue
                    )
                }
            }) as CardInformation?

        } else {
            // This is the only place apiFailure gets a value. For example, a response whose status
            // is neither e nor f passes its status description here while cardInformation stays
            // null.
            apiFailure = httpResponse.status.description
        }

        // validate response
        PayUWebService.responseValidator.validate(
            "msg",
            responseValue,
            config.validationKey,
            apiFailure
        ).run {
            // The validator runs on both paths, with the fixed key "msg", the raw body, the
            // config's validation key and the failure text. Its pair's first and second values are
            // cast to nullable strings and passed to the callback after the parsed data.
            callback(cardInformation, first as String?, second as String?)
        }
    }
}
