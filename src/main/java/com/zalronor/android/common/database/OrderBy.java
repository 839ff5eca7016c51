package com.zalronor.android.common.database;

/**
 * This class represents the order by clause of a SQL query
 */
public enum OrderBy {
    /**
     * Sort directions for the order by clause.
     */
    ASC, DESC
}
