/*
 * Entry kinds the adapter switches on to choose a subclass cast.
 */
package com.zalronor.android.home.todo_list;

public enum TodoListType {

    REPORT,
    RDV
}
