/*
 * Enumerates three HTTP request methods that a REST call can name.
 */
package com.zalronor.android.tools.rest;

public enum RequestMethod
{
    GET,
    POST,
    PUT
}
