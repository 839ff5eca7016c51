package com.zalronor.android.content.news;

import com.google.common.base.Predicate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class NewsData {

	/**
	 * apply returns true for unpublished items, meaning those with no publisher, so filtering
	 * keeps those and drops published ones.
	 */
	public static final Predicate<NewsData> PREDICATE_EXCLUDE_PUBLISHED =
			new Predicate<NewsData>() {
				@Override
				public boolean apply(final NewsData input) {
					return (input.publisher == null);
				}
			};

	public static final Comparator<NewsData> BY_DATE = new Comparator<NewsData>() {
		@Override
		public int compare(final NewsData o1, final NewsData o2) {
			final DateTime dt1 = o1.getDateTime();
			final DateTime dt2 = o2.getDateTime();
			// Items without a date sort before all dated items.
			if (dt1 != null && dt2 != null) {
				return dt1.compareTo(dt2);
			}
			return dt1 == null ? (dt2 == null ? 0 : -1) : 1;
		}
	};

	public static final Comparator<NewsData> BY_DATE_DESC = new Comparator<NewsData>() {
		@Override
		public int compare(final NewsData o1, final NewsData o2) {
			final DateTime dt1 = o1.getDateTime();
			final DateTime dt2 = o2.getDateTime();
			if (dt1 != null && dt2 != null) {
				// Arguments are swapped to put the newest first. Items without a date sort last.
				return dt2.compareTo(dt1);
			}
			return dt1 == null ? (dt2 == null ? 0 : 1) : -1;
		}
	};

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("date")
	private String date;

	@Expose
	@SerializedName("summary")
	private String summary;

	@Expose
	@SerializedName("topic")
	private String topic;

	@Expose
	@SerializedName("page_folder")
	private String folder;

	@Expose
	@SerializedName("category")
	private String category;

	@Expose
	@SerializedName("publisher")
	private String publisher;

	@Expose
	@SerializedName("understood")
	private boolean understood;

	@Expose
	@SerializedName("read")
	private boolean read;

	/**
	 * Transient, so Gson never serialises it. It is rebuilt from date on first access.
	 */
	private transient DateTime dateTime;

	public static final String THUMBNAIL_NAME = "th.jpg";

	public static final String ARTICLE_PAGE_NAME = "article.html";

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getDate() {
		return date;
	}

	public String getTopic() {
		return topic;
	}

	public String getFolder() {
		return folder;
	}

	public String getDocumentId() {
		// Throws when folder is null. For example "hospitals/abc" gives "abc", and every
		// occurrence of the prefix is removed.
		return getFolder().replace("hospitals/", "");
	}

	public String getCategory() {
		return category;
	}

	public String getPublisher() {
		return publisher;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(final boolean read) {
		this.read = read;
	}

	public boolean getUnderstood() {
		return understood;
	}

	/**
	 * Despite its name, this is the setter for understood, and getUnderstood is the getter.
	 */
	public void isUnderstood( final boolean understood) {
		this.understood = understood;
	}

	/**
	 * Gets the date as a DateTime object, lazy-loading it.
	 *
	 * @return the DateTime object for this article date, null if the date is missing.
	 */
	public synchronized DateTime getDateTime() {
		// Parsed only once. Synchronized so concurrent comparators do not parse at the same time,
		// and a malformed date throws on every call.
		if (dateTime == null && date != null) {
			dateTime = DateTime.parse(date);
		}
		return dateTime;
	}

	/**
	 * Checks this article category is INFO.
	 *
	 * @return true if this article category is INFO.
	 */
	public boolean isCategoryInfo() {
		// StringUtils.equals is null-safe, so a missing category gives false. The match is
		// case-sensitive.
		return StringUtils.equals(category, NewsCategory.INFO.name());
	}

	/**
	 * Checks this article category is ACTU.
	 *
	 * @return true if this article category is ACTU.
	 */
	public boolean isCategoryActu() {
		return StringUtils.equals(category, NewsCategory.ACTU.name());
	}
}
