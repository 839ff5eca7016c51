/*
 * Gson-exposed error result: a numeric code, such as WRONG_PASSWORD, and a message.
 */
package com.zalronor.android.tools.rest;

import com.google.gson.annotations.Expose;

public class ZalronorErrorResult {

    public static final int WRONG_PASSWORD = 1;
    public static final int WRONG_DEVICE_ID = 2;

    @Expose
    public int code;
    @Expose
    public String message;
}
