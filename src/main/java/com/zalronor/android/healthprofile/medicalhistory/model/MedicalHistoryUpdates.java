/*
 * A javax.inject qualifier kept at runtime for fields, parameters and methods, which tells apart
 * injected bindings that share a type.
 */
package com.zalronor.android.healthprofile.medicalhistory.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
@Qualifier
public @interface MedicalHistoryUpdates {
}
