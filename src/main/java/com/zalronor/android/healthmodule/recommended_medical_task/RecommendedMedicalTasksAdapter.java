/*
 * Binds each RecommendedMedicalTaskData row of a ListView. A holder caches the row's child views
 * when the row is first inflated, and the holder is reused when the ListView hands back a recycled
 * view. Each bind sets an elapsed-time caption, then the purpose and procedure text. For critical
 * tasks the caption is an alarm in a warning colour and larger text; otherwise it is a "since ..."
 * period built by formatElapsedTime. The ListView's checked state per position records whether a
 * row's guidance section is expanded, so the expansion survives recycling and is reapplied on
 * every bind. Taps on the completion button are forwarded to the ListView as item clicks.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatterBuilder;

/**
 * Basic adapter for displaying a list of {@link RecommendedMedicalTaskData} in a {@link
 * ListView}.
 */
public class RecommendedMedicalTasksAdapter extends ArrayAdapter<RecommendedMedicalTaskData> {
    /**
     * Created once from the activity and used by getView to inflate new rows.
     */
    private LayoutInflater layoutInflater;

    public RecommendedMedicalTasksAdapter(@NonNull FragmentActivity activity,
                                          @NonNull List<RecommendedMedicalTaskData> scheduledMedicalTasks) {
        // Passes 0 as the layout resource because getView inflates its own row layout instead of
        // using ArrayAdapter's default row.
        super(activity, 0, scheduledMedicalTasks);
        this.layoutInflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {
        final View result;
        final ViewHolder h;
        // Using the ViewHolder pattern
        if (view == null) {
            // A null view means no recycled row is available. The layout is inflated, each child
            // is looked up once, and the holder is stored as the view's tag for later binds.
            h = new ViewHolder();
            view = layoutInflater.inflate(R.layout.view_recommended_medical_task_item, parent, false);
            h.elapsedTime = view.findViewById(R.id.screening_elapsed_time);
            h.purpose = view.findViewById(R.id.screening_purpose);
            h.procedure = view.findViewById(R.id.screening_procedure);
            h.completed = view.findViewById(R.id.task_completion_button);

            h.guidanceContainer = view.findViewById(R.id.screening_procedure_guidance_container);
            h.screeningContainer = view.findViewById(R.id.screening_container);
            h.guidanceText = view.findViewById(R.id.screening_procedure_guidance_text);

            h.expandedIndicator = view.findViewById(R.id.screening_expanded_indicator);

            view.setTag(h);
            result = view;
        } else {
            // A recycled row carries the holder set when it was first inflated, so no lookups are
            // repeated.
            h = (ViewHolder) view.getTag();
            result = view;
        }

        final RecommendedMedicalTaskData item = getItem(position);

        String elapsedTimeText;

        // Criticality is judged against the current time, so the same item can switch between the
        // two styles from one bind to the next.
        if (item != null && item.isCritical(DateTime.now())) {
            elapsedTimeText = getContext().getString(R.string.recommended_task_severity_alarm,
                    getContext().getString(R.string.recommended_task_severity_asap));

            // props
            h.elapsedTime.setTextColor(getContext().getResources()
                    .getColor(R.color.Zalronor_level_warning));
            // Both branches set colour and size every time, because a recycled row may still carry
            // the other branch's style.
            h.elapsedTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                    .getDimension(R.dimen.zalronor_text_size_large));
        } else {
            elapsedTimeText = formatElapsedTime(item);

            // props
            h.elapsedTime.setTextColor(getContext().getResources()
                    .getColor(R.color.Zalronor_dark_text));
            h.elapsedTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                    .getDimension(R.dimen.zalronor_text_size_default));
        }

        h.elapsedTime.setText(elapsedTimeText);
        // A purpose resource id of 0 means there is no purpose. The text is then cleared so a
        // recycled row does not keep the previous item's purpose.
        if (item.getPurposeResId() != 0) {
            h.purpose.setText(item.getPurposeResId());
        } else {
            h.purpose.setText(null);
        }
        h.purpose.setTextColor(getContext().getResources().getColor(R.color.Zalronor_blue_v2));
        h.procedure.setText(item.getProcedureDescription(getContext()));
        h.procedure.setTextColor(getContext().getResources()
                .getColor(R.color.Zalronor_text));

        // need view because it is final
        final View viewForClick = view;
        // The completion button re-dispatches as an item click with this row, position and id, so
        // the ListView's item click listener handles completion. If the parent is not a ListView,
        // the tap does nothing.
        h.completed.setOnClickListener(v -> {
            if(parent instanceof ListView) {
                ((ListView) parent).performItemClick(viewForClick, position, getItemId(position));
            }
        });

        final ListView listView = (ListView) parent;
        // Increase the clickable area of description and optional guidance
        int currentProcedureGuidance = item.getProcedureGuidanceResId();
        // For rows with guidance, the whole screening container becomes a toggle. A tap flips the
        // position's checked state and shows or hides the guidance. It also mirrors the indicator
        // vertically (scaleY -1 when expanded) and scrolls the row into view when expanding.
        if (currentProcedureGuidance != 0) {
            h.expandedIndicator.setVisibility(View.VISIBLE);
            // Add guidance text
            h.guidanceText.setText(currentProcedureGuidance);
            // Toggle the guidance section on click
            h.screeningContainer.setOnClickListener(v -> {
                //TODO: we should use LayoutManager! but keep it for now.
                final ViewGroup guidanceT = viewForClick.findViewById(R.id.screening_procedure_guidance_container);
                final ImageView indicatorX = viewForClick.findViewById(R.id.screening_expanded_indicator);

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
            // Without guidance the position is unchecked, so an expanded state left from an
            // earlier item cannot reveal the empty guidance section.
            listView.setItemChecked(position, false);
            h.expandedIndicator.setVisibility(View.INVISIBLE);
            h.screeningContainer.setOnClickListener(null);
        }

        // Update expended states
        if (listView.isItemChecked(position)) {
            // The expanded or collapsed look is reapplied from the checked flag on every bind,
            // since a recycled view may have been left in either state.
            h.guidanceContainer.setVisibility(View.VISIBLE);
            h.expandedIndicator.setScaleY(-1f);
        } else {
            h.guidanceContainer.setVisibility(View.GONE);
            h.expandedIndicator.setScaleY(1f);
        }


        return result;
    }

    /**
     * Builds the caption from the whole years, months and days between the start of the creation
     * day in the default zone and now. Counting from midnight means a task created yesterday
     * evening already shows one day. Each unit suffix uses the singular resource when its value is
     * exactly 1 and the plural resource otherwise.
     */
    private String formatElapsedTime(@NonNull RecommendedMedicalTaskData rmt) {
        Context context = getContext();
        DateTime creationDateDay = rmt.getCreationDate()
                .withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay();
        Period difference = new Period(creationDateDay, DateTime.now(DateTimeZone.getDefault()),
                PeriodType.yearMonthDay());

        String year = context.getString(R.string.date_units_separator_prefix, context.getString(difference.getYears() == 1 ? R.string.date_units_a_year : R.string.date_units_years_plurals));
        String month = context.getString(R.string.date_units_separator_prefix, context.getString(difference.getMonths() == 1 ? R.string.date_units_a_month : R.string.date_units_months_plurals));
        String day = context.getString(R.string.date_units_separator_prefix, context.getString(difference.getDays() == 1 ? R.string.date_units_a_day : R.string.date_units_days_plurals));
        // Days are shown unless both years and months are set
        boolean hasDays = (difference.getYears() == 0 && difference.getMonths() != 0) || (difference.getYears() != 0 && difference.getMonths() == 0) || (difference.getYears() == 0 && difference.getMonths() == 0);

        // hasDays is false only when years and months are both non-zero. So 1 year 2 months 10
        // days prints years and months only, while 0 years 2 months 10 days keeps the days.
        // printZeroNever drops zero fields, and separators print only between fields that appear,
        // so 0 years 3 months 0 days prints just the months.
        PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder()
                .appendLiteral(context.getString(R.string.recommended_task_since_separator))
                .appendYears().appendSuffix(year)
                .appendSeparator(context.getString(R.string.recommended_task_date_fields_separator))
                .appendMonths().appendSuffix(month);

        if (hasDays) {


            formatterBuilder.appendSeparatorIfFieldsBefore(
                    context.getString(R.string.recommended_task_date_fields_separator))
                    .appendDays().appendSuffix(day);
        }

        String elapsedTime = formatterBuilder.printZeroNever().toFormatter().print(difference);

        // A task created today gives 0 years, 0 months and 0 days, and the dedicated "today"
        // string replaces whatever the formatter produced.
        if (difference.getYears() == 0 && difference.getMonths() == 0 && difference.getDays() == 0) {
            elapsedTime = context.getString(R.string.recommended_task_since_today);
        }
        return elapsedTime;
    }

    /**
     * Returning false tells the ListView not to treat every row as enabled, so it consults
     * isEnabled for each position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /** Pattern used for performance optimization (avoiding costly findViewById calls) */
    private static class ViewHolder {
        TextView elapsedTime;
        TextView purpose;
        TextView procedure;
        ImageButton completed;

        ViewGroup guidanceContainer;
        ViewGroup screeningContainer;
        TextView guidanceText;

        ImageView expandedIndicator;
    }
}
