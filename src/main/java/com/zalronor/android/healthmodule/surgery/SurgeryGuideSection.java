/*
 * A guide heading identified only by a string resource id. equals and hashCode both use that id
 * alone, so two sections with the same id count as duplicates in sets and maps.
 */
package com.zalronor.android.healthmodule.surgery;

import com.google.common.base.Objects;

public class SurgeryGuideSection {
  private int textResId;

  public SurgeryGuideSection(int textResId) {
    this.textResId = textResId;
  }

  public int getTextResId() {
    return textResId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison, rather than instanceof, means a plain section and a
    // SurgeryGuideItem with the same id are never equal.
    if (o == null || getClass() != o.getClass()) return false;
    SurgeryGuideSection that = (SurgeryGuideSection) o;
    return textResId == that.textResId;
  }

  @Override
  public int hashCode() {
    // The int is boxed into a one-element array hash, which stays consistent with equals because
    // both use only textResId.
    return Objects.hashCode(textResId);
  }

  @Override
  public String toString() {
    return "SurgeryGuideSection{" +
        "textResId=" + textResId +
        '}';
  }
}
