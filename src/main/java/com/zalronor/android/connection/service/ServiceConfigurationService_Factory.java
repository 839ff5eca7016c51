/*
 * Dagger factory for ServiceConfigurationService, which needs no dependencies. create() returns
 * the same factory instance every time. get() and newInstance() each build a new
 * ServiceConfigurationService, so this factory does not make the service a singleton.
 */
package com.zalronor.android.connection.service;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class ServiceConfigurationService_Factory implements Factory<ServiceConfigurationService> {
	private static final ServiceConfigurationService_Factory INSTANCE = new ServiceConfigurationService_Factory();

	@Override
	public ServiceConfigurationService get() {
		return new ServiceConfigurationService();
	}

	public static ServiceConfigurationService_Factory create() {
		return INSTANCE;
	}

	public static ServiceConfigurationService newInstance() {
		return new ServiceConfigurationService();
	}
}
