/*
 * Retrofit interface with one call that PUTs a JSON list of recommended medical tasks for a
 * hospitalization, with the secure token in a header and the id as a path segment.
 */
package com.zalronor.android.common.api;

import com.zalronor.android.healthmodule.recommended_medical_task.service.RecommendedMedicalTask;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface SurgeryApi {

    /**
     * A leading slash makes Retrofit resolve the path from the base URL's host root.
     */
    @Headers("Content-type: application/json; charset=UTF-8")
    @PUT("/hospitalizations/{hospitalizationId}/recommended-tasks")
    Observable<Void> saveRecommendedHealthCarePathway(@Header("X-Zalronor-secure-token") String secureToken,
                                                            @Path("hospitalizationId") String hospitalizationId,
                                                            @Body List<RecommendedMedicalTask> recommendedMedicalTasks);

}
