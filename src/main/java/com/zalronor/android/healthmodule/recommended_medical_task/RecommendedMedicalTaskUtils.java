/*
 * Static helpers for RxJava 1 streams of RecommendedMedicalTaskData, returning Func1 filters and
 * mappers, plus choosers of string resource ids. The filters returned by
 * onlyMostRecentlyCompletedTask and mapToMostRecentlyCompleted keep state between calls, so each
 * returned instance belongs to one stream, and reusing it carries the earlier maximum over. The
 * code and ref filters let null tasks through unchanged.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.google.common.collect.ImmutableSet;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Func1;

public class RecommendedMedicalTaskUtils {
    private RecommendedMedicalTaskUtils() {
    }

    /**
     * Passes a task only when its code matches and its completion is strictly later than every
     * task passed before; completions at 10, 5 and 12 yield true, false, true, and an equal time
     * yields false.
     */
    public static Func1<RecommendedMedicalTaskData, Boolean> onlyMostRecentlyCompletedTask(final String taskCode) {
        return new Func1<RecommendedMedicalTaskData, Boolean>() {
            private DateTime mostRecent = null;

            @Override
            public Boolean call(RecommendedMedicalTaskData recommendedMedicalTask) {
                if (!Tools.areEqual(recommendedMedicalTask.getTaskCode(), taskCode))
                    return false;
                boolean isMostRecent = mostRecent == null || recommendedMedicalTask.getCompletionDate().getMillis() > mostRecent.getMillis();
                if (isMostRecent)
                    mostRecent = recommendedMedicalTask.getCompletionDate();
                return isMostRecent;
            }
        };
    }

    /**
     * A null task passes, so null emissions reach downstream operators; otherwise the codes are
     * compared with Tools.areEqual.
     */
    public static Func1<RecommendedMedicalTaskData, Boolean> onlyTaskCode(final String taskCode) {
        return new Func1<RecommendedMedicalTaskData, Boolean>() {
            @Override
            public Boolean call(RecommendedMedicalTaskData recommendedMedicalTask) {
                return recommendedMedicalTask == null || Tools.areEqual(recommendedMedicalTask.getTaskCode(), taskCode);
            }
        };
    }

    public static Func1<RecommendedMedicalTaskData, Boolean> onlyTaskRef(final TaskRef taskRef) {
        return new Func1<RecommendedMedicalTaskData, Boolean>() {
            @Override
            public Boolean call(RecommendedMedicalTaskData recommendedMedicalTask) {
                // Because && binds tighter than ||, this reads as null, or both code and purpose
                // equal.
                return recommendedMedicalTask == null || Tools.areEqual(recommendedMedicalTask.getTaskCode(), taskRef.getTaskCode()) && Tools.areEqual(recommendedMedicalTask.getPurpose(), taskRef.getPurpose());
            }
        };
    }

    public static Func1<RecommendedMedicalTaskData, Boolean> onlyTaskCodes(final String... taskCodes) {
        return new Func1<RecommendedMedicalTaskData, Boolean>() {
            // The codes are copied once when the filter is created, so duplicates collapse; with
            // no codes given, only null tasks pass.
            private ImmutableSet<String> taskCodeSet = ImmutableSet.copyOf(taskCodes);

            @Override
            public Boolean call(RecommendedMedicalTaskData recommendedMedicalTask) {
                return recommendedMedicalTask == null || taskCodeSet.contains(recommendedMedicalTask.getTaskCode());
            }
        };
    }

    public static Func1<RecommendedMedicalTaskData, Boolean> onlyTaskRefs(final TaskRef... taskRefs) {
        return new Func1<RecommendedMedicalTaskData, Boolean>() {
            private ImmutableSet<TaskRef> taskRefSet = ImmutableSet.copyOf(taskRefs);

            @Override
            public Boolean call(RecommendedMedicalTaskData recommendedMedicalTask) {
                // Matching builds a TaskRef from the task's code and purpose and looks it up in
                // the set, so it relies on TaskRef's equals and hashCode.
                return recommendedMedicalTask == null || taskRefSet.contains(new TaskRef(recommendedMedicalTask.getTaskCode(), recommendedMedicalTask.getPurpose()));
            }
        };
    }

    /**
     * Running maximum by completion date, emitting the latest completed task seen so far; dates 3,
     * 1, 5 give 3, 3, 5, and a tie replaces the kept task with the newer item.
     */
    public static Func1<RecommendedMedicalTaskData, RecommendedMedicalTaskData> mapToMostRecentlyCompleted() {
        return new Func1<RecommendedMedicalTaskData, RecommendedMedicalTaskData>() {
            RecommendedMedicalTaskData mostRecentlyCompleted = null;

            @Override
            public RecommendedMedicalTaskData call(RecommendedMedicalTaskData recommendedMedicalTaskData) {
                // The first item is kept even if it is null or has no completion date, and in that
                // case the two branches never replace it; a later item without a date never
                // replaces a dated one.
                if (mostRecentlyCompleted != null && mostRecentlyCompleted.getCompletionDate() != null &&
                        recommendedMedicalTaskData != null && recommendedMedicalTaskData.getCompletionDate() != null &&
                        !mostRecentlyCompleted.getCompletionDate().isAfter(recommendedMedicalTaskData.getCompletionDate()))
                    mostRecentlyCompleted = recommendedMedicalTaskData;
                else if (mostRecentlyCompleted == null)
                    mostRecentlyCompleted = recommendedMedicalTaskData;
                return mostRecentlyCompleted;
            }
        };
    }

    public static Action0 qlogAction(Object object, String message) {
        // The log call is deferred until the action is invoked, for example from a doOnSubscribe
        // or doOnCompleted hook.
        return () -> Qlog.d(object, message);
    }

    public static int getCompletionEntryMessageResId(String taskCode) {
        // Only this one code gets the surgery-specific message; any other code, including null,
        // falls back to the general completion date text.
        if (Tools.areEqual(taskCode, "CT-286738000"))
            return R.string.surgery_completion_entry_message_default;
        return R.string.realized_recommended_tasks_completion_date;
    }

    /**
     * With no surgery the task's own purpose is used; the preoperative check runs first, so a code
     * in both groups gets the preoperative text while the surgery date is still ahead.
     */
    public static int getSurgeryPurposeResId(RecommendedMedicalTaskData task, SurgeryInfo surgeryInfo) {
        if (surgeryInfo == null) {
            return task.getPurposeResId();
        } else {
            if (surgeryInfo.getSurgeryDate().isAfterNow() && SnomedCtGroups.surgeryPreoperativeTaskCodes.contains(task.getTaskCode())) {
                return R.string.recommended_preoperative_procedures;
            } else if (surgeryInfo.getConvocationDate().isBeforeNow() && SnomedCtGroups.surgeryPostoperativeTaskCodes.contains(task.getTaskCode())) {
                return R.string.recommended_postoperative_procedures;
            } else {
                return task.getPurposeResId();
            }
        }
    }
}
