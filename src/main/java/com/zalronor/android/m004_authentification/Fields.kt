/*
 * Marker interface that bounds the field type of FieldError.
 */
package com.zalronor.android.m004_authentification

interface Fields
