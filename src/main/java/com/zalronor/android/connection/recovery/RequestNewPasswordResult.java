package com.zalronor.android.connection.recovery;

/**
 * Outcome of a password recovery request: the HTTP status, or the exception of a request that got
 * no response.
 */
public class RequestNewPasswordResult {

    private int messageCode;
    private Throwable exception;

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        return exception == null && messageCode >= 200 && messageCode < 300;
    }

    public boolean isTechnical() {
        return exception != null;
    }

    /**
     * The server answers 401 to an address it does not know, as AuthentificationModel.resetPassword
     * reads it.
     */
    public boolean isEmailInvalid() {
        return messageCode == 401;
    }
}
