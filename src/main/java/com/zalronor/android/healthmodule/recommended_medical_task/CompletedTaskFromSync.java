/*
 * Runtime-kept javax.inject qualifier for fields, parameters and methods, letting the injector
 * tell apart two bindings of the same type.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Target ({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention (RetentionPolicy.RUNTIME)
@Qualifier
public @interface CompletedTaskFromSync {}
