/*
 * Fills a PayUStatusResponse from an SDK-config response with three independent fields. "result"
 * is kept as the text of its JSON array, "message" as text defaulting to "", and "status" as an
 * int defaulting to 0.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.PayUStatusResponse;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class GetSdkConfigParser {
    public static PayUStatusResponse parseSdkConfig(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        PayUStatusResponse result = new PayUStatusResponse();

        Object resultElement = root.get("result");
        JsonArray resultValue = resultElement instanceof JsonArray ? (JsonArray) resultElement : null;
        // String.valueOf turns a missing or non-array "result" into the four-character text
        // "null"; an array is stored as its serialized JSON, for example [1,2].
        result.result = String.valueOf(resultValue);
        Object messageElement = root.get("message");
        JsonPrimitive messagePrimitive = messageElement instanceof JsonPrimitive ? (JsonPrimitive) messageElement : null;
        String message = "";
        if (messagePrimitive != null) {
            String messageValue = JsonElementKt.d(messagePrimitive);
            if (messageValue != null) {
                message = messageValue;
            }
        }
        result.message = message;

        Object statusElement = root.get("status");
        // A missing status, or one that is not an integer primitive, leaves status at 0.
        JsonPrimitive statusPrimitive = statusElement instanceof JsonPrimitive ? (JsonPrimitive) statusElement : null;
        Integer statusValue = null;
        if (statusPrimitive != null) {
            // getContentOrNull gives null for a JSON null, and numbers and quoted strings both
            // yield their content. So 1 and "1" both end as status 1, while "1.5" fails
            // Integer.valueOf.
            String statusText = JsonElementKt.getContentOrNull(statusPrimitive);
            if (statusText != null) {
                try {
                    statusValue = Integer.valueOf(statusText);
                } catch (NumberFormatException e) {
                    statusValue = null;
                }
            }
        }
        int status = 0;
        if (statusValue != null) {
            status = statusValue.intValue();
        }
        result.status = status;
        return result;
    }
}
