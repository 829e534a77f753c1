/*
 * Builds IFSCCodeDetails from an IFSC lookup response, which can have one of two shapes. In the
 * error shape, marked by a top-level "errorCode" key, "errorCode" and "description" are copied as
 * text onto a default object. In the success shape, the "response.result" object is decoded with
 * the shared FetchAdsInformationParserKt.json instance.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.IFSCCodeDetails;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class FetchIFSCDetailsParser {
    public static Object parseIfscDetails(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        IFSCCodeDetails result = new IFSCCodeDetails(0);

        // The presence of "errorCode" alone picks the error branch, even when "response" is also
        // present; the key's value is not checked.
        if (root.containsKey("errorCode")) {
            Object errorCodeElement = root.get("errorCode");
            JsonPrimitive errorCodePrimitive = errorCodeElement instanceof JsonPrimitive ? (JsonPrimitive) errorCodeElement : null;
            // Falls back to an empty string when the value is absent, is not a primitive, or d
            // yields null.
            String errorCode = "";
            if (errorCodePrimitive != null) {
                String errorCodeValue = JsonElementKt.d(errorCodePrimitive);
                if (errorCodeValue != null) {
                    errorCode = errorCodeValue;
                }
            }
            result.errorCode = errorCode;

            // "description" is optional; without it the field is set to "" rather than left as it
            // was.
            Object descriptionElement = root.get("description");
            JsonPrimitive descriptionPrimitive = descriptionElement instanceof JsonPrimitive ? (JsonPrimitive) descriptionElement : null;
            String description = "";
            if (descriptionPrimitive != null) {
                String descriptionValue = JsonElementKt.d(descriptionPrimitive);
                if (descriptionValue != null) {
                    description = descriptionValue;
                }
            }
            result.description = description;
        } else {
            Object responseElement = root.get("response");
            JsonObject responseObject = responseElement instanceof JsonObject ? (JsonObject) responseElement : null;
            JsonObject resultObject = null;
            // "response" must be an object that holds an object under "result"; any other shape
            // keeps the default IFSCCodeDetails(0), so {"response":{"result":"x"}} returns the
            // default.
            if ((responseObject == null ? null : (JsonElement) responseObject.get("result")) instanceof JsonObject) {
                resultObject = (JsonObject) (responseObject == null ? null : (JsonElement) responseObject.get("result"));
            }
            if (resultObject != null) {
                result = (IFSCCodeDetails) PayUResponseParser.parseModel(IFSCCodeDetails.class, FetchAdsInformationParserKt.json.getSerializersModule(), FetchAdsInformationParserKt.json, resultObject.toString());
            }
        }
        return result;
    }
}
