/*
 * Binds the grouped rows of the medical-history editing list. Category headers show the SNOMED
 * category string, and each disease row is drawn from the SnomedRes that the group's allResources
 * map holds for the item's key. Toggling a row's checkbox updates the DiseaseItemState it was
 * bound to. For keys in needPickerList, checking instead records the item on the parent fragment
 * and opens a timing picker there, leaving the item unchecked. After each change the list is
 * rebound with notifyDataSetChanged, so the checkboxes redraw from item state.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedCategory;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragment;
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItemState;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class MedicalHistoryEditionAdapter extends GroupedElementsArrayAdapter<SnomedCategory, DiseaseItemState> {

    /**
     * Supplies the context, the resources and the picker host, and receives the pending item and
     * the exclusivity callbacks.
     */
    private MedicalHistoryEditionFragment parentFragment;
    private final MedicalHistoryGroup medicalHistoryGroup;

    public MedicalHistoryEditionAdapter(@NotNull MedicalHistoryEditionFragment parentFragment,
            @NotNull Map<SnomedCategory, Collection<DiseaseItemState>> listItems, @NotNull MedicalHistoryGroup medicalHistoryGroup) {
        // Header layout first, element layout second; the map's category keys become headers and
        // their collections become the rows.
        super(parentFragment.getContext(), new Pair<>(R.layout.view_separated_list_header, R.layout.adapter_medical_history_edition_item), listItems);
        this.parentFragment = parentFragment;
        this.medicalHistoryGroup = medicalHistoryGroup;
    }

    @Override public void bindGroup( @NotNull SnomedCategory snomedCategory, int i, @NotNull final View view ) {
        // The header layout's root must be a TextView, since the view is cast directly.
        @StringRes final int categoryResId = snomedCategory.getCategoryResId();
        ((TextView) view).setText(categoryResId);
    }

    @Override public void bindElement( @NotNull final DiseaseItemState diseaseItemState, final int position, @NotNull View view ) {
        // A row view keeps its holder as its tag, so a recycled view reuses the holder built on
        // its first bind.
        MedicalHistoryEditionFragment.ViewHolder viewHolder = (MedicalHistoryEditionFragment.ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new MedicalHistoryEditionFragment.ViewHolder(view);
            view.setTag(viewHolder);
        }
        // The item's key must be present in allResources, because the looked-up SnomedRes supplies
        // the row's title and texts.
        configureLabels(diseaseItemState, viewHolder, medicalHistoryGroup.allResources.get(diseaseItemState.getItemKey()), medicalHistoryGroup);
    }

    private void configureLabels( final DiseaseItemState item, final MedicalHistoryEditionFragment.ViewHolder holder, final SnomedRes snomedRes,
            final MedicalHistoryGroup medicalHistoryGroup ) {
        // The old listener is removed first, so setting the state cannot fire it for the wrong item.
        // The equality check below turns such calls into no-ops when the states already match.
        holder.antecedentCheck.setOnCheckedChangeListener(null);
        holder.antecedentCheck.setChecked(item.isChecked());
        holder.antecedentCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged( final CompoundButton buttonView, final boolean isChecked ) {
                if (isChecked == item.isChecked()) {
                    return;
                }
                if (isChecked) {
                    // Open picker.
                    if (MedicalHistoryConstants.needPickerList.contains(item.getItemKey())) {
                        // The item is stored on the fragment before the picker opens, because the
                        // picker itself carries only a position.
                        parentFragment.setCurrentItemState(item);
                        final String[] values = parentFragment.getResources().getStringArray(R.array.timing_values);
                        // Preselects the position for the item's current timing, so reopening the
                        // picker shows the last choice.
                        final int checkedItemPosition = MedicalHistoryPicker.getPickerPositionFromTimingString(item.getTiming());

                        final SingleChoicePickerFragment pickerFragment = new SingleChoicePickerFragment().withTitle(R.string.personal_medical_history_timing_picker_title)
                                .withPositive(android.R.string.ok)
                                .withNegative(android.R.string.cancel)
                                .withItems(values)
                                .withCheckedItemPosition(checkedItemPosition);
                        // Not cancelable, so the dialog closes only through its OK or Cancel
                        // buttons.
                        pickerFragment.setCancelable(false);
                        pickerFragment.show(parentFragment, "fragment_timing_picker_name");
                    } else {
                        item.setChecked(isChecked);
                        // Checking a plain item lets the fragment clear the items that cannot be
                        // checked together with it.
                        parentFragment.uncheckExclusiveItems(item);
                    }

                } else {
                    item.setChecked(isChecked);
                }
                // In the picker case this rebind puts the box back to unchecked, since the item
                // state was not changed; for example, tapping an unchecked picker item shows the
                // picker over a still-empty box.
                notifyDataSetChanged();
            }
        });

        // Only CARDIO and CANCER set row contents; a row of any other group keeps whatever a
        // previous bind left.
        switch (medicalHistoryGroup) {
            case CARDIO:
                holder.title.setText(getContext().getString(snomedRes.getTitleResId()));
                final int descResId = snomedRes.getDescResId();
                if (descResId != 0) {
                    holder.desc.setText(getContext().getString(descResId));
                    holder.desc.setVisibility(View.VISIBLE);
                    holder.expanded.setVisibility(View.VISIBLE);
                    // Tapping the row toggles the description; scaleY -1 mirrors the expand icon
                    // vertically to show the open state.
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick( final View v ) {
                            if (holder.descLayout.getVisibility() == View.VISIBLE) {
                                holder.descLayout.setVisibility(View.GONE);
                                holder.expanded.setScaleY(1);
                            } else {
                                holder.descLayout.setVisibility(View.VISIBLE);
                                holder.expanded.setScaleY(-1);
                            }
                        }
                    });
                } else {
                    // Reset for recycled rows: a row that once had a description must lose its
                    // text, its arrow and its click toggle.
                    holder.desc.setVisibility(View.GONE);
                    holder.expanded.setVisibility(View.GONE);
                    holder.descLayout.setVisibility(View.GONE);
                    holder.expanded.setScaleY(1);
                    holder.container.setOnClickListener(null);
                }

                final int extraInfoResId = snomedRes.getExtraInfoResId();
                // Without extra info the subtitle is hidden, so a recycled row shows no text from an
                // earlier item.
                if (extraInfoResId != 0) {
                    holder.subTitle.setText(getContext().getString(extraInfoResId));
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setTextColor(getContext().getResources().getColor(R.color.Zalronor_text));
                } else {
                    holder.subTitle.setVisibility(View.GONE);
                }

                final String timing = item.getTiming();
                // For a checked picker item with a known timing, the timing line replaces the
                // extra-info subtitle and turns blue. For example, an item that has extra info and
                // a timing present in timingMap shows the timing prefix text, not the extra info.
                if (item.isChecked() && timing != null && MedicalHistoryConstants.needPickerList.contains(item.getItemKey()) && MedicalHistoryConstants.timingMap
                        .containsKey(timing)) {
                    holder.subTitle.setText(getContext().getString(R.string.personal_medical_history_timing_prefix,
                            getContext().getString(MedicalHistoryConstants.timingMap.get(timing))));
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setTextColor(getContext().getResources().getColor(R.color.Zalronor_blue_v2));
                }
                break;
            case CANCER:
                // Cancer rows show only the title; every optional part and the click toggle are
                // reset, as for a recycled row.
                holder.title.setText(getContext().getString(snomedRes.getTitleResId()));
                holder.desc.setVisibility(View.GONE);
                holder.subTitle.setVisibility(View.GONE);
                holder.expanded.setVisibility(View.GONE);
                holder.descLayout.setVisibility(View.GONE);
                holder.expanded.setScaleY(1);
                holder.container.setOnClickListener(null);
                break;
        }

    }
}
