/*
 * Callback receiving a success flag and the provider it concerns.
 */
package com.zalronor.android.m002_data_sources;

public interface LinkObjectListener {
    void onObjectLinked(boolean success, Providers provider);
}
