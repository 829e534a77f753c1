/*
 * Serializes a payment parameter object into a single-line JSON object string by hand, writing
 * amount, optional userToken, phone, email, requestId and requestType in that fixed order.
 */
package com.payu.india.PayURequestGenerator.PayURequestParams.PayUV2ParamsGenerator;

import com.payu.india.Model.PayURequest.PayUModelPaymentParam;

public final class PayUGlobalVaultParamGenerator {
    public static String buildRequestJson(PayUModelPaymentParam payUModelPaymentParam) {
        StringBuilder sb = new StringBuilder("{");
        sb.append("\"amount\":");
        // Amount goes in unquoted, so it reads as a JSON number, e.g. "amount":10.
        sb.append((Object) payUModelPaymentParam.amount);
        sb.append(',');

        // The userToken entry is only written when a token is present
        String userToken = payUModelPaymentParam.userToken;
        boolean isTokenEmpty = true;
        if (userToken != null && userToken.length() != 0) {
            isTokenEmpty = false;
        }
        // A null or zero-length token skips the entry entirely, leaving "amount":10,"phone":...
        if (!isTokenEmpty) {
            sb.append("\"userToken\":\"");
            sb.append(payUModelPaymentParam.userToken);
            sb.append("\"");
            sb.append(',');
        }

        sb.append("\"phone\":\"");
        // StringBuilder.append(Object) writes a null field as the text null inside the quotes.
        sb.append((Object) payUModelPaymentParam.phoneNumber);
        sb.append("\",");
        sb.append("\"email\":\"");
        sb.append((Object) payUModelPaymentParam.email);
        sb.append("\",");

        sb.append("\"requestId\":\"");
        sb.append((Object) payUModelPaymentParam.requestId);
        sb.append("\",");

        sb.append("\"requestType\":\"");
        // requestType is the last entry, so no comma follows it before the closing brace.
        sb.append(payUModelPaymentParam.requestType);
        sb.append("\"");
        sb.append("}");

        return sb.toString();
    }
}
