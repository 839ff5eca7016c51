package com.zalronor.android.connection.authentication;

import com.google.gson.annotations.Expose;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.api.UserPayload;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

/**
 * <b>Log In</b> request result.<br/>
 * Contains http {@link #responseCode} and additional informations, like {@link UserData
 * User Data}.<br/> If the <b>Log In</b> is a success, the
 * {@link #userPayload User Payload}
 * contains the {@link UserData user data}.
 */
public class LogInResult {

    /**
     * Code and message are filled from JSON by Gson; they stay null when the result is built in
     * code.
     */
    @Expose
    public Integer code;
    @Expose
    public String message;

    /**
     * The user informations and services contract
     */
    private UserPayload userPayload;
    /**
     * Zero means no error code was set.
     */
    private int errorCode;
    private int responseCode;
    /**
     * At least one {@link Throwable} happened during the <b>Log in</b> process.
     */
    private Throwable exception;

    /**
     * Empty result: not a success unless a response code of 200 or a payload is set later.
     */
    public LogInResult() {

    }

    /**
     * Constructor used when the request is a success.
     *
     * @param userPayload the user and his contract credentials
     */
    public LogInResult(UserPayload userPayload) {
        // A null payload leaves the field null, so isSuccess() depends on the response code only.
        if (userPayload != null) {
            this.userPayload = userPayload;
        }
    }

    /* Constructor used in case of technical problem
     * @param exception the wrapped {@link Throwable}
     */
    public LogInResult(Throwable exception) {
        this.exception = exception;
    }

    /**
     * Unboxes code, so this throws NullPointerException when Gson did not fill it.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Returns true if and only the <b>login</b> was a success
     *
     * @return true if and only the <b>login</b> was a success
     */
    public boolean isSuccess() {
        // Either signal counts as success. A 200 with no payload is a success, but getUser and
        // getSecureToken then return null.
        return responseCode == 200 || userPayload != null;
    }

    /**
     * Returns true if and only if it exists a technical problem during the <b>Log In</b> process.
     *
     * @return true if and only if it exists a technical problem during the <b>Log In</b> process.
     */
    public boolean isTechnical() {
        // Independent of isSuccess; a result can carry both an exception and a payload if both are
        // set.
        return exception != null;
    }

    /**
     * Returns the user or null if the <b>login</b> process failed for any reason
     *
     * @return the user or null
     */
    public UserData getUser() {
        return userPayload != null ? userPayload.getUser() : null;
    }

    /**
     * Returns the secure token used to identify user for all succeeding requests
     *
     * @return a string containing the secure token
     */
    public String getSecureToken() {
        return userPayload != null ? userPayload.getSecureToken() : null;
    }

    /**
     * Returns the error code, if available, which may have occurred during user login
     *
     * @return the error code if it exits, else 0
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the error code.
     *
     * @param errorCode the error code
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the Zalronor {@link ZalronorService services} the logged user can access.
     *
     * @return the list of Zalronor services the user can access
     */
    public List<ZalronorService> getContractServices() {
        return userPayload != null ? userPayload.getZalronorServices() : null;
    }

    public UserPayload getUserPayload() {
        return userPayload;
    }

    public void setUserPayload(UserPayload userPayload) {
        this.userPayload = userPayload;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
