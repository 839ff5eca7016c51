/*
 * Displays medical-history entries grouped by relative, with a header row per relative and a title
 * row per SnomedItem. It gives the grouped map and a header/item layout pair to
 * GroupedElementsArrayAdapter and fills each row in bindGroup and bindElement. Header text comes
 * from the owning fragment. Row titles come from the group's resource map, looked up by item key
 * and then by SNOMED code. Disease rows also get a timing subtitle when that code needs a picker
 * and the timing has a label.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.view.View;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative;
import com.zalronor.android.healthprofile.medicalhistory.model.MhRef;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;

import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.Pair;

class MedicalHistoryRecapAdapter extends GroupedElementsArrayAdapter<MedicalHistoryRelative, SnomedItem> {

  private MedicalHistoryGroup medicalHistoryGroup;

  private MedicalHistoryRecapFragment medicalHistoryRecapFragment;

  /**
   * A sentinel placed in a relative's section when it has no entries; bindElement recognises it by
   * identity, not by equality.
   */
  public static final SnomedItem EMPTY_SECTION = new SnomedItem(null);

  private static final SnomedRes EMPTY_SECTION_SNOMED_RES = new SnomedRes("empty", R.string.medical_history_no_history);

  public MedicalHistoryRecapAdapter(
      MedicalHistoryRecapFragment medicalHistoryRecapFragment,
      MedicalHistoryGroup medicalHistoryGroup,
      LinkedHashMap<MedicalHistoryRelative, Collection<SnomedItem>> groupedElements) {
    super(
        medicalHistoryRecapFragment.getContext(),
        new Pair<>(R.layout.view_separated_list_header, R.layout.view_gray_title_blue_subtitle_list_item),
        groupedElements);
    this.medicalHistoryGroup = medicalHistoryGroup;
    this.medicalHistoryRecapFragment = medicalHistoryRecapFragment;
  }

  @Override
  public void bindGroup(MedicalHistoryRelative group, int groupPosition, View view) {
    TextView textView = (TextView) view;
    textView.setText(medicalHistoryRecapFragment.getRelativeSectionTitle(group));
  }

  @Override
  public void bindElement(SnomedItem snomedItem, int position, View view) {
    SnomedRes snomedRes;
    // The identity check means only this exact instance shows the "no history" row.
    if (snomedItem == EMPTY_SECTION) {
      snomedRes = EMPTY_SECTION_SNOMED_RES;
    } else {
      // This is the first lookup, by item key; it may return null, which triggers the fallback
      // below.
      snomedRes = medicalHistoryGroup.allResources.get(snomedItem.getItemKey());
    }

    // if nothing found by item key, try to find the SnomedRes by snomed code
    String snomedCode = snomedItem.getSnomed() != null
        ? MhRef.parseItemKey(snomedItem.getSnomed()).getSnomedCode()
        : null;
    if (snomedRes == null) {
      // For the sentinel this line is skipped, because its resource is already set, and its
      // snomedCode is null.
      snomedRes = medicalHistoryGroup.allResources.get(snomedCode);
    }
    TextView titleView = (TextView) view.findViewById(R.id.titleText);
    // One of the two lookups must have found a resource by this point, because its title id is
    // read without a check.
    titleView.setText(snomedRes.getTitleResId());
    TextView subtitleView = (TextView) view.findViewById(R.id.subtitleText);
    // The subtitle is reset to hidden first, so it appears only when all the checks below pass for
    // this item.
    subtitleView.setVisibility(View.GONE);
    if (snomedItem instanceof DiseaseItem) {
      DiseaseItem diseaseItem = (DiseaseItem) snomedItem;
      String timing = diseaseItem.getTiming();
      // All three conditions are needed: a timing value, a code listed in needPickerList, and a
      // display label for that timing in timingMap.
      if (timing != null
          && MedicalHistoryConstants.needPickerList.contains(snomedCode)
          && MedicalHistoryConstants.timingMap.containsKey(timing)) {
        // The timing's label string is inserted into the prefix format before the subtitle is
        // shown.
        subtitleView.setText(getContext().getString(
            R.string.personal_medical_history_timing_prefix,
            getContext().getString(MedicalHistoryConstants.timingMap.get(timing))));
        subtitleView.setVisibility(View.VISIBLE);
      }
    }
  }
}
