/*
 * Header view with a headline, an optional icon and a tappable date and time line. Headline and
 * icon can come from XML attributes at inflation or from the setters later. setDateTime converts
 * the given instant into timeZone, or into the device default zone when that field is null. It
 * then formats the result with a Joda-Time pattern read from a string resource. Click handling for
 * the date line is left to the caller, who can tell the container apart with isDateTimeButton.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class EditionHeaderView extends LinearLayout {

    private TextView headlineText;
    private ImageView iconImage;
    private ViewGroup dateTimeContainer;
    private TextView dateTimeText;
    /**
     * When null, setDateTime falls back to DateTimeZone.getDefault().
     */
    private DateTimeZone timeZone;

    /**
     * Kept to look up the format string resource in setDateTime.
     */
    private Context context;

    public EditionHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public EditionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        this.setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below can reach them.
        inflater.inflate(R.layout.view_edition_header, this, true);

        headlineText = (TextView) findViewById(R.id.edition_header_headline);
        iconImage = (ImageView) findViewById(R.id.edition_header_icon);
        dateTimeContainer = (ViewGroup) findViewById(R.id.edition_header_datetime_container);
        dateTimeText = (TextView) findViewById(R.id.edition_header_datetime);

        // Recover attributes
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditionHeaderAttr, 0, 0);
        // With null attrs, as from the one-argument constructor, the styled array has no values,
        // so the headline and icon read here are null.
        String headlineTextValue = array.getString(R.styleable.EditionHeaderAttr_editionHeadline);
        headlineText.setText(headlineTextValue);
        Drawable iconValue = array.getDrawable(R.styleable.EditionHeaderAttr_editionIcon);
        // Going through setIconImage hides the icon when the attribute is absent.
        setIconImage(iconValue);
        array.recycle();
    }

    public void setHeadlineText(String textValue) {
        headlineText.setText(textValue);
    }

    public void setHeadlineText(int textResourceId) {
        headlineText.setText(textResourceId);
    }

    public void setIconImage(Drawable iconValue) {
        iconImage.setImageDrawable(iconValue);
        // GONE rather than INVISIBLE, so an absent icon takes no space.
        iconImage.setVisibility(iconValue != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the Drawable overload, this leaves visibility as it is, so an icon hidden earlier
     * stays hidden.
     */
    public void setIconImage(int drawableResourceId) {
        iconImage.setImageResource(drawableResourceId);
    }

    public void setDateTime(DateTime dateTime) {
        setDateTime(dateTime, R.string.zalronor_txt_medium_date_time_format);
    }

    /**
     * dateTime must not be null; only the displayed zone changes, while the instant stays the
     * same.
     */
    public void setDateTime(DateTime dateTime, int dateTimeFormatResourceId) {
        DateTimeZone displayedTimeZone = timeZone;
        if (null == displayedTimeZone) {
            displayedTimeZone = DateTimeZone.getDefault();
        }

        DateTime displayedDateTime = dateTime.withZone(displayedTimeZone);
        String formatString = context.getResources().getString(dateTimeFormatResourceId);

        dateTimeText.setText(displayedDateTime.toString(formatString));
    }

    public void setOnDateTimeClickListener(OnClickListener onClickListener) {
        dateTimeContainer.setOnClickListener(onClickListener);
    }

    /**
     * Lets a shared OnClickListener tell whether a click came from the date container.
     */
    public boolean isDateTimeButton(View view) {
        return view == dateTimeContainer;
    }


}
