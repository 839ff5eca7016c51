/*
 * Keeps a per-user counter of how often each module is used and uses those counters to sort module
 * lists. Rows are keyed by the module's enum ordinal plus the Android user id.
 * incrementModuleUsage checks for a row with hasModuleUsage, then either bumps it in place or
 * inserts one at 1. fetchModuleUsage reads a single counter, and orderByUsage reads the counters
 * for a whole list at once. Because only ordinals are stored and orderByUsage maps them back
 * through ModuleId.values(), reordering the ModuleId constants would attach existing counts to
 * other modules.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DbModuleUsageTable {

	private DatabaseHelper databaseHelper;
	private Gson gson;

	public DbModuleUsageTable(DatabaseHelper datbaseHelper) {
		this.databaseHelper = datbaseHelper;
		this.gson = ZalronorNetUtils.getZalronorGson();
	}

	/**
	 * Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert reports it.
	 */
	private long insertModuleUsage(SQLiteDatabase db, ModuleId module, int counter,long user_id) {
		ContentValues cv = new ContentValues();
		cv.put("module", module.ordinal());
		cv.put("counter", counter);
		cv.put("android_user_id", user_id);
		return db.insert(Schema.ModuleUsage.table.name, null, cv);
	}


	public void deleteModuleUsage(ModuleId module,long user_id) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		db.delete(Schema.ModuleUsage.table.name, "module = ? AND android_user_id = ?", new String[] { Integer.toString(module.ordinal()),Long.toString(user_id) });
	}

	/**
	 * Returns 0 when the user has no row for the module; if several rows match, the first one
	 * returned is used.
	 */
	public int fetchModuleUsage(ModuleId module,long user_id) {
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		Cursor cursor = db.query(Schema.ModuleUsage.table.name, null,  "module = ? AND android_user_id = ?", new String[]{Integer.toString(module.ordinal()),Long.toString(user_id)}, null, null, null, null);
		int usage = 0;
		try {
			if(cursor != null && cursor.moveToFirst()) {
				usage = cursor.getInt(cursor.getColumnIndex("counter"));
			}
		} finally {
			if(cursor != null) {
				cursor.close();
			}

		}
		return usage;
	}

	/**
	 * Takes the caller's database handle so incrementModuleUsage runs the existence check and the
	 * write on the same handle.
	 */
	private boolean hasModuleUsage(SQLiteDatabase db, ModuleId module,long user_id) {

		Cursor cursor = db.query(Schema.ModuleUsage.table.name, null,  "module = ? AND android_user_id = ?", new String[]{Integer.toString(module.ordinal()),Long.toString(user_id)}, null, null, null, null);
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}

	public List<ModuleItem> orderByUsage(List<ModuleItem> modules, long user_id) {
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		List<String> module_ids = Lists.transform(modules, new Function<ModuleItem, String>(){
			@Override
			public String apply(ModuleItem input) {
				return Integer.toString(input.type.moduleId.ordinal());
			}
			
		});
		// Builds one placeholder per module, so three modules give "module IN (?, ?, ?)"; the user
		// id must come first in args to match the leading placeholder.
		String selection = "android_user_id = ? AND module IN (" + StringUtils.repeat("?", ", ", module_ids.size()) + ")";
		List<String> arguments = Lists.newArrayList();
		arguments.add(Long.toString(user_id));
		arguments.addAll(module_ids);
		String[] args = new String[arguments.size()];
		arguments.toArray(args);
		
		Cursor cursor = db.query(Schema.ModuleUsage.table.name, null, selection, args, null, null, "counter DESC", null);
		
		List<ModuleItem> result = Lists.newArrayList();
		try {
			if(cursor != null && cursor.moveToFirst()) {
				do {					
					// Maps the stored ordinal back to the enum and appends every input item of
					// that module, so among modules that have rows, higher counters come first.
					ModuleId module = ModuleId.values()[cursor.getInt(cursor.getColumnIndex("module"))];
					for(ModuleItem m : modules) {
						if(m.type.moduleId == module) 
							result.add(m);
					}					
				} while(cursor.moveToNext());
			}
		} catch (SQLException e) {
			Qlog.w(this, e);
			// don't add modules here, the remaining ones are appended at the end of the method
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		
		// Items without a usage row keep their input order after the counted ones; for example,
		// input [A,B,C] with counters B=5, A=2 and no row for C yields [B,A,C]. After a query
		// error, result holds only the rows read before it, and everything else is appended here.
		List<ModuleItem> orderedModules = Lists.newArrayList();
		for(ModuleItem mi : modules)
			if(!result.contains(mi))
				orderedModules.add(mi);
		orderedModules.addAll(0, result);
		return orderedModules;
	}

	public void incrementModuleUsage(ModuleId module,long user_id) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		try {
			// A first use inserts a row with counter 1; later uses add 1 in SQL, so the stored
			// value is never read into Java to be incremented.
			if(hasModuleUsage(db, module,user_id)) {
				db.execSQL(String.format(Locale.US, "UPDATE %s set %s = %s + 1 where %s = ? and %s = ?", Schema.ModuleUsage.table.name, "counter", "counter", "module", "android_user_id"),
						new String[] {Integer.toString(module.ordinal()),Long.toString(user_id)});
			} else {
				insertModuleUsage(db, module, 1,user_id);
			}
		} catch (SQLException e) {
			// SQL errors are logged and swallowed, so a failed count is never reported to the
			// caller.
			Qlog.w(this, e);
		}

	}	

}
