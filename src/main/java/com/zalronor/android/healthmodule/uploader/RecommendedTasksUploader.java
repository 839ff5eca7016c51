/*
 * Uploads the task list of each new hospitalization to the surgery API, for one surgery purpose.
 * start filters the shared surgery stream to surgeries whose SNOMED code matches the purpose and
 * to changes of hospitalization id. combineLatest joins that stream with the repository's
 * uncompleted-task stream, and each pair becomes a RecommendedTaskUploaderState. upload converts
 * the pair's task list and sends it with the stored secure token. In the shown code only the
 * nested Factory calls the constructor, and stop does nothing, so unsubscribing the Subscription
 * from start is what ends the work.
 */
package com.zalronor.android.healthmodule.uploader;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.common.api.SurgeryApi;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.repository.RecommendedMedicalTaskRepository;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.healthmodule.recommended_medical_task.service.RecommendedMedicalTask;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class RecommendedTasksUploader extends SurgeryRunner {

    private final RecommendedMedicalTaskRepository medicalTaskRepository;
    private final Observable<SurgeryInfo> surgeryObservable;
    private final SurgeryApi service;
    private final Context context;
    private final SurgeryPurpose purpose;

    /**
     * Private, so instances come from Factory.create, which supplies the application context and
     * the purpose.
     */
    private RecommendedTasksUploader(Observable<SurgeryInfo> surgeryObservable, RecommendedMedicalTaskRepository medicalTaskRepository,
            SurgeryApi service, Context context, SurgeryPurpose purpose) {
        this.medicalTaskRepository = medicalTaskRepository;
        this.surgeryObservable = surgeryObservable;
        this.service = service;
        this.context = context;
        this.purpose = purpose;
    }

    /**
     * combineLatest emits once both sources have emitted, then again whenever either emits, so a
     * new task list for the same hospitalization also triggers an upload. An upload error passes
     * through flatMap, is logged and ends the stream; the empty error callback keeps RxJava from
     * raising OnErrorNotImplemented.
     */
    @Override
    public Subscription start(UserData userData) {
        return Observable.combineLatest(
                surgeryObservable
                        .filter(SurgeryUtils.filterNotNullDistinctSurgery())
                        .filter(s -> s.getSnomedCode().equals(purpose.snomed))
                        // The comparator answers "same item": a new hospitalization id must pass, or
                        // only the first hospitalization would ever be uploaded.
                        .distinctUntilChanged((s1, s2) -> s1.getHospitalizationId().equals(s2.getHospitalizationId())),
                medicalTaskRepository.getUncompletedMedicalTask(userData, purpose),
                RecommendedTaskUploaderState::new)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for purpose : " + purpose.name()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for purpose : " + purpose.name()))
                .flatMap(this::upload)
                .doOnError(error -> Qlog.e(this, error.getMessage(), error))
                .subscribe(ignored -> { }, error -> { });
    }

    /**
     * Holds nothing to release; callers end the work by unsubscribing the Subscription returned
     * from start.
     */
    @Override
    public void stop(UserData userData) {
    }

    /**
     * Returns the API observable with logging attached, so nothing is sent until flatMap
     * subscribes to it.
     */
    private Observable<Void> upload(RecommendedTaskUploaderState state) {
        String hospitalizationId = state.surgeryInfo.getHospitalizationId();
        Qlog.d(RecommendedTasksUploader.class, "Uploading recommended healthcare pathway for hospitalization " + hospitalizationId);

        // Read at each upload rather than once in start, so the token sent is whatever the
        // preferences hold at that moment.
        UserConnectionData mConnectionSession = ConnectionPreferences.load(context);
        // Lists.transform gives a lazy view, so fromRecommendedMedicalTaskData runs each time an
        // element is read, such as when the request body is built; the source list is the one
        // getUncompletedMedicalTask emitted.
        List<RecommendedMedicalTask> completed = Lists.transform(state.completedMedicalTask, RecommendedMedicalTask::fromRecommendedMedicalTaskData);

        return service.saveRecommendedHealthCarePathway(mConnectionSession.getSecureToken(), state.surgeryInfo.getHospitalizationId(),
                completed)
                .doOnNext(payload -> {
                    String currentHospitalizationId = state.surgeryInfo.getHospitalizationId();
                    Qlog.d(RecommendedTasksUploader.class,
                            "Successfully uploaded recommended healthcare pathway for hospitalization " + currentHospitalizationId);
                })
                .doOnError(err -> {
                    String currentHospitalizationId = state.surgeryInfo.getHospitalizationId();
                    Qlog.e(RecommendedTasksUploader.class,
                            "Cannot upload recommended healthcare pathway for hospitalization " + currentHospitalizationId);
                });
    }

    /**
     * Non-static, so each state holds a reference to its uploader; it pairs one surgery with the
     * task list that was current when combineLatest fired.
     */
    private class RecommendedTaskUploaderState {

        public final SurgeryInfo surgeryInfo;
        public final List<RecommendedMedicalTaskData> completedMedicalTask;

        private RecommendedTaskUploaderState(SurgeryInfo surgeryInfo, List<RecommendedMedicalTaskData> completedMedicalTask) {
            this.surgeryInfo = surgeryInfo;
            this.completedMedicalTask = completedMedicalTask;
        }
    }

    public static class Factory implements SurgeryRunner.Factory {

        private Observable<SurgeryInfo> surgeryInfoObservable;
        private RecommendedMedicalTaskRepository medicalTaskRepository;
        private SurgeryApi service;
        private Context context;

        @Inject
        public Factory(Observable<SurgeryInfo> surgeryInfoObservable, RecommendedMedicalTaskRepository medicalTaskRepository,
                SurgeryApi service, Context context) {
            this.surgeryInfoObservable = surgeryInfoObservable;
            this.medicalTaskRepository = medicalTaskRepository;
            this.service = service;
            this.context = context;
        }

        @Override
        public SurgeryRunner create(SurgeryPurpose purpose) {
            // The application context is passed instead of the injected one, so the long-lived
            // runner keeps no reference to a shorter-lived component such as an Activity.
            return new RecommendedTasksUploader(surgeryInfoObservable, medicalTaskRepository, service, context.getApplicationContext(), purpose);
        }
    }
}
