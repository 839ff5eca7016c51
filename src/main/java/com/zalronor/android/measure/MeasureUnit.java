/*
 * Units for lab and medication values, each pairing a key string with a string resource used as
 * the displayed suffix. fromName maps a key back to its constant. The Gson JsonAdapter annotation
 * sends JSON conversion through MeasureUnitAdapter.
 */
package com.zalronor.android.measure;

import com.google.gson.annotations.JsonAdapter;
import com.zalronor.android.R;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.json.MeasureUnitAdapter;

@JsonAdapter(MeasureUnitAdapter.class)
public enum MeasureUnit {
  MG_DL("mg_dl", R.string.biology_unit_milligram_per_deciliter),
  MMOL_L("mmol_l", R.string.biology_unit_millimole_per_liter),
  PERCENTAGE("percentage", R.string.biology_unit_percent),
  PER_MICROL("_µl", R.string.biology_unit_per_micro_liter),
  GIGA_L("G_l", R.string.biology_unit_giga_per_liter),
  TERA_L("T_l", R.string.biology_unit_tera_per_liter),
  MG_L("mg_l", R.string.biology_unit_milligram_per_liter),
  G_L("g_l", R.string.biology_unit_gram_per_liter),
  G_DL("g_dl", R.string.biology_unit_gram_per_deciliter),
  MM_H("mm_h", R.string.biology_unit_millimeter_per_hour),
  FL("fl", R.string.biology_unit_femtoliter),
  NONE("none", R.string.empty),
  INTER_UNIT("IU", R.string.medication_unit_inter_unit);

  /**
   * Not the enum's built-in name(); this holds the key string, and some keys, such as "G_l" and
   * "g_l", differ only in case.
   */
  private String name;
  private int suffixResId;

  MeasureUnit(String name, int suffixResId) {
    this.name = name;
    this.suffixResId = suffixResId;
  }

  public String getName() {
    return name;
  }

  public int getSuffixResId() {
    return suffixResId;
  }

  /**
   * Scans every constant in declaration order and returns null for an unknown key instead of
   * throwing, so callers must handle null.
   */
  public static MeasureUnit fromName(String name) {
    for (MeasureUnit rc : MeasureUnit.values()) {
      if (Tools.areEqual(rc.name, name)) {
        return rc;
      }
    }
    return null;
  }
}
