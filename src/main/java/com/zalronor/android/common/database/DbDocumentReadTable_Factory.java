/*
 * Dagger factory for DbDocumentReadTable. get() asks the provider for a DatabaseHelper and builds
 * a new table object on every call, create wraps a provider, and newInstance builds one directly
 * from a given helper.
 */
package com.zalronor.android.common.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDocumentReadTable_Factory implements Factory<DbDocumentReadTable> {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public DbDocumentReadTable_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
    }

    @Override
    public DbDocumentReadTable get() {
        return new DbDocumentReadTable(databaseHelperProvider.get());
    }

    public static DbDocumentReadTable_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
        return new DbDocumentReadTable_Factory(databaseHelperProvider);
    }

    public static DbDocumentReadTable newInstance(DatabaseHelper databaseHelper) {
        return new DbDocumentReadTable(databaseHelper);
    }
}
