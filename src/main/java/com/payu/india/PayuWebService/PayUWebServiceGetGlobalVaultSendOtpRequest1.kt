/*
 * Sends one request built from a PayUValidateGenerateRequestModel through the shared
 * PayUWebService executor and delivers the result to a three-argument callback. On a 200 or 202
 * reply, the body is checked with isResponseValid. It is then given to the parser chosen by the
 * request's command, and an unlisted command is parsed generically into PostDataPg. Any other
 * status gives no map and uses the status description as the error. Both outcomes then go through
 * responseValidator.parseResponseValue, and every path, failures included, ends with the callback
 * invoked on the Main dispatcher.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.PostDataPg
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.json
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds only the request and the callback, so each call to invoke sends the request again and
 * invokes the callback again.
 */
internal class PayUWebServiceGetGlobalVaultSendOtpRequest1(
    private val request: PayUValidateGenerateRequestModel,
    private val response: (responseMap: PostDataPg?, status: String?, error: String?) -> Unit
) {

    /**
     * The whole exchange sits inside try, so network, read and parse failures are reported through
     * the callback and do not propagate to the calling coroutine.
     */
    suspend operator fun invoke(): Unit = try {

        val apiExecutor = PayUWebService.apiExecutor
        // The post and the body read run in the caller's coroutine context, and only the parsing
        // and callback step switches to Main.
        val httpResponse = apiExecutor.client.post<HttpResponse>(apiExecutor.buildRequestWithBody(request))
        // A null command becomes an empty string, which matches no named case and so falls to the
        // generic PostDataPg parser.
        val command = request.command ?: ""
        // The body is read once here so that the parser and parseResponseValue below both work on
        // the same text.
        val responseBody = httpResponse.readText()

        withContext(Dispatchers.Main) {
            val (responseMap, error) = when {
                // Only 200 OK and 202 Accepted are parsed; for example, a 204 reply goes to the
                // else branch with its status description as the error.
                httpResponse.status == HttpStatusCode.OK || httpResponse.status == HttpStatusCode.Accepted -> {
                    Pair(
                        PayUDataParser().run {
                            // takeIf turns an invalid body into null, so a 200 reply whose body
                            // fails isResponseValid gives a null map and a null error rather than
                            // an exception.
                            responseBody.takeIf { PayUResponseParser.isResponseValid(it) }?.let { responseBody ->
                                when (command) {
                                    "verify_payment" -> PayUResponseParser.parseVerifyPaymentResponse(responseBody)
                                    "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrumentResponse(responseBody)
                                    "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountResponse(responseBody)
                                    "get_transaction_info" -> PayUResponseParser.parseTransactionInfoResponse(responseBody)
                                    "vas_for_mobile_sdk" -> PayUResponseParser.parseVasResponse(responseBody)
                                    "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOptionResponse(responseBody)
                                    "get_payment_details" -> PayUResponseParser.parsePaymentDetailsResponse(responseBody)

                                    "getBinInfo" -> PayUResponseParser.parseBinInfoResponse(responseBody)

                                    "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodesResponse(
                                        responseBody
                                    )

                                    "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetailsResponse(
                                        responseBody
                                    )

                                    "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamicResponse(
                                        responseBody
                                    )

                                    "get_checkout_details" -> PayUResponseParser.parseCheckoutDetailsResponse(
                                        responseBody
                                    )

                                    "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsResponse(
                                        responseBody
                                    )

                                    "validate_offer_details" -> PayUResponseParser.parseOfferDetailsResponse(
                                        responseBody
                                    )

                                    "get_sdk_configuration" -> PayUResponseParser.parseSdkConfigurationResponse(
                                        responseBody
                                    )

                                    "check_isDomestic" -> PayUResponseParser.parseDomesticCheckResponse(
                                        responseBody
                                    )

                                    "validate_fetch_assets" -> PayUResponseParser.parseFetchAssetsResponse(
                                        responseBody
                                    )

                                    "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsResponse(
                                        responseBody
                                    )

                                    "checkoutx_IFSC" -> PayUResponseParser.parseIfscResponse(
                                        responseBody
                                    )

                                    "send_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(
                                        responseBody
                                    )

                                    "verify_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(
                                        responseBody
                                    )

                                    "resend_sign_in_otp" -> PayUResponseParser.parseSignInOtpResponse(
                                        responseBody
                                    )

                                    else -> PayUResponseParser.parseGenericResponse(
                                        PostDataPg::class.java,
                                        json.serializersModule,
                                        json,
                                        responseBody
                                    )
                                }
                            }
                        },
                        null
                    )
                }

                else -> Pair(null, httpResponse.status.description)
            }

            // This runs for both branches: the validator gets the key responseMessage, the raw
            // body, the request's postDataString and the error from above, and its first and
            // second values become the callback's status and error.
            PayUWebService.responseValidator.parseResponseValue("responseMessage", responseBody, request.postDataString, error).run {
                response(
                    responseMap as PostDataPg?,
                    first,
                    second
                )
            }
        }
    } catch (clientRequestException: ClientRequestException) {
        // The server's response text follows the "Text: " marker in the message
        val errorResponse: Array<String> = clientRequestException.message.split("Text: ").toTypedArray()
        // When the message lacks the marker, split returns the whole message as its only element,
        // so the full message is reported.
        withContext(Dispatchers.Main) {
            // Failure paths pass an empty PostDataPg, put the failure text in the status slot and
            // leave the error argument empty.
            response(
                PostDataPg(),
                errorResponse.lastOrNull() ?: "",
                ""
            )
        }
    } catch (e: Exception) {
        // Catches any other exception, such as a connection failure or a throw from a parser or
        // the validator.
        withContext(Dispatchers.Main) {
            // A null exception message is reported as an empty status string.
            response(
                PostDataPg(),
                e.message ?: "",
                ""
            )
        }
    }
}
