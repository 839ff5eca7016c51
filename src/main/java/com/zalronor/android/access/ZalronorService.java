/*
 * Holds one account service entry as Gson-mapped JSON fields (the raw type string, an availability
 * flag and an optional nested parameter block) and lets it cross Android process boundaries
 * through Parcelable. Parcel reads must follow the exact order of the matching writes: type,
 * availability byte, then the nested params, whose six strings also keep a fixed order. The
 * contact and display getters read through the nested params and return null when that block is
 * absent. id() turns the raw type string into a BusinessServiceId through BusinessServiceId.from.
 */
package com.zalronor.android.access;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model holding an account's service access info
 */
public class ZalronorService implements Parcelable {

    /**
     * Matched as a prefix by isAssistanceCall, so any type string that begins with this text
     * counts as an assistance call.
     */
    public static final String PREFIX_SERVICE_ASSISTANCE_CALL = "service.assistance.call";

    @Expose
    @SerializedName("serviceType")
    protected String serviceType;

    @Expose
    @SerializedName("parameters")
    protected ZalronorServiceParams params;

    @Expose
    @SerializedName("available")
    protected boolean available;

    /**
     * available must not be null: it is unboxed into the primitive field, so a null Boolean throws
     * NullPointerException here.
     */
    public ZalronorService(String serviceType, Boolean available, ZalronorServiceParams params) {
        this.serviceType = serviceType;
        this.params = params;
        this.available = available;
    }

    /**
     * Mirrors writeToParcel field for field; any nonzero availability byte reads back as true.
     */
    protected ZalronorService(Parcel in) {
        serviceType = in.readString();
        available = in.readByte() != 0;
        params = in.readParcelable(ZalronorServiceParams.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceType);
        // Parcel has no boolean slot in this code, so availability travels as a single byte, 1 for
        // true and 0 for false.
        dest.writeByte((byte) (available ? 1 : 0));
        // params may be null; writeParcelable records the null and the reading constructor gets
        // null back.
        dest.writeParcelable(params, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ZalronorService> CREATOR = new Creator<ZalronorService>() {
        @Override
        public ZalronorService createFromParcel(Parcel in) {
            return new ZalronorService(in);
        }

        @Override
        public ZalronorService[] newArray(int size) {
            return new ZalronorService[size];
        }
    };

    public String getType() {
        return serviceType;
    }

    public boolean isAssistanceCall() {
        // serviceType must be non-null here, or startsWith throws NullPointerException.
        return serviceType.startsWith(PREFIX_SERVICE_ASSISTANCE_CALL);
    }


    public String getPhoneNumber() {
        // Returns null both when the parameters block is missing and when it has no phone number,
        // so callers cannot tell these cases apart.
        return params != null ? params.phoneNumber : null;
    }

    public String getProvider() {
        return params != null ? params.provider : null;
    }

    public String getServiceDescription(){
        return params != null ? params.serviceDescription : null;
    }

    public String getImageUrl() {
        return params != null ? params.imageUrl : null;
    }

    public String getPricingImageUrl() {
        return params != null ? params.pricingImageUrl : null;
    }

    public String getIconUrl() {
        return params != null ? params.iconUrl : null;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * @param available true if the service is available, false if it's not
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Recomputed on every call from the raw string, so it follows any change to serviceType.
     */
    public BusinessServiceId id() {
        return BusinessServiceId.from(serviceType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZalronorService that = (ZalronorService) o;
        // Availability is part of equality and hashCode, so setAvailable changes both for this
        // instance.
        return available == that.available && Objects.equal(serviceType, that.serviceType)
                && Objects.equal(params, that.params);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(serviceType, available, params);
    }

    /**
     * Nested block deserialized from the "parameters" JSON object; every field is public and may
     * be null.
     */
    public static class ZalronorServiceParams implements Parcelable {

        @Expose
        @SerializedName("phoneNumber")
        public String phoneNumber;

        @Expose
        @SerializedName("provider")
        public String provider;

        @Expose
        @SerializedName("serviceDescription")
        public String serviceDescription;

        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;

        @Expose
        @SerializedName("iconUrl")
        public String iconUrl;

        @Expose
        @SerializedName("pricingImageUrl")
        public String pricingImageUrl;

        public ZalronorServiceParams(String phoneNumber, String provider, String serviceDescription, String imageUrl, String pricingImageUrl, String iconUrl) {
            this.phoneNumber = phoneNumber;
            this.provider = provider;
            this.serviceDescription = serviceDescription;
            this.imageUrl = imageUrl;
            this.pricingImageUrl = pricingImageUrl;
            this.iconUrl = iconUrl;
        }

        /**
         * The read order (iconUrl before pricingImageUrl) differs from the constructor's parameter
         * order but must match writeToParcel exactly, or the two URLs swap.
         */
        protected ZalronorServiceParams(Parcel in) {
            phoneNumber = in.readString();
            provider = in.readString();
            serviceDescription = in.readString();
            imageUrl = in.readString();
            iconUrl = in.readString();
            pricingImageUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(phoneNumber);
            dest.writeString(provider);
            dest.writeString(serviceDescription);
            dest.writeString(imageUrl);
            // Keep this order in step with the reading constructor above.
            dest.writeString(iconUrl);
            dest.writeString(pricingImageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ZalronorServiceParams> CREATOR = new Creator<ZalronorServiceParams>() {
            @Override
            public ZalronorServiceParams createFromParcel(Parcel in) {
                return new ZalronorServiceParams(in);
            }

            @Override
            public ZalronorServiceParams[] newArray(int size) {
                return new ZalronorServiceParams[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ZalronorServiceParams that = (ZalronorServiceParams) o;
            // Compares all six strings; two param blocks whose fields are all null are equal.
            return Objects.equal(phoneNumber, that.phoneNumber) && Objects.equal(provider, that.provider)
                    && Objects.equal(serviceDescription, that.serviceDescription)
                    && Objects.equal(imageUrl, that.imageUrl)
                    && Objects.equal(pricingImageUrl, that.pricingImageUrl)
                    && Objects.equal(iconUrl, that.iconUrl);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, keeping equal objects' hashes
            // equal.
            return Objects.hashCode(phoneNumber, provider, serviceDescription, imageUrl, pricingImageUrl, iconUrl);
        }
    }
}
