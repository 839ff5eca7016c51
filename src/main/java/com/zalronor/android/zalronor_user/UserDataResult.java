/*
 * Wraps the outcome of a user data call: either a UserPayload with an optional one-time password,
 * or the Throwable that ended the call. responseCode and errorCode are set after construction.
 * isSuccess looks at the response code or the payload, while isTechnical looks only at the
 * exception. The user, secure token and contract services are read through the payload and come
 * back null when there is none.
 */
package com.zalronor.android.zalronor_user;

import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.api.UserPayload;

import java.util.List;

public class UserDataResult {

    private UserPayload userPayload;
    private String otp;
    private Throwable exception;
    private int errorCode;
    private int responseCode;

    /**
     * A null payload leaves userPayload null, which is how the String-only constructor yields a
     * result that holds just an otp.
     */
    public UserDataResult(UserPayload userPayload, String otp) {
        if (userPayload != null) {
            this.userPayload = userPayload;
        }
        this.otp = otp;
    }

    public UserDataResult(Throwable exception) {
        this.exception = exception;
    }

    public UserDataResult(String otp) {
        this(null, otp);
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * True for code 200 even without a payload, and for any payload whatever the code. For
     * example, a result from the Throwable constructor has responseCode 0 and no payload, so this
     * is false unless setResponseCode(200) is called.
     */
    public boolean isSuccess() {
        return responseCode == 200 || userPayload != null;
    }

    public boolean isTechnical() {
        return exception != null;
    }

    public UserData getUser() {
        return this.userPayload != null ? this.userPayload.getUser() : null;
    }

    public String getSecureToken() {
        return this.userPayload != null ? this.userPayload.getSecureToken() : null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getOtp() {
        return otp;
    }

    public List<ZalronorService> getContractServices() {
        return this.userPayload != null ? this.userPayload.getZalronorServices() : null;
    }

    public UserPayload getUserPayload() {
        return userPayload;
    }

    public void setUserPayload(UserPayload userPayload) {
        this.userPayload = userPayload;
    }
}
