/*
 * Shows a cardiovascular risk summary: the constructor fills a title, a Framingham score line, a
 * relative-risk line and a risk-factor line from XML attributes, and wires an info button that
 * opens a dialog explaining the Framingham score. displayCardioRiskAndFramingham later replaces
 * those lines from a computed risk and the user's profile. It chooses between a missing-history
 * message, hidden score lines or the full score. toString gives a plain-text copy of the title,
 * score and risk factor.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

public class AdvisorCardioRiskBlock extends LinearLayout {
	private TextView titleTextView;
	private TextView framinghamTextView;
	private TextView relativeRiskTextView;
	private TextView cardioRiskTextView;
    private ImageButton infoButton;

    private AdvisorMedicalHistoryBlockEventHandler eventHandler;

	public AdvisorCardioRiskBlock(Context context) {
		this(context, null);

	}

	public AdvisorCardioRiskBlock(Context context, AttributeSet attrs) {
		super(context, attrs);

		//Creation de l'advisor
		TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.AdvisorCardioRiskBlockAttr, 0, 0);

		String title = styles.getString(R.styleable.AdvisorCardioRiskBlockAttr_cardioRiskTitle);
		String framingham = styles.getString(R.styleable.AdvisorCardioRiskBlockAttr_cardioRiskFramingham);
        String relativeRisk = styles.getString(R.styleable.AdvisorCardioRiskBlockAttr_cardioRiskRelative);
		String cardioRisk = styles.getString(R.styleable.AdvisorCardioRiskBlockAttr_cardioRisk);

		styles.recycle();

		//INFLATE
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = layoutInflater.inflate(R.layout.view_advisor_cardio_risk_block_layout, this, true);

		titleTextView = rootView.findViewById(R.id.cardio_risk_block_risk_title);
		framinghamTextView = rootView.findViewById(R.id.cardio_risk_block_risk_framingham);
        relativeRiskTextView = rootView.findViewById(R.id.cardio_risk_block_relative_risk_ratio);
		cardioRiskTextView = rootView.findViewById(R.id.cardio_risk_block_risk_factor);
        infoButton = rootView.findViewById(R.id.cardio_risk_block_risk_info);

		titleTextView.setText(title);
        framinghamTextView.setText(framingham);
        relativeRiskTextView.setText(relativeRisk);
		cardioRiskTextView.setText(cardioRisk);

        // The lambda runs on each tap and builds a new dialog every time.
        infoButton.setOnClickListener(v -> displayFraminghamInfo());

    }

	public AdvisorCardioRiskBlock(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

    /**
     * The host context must be a FragmentActivity, because its support fragment manager shows the
     * dialog; any other context makes the cast throw ClassCastException. The dialog is shown with
     * an empty tag.
     */
    private void displayFraminghamInfo() {
        String title = getContext().getString(R.string.cholesterol_advice_info_framingham_title);
        ZalronorBlurDialogFragment framinghamInfoFragment = ZalronorBlurDialogFragment.newInstance(title, R.layout.fragment_fragmingham_information);
        framinghamInfoFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
    }

	/**
	 * cardioRisk may be null but user must not be, since its history flag, gender and age are
	 * read. There are three cases. With no completed history, both score lines are hidden and only
	 * the missing-history text shows. With history but a null risk or a negative Framingham score,
	 * the score lines are hidden but a risk factor is still shown. Otherwise all three lines are
	 * filled.
	 */
	public void displayCardioRiskAndFramingham(FraminghamUtils.CardioRisk cardioRisk, UserData user) {
	    // Visibility is reset first so a block that is filled again can show the score lines
	    // after an earlier call hid them.
	    framinghamTextView.setVisibility(VISIBLE);
	    relativeRiskTextView.setVisibility(VISIBLE);
        if (!user.hasCompletedPersonalCardioMedicalHistory()) {
            framinghamTextView.setVisibility(GONE);
            relativeRiskTextView.setVisibility(GONE);
            cardioRiskTextView.setText(R.string.cholesterol_advice_cardio_risk_missing_history);
        } else {
            if (cardioRisk == null || cardioRisk.getFraminghamRisk() < 0) {
                framinghamTextView.setVisibility(GONE);
                relativeRiskTextView.setVisibility(GONE);
            } else {
                framinghamTextView.setText(getContext().getString(R.string.cholesterol_advice_cardio_risk_framingham,
                        Integer.toString(cardioRisk.getFraminghamRisk())));
                // The relative risk is derived from the user's gender, age and Framingham score.
                // At 1 or below it shows the optimal text instead of a number, so 0.8 reads as
                // optimal, while 2.5 shows the ratio string with 2.5 formatted by
                // ONE_DIGIT_FORMAT.
                double relativeRisk = FraminghamUtils.computeRelativeRisk(user.getGender(), user.getAge(), cardioRisk.getFraminghamRisk());

                String relativeRiskContent = relativeRisk <= 1 ?
                        getContext().getString(R.string.cholesterol_advice_cardio_risk_relative_optimal)
                        : getContext().getString(R.string.cholesterol_advice_cardio_risk_relative_ratio,
                        NumberFormats.ONE_DIGIT_FORMAT.format(relativeRisk));
                relativeRiskTextView.setText(relativeRiskContent);
            }

            // Negative factors and a null risk both display 0; for example a factor of -1 becomes
            // Math.max(-1, 0) = 0, while 3 stays 3.
            int riskFactor = cardioRisk != null ? Math.max(cardioRisk.getRiskFactor(), 0) : 0;
            cardioRiskTextView.setText(getContext().getString(R.string.cholesterol_advice_cardio_risk_factor,
                    Integer.toString(riskFactor)));
        }
    }

	public void setTitleText(String title){
		titleTextView.setText(title);
		invalidate();
		requestLayout();
	}

	@Override
	public String toString() {
		String newline = System.getProperty("line.separator");
		StringBuilder returnedString = new StringBuilder();
		returnedString.append(titleTextView.getText().toString()).append(newline);
		returnedString.append(newline);
		returnedString.append(framinghamTextView.getText().toString()).append(newline);
		returnedString.append(newline);
		returnedString.append(cardioRiskTextView.getText().toString());

		return returnedString.toString();
	}
}
