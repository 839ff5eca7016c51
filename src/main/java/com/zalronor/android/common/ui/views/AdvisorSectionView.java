/*
 * Vertical section made of a title, a subtitle and a body text view inflated from a layout, with
 * initial text read from the view's XML attributes. Each setter and getter passes straight through
 * to one of the three text views, so the containing block can change text, visibility and
 * capitalisation per part.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

public class AdvisorSectionView extends LinearLayout {

    private TextView titleText;
    private TextView subtitleText;
    private TextView bodyText;

    public AdvisorSectionView(Context context) {
        this(context, null);
    }

    public AdvisorSectionView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }
    /**
     * The other constructors delegate here. The orientation is set before inflating so the three
     * texts stack vertically, and attributes that are not given read as null strings, which leave
     * the matching text view empty.
     */
    public AdvisorSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvisorSectionViewAttr, 0, 0);
        String title = a.getString(R.styleable.AdvisorSectionViewAttr_sectionTitle);
        String subtitle = a.getString(R.styleable.AdvisorSectionViewAttr_sectionSubtitle);
        String body = a.getString(R.styleable.AdvisorSectionViewAttr_sectionBody);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_advisor_section, this, true);
        titleText = (TextView) v.findViewById(R.id.titleText);
        subtitleText = (TextView) v.findViewById(R.id.subtitleText);
        bodyText = (TextView) v.findViewById(R.id.bodyText);

        titleText.setText(title);
        subtitleText.setText(subtitle);
        bodyText.setText(body);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Takes a string resource id that the TextView resolves, unlike the String overload above.
     */
    public void setTitle(int titleRes) {
        titleText.setText(titleRes);
    }

    public CharSequence getTitle() {
        return titleText.getText();
    }

    public void setTitleVisibility(int visibility) {
        titleText.setVisibility(visibility);
    }

    public int getTitleVisibility() {
        return titleText.getVisibility();
    }

    public void setTitleAllCaps(boolean allCaps) {
        titleText.setAllCaps(allCaps);
    }

    public void setSubtitle(String subtitle) {
        subtitleText.setText(subtitle);
    }

    public void setSubtitle(int subtitleRes) {
        subtitleText.setText(subtitleRes);
    }

    public CharSequence getSubtitle() {
        return subtitleText.getText();
    }

    public void setSubtitleVisibility(int visibility) {
        subtitleText.setVisibility(visibility);
    }

    public int getSubtitleVisibility() {
        return subtitleText.getVisibility();
    }

    public void setSubtitleAllCaps(boolean allCaps) {
        subtitleText.setAllCaps(allCaps);
    }

    /**
     * Takes a CharSequence so that styled text, such as the Html.fromHtml output built by the pain
     * block, keeps its spans.
     */
    public void setBody(CharSequence body) {
        bodyText.setText(body);
    }

    public void setBody(int bodyRes) {
        bodyText.setText(bodyRes);
    }

    public CharSequence getBody() {
        return bodyText.getText();
    }

    public void setBodyVisibility(int visibility) {
        bodyText.setVisibility(visibility);
    }

    public int getBodyVisibility() {
        return bodyText.getVisibility();
    }

    @Override
    public String toString() {
        // Plain-text form: title, a blank line, subtitle, then body, each separated with the
        // platform line separator. Visibility is not checked, so hidden parts still appear.
        String end = System.getProperty("line.separator");
        return titleText.getText().toString() + end + end +
                subtitleText.getText().toString() + end +
                bodyText.getText().toString();
    }
}
