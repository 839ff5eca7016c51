/*
 * Defines the layout of a local relational database as one nested Table subclass per table, each
 * holding one eagerly built instance that carries the table name and can produce the SQL text that
 * creates the table. Every createStatement joins the column names from that table's Columns
 * interface with SQL types into one CREATE TABLE string. Most tables add a foreign key from an
 * android_user_id column to the user table's primary key, so user rows are the parent rows that
 * the other tables point to. The abstract Table base supplies the shared name field and a generic
 * drop statement. A run of integer constants numbers the schema versions, and VERSION_CURRENT_PROD
 * aliases the highest one.
 */
package com.zalronor.android.common.database;

public class Schema
{
	/**
	 * Root table: its primary key column name is what every foreign key in this schema points at,
	 * so renaming User.Columns.id changes the referencing column and the referenced column in most
	 * other tables at once.
	 */
	public static class User extends Table
	{
		/**
		 * The single instance is built when User is first initialized, and the other tables read
		 * User.table.name from it while building their foreign key clauses. The private
		 * constructor means only code inside Schema can create another one.
		 */
		public static User table = new User();

		private User()
		{
			super("user");
		}

		/**
		 * Builds the statement with plain string concatenation, so column order here is the
		 * physical column order of the table. A missing comma or space between two pieces is not
		 * caught by the compiler and only fails when the SQL runs.
		 */
		@Override
		public String createStatement()
		{
			// The primary key column comes first and the other twelve columns follow. This table
			// has no foreign key because it is the table the others reference.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.id + " INTEGER PRIMARY KEY," +
			//
			Columns.name + " TEXT," +
			//
			Columns.lastSyncUUID + " TEXT," +
			//
			Columns.email + " TEXT," +
			//
			Columns.birthdate + " DATE," +
			//
			Columns.gender + " INTEGER," +
			//
			Columns.uuid + " TEXT," +
			//
			Columns.height + " REAL," +
			//
			Columns.withings + " INTEGER," +
			//
			Columns.access + " INTEGER," +
			//
			Columns.physicalActivity + " TEXT," +
			//
			Columns.contractType + " TEXT," +
			//
			Columns.services + " TEXT)";
		}

		// Everytime changes are made on the table in this class, you must
		// update the database so that the update is applied on the
		// users device
		public interface Columns
		{
			/**
			 * This string is shared by name with the USER_ID columns of several other tables and
			 * with the foreign key target, so changing it here also renames the child columns that
			 * read this constant directly.
			 */
			String id = "android_user_id";

			String name = "name";
			String lastSyncUUID = "lastSyncUUID";
			String email = "mail";
			String birthdate = "birthdate";
			String gender = "gender";
			String uuid = "userUuid";
			String height = "height";
			String withings = "isSyncToWT";
			String access = "isFreeAccess";
			String physicalActivity = "physicalActivity";
			String contractType = "contractType";
			String services = "services";
		}
	}

	/**
	 * Each row is one dated measurement linked to a user through USER_ID, which holds the same
	 * string as User.Columns.id.
	 */
	public static class Weight extends Table
	{
		public static Weight table = new Weight();

		private Weight()
		{
			super("weight");
		}

		@Override
		public String createStatement()
		{
			// The FOREIGN KEY clause is written after all column definitions and closes the column
			// list. Its target is built from User.table.name and User.Columns.id, so it resolves
			// to user(android_user_id).
			return "CREATE TABLE " + this.name + "(" +
			// Weight id
			Columns.KEY_WEIGHT_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_WEIGHT_EVENT_DATE + " DATETIME," +
			// Weight uuid
			Columns.KEY_WEIGHT_UUID + " TEXT," +
			//
			Columns.KEY_WEIGHT_WEIGHT + " REAL," +
			//
			Columns.KEY_WEIGHT_IMC + " REAL," +
			//
			Columns.KEY_WEIGHT_IMG + " REAL," +
			//
			"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		// Everytime changes are made on the table in this class, you must
		// update the database so that the update is applied on the
		// users device
		interface Columns
		{
			/**
			 * Same text as User.Columns.id, but declared separately, so renaming the user key in
			 * User leaves this column name unchanged while the foreign key target follows the new
			 * name.
			 */
			String USER_ID = "android_user_id";

			String KEY_WEIGHT_ID = "android_weight_id";

			String KEY_WEIGHT_EVENT_DATE = "date";

			String KEY_WEIGHT_UUID = "uuid";

			String KEY_WEIGHT_WEIGHT = "weight";

			String KEY_WEIGHT_IMC = "imc";

			String KEY_WEIGHT_IMG = "img";
		}

	}

	/**
	 * Unlike Weight, this table names its user column through User.Columns.id directly, so the
	 * child column and the foreign key target always have the same name.
	 */
	public static class Stress extends Table
	{
		public static Stress table = new Stress();

		private Stress()
		{
			super("stress");
		}

		@Override
		public String createStatement()
		{
			// KEY_STRESS_STRESS is declared INTEGER, while comparable score columns in SurveyScore
			// use REAL, so fractional values are stored under different type declarations in the
			// two tables.
			return "CREATE TABLE " + this.name + "(" +
			// Stress id
			Columns.KEY_STRESS_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_STRESS_EVENT_DATE + " DATETIME," +
			// Stress uuid
			Columns.KEY_STRESS_UUID + " TEXT," +
			//
			Columns.KEY_STRESS_STRESS + " INTEGER," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		// Everytime changes are made on the table in this class, you must
		// update the database so that the update is applied on the
		// users device
		interface Columns
		{
			String KEY_STRESS_ID = "android_stress_id";

			String KEY_STRESS_EVENT_DATE = "date";

			String KEY_STRESS_UUID = "uuid";

			String KEY_STRESS_STRESS = "stress";
		}
	}

	/**
	 * The old name for this table is "pss14".
	 */
	public static class SurveyScore extends Table
	{
		/**
		 * Current table name, passed to the Table constructor, so this.name in createStatement and
		 * in dropStatement resolves to it.
		 */
		public static final String SURVEY_SCORE_TABLE = "survey_score";

		/**
		 * Kept as a separate public constant so that code dealing with the earlier table name can
		 * refer to it without repeating the literal. Nothing in this class builds SQL from it.
		 */
		public static final String OLD_TABLE_PSS14 = "pss14";

		public static SurveyScore table = new SurveyScore();

		private SurveyScore()
		{
			super(SURVEY_SCORE_TABLE);
		}

		@Override
		public String createStatement()
		{
			// The score is REAL and the survey type is an INTEGER code in the same row, so one
			// table holds scores of several survey kinds that differ by KEY_SURVEY_TYPE.
			return "CREATE TABLE " + this.name + "(" +
			// pss14 id
			Columns.KEY_SURVEY_SCORE_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_SURVEY_SCORE_EVENT_DATE + " DATETIME," +
			// pss14 uuid
			Columns.KEY_SURVEY_SCORE_UUID + " TEXT," +
			//
			Columns.KEY_SURVEY_SCORE + " REAL," +
			//
			Columns.KEY_SURVEY_TYPE + " INTEGER," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		// Everytime changes are made on the table in this class, you must
		// update the database so that the update is applied on the
		// users device
		interface Columns
		{
			/**
			 * The key column keeps the pss14 prefix even though the table now uses the
			 * survey_score name, so queries must use this constant rather than a name derived from
			 * the table name.
			 */
			String KEY_SURVEY_SCORE_ID = "android_pss14_id";

			String KEY_SURVEY_SCORE_EVENT_DATE = "date";

			String KEY_SURVEY_SCORE_UUID = "uuid";

			String KEY_SURVEY_SCORE = "score";

			String KEY_SURVEY_TYPE = "survey_type";
		}
	}

	/**
	 * Same shape as Stress: a primary key, a user link through User.Columns.id, a date, a uuid and
	 * one INTEGER score.
	 */
	public static class ZungAnxietyResult extends Table
	{
		public static ZungAnxietyResult table = new ZungAnxietyResult();

		private ZungAnxietyResult()
		{
			super("zungAnxietyResult");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			// zung anxiety id
			Columns.KEY_ZUNG_ANXIETY_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_ZUNG_ANXIETY_EVENT_DATE + " DATETIME," +
			// zung anxiety uuid
			Columns.KEY_ZUNG_ANXIETY_UUID + " TEXT," +
			//
			Columns.KEY_ZUNG_ANXIETY_SCORE + " INTEGER," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		// Everytime changes are made on the table in this class, you must
		// update the database so that the update is applied on the
		// users device
		interface Columns
		{
			String KEY_ZUNG_ANXIETY_ID = "android_zung_anxiety_id";

			String KEY_ZUNG_ANXIETY_EVENT_DATE = "date";

			String KEY_ZUNG_ANXIETY_UUID = "uuid";

			String KEY_ZUNG_ANXIETY_SCORE = "score";
		}
	}

	/**
	 * Stores a counter per user and module pair. It declares no foreign key, so the database does
	 * not enforce that USER_ID matches an existing user row.
	 */
	public static class ModuleUsage extends Table
	{
		public static ModuleUsage table = new ModuleUsage();

		private ModuleUsage()
		{
			super("module_usage");
		}

		@Override
		public String createStatement()
		{
			// Two of the separators here end with a trailing space ("PRIMARY KEY, " and "INTEGER,
			// "). SQL ignores the extra space, so the output differs only in whitespace from the
			// other tables.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_MODULE_USAGE_ID + " INTEGER PRIMARY KEY, " +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_MODULE_USAGE_MODULE + " INTEGER, " +
			//
			Columns.KEY_MODULE_USAGE_COUNTER + " INTEGER)";
		}

		// Everytime changes are made on the table in this class, you must
		// update the database so that the update is applied on the
		// users device
		public interface Columns
		{
			String USER_ID = "android_user_id";

			String KEY_MODULE_USAGE_ID = "android_module_usage_id";

			String KEY_MODULE_USAGE_MODULE = "module";

			String KEY_MODULE_USAGE_COUNTER = "counter";
		}
	}

	/**
	 * Both pressure values are INTEGER columns in the same row, so each row holds one systolic and
	 * diastolic pair taken at KEY_BLOOD_PRESSURE_EVENT_DATE.
	 */
	public static class BloodPressure extends Table
	{
		public static BloodPressure table = new BloodPressure();

		private BloodPressure()
		{
			super("BloodPressure");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_BLOOD_PRESSURE_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_BLOOD_PRESSURE_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_BLOOD_PRESSURE_UUID + " TEXT," +
			//
			Columns.KEY_BLOOD_PRESSURE_SYSTOLIC + " INTEGER," +
			//
			Columns.KEY_BLOOD_PRESSURE_DIASTOLIC + " INTEGER," +
			//
			"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String USER_ID = "android_user_id";

			String KEY_BLOOD_PRESSURE_ID = "android_blood_pressure_id";

			String KEY_BLOOD_PRESSURE_EVENT_DATE = "date";

			String KEY_BLOOD_PRESSURE_UUID = "uuid";

			String KEY_BLOOD_PRESSURE_SYSTOLIC = "systolic";

			String KEY_BLOOD_PRESSURE_DIASTOLIC = "diastolic";
		}
	}

	/**
	 * Each row pairs a TEXT code with an INTEGER measure, so the kind of value is given by
	 * KEY_BIOLOGY_SNOMED_CODE rather than by a separate column per kind.
	 */
	public static class Biology extends Table
	{
		public static Biology table = new Biology();

		private Biology()
		{
			super("Biology");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_BIOLOGY_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_BIOLOGY_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_BIOLOGY_UUID + " TEXT," +
			//
			Columns.KEY_BIOLOGY_SNOMED_CODE + " TEXT," +
			//
			Columns.KEY_BIOLOGY_MEASURE + " INTEGER," +
			//
			"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String USER_ID = "android_user_id";

			String KEY_BIOLOGY_ID = "android_Biology_id";

			String KEY_BIOLOGY_EVENT_DATE = "date";

			String KEY_BIOLOGY_UUID = "uuid";

			String KEY_BIOLOGY_SNOMED_CODE = "snomed_code";

			String KEY_BIOLOGY_MEASURE = "measure";
		}
	}

	/**
	 * Same layout as Biology plus a TEXT unit column that sits next to the INTEGER measure.
	 */
	public static class Medication extends Table
	{
		public static Medication table = new Medication();

		private Medication()
		{
			super("Medication");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_MEDICATION_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_MEDICATION_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_MEDICATION_UUID + " TEXT," +
			//
			Columns.KEY_MEDICATION_SNOMED_CODE + " TEXT," +
			//
			Columns.KEY_MEDICATION_MEASURE + " INTEGER," +
			//
			Columns.KEY_MEDICATION_UNIT + " TEXT," +
			//
			"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String USER_ID = "android_user_id";

			String KEY_MEDICATION_ID = "android_Medication_id";

			String KEY_MEDICATION_EVENT_DATE = "date";

			String KEY_MEDICATION_UUID = "uuid";

			String KEY_MEDICATION_SNOMED_CODE = "snomed_code";

			String KEY_MEDICATION_MEASURE = "measure";

			String KEY_MEDICATION_UNIT = "unit";
		}
	}

	/**
	 * Coded rows with a TEXT snomed value and an INTEGER level, linked to a user through USER_ID.
	 */
	public static class Pain extends Table
	{
		public static Pain table = new Pain();

		private Pain()
		{
			super("Pain");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_PAIN_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_PAIN_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_PAIN_UUID + " TEXT," +
			//
			Columns.KEY_PAIN_SNOMED + " TEXT," +
			//
			Columns.KEY_PAIN_LEVEL + " INTEGER," +
			//
			"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String USER_ID = "android_user_id";

			String KEY_PAIN_ID = "android_pain_id";

			String KEY_PAIN_EVENT_DATE = "date";

			String KEY_PAIN_UUID = "uuid";

			String KEY_PAIN_SNOMED = "snomed";

			String KEY_PAIN_LEVEL = "level";
		}
	}

	/**
	 * This table has no date or uuid column, unlike most tables here. Its rows are keyed only by
	 * medical_history_id and the user link.
	 */
	public static class MedicalHistory extends Table
	{
		public static MedicalHistory table = new MedicalHistory();

		private MedicalHistory()
		{
			super("medical_history");
		}

		@Override
		public String createStatement()
		{
			// Every descriptive column is TEXT, so timing, treatment, quantity range and
			// specification are stored as free strings. The database does not check their format.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_MEDICAL_HISTORY_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_MEDICAL_HISTORY_SNOMED + " TEXT," +
			//
			Columns.KEY_MEDICAL_HISTORY_TIMING + " TEXT," +
			//
			Columns.KEY_MEDICAL_HISTORY_TREATMENT + " TEXT," +
			//
			Columns.KEY_MEDICAL_HISTORY_QUANTITY_RANGE + " TEXT," +
			//
			Columns.KEY_MEDICAL_HISTORY_SPECIFICATION + " TEXT," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			/**
			 * Every column name in this interface carries the medical_history_ prefix, and the key
			 * does not start with android_ like most other keys. Code that builds column names
			 * from a pattern would not fit this table.
			 */
			String KEY_MEDICAL_HISTORY_ID = "medical_history_id";

			String KEY_MEDICAL_HISTORY_SNOMED = "medical_history_snomed";

			String KEY_MEDICAL_HISTORY_TIMING = "medical_history_timing";

			String KEY_MEDICAL_HISTORY_TREATMENT = "medical_history_treatment";

			String KEY_MEDICAL_HISTORY_QUANTITY_RANGE = "medical_history_quantity_range";

			String KEY_MEDICAL_HISTORY_SPECIFICATION = "medical_history_specification";
		}
	}

	/**
	 * Holds the sleep and wake moments as DATETIME columns and the duration as a separate INTEGER.
	 * The schema does not tie KEY_SLEEP_TIME to the difference between the two datetimes.
	 */
	public static class Sleep extends Table
	{
		public static Sleep table = new Sleep();

		private Sleep()
		{
			super("sleep");
		}

		@Override
		public String createStatement()
		{
			// KEY_SLEEP_TROUBLE is an INTEGER column, so its true or false flag is stored as a
			// number, as with the other INTEGER flag columns in this schema.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_SLEEP_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_SLEEP_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_SLEEP_UUID + " TEXT," +
			//
			Columns.KEY_SLEEP_SLEEP_DATETIME + " DATETIME," +
			//
			Columns.KEY_SLEEP_WAKE_DATETIME + " DATETIME," +
			//
			Columns.KEY_SLEEP_TIME + " INTEGER," +
			//
			Columns.KEY_SLEEP_QUALITY + " INTEGER," +
			//
			Columns.KEY_SLEEP_TROUBLE + " INTEGER," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String KEY_SLEEP_ID = "android_sleep_id";

			String KEY_SLEEP_EVENT_DATE = "date";

			String KEY_SLEEP_UUID = "uuid";

			String KEY_SLEEP_SLEEP_DATETIME = "sleep_datetime";

			String KEY_SLEEP_WAKE_DATETIME = "wake_datetime";

			String KEY_SLEEP_TIME = "sleep_time";

			String KEY_SLEEP_QUALITY = "quality";

			String KEY_SLEEP_TROUBLE = "has_trouble";
		}
	}

	/**
	 * Besides the step count, each row stores two further INTEGER values and a TEXT source, so
	 * rows from different sources can coexist for the same user and date.
	 */
	public static class Step extends Table
	{
		public static Step table = new Step();

		private Step()
		{
			super("step");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_STEPS_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_STEPS_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_STEPS_UUID + " TEXT," +
			//
			Columns.KEY_STEPS_STEPS + " INTEGER," +
			//
			Columns.KEY_STEPS_DEP + " INTEGER," +
			//
			Columns.KEY_STEPS_DEQ + " INTEGER," +
			//
			Columns.KEY_STEPS_SOURCE + " TEXT," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String KEY_STEPS_ID = "android_steps_id";

			String KEY_STEPS_EVENT_DATE = "date";

			String KEY_STEPS_UUID = "uuid";

			String KEY_STEPS_STEPS = "steps";

			String KEY_STEPS_DEP = "dep";

			String KEY_STEPS_DEQ = "deq";

			String KEY_STEPS_SOURCE = "source";
		}
	}

	/**
	 * The Columns interface of this table is public, unlike most others, so code outside the
	 * package can read its column names.
	 */
	public static class Temperature extends Table
	{
		public static Temperature table = new Temperature();

		private Temperature()
		{
			super("temperature");
		}

		@Override
		public String createStatement()
		{
			// The symptoms piece has no marker comment before it, unlike the other lines, but the
			// concatenation is unbroken, so the statement still lists every column in order.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_TEMPERATURE_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.USER_ID + " INTEGER," +
			//
			Columns.KEY_TEMPERATURE_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_TEMPERATURE_UUID + " TEXT," +
			//
			Columns.KEY_TEMPERATURE_SNOMED_CODE + " TEXT," +
			//
			Columns.KEY_TEMPERATURE_MEASURE + " REAL," +

			Columns.KEY_TEMPERATURE_SYMPTOMS + " TEXT," +
			//
			Columns.KEY_TEMPERATURE_LINKEDITEM + " TEXT," +
			//
			"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		public interface Columns
		{
			String USER_ID = "android_user_id";

			String KEY_TEMPERATURE_ID = "android_Temperature_id";

			String KEY_TEMPERATURE_EVENT_DATE = "date";

			String KEY_TEMPERATURE_UUID = "uuid";

			String KEY_TEMPERATURE_SNOMED_CODE = "snomed_code";

			String KEY_TEMPERATURE_MEASURE = "measure";

			String KEY_TEMPERATURE_SYMPTOMS = "symptoms";

			String KEY_TEMPERATURE_LINKEDITEM = "linked_item";
		}
	}

	/**
	 * Note rows keep tags, text, attached document uuids and a version, all as TEXT. Lists such as
	 * tags or document uuids must therefore be encoded into one string by the caller.
	 */
	public static class Note extends Table
	{
		public static Note table = new Note();

		private Note()
		{
			super("note");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_NOTE_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_NOTE_EVENT_DATE + " DATETIME," +
			//
			Columns.KEY_NOTE_UUID + " TEXT," +
			//
			Columns.KEY_NOTE_TAGS + " TEXT," +
			//
			Columns.KEY_NOTE_TEXT + " TEXT," +
			//
			Columns.KEY_NOTE_DOCS_UUID + " TEXT," +
			//
			Columns.KEY_NOTE_VERSION + " TEXT," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String KEY_NOTE_ID = "android_note_id";

			String KEY_NOTE_EVENT_DATE = "date";

			String KEY_NOTE_UUID = "uuid";

			String KEY_NOTE_TAGS = "tags";

			String KEY_NOTE_TEXT = "text";

			String KEY_NOTE_DOCS_UUID = "docs_uuid";

			String KEY_NOTE_VERSION = "version";
		}
	}

	/**
	 * One row per connected object type and user. KEY_CONNECT_OBJECT_IS_LINKED is an INTEGER flag.
	 */
	public static class ConnectedObject extends Table
	{
		public static ConnectedObject table = new ConnectedObject();

		private ConnectedObject()
		{
			super("connected_object");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_CONNECT_OBJECT_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_CONNECT_OBJECT_TYPE + " INTEGER," +
			//
			Columns.KEY_CONNECT_OBJECT_IS_LINKED + " INTEGER," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String KEY_CONNECT_OBJECT_ID = "android_connected_object_id";

			String KEY_CONNECT_OBJECT_TYPE = "connected_object_type";

			String KEY_CONNECT_OBJECT_IS_LINKED = "isLinked";
		}
	}

	/**
	 * Links a file to its owner through the TEXT user_uuid column rather than the integer user id,
	 * and declares no foreign key, so rows here are matched to users only by string comparison.
	 */
	public static class AttachedFile extends Table
	{
		public static AttachedFile table = new AttachedFile();

		private AttachedFile()
		{
			super("attachedFile");
		}

		@Override
		public String createStatement()
		{
			// delete_flag is an INTEGER column with no default, so it is NULL unless an insert
			// sets it.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_ATTACHED_FILE_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.KEY_ATTACHED_FILE_USER_UUID + " TEXT," +
			//
			Columns.KEY_ATTACHED_FILE_UUID + " TEXT," +
			//
			Columns.KEY_ATTACHED_FILE_CATEGORY + " TEXT," +
			//
			Columns.KEY_ATTACHED_FILE_DELETE + " INTEGER)";
		}

		interface Columns
		{
			String KEY_ATTACHED_FILE_ID = "android_attached_file_id";

			String KEY_ATTACHED_FILE_USER_UUID = "user_uuid";

			String KEY_ATTACHED_FILE_UUID = "file_uuid";

			String KEY_ATTACHED_FILE_CATEGORY = "category";

			String KEY_ATTACHED_FILE_DELETE = "delete_flag";
		}
	}

	/**
	 * Another table keyed to its user by a TEXT uuid with no foreign key. Each row holds one entry
	 * of TEXT data.
	 */
	public static class SyncLogItem extends Table
	{
		public static SyncLogItem table = new SyncLogItem();

		private SyncLogItem()
		{
			super("syncLogItem");
		}

		@Override
		public String createStatement()
		{
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_SYNC_LOG_ITEM_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.KEY_SYNC_LOG_ITEM_USER_UUID + " TEXT," +
			//
			Columns.KEY_SYNC_LOG_ITEM_DATA + " TEXT)";
		}

		interface Columns
		{
			String KEY_SYNC_LOG_ITEM_ID = "android_sync_log_item_id";

			String KEY_SYNC_LOG_ITEM_USER_UUID = "user_uuid";

			String KEY_SYNC_LOG_ITEM_DATA = "data";
		}
	}

	/**
	 * Records whether a user has understood a document, with creation and update times. Its key
	 * column is named just "id".
	 */
	public static class DocumentReadData extends Table
	{
		public static DocumentReadData table = new DocumentReadData();

		private DocumentReadData()
		{
			super("document_read_data");
		}

		@Override
		public String createStatement()
		{
			// KEY_DOCUMENT_HAS_BEEN_UNDERSTOOD is NOT NULL DEFAULT 0, so an insert that omits it
			// stores 0, while an explicit NULL is rejected. This statement ends with a semicolon
			// after the closing bracket, unlike the other tables.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_ID + " INTEGER PRIMARY KEY," +
			//
			Columns.KEY_DOCUMENT_ID + " VARCHAR," +
			//
			Columns.KEY_SYNC_LOG_ITEM_UUID + " TEXT," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_DOCUMENT_HAS_BEEN_UNDERSTOOD + " SMALLINT NOT NULL DEFAULT 0," +
			//
			Columns.KEY_DOCUMENT_CREATED_AT + " DATETIME," +
			//
			Columns.KEY_DOCUMENT_UPDATED_AT + " DATETIME," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					");";
		}

		interface Columns
		{
			String KEY_ID = "id";

			String KEY_DOCUMENT_ID = "document_id";

			String KEY_SYNC_LOG_ITEM_UUID = "sync_log_item_uuid";

			String KEY_DOCUMENT_HAS_BEEN_UNDERSTOOD = "document_has_been_understood";

			String KEY_DOCUMENT_CREATED_AT = "document_created_at";

			String KEY_DOCUMENT_UPDATED_AT = "document_updated_at";
		}
	}

	/**
	 * Rows describe appointments with creation and expiration dates and a discarded flag, linked
	 * to a user through User.Columns.id.
	 */
	public static class AppointmentToPlan extends Table
	{
		public static AppointmentToPlan table = new AppointmentToPlan();

		private AppointmentToPlan()
		{
			super("AppointmentToPlan");
		}

		@Override
		public String createStatement()
		{
			// discarded is INTEGER NOT NULL DEFAULT 0, so new rows count as not discarded unless
			// the insert sets it. The two date columns are declared DATE, not DATETIME.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_APPOINTMENT_TO_PLAN_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_APPOINTMENT_TO_PLAN_REPORT_UUID + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_TO_PLAN_TYPE + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_TO_PLAN_CREATION_DATE + " DATE," +
			//
			Columns.KEY_APPOINTMENT_TO_PLAN_EXPIRATION_DATE + " DATE," +
			//
			Columns.KEY_APPOINTMENT_TO_PLAN_DISCARDED + " INTEGER NOT NULL DEFAULT 0," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			String KEY_APPOINTMENT_TO_PLAN_ID = "id";

			String KEY_APPOINTMENT_TO_PLAN_REPORT_UUID = "appointment_report_uuid";

			String KEY_APPOINTMENT_TO_PLAN_TYPE = "appointment_type";

			String KEY_APPOINTMENT_TO_PLAN_CREATION_DATE = "creation_date";

			String KEY_APPOINTMENT_TO_PLAN_EXPIRATION_DATE = "expiration_date";

			String KEY_APPOINTMENT_TO_PLAN_DISCARDED = "discarded";
		}
	}

	/**
	 * The old name for this table is "AppointmentReport".
	 */
	public static class AppointmentFile extends Table
	{
		/**
		 * Current table name, passed to the Table constructor, so createStatement and
		 * dropStatement build their SQL from this value.
		 */
		public static final String TABLE_APPOINTMENT_FILE = "AppointmentFile";

		/**
		 * Public constant for the earlier table name, so code can refer to that table without
		 * repeating the literal. The id column in Columns still carries the appointment_report
		 * prefix.
		 */
		public static final String OLD_TABLE_APPOINTMENT_FILE = "AppointmentReport";

		public static AppointmentFile table = new AppointmentFile();

		private AppointmentFile()
		{
			super(TABLE_APPOINTMENT_FILE);
		}

		@Override
		public String createStatement()
		{
			// KEY_APPOINTMENT_FILE_SYMPTOMS defaults to an empty string, so rows inserted without
			// it read back '' rather than NULL. Every other optional TEXT column here has no
			// default and reads back NULL.
			return "CREATE TABLE " + this.name + "(" +
			//
			Columns.KEY_APPOINTMENT_FILE_ID + " INTEGER PRIMARY KEY," +
			//
			User.Columns.id + " INTEGER," +
			//
			Columns.KEY_APPOINTMENT_FILE_UUID + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_APPOINTMENT_DATE + " DATE," +
			//
			Columns.KEY_APPOINTMENT_FILE_APPOINTMENT_END_DATE + " DATE," +
			//
			Columns.KEY_APPOINTMENT_FILE_APPOINTMENT_TYPE + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_APPOINTMENT_WHO + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_DIAGNOSIS + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_BLOOD_PRESSURE + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_WEIGHT + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_SYMPTOMS + " TEXT DEFAULT ''," +
			//
			Columns.KEY_APPOINTMENT_FILE_REMINDER + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_PRESCRIPTIONS_DOCS_UUID + " TEXT," +
			//
			Columns.KEY_APPOINTMENT_FILE_EXAM_RESULTS_DOCS_UUID + " TEXT," +
			//
			"FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
			//
					")";
		}

		interface Columns
		{
			/**
			 * Keeps the appointment_report prefix even though the table name is AppointmentFile,
			 * so this constant, not the table name, must be used to address the key.
			 */
			String KEY_APPOINTMENT_FILE_ID = "android_appointment_report_id";

			String KEY_APPOINTMENT_FILE_UUID = "uuid";

			String KEY_APPOINTMENT_FILE_APPOINTMENT_DATE = "appointment_date";

			String KEY_APPOINTMENT_FILE_APPOINTMENT_END_DATE = "appointment_end_date";

			String KEY_APPOINTMENT_FILE_APPOINTMENT_TYPE = "appointment_type";

			String KEY_APPOINTMENT_FILE_APPOINTMENT_WHO = "appointment_who";

			String KEY_APPOINTMENT_FILE_DIAGNOSIS = "diagnosis";

			String KEY_APPOINTMENT_FILE_BLOOD_PRESSURE = "blood_pressure";

			String KEY_APPOINTMENT_FILE_WEIGHT = "weight";

			String KEY_APPOINTMENT_FILE_SYMPTOMS = "symptoms";

			String KEY_APPOINTMENT_FILE_REMINDER = "reminder";

			String KEY_APPOINTMENT_FILE_PRESCRIPTIONS_DOCS_UUID = "prescriptions_docs";

			String KEY_APPOINTMENT_FILE_EXAM_RESULTS_DOCS_UUID = "exam_results_docs";
		}
	}

	/**
	 * Schema version numbers in ascending order, one step per change. Each new constant must be
	 * higher than the last for the ordering to hold.
	 */
	public static final int VERSION_FIRST_PROD_PLAY_STORE = 2;
	public static final int VERSION_ADD_PSS14_TABLE = 3;
	public static final int VERSION_ADD_BLOOD_PRESSURE_TABLE = 4;
	public static final int VERSION_ADD_ZUNG_ANXIETY_RESULT_TABLE = 5;
	public static final int VERSION_ADD_STRESS_SURVEY_SCORE_TABLE = 6;
	public static final int VERSION_ADD_BIOLOGY_TABLE = 7;
	public static final int VERSION_ADD_MEDICAL_HISTORY_TABLE = 8;
	public static final int VERSION_ADD_MEDICAL_HISTORY_TIMING_TREATMENT = 9;
	public static final int VERSION_ADD_USER_CONTRACT_TYPE = 10;
	public static final int VERSION_ADD_MEDICAL_HISTORY_SPECIFICATION = 11;
	public static final int VERSION_ADD_PAIN_TABLE = 12;
	public static final int VERSION_ADD_TEMPERATURE_TABLE = 13;
	public static final int VERSION_ADD_TEMPERATURE_SYMPTOMS = 14;
	public static final int VERSION_ADD_MODULE_USAGE_TABLE = 15;
	public static final int VERSION_UPDATE_SURVEY_SCORE_TABLE = 16;
	public static final int VERSION_ADD_RECOMMENDED_MEDICAL_TASK_TABLE = 17;
	public static final int VERSION_RESET_RECOMMENDED_MEDICAL_TASKS = 18;
	public static final int VERSION_ADD_MEDICATION_TABLE = 19;
	public static final int VERSION_ADD_ADMISSION_DOCUMENT = 20;
	public static final int VERSION_ADD_COMPLETED_TASK_LINKED_ITEM = 21;
	public static final int VERSION_ADD_RECOMMENDED_MEDICAL_TASK_SEVERITY = 22;
	public static final int VERSION_ADD_RECOMMENDED_MEDICAL_TASK_PARENT_UUID = 23;
	public static final int VERSION_ADD_DOCUMENT_READ_TABLE = 24;
	public static final int VERSION_ADD_SERVICES_IN_USER_TABLE = 25;
	public static final int VERSION_ADD_APPOINTMENT_REPORT_TABLE = 26;
	public static final int VERSION_ADD_SYMPTOM_LINKED_ITEM = 27;
	public static final int VERSION_REMOVE_NUTRITION = 28;
	public static final int VERSION_ADD_RECOMMENDED_TASK_NOT_CONCERNED = 29;
	public static final int VERSION_ADD_APPOINTMENT_TO_PLAN = 30;
	public static final int VERSION_UPDATE_APPOINTMENT_FILE = 31;
	public static final int VERSION_ADD_PRESCRIPTIONS_TO_APPOINTMENT_FILE = 32;
	public static final int VERSION_ADD_END_DATE_TO_APPOINTMENT_FILE = 33;
	public static final int VERSION_ADD_EXAM_RESULTS_TO_APPOINTMENT_FILE = 34;
	/**
	 * Alias of the highest version, 34 here. Adding a newer constant leaves this value at 34 until
	 * it is pointed at the new one.
	 */
	public static final int VERSION_CURRENT_PROD = VERSION_ADD_EXAM_RESULTS_TO_APPOINTMENT_FILE;

	/**
	 * Common base for every table description. A subclass supplies only its name through the
	 * constructor and its own CREATE TABLE text.
	 */
	public static abstract class Table
	{
		/**
		 * Final and set once by the constructor, so each table instance keeps the same name for
		 * its lifetime.
		 */
		public final String name;

		/**
		 * Package-private, so only classes in this package can extend Table.
		 */
		Table(final String name)
		{
			this.name = name;
		}

		/**
		 * IF EXISTS makes the drop a no-op when the table is absent. For example,
		 * Weight.table.dropStatement() yields "DROP TABLE IF EXISTS weight ; ".
		 */
		public String dropStatement()
		{
			return "DROP TABLE IF EXISTS " + name + " ; ";
		}

		/**
		 * Must return a complete CREATE TABLE statement for this table's name. Each subclass here
		 * builds it from its Columns constants.
		 */
		public abstract String createStatement();
	}

	/**
	 * Placed after the version constants and the Table base, but it is a Table subclass like the
	 * ones above, with the same singleton and private constructor pattern.
	 */
	public static class RecommendedMedicalTask extends Table
	{
		public static RecommendedMedicalTask table = new RecommendedMedicalTask();

		private RecommendedMedicalTask()
		{
			super("RecommendedMedicalTask");
		}

		@Override
		public String createStatement()
		{
			// KEY_RECOMMENDED_MEDICAL_TASK_SEVERITY is NOT NULL DEFAULT 0, so tasks inserted
			// without a severity get 0. The separator before FOREIGN KEY carries a trailing space,
			// which SQL ignores.
			return "CREATE TABLE " + name + "(" + Columns.KEY_RECOMMENDED_MEDICAL_TASK_ID + " INTEGER PRIMARY KEY," +
					User.Columns.id + " INTEGER," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_UUID + " TEXT," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_TASK_CODE + " TEXT," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_PURPOSE + " TEXT," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_CREATION_DATE + " DATETIME," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_EXPIRATION_DATE + " DATETIME," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_COMPLETION_DATE + " DATETIME," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_LINKED_ITEM + " TEXT," +
					Columns.KEY_RECOMMENDED_MEDICAL_TASK_SEVERITY + " INTEGER NOT NULL DEFAULT 0,"
					+ Columns.KEY_RECOMMENDED_MEDICAL_TASK_PARENT_UUID + " TEXT,"
					+ Columns.KEY_RECOMMENDED_MEDICAL_TASK_NOT_CONCERNED + " TEXT, "
					+ "FOREIGN KEY (" + User.Columns.id + ") REFERENCES " + User.table.name + "(" + User.Columns.id + ")" +
					")";
		}

		interface Columns
		{
			/**
			 * The modifiers are redundant: interface fields are always public, static and final.
			 * This alias resolves to User.Columns.id, so it follows any rename of the user key.
			 */
			public static String USER_ID = User.Columns.id;

			public static String KEY_RECOMMENDED_MEDICAL_TASK_ID = "android_recommended_medical_task_id";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_UUID = "uuid";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_TASK_CODE = "task_code";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_PURPOSE = "purpose";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_CREATION_DATE = "creation_date";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_EXPIRATION_DATE = "expiration_date";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_COMPLETION_DATE = "completion_date";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_LINKED_ITEM = "linkedItem";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_SEVERITY = "severity";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_PARENT_UUID = "parentUuid";

			public static String KEY_RECOMMENDED_MEDICAL_TASK_NOT_CONCERNED = "notConcerned";
		}
	}

	/**
	 * The only table here with a composite UNIQUE constraint. Each user can hold a given admission
	 * document key at most once.
	 */
	public static class AdmissionDocument extends Table
	{
		public static AdmissionDocument table = new AdmissionDocument();

		private AdmissionDocument()
		{
			super("AdmissionDocument");
		}

		@Override
		public String createStatement()
		{
			// The UNIQUE pair rejects a second row with the same user and key: user 5 with key "a"
			// twice fails, but user 5 with "b" or user 6 with "a" succeeds. The key itself is NOT
			// NULL, so a row without a key is rejected.
			return "CREATE TABLE " + name + "(" +
					Columns.KEY_ADMISSION_DOCUMENT_ID + " INTEGER PRIMARY KEY," +
					Columns.USER_ID + " INTEGER," +
					Columns.KEY_ADMISSION_DOCUMENT_KEY + " TEXT NOT NULL," +
					"FOREIGN KEY (" + Columns.USER_ID + ") REFERENCES " + User.table.name + "(" + User.Columns.id
					+ ")," +
					" UNIQUE (" + Columns.USER_ID + "," + Columns.KEY_ADMISSION_DOCUMENT_KEY + ")" +
					")";
		}

		interface Columns
		{
			/**
			 * Aliases User.Columns.id, so the column name, the foreign key target and the UNIQUE
			 * clause all follow a rename of the user key.
			 */
			String USER_ID = User.Columns.id;

			String KEY_ADMISSION_DOCUMENT_ID = "android_admission_document_id";

			String KEY_ADMISSION_DOCUMENT_KEY = "admission_document_key";
		}
	}

}
