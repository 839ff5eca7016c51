/*
 * Describes one document attached to a note: its uuid, its DocumentCategory, a local path and an
 * integer delete flag. It can be passed between Android components as a Parcelable, and only uuid
 * and category carry Gson @Expose and @SerializedName annotations. getAbsolutePath rebuilds the
 * file location from category and uuid rather than from the stored path.
 */
package com.zalronor.android.measure.note.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.Tools;

import java.io.File;

public class AttachedFileData implements Parcelable {

	public static final int PARCELABLE_FLAG = 9999;

	public static final String PROPERTY_UUID = "uuid";
	public static final String PROPERTY_CATEGORY = "category";

	@Expose @SerializedName(PROPERTY_UUID) private String uuid;
	@Expose @SerializedName(PROPERTY_CATEGORY) private DocumentCategory category;

	/**
	 * delete is a plain int flag that takes part in equals and hashCode. path is stored separately
	 * and can differ from what getAbsolutePath returns.
	 */
	private int delete;
	private String path;

	public AttachedFileData() {}

	public AttachedFileData(final String path, final String uuid, DocumentCategory category) {
		this.path = path;
		this.uuid = uuid;
		this.category = category;
	}

	public AttachedFileData(final String uuid, final int delete, DocumentCategory category) {
		this.uuid = uuid;
		this.delete = delete;
		this.category = category;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them: path, uuid, delete, then the
	 * category name. Changing one side alone shifts every later field.
	 */
	public AttachedFileData(final Parcel in) {
		this.path = in.readString();
		this.uuid = in.readString();
		this.delete = in.readInt();
		this.category = DocumentCategory.fromValue(in.readString());
	}

	/**
	 * Ignores the stored path. For uuid u, the result is the category directory joined with u.jpg.
	 */
	public String getAbsolutePath(final Context context) {
		final File localDirectory = Tools.getZalronorDirectory(context, category);
		final File file = new File(localDirectory, uuid + ".jpg");
		return file.getAbsolutePath();
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	public int getDeleteFlag() {
		return this.delete;
	}

	public void setDelete(final int delete) {
		this.delete = delete;
	}

	public DocumentCategory getCategory() {
		return category;
	}

	public void setCategory(DocumentCategory category) {
		this.category = category;
	}

	/**
	 * category is left out of equals and hashCode, so two entries with the same path, uuid and
	 * delete flag but different categories compare equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		if (o == null || getClass() != o.getClass()) { return false; }

		final AttachedFileData that = (AttachedFileData) o;

		return delete == that.delete
		    && Objects.equal(path, that.path)
		    && Objects.equal(uuid, that.uuid);

	}

	@Override
	public int hashCode() {
		return Objects.hashCode(path, uuid, delete);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(path);
		dest.writeString(uuid);
		dest.writeInt(delete);
		// category must be non-null here, or name() throws a NullPointerException.
		dest.writeString(category.name());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AttachedFileData> CREATOR = new Parcelable.Creator<AttachedFileData>() {
		@Override
		public AttachedFileData createFromParcel(Parcel in) {
			return new AttachedFileData(in);
		}

		@Override
		public AttachedFileData[] newArray(int size) {
			return new AttachedFileData[size];
		}
	};
}
