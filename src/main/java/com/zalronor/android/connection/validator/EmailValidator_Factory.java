/*
 * Dagger factory for EmailValidator. create() returns one shared factory, and each get() or
 * newInstance() call builds a new validator.
 */
package com.zalronor.android.connection.validator;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
	private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();

	@Override
	public EmailValidator get() {
		return new EmailValidator();
	}

	public static EmailValidator_Factory create() {
		return INSTANCE;
	}

	public static EmailValidator newInstance() {
		return new EmailValidator();
	}
}
