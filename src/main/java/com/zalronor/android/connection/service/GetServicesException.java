/*
 * Network error raised when the service configuration cannot be fetched. The message and cause are
 * passed to NetworkException.
 */
package com.zalronor.android.connection.service;

import com.zalronor.android.tools.rest.NetworkException;

public class GetServicesException extends NetworkException {
	public GetServicesException(final String detailMessage, final Throwable cause) {
		super(detailMessage, cause);
	}
}
