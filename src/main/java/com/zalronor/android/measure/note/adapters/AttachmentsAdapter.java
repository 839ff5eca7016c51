/*
 * Shows attached files as square thumbnails followed by one extra "add" tile. It keeps the list
 * passed to the constructor and reads it directly. The add tile exists only when that list is
 * non-empty, and the permission flag given at construction decides whether it is shown. Thumbnails
 * are loaded from local files through the shared Picasso instance.
 */
package com.zalronor.android.measure.note.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zalronor.android.R;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.io.File;
import java.util.List;

public class AttachmentsAdapter extends ArrayAdapter<AttachedFileData> {

	/**
	 * Set once by the constructor; it decides whether the add tile is visible or GONE.
	 */
	private boolean featureAccessGranted = false;

	private LayoutInflater mInflater;

	/**
	 * Holds the image view of whichever row getView bound last, and is overwritten on every call.
	 */
	private ImageView thumb;

	private List<AttachedFileData> mItems;

	private int mResource;

	public static final int TYPE_ATTACHMENT = 0;
	public static final int TYPE_ACTION_ADD = 1;

	/**
	 * Two view types, so list recycling keeps attachment rows and the add tile in separate pools.
	 */
	private static final int TYPES_COUNT = TYPE_ACTION_ADD + 1;

	public AttachmentsAdapter(Context context, int resource, List<AttachedFileData> items, boolean permission) {
		super(context, resource, items);

		mInflater = LayoutInflater.from(context);
		mResource = resource;
		mItems = items;
		featureAccessGranted = permission;
	}

	/**
	 * A null list counts as zero attachments.
	 */
	private int getAttachmentCount(){
		return mItems != null ?  mItems.size(): 0;
	}
	// ArrayAdapter methods

	@Override
	public int getCount() {
		int cnt = getAttachmentCount();
		// One slot for the add tile is appended only when there is at least one attachment: 3
		// files give 4 rows, while 0 files give 0 rows, so an empty list shows no add tile either.
		return cnt != 0 ? cnt + 1 : cnt;
	}
	
	@Override
	public int getItemViewType(int position) {
		// With 3 attachments, positions 0 to 2 are attachments and position 3 is the add tile.
		if (position < getAttachmentCount()) {
			return TYPE_ATTACHMENT;
		}
		return TYPE_ACTION_ADD;
	}

	@Override
	public int getViewTypeCount() {
		return TYPES_COUNT;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<AttachedFileData> getItems() {
		return mItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v;

		if (convertView == null) {
			v = mInflater.inflate(mResource, parent, false);
		} else {
			v = convertView;
		}

		thumb = (ImageView) v.findViewById(R.id.attached_img_preview);
		// Clears any image left over from a recycled row before the new one is set.
		thumb.setImageDrawable(null);

		if (getItemViewType(position) == TYPE_ATTACHMENT) {
			if (mItems != null && !mItems.isEmpty()) {
				// 75 dp converted to pixels for the screen density is the square size the
				// thumbnail is resized and cropped to.
				int px = (int) Tools.dipToPixels(getContext(), 75);
				ZalronorNetUtils
						.getPicasso()
						.load(new File(mItems.get(position).getPath()))
						.resize(px, px)
						.centerCrop()
						.placeholder(R.drawable.ic_load_img)
						.error(R.drawable.ic_error_load_img)
						.into(thumb);
			}
		}

		if (getItemViewType(position) == TYPE_ACTION_ADD) {

			thumb.setImageResource(R.drawable.ic_add);
			if (featureAccessGranted) {
				thumb.setVisibility(View.VISIBLE);
			} else {
				thumb.setVisibility(View.GONE);
			}
		}
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
}
