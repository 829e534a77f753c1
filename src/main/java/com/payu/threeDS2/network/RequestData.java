/*
 * Plain holder for an HTTP request's body, URL, headers and parameters.
 */
package com.payu.threeDS2.network;

import java.util.HashMap;

public final class RequestData {
    public String body;
    public String url;
    public HashMap headers;
    public HashMap params;
}
