/*
 * Turns an ads-information response string into an AdsInformationResponse. The text is read as a
 * JSON object tree, and the "assets" array is narrowed to a single element through
 * CollectionsKt.o. When that element is an object, it is re-serialized with toString and decoded
 * by parseModel with the shared FetchAdsInformationParserKt.json instance.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.adsinformation.AdsInformationResponse;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public final class FetchAdsInformationParser {
    public static Object parseAdsInformation(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        // This default is returned when "status" or "assets" is missing, when "assets" is not an
        // array, or when the element taken from it is not an object.
        Object result = new AdsInformationResponse(0);

        // "status" only has to be present; its value is never read.
        if (root.containsKey("status") && root.containsKey("assets")) {
            Object assetsElement = root.get("assets");
            JsonObject assetObject = null;
            if ((assetsElement instanceof JsonArray ? (JsonArray) assetsElement : null) == null) {
                assetObject = null;
            } else {
                Object firstElement = CollectionsKt.o((JsonArray) assetsElement);
                if (firstElement instanceof JsonObject) {
                    assetObject = (JsonObject) firstElement;
                }
            }
            if (assetObject != null) {
                result = PayUResponseParser.parseModel(AdsInformationResponse.class, FetchAdsInformationParserKt.json.getSerializersModule(), FetchAdsInformationParserKt.json, assetObject.toString());
            }
        }
        return result;
    }
}
