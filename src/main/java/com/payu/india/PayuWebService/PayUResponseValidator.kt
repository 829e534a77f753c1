/*
 * Extracts one field from a JSON response body and pairs it with a log line of request and
 * response. The field is read only when the status element's JSON text is 0; a parse failure
 * becomes its exception message, and any null or empty outcome is replaced by the caller's
 * default. The same-signature functions below all delegate unchanged, so a change to
 * parseResponseValue applies to each.
 */
package com.payu.india.PayuWebService

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object PayUResponseValidator {
    fun parseResponseValue(
        responseKey: String?,
        responseStr: String?,
        requestStr: String?,
        defaultValue: String?
    ): Pair<String?, String> {
        var status: String? = null
        var responseValue: String? = null
        var logString: String
        try {
            if (responseStr != null && responseStr.isNotEmpty()) {
                val json = Json.decodeFromString<JsonObject>(responseStr)
                // status checking
                status = json["status"].toString()
                if (status == "0") {
                    val valueElement = json[responseKey]
                    // Objects and arrays are not primitives, and a JSON null has no content, so
                    // all three leave responseValue null and end in the default.
                    if (valueElement is JsonPrimitive) {
                        responseValue = valueElement.contentOrNull
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON and other failures surface as the exception message; when that
            // message is null or empty the default is used.
            responseValue = e.message
        }
        // Built on every path, including failures; a null request or response appears as the text
        // null.
        logString = "request =" + requestStr + "\n response =" + responseStr
        // Example: response {"status":0,"msg":"ok"} with key msg returns ok; the same body with
        // status 1 returns defaultValue, as does a null or empty response.
        if (responseValue == null || responseValue.isEmpty()) {
            responseValue = defaultValue
        }
        return Pair(responseValue, logString)
    }

    // The request closures call parseResponseValue under these names too; each is the same check.
    fun validate(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun validateResponse(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun validatePayuResponse(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun parseErrorResponse(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun validateAndFormat(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun validateAndGetResponse(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun createErrorPair(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun preparePayuResponseToSend(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun buildStatusPair(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun createMessagePair(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
    fun buildResponsePair(responseKey: String?, responseStr: String?, requestStr: String?, defaultValue: String?): Pair<String?, String> =
        parseResponseValue(responseKey, responseStr, requestStr, defaultValue)
}
