/*
 * Mirrors the nested JSON body of the version 2 OTP login reply and flattens it into a UserData.
 * Gson fills the five annotated fields from the account, profile, medicalHistory,
 * connectedAccounts and services keys. ConnectionService.otpV2LogUser parses the body, calls
 * setSecureToken with the response header, then calls toUser. Factory builds a minimal instance
 * from an existing UserData.
 */
package com.zalronor.android.connection;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class LoginV2Payload {

    public static final String PROPERTY_GENDER = "gender";

    @Expose
    @SerializedName("account")
    private UserAccountData account;

    @Expose
    @SerializedName("profile")
    private UserProfileData profile;

    @Expose
    @SerializedName("medicalHistory")
    private MedicalHistoryData medicalHistory;

    @Expose
    @SerializedName("connectedAccounts")
    private List<Providers> connectedAccounts;

    @Expose
    @SerializedName("services")
    private List<ZalronorService> zalronorServices;

    private String secureToken;

    public LoginV2Payload(UserAccountData account,
                          UserProfileData profile,
                          MedicalHistoryData medicalHistory,
                          List<Providers> connectedAccounts,
                          List<ZalronorService> zalronorServices,
                          String secureToken) {
        this.account = account;
        this.profile = profile;
        this.medicalHistory = medicalHistory;
        this.connectedAccounts = connectedAccounts;
        this.zalronorServices = zalronorServices;
        this.secureToken = secureToken;
    }

    /**
     * Copies into a new UserData. account and connectedAccounts must be non-null, and
     * zalronorServices must hold no null elements because ImmutableList.copyOf rejects them. profile
     * and medicalHistory may be absent.
     */
    public UserData toUser() {
        UserData user = new UserData();
        user.setUuid(account.uuid);
        user.setMail(account.email);
        user.setContractType(account.contractType);
        user.setEmailConfirmed(account.isEmailConfirmed);
        user.setRecovery(account.recovery);

        // Without a profile block, name, birthday, height, gender and activity keep whatever
        // values a new UserData starts with.
        if (profile != null) {
            user.setName(this.profile.name);
            user.setBirthday(this.profile.birthday);
            user.setHeight(this.profile.height);
            user.setGender(this.profile.gender);
            user.setPhysicalActivity(this.profile.physicalActivity);
        }

        if (medicalHistory != null) {
            user.setLastEmCaSummDate(medicalHistory.lastEmCaSummDate);
            user.addAllMedicalHistoryEntries(medicalHistory.items);
            // Progress is appended to the list UserData already holds rather than set as a new
            // list.
            user.getMedicalHistoryProgress().addAll(medicalHistory.progress);
        }

        for (Providers provider : connectedAccounts) {
            user.addConnectedAccount(provider);
        }

        user.setZalronorServices(ImmutableList.copyOf(zalronorServices));

        return user;
    }

    /**
     * The JSON keys differ from the field names here: userUUID fills uuid and confirmedEmail fills
     * isEmailConfirmed.
     */
    private static class UserAccountData {
        @Expose
        @SerializedName("userUUID")
        private String uuid;

        @Expose
        @SerializedName("email")
        private String email;

        @Expose
        @SerializedName("contractType")
        private String contractType;

        @Expose
        @SerializedName("confirmedEmail")
        private boolean isEmailConfirmed;

        @Expose
        @SerializedName("recovery")
        private boolean recovery;
    }

    private static class UserProfileData {
        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("birthday")
        private LocalDate birthday;

        /**
         * This is a primitive, so a missing height key leaves 0.0 rather than null.
         */
        @Expose
        @SerializedName("height")
        private double height;

        @Expose
        @SerializedName("gender")
        private
        UserGender gender;

        @Expose
        @SerializedName("physicalActivity")
        private
        UserPhysicalActivity physicalActivity;
    }

    private static class MedicalHistoryData {
        @Expose
        @SerializedName("items")
        private List<SnomedItem> items;

        @Expose
        @SerializedName("lastEmCaSummDate")
        private DateTime lastEmCaSummDate;

        @Expose
        @SerializedName("progress")
        private List<String> progress;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }

    public static class Factory {

        /**
         * Builds an instance holding only the user's uuid and email, with both account flags
         * false, no profile or medical history, and empty lists so toUser can iterate and copy
         * them. The token is the literal string secureToken, and contractType stays null.
         */
        public static LoginV2Payload create(UserData user) {
            UserAccountData account = new UserAccountData();
            account.uuid = user.getUuid();
            account.email = user.getMail();
            account.isEmailConfirmed = false;
            account.recovery = false;
            return new LoginV2Payload(account, null, null, Lists.<Providers>newArrayList(), Lists.<ZalronorService>newArrayList(), "secureToken");
        }
    }
}
