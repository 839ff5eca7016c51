/*
 * Binds surgery-related tasks, grouped by SurgeryGuideSection, in a sectioned ListView. bindGroup
 * fills header rows, and bindElement fills task rows using the section found for each position.
 * Rows in the to-do-now section get a white background and an active completion button that
 * re-dispatches as an item click on the ListView. Rows in other sections are greyed, with the
 * button hidden and disabled. The caption comes from handleElapsedTimeField, which picks style and
 * text from the section, criticality and task code and gets date wording from
 * formatDatesWhileUncompleted. Guidance expansion is kept in the ListView's checked state per
 * position.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.healthmodule.surgery.SurgeryGuideSection;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Adapter for presenting medical task recommendations relative to a surgery procedure. Color codes
 * tasks based on their section (to do now or later). Provide appropriate action
 * affordances as well where needed.
 */
public class SurgeryMedicalTasksAdapter extends GroupedElementsArrayAdapter<SurgeryGuideSection, RecommendedMedicalTaskData> {

    /**
     * The ListView hosting the rows. Click re-dispatch and the checked state used for expansion
     * both go through it, and bindElement casts it to ListView on every bind.
     */
    private View parentView;
    /**
     * Supplies the anaesthesia consultation date for the caption and is passed to
     * RecommendedMedicalTaskUtils for the surgery purpose text.
     */
    private SurgeryInfo surgeryInfo;

    public SurgeryMedicalTasksAdapter(FragmentActivity activity,
                                      View parentView,
                                      Map<SurgeryGuideSection, Collection<RecommendedMedicalTaskData>> medicalTasks,
                                      SurgeryInfo surgeryInfo) {
        // The pair gives the layout for section headers first and the layout for task rows second.
        super(activity, new Pair<>(R.layout.view_separated_list_header, R.layout.view_recommended_medical_task_item), medicalTasks);
        // need to pass the parentView as param for this adapter
        this.parentView = parentView;
        this.surgeryInfo = surgeryInfo;
    }
    /**
     * Casts the header view to TextView, so the header layout's root must be a TextView.
     */
    @Override
    public void bindGroup(SurgeryGuideSection group, int position, View header) {
        ((TextView) header).setText(group.getTextResId());
    }

    /**
     * Looks up every child view on each bind, since no holder is cached. It then sets the caption,
     * the texts, the section styling and the guidance toggle, in that order.
     */
    @Override
    public void bindElement(final RecommendedMedicalTaskData item, final int position, View view) {
        // get the SurgeryGuideSection for the position
        final SurgeryGuideSection surgeryGuideSection = getGroupForPosition(position);

        final TextView elapsedTime = view.findViewById(R.id.screening_elapsed_time);
        final TextView purpose = view.findViewById(R.id.screening_purpose);
        final TextView procedure = view.findViewById(R.id.screening_procedure);
        final ImageButton completionButton = view.findViewById(R.id.task_completion_button);

        final ViewGroup guidanceContainer = view.findViewById(R.id.screening_procedure_guidance_container);
        final ViewGroup screeningContainer = view.findViewById(R.id.screening_container);
        final TextView guidanceText = view.findViewById(R.id.screening_procedure_guidance_text);

        final ImageView expandedIndicator = view.findViewById(R.id.screening_expanded_indicator);

        handleElapsedTimeField(surgeryGuideSection, item, elapsedTime, surgeryInfo);

        // In this adapter the purpose field shows the procedure description, and the procedure
        // field shows the surgery purpose from RecommendedMedicalTaskUtils.
        purpose.setText(item.getProcedureDescription(getContext()));
        purpose.setTextColor(getContext().getResources().getColor(R.color.Zalronor_blue_v2));
        procedure.setText(RecommendedMedicalTaskUtils.getSurgeryPurposeResId(item, surgeryInfo));
        procedure.setTextColor(getContext().getResources().getColor(R.color.Zalronor_text));

        //color scheme based on task section
        if (surgeryGuideSection.getTextResId() == R.string.surgery_recommended_tasks_todo_now) {
            //white
            view.setBackgroundColor(getContext().getResources().getColor(R.color.bpWhite));
            // Visibility, tint, clickability and listener are all set in both branches, so none is
            // left over from an earlier bind of the same view.
            completionButton.setVisibility(View.VISIBLE);
            completionButton.setColorFilter(null);
            completionButton.setClickable(true);
            // Forwards the tap as an item click with this row, position and id, so the ListView's
            // click listener performs completion. If parentView is not a ListView, nothing
            // happens.
            completionButton.setOnClickListener(v -> {
                if(parentView instanceof ListView) {
                    ((ListView) parentView).performItemClick(view, position, getItemId(position));
                }
            });
        } else {
            //grey
            view.setBackgroundColor(getContext().getResources().getColor(R.color.Zalronor_white_smoke));
            // Besides being hidden and unclickable, the button is tinted with the same grey as the
            // row background.
            completionButton.setVisibility(View.INVISIBLE);
            completionButton.setClickable(false);
            completionButton.setOnClickListener(null);
            completionButton.setColorFilter(getContext().getResources().getColor(R.color.Zalronor_white_smoke));

        }

        final ListView listView = (ListView) parentView;
        // Increase the clickable area of description and optional guidance
        int currentProcedureGuidance = item.getProcedureGuidanceResId();
        // Tapping the container flips the position's checked state and shows or hides the
        // guidance. It also flips the indicator with scaleY and scrolls the row into view when
        // expanding.
        if (currentProcedureGuidance != 0) {
            expandedIndicator.setVisibility(View.VISIBLE);
            // Add guidance text
            guidanceText.setText(currentProcedureGuidance);
            // Toggle the guidance section on click
            screeningContainer.setOnClickListener(v -> {
                //TODO: we should use LayoutManager! but keep it for now.
                final ViewGroup guidanceT = view.findViewById(R.id.screening_procedure_guidance_container);
                final ImageView indicatorX = view.findViewById(R.id.screening_expanded_indicator);

                if (listView.isItemChecked(position)) {
                    listView.setItemChecked(position, false);
                    guidanceT.setVisibility(View.GONE);
                    indicatorX.setScaleY(1f);
                } else {
                    listView.setItemChecked(position, true);
                    guidanceT.setVisibility(View.VISIBLE);
                    indicatorX.setScaleY(-1f);
                    listView.smoothScrollToPosition(position);
                }
            });
        } else {
            // Clearing the checked flag keeps a position without guidance from showing as expanded
            // when its view is reused.
            listView.setItemChecked(position, false);
            expandedIndicator.setVisibility(View.INVISIBLE);
            screeningContainer.setOnClickListener(null);
        }

        // Update expended states
        if (listView.isItemChecked(position)) {
            // Reapplies the expansion from the checked flag, so the row matches it on every bind
            // whatever state the view was left in.
            guidanceContainer.setVisibility(View.VISIBLE);
            expandedIndicator.setScaleY(-1f);
        } else {
            guidanceContainer.setVisibility(View.GONE);
            expandedIndicator.setScaleY(1f);
        }

    }


    /**
     * Chooses the date wording for a task that is not yet completed. For a later-scheduled task
     * with an expiration date, it gives a from-to range. Without one, it uses the creation date's
     * day offset from today in the default zone: 0 shows "today at" with the hour, 1 shows
     * "tomorrow at" with the hour, and any other value, e.g. 5 or -2, shows the date alone. Other
     * tasks go through the branches below in order.
     */
    private String formatDatesWhileUncompleted(final RecommendedMedicalTaskData rmt,
                                               Boolean isAScheduledLaterTask){
        String result = null;
        final DateTime creationDate = DateUtils.toLocalZone(rmt.getCreationDate());
        final DateTime expirationDate = DateUtils.toLocalZone(rmt.getExpirationDate());
        final String formatWithoutHour = getContext().getString(R.string.zalronor_txt_medium_date_format);

        if (isAScheduledLaterTask) {
            if(expirationDate != null) {
                result = getContext().getString(R.string.surgery_task_list_from_to_date, creationDate.toString(formatWithoutHour), expirationDate.toString(formatWithoutHour));
            } else {
                int daysDiff = Days.daysBetween(LocalDate.now(DateTimeZone.getDefault()), creationDate.toLocalDate()).getDays();
                if(daysDiff == 0){
                    result = getContext().getString(R.string.surgery_recommended_tasks_scheduled_today_at, creationDate.toString(getContext().getString(R.string.zalronor_hour_format)));
                } else if(daysDiff == 1) {
                    result = getContext().getString(R.string.surgery_recommended_tasks_scheduled_tomorrow_at, creationDate.toString(getContext().getString(R.string.zalronor_hour_format)));
                } else {
                    result = getContext().getString(R.string.surgery_recommended_tasks_scheduled_at, creationDate.toString(formatWithoutHour));
                }
            }
        } else {
            // Without an expiration date, a start already in the past reads as "as soon as
            // possible", and a future start shows "from" that date.
            if (expirationDate == null && creationDate.isBeforeNow()) {
                result = getContext().getString(R.string.recommended_task_severity_asap);
            } else if (expirationDate == null && creationDate.isAfterNow()) {
                result = getContext().getString(R.string.surgery_task_list_from_date, creationDate.toString(formatWithoutHour));
            } else if (SnomedCtGroups.displayFromCreationToExpirationTaskCodes.contains(rmt.getTaskCode())) {
                result = getContext().getString(R.string.surgery_task_list_from_to_date, creationDate.toString(formatWithoutHour), expirationDate.toString(formatWithoutHour));
            } else if (SnomedCtGroups.displayFromCreationTaskCodes.contains(rmt.getTaskCode()) && creationDate.isBeforeNow()) {
                // Shows the creation date here.
                result = getContext().getString(R.string.surgery_task_list_from_date, creationDate.toString(formatWithoutHour));
            } else {
                // The fallback names only the expiration date, as a deadline.
                result = getContext().getString(R.string.surgery_task_list_before_date, expirationDate.toString(formatWithoutHour));
            }
        }
        return result;
    }

    /**
     * Sets the caption in one of three style cases. To-do-later tasks use the scheduled wording in
     * default style. Critical tasks wrap the other wording in the alarm string, in warning colour
     * and large text. All other tasks use that same wording in default style. The later-section
     * check comes first, so a critical task in the to-do-later section keeps the default style.
     */
    private void handleElapsedTimeField(SurgeryGuideSection surgeryGuideSection, RecommendedMedicalTaskData item, TextView elapsedTime, SurgeryInfo surgeryInfo){
        String elapsedTimeText = null;
        elapsedTime.setVisibility(View.VISIBLE);

        if(surgeryGuideSection.getTextResId() == R.string.surgery_recommended_tasks_todo_later) {
            elapsedTimeText = formatDatesWhileUncompleted(item, true);

            // props
            elapsedTime.setTextColor(getContext().getResources().getColor(R.color.Zalronor_dark_text));
            elapsedTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.zalronor_text_size_default));

        } else if (item != null && item.isCritical(DateTime.now())) {

            elapsedTimeText = getContext().getString(R.string.recommended_task_severity_alarm,
                    formatDatesWhileUncompleted(item, false));

            // props
            elapsedTime.setTextColor(getContext().getResources()
                    .getColor(R.color.Zalronor_level_warning));
            elapsedTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                    .getDimension(R.dimen.zalronor_text_size_large));
        } else {
            elapsedTimeText = formatDatesWhileUncompleted(item, false);

            // props
            elapsedTime.setTextColor(getContext().getResources()
                    .getColor(R.color.Zalronor_dark_text));
            elapsedTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                    .getDimension(R.dimen.zalronor_text_size_default));
        }

        // Outside the to-do-later section, a task-code case can replace the caption. It applies
        // only when surgeryInfo has an anaesthesia consultation date, which is then shown with
        // date and time in the default zone and styled as a warning. Otherwise the caption set
        // above stays.
        if (surgeryGuideSection.getTextResId() != R.string.surgery_recommended_tasks_todo_later) {
            switch (item.getTaskCode()) {

                //follow pending anaesthetic consultation
                case "CT-398228004":
                    DateTime anaesthesiaConsultationDate = surgeryInfo.getAnaesthesiaConsultationDate();

                    if (anaesthesiaConsultationDate != null) {
                        String strWithHour = getContext().getString(R.string.zalronor_txt_medium_date_time_format);
                        elapsedTimeText = getContext().getString(R.string.recommended_task_severity_scheduled_at, anaesthesiaConsultationDate.withZone(DateTimeZone.getDefault()).toString(strWithHour));
                        // props
                        elapsedTime.setTextColor(getContext().getResources()
                                .getColor(R.color.Zalronor_level_warning));
                        elapsedTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                                .getDimension(R.dimen.zalronor_text_size_large));
                    }
                    break;

                default:
                    break;
            }
        }
        elapsedTime.setText(elapsedTimeText);
    }



    /**
     * Returning false makes the ListView ask isEnabled for each position rather than treating all
     * rows as enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
