/*
 * Reads a card lookup JSON body into a CardInformation, copying the issuing bank, card type, card
 * category and a domestic flag.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.CardInformation
import com.payu.india.PayUDataFetcher.PayUResponseParser

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object CheckIsDomesticParser {

    @JvmStatic
    fun parseCardInformation(response: String): CardInformation {
        // The hard cast throws ClassCastException if decodeJson returns anything other than a
        // JsonObject.
        val jsonObject =
            PayUResponseParser.decodeJson(JsonObject::class.java, Json.serializersModule, Json, response) as JsonObject
        return CardInformation().apply {
            // A missing, null or non-primitive field becomes an empty string.
            bankName = (jsonObject["issuingBank"] as? JsonPrimitive)?.contentOrNull ?: ""
            cardType = (jsonObject["cardType"] as? JsonPrimitive)?.contentOrNull ?: ""
            cardCategory = (jsonObject["cardCategory"] as? JsonPrimitive)?.contentOrNull ?: ""
            // Only an exact "Y" sets the card as domestic; "y", "N" or a missing key give false.
            setIsDomesticCard(((jsonObject["isDomestic"] as? JsonPrimitive)?.contentOrNull ?: "") == "Y")
        }
    }
}
