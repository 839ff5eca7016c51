/*
 * Callbacks from PainPointWidget: point and level on Done, dismissal on Done or Cancel, and a
 * location preview.
 */
package com.zalronor.android.common.ui.widget;

import com.zalronor.android.healthmodule.pain.AnatomicPoint;

public interface PainPointWidgetListener {

     void onAddPainPoint(AnatomicPoint anatomicPoint, int painLevel);

     void onDismissPicker();

     void showPointLocationPreview(AnatomicPoint anatomicPoint);

}
