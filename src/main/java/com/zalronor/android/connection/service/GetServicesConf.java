/*
 * Background task that fetches service configurations for one user and a list of service types.
 * Factory.create captures the user, token and types. call() later passes the user's UUID with them
 * to ConnectionService.getServicesConf and returns the resulting list.
 */
package com.zalronor.android.connection.service;

import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.connection.ConnectionService;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import javax.inject.Inject;

public class GetServicesConf extends ZalronorAsyncTask<Void, Void, List<ZalronorService>> {

	private UserData currentUser;
	private String secureToken;
	private List<String> serviceTypes;

    private GetServicesConf(final UserData currentUser, final String secureToken, final List<String> serviceTypes) {
        this.currentUser = currentUser;
        this.secureToken = secureToken;
        this.serviceTypes = serviceTypes;
    }

	@Override
	public List<ZalronorService> call(final Void... voids) throws Exception {
        final List<ZalronorService> zalronorServices = ConnectionService.getServicesConf(currentUser.getUuid(), secureToken, serviceTypes);
        // A null result becomes a GetServicesException, which sends callers down the error path
        // instead of handing them a null list. An empty list is returned unchanged.
        if (zalronorServices == null) {
			throw new GetServicesException("Unable to get service", null);
        }
		return zalronorServices;
	}

	@Override
	protected void onException(Exception ex) throws RuntimeException {
		super.onException(ex);
	}

	/**
	 * Injectable, stateless maker of tasks. Each create call builds a new task.
	 */
	public static class Factory {
		@Inject
		public Factory() {
		}

        public GetServicesConf create(final UserData currentUser, final String secureToken, final List<String> serviceTypes) {
            return new GetServicesConf(currentUser, secureToken, serviceTypes);
        }
	}
}
