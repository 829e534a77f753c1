/*
 * Maps a send-OTP response onto PostDataPg. An HTTP 200 gives code 0 and status SUCCESS, and
 * anything else gives status ERROR with the server's code and message.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.PostDataPg

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object GlobalVaultSendOtpParser {

    fun parseSendOtpResponse(responce: String): PostDataPg {
        val jsonResponse = Json.decodeFromString<JsonObject>(responce)
        val result = PostDataPg()

        // The element's JSON text is compared, so a numeric 200 matches. A missing key reads as
        // "null" and goes to the error branch.
        if (jsonResponse["httpStatusCode"].toString() == "200") {
            result.code = 0
            result.status = "SUCCESS"
            // When "uuid" is missing or JSON null, "token" is read; otherwise the "uuid" value
            // is used.
            val responseMessage = if (jsonResponse["uuid"] == null || jsonResponse["uuid"] == JsonNull) {
                jsonResponse["token"]
            } else {
                jsonResponse["uuid"]
            }
            result.result = (responseMessage as? JsonPrimitive)?.contentOrNull ?: ""
        } else {
            // A responseCode that is missing or not an integer leaves code 0, the same code as
            // success, so only status tells the two outcomes apart.
            result.code = (jsonResponse["responseCode"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 0
            result.status = "ERROR"
            result.result = (jsonResponse["responseMessage"] as? JsonPrimitive)?.contentOrNull ?: ""
        }
        return result
    }
}
