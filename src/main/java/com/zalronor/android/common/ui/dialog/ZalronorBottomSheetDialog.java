/*
 * Builds a Material bottom sheet that lists tappable choices under an optional title and subtitle,
 * with a cancel button. The Builder creates the dialog at once but fills its content only in the
 * dialog's onCreate, which runs when the dialog is first created or shown. addTitle, addSubtitle
 * and addChoice therefore take effect as long as they come before that, even after build().
 * Choices are kept in an array in the order added, and each gets a top, middle or bottom
 * background so the title block and the choices read as one stacked group.
 */
package com.zalronor.android.common.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;

import java.util.Arrays;

public class ZalronorBottomSheetDialog {

    public static Builder of(final Context context) {
        return new Builder(context);
    }

    /**
     * Sets full width and content height, with 20 dp side margins and 11 dp padding on every side;
     * both the title block and each choice use it, so they line up.
     */
    private static void setButtonsLayoutParams(View view, Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int margin = ZalronorUiUtils.convertDpInPixel(context, 20);
        layoutParams.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(layoutParams);
        int padding = ZalronorUiUtils.convertDpInPixel(context, 11);
        view.setPadding(padding, padding, padding, padding);
    }

    public static class Builder {

        private BottomSheetDialog instance;

        /**
         * The array starts empty and grows by one slot per addChoice, so its length is always the
         * number of choices.
         */
        private TextView[] buttons = new TextView[]{ };

        /**
         * 0 means no text was given; any nonzero value is used as a string resource.
         */
        private int titleResId = 0;
        private int subtitleResId = 0;

        Builder(final Context context) {
            instance = new BottomSheetDialog(context) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    Resources resources = instance.getContext().getResources();

                    LayoutInflater layoutInflater = getLayoutInflater();
                    View root = layoutInflater.inflate(R.layout.dialog_appointment_preparation_actions, null);
                    // Right after this, the sheet's parent container is made transparent so only
                    // the inflated layout's backgrounds show; root has that parent only once
                    // setContentView has run.
                    setContentView(root);
                    LinearLayout buttonsContainer = root.findViewById(R.id.buttons_container);
                    ((View) root.getParent()).setBackgroundColor(resources.getColor(android.R.color.transparent));
                    // The dialog window fills the screen.
                    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    LinearLayout titleContainer = root.findViewById(R.id.bottom_sheet_dialog_title_container);

                    // The title block appears only when a title or a subtitle was set, and it then
                    // takes the top shape of the stack.
                    if (titleResId != 0 || subtitleResId != 0) {
                        titleContainer.setVisibility(View.VISIBLE);
                        Drawable drawable = resources.getDrawable(R.drawable.btn_stacked_top_white_blue_selector);
                        // mutate gives this view its own drawable state, so changes to it do not
                        // carry over to other users of the same resource.
                        drawable.mutate();
                        titleContainer.setBackground(drawable);
                        setButtonsLayoutParams(titleContainer, context);
                    }

                    if (titleResId != 0) {
                        TextView title = titleContainer.findViewById(R.id.bottom_sheet_dialog_title);
                        title.setText(titleResId);
                        title.setVisibility(View.VISIBLE);
                    }

                    if (subtitleResId != 0) {
                        TextView subtitle = titleContainer.findViewById(R.id.bottom_sheet_dialog_subtitle);
                        subtitle.setText(subtitleResId);
                        subtitle.setVisibility(View.VISIBLE);
                    }

                    // With no choice, the title block stands alone and takes the single shape.
                    if (buttons.length == 0) {
                        Drawable drawable = resources.getDrawable(R.drawable.btn_white_blue_selector);
                        drawable.mutate();
                        titleContainer.setBackground(drawable);
                    } else {
                        // All choices
                        for (int i = 0; i < buttons.length; i++) {
                            // Example with no title: three choices get top, middle and bottom.
                            // With a title, the title block is the top and the choices get middle,
                            // middle and bottom. A single choice with no title matches this first
                            // test and takes the top shape.
                            if (i == 0 && titleResId == 0 && subtitleResId == 0) {
                                Drawable drawable = resources.getDrawable(R.drawable.btn_stacked_top_white_blue_selector);
                                drawable.mutate();
                                buttons[i].setBackground(drawable);
                            } else if (i == buttons.length - 1) {
                                Drawable drawable = resources.getDrawable(R.drawable.btn_stacked_bottom_white_blue_selector);
                                drawable.mutate();
                                buttons[i].setBackground(drawable);
                            } else {
                                Drawable drawable = resources.getDrawable(R.drawable.btn_stacked_middle_white_blue_selector);
                                drawable.mutate();
                                buttons[i].setBackground(drawable);
                            }
                            // Choices are added to the container in the order addChoice was
                            // called.
                            buttonsContainer.addView(buttons[i]);
                        }
                    }
                    Button cancel = root.findViewById(R.id.bottom_sheet_dialog_cancel);
                    // Cancel only dismisses the sheet; no choice listener runs.
                    cancel.setOnClickListener(v -> this.dismiss());
                }
            };
        }

        public Builder addChoice(@StringRes final int choice, final View.OnClickListener onClickListener) {
            Context context = instance.getContext();

            // Each choice is a centered TextView with 18 sp text, built at call time with the
            // dialog's context.
            TextView option = new TextView(context);
            option.setText(choice);
            option.setTextSize(18);
            option.setGravity(Gravity.CENTER);
            option.setTextColor(context.getResources().getColorStateList(R.color.white_btn_blue_text_selector));
            // The font is loaded from the assets again on each call.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/GothamSSm-Light.otf" );
            option.setTypeface(typeface, Typeface.NORMAL);

            setButtonsLayoutParams(option, context);

            option.setOnClickListener((View view) -> {
                // The sheet is dismissed before the caller's listener runs.
                instance.dismiss();
                onClickListener.onClick(view);
            });

            // Copying into an array one slot longer appends the option; for example, two choices
            // become an array of three with the new one last.
            buttons = Arrays.copyOf(buttons, buttons.length + 1);
            buttons[buttons.length - 1] = option;

            return this;
        }

        public Builder addTitle(@StringRes final int title) {
            // Calling this again replaces the earlier title; only one is kept.
            this.titleResId = title;
            return this;
        }

        public Builder addSubtitle(@StringRes final int subtitle) {
            this.subtitleResId = subtitle;
            return this;
        }

        public BottomSheetDialog build() {
            // Returns the same dialog on each call; its content is set up in onCreate, not here.
            return instance;
        }
    }
}
