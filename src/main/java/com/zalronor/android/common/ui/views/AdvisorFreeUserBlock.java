/*
 * Shows a prompt for users without premium access. The constructor takes a title, a message, an
 * optional icon and an icon-visibility flag from XML attributes, and inflates a layout with a
 * go-premium button. Button taps are forwarded to an event handler set later through
 * setEventHandler. Setters change the texts or the icon's visibility and trigger a redraw and
 * layout pass.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronor.android.R;

public class AdvisorFreeUserBlock extends LinearLayout {
    private RelativeLayout measureIconLayout;
    private TextView titleTextView;
    private TextView messageTextView;
    private Button goPremiumButton;
    private AdvisorFreeUserBlockEventHandler eventHandler;

    public AdvisorFreeUserBlock(Context context) {
        this(context, null);

    }

    public AdvisorFreeUserBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Creation de l'advisor
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.AdvisorFreeUserAttr, 0, 0);

        String title = styles.getString(R.styleable.AdvisorFreeUserAttr_freeUserTitle);
        String message = styles.getString(R.styleable.AdvisorFreeUserAttr_freeUserMessage);
        Drawable icon = styles.getDrawable(R.styleable.AdvisorFreeUserAttr_freeUserIcon);
        // The icon is shown unless the attribute is present and false.
        boolean hasIcon = styles.getBoolean(R.styleable.AdvisorFreeUserAttr_freeUserShowIcon, true);

        styles.recycle();

        //INFLATE
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.view_advisor_free_user_block_layout, this, true);

        titleTextView = rootView.findViewById(R.id.view_free_user_title);
        messageTextView = rootView.findViewById(R.id.view_free_user_text);
        goPremiumButton = rootView.findViewById(R.id.view_free_user_go_premium_button);
        measureIconLayout = rootView.findViewById(R.id.view_free_user_measure_icon_layout);
        // The image view is searched inside the icon layout, so hiding that layout hides the image
        // with it.
        ImageView measuteIcon = measureIconLayout.findViewById(R.id.view_free_user_measure_icon);
        // With no icon attribute, the image from the inflated layout is kept.
        if(icon != null){
            measuteIcon.setImageDrawable(icon);
        }
        if(!hasIcon){
            measureIconLayout.setVisibility(GONE);
        }
        titleTextView.setText(title);
        messageTextView.setText(message);

        goPremiumButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler is read at click time, so one set after construction is used, and
                // taps before any handler is set are ignored.
                if(eventHandler != null){
                    eventHandler.onPremiumClick();
                }
            }
        });

    }

    public AdvisorFreeUserBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Gives the inner TextView itself; changes made through it bypass the invalidate and
     * requestLayout calls this block's setters add.
     */
    public TextView getMessage(){
        return messageTextView;
    }

    public void setMessageText(String message){
        messageTextView.setText(message);
        invalidate();
        requestLayout();
    }

    public TextView getTitle(){
        return titleTextView;
    }

    public void setTitleText(String title){
        titleTextView.setText(title);
        invalidate();
        requestLayout();
    }

    /**
     * true sets VISIBLE and false sets GONE, so a hidden icon also frees its space.
     */
    public void showMeasureIcon(boolean show){
        if(!show){
            measureIconLayout.setVisibility(GONE);
        }
        else{
            measureIconLayout.setVisibility(VISIBLE);
        }
        invalidate();
        requestLayout();
    }

    /**
     * Passing null stops clicks from being forwarded.
     */
    public void setEventHandler(AdvisorFreeUserBlockEventHandler eventHandler){
        this.eventHandler = eventHandler;
    }

}
