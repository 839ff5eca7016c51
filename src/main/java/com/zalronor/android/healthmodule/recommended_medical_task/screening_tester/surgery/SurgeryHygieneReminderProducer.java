/*
 * Watches the surgery stream and, each time a surgery for the configured purpose arrives with a
 * new date, schedules one notification that opens a bundled hygiene-rules document in
 * SurgeryGuideActivity. start filters the stream by date and purpose, wraps each surgery in State,
 * and hands it to an action that skips repeated dates before calling
 * scheduleSurgeryHygieneReminder. That method picks the trigger time, builds the notification
 * bundle and passes both to the inherited reminderScheduler under the same category string that
 * reminderCategory returns. The nested Factory builds one producer per SurgeryPurpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalReminderTester;
import com.zalronor.android.healthmodule.surgery.SurgeryGuideActivity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.notification.TargetActivityAlarmReceiver;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Schedules a reminder about the surgery hygiene rules for the day before the surgery.
 */
public class SurgeryHygieneReminderProducer extends MedicalReminderTester
{
    private final Context                context;
    private final Observable<SurgeryInfo>       surgeryObservable;
    /**
     * Only surgeries whose snomed code equals purpose.snomed pass the filter in start.
     */
    private final SurgeryPurpose         purpose;

    public SurgeryHygieneReminderProducer(
        final Context context,
        final Observable<SurgeryInfo> surgeryObservable,
        DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
        ReminderScheduler reminderScheduler,
        SurgeryPurpose purpose
    )
    {
        super(recommendedMedicalTaskTable, reminderScheduler);
        this.context = context;
        this.surgeryObservable = surgeryObservable;
        this.purpose = purpose;
    }

    @Override
    public Set<String> reminderCategory()
    {
        // The same literal is passed to the scheduler and stored as TARGET_CATEGORY in
        // scheduleSurgeryHygieneReminder; changing one copy without the others makes them
        // disagree.
        return Sets.newHashSet("ZALRONOR_CAT_SURGERY_PREOPERATIVE");
    }

    /**
     * Wraps a single SurgeryInfo; create is a method reference to the constructor so it can be
     * passed straight to map.
     */
    private static class State
    {
        final SurgeryInfo surgeryInfo;

        State(SurgeryInfo surgeryInfo)
        {
            this.surgeryInfo = surgeryInfo;
        }

        static Func1<SurgeryInfo, State> create = State::new;
    }

    @Override
    public Subscription start(final UserData user)
    {
        // The caller owns the returned Subscription; unsubscribing stops further scheduling and
        // triggers the unsubscribe log action.
        return surgeryObservable
                .filter(SurgeryUtils.filterNotNullDistinctSurgeryDate())
                .filter((s) -> s.getSnomedCode().equals(purpose.snomed))
                .map(State.create)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(SurgeryHygieneReminderProducer.this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(SurgeryHygieneReminderProducer.this, "unsubscribed for " + user.getMail()))
                .subscribe(new Action1<State>()
                {
                    // Lives in the anonymous action, so each start call begins with null and
                    // always schedules for the first surgery that passes the filters.
                    DateTime previousSurgeryDate = null;

                    @Override
                    public void call(State state)
                    {
                        SurgeryInfo surgeryInfo = state.surgeryInfo;
                        // A null surgery skips the date check and still reaches
                        // scheduleSurgeryHygieneReminder, which then hands null params and a null
                        // date to the scheduler.
                        if(surgeryInfo != null)
                        {
                            // Joda DateTime.equals compares the instant and the chronology, which
                            // includes the zone, so the same instant in another zone counts as a
                            // new date and schedules again.
                            if (!surgeryInfo.getSurgeryDate().equals(previousSurgeryDate))
                            {
                                previousSurgeryDate = surgeryInfo.getSurgeryDate();
                            }
                            else
                            {
                                return;
                            }
                        }
                        scheduleSurgeryHygieneReminder(context, surgeryInfo);
                    }
                });

    }

    void scheduleSurgeryHygieneReminder(Context context, SurgeryInfo surgeryInfo)
    {
        DateTime now = DateTime.now();
        DateTime nextTriggeringDate = null;
        Bundle notificationParams = null;

        if (surgeryInfo != null)
        {
            // Normal mode: noon local time on the day before the surgery, e.g. surgery at 08:00 on
            // the 15th gives 12:00 on the 14th.
            if (!Tools.isInDevMode())
            {
                nextTriggeringDate = surgeryInfo.getSurgeryDate().withZone(DateTimeZone.getDefault()).minusDays(1).withTime(12,0,0,0);
            }
            else if (Tools.isInDevMode() && now.isBefore(surgeryInfo.getSurgeryDate()))
            {
                // Dev mode fires two minutes from now, but only while the surgery is still ahead;
                // otherwise nextTriggeringDate stays null.
                nextTriggeringDate = now.plusMinutes(2);
            }

            // Returning here skips the scheduler call entirely, so a reminder already scheduled
            // under this category is not touched by this method.
            if (nextTriggeringDate == null || nextTriggeringDate.isBefore(now)) {
                // does not schedule anything
                return;
            }

            // Parameters are built only once a future trigger time is known.
            notificationParams = new Bundle();

            // The mandatory Notification ID
            notificationParams.putInt("ZALRONOR_NOTIFICATION_REQUEST", Constants.NOTIFICATION_REQUEST_SURGERY_HYGIENE);
            // The Title
            notificationParams.putString("ZALRONOR_NOTIFICATION_TITLE", context.getString(R.string.surgery_hygiene_reminder_title, surgeryInfo.getLocationName()));
            // The Target activity and Extra bundle
            Bundle bundle = new Bundle();
            // Fixed document id; its slashes form the asset directory path and, turned into double
            // underscores, the HTML file name.
            String documentId = "ch-cornouaille/CT-90199006/surgery_hygiene_rules/v1/fr-FR";
            bundle.putString("URL", buildURLFromDocumentId(documentId));
            bundle.putString("DOCUMENT_ID", documentId);
            bundle.putInt("ZALRONOR_TITLE_RES_ID", R.string.surgery_guide_item_hygiene);
            bundle.putString("TARGET_ACTIVITY", SurgeryGuideActivity.class.getCanonicalName());
            notificationParams.putBundle("TARGET_EXTRA_BUNDLE", bundle);
            // And the category
            notificationParams.putString("TARGET_CATEGORY", "ZALRONOR_CAT_SURGERY_PREOPERATIVE");
        }

        // Also reached with surgeryInfo null, in which case both the params and the trigger date
        // passed here are null.
        reminderScheduler.scheduleReminder(TargetActivityAlarmReceiver.class, "ZALRONOR_CAT_SURGERY_PREOPERATIVE", notificationParams, nextTriggeringDate, true);
    }

    /**
     * Builds the URL of the bundled HTML asset for the given document id.
     */
    private String buildURLFromDocumentId(String documentId)
    {
        String htmlIndexFile = documentId.replace("/", "__") + ".html";
        return "file:///android_asset/" + documentId + "/" + htmlIndexFile;
    }

    /**
     * Package-private injected constructor; create builds one producer per purpose, all sharing
     * context, task table, scheduler and surgery stream.
     */
    public static class Factory
    {
        private final Context context;
        private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
        private final Observable<SurgeryInfo> surgeryObservable;
        private final ReminderScheduler reminderScheduler;

        @Inject
        Factory(final Context context, final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                final ReminderScheduler reminderScheduler,
                final Observable<SurgeryInfo> surgeryObservable)
        {
            this.context = context;
            this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
            this.surgeryObservable = surgeryObservable;
            this.reminderScheduler = reminderScheduler;
        }

        public MedicalReminderTester create(final SurgeryPurpose purpose)
        {
            // The producer constructor takes the surgery observable before the table and
            // scheduler, unlike this Factory's constructor, so match that order here.
            return new SurgeryHygieneReminderProducer(context, surgeryObservable, recommendedMedicalTaskTable, this.reminderScheduler, purpose);
        }
    }
}
