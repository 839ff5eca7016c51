/*
 * Holds the five values a premium activation request carries: a user, a secure token, an
 * activation key, a subscription number and a zip code. It is a plain mutable holder. The
 * constructor stores each argument as given, and each field has a getter and setter with no
 * checks, so any value may be null or empty.
 */
package com.zalronor.android.connection.premium;

import com.zalronor.android.zalronor_user.UserData;

public class PremiumActivationParams {

    private UserData user;
    private String secureToken;
    /**
     * Nothing here relates this key to the subscription number or the zip code; a holder with all
     * three filled, or none, is accepted.
     */
    private String activationKey;
    private String subscriptionNumber;
    private String zipCode;

    public PremiumActivationParams(UserData user,
                                   String secureToken,
                                   String activationKey,
                                   String subscriptionNumber,
                                   String zipCode) {
        this.user = user;
        this.secureToken = secureToken;
        this.activationKey = activationKey;
        this.subscriptionNumber = subscriptionNumber;
        this.zipCode = zipCode;
    }

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }

    public String getActivationKey() {
        return activationKey;
    }

    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }

    public String getSubscriptionNumber() {
        return subscriptionNumber;
    }

    public void setSubscriptionNumber(String subscriptionNumber) {
        this.subscriptionNumber = subscriptionNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
