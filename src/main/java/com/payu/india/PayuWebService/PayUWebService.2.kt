package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.TransactionInfo
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

suspend fun PayUWebService.getTransactionInfoRequest(
    request: PayUValidateGenerateRequestModel,
    response: (ArrayList<TransactionInfo>?, String, String) -> Unit
) {
    try {
        // Response bodies must cast to HttpResponse; any failure here or below reaches the
        // callback through the catch blocks and is never rethrown.
        val response1 = apiExecutor.httpClient.post<Any>(apiExecutor.fetchHttpResponse(request)) as HttpResponse
        // A null command becomes an empty string and falls to the else branch, which decodes a
        // single TransactionInfo.
        val command: String = request.command ?: ""
        // The body is read before switching to the main dispatcher, so network reads stay off the
        // main thread.
        val returnedResponse = response1.readText()

        withContext(Dispatchers.Main) {
            // Only 200 and 201 count as success; any other status passes its description on as the
            // error, and parsing is skipped.
            val errorMessage = if (response1.status == HttpStatusCode.OK || response1.status == HttpStatusCode.Created) {
                null
            } else {
                response1.status.description
            }
            var transactionInfoObjectList: ArrayList<TransactionInfo>? = null
            if (errorMessage == null) {
                PayUDataParser()
                // The parser is chosen by the request command; an invalid body yields no result
                val parsedResponse: Any? = if (!PayUResponseParser.isValidResponse(returnedResponse)) {
                    null
                } else {
                    when (command) {
                        "checkoutx_IFSC" -> PayUResponseParser.parseIfscDetails(returnedResponse)
                        "send_sign_in_otp" -> PayUResponseParser.parseOtpResponse(returnedResponse)
                        "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(returnedResponse)
                        "payment_related_details_for_mobile_sdk" -> PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(returnedResponse)
                        "check_isDomestic" -> PayUResponseParser.parseIsDomestic(returnedResponse)
                        "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(returnedResponse)
                        "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(returnedResponse)
                        "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(returnedResponse)
                        "resend_sign_in_otp" -> PayUResponseParser.parseOtpResponse(returnedResponse)
                        "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(returnedResponse)
                        "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(returnedResponse)
                        "verify_sign_in_otp" -> PayUResponseParser.parseOtpResponse(returnedResponse)
                        "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(returnedResponse)
                        "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(returnedResponse)
                        "getBinInfo" -> PayUResponseParser.parseBinInfo(returnedResponse)
                        "get_payment_details" -> PayUResponseParser.parsePaymentDetails(returnedResponse)
                        "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(returnedResponse)
                        "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(returnedResponse)
                        "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(returnedResponse)
                        "getEmiAmountAccordingToInterest" -> PayUResponseParser.parseEmiAmountAccordingToInterest(returnedResponse)
                        "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(returnedResponse)
                        "verify_payment" -> PayUResponseParser.parseVerifyPayment(returnedResponse)
                        else -> jsonParser.decodeFromString<TransactionInfo>(returnedResponse)
                    }
                }
                // Only the ArrayList type is checked at runtime because element types are erased;
                // any other non-null result throws here and is reported by the generic catch.
                transactionInfoObjectList = parsedResponse as ArrayList<TransactionInfo>?
            }
            // The "msg" value is read from the body even on success, when the error message passed
            // in is null.
            val errorResponse = responseValidator.parseResponseValue(
                "msg",
                returnedResponse,
                request.payuConfig.accountSDK,
                errorMessage
            )
            response(transactionInfoObjectList, errorResponse.first, errorResponse.second)
        }
    } catch (e: ClientRequestException) {
        // The server's error text follows the "Text: " marker in the exception message
        val problemText = e.message!!.split("Text: ").toTypedArray()
        // Failures report an empty list, not null, with an empty third value, on the main thread
        // like the success path.
        withContext(Dispatchers.Main) {
            response(ArrayList(), problemText.getOrElse(0) { "" }, "")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            response(ArrayList(), e.message ?: "", "")
        }
    }
}
