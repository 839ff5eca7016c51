/*
 * Runtime-retained qualifier for fields, parameters or methods, letting injection tell apart
 * bindings of the same type.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface NotNullFilter {
}
