/*
 * Shows two sliders, for left-side and right-side pain, in an alert dialog and reports both values
 * when the dialog is submitted. Each slider's change callback updates its label, tints the slider
 * by level and stores the value in leftPain or rightPain. The callback given to
 * withPositiveClickListener then passes those fields to a listener fragment. That fragment is
 * found by tag, then by id, or else the hosting activity receives the values.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.zalronor.android.R;

public class PainSlidersFragment extends AlertFragment {
	public PainSlidersFragment() {
		super();
	}

	/**
	 * Both start at 0, matching the label and colour each slider is given before any change.
	 */
	int leftPain = 0;
	int rightPain = 0;

	{
		// Reads leftPain and rightPain as they stand when it runs, so the reported values reflect
		// the last slider movement.
		withPositiveClickListener((dialog, which) -> {
			FragmentActivity activity = getActivity();

			String tag = getArguments().getString("zalronor_listener_tag");
			Fragment listenerFragment = null;
			if (tag != null) {
				listenerFragment = activity.getSupportFragmentManager()
						.findFragmentByTag(tag);
			}

			int listenerFragmentId = getArguments().getInt("zalronor_listener_id");
			// Bundle.getInt returns 0 for a missing key, so 0 is treated as no stored id and the
			// id lookup is skipped.
			if (listenerFragment == null && listenerFragmentId != 0) {
				listenerFragment = activity.getSupportFragmentManager()
						.findFragmentById(listenerFragmentId);
			}

			if (listenerFragment instanceof PainSlidersFragmentListener) {
				((PainSlidersFragmentListener) listenerFragment)
						.onPainSubmitted(leftPain, rightPain);
				return;
			}

			if (activity instanceof PainSlidersFragmentListener) {
				((PainSlidersFragmentListener) activity)
						.onPainSubmitted(leftPain, rightPain);
			}
		});
	}

	@Override
	protected String extractString(Bundle args, String key) {
		Object obj = args.get(key);
		if (obj instanceof Integer) {
			return getString((Integer) obj);
		} else if (obj instanceof String) {
			return (String) obj;
		} else {
			return null;
		}
	}

	/**
	 * Levels 0 to 10 each map to their own colour resource; any other progress yields absent, and
	 * the slider keeps its current tint.
	 */
	private static Optional<Integer> colorFromPainLevel(int painLevel) {
		switch (painLevel) {
			case 0:return Optional.of(R.color.pain_level_0);
			case 1:return Optional.of(R.color.pain_level_1);
			case 2:return Optional.of(R.color.pain_level_2);
			case 3:return Optional.of(R.color.pain_level_3);
			case 4:return Optional.of(R.color.pain_level_4);
			case 5:return Optional.of(R.color.pain_level_5);
			case 6:return Optional.of(R.color.pain_level_6);
			case 7:return Optional.of(R.color.pain_level_7);
			case 8:return Optional.of(R.color.pain_level_8);
			case 9:return Optional.of(R.color.pain_level_9);
			case 10:return Optional.of(R.color.pain_level_10);
			default: return Optional.absent();
		}
	}

	private void setColor(SeekBar seekBar, int id) {
		int color = getResources().getColor(id);
		seekBar.getProgressDrawable().setColorFilter(color,
				PorterDuff.Mode.SRC_IN);
		seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	private void customizeSeekBar(final View view, final int seekBarId,
								  final int labelId, final int labelTextId,
								  final Function<Integer, Integer> setPain) {
		SeekBar seekBar = (SeekBar) view.findViewById(seekBarId);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				((TextView) view.findViewById(labelId)).setText(getResources().getString(labelTextId,
						progress));
				Optional<Integer> colorId = PainSlidersFragment.colorFromPainLevel(progress);
				if (colorId.isPresent())
					setColor(seekBar, colorId.get());
				// The function is called only for its side effect of storing the value; its return
				// value is ignored.
				setPain.apply(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		((TextView) view.findViewById(labelId)).setText(getResources().getString(labelTextId, 0));
		setColor(seekBar, R.color.pain_level_0);
	}

	@Override
	protected AlertDialog.Builder createAlertBuilder() {
		// Title and buttons come from the base builder; this method only adds the slider view.
		AlertDialog.Builder builder = super.createAlertBuilder();
		LayoutInflater inflater = getActivity().getLayoutInflater();

		View dialog = inflater.inflate(R.layout.dialog_symptom_pain, null, false);

		customizeSeekBar(dialog, R.id.left_side_pain_slider,
				R.id.left_side_pain_slider_label, R.string.left_side_pain,
				(pain) -> {
					leftPain = pain;
					return pain;
				});

		customizeSeekBar(dialog, R.id.right_side_pain_slider,
				R.id.right_side_pain_slider_label, R.string.right_side_pain,
				(pain) -> {
					rightPain = pain;
					return pain;
				});

		builder.setView(dialog);

		return builder;
	}

}
