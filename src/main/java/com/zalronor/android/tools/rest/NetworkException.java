package com.zalronor.android.tools.rest;

/**
 * Thrown when a request to the server cannot be completed.
 */
public class NetworkException extends RuntimeException {
    public NetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
