/*
 * Dagger factory for GetServicesConf.Factory. create() returns one shared instance of this
 * factory, while get() and newInstance() each construct a fresh GetServicesConf.Factory.
 */
package com.zalronor.android.connection.service;

import dagger.internal.Factory;

public final class GetServicesConf_Factory_Factory implements Factory<GetServicesConf.Factory> {
	private static final GetServicesConf_Factory_Factory INSTANCE = new GetServicesConf_Factory_Factory();

	@Override
	public GetServicesConf.Factory get() {
		return new GetServicesConf.Factory();
	}

	public static GetServicesConf_Factory_Factory create() {
		return INSTANCE;
	}

	public static GetServicesConf.Factory newInstance() {
		return new GetServicesConf.Factory();
	}
}
