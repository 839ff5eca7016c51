package com.zalronor.android.common.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The content provider that the sync adapter needs for its authority. It stores nothing: the
 * status messages that the sync adapter inserts (start, stop, HTTP status) are relayed to the
 * screens as local broadcasts through the HTTP status tool.
 */
public class StubProvider extends ContentProvider {

    public static final String AUTHORITY = "com.zalronor.android.common.database.provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    @Override
    public boolean onCreate() {
        // Providers are created before Application.onCreate builds the graph, so injection waits
        // for the first insert.
        return true;
    }

    private synchronized ZalronorApiHttpStatusTool getStatusTool() {
        if (zalronorApiHttpStatusTool == null) {
            AndroidInjection.inject(this);
        }
        return zalronorApiHttpStatusTool;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values != null) {
            getStatusTool().broadcastContentValues(values);
        }
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
