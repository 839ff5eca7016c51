/*
 * Holds the outcome of a premium activation. Gson fills the contract type and the service list
 * from the exposed fields, while the message code, exception and error text are set in code. Each
 * status check compares messageCode with one HTTP status, and success means 200 or 204.
 * ActivatePremiumServices uses these checks to choose an error text and broadcasts getMessageCode.
 */
package com.zalronor.android.connection.premium;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.tools.rest.NetworkException;

import java.util.List;

import javax.inject.Inject;

public class ActivatePremiumServicesResult {

    @Expose
    @SerializedName("contractType")
    private String contractType;
    @Expose
    @SerializedName("services")
    private List<ZalronorService> zalronorServices = Lists.newArrayList();

    /**
     * At least one {@link Throwable} happened during the <b>Activation</b> process.
     */
    private Throwable exception;
    private String errorMessage;

    /**
     * Stays 0 until it is set, which matches neither success nor any named error; a result built
     * from a NetworkException keeps 0 and is recognized through isTechnical.
     */
    private int messageCode;

    @Inject
    public ActivatePremiumServicesResult() {
    }

    /**
     * @param messageCode status code received by server activaiton request response
     */
    public ActivatePremiumServicesResult(int messageCode) {
        this.messageCode = messageCode;
    }

    public ActivatePremiumServicesResult(NetworkException e) {
        this.exception = e;
    }

    /**
     * @param messageCode status code received by server activation request response
     */
    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        return isSuccess(messageCode);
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

    public boolean isTechnical() {
        return exception != null;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getContractType() {
        return contractType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public void setZalronorServices(List<ZalronorService> zalronorServices) {
        this.zalronorServices = zalronorServices;
    }

    public List<ZalronorService> getZalronorServices() {
        return zalronorServices;
    }

    public boolean hasNoContractService() {
        return zalronorServices == null || zalronorServices.isEmpty();
    }

    /**
     * @param activateServiceResult status code received by server activaiton request response
     * @return true if activation request completed successfully
     */
    public static boolean isSuccess(int activateServiceResult) {
        // Static so that a raw status can be checked without a result object: 204 gives true and
        // 201 gives false.
        return activateServiceResult == 204 || activateServiceResult == 200;
    }
}
