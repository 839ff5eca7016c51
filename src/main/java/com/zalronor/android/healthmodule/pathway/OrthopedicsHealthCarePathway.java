/*
 * Injection qualifier distinguishing one binding from others of the same type; retained at runtime
 * for fields, parameters and methods.
 */
package com.zalronor.android.healthmodule.pathway;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OrthopedicsHealthCarePathway {
}
