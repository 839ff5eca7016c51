/*
 * Builds one row per note. Each row shows the tag's icon and name, the date in the device time
 * zone and the note text on one line. When files are attached, it also shows their count and a
 * thumbnail of the first file. Each call to getView inflates a fresh row and binds it at once, and
 * the holder only gathers that row's views for the one call.
 */
package com.zalronor.android.measure.note.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.io.File;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class NotesListAdapter extends ArrayAdapter <NoteData>{

	public NotesListAdapter(Context ctx,int res, List<NoteData> items) {
		super(ctx, res, items);
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is clickable, whatever it contains.
		return true;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {

		NoteData noteData = getItem(pos);

		LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call in place of any view passed in. It has no parent, so
		// the list supplies no layout parameters here.
		v = vi.inflate(R.layout.adapter_note_item, null);

		ViewHolder holder = new ViewHolder();
		holder.imgIcon = (ImageView)  v.findViewById(R.id.note_item_icon);
		holder.txtDate = (TextView)v.findViewById(R.id.note_item_date_txt);
		holder.txtNote = (TextView)v.findViewById(R.id.note_item_preview_txt);
		holder.txtTAG = (TextView)v.findViewById(R.id.note_item_tag_txt);
		holder.txtAttached = (TextView)v.findViewById(R.id.note_item_attached_txt);
		holder.imgPreview = (ImageView) v.findViewById(R.id.note_img_preview);
		holder.docLayout = (RelativeLayout) v.findViewById(R.id.document_layout);

		holder.imgIcon.setImageResource(noteData.getTag().getIconResId());
		holder.txtDate.setText(getDateTimeFormattedWithTimeZone(noteData.getDate()));
		holder.txtTAG.setText(noteData.getTag().toString());
		// Line breaks become spaces so the preview reads as one line, e.g. "a\nb" shows as "a b".
		holder.txtNote.setText(noteData.getText().replaceAll("\n", " "));
		
		// A null attachment list is treated like an empty one, and either case hides the whole
		// document area.
		int attachedCount = noteData.getAttachedFiles() != null ?  noteData.getAttachedFiles().size() : 0;
		if ( attachedCount == 0 ) {
			holder.docLayout.setVisibility(View.GONE);
		} else {
			holder.txtAttached.setText(String.valueOf(attachedCount));
			holder.docLayout.setVisibility(View.VISIBLE);
			// 50 dp in pixels is the square size of the first attachment's thumbnail.
			int px = (int) Tools.dipToPixels(getContext(), 50);
			ZalronorNetUtils
					.getPicasso()
					.load(new File(noteData.getAttachedFiles().get(0).getPath()))
					.resize(px, px)
					.centerCrop()
					.placeholder(R.drawable.ic_load_img)
					.error(R.drawable.ic_error_load_img)
					.into(holder.imgPreview);
		}
		return v;
	}

	/**
	 * Groups a row's views so getView can bind them.
	 */
	private class ViewHolder {
		ImageView imgIcon;
		TextView txtDate;
		TextView txtNote;
		TextView txtTAG;
		RelativeLayout docLayout;
		ImageView imgPreview;
		TextView txtAttached;
	}

	/**
	 * Moves the instant to the device's default time zone and formats it with the pattern held in
	 * the zalronor_medium_date_format string resource.
	 */
	private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
		return dateTime
				.withZone(DateTimeZone.getDefault())
				.toString(getContext().getString(R.string.zalronor_medium_date_format));
	}
}
