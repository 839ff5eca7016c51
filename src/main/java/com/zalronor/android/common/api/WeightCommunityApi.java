/*
 * Retrofit interface for the weight distribution and usage statistics, each returned as a Call to
 * execute or enqueue; the leading slashes resolve from the base URL's host root.
 */
package com.zalronor.android.common.api;

import com.zalronor.android.measure_portal.zalronor_live.weight.WeightStatisticsDistributionResult;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightStatisticsUsageResult;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WeightCommunityApi {

    @GET("/statistics/weight/distribution")
    Call<WeightStatisticsDistributionResult> weightStatisticsDistribution();

    @GET("/statistics/weight/usage")
    Call<WeightStatisticsUsageResult> weightStatisticsUsage();
}
