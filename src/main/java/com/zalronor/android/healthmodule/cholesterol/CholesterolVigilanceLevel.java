/*
 * Three vigilance levels, with vigilanceLevel passing gender, Framingham risk and last LDL to
 * FraminghamUtils to choose one.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.zalronor_user.UserGender;

public enum CholesterolVigilanceLevel {
    OK, WARNING, ALERT;

    public static CholesterolVigilanceLevel vigilanceLevel(UserGender gender, int framinghamRisk, double lastLDL) {
        return FraminghamUtils.getCholesterolVigilanceLevel(gender, framinghamRisk, lastLDL);
    }
}
