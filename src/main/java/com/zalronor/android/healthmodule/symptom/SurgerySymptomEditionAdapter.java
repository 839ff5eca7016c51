/*
 * Adapts SymptomItemState items to ListView rows, each a checkable symptom, optionally followed by
 * a save-button row. The check box and the save button forward taps to the ListView's
 * performItemClick, so the host's item click listener handles selection and saving. Expanding a
 * row's guidance text is handled inside the adapter and stored on the item state. Pain values,
 * kept in a map keyed by SNOMED code through associatePain and dissociatePain, become the row
 * subtitle.
 */
package com.zalronor.android.healthmodule.symptom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SurgerySymptomEditionAdapter extends ArrayAdapter<SymptomItemState> {

    private LayoutInflater layoutInflater;
    /**
     * Keyed by the code from SymptomItemState.getSnomed. Only rows whose code is present show a
     * subtitle.
     */
    private Map<String, AssociatedPain> associatedPains;
    /**
     * Null with the first constructor. Items are matched against it by reference (==), not equals.
     */
    private SymptomItemState saveButtonItemState;

    public SurgerySymptomEditionAdapter(FragmentActivity context, List<SymptomItemState> symptomStates) {
        super(context, 0, symptomStates);
        associatedPains = new HashMap<>();
        layoutInflater = LayoutInflater.from(context);
    }

    public SurgerySymptomEditionAdapter(FragmentActivity context, SymptomItemState saveButtonItemState, List<SymptomItemState> symptomStates) {
        // append adds the save item to the caller's list in place, so that list grows by one and
        // the save row is always last.
        super(context, 0, append(symptomStates, saveButtonItemState));
        this.saveButtonItemState = saveButtonItemState;
        associatedPains = new HashMap<>();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Mutates and returns the same list; an unmodifiable list throws UnsupportedOperationException
     * here.
     */
    private static List<SymptomItemState> append(List<SymptomItemState> symptomItemStates, SymptomItemState saveButtonItemState) {
        symptomItemStates.add(saveButtonItemState);
        return symptomItemStates;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a symptom row and type 1 is the save row. getItemViewType must stay in 0..1 so
        // that recycled views match their layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        final SymptomItemState symptomItemState = getItem(position);
        return symptomItemState == saveButtonItemState ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SymptomItemState symptomItemState = getItem(position);

        // A recycled convertView here comes from the same view type, so it already holds the save
        // layout.
        if (symptomItemState == saveButtonItemState) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.view_surgery_symptom_edition_save_item, parent, false);
            }
            final Button button = convertView.findViewById(R.id.symptom_edition_save);
            // The listener is set on every bind, so the captured position always matches the
            // current row.
            button.setOnClickListener(clickedView -> {
                if (parent instanceof ListView) {
                    ((ListView) parent).performItemClick(clickedView, position, getItemId(position));
                }
            });
            final int titleResId = symptomItemState.getTitleResId();
            if (titleResId != 0) {
                button.setText(titleResId);
            }
            return convertView;
        } else {
            final ViewHolder viewHolder;
            // Child views are looked up once per inflated row and cached in the tag; reused rows
            // read them back.
            if(convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.view_symptom_edition_item, parent,false);
                viewHolder.dateText = convertView.findViewById(R.id.symptom_elapsed_time);
                viewHolder.title = convertView.findViewById(R.id.symptom_title);
                viewHolder.subtitle = convertView.findViewById(R.id.symptom_subtitle);
                viewHolder.checkButton = convertView.findViewById(R.id.symptom_check_button);
                viewHolder.guidanceContainer = convertView.findViewById(R.id.symptom_guidance_container);
                viewHolder.symptomContainer = convertView.findViewById(R.id.symptom_container);
                viewHolder.guidanceText = convertView.findViewById(R.id.symptom_guidance_text);
                viewHolder.expandedIndicator = convertView.findViewById(R.id.symptom_expanded_indicator);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Cleared on every bind so that a recycled row never shows a previous date.
            viewHolder.dateText.setText(null);
            final String symptomTitle = getContext().getString(symptomItemState.getTitleResId());
            // Only the first character is upper-cased, so "fever" becomes "Fever".
            final String capitalizedTitle = StringUtils.capitalize(symptomTitle);
            viewHolder.title.setText(capitalizedTitle);
            viewHolder.title.setSelected(symptomItemState.isChecked());
            if (associatedPains.containsKey(symptomItemState.getSnomed())) {
                AssociatedPain currentPain = associatedPains.get(symptomItemState.getSnomed());
                // The text depends on which sides are positive. For example, left 2 and right 5
                // use the two-sided string; left 3 and right 0 use the left-only string with 3.
                if (currentPain.left > 0 && currentPain.right > 0) {
                    viewHolder.subtitle.setText(getContext().getResources().
                            getString(R.string.symptom_pain_subtitle, currentPain.left, currentPain.right));
                } else if (currentPain.left > 0) {
                    viewHolder.subtitle.setText(getContext().getResources().
                            getString(R.string.symptom_pain_subtitle_only_left, currentPain.left));

                } else if (currentPain.right > 0) {
                    viewHolder.subtitle.setText(getContext().getResources().
                            getString(R.string.symptom_pain_subtitle_only_right, currentPain.right));
                }
                viewHolder.subtitle.setVisibility(currentPain.left > 0 || currentPain.right > 0 ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.subtitle.setVisibility(View.GONE);
            }
            viewHolder.checkButton.setChecked(symptomItemState.isChecked());
            // Re-set on every bind so a recycled check box reports the current position.
            viewHolder.checkButton.setOnClickListener(clickedView -> {
                if (parent instanceof ListView) {
                    ((ListView) parent).performItemClick(clickedView, position, getItemId(position));
                }
            });
            // Unconditional cast: unlike the listeners, this requires the parent to be a ListView,
            // or it throws ClassCastException.
            ListView listView = (ListView) parent;
            final int descResId = symptomItemState.getDescResId();
            if (descResId != 0) {
                viewHolder.expandedIndicator.setVisibility(View.VISIBLE);
                viewHolder.guidanceText.setText(descResId);
                viewHolder.symptomContainer.setOnClickListener(clickedView -> {
                    // The guidance views are searched under the clicked container, so they must be
                    // its descendants in the layout.
                    final ViewGroup guidanceContainer = clickedView.findViewById(R.id.symptom_guidance_container);
                    final ImageView expandedIndicator = clickedView.findViewById(R.id.symptom_expanded_indicator);
                    // Expansion is stored on the item, not the view, so it survives recycling and
                    // is reapplied further down on the next bind.
                    if (symptomItemState.isExpanded()) {
                        symptomItemState.setExpanded(false);
                        guidanceContainer.setVisibility(View.GONE);
                        expandedIndicator.setScaleY(1);
                    } else {
                        symptomItemState.setExpanded(true);
                        guidanceContainer.setVisibility(View.VISIBLE);
                        // A scaleY of -1 flips the indicator vertically to mark the row as
                        // expanded.
                        expandedIndicator.setScaleY(-1);
                        // Scrolls toward the row so the newly shown guidance comes into view.
                        listView.smoothScrollToPosition(position);
                    }
                });
            } else {
                // An item without a description can never stay expanded.
                symptomItemState.setExpanded(false);
                viewHolder.expandedIndicator.setVisibility(View.INVISIBLE);
                viewHolder.symptomContainer.setOnClickListener(null);
            }
            // Applies the stored expansion state, since a recycled row may show another item's
            // state.
            if (symptomItemState.isExpanded()) {
                viewHolder.guidanceContainer.setVisibility(View.VISIBLE);
                viewHolder.expandedIndicator.setScaleY(-1);
            } else {
                viewHolder.guidanceContainer.setVisibility(View.GONE);
                viewHolder.expandedIndicator.setScaleY(1);
            }
            return convertView;
        }
    }

    /**
     * Replaces any earlier pain for the same code. Visible rows change only when rebound, for
     * example after notifyDataSetChanged.
     */
    public void associatePain(String snomed, AssociatedPain pain) {
        associatedPains.put(snomed, pain);
    }

    /**
     * Removing a code that is not present does nothing.
     */
    public void dissociatePain(String snomed) {
        if (associatedPains.containsKey(snomed)) {
            associatedPains.remove(snomed);
        }
    }

    public Map<String, AssociatedPain> getAssociatedPains() {
        // A shallow copy: the map can't be changed through it, but the AssociatedPain objects
        // inside are shared and mutable.
        return new HashMap<>(associatedPains);
    }

    private static class ViewHolder {

        TextView dateText;
        TextView title;
        TextView subtitle;
        CheckBox checkButton;
        ViewGroup guidanceContainer;
        ViewGroup symptomContainer;
        TextView guidanceText;
        ImageView expandedIndicator;

    }

    /**
     * Pain values per side; a value above 0 counts as present when building the subtitle.
     */
    public static class AssociatedPain {

        public int left;
        public int right;

        public AssociatedPain(int left, int right) {
            this.left = left;
            this.right = right;
        }

    }


}
