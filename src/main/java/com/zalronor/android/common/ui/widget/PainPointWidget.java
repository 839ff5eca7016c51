/*
 * Hosts two wheel pickers, one for a pain level from 0 to 10 and one for anatomic points, plus
 * Cancel and Done buttons, and reports choices through a PainPointWidgetListener. The constructor
 * inflates the layout into this view, fills the pain wheel and attaches the wheel callbacks.
 * init() must then supply the point list, which fills the second wheel and resets both wheels to
 * their first item. Wheel callbacks keep selectedPainLevel and selectedAnatomicPoint current and
 * ask for a location preview. Done hands both values to the listener and then dismisses, while
 * Cancel only dismisses.
 */
package com.zalronor.android.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.aigestudio.wheelpicker.view.WheelStraightPicker;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.pain.AnatomicPoint;

import java.util.List;

public class PainPointWidget extends RelativeLayout implements View.OnClickListener {

    private View rootView;

    private WheelStraightPicker painLevelPicker;

    private WheelStraightPicker anatomicPointPicker;

    private Button cancelButton;

    private Button doneButton;

    private PainPointWidgetListener listener;

    /**
     * Same order as the point wheel's labels, so a wheel position is also an index into this list;
     * null until init() runs.
     */
    private List<AnatomicPoint> anatomicPoints;

    private AnatomicPoint selectedAnatomicPoint;

    /**
     * Zero until a pain wheel selection arrives or init() resets it.
     */
    private int selectedPainLevel;

    public PainPointWidget(Context context) {
        this(context, null);
    }

    /**
     * All wiring happens here; the three-argument constructor goes through this one.
     */
    public PainPointWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout is added as children of this view and inflate returns
        // this view itself, so the lookups below search the widget's own children.
        rootView = layoutInflater.inflate(R.layout.widget_pain_point_layout, this, true);

        painLevelPicker = rootView.findViewById(R.id.pain_level_picker);
        anatomicPointPicker = rootView.findViewById(R.id.anatomic_point_picker);
        cancelButton = rootView.findViewById(R.id.pain_point_picker_cancel);
        doneButton = rootView.findViewById(R.id.pain_point_picker_done);

        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        populatePainLevelPicker();
        painLevelPicker.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int position, String data) {
                selectedPainLevel = position;
            }
        });

        anatomicPointPicker.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int position, String data) {
                // The point wheel can report a selection before init() has supplied a list; such
                // events are dropped.
                if (anatomicPoints != null) {
                    // Position 2 picks the third point, because populateAnatomicPicker added the
                    // labels in list order.
                    selectedAnatomicPoint = anatomicPoints.get(position);
                    if(listener != null) {
                        listener.showPointLocationPreview(selectedAnatomicPoint);
                    }
                }
            }
        });

    };

    public PainPointWidget(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Set this before init() to receive the preview of the first point; a null listener silences
     * Done, Cancel and previews.
     */
    public void setOnPainPointWidgetListener(PainPointWidgetListener listener){
        this.listener = listener;
    }

    /**
     * Can be called again to swap in a new list: it replaces the labels and resets both wheels and
     * the stored selection.
     */
    public void init(List<AnatomicPoint> anatomicPoints) {
        this.anatomicPoints = anatomicPoints;
        populateAnatomicPicker(anatomicPoints);
        //reset selected levels and show preview of the first point
        painLevelPicker.setItemIndex(0);
        anatomicPointPicker.setItemIndex(0);
        selectedPainLevel = 0;
        selectedAnatomicPoint = anatomicPoints.isEmpty() ? null : anatomicPoints.get(0);
        if(listener != null) {
            // Only the preview is sent here; the selection above already matches the reset wheels.
            listener.showPointLocationPreview(anatomicPoints.get(0));
        }
    }

    private void populatePainLevelPicker() {
        List<String> values = Lists.newArrayList();
        // Eleven labels, "0" through "10", so the wheel position equals the level, e.g. position 7
        // gives level 7.
        for (int i = 0; i <= 10; i++) {
            values.add(i + "");
        }
        painLevelPicker.setData(values);
    }

    private void populateAnatomicPicker(List<AnatomicPoint> anatomicPoints) {
        List<String> values = Lists.newArrayList();
        for (AnatomicPoint anatomicPoint : anatomicPoints) {
            values.add(anatomicPoint.getShortName());
        }
        anatomicPointPicker.setData(values);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity, since this widget is the click listener for both.
        if (v == cancelButton) {
            if(listener != null) {
                listener.onDismissPicker();
            }
        } else if(v == doneButton) {
            if(listener != null) {
               // Sends the values the wheels show: those init() reset them to, until a wheel
               // reports another selection.
               listener.onAddPainPoint(selectedAnatomicPoint, selectedPainLevel);
               listener.onDismissPicker();
            }
        } ;

    }
}
