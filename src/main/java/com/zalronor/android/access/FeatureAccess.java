/*
 * Integer codes for access level: PREMIUM is 0 and FREE is 1.
 */
package com.zalronor.android.access;

public abstract class FeatureAccess {

    public static final int PREMIUM = 0x00;
    public static final int FREE = 0x01;

}
