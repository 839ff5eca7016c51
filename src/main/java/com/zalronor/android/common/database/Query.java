/*
 * Appends " LIMIT n" to SQL when a limit is given; null leaves it unchanged.
 */
package com.zalronor.android.common.database;

public class Query {

    public static String withLimit(Integer limit, String selectSQL) {
        return limit != null ? selectSQL + " LIMIT " + limit : selectSQL;
    }
}
