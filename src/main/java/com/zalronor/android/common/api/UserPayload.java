/*
 * Gson model for a user response, where "data" fills user and "services" fills zalronorServices.
 * Gson sets the two fields separately, so getUser copies a separately read services list into an
 * ImmutableList and stores it on the user, leaving both pointing to one list. secureToken has no
 * Gson annotations and is set through the constructor or the setter.
 */
package com.zalronor.android.common.api;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

public class UserPayload {

    @SerializedName("data")
    @Expose
    private UserData user;

    @SerializedName("services")
    @Expose
    private List<ZalronorService> zalronorServices;

    private String secureToken;

    public UserPayload() {
    }

    /**
     * user must not be null; its own services list is shared by reference, so getUser sees the
     * same object and copies nothing.
     */
    public UserPayload(UserData user, String secureToken) {
        this.user = user;
        this.zalronorServices = user.getZalronorServices();
        this.secureToken = secureToken;
    }

    /**
     * Throws NullPointerException if services were set but user is null, as when the JSON has
     * services and no data.
     */
    public UserData getUser() {
        // Compares by reference: when Gson has filled zalronorServices separately, it is copied once
        // into an immutable list and pushed into the user, so later calls skip the copy.
        if (zalronorServices != null && zalronorServices != user.getZalronorServices()) {
            ImmutableList<ZalronorService> immutableServices = ImmutableList.copyOf(zalronorServices);
            zalronorServices = immutableServices;
            user.setZalronorServices(immutableServices);
        }
        return user;
    }

    public List<ZalronorService> getZalronorServices() {
        return zalronorServices;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }

    @Override
    public String toString() {
        return "UserPayload{" +
                "user=" + user +
                ", zalronorServices=" + zalronorServices +
                ", secureToken='" + secureToken + '\'' +
                '}';
    }

    /**
     * Leaves zalronorServices alone; the next getUser pushes that list into the new user unless
     * the user already holds the same object.
     */
    public void setUser(UserData user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserPayload that = (UserPayload) o;

        // List equality compares contents, so the ImmutableList copy made in getUser leaves equals
        // and hashCode unchanged.
        return Objects.equal(this.user, that.user) &&
                Objects.equal(this.zalronorServices, that.zalronorServices) &&
                Objects.equal(this.secureToken, that.secureToken);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(user, zalronorServices, secureToken);
    }
}
