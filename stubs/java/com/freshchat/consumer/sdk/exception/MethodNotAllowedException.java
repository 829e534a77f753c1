// Stand-in for the Freshchat SDK's MethodNotAllowedException (the SDK is not served on Maven
// Central): thrown when a user call is made before the SDK was initialised.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends RuntimeException {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
