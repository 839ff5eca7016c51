/*
 * Background task that loads community weight statistics while a cancelable progress dialog is
 * shown. When the network is available, call() fetches the distribution and usage results and
 * merges them into one WeightCommunityData. It saves that object to preferences and returns it;
 * when offline, it returns the saved copy instead. The dialog created in onPreExecute is dismissed
 * in call's finally block, so onPreExecute must run before call. Instances come only from the
 * nested Factory, which holds the injected API.
 */
package com.zalronor.android.measure_portal.zalronor_live;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.api.WeightCommunityApi;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityData;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityPreference;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightStatisticsDistributionResult;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightStatisticsUsageResult;
import com.zalronor.android.tools.Tools;

import java.io.IOException;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Response;

public class GetWeightCommunityData extends ZalronorAsyncTask<Void, Void, WeightCommunityData> {

    /**
     * Created in onPreExecute and dismissed at the end of call.
     */
    private ProgressFragment progressFragment;

    WeightCommunityApi weightStatisticsApi;

    private FragmentActivity activity;
    private String loadingMessage;

    /**
     * Private so that creation goes through Factory; the loading message is resolved from the
     * activity at construction.
     */
    private GetWeightCommunityData(FragmentActivity activity, WeightCommunityApi weightStatisticsApi) {
        this.activity = activity;
        this.weightStatisticsApi = weightStatisticsApi;
        this.loadingMessage = activity.getString(R.string.loading_data_message);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressFragment = new ProgressFragment().withCancelable(true).withMessage(loadingMessage);
        progressFragment.show(activity, "PROGRESS");
    }

    @Override
    public WeightCommunityData call(Void... params) throws Exception {
        try {
            WeightCommunityData weightCommunityData = null;
            // With no connection, no request is made and the cached community data is returned as
            // is.
            if (Tools.isNetworkAvailable(activity)) {

                // Both requests run synchronously and one after the other on the thread executing
                // call.
                Response<WeightStatisticsDistributionResult> distributionResultResponse = weightStatisticsApi.weightStatisticsDistribution().execute();
                Response<WeightStatisticsUsageResult> usageResultResponse = weightStatisticsApi.weightStatisticsUsage().execute();

                WeightStatisticsDistributionResult weightStatisticsRepartitionResult = distributionResultResponse.body();
                WeightStatisticsUsageResult weightStatisticsUsageResultResult = usageResultResponse.body();
                // Retrofit gives a null body for unsuccessful responses. If either body is null,
                // an IOException is thrown and the saved copy is left untouched.
                if (weightStatisticsRepartitionResult != null && weightStatisticsUsageResultResult != null) {
                    weightCommunityData = copyToWeightCommunityData(weightStatisticsRepartitionResult, weightStatisticsUsageResultResult);
                    // Saving after each successful fetch is what gives the offline branch data to
                    // return later.
                    WeightCommunityPreference.saveWeightCommunityInfo(activity, weightCommunityData);
                } else {
                    throw new IOException("No weight data received from server");
                }
            } else {
                weightCommunityData = WeightCommunityPreference.loadWeightCommunityInfo(activity);
            }
            return weightCommunityData;
        } finally {
            // Runs on success, on the thrown IOException and on any request failure, so the dialog
            // never stays up.
            progressFragment.dismiss();
        }

    }

    /**
     * The date is stamped as today in UTC at fetch time, not taken from the server results.
     */
    private WeightCommunityData copyToWeightCommunityData(WeightStatisticsDistributionResult weightStatisticsRepartitionResult, WeightStatisticsUsageResult weightStatisticsUsageResultResult) {
        WeightCommunityData weightCommunityData = new WeightCommunityData();
        weightCommunityData.setNormal(weightStatisticsRepartitionResult.getNormal());
        weightCommunityData.setThin(weightStatisticsRepartitionResult.getThin());
        weightCommunityData.setOverweight(weightStatisticsRepartitionResult.getOverweight());
        weightCommunityData.setObesity(weightStatisticsRepartitionResult.getObesity());
        weightCommunityData.setSevereObesity(weightStatisticsRepartitionResult.getSevereObesity());
        weightCommunityData.setWeightUsageInTwentyFourHoursLaps(weightStatisticsUsageResultResult.getTwentyFourHoursLaps());
        weightCommunityData.setTotal(weightStatisticsUsageResultResult.getTotal());
        weightCommunityData.setWeightCommunityDate(DateTime.now(DateTimeZone.UTC).toLocalDate());
        return weightCommunityData;
    }

    /**
     * Holds the injected API so callers only need to supply the activity when building a task.
     */
    public static class Factory {
        WeightCommunityApi weightStatisticsApi;

        @Inject
        public Factory(WeightCommunityApi weightStatisticsApi) {
            this.weightStatisticsApi = weightStatisticsApi;
        }

        public GetWeightCommunityData create(FragmentActivity activity) {
            return new GetWeightCommunityData(activity, weightStatisticsApi);
        }
    }
}
