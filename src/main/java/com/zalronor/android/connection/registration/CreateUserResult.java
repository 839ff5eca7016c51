/*
 * Holds the outcome of an account creation or update as an HTTP response code, a separate error
 * code and an optional exception. Its predicates classify that outcome with range and equality
 * checks on the response code, or by whether an exception is present.
 */
package com.zalronor.android.connection.registration;

public class CreateUserResult {

    private int responseCode;
    /**
     * Stored and returned as given; none of the predicates here read it.
     */
    private int errorCode;
    private Throwable exception;

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        // Only codes from 200 to 299 count as success; for example, 201 passes, while 302 and the
        // default 0 fail.
        return responseCode >= 200 && responseCode < 300;
    }

    public boolean isAccountExist() {
        return responseCode == 409;
    }

    public boolean isUnauthorized() {
        return responseCode == 401;
    }

    public boolean isServerError() {
        return responseCode >= 500 && responseCode < 600;
    }

    /**
     * Independent of responseCode, so a technical result can carry any code and these predicates
     * can overlap.
     */
    public boolean isTechnical() {
        return exception != null;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

}
