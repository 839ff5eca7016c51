/*
 * Opens the app's SQLite database and keeps its tables in step with the Schema definitions. A
 * fresh install goes through onCreate, which builds every table from its Schema create statement.
 * An existing install goes through onUpgrade, which checks version gates in a fixed order and
 * calls the private migration methods that create tables, add columns, rename or rebuild tables
 * and fill in values. Most migration methods catch SQLException and only log it, so one failed
 * step does not stop the later ones. The table rebuild, the task cleanup, the symptoms fix and the
 * category step let errors escape instead.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static final String TAG = "DatabaseHelper";

	/**
	 * The same name goes to SQLiteOpenHelper and to openOrCreateDatabase, so both refer to one
	 * database file.
	 */
	public static final String DATABASE_NAME = "zalronorBusiness";
	/**
	 * Holds the application context of the constructor argument, so getContext returns it even
	 * when an activity context was passed in.
	 */
	private final Context context;

	public Context getContext() {
		return context;
	}	

	/**
	 * Constructs a DatabaseHelper instance.
	 */
	@Inject
	public DatabaseHelper(Context ctx) {
		// The helper compares this version with the one stored in the file when the database is
		// first opened for use, and then runs onCreate or onUpgrade.
		super(ctx, DATABASE_NAME, null, Schema.VERSION_CURRENT_PROD);
		
		// Opens or creates the file in private mode before the helper is first used; the returned
		// handle is closed at once.
		ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null).close();
		
		this.context = ctx.getApplicationContext();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {	
		// User comes first: the survey score table refers to it by foreign key, as the rebuild in
		// upgradeSurveyTableWithDoubleScoreType shows.
		createTable(db, Schema.User.table);
		createTable(db, Schema.Weight.table);
		createTable(db, Schema.Stress.table);
		createTable(db, Schema.SurveyScore.table);
		createTable(db, Schema.ZungAnxietyResult.table);
		createTable(db, Schema.Step.table);
		createTable(db, Schema.Sleep.table);
		createTable(db, Schema.BloodPressure.table);
		createTable(db, Schema.SyncLogItem.table);
		createTable(db, Schema.ConnectedObject.table);
		createTable(db, Schema.AttachedFile.table);
		createTable(db, Schema.Note.table);
		createTable(db, Schema.Biology.table);
		createTable(db, Schema.MedicalHistory.table);
		createTable(db, Schema.Pain.table);
		createTable(db, Schema.Temperature.table);
		createTable(db, Schema.ModuleUsage.table);
		createTable(db, Schema.RecommendedMedicalTask.table);
		createTable(db, Schema.Medication.table);
		createTable(db, Schema.AdmissionDocument.table);
		createTable(db, Schema.DocumentReadData.table);
		createTable(db, Schema.AppointmentFile.table);
		createTable(db, Schema.AppointmentToPlan.table);
	}

	/**
	 * Nothing here catches errors, so a failing create statement is thrown out to onCreate or
	 * onUpgrade.
	 */
	private void createTable(SQLiteDatabase db, Schema.Table table) {
		db.execSQL(table.createStatement());
	}

	private void dropTable(SQLiteDatabase db, Schema.Table table) {
		db.execSQL(table.dropStatement());
	}

	/**
	 * Renaming keeps the old rows. Every row that existed before this step is a PSS14 result, so
	 * each one is tagged with that survey type once the new column exists.
	 */
	private void convertPss14ToStressSurveyTable(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + "pss14" + " rename to " + Schema.SurveyScore.table.name);
			db.execSQL("alter table " + Schema.SurveyScore.table.name + " add column survey_type INTEGER");

			ContentValues cv = new ContentValues();
			cv.put("survey_type", SurveyType.PSS14.value);
			// A null where clause updates every row of the table.
			db.update(Schema.SurveyScore.table.name, cv, null, null);
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}
	
	/**
	 * All three columns share one try block, so if the first ALTER fails, the other two are not
	 * attempted.
	 */
	private void upgradeMedicalHistoryTableWithTimingTreatment(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.MedicalHistory.table.name + " add column " + "medical_history_timing" + " TEXT");
			db.execSQL("alter table " + Schema.MedicalHistory.table.name + " add column " + "medical_history_treatment" + " TEXT");

			db.execSQL("alter table " + Schema.MedicalHistory.table.name + " add column " + "medical_history_quantity_range" + " TEXT");

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}
	
	private void upgradeMedicalHistoryTableWithSpecification(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.MedicalHistory.table.name + " add column " + "medical_history_specification" + " TEXT");

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}
	
	/**
	 * Adds the column, then sets it only for users whose isFreeAccess is 0.
	 */
	private void upgradeUserTableWithContractType(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.User.table.name + " add column " + "contractType" + " TEXT");
			ContentValues cv = new ContentValues();
			cv.put("contractType", "UNKNOWN");
			// Rows with isFreeAccess other than 0 keep a NULL contractType; for example a row with
			// isFreeAccess 1 is not matched by the where argument "0".
			db.update(Schema.User.table.name, cv, "isFreeAccess" + " = ?", new String[]{Integer.toString(0)});

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}
	
	private void upgradeTemperatureTableWithSymptoms(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.Temperature.table.name + " add column " + "symptoms" + " TEXT");

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}
	
	/**
	 * SQLite's ALTER TABLE cannot change a column's type, so the table is rebuilt: a new table
	 * with a REAL score is created, filled from survey_score, and the old table is dropped before
	 * the new one takes its name. There is no try block, so any error escapes onUpgrade and the
	 * helper does not commit the upgrade transaction.
	 */
	private void upgradeSurveyTableWithDoubleScoreType(SQLiteDatabase db) {

		// This name must not already exist, or the CREATE TABLE below fails.
		String tempTable = "change_score_to_double_new_table";
		
		String query = "CREATE TABLE `" + tempTable + "`" +
				" (`android_pss14_id`\tINTEGER," +
				"`android_user_id`\tINTEGER," +
				"`date`\tDATETIME," +
				"`uuid`\tTEXT," +
				"`score`\tREAL," +
				"`survey_type`\tINTEGER," +
				"PRIMARY KEY(android_pss14_id)," +
				"FOREIGN KEY(`android_user_id`) REFERENCES `user`(`android_user_id`))";
		db.execSQL(query);
		
		// The INSERT has no column list, so the SELECT must name the columns in the same order as
		// the new table. An integer score such as 27 is stored as 27.0 because of the REAL column
		// type.
		db.execSQL("INSERT INTO " + tempTable + " SELECT `android_pss14_id`,`android_user_id`,`date`,`uuid`,`score`,`survey_type` FROM `survey_score`");
		// The old table must be dropped before the rename, since the name survey_score is still
		// taken until then.
		db.execSQL("DROP TABLE `survey_score`");
		db.execSQL("ALTER TABLE `" + tempTable + "` RENAME TO `survey_score`");

	}

	/**
	 * Only tasks with no completion date are deleted; completed ones stay. The number of deleted
	 * rows is logged, and errors are not caught.
	 */
	private void cleanUncompletedRecommendedMedicalTask(SQLiteDatabase db) {
		int deletedCount = db.delete(Schema.RecommendedMedicalTask.table.name, "completion_date" + " IS NULL", null);
		Qlog.w(this, String.format("delete all uncompleted recommended completedTasks deleted=%d", deletedCount));
	}

	private void upgradeRecommendedMedicalTaskTableWithLinkedItem(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.RecommendedMedicalTask.table.name + " add column " + "linkedItem" + " TEXT");

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	private void upgradeRecommendedMedicalTaskTableWithTaskSeverity(SQLiteDatabase db) {
		try {
			// SQLite allows adding a NOT NULL column only with a default, and every existing row
			// gets 0.
			db.execSQL("alter table " + Schema.RecommendedMedicalTask.table.name + " add column " + "severity" + " INTEGER NOT NULL DEFAULT 0");

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	private void upgradeRecommendedMedicalTaskTableWithParentUuid(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.RecommendedMedicalTask.table.name + " add column " + "parentUuid" + " TEXT");
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}


	private void upgradeUserTableWithServices(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.User.table.name + " add column " + "services" + " TEXT");
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	private void upgradeTemperatureTableWithLinkedItem(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.Temperature.table.name + " add column " + "linked_item" + " TEXT");
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	/**
	 * The three drops share one try block, so a failure on one table skips the drops after it.
	 */
	private void removeNutritionAndMealTable(SQLiteDatabase db) {
		try {
			db.execSQL("drop table " + "nutrition");
			db.execSQL("drop table " + "meal");
			db.execSQL("drop table " + "meal_item");
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	private void upgradeRecommendedTaskTableWithConcern(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.RecommendedMedicalTask.table.name + " add column " + "notConcerned" + " TEXT");
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	/**
	 * The rename keeps the existing rows. Because of the DEFAULT clause, those rows read symptoms
	 * as an empty string, while reminder is NULL for them.
	 */
	private void upgradeAppointmentReport(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + "AppointmentReport" + " rename to " + Schema.AppointmentFile.table.name);
			db.execSQL("alter table " + Schema.AppointmentFile.table.name + " add column " + "symptoms" + " TEXT DEFAULT ''");
			db.execSQL("alter table " + Schema.AppointmentFile.table.name + " add column " + "reminder" + " TEXT");

		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage());
		}
	}

	private void addPrescriptionsToAppointmentFile(SQLiteDatabase db) {
		try {
			// The default gives existing rows '[]', and the update below then writes '[]' to every
			// row of the table.
			db.execSQL("alter table " + Schema.AppointmentFile.table.name + " add column " + "prescriptions_docs" + " TEXT DEFAULT '[]'");

			ContentValues cv = new ContentValues();
			cv.put("prescriptions_docs", "[]");
			db.update(Schema.AppointmentFile.table.name, cv, null, null);
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage(), ex);
		}
	}

	private void addEndDateToAppointmentFile(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.AppointmentFile.table.name + " add column " + "appointment_end_date" + " DATE");
			// The end date is the start time plus one hour, written with fractional seconds and a
			// Z suffix; for example a start at 23:30 gives an end at 00:30 on the next day. A
			// start that is NULL or that strftime cannot parse gives a NULL end date.
			db.execSQL("update " + Schema.AppointmentFile.table.name + " set " + "appointment_end_date" + " = strftime('%Y-%m-%dT%H:%M:%fZ', " + "appointment_date" + ",'+1 hour')");
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage(), ex);
		}
	}

	/**
	 * Replaces NULL symptoms with an empty string, matching the DEFAULT '' used when the column
	 * was added. Errors are not caught.
	 */
	private void fixAppointmentFileSymptoms(SQLiteDatabase db) {
		ContentValues cv = new ContentValues();
		cv.put("symptoms", "");
		db.update(Schema.AppointmentFile.table.name, cv, "symptoms" + " IS NULL", null);
	}

	private void addExamResultsToAppointmentFile(SQLiteDatabase db) {
		try {
			db.execSQL("alter table " + Schema.AppointmentFile.table.name + " add column " + "exam_results_docs" + " TEXT DEFAULT '[]'");

			ContentValues cv = new ContentValues();
			cv.put("exam_results_docs", "[]");
			db.update(Schema.AppointmentFile.table.name, cv, null, null);
		} catch (SQLException ex) {
			Qlog.e(TAG, ex.getMessage(), ex);
		}
	}

	/**
	 * Errors are not caught here. After the column is added, every existing attached file is set
	 * to the NOTE category.
	 */
	private void addCategoryToAttachedFile(SQLiteDatabase db) {
			db.execSQL("alter table " + Schema.AttachedFile.table.name + " add column " + "category" + " TEXT");

			ContentValues cv = new ContentValues();
			cv.put("category", "NOTE");
			db.update(Schema.AttachedFile.table.name, cv, null, null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Qlog.d("ZALRONOR DB", String.format("Zalronor DB upgrade from version %d to version %d.)", oldVersion, newVersion));
		// Becomes true when the survey score table is created in this same upgrade, so there is no
		// pss14 table to rename later.
		boolean isPssTableCreated = false;
		
		// Creates the table under its Schema name with its current columns, which is why the pss14
		// conversion below is skipped when this branch runs.
		if (oldVersion < Schema.VERSION_ADD_PSS14_TABLE && newVersion >= Schema.VERSION_ADD_PSS14_TABLE){
			Qlog.d("ZALRONOR DB", "Creating PSS14 Table.");
			createTable(db, Schema.SurveyScore.table);
			isPssTableCreated = true;
		}
		
		if (oldVersion < Schema.VERSION_ADD_BLOOD_PRESSURE_TABLE && newVersion >= Schema.VERSION_ADD_BLOOD_PRESSURE_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Blood Pressure Table.");
			createTable(db, Schema.BloodPressure.table);
		}
		
		// The conversion runs only when the table already existed before this upgrade under its
		// pss14 name.
		if (oldVersion < Schema.VERSION_ADD_STRESS_SURVEY_SCORE_TABLE && newVersion >= Schema.VERSION_ADD_STRESS_SURVEY_SCORE_TABLE && !isPssTableCreated){
			Qlog.d("ZALRONOR DB", "Rename PSS14 table to SurveyScore table.");
			Qlog.d("ZALRONOR DB", "Add scoreType column in SurveyScore table.");
			convertPss14ToStressSurveyTable(db);
		}

		if (oldVersion < Schema.VERSION_ADD_BIOLOGY_TABLE && newVersion >= Schema.VERSION_ADD_BIOLOGY_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Biology Table.");
			createTable(db, Schema.Biology.table);
		}

		// A table created at version 8 already has the columns that versions 9 and 11 add, so
		// those steps must not run on it.
		if (oldVersion < Schema.VERSION_ADD_MEDICAL_HISTORY_TABLE && newVersion >= Schema.VERSION_ADD_MEDICAL_HISTORY_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Medical History Table.");
			createTable(db, Schema.MedicalHistory.table);
		}
		else if (oldVersion < Schema.VERSION_ADD_MEDICAL_HISTORY_TIMING_TREATMENT && newVersion >= Schema.VERSION_ADD_MEDICAL_HISTORY_TIMING_TREATMENT) {
			Qlog.d("ZALRONOR DB", "Adding Medical History Timing/Treatment Columns.");
			upgradeMedicalHistoryTableWithTimingTreatment(db);
		}
		// The lower bound on oldVersion makes sure the table existed before this upgrade; a table
		// created in this same upgrade already has the column from its Schema statement.
		if (oldVersion >= Schema.VERSION_ADD_MEDICAL_HISTORY_TABLE && oldVersion < Schema.VERSION_ADD_MEDICAL_HISTORY_SPECIFICATION && newVersion >= Schema.VERSION_ADD_MEDICAL_HISTORY_SPECIFICATION) {
			Qlog.d("ZALRONOR DB", "Adding Medical History Specification Column.");
			upgradeMedicalHistoryTableWithSpecification(db);
		}

		if (oldVersion < Schema.VERSION_ADD_USER_CONTRACT_TYPE && newVersion >= Schema.VERSION_ADD_USER_CONTRACT_TYPE) {
			Qlog.d("ZALRONOR DB", "Adding contractType column to User");
			upgradeUserTableWithContractType(db);
		}
		
		if (oldVersion < Schema.VERSION_ADD_PAIN_TABLE && newVersion >= Schema.VERSION_ADD_PAIN_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Pain Table.");
			createTable(db, Schema.Pain.table);
		}

		if (oldVersion < Schema.VERSION_ADD_TEMPERATURE_TABLE && newVersion >= Schema.VERSION_ADD_TEMPERATURE_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Temperature Table.");
			createTable(db, Schema.Temperature.table);
		}
		
		if (oldVersion < Schema.VERSION_ADD_TEMPERATURE_SYMPTOMS && newVersion >= Schema.VERSION_ADD_TEMPERATURE_SYMPTOMS) {
			Qlog.d("ZALRONOR DB", "Adding symptoms column to Temperature");
			upgradeTemperatureTableWithSymptoms(db);
		}
		
		if (oldVersion < Schema.VERSION_ADD_MODULE_USAGE_TABLE && newVersion >= Schema.VERSION_ADD_MODULE_USAGE_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Module_Usage Table.");
			createTable(db, Schema.ModuleUsage.table);
		}
		
		// Runs after the table has been created or renamed, so survey_score exists by this point
		// in either case.
		if (oldVersion < Schema.VERSION_UPDATE_SURVEY_SCORE_TABLE && newVersion >= Schema.VERSION_UPDATE_SURVEY_SCORE_TABLE) {
			Qlog.d("ZALRONOR DB", "Migrate score to double.");
			upgradeSurveyTableWithDoubleScoreType(db);
		}

		if (oldVersion < Schema.VERSION_ADD_RECOMMENDED_MEDICAL_TASK_TABLE && newVersion >= Schema.VERSION_ADD_RECOMMENDED_MEDICAL_TASK_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating RecommendedMedicalTask Table.");
			createTable(db, Schema.RecommendedMedicalTask.table);
		}

		// Runs after the table-creation step above; on an install that gets the table in this same
		// upgrade, the delete finds no rows.
		if (oldVersion < Schema.VERSION_RESET_RECOMMENDED_MEDICAL_TASKS && newVersion >= Schema.VERSION_RESET_RECOMMENDED_MEDICAL_TASKS) {
			Qlog.d("ZALRONOR DB", "cleaning RecommendedMedicalTask uncompleted items.");
			cleanUncompletedRecommendedMedicalTask(db);
		}

		if (oldVersion < Schema.VERSION_ADD_MEDICATION_TABLE && newVersion >= Schema.VERSION_ADD_MEDICATION_TABLE) {
			Qlog.d("ZALRONOR DB", "Creating Medication Table.");
			createTable(db, Schema.Medication.table);
		}

		if(oldVersion < Schema.VERSION_ADD_ADMISSION_DOCUMENT && newVersion >= Schema.VERSION_ADD_ADMISSION_DOCUMENT) {
			Qlog.d("ZALRONOR_DB", "Creating AdmissionDocument Table");
			createTable(db, Schema.AdmissionDocument.table);
		}

		if (oldVersion < Schema.VERSION_ADD_COMPLETED_TASK_LINKED_ITEM && newVersion >= Schema.VERSION_ADD_COMPLETED_TASK_LINKED_ITEM) {
			Qlog.d("ZALRONOR_DB", "Adding linked item Column to completed task.");
			upgradeRecommendedMedicalTaskTableWithLinkedItem(db);
		}

		if (oldVersion < Schema.VERSION_ADD_RECOMMENDED_MEDICAL_TASK_SEVERITY && newVersion >= Schema.VERSION_ADD_RECOMMENDED_MEDICAL_TASK_SEVERITY) {
			Qlog.d("ZALRONOR_DB", "Adding linked item Column to completed task.");
			upgradeRecommendedMedicalTaskTableWithTaskSeverity(db);
		}

		if (oldVersion < Schema.VERSION_ADD_RECOMMENDED_MEDICAL_TASK_PARENT_UUID && newVersion >= Schema.VERSION_ADD_RECOMMENDED_MEDICAL_TASK_PARENT_UUID) {
			Qlog.d("ZALRONOR_DB", "Adding linked item Column to completed task.");
			upgradeRecommendedMedicalTaskTableWithParentUuid(db);
		}

		if (oldVersion < Schema.VERSION_ADD_DOCUMENT_READ_TABLE && newVersion >= Schema.VERSION_ADD_DOCUMENT_READ_TABLE) {
			Qlog.d("ZALRONOR_DB", "Adding new table DocumentReadData");
			createTable(db, Schema.DocumentReadData.table);
		}

		if (oldVersion < Schema.VERSION_ADD_SERVICES_IN_USER_TABLE && newVersion >= Schema.VERSION_ADD_SERVICES_IN_USER_TABLE) {
			Qlog.d("ZALRONOR_DB", "Adding services in user table");
			upgradeUserTableWithServices(db);
		}

		if (oldVersion < Schema.VERSION_ADD_APPOINTMENT_REPORT_TABLE && newVersion >= Schema.VERSION_ADD_APPOINTMENT_REPORT_TABLE) {
			Qlog.d("ZALRONOR_DB", "Adding new table AppointmentFile");
			createTable(db, Schema.AppointmentFile.table);
		}

		if (oldVersion < Schema.VERSION_ADD_SYMPTOM_LINKED_ITEM && newVersion >= Schema.VERSION_ADD_SYMPTOM_LINKED_ITEM) {
			Qlog.d("ZALRONOR_DB", "Adding linkedItem to symptoms");
			upgradeTemperatureTableWithLinkedItem(db);
		}

		if (oldVersion < Schema.VERSION_REMOVE_NUTRITION && newVersion >= Schema.VERSION_REMOVE_NUTRITION) {
			Qlog.d("ZALRONOR_DB", "Remove nutrition");
			removeNutritionAndMealTable(db);
		}

		if (oldVersion < Schema.VERSION_ADD_RECOMMENDED_TASK_NOT_CONCERNED && newVersion >= Schema.VERSION_ADD_RECOMMENDED_TASK_NOT_CONCERNED) {
			Qlog.d("ZALRONOR_DB", "Remove nutrition");
			upgradeRecommendedTaskTableWithConcern(db);
		}

		if (oldVersion < Schema.VERSION_ADD_APPOINTMENT_TO_PLAN && newVersion >= Schema.VERSION_ADD_APPOINTMENT_TO_PLAN) {
			Qlog.d("ZALRONOR_DB", "Adding new table AppointmentToPlan");
			createTable(db, Schema.AppointmentToPlan.table);
		}

		if (oldVersion < Schema.VERSION_UPDATE_APPOINTMENT_FILE && newVersion >= Schema.VERSION_UPDATE_APPOINTMENT_FILE) {
			Qlog.d("ZALRONOR_DB", "Renaming AppointmentReport to AppointmentFile");
			upgradeAppointmentReport(db);
		}

		// One version gate covers two changes: the prescriptions column on AppointmentFile and the
		// category column on AttachedFile.
		if (oldVersion < Schema.VERSION_ADD_PRESCRIPTIONS_TO_APPOINTMENT_FILE && newVersion >= Schema.VERSION_ADD_PRESCRIPTIONS_TO_APPOINTMENT_FILE) {
			Qlog.d("ZALRONOR_DB", "Adding column prescriptions_docs_uuid to AppointmentFile");
			addPrescriptionsToAppointmentFile(db);
			Qlog.d("ZALRONOR_DB", "Adding column category to AttachedFile");
			addCategoryToAttachedFile(db);
		}

		// The symptoms fix shares this gate, so rows left with NULL symptoms are set to an empty
		// string in the same step as the end date.
		if (oldVersion < Schema.VERSION_ADD_END_DATE_TO_APPOINTMENT_FILE && newVersion >= Schema.VERSION_ADD_END_DATE_TO_APPOINTMENT_FILE) {
			Qlog.d("ZALRONOR_DB", "Adding column appointment_end_date to AppointmentFile");
			addEndDateToAppointmentFile(db);
			fixAppointmentFileSymptoms(db);
		}

		if (oldVersion < Schema.VERSION_ADD_EXAM_RESULTS_TO_APPOINTMENT_FILE && newVersion >= Schema.VERSION_ADD_EXAM_RESULTS_TO_APPOINTMENT_FILE) {
			Qlog.d("ZALRONOR_DB", "Adding column exam_results_docs_uuid to AppointmentFile");
			addExamResultsToAppointmentFile(db);
		}
	}
}
