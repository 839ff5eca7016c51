/*
 * Feeds a ListView with admission document rows built from two lists of SymptomItemState: a header
 * row, the required items, a second header, the optional items, and a trailing save button.
 * getItemViewType sorts each position into header, document or button, and that type picks the
 * layout in getView and drives isEnabled. Taps on a row's checkbox and on the save button are
 * passed to the parent ListView's performItemClick, so the host's item click listener receives
 * them. Expanding or collapsing a row's guidance text is handled here, and the state is kept in
 * the item's expanded flag.
 */
package com.zalronor.android.healthmodule.surgery;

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

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.symptom.SymptomItemState;
import com.zalronor.android.tools.Tools;

import java.util.List;

public class AdmissionDocumentAdapter extends ArrayAdapter<SymptomItemState> {
    /**
     * The order of these codes matters: isEnabled treats every type except the section header as
     * clickable, and getViewTypeCount returns the highest code plus one.
     */
    private static final int TYPE_DOCUMENT = 0;
    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_SECTION = 2;

    /**
     * Kept by reference so getItemViewType can recognise the button row by identity rather than by
     * content.
     */
    private SymptomItemState saveButtonItemState;

    private LayoutInflater layoutInflater;

    public AdmissionDocumentAdapter(FragmentActivity activity, List<SymptomItemState> requiredItemState,
                                    List<SymptomItemState> optionalItemState, SymptomItemState saveButtonItemState) {
        super(activity, 0, compose(requiredItemState, optionalItemState, saveButtonItemState));
        this.saveButtonItemState = saveButtonItemState;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Builds the flat row list, with the button always last. For example, 3 required and 2
     * optional items give 3 + 2 + 2 headers + 1 button = 8 rows. Header rows are new items whose
     * snomed value is the separator marker and whose title is the section label.
     */
    private static List<SymptomItemState> compose(List<SymptomItemState> requiredItemState,
                                                  List<SymptomItemState> optionalItemState,
                                                  SymptomItemState saveButtonItemState) {
        List<SymptomItemState> ret = Lists.newArrayList();
        ret.add(new SymptomItemState("|SECTION_SEPARATOR", R.string.surgery_admission_title_required));
        ret.addAll(requiredItemState);
        ret.add(new SymptomItemState("|SECTION_SEPARATOR", R.string.surgery_admission_title_optional));
        ret.addAll(optionalItemState);
        ret.add(saveButtonItemState);

        return ret;
    }

    /**
     * Returning false makes the ListView ask isEnabled for each position instead of treating every
     * row as selectable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_SECTION;
    }

    @Override
    public int getViewTypeCount() {
        // Three layouts means the ListView keeps a separate recycle pool per type, so a header
        // view is never handed to a document row.
        return TYPE_SECTION + 1;
    }

    /**
     * Headers are detected first by their marker value. Among the remaining items, only the exact
     * save-button instance is a button, and every other item is a document row.
     */
    @Override
    public int getItemViewType(int position) {
        SymptomItemState item = getItem(position);
        if (Tools.areEqual(item.getSnomed(), "|SECTION_SEPARATOR")) {
            return TYPE_SECTION;
        }
        return item == saveButtonItemState ? TYPE_BUTTON : TYPE_DOCUMENT;
    }

    /**
     * A recycled convertView always comes from the same view type, because recycling follows
     * getItemViewType; the holder and TextView casts below depend on that.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        int type = getItemViewType(position);
        final SymptomItemState symptomItemState = getItem(position);
        if (type == TYPE_BUTTON) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.view_surgery_symptom_edition_save_item, parent, false);
            }
            Button button = convertView.findViewById(R.id.symptom_edition_save);
            // The listener is set again on every bind because a recycled view may last have served
            // another position. It forwards the tap to the list's item click listener as though
            // the row itself had been clicked.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (parent instanceof ListView) {
                        ListView listView = (ListView) parent;
                        listView.performItemClick(view, position, getItemId(position));
                    }
                }
            });
            // A zero title id leaves the button with whatever text the layout defines.
            if (symptomItemState.getTitleResId() != 0) {
                button.setText(symptomItemState.getTitleResId());
            }

            return convertView;
        } else if (type == TYPE_DOCUMENT) {
            // The holder caches the child lookups in the row view's tag, so recycled rows skip
            // findViewById.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.view_symptom_edition_item, parent, false);
                holder.dateText = convertView.findViewById(R.id.symptom_elapsed_time);
                holder.title = convertView.findViewById(R.id.symptom_title);
                holder.subtitle = convertView.findViewById(R.id.symptom_subtitle);
                holder.checkButton = convertView.findViewById(R.id.symptom_check_button);
                holder.guidanceContainer = convertView.findViewById(R.id.symptom_guidance_container);
                holder.symptomContainer = convertView.findViewById(R.id.symptom_container);
                holder.guidanceText = convertView.findViewById(R.id.symptom_guidance_text);
                holder.expandedIndicator = convertView.findViewById(R.id.symptom_expanded_indicator);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field is reset on each bind, since a recycled row still carries the previous
            // item's text, check state and visibility.
            holder.dateText.setText(null);
            holder.title.setText(symptomItemState.getTitleResId());
            holder.title.setSelected(symptomItemState.isChecked());
            holder.subtitle.setVisibility(View.GONE);
            holder.checkButton.setChecked(symptomItemState.isChecked());
            // The checkbox does not toggle the item itself. The tap goes through performItemClick,
            // and the fragment's onItemClick flips the state and refreshes the list.
            holder.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (parent instanceof ListView) {
                        ListView listView = (ListView) parent;
                        listView.performItemClick(view, position, getItemId(position));
                    }
                }
            });

            // Unlike the click listeners above, this cast has no instanceof check, so document
            // rows require the parent to be a ListView.
            final ListView parentListView = (ListView) parent;

            int descResId = symptomItemState.getDescResId();
            if (descResId != 0) {
                holder.expandedIndicator.setVisibility(View.VISIBLE);
                holder.guidanceText.setText(descResId);

                // The toggle reads and writes the item's expanded flag, so the state survives
                // recycling. It looks up the guidance views inside the clicked container, and when
                // expanding it scrolls the list toward this row so the revealed text comes into
                // view.
                holder.symptomContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewGroup viewGroup = view.findViewById(R.id.symptom_guidance_container);
                        ImageView expandedIndicator = view.findViewById(R.id.symptom_expanded_indicator);
                        if (symptomItemState.isExpanded()) {
                            symptomItemState.setExpanded(false);
                            viewGroup.setVisibility(View.GONE);
                            // A vertical scale of 1 shows the indicator upright for collapsed; -1
                            // flips it to mark expanded.
                            expandedIndicator.setScaleY(1f);
                        } else {
                            symptomItemState.setExpanded(true);
                            viewGroup.setVisibility(View.VISIBLE);
                            expandedIndicator.setScaleY(-1f);
                            parentListView.smoothScrollToPosition(position);
                        }

                    }
                });
            } else {
                // With no description there is nothing to expand, so the flag is cleared. The
                // indicator is hidden with INVISIBLE, which keeps its layout space, and the
                // listener is removed so a recycled row does not keep a stale toggle.
                symptomItemState.setExpanded(false);
                holder.expandedIndicator.setVisibility(View.INVISIBLE);
                holder.symptomContainer.setOnClickListener(null);
            }

            // Applies the stored expanded state so a recycled or rebuilt row shows the same open
            // or closed guidance as before.
            if (symptomItemState.isExpanded()) {
                holder.guidanceContainer.setVisibility(View.VISIBLE);
                holder.expandedIndicator.setScaleY(-1f);
            } else {
                holder.guidanceContainer.setVisibility(View.GONE);
                holder.expandedIndicator.setScaleY(1f);
            }

            return convertView;
        } else {
            // The header layout's root must itself be a TextView, because the cast below relies on
            // it.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.view_separated_list_header, parent, false);
            }
            ((TextView) convertView).setText(symptomItemState.getTitleResId());
            return convertView;
        }
    }

    /**
     * Child views of a document row, kept as the row's tag. subtitle and dateText are only ever
     * blanked here.
     */
    private static class ViewHolder {
        TextView title;
        TextView subtitle;
        TextView dateText;

        ViewGroup guidanceContainer;
        ViewGroup symptomContainer;
        TextView guidanceText;
        ImageView expandedIndicator;
        CheckBox checkButton;
    }
}
