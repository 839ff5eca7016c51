/*
 * Builds a compound block from XML attributes: the constructor reads a title and a message from
 * the styleable set, inflates a fixed layout into this LinearLayout, looks up the title, message
 * and measure-icon views, and fills the two texts. Setters afterwards change the text or
 * visibility of those inner views and ask for a redraw and a new layout pass. toString joins title
 * and message into a plain-text form of the block.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronor.android.R;

/**
 * Advisor conçu pour afficher un suivi global d'un sujet.
 * Contient un titre et des informations complémentaires plus descriptif que le header
 */
public class AdviceTitleMessageBlockView extends LinearLayout {
    private TextView screeningMonitoringTitle;//Titre
    private TextView screeningMonitoringText;//Texte descriptif
    private RelativeLayout measureIconLayout;//Layout Icon de mesure

    public AdviceTitleMessageBlockView(Context context) {
        this(context, null);
    }

    public AdviceTitleMessageBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Creation de l'advisor
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.AdvisorScreeningMonitoringBlockViewAttr, 0, 0);

        // Either attribute can be absent, in which case getString gives null and the matching
        // TextView starts empty.
        String title = styles.getString(R.styleable.AdvisorScreeningMonitoringBlockViewAttr_screeningTitle);
        String message = styles.getString(R.styleable.AdvisorScreeningMonitoringBlockViewAttr_screeningMessage);
        // The TypedArray is recycled as soon as the values are copied out, since it must not be
        // read after recycle.
        styles.recycle();

        //INFLATE
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this (third argument true) makes the inflated views children of the block
        // itself, so the returned rootView is this view and the lookups below search its subtree.
        View rootView = layoutInflater.inflate(R.layout.view_advisor_screening_monitoring_block, this, true);

        screeningMonitoringTitle = rootView.findViewById(R.id.screening_monitoring_title);
        screeningMonitoringText = rootView.findViewById(R.id.screening_monitoring_text);
        measureIconLayout = rootView.findViewById(R.id.screening_monitoring_block_measure_icon_layout);

        screeningMonitoringTitle.setText(title);
        screeningMonitoringText.setText(message);
    }

    public AdviceTitleMessageBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public TextView getMessage() {
        return screeningMonitoringText;
    }

    /**
     * A text change can change the block's height, so each setter follows the change with
     * invalidate and requestLayout.
     */
    public void setText(String message){
        screeningMonitoringText.setText(message);
        invalidate();
        requestLayout();
    }

    public void setTextSize(int unit, float size){
        screeningMonitoringText.setTextSize(unit, size);
    }

    public TextView getTitle() {
        return screeningMonitoringTitle;
    }

    public void setTitle(String title){
        screeningMonitoringTitle.setText(title);
        invalidate();
        requestLayout();
    }

    /**
     * Takes one of View.VISIBLE, INVISIBLE or GONE; GONE also frees the icon's space in the
     * layout.
     */
    public void setMeasureIconVisibility(int visibility){
        measureIconLayout.setVisibility(visibility);
        invalidate();
        requestLayout();
    }

    public void setTitleVisibility(int visibility){
        screeningMonitoringTitle.setVisibility(visibility);
        invalidate();
        requestLayout();
    }

    public void setTextVisibility(int visibility){
        screeningMonitoringText.setVisibility(visibility);
        invalidate();
        requestLayout();
    }
    /**
     * Gives the title, an empty line, then the message, separated by the platform line separator.
     */
    @Override
    public String toString() {
        String newline = System.getProperty("line.separator");
        StringBuilder returnedString = new StringBuilder();
        returnedString.append(screeningMonitoringTitle.getText().toString()).append(newline);
        returnedString.append(newline);
        returnedString.append(screeningMonitoringText.getText().toString());
        return returnedString.toString();
    }
}
