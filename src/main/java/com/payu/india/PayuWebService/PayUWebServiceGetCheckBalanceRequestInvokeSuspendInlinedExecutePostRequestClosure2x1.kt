/*
 * Turns a finished check-balance HTTP response into a parsed model plus two validator strings and
 * hands them to a callback. A 200 or 204 status with data in the body picks a parser by command
 * name, or else decodes JSON into SodexoCardInfo. Any other status yields no model and keeps the
 * status description as the message. Both outcomes then pass through
 * PayUWebService.responseValidator with the configured salt before the callback runs.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.SodexoCardInfo
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

/**
 * invoke never reads the HttpResponse body itself; it looks only at the status and parses the
 * value string.
 */
class PayUWebServiceGetCheckBalanceRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val value: String,
    private val config: PayuConfig,
    private val function: (SodexoCardInfo?, String, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null on 200 or 204, so the validator gets a message only for other statuses.
        var message: String? = null
        val cardInfo = when {
            response.status == HttpStatusCode.OK || response.status == HttpStatusCode.NoContent -> {
                PayUDataParser().run {
                    // A body without data gives a null model but still goes through the validator
                    // and the callback, so an empty 204 is not treated as an error here.
                    if (!PayUResponseParser.hasData(value)) {
                        null
                    } else {
                        // Exact, case-sensitive match. The send, resend and verify sign-in OTP
                        // commands all use parseOtp. Any other command, including an empty one,
                        // falls to generic decoding. Whatever parser runs, its result is cast to
                        // SodexoCardInfo?.
                        when (command) {
                            "checkoutx_IFSC" -> PayUResponseParser.parseIfsc(value)
                            "send_sign_in_otp" -> PayUResponseParser.parseOtp(value)
                            "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(value)
                            "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(
                                value
                            )
                            "check_isDomestic" -> PayUResponseParser.parseDomesticCheck(value)
                            "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(value)
                            "validate_offer_details" -> PayUResponseParser.parseValidateOffer(value)
                            "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBins(value)
                            "resend_sign_in_otp" -> PayUResponseParser.parseOtp(value)
                            "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(value)
                            "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDyn(
                                value
                            )
                            "verify_sign_in_otp" -> PayUResponseParser.parseOtp(value)
                            "get_all_offer_details" -> PayUResponseParser.parseAllOffers(value)
                            "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(value)
                            "getBinInfo" -> PayUResponseParser.parseBinInfo(value)
                            "get_payment_details" -> PayUResponseParser.parsePaymentDetails(value)
                            "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(value)
                            "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(value)
                            "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(value)
                            "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmount(
                                value
                            )
                            "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(
                                value
                            )
                            "verify_payment" -> PayUResponseParser.parseVerifyPayment(value)
                            else -> {
                                PayUResponseParser.parseJson(
                                    SodexoCardInfo::class.java,
                                    json.serializersModule,
                                    json,
                                    value
                                )
                            }
                        }
                    }
                } as SodexoCardInfo?
            }

            else -> {
                // Even another 2xx lands here: a 201 gives the message "Created" and a 500 gives
                // "Internal Server Error", and the body is not parsed.
                message = response.status.description
                null
            }
        }

        // Runs on both paths with the raw body and the salt; the pair it returns supplies the
        // callback's two strings.
        val pair = PayUWebService.responseValidator.validate(
            "msg",
            value,
            config.salt,
            message
        )

        // Called once at the end, with cardInfo null for an error status or a body without data.
        function(cardInfo, pair.first, pair.second)
    }
}
