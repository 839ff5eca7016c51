/*
 * A surgery-guide entry that can be opened and read. It keeps the text resource from
 * SurgeryGuideSection, builds a local asset URL for its document, holds read and understood flags,
 * and maps its text resource to an analytics screen.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorScreen;

class SurgeryGuideItem extends SurgeryGuideSection {
  /**
   * Both flags start false and change only through their setters.
   */
  private boolean hasBeenRead;
  private boolean hasBeenUnderstood;
  private String targetUrl;
  private String documentId;

  public SurgeryGuideItem(int textResId, String documentId) {
    super(textResId);
    String htmlFileName = documentId.replace("/", "__") + ".html";
    this.targetUrl = "file:///android_asset/" + documentId + "/" + htmlFileName;
    this.documentId = documentId;
  }

  public boolean hasBeenRead() {
    return hasBeenRead;
  }

  public void setHasBeenRead(boolean hasBeenRead) {
    this.hasBeenRead = hasBeenRead;
  }

  public boolean hasBeenUnderstood() {
    return hasBeenUnderstood;
  }

  public void setHasBeenUnderstood(boolean hasBeenUnderstood) {
    this.hasBeenUnderstood = hasBeenUnderstood;
  }

  public String getTargetUrl() {
    return targetUrl;
  }

  public String getDocumentId() {
    return documentId;
  }

  /**
   * Chooses the screen from the inherited text resource id; any id outside the five listed cases
   * falls through to SURGERY_GUIDE_OTHER.
   */
  public ZalronorScreen getTrackerScreenName() {
    ZalronorScreen zalronorScreen;
    switch (getTextResId()) {
      case R.string.surgery_guide_item_general_information:
        zalronorScreen = ZalronorScreen.SURGERY_GUIDE_GENERAL_INFORMATION;
        break;
      case R.string.surgery_guide_item_hygiene:
        zalronorScreen = ZalronorScreen.SURGERY_GUIDE_HYGIENE;
        break;
      case R.string.surgery_guide_item_postoperative_precaution:
        zalronorScreen = ZalronorScreen.SURGERY_GUIDE_POSTOPERATIVE_PRECAUTION;
        break;
      case R.string.surgery_guide_item_specific_questions:
        zalronorScreen = ZalronorScreen.SURGERY_GUIDE_SPECIFIC_QUESTIONS;
        break;
      case R.string.surgery_guide_item_unsettling_signs:
        zalronorScreen = ZalronorScreen.SURGERY_GUIDE_UNSETTLING_SIGNS;
        break;
      default:
        zalronorScreen = ZalronorScreen.SURGERY_GUIDE_OTHER;
        break;
    }
    return zalronorScreen;
  }
}
