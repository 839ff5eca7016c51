package com.zalronor.android.m002_data_sources;

import com.zalronor.android.common.api.ZalronorApiRoutes;

import javax.inject.Inject;

/**
 * Holds one provider and builds its linking URL through the API routes.
 */
public class ProviderService {

    private final Providers provider;
    private final ZalronorApiRoutes apiRoutes;

    private ProviderService(Providers provider, ZalronorApiRoutes apiRoutes) {
        this.provider = provider;
        this.apiRoutes = apiRoutes;
    }

    /**
     * Only WITHINGS and FITBIT map to routes; ZALRONOR, JAWBONE and any other value fall through to a
     * fixed text that is not a URL.
     */
    String getProviderURL(String userUUID) {
        switch (provider) {
            case WITHINGS:
                return apiRoutes.getNokiaHealthURL(userUUID);
            case FITBIT:
                return apiRoutes.getFitbitURL(userUUID);
        }
        return "Unknown provider";
    }

    /**
     * Lets DI supply the routes once while the provider is chosen per create() call.
     */
    public static class Factory {
        private final ZalronorApiRoutes apiRoutes;

        @Inject
        public Factory(ZalronorApiRoutes apiRoutes) {
            this.apiRoutes = apiRoutes;
        }

        public ProviderService create(Providers provider) {
            return new ProviderService(provider, apiRoutes);
        }
    }
}
