/*
 * Reads a tokenised cards response into a list of StoredCard. When status has the JSON text 0, the
 * whole response is decoded as one StoredCard. Otherwise each child of user_cards is decoded in
 * turn.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.StoredCard

import java.util.ArrayList

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Parser for the tokenised stored cards response.
 */
object GetTokenisedCardParser {

    fun parseStoredCards(responce: String): ArrayList<StoredCard> {
        val jsonResponse = Json.decodeFromString<JsonObject>(responce)
        val storedCardList = ArrayList<StoredCard>()
        // The element's raw JSON text is compared. A missing status, whose text is null, or any
        // other value takes the user_cards branch, and that branch yields an empty list when
        // user_cards is absent.
        if (jsonResponse["status"].toString() == "0") {
            val storedCard = payuCastJson.decodeFromString<StoredCard>(responce)
            storedCardList.add(storedCard)
        } else {
            val userCards = jsonResponse["user_cards"] as? JsonObject
            userCards?.keys?.forEach { key ->
                val userCardJson = userCards[key] as? JsonObject
                val storedCard = if (userCardJson != null) {
                    payuCastJson.decodeFromString<StoredCard>(userCardJson.toString())
                } else {
                    StoredCard()
                }
                storedCardList.add(storedCard)
            }
        }
        return storedCardList
    }
}
