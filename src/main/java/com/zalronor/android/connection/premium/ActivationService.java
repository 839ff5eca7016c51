/*
 * Sends premium-activation requests to the server and turns each reply into an
 * ActivatePremiumServicesResult. Each method builds a RestClient for a route keyed by the user's
 * UUID and adds the user's secure token as a header. On a success status it parses the body into a
 * result; on any other status it returns a result holding only that status. A NetworkException is
 * logged and wrapped in a result, so callers always get a result object instead of an exception.
 */
package com.zalronor.android.connection.premium;

import com.google.gson.JsonObject;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.rest.NetworkException;
import com.zalronor.android.tools.rest.RestClient;

public class ActivationService {

	/**
	 * The private constructor blocks instantiation, so both methods are called statically.
	 */
	private ActivationService() {
	}

	/**
	 * The activation key travels in the route itself, so the body sent is an empty JSON object and
	 * the call is a PUT.
	 */
	public static ActivatePremiumServicesResult activatePremiumWithActivationKey(final PremiumActivationParams params) {
		RestClient restClient =
				new RestClient(ZalronorNetUtils.getApiRoutes().activatePremiumWithActivationKey(params.getUser().getUuid(), params.getActivationKey()));
		restClient.addHeader("X-Zalronor-secure-token", params.getSecureToken());
		try {
			JsonObject data = new JsonObject();
			restClient.putDataToZalronorServer(data, true);
			int status = restClient.getHttpStatus();
			if (ActivatePremiumServicesResult.isSuccess(status)) {
				ActivatePremiumServicesResult result = ZalronorNetUtils.getZalronorGson().fromJson(restClient.getResponseString(), ActivatePremiumServicesResult.class);
				// The parsed result gets the HTTP status as its message code, so callers see the
				// status on success as well as on failure.
				result.setMessageCode(restClient.getHttpStatus());
				return result;
			}
			else {
				return new ActivatePremiumServicesResult(restClient.getHttpStatus());
			}
		} catch (NetworkException e) {
			Qlog.e(ActivationService.class, "unable to activate premium services : " + e.getMessage(), e);
			return new ActivatePremiumServicesResult(e);
		}
	}

	/**
	 * The subscription number and zip code go in the JSON body of a POST, and the route carries
	 * only the user's UUID.
	 */
	public static ActivatePremiumServicesResult activatePremiumWithSubscriptionNumber(final PremiumActivationParams params) {
		RestClient restClient =
				new RestClient(ZalronorNetUtils.getApiRoutes().activatePremiumWithSubscriptionNumber(params.getUser().getUuid()));
		restClient.addHeader("X-Zalronor-secure-token", params.getSecureToken());
		try {
			JsonObject data = new JsonObject();
			data.addProperty("subscriptionNumber", params.getSubscriptionNumber());
			data.addProperty("zipCode", params.getZipCode());

			restClient.postDataToZalronorServer(data, JsonObject.class, true);
			int status = restClient.getHttpStatus();
			if (ActivatePremiumServicesResult.isSuccess(status)) {
				ActivatePremiumServicesResult result = ZalronorNetUtils.getZalronorGson().fromJson(restClient.getResponseString(),
                                                                                             ActivatePremiumServicesResult.class);
				result.setMessageCode(restClient.getHttpStatus());
				return result;
			}
			else {
				return new ActivatePremiumServicesResult(restClient.getHttpStatus());
			}
		} catch (NetworkException e) {
			Qlog.e(ActivationService.class, "unable to activate premium services : " + e.getMessage(), e);
			return new ActivatePremiumServicesResult(e);
		}
	}
}
