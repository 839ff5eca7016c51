/*
 * Fluent builder that picks a ConductsRepository implementation from a surgery code: ofSurgery, at
 * and withUser store values and return the builder, so calls can be chained, and build() switches
 * on the stored surgery code. The user and the injected task table go to the urology variant; the
 * orthopedics variant takes no arguments.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

public class ConductsRepositoryBuilder {

    @Inject
    DbRecommendedMedicalTaskTable dbRecommendedMedicalTaskTable;

    private String surgerySnomedCode;
    private String location;
    private UserData user;

    @Inject
    public ConductsRepositoryBuilder() {}

    public ConductsRepositoryBuilder ofSurgery(String surgerySnomedCode) {
        this.surgerySnomedCode = surgerySnomedCode;
        return this;
    }

    public ConductsRepositoryBuilder at(String location) {
        this.location = location;
        return this;
    }

    public ConductsRepositoryBuilder withUser(UserData user) {
        this.user = user;
        return this;
    }

    public ConductsRepository build() {
        // ofSurgery must be called before build(), because a switch on a null string throws
        // NullPointerException. Any code other than the two listed yields null, so callers must
        // check the result.
        switch (surgerySnomedCode) {
            case "CT-90199006":
                return new UrologyConductsRepository(user, dbRecommendedMedicalTaskTable);
            case "CT-52734007":
                return new OrthopedicsConductsRepository();
            default:
                return null;
        }
    }
}
