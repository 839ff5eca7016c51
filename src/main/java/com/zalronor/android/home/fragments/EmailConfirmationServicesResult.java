/*
 * Holds the outcome of a confirmation-email request, either an HTTP status code or a network
 * exception. Callers test it through fixed status checks and isTechnical(). The constructor used
 * decides which of the two is set.
 */
package com.zalronor.android.home.fragments;

import com.zalronor.android.tools.rest.NetworkException;

import javax.inject.Inject;

public class EmailConfirmationServicesResult {

    private Throwable exception;
    /**
     * Defaults to 0 for the empty and exception constructors, and 0 matches none of the status
     * checks.
     */
    private int messageCode;

    @Inject
    public EmailConfirmationServicesResult() {
    }

    public EmailConfirmationServicesResult(int messageCode) {
        this.messageCode = messageCode;
    }

    public EmailConfirmationServicesResult(NetworkException exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    /**
     * Matches only exactly 200. A 204, for example, is neither success nor any listed error.
     */
    public boolean isSuccess() {
        return messageCode == 200;
    }

    public boolean isUserUnknown() {
        return messageCode == 401;
    }

    public boolean isServerError() {
        return messageCode == 500;
    }

    public boolean isBadFormat() {
        return messageCode == 400;
    }

    public boolean isCodeInvalid() {
        return messageCode == 403;
    }

    public boolean isUnknownError() {
        return messageCode == 418;
    }

    /**
     * Depends only on the exception, not on the status code. A setter can make both set at once.
     */
    public boolean isTechnical() {
        return exception != null;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int mMessageCode) {
        this.messageCode = mMessageCode;
    }
}
