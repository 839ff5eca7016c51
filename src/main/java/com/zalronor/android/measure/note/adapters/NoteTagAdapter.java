/*
 * Lists note tags in a spinner. Each row's text background takes the tag's own background
 * resource, in both the closed view and the dropdown. The superclass inflates the views and fills
 * in the text.
 */
package com.zalronor.android.measure.note.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.note.models.NoteTags;

public class NoteTagAdapter extends ArrayAdapter<NoteTags>{

	public NoteTagAdapter(Context ctx, NoteTags[] objects) {
		super(ctx, R.layout.adapter_zalronor_spinner_item, R.id.text_item, objects);
		setDropDownViewResource(R.layout.adapter_zalronor_spinner_dropdown);
	}
	
	@Override
	public View getDropDownView(int pos, View v, ViewGroup parent) {
		View vi = super.getDropDownView(pos, v, parent);
		NoteTags tag = getItem(pos);
		// The dropdown layout is searched for text_color while the closed view uses text_item, so
		// each layout must contain its own id.
		TextView textView = (TextView) vi.findViewById(R.id.text_color);
		textView.setBackgroundResource(tag.getBackgroundResId());
		return vi;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		View vi = super.getView(pos, v, parent);
		NoteTags tag = getItem(pos);
		TextView textView = (TextView) vi.findViewById(R.id.text_item);
		textView.setBackgroundResource(tag.getBackgroundResId());
		return vi;
	}
}
