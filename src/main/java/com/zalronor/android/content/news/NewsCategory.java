package com.zalronor.android.content.news;

/**
 * An enumeration of news categories.
 */
public enum NewsCategory {
	/**
	 * Constant names are compared against the raw JSON category string, so renaming a constant
	 * changes which articles match.
	 */
	ACTU,
	INFO
}
