// Stand-in for the weather SDK's OnResponseCallback (the SDK is not served on Maven Central): the
// answer of one weather call, the body on success or the status code and message on failure.
package com.weldazo.services.api;

public interface OnResponseCallback<T> {
    void onSuccess(T response);

    void onError(int code, String message);
}
