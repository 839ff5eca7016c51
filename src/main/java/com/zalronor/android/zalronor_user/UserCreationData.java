/*
 * Extends UserData with an activation key and device id for account creation, copying profile
 * fields from an existing user.
 */
package com.zalronor.android.zalronor_user;

import com.google.gson.annotations.Expose;

public class UserCreationData extends UserData {

    @Expose
    private String activationKey;

    @Expose
    private UserDataPayloads.DeviceId deviceId;

    /**
     * Copies only these eight properties; anything else on UserData keeps its default, and the
     * activation key and device id stay null until their setters are called.
     */
    public UserCreationData(UserData userData) {
        super();
        setUuid(userData.getUuid());
        setPassword(userData.getPassword());
        setMail(userData.getMail());
        setGender(userData.getGender());
        setName(userData.getName());
        setBirthday(userData.getBirthday());
        setHeight(userData.getHeight());
        setPhysicalActivity(userData.getPhysicalActivity());
    }

    public UserDataPayloads.DeviceId getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(UserDataPayloads.DeviceId deviceId) {
        this.deviceId = deviceId;
    }

    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }
}
