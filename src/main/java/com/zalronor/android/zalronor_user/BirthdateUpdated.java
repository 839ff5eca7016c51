/*
 * Qualifier that separates a birthdate-update binding from other injected values of the same type,
 * kept at runtime.
 */
package com.zalronor.android.zalronor_user;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface BirthdateUpdated {
}
