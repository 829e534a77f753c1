/*
 * Turns a finished HTTP POST response into one callback result. The HTTP status decides whether
 * the body text is parsed at all. The command string picks which parser turns that text into a
 * PayuResponsePg. The shared response validator then combines the body, the configured validation
 * key and any status message into the status and message strings. The callback runs once at the
 * end, after parsing and validation, with the parsed model or null.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuResponsePg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonFormat
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the response step needs: the Ktor response, the command name, the body already
 * read as text, the config and the callback. It is a suspend lambda taking a CoroutineScope.
 */
class PayUWebServiceGetVASRequestInvokeSuspendInlinedExecutePostRequestClosure2x1(
    private val response: HttpResponse,
    private val command: String,
    private val responseValue: String,
    private val config: PayuConfig,
    private val callback: Function3<PayuResponsePg?, String?, String?, Unit>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used. Work runs in whatever coroutine invokes this lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // apply makes status resolve against the response object.
        response.apply {
            // Only 200 OK and 201 Created count as success. Any other status, for example 404,
            // sets message to Ktor's description, "Not Found", which later goes to the validator
            // as the error text.
            var message: String? =
                if (status == HttpStatusCode.Companion.OK || status == HttpStatusCode.Companion.Created) {
                    null
                } else {
                    status.description
                }

            // Stays null unless the status succeeded and the body passed the validity check.
            var representDto: PayuResponsePg? = null

            // A null message means the status succeeded, so parsing is attempted only in that
            // case.
            if (message == null) {
                PayUDataParser()

                /* Checks if the response is valid response and parses the string response to PayuResponsePg object */
                if (PayUResponseParser.isResponseValid(responseValue)) {
                    // Different commands may share a parser: send_sign_in_otp, resend_sign_in_otp
                    // and verify_sign_in_otp all use parseSignInOtp. Any command not listed goes
                    // to parseGeneric, which is given the PayuResponsePg class, the serializers
                    // module and the JSON format.
                    representDto = when (command) {
                        "checkoutx_IFSC" -> PayUResponseParser.parseCheckoutIfsc(responseValue)
                        "send_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                        "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
                        "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetails(
                            responseValue
                        )
                        "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
                        "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
                        "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(
                            responseValue
                        )
                        "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBins(responseValue)
                        "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                        "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
                        "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                        "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtp(responseValue)
                        "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
                        "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(
                            responseValue
                        )
                        "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
                        "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
                        "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
                        "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
                        "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
                        "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmount(
                            responseValue
                        )
                        "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
                        "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)

                        else -> // Generic Parser
                            PayUResponseParser.parseGeneric(
                                PayuResponsePg::class.java,
                                jsonFormat.serializersModule,
                                jsonFormat,
                                responseValue
                            )
                    }
                }
            }

            // Runs even when parsing was skipped, so an HTTP failure still yields a status and
            // message. The first and second values of the returned pair become the callback's
            // status and message.
            val validationResult = PayUWebService.responseValidator.validate(
                "msg", // As Response Status Key is the msg key present in the response
                responseValue,
                config.validationKey,
                message
            )

            // The model is null after a non-success status or a body rejected by isResponseValid.
            callback(
                /* representModel = */ representDto,
                /* status = */ validationResult.first,
                /* message = */ validationResult.second
            )
        }
    }
}
