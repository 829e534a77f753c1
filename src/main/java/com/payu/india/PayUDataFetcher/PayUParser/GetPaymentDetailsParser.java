/*
 * Decodes a TokenisedCardDetail from a payment-details response. It uses the "details" object when
 * there is one and otherwise the whole top-level object.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.TokenisedCardDetail;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

public final class GetPaymentDetailsParser {
    public static TokenisedCardDetail parsePaymentDetails(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        Object detailsElement = root.get("details");
        JsonObject detailsObject = detailsElement instanceof JsonObject ? (JsonObject) detailsElement : null;
        String detailsJson = detailsObject != null ? detailsObject.toString() : null;
        // Null here means "details" is missing or is not an object, so a response without that
        // nested wrapper is decoded from its top level instead.
        if (detailsJson == null) {
            detailsJson = root.toString();
        }
        return detailsJson.length() == 0 ? new TokenisedCardDetail() : (TokenisedCardDetail) PayUResponseParser.parseModel(TokenisedCardDetail.class, FetchAdsInformationParserKt.json.getSerializersModule(), FetchAdsInformationParserKt.json, detailsJson);
    }
}
