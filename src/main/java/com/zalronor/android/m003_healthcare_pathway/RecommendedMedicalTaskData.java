/*
 * Models one recommended medical task (a task code, a purpose code, a severity, creation,
 * expiration and completion dates, a linked item, a parent uuid and a not-concerned marker) that
 * moves between Android components as a Parcelable and leaves the app as a Gson JSON tree or
 * inside a SyncLogItemData. Long if/else chains turn the task code, and sometimes the purpose
 * code, into string resource ids for the title, procedure, description, guidance, completed text
 * and question shown for the task. isSupported is built on two of those chains, and the nested
 * Predicates use it to filter lists. The completed, notConcerned and with… methods return new
 * instances through the main constructor, while the setters change the object in place.
 * Comparators sort plain tasks, or pairs whose first element is a task, by one of the three dates.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Value object for one task; equality covers every persisted field, so a copy built by completed
 * or withUuid is never equal to its source unless nothing changed.
 */
public class RecommendedMedicalTaskData implements Parcelable {
	public static final String PROPERTY_LINKED_ITEM = "linkedItem";
	public static final String PROPERTY_COMPLETION_DATE = "completionDate";
	public static final String PROPERTY_CREATION_DATE = "creationDate";
	public static final String PROPERTY_EXPIRATION_DATE = "expirationDate";
	public static final String PROPERTY_PURPOSE = "purpose";
	public static final String PROPERTY_TASK_CODE = "taskCode";
	public static final String PROPERTY_UUID = "uuid";
	public static final String PROPERTY_SEVERITY = "severity";
	public static final String PROPERTY_PARENT_UUID = "parentUuid";
	public static final String PROPERTY_NOT_CONCERNED = "notConcerned";
	/**
	 * Ascending by creation date; when either date is null the two tasks compare as equal (0), so
	 * null-dated tasks are not pushed to either end.
	 */
	public static final Comparator<RecommendedMedicalTaskData> BY_CREATION_DATE = new Comparator<RecommendedMedicalTaskData>() {
        @Override
        public int compare(RecommendedMedicalTaskData one, RecommendedMedicalTaskData two) {
            DateTime oneDate = one.getCreationDate();
            DateTime twoDate = two.getCreationDate();
            return oneDate != null && twoDate != null ? oneDate.compareTo(twoDate) : 0;
        }
    };
	/**
	 * Same as BY_CREATION_DATE with the operands swapped, giving newest first; nulls still compare
	 * as equal.
	 */
	public static final Comparator<RecommendedMedicalTaskData> BY_CREATION_DATE_DESC = new Comparator<RecommendedMedicalTaskData>() {
		@Override
		public int compare(RecommendedMedicalTaskData one, RecommendedMedicalTaskData two) {
			DateTime oneDate = one.getCreationDate();
			DateTime twoDate = two.getCreationDate();
			return oneDate != null && twoDate != null ? twoDate.compareTo(oneDate) : 0;
		}
	};
	/**
	 * Ascending by expiration date, soonest deadline first; a null on either side yields 0.
	 */
	public static final Comparator<RecommendedMedicalTaskData> BY_EXPIRATION_DATE = new Comparator<RecommendedMedicalTaskData>() {
		@Override
		public int compare(RecommendedMedicalTaskData one, RecommendedMedicalTaskData two) {
			DateTime oneDate = one.getExpirationDate();
			DateTime twoDate = two.getExpirationDate();
			return oneDate != null && twoDate != null ? oneDate.compareTo(twoDate) : 0;
		}
	};
	/**
	 * Latest expiration first, by swapping the operands of the ascending comparison.
	 */
	public static final Comparator<RecommendedMedicalTaskData> BY_EXPIRATION_DATE_DESC = new Comparator<RecommendedMedicalTaskData>() {
		@Override
		public int compare(RecommendedMedicalTaskData one, RecommendedMedicalTaskData two) {
			DateTime oneDate = one.getExpirationDate();
			DateTime twoDate = two.getExpirationDate();
			return oneDate != null && twoDate != null ? twoDate.compareTo(oneDate) : 0;
		}
	};
	/**
	 * Ascending by completion date; open tasks have a null completion date, so they compare as
	 * equal to every other task here.
	 */
	public static final Comparator<RecommendedMedicalTaskData> BY_COMPLETION_DATE = new Comparator<RecommendedMedicalTaskData>() {
		@Override
		public int compare(RecommendedMedicalTaskData one, RecommendedMedicalTaskData two) {
			DateTime oneDate = one.getCompletionDate();
			DateTime twoDate = two.getCompletionDate();
			return oneDate != null && twoDate != null ? oneDate.compareTo(twoDate) : 0;
		}
	};
    /**
     * Works on pairs, looking only at the task in the first slot and ignoring the second value;
     * newest completion first, nulls compare as equal.
     */
    public static final Comparator<Pair<RecommendedMedicalTaskData, Object>> BY_COMPLETION_DATE_DESC = (one, two) -> {
        DateTime oneDate = one.getFirst().getCompletionDate();
        DateTime twoDate = two.getFirst().getCompletionDate();
        return oneDate != null && twoDate != null ? twoDate.compareTo(oneDate) : 0;
    };
	/**
	 * Rebuilds tasks through the Parcel constructor, which must read fields in the exact order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<RecommendedMedicalTaskData> CREATOR = new Parcelable.Creator<RecommendedMedicalTaskData>() {
		@Override
		public RecommendedMedicalTaskData createFromParcel(Parcel in) {
			return new RecommendedMedicalTaskData(in);
		}

		@Override
		public RecommendedMedicalTaskData[] newArray(int size) {
			return new RecommendedMedicalTaskData[size];
		}
	};

	/**
	 * Not written to the parcel, not part of equals or hashCode and not set by any constructor, so
	 * every new copy and every parcel round trip starts again at 1.
	 */
	private int count = 1;

	/**
	 * Constructors that take no id pass 0; setId is the only other way to set it, and it takes
	 * part in equals.
	 */
	private long id;

	/**
	 * Constructors without a uuid parameter generate a random one, so two tasks built from the
	 * same arguments that way still differ in equals.
	 */
	private String uuid;

    /**
     * The key for every resource lookup below and for the SnomedCtGroups membership tests.
     */
    @Expose
	@SerializedName(PROPERTY_TASK_CODE)
	private String taskCode;

    /**
     * Read by the resource lookups only for task code P3-72959 and for the final fallback on
     * purpose CT-11429006.
     */
    @Expose
	@SerializedName(PROPERTY_PURPOSE)
	private String purpose;

	/**
	 * The main constructor replaces null with NORMAL, but the no-arg constructor, the Parcel
	 * constructor and setSeverity can leave it null, and isCritical switches on it.
	 */
	private TaskSeverity severity;


    /**
     * Stored after DateUtils.toUtc when set through the main constructor; setCreationDate stores
     * the value unchanged.
     */
    @Expose
	@SerializedName(PROPERTY_CREATION_DATE)
	private DateTime creationDate;


    /**
     * isCritical reads it for HIGH_ON_DEADLINE tasks and dereferences it there.
     */
    @Expose
	@SerializedName(PROPERTY_EXPIRATION_DATE)
	private DateTime expirationDate;


    /**
     * Non-null means completed for isCompleted and the Predicates; notConcerned(...) also fills
     * it, so a not-concerned task counts as completed.
     */
    @Expose
	@SerializedName(PROPERTY_COMPLETION_DATE)
	private DateTime completionDate;


    /**
     * Uuid of another item tied to the completion; completed(..., linkedItemUuid) replaces it,
     * while completed(DateTime) keeps the current one.
     */
    @Expose
	@SerializedName(PROPERTY_LINKED_ITEM)
	private String linkedItem;


    /**
     * Carried unchanged by every copy method; only setParentUuid changes it in place.
     */
    @Expose
	@SerializedName(PROPERTY_PARENT_UUID)
	private String parentUuid;


    /**
     * Only its being non-null matters to isNotConcerned; the ten-argument constructor passes null,
     * so any copy made through it drops the marker.
     */
    @Expose
	@SerializedName(PROPERTY_NOT_CONCERNED)
	private String notConcerned;



	/**
	 * Leaves every field at its Java default (null strings and dates, id 0, severity null) except
	 * count, which is 1.
	 */
	public RecommendedMedicalTaskData() {
	}

	/**
	 * Every constructor that takes field values, except the Parcel one, ends here, so this is
	 * where the NORMAL default and the DateUtils.toUtc conversion are applied.
	 */
	public RecommendedMedicalTaskData(long id, String uuid, String taskCode, String purpose, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid, String parentUuid, String notConcerned) {
		this.id = id;
		this.uuid = uuid;
		this.taskCode = taskCode;
		this.purpose = purpose;
		// A null severity would make the switch in isCritical throw, so it falls back to NORMAL.
		this.severity = severity == null ? TaskSeverity.NORMAL : severity;
		this.creationDate = DateUtils.toUtc(creationDate);
		this.expirationDate = DateUtils.toUtc(expirationDate);
		this.completionDate = DateUtils.toUtc(completionDate);
		this.linkedItem = linkedItemUuid;
		this.parentUuid = parentUuid;
		this.notConcerned = notConcerned;
	}

	/**
	 * Reads in the same order writeToParcel writes: id, uuid, taskCode, purpose, severity, three
	 * timestamps, linkedItem, parentUuid, notConcerned; changing either side alone would shift
	 * every later field.
	 */
	protected RecommendedMedicalTaskData(Parcel in) {
		id = in.readLong();
		uuid = in.readString();
		taskCode = in.readString();
		purpose = in.readString();
		// Severity is read back as it was written, with no NORMAL fallback, unlike the main
		// constructor.
		severity = in.readParcelable(TaskSeverity.class.getClassLoader());
		// Tools.readTimestamp is called three times in the order creation, expiration, completion,
		// matching the three writeTimestamp calls.
		creationDate = Tools.readTimestamp(in);
		expirationDate = Tools.readTimestamp(in);
		completionDate = Tools.readTimestamp(in);
		linkedItem = in.readString();

		parentUuid = in.readString();

		notConcerned = in.readString();
	}


	/**
	 * Same as the main constructor with notConcerned set to null, so objects built here, including
	 * every copy made by completed, withCreationDate and withUuid, are not marked not concerned.
	 */
	public RecommendedMedicalTaskData(long id, String uuid, String taskCode, String purpose, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid, String parentUuid) {
		this(id, uuid,taskCode, purpose, severity,  creationDate, expirationDate, completionDate, linkedItemUuid, parentUuid, null);
	}

	/**
	 * Fixes severity to NORMAL and parentUuid to null.
	 */
	public RecommendedMedicalTaskData(long id, String uuid, String taskCode, String purpose, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid) {
		this(id, uuid,taskCode, purpose, TaskSeverity.NORMAL, creationDate, expirationDate, completionDate, linkedItemUuid, null);
	}

	/**
	 * Id 0 marks a task that has no id yet; the caller supplies the uuid.
	 */
	public RecommendedMedicalTaskData(String uuid,String taskCode, String purpose, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid, String parentUuid) {
		this(0, uuid,taskCode, purpose, severity, creationDate, expirationDate, completionDate, linkedItemUuid, parentUuid);
	}

	/**
	 * Like the previous constructor but keeps the given not-concerned marker.
	 */
	public RecommendedMedicalTaskData(String uuid,String taskCode, String purpose, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid, String parentUuid, String notConcerned) {
		this(0, uuid,taskCode, purpose, severity, creationDate, expirationDate, completionDate, linkedItemUuid, parentUuid, notConcerned);
	}

	/**
	 * Generates a fresh random uuid on each call and leaves parentUuid null.
	 */
	public RecommendedMedicalTaskData(String taskCode, String purpose, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid) {
		this(0, UUID.randomUUID().toString(), taskCode, purpose, severity, creationDate, expirationDate, completionDate, linkedItemUuid, null);
	}

	public RecommendedMedicalTaskData(String taskCode, String purpose, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid) {
		this(0, UUID.randomUUID().toString(), taskCode, purpose, TaskSeverity.NORMAL, creationDate, expirationDate, completionDate, linkedItemUuid, null);
	}

	/**
	 * Takes task code and purpose from the TaskRef, calling its getters once each; a null taskRef
	 * throws before anything is assigned.
	 */
	public RecommendedMedicalTaskData(TaskRef taskRef, TaskSeverity severity, DateTime creationDate, DateTime expirationDate,  DateTime completionDate, String linkedItemUuid, String parentUuid) {
		this(0, UUID.randomUUID().toString(), taskRef.getTaskCode(), taskRef.getPurpose(), severity, creationDate, expirationDate, completionDate, linkedItemUuid, parentUuid);
	}

	public RecommendedMedicalTaskData(TaskRef taskRef, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid) {
		this(0, UUID.randomUUID().toString(), taskRef.getTaskCode(), taskRef.getPurpose(), severity, creationDate, expirationDate, completionDate, linkedItemUuid, null);
	}

    public RecommendedMedicalTaskData(TaskRef taskRef, DateTime creationDate, DateTime expirationDate, DateTime completionDate, String linkedItemUuid) {
        this(0, UUID.randomUUID().toString(), taskRef.getTaskCode(), taskRef.getPurpose(), TaskSeverity.NORMAL, creationDate, expirationDate, completionDate, linkedItemUuid, null);
    }

    /**
     * Neither linked item nor parent; random uuid, id 0.
     */
    public RecommendedMedicalTaskData(String taskCode, String purpose, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime completionDate) {
		this(0, UUID.randomUUID().toString(), taskCode, purpose, severity, creationDate, expirationDate, completionDate, null, null);
	}

	/**
	 * Smallest string-based form: NORMAL severity, random uuid, no linked item, no parent.
	 */
	public RecommendedMedicalTaskData(String taskCode, String purpose, DateTime creationDate, DateTime expirationDate, DateTime completionDate) {
		this(0, UUID.randomUUID().toString(), taskCode, purpose, TaskSeverity.NORMAL, creationDate, expirationDate, completionDate, null, null);
	}

	/**
	 * TaskRef form with the given severity and no linked item or parent.
	 */
	public RecommendedMedicalTaskData(TaskRef taskRef, TaskSeverity severity, DateTime creationDate, DateTime expirationDate,  DateTime completionDate) {
		this(0, UUID.randomUUID().toString(), taskRef.getTaskCode(), taskRef.getPurpose(), severity, creationDate, expirationDate, completionDate, null, null);
	}

	/**
	 * TaskRef form with NORMAL severity, random uuid, no linked item or parent.
	 */
	public RecommendedMedicalTaskData(TaskRef taskRef, DateTime creationDate, DateTime expirationDate, DateTime completionDate) {
		this(0, UUID.randomUUID().toString(), taskRef.getTaskCode(), taskRef.getPurpose(), TaskSeverity.NORMAL, creationDate, expirationDate, completionDate, null, null);
	}



	/**
	 * Produces the same tree that toSyncLogItemData embeds, using the app's shared Gson instance,
	 * so which fields appear depends on how that instance is configured.
	 */
	public JsonObject toJson() {
		return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is the contract for the Parcel constructor; count is not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(uuid);
		dest.writeString(taskCode);
		dest.writeString(purpose);
		// The severity is written as a Parcelable with the caller's flags and read back with
		// TaskSeverity's class loader.
		dest.writeParcelable(severity, flags);
		Tools.writeTimestamp(dest, creationDate);
		Tools.writeTimestamp(dest, expirationDate);
		Tools.writeTimestamp(dest, completionDate);
		dest.writeString(linkedItem);
		dest.writeString(parentUuid);
		dest.writeString(notConcerned);
	}


    /**
     * A task is supported when it has a procedure text or a completed text. Example: P1-55702 has
     * no branch in getProcedureResId but maps to recommended_completed_upper_endoscopy in
     * getCompletedTaskTextResId, so it is supported; a code in neither chain, with a purpose other
     * than CT-11429006, returns false and the Predicates drop it.
     */
    public boolean isSupported() {
        return getProcedureResId() != 0 || getCompletedTaskTextResId(taskCode) != 0;
    }

    /**
     * Title resource for the task, chosen by the first matching branch; a result of 0 means no
     * title and callers must not pass it to getString.
     */
    public int getPurposeResId() {
		if (Tools.areEqual(taskCode, "CT-442563002")) {
            return R.string.recommended_colorectal_cancer_screening;
        }
		else if (Tools.areEqual(taskCode, "P3-72959")) {
			// Only this code splits on purpose: purpose CT-170742000 gives the monitoring text,
			// any other purpose, null included, gives the screening text.
			if (Tools.areEqual(purpose, "CT-170742000")) {
                return R.string.recommended_diabetes_monitoring;
            } else {
                return R.string.recommended_diabetes_screening;
            }
		}
		else if (Tools.areEqual(taskCode, "CT-43396009")) {
            return R.string.recommended_diabetes_monitoring;
        }
        else if (Tools.areEqual(taskCode, "CT-170333009")) {
            return R.string.requires_tetanus_booster;
        }
        else if (Tools.areEqual(taskCode, "CT-46973005")) {
            return R.string.recommended_hypertension_screening;
        }
        else if (Tools.areEqual(taskCode, "CT-36228007")) {
            return R.string.recommended_vision_screening;
        }
        else if (Tools.areEqual(taskCode, "CT-439958008") || Tools.areEqual(taskCode, "CT-145622006")) {
            return R.string.recommended_cervical_cancer_screening;
        }
        else if (Tools.areEqual(taskCode, "CT-722215002")) {
            return R.string.recommended_zoster_vaccination;
        }
    	else if (Tools.areEqual(taskCode, "CT-113079009")) {
            return R.string.recommended_hyperlipidemia_screening;
        }
        else if (Tools.areEqual(taskCode, "CT-163382007")) {
            return R.string.recommended_testicular_cancer_screening;
        }
        else if (Tools.areEqual(taskCode, "CT-409979009")) {
            return R.string.recommended_breast_cancer_screening;
        }
        else if (Tools.areEqual(taskCode, "P5-40010")) {
            return R.string.recommended_breast_cancer_screening;
        }
        else if (Tools.areEqual(taskCode, "P1-57710")) {
            return R.string.recommended_colorectal_cancer_screening;
        }
        else if ( Tools.areEqual(taskCode, "CT-73392001")) {
            return 0;
        }  else if ( Tools.areEqual(taskCode, "CT-425315000")) {
            return 0;
        }  else if ( Tools.areEqual(taskCode, "CT-385833005")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-398228004")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-702582004")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-820071000000100")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-161647008")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-704034004")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-710351004")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-716730006")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-286738000")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-225420001")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-56342008")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-22253000")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-711127009")) {
            return 0;
        }
        else if ( Tools.areEqual(taskCode, "CT-185289007")) {
            // From here on the title resource is the same one getProcedureResId returns for the
            // same code.
            return R.string.recommended_seen_by_dental_surgeon;
        }
        else if ( Tools.areEqual(taskCode, "CT-260487000")) {
            return R.string.recommended_dental_panoramic;
        }
        else if ( Tools.areEqual(taskCode, "CT-12513003")) {
            return R.string.recommended_diagnostic_radiography_of_hip;
        }
        else if ( Tools.areEqual(taskCode, "CT-243752009")) {
            return R.string.recommended_provision_of_long_canes;
        }
        else if ( Tools.areEqual(taskCode, "CT-308283009")) {
            return R.string.recommended_discharge_from_hospital;
        }
        else if ( Tools.areEqual(taskCode, "CT-90817005")) {
            return R.string.recommended_home_care_by_visiting_nurse;
        }
        else if ( Tools.areEqual(taskCode, "CT-408483006")) {
            return R.string.recommended_district_nurse_initial_visit;
        }
        else if ( Tools.areEqual(taskCode, "CT-8552003")) {
            return R.string.recommended_physical_medicine_initial_examination;
        }
        else if ( Tools.areEqual(taskCode, "CT-168513006")) {
            return R.string.recommended_radiological_postoperative_control;
        }
        else if ( Tools.areEqual(taskCode, "CT-439740005")) {
            return R.string.recommended_postoperative_followup_visit;
        }
        else if ( Tools.areEqual(taskCode, "CT-386673006")) {
            return R.string.recommended_administration_of_postoperative_treatment;
        }
        else if ( Tools.areEqual(taskCode, "CT-442523003")) {
            return R.string.recommended_scar_tracking;
        }
        // Remaining tasks are matched by their purpose
        else if ( Tools.areEqual(purpose, "CT-11429006")) {
            return R.string.recommended_consultation_title;
        }
        // Reached for unknown codes whose purpose is not CT-11429006.
        return 0;
    }

    /**
     * Procedure resource per task code, with no purpose split for P3-72959; codes that return 0 in
     * getPurposeResId have real texts here. isSupported and the delegating branches of
     * getProcedureDescription rely on it. Each code appears once, so branch order changes nothing
     * except that the purpose test must stay last, since it inspects a different field.
     */
    public int getProcedureResId() {
        if (Tools.areEqual(taskCode, "CT-442563002"))
			return R.string.recommended_hemoccult;
        else if (Tools.areEqual(taskCode, "P3-72959"))
            return R.string.recommended_fasting_glucose_measurement;
        else if (Tools.areEqual(taskCode, "CT-43396009"))
            return R.string.recommended_glycated_hb_measurement;
        else if (Tools.areEqual(taskCode, "CT-170333009"))
            return R.string.booster_tetanus_vaccination;
        else if (Tools.areEqual(taskCode, "CT-46973005"))
            return R.string.recommended_blood_pressure;
        else if (Tools.areEqual(taskCode, "CT-36228007"))
            return R.string.recommended_ophtalmic_examination;
        else if (Tools.areEqual(taskCode, "CT-439958008"))
            return R.string.recommended_cervical_smear;
        else if (Tools.areEqual(taskCode, "CT-145622006"))
            return R.string.recommended_cervical_smear_after_treatment;
        else if (Tools.areEqual(taskCode, "CT-722215002"))
            return R.string.recommended_zoster_vaccine_shot;
        else if (Tools.areEqual(taskCode, "CT-113079009"))
            return R.string.recommended_ldl;
        else if (Tools.areEqual(taskCode, "CT-163382007"))
            return R.string.recommended_testicular_self_examination;
        else if (Tools.areEqual(taskCode, "CT-409979009"))
            return R.string.recommended_breast_self_examination;
        else if (Tools.areEqual(taskCode, "P5-40010"))
            return R.string.recommended_mammography;
        else if ( Tools.areEqual(taskCode, "CT-73392001")) {
            // Procedure-only texts for the codes that have no title.
            return R.string.recommended_urinalysis_bacteriuria;
        }  else if ( Tools.areEqual(taskCode, "CT-425315000")) {
            return R.string.recommended_cardiac_assessment;
        }  else if ( Tools.areEqual(taskCode, "CT-385833005")) {
            return R.string.recommended_blood_specimen_care_assessment;
        }
        else if ( Tools.areEqual(taskCode, "CT-398228004")) {
            return R.string.recommended_anaesthesia_consultation;
        }
        else if ( Tools.areEqual(taskCode, "CT-702582004")) {
            return R.string.recommended_preadmission_assessment;
        }
        else if ( Tools.areEqual(taskCode, "CT-820071000000100")) {
            return R.string.recommended_preadmission_assessment_record;
        }
        else if ( Tools.areEqual(taskCode, "CT-161647008")) {
            return R.string.recommended_history_of_anticoagulant_therapy;
        }
        else if ( Tools.areEqual(taskCode, "CT-704034004")) {
            return R.string.recommended_discussion_about_angicoagulation_therapy;
        }
        else if ( Tools.areEqual(taskCode, "CT-710351004")) {
            return R.string.recommended_transportation_to_home;
        }
        else if ( Tools.areEqual(taskCode, "CT-716730006")) {
            return R.string.recommended_provision_of_taxi;
        }
        else if ( Tools.areEqual(taskCode, "CT-286738000")) {
            return R.string.recommended_removal_of_urinary_catheter;
        }
        else if ( Tools.areEqual(taskCode, "CT-225420001")) {
            return R.string.recommended_using_compression_stockings;
        }
        else if ( Tools.areEqual(taskCode, "CT-56342008")) {
            return R.string.recommended_temperature_taking;
        }
        else if ( Tools.areEqual(taskCode, "CT-22253000")) {
            return R.string.recommended_pain_evaluating;
        }
        else if ( Tools.areEqual(taskCode, "CT-711127009")) {
            return R.string.recommended_post_surgical_monitoring_for_signs_and_symptoms_of_infection;
        }
        else if (Tools.areEqual(taskCode, "P1-57710")) {
            return R.string.recommended_colonoscopy;
        }
        else if ( Tools.areEqual(taskCode, "CT-185289007")) {
            return R.string.recommended_seen_by_dental_surgeon;
        }
        else if ( Tools.areEqual(taskCode, "CT-260487000")) {
            return R.string.recommended_dental_panoramic;
        }
        else if ( Tools.areEqual(taskCode, "CT-12513003")) {
            return R.string.recommended_diagnostic_radiography_of_hip;
        }
        else if ( Tools.areEqual(taskCode, "CT-243752009")) {
            return R.string.recommended_provision_of_long_canes;
        }
        else if ( Tools.areEqual(taskCode, "CT-308283009")) {
            return R.string.recommended_discharge_from_hospital;
        }
        else if ( Tools.areEqual(taskCode, "CT-90817005")) {
            return R.string.recommended_home_care_by_visiting_nurse;
        }
        else if ( Tools.areEqual(taskCode, "CT-408483006")) {
            return R.string.recommended_district_nurse_initial_visit;
        }
        else if ( Tools.areEqual(taskCode, "CT-8552003")) {
            return R.string.recommended_physical_medicine_initial_examination;
        }
        else if ( Tools.areEqual(taskCode, "CT-168513006")) {
            return R.string.recommended_radiological_postoperative_control;
        }

        else if ( Tools.areEqual(taskCode, "CT-439740005")) {
            return R.string.recommended_postoperative_followup_visit;
        }
        else if ( Tools.areEqual(taskCode, "CT-386673006")) {
            return R.string.recommended_administration_of_postoperative_treatment;
        }
        else if ( Tools.areEqual(taskCode, "CT-442523003")) {
            return R.string.recommended_scar_tracking;
        }
        else if ( Tools.areEqual(purpose, "CT-11429006")) {
            // Tasks of any unlisted code with this purpose get the consultation title as their
            // procedure, which also makes them supported.
            return R.string.recommended_consultation_title;
        }
        else return 0;
    }


	/**
	 * Builds display text either from a category prefix plus a space plus the procedure text
	 * (first group) or from getProcedureResId alone (later codes). Example: CT-442563002 gives
	 * getString(recommended_test) + " " + getString(recommended_hemoccult). Unmatched codes return
	 * "" instead of null; there is no purpose fallback here, so a task supported only through
	 * purpose CT-11429006 gets "".
	 */
	public String getProcedureDescription(Context context) {
        if (Tools.areEqual(taskCode, "CT-442563002"))
			return context.getString(R.string.recommended_test)+" "+context.getString(R.string.recommended_hemoccult);
        else if (Tools.areEqual(taskCode, "P3-72959"))
            return context.getString(R.string.recommended_quantitative_measurement)+" "+context.getString(R.string.recommended_fasting_glucose_measurement);
        else if (Tools.areEqual(taskCode, "CT-43396009"))
            return context.getString(R.string.recommended_quantitative_measurement)+" "+context.getString(R.string.recommended_glycated_hb_measurement);
        else if (Tools.areEqual(taskCode, "CT-170333009"))
            return context.getString(R.string.recommended_shot)+" "+context.getString(R.string.booster_tetanus_vaccination);
        else if (Tools.areEqual(taskCode, "CT-46973005"))
            return context.getString(R.string.recommended_measurement_taking)+" "+context.getString(R.string.recommended_blood_pressure);
        else if (Tools.areEqual(taskCode, "CT-36228007"))
            return context.getString(R.string.recommended_examination)+" "+context.getString(R.string.recommended_ophtalmic_examination);
        else if (Tools.areEqual(taskCode, "CT-439958008"))
            return context.getString(R.string.recommended_examination)+" "+context.getString(R.string.recommended_cervical_smear);
        else if (Tools.areEqual(taskCode, "CT-145622006"))
            return context.getString(R.string.recommended_examination)+" "+context.getString(R.string.recommended_cervical_smear_after_treatment);
        else if (Tools.areEqual(taskCode, "CT-722215002"))
            return context.getString(R.string.recommended_shot)+" "+context.getString(R.string.recommended_zoster_vaccine_shot);
        else if (Tools.areEqual(taskCode, "CT-113079009"))
            return context.getString(R.string.recommended_quantitative_measurement)+" "+context.getString(R.string.recommended_ldl);
        else if (Tools.areEqual(taskCode, "CT-163382007"))
            return context.getString(R.string.recommended_examination)+" "+context.getString(R.string.recommended_testicular_self_examination);
        else if (Tools.areEqual(taskCode, "CT-409979009"))
            return context.getString(R.string.recommended_examination)+" "+context.getString(R.string.recommended_breast_self_examination);
        else if (Tools.areEqual(taskCode, "P5-40010"))
            return context.getString(R.string.recommended_examination)+" "+context.getString(R.string.recommended_mammography);
        else if ( Tools.areEqual(taskCode, "CT-73392001")) {
            // Every code that delegates this way has its own branch in getProcedureResId, so the
            // id passed to getString is not 0; a code added here without one there would make
            // getString throw Resources.NotFoundException.
            return context.getString(getProcedureResId());
        }  else if ( Tools.areEqual(taskCode, "CT-425315000")) {
            return context.getString(getProcedureResId());
        }  else if ( Tools.areEqual(taskCode, "CT-385833005")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-398228004")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-702582004")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-820071000000100")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-161647008")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-704034004")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-710351004")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-716730006")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-286738000")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-225420001")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-56342008")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-22253000")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-711127009")) {
            return context.getString(getProcedureResId());
        }
        else if (Tools.areEqual(taskCode, "P1-57710")) {
            // Unlike its neighbours, this code gets a category prefix.
            return context.getString(R.string.recommended_examination) + " " + context.getString(R.string.recommended_colonoscopy);
        }
        else if ( Tools.areEqual(taskCode, "CT-185289007")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-260487000")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-12513003")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-243752009")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-308283009")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-90817005")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-408483006")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-8552003")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-168513006")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-439740005")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-386673006")) {
            return context.getString(getProcedureResId());
        }
        else if ( Tools.areEqual(taskCode, "CT-442523003")) {
            return context.getString(getProcedureResId());
        }
        else return "";
    }


    /**
     * Guidance resource per task code, or 0 when none exists. Codes without guidance include
     * CT-43396009, CT-73392001, CT-425315000, CT-385833005, CT-286738000 and CT-225420001.
     */
    public int getProcedureGuidanceResId() {
        if (Tools.areEqual(taskCode, "CT-442563002")) {
            return R.string.recommended_guidance_hemoccult;
        } else if (Tools.areEqual(taskCode, "P3-72959") && !Tools.areEqual(purpose, "CT-170742000")) {
            return R.string.recommended_guidance_glycemia;
        } else if (Tools.areEqual(taskCode, "CT-170333009")){
            return R.string.recommended_guidance_tetanus_booster;
        } else if (Tools.areEqual(taskCode, "CT-46973005")){
            return R.string.recommended_guidance_blood_pressure;
        }  else if (Tools.areEqual(taskCode, "CT-36228007")){
            return R.string.recommended_guidance_ophtalmic_examination;
        }  else if (Tools.areEqual(taskCode, "CT-439958008")){
            return R.string.recommended_guidance_cervical_smear;
        }  else if (Tools.areEqual(taskCode, "CT-145622006")){
            return R.string.recommended_guidance_cervical_smear_after_treatment;
        }  else if (Tools.areEqual(taskCode, "CT-722215002")){
            return R.string.recommended_guidance_zoster_vaccine_shot;
        } else if (Tools.areEqual(taskCode, "CT-113079009")){
            return R.string.recommended_guidance_ldl;
        } else if (Tools.areEqual(taskCode, "CT-163382007")){
            return R.string.recommended_guidance_testicular_self_examination;
        } else if (Tools.areEqual(taskCode, "CT-409979009")){
            return R.string.recommended_guidance_breast_self_examination;
        }  else if (Tools.areEqual(taskCode, "P5-40010")){
            return R.string.recommended_guidance_mammography;
        }
        else if ( Tools.areEqual(taskCode, "CT-398228004")) {
            return R.string.recommended_guidance_anaesthesia;
        }
        else if ( Tools.areEqual(taskCode, "CT-702582004")) {
            return R.string.recommended_guidance_preadmission_assessment;
        }
        else if ( Tools.areEqual(taskCode, "CT-820071000000100")) {
            return R.string.recommended_guidance_preadmission_assessment_record;
        }
        else if ( Tools.areEqual(taskCode, "CT-161647008")) {
            return R.string.recommended_guidance_history_of_anticoagulant_therapy;
        }
        else if ( Tools.areEqual(taskCode, "CT-704034004")) {
            return R.string.recommended_guidance_discussion_about_angicoagulation_therapy;
        }
        else if ( Tools.areEqual(taskCode, "CT-710351004")) {
            return R.string.recommended_guidance_transportation_to_home;
        }
        else if ( Tools.areEqual(taskCode, "CT-716730006")) {
            return R.string.recommended_guidance_provision_of_taxi;
        }
        else if ( Tools.areEqual(taskCode, "CT-56342008")) {
            return R.string.recommended_guidance_temperature_taking;
        }
        else if ( Tools.areEqual(taskCode, "CT-22253000")) {
            return R.string.recommended_guidance_pain_evaluating;
        }
        else if ( Tools.areEqual(taskCode, "CT-711127009")) {
            return R.string.recommended_guidance_post_surgical_monitoring_for_signs_and_symptoms_of_infection;
        }
        else if ( Tools.areEqual(taskCode, "P1-57710")) {
            return R.string.recommended_guidance_colonoscopy;
        }
        else if ( Tools.areEqual(taskCode, "CT-185289007")) {
            return R.string.recommended_guidance_seen_by_dental_surgeron;
        }
        else if ( Tools.areEqual(taskCode, "CT-260487000")) {
            return R.string.recommended_guidance_dental_panoramic;
        }
        else if ( Tools.areEqual(taskCode, "CT-12513003")) {
            return R.string.recommended_guidance_diagnostic_radiography_of_hip;
        }
        else if ( Tools.areEqual(taskCode, "CT-243752009")) {
            return R.string.recommended_guidance_provision_of_long_canes;
        }
        else if ( Tools.areEqual(taskCode, "CT-308283009")) {
            return R.string.recommended_guidance_discharge_from_hospital;
        }
        else if ( Tools.areEqual(taskCode, "CT-90817005")) {
            return R.string.recommended_guidance_home_care_by_visiting_nurse;
        }
        else if ( Tools.areEqual(taskCode, "CT-408483006")) {
            return R.string.recommended_guidance_district_nurse_initial_visit;
        }
        else if ( Tools.areEqual(taskCode, "CT-8552003")) {
            return R.string.recommended_guidance_physical_medicine_initial_examination;
        }
        else if ( Tools.areEqual(taskCode, "CT-439740005")) {
            return R.string.recommended_guidance_postoperative_followup_visit;
        }
        else if ( Tools.areEqual(taskCode, "CT-168513006")) {
            return R.string.recommended_guidance_radiological_postoperative_control;
        }
        else if ( Tools.areEqual(taskCode, "CT-386673006")) {
            return R.string.recommended_guidance_administration_of_postoperative_treatment;
        }
        else if ( Tools.areEqual(taskCode, "CT-442523003")) {
            return R.string.recommended_guidance_scar_tracking;
        }
        // Callers must treat 0 as no guidance to show.
        return 0;
    }

    /**
     * Static and keyed only on the code, so it can be used for a code without an instance;
     * isSupported passes the task's own code. It covers codes absent from the other chains (for
     * example P1-55702, P2-A8001, CT-127786006), which makes those tasks supported.
     */
    public static int getCompletedTaskTextResId(String taskCode) {
        if (Tools.areEqual(taskCode, "P1-57710")) {
            return R.string.recommended_completed_colonoscopy;
        } else  if (Tools.areEqual(taskCode, "CT-442563002")){
            return R.string.recommended_completed_hemoccult;
        } else  if (Tools.areEqual(taskCode, "P1-55702")){
            return R.string.recommended_completed_upper_endoscopy;
        } else  if (Tools.areEqual(taskCode, "CT-439958008")){
            return R.string.recommended_completed_cervical_smear;
        } else  if (Tools.areEqual(taskCode, "P2-A8001")){
            return R.string.recommended_completed_audiogram;
        } else  if (Tools.areEqual(taskCode, "CT-36228007")){
            return R.string.recommended_completed_vision_screening;
        } else  if (Tools.areEqual(taskCode, "CT-53115007")){
            return R.string.recommended_completed_diagnostical_dental;
        } else  if (Tools.areEqual(taskCode, "P2-A2050")){
            return R.string.recommended_completed_fundus_examination;
        } else  if (Tools.areEqual(taskCode, "CT-23426006")){
            return R.string.recommended_completed_measurement_of_respiratory_function;
        } else  if (Tools.areEqual(taskCode, "CT-29303009")){
            return R.string.recommended_completed_electrocardiographic;
        } else  if (Tools.areEqual(taskCode, "CT-165079009")){
            return R.string.recommended_completed_exercise_tolerance_test;
        } else  if (Tools.areEqual(taskCode, "CT-252417001")){
            return R.string.recommended_completed_24_hour_electrocardiogram;
        } else  if (Tools.areEqual(taskCode, "CT-170599006")){
            return R.string.recommended_completed_24_hour_blood_pressure_monitoring;
        } else  if (Tools.areEqual(taskCode, "CT-70815009")){
            return R.string.recommended_completed_oesophagus_acid_reflux_test;
        } else  if (Tools.areEqual(taskCode, "CT-54550000")){
            return R.string.recommended_completed_electroencephalogram;
        } else  if (Tools.areEqual(taskCode, "CT-60554003")){
            return R.string.recommended_completed_polysomnography;
        } else  if (Tools.areEqual(taskCode, "P5-40010")){
            return R.string.recommended_completed_mammography;
        } else  if (Tools.areEqual(taskCode, "P5-20000")){
            return R.string.recommended_completed_chest_radiography;
        } else  if (Tools.areEqual(taskCode, "CT-410006001")){
            return R.string.recommended_completed_digital_examination_of_rectum;
        } else  if (Tools.areEqual(taskCode, "CT-163382007")){
            return R.string.recommended_completed_testicular_self_examination;
        } else  if (Tools.areEqual(taskCode, "CT-409979009")){
            return R.string.recommended_completed_breast_self_examination;
        } else  if (Tools.areEqual(taskCode, "CT-127786006")){
            return R.string.recommended_completed_tetanus_vaccination;
        } else  if (Tools.areEqual(taskCode, "CT-72093006")){
            return R.string.recommended_completed_poliomyelitis_vaccination;
        } else  if (Tools.areEqual(taskCode, "CT-76668005")){
            return R.string.recommended_completed_diphteria_vaccination;
        } else  if (Tools.areEqual(taskCode, "CT-722215002")){
            return R.string.recommended_completed_herpes_zoster_vaccination;
        } else  if (Tools.areEqual(taskCode, "CT-86198006")){
            return R.string.recommended_completed_influenza_vaccination;
        } else  if (Tools.areEqual(taskCode, "CT-428570002")){
            return R.string.recommended_completed_human_papillomavirus_vaccination;
        } else  if (Tools.areEqual(taskCode, "CT-63476009")){
            return R.string.recommended_completed_psa_measurement;
        }
        else if ( Tools.areEqual(taskCode, "CT-73392001")) {
            return R.string.recommended_urinalysis_bacteriuria;
        }  else if ( Tools.areEqual(taskCode, "CT-425315000")) {
            return R.string.recommended_cardiac_assessment;
        }  else if ( Tools.areEqual(taskCode, "CT-385833005")) {
            return R.string.recommended_blood_specimen_care_assessment;
        }
        else if ( Tools.areEqual(taskCode, "CT-398228004")) {
            return R.string.recommended_anaesthesia_consultation;
        }
        else if ( Tools.areEqual(taskCode, "CT-702582004")) {
            return R.string.recommended_preadmission_assessment;
        }
        else if ( Tools.areEqual(taskCode, "CT-820071000000100")) {
            return R.string.recommended_preadmission_assessment_record;
        }
        else if ( Tools.areEqual(taskCode, "CT-161647008")) {
            return R.string.recommended_history_of_anticoagulant_therapy;
        }
        else if ( Tools.areEqual(taskCode, "CT-704034004")) {
            return R.string.recommended_discussion_about_angicoagulation_therapy;
        }

        else if ( Tools.areEqual(taskCode, "CT-710351004")) {
            return R.string.recommended_transportation_to_home;
        }
        else if ( Tools.areEqual(taskCode, "CT-716730006")) {
            return R.string.recommended_provision_of_taxi;
        }
        else if ( Tools.areEqual(taskCode, "CT-286738000")) {
            return R.string.recommended_removal_of_urinary_catheter;
        }
        else if ( Tools.areEqual(taskCode, "CT-225420001")) {
            return R.string.recommended_using_compression_stockings;
        }
        else if ( Tools.areEqual(taskCode, "CT-56342008")) {
            return R.string.recommended_temperature_taking;
        }
        else if ( Tools.areEqual(taskCode, "CT-22253000")) {
            return R.string.recommended_pain_evaluating;
        }
        else if ( Tools.areEqual(taskCode, "CT-711127009")) {
            return R.string.recommended_post_surgical_monitoring_for_signs_and_symptoms_of_infection;
        }
        else if ( Tools.areEqual(taskCode, "CT-90199006")) {
            // These two codes map to snomed_ resources and appear in no other chain in this class.
            return R.string.snomed_transurethral_prostatectomy;
        }
        else if ( Tools.areEqual(taskCode, "CT-52734007")) {
            return R.string.snomed_total_hip_arthroplasty;
        }

        else if ( Tools.areEqual(taskCode, "CT-185289007")) {
            return R.string.recommended_seen_by_dental_surgeon;
        }
        else if ( Tools.areEqual(taskCode, "CT-260487000")) {
            return R.string.recommended_dental_panoramic;
        }
        else if ( Tools.areEqual(taskCode, "CT-12513003")) {
            return R.string.recommended_diagnostic_radiography_of_hip;
        }
        else if ( Tools.areEqual(taskCode, "CT-243752009")) {
            return R.string.recommended_provision_of_long_canes;
        }
        else return 0;
	}

	

	/**
	 * Only CT-386673006 has a question; every other code returns 0.
	 */
	public int getProcedureQuestionResId() {
		if (Tools.areEqual(taskCode, "CT-386673006"))
			return R.string.recommended_question_administration_of_postoperative_treatment;
		else return 0;
	}

    /**
     * The only id mutator; every copy method carries the current id forward.
     */
    public void setId(long id) {
        this.id = id;
    }

	public long getId() {
		return id;
	}

	public String getUuid() {
		return uuid;
	}

	public String getTaskCode() {
		return taskCode;
	}

	public String getPurpose() {
		return purpose;
	}

	public TaskSeverity getSeverity() {
		return severity;
	}

	public DateTime getCreationDate() {
		return creationDate;
	}

	public DateTime getExpirationDate() {
		return expirationDate;
	}

	public DateTime getCompletionDate() {
		return completionDate;
	}

	/**
	 * Also true for not-concerned tasks, because notConcerned(...) sets a completion date.
	 */
	public boolean isCompleted() {
		return completionDate != null;
	}

	public String getLinkedItem() {
		return linkedItem;
	}

	public String getParentUuid() {
		return parentUuid;
	}

	public String getNotConcerned() { return notConcerned; }

	/**
	 * Independent of the string's content; any non-null value marks the task.
	 */
	public boolean isNotConcerned() {
		return notConcerned != null;
	}

	/**
	 * Changes this object in place, unlike the copy methods below.
	 */
	public void setParentUuid(String parentUuid) {
		this.parentUuid = parentUuid;
	}

	/**
	 * Today keeps the current time; any other day is completed at noon.
	 *
	 * @param linkedItemUuid uuid of the item that will be used to render as certificate (ie: blood sugar dosage, etc.)
	 * @return a task completed at given date
	 */
	public RecommendedMedicalTaskData completed(LocalDate completionDate, String linkedItemUuid) {
	    // Current time in the device's default zone, kept when the given day is today in that same
	    // zone.
	    DateTime now = DateTime.now(DateTimeZone.getDefault());
	    // Compared in the default zone, so the same LocalDate can count as today or not depending
	    // on the device's zone; future days also fall into the noon branch.
	    if (!completionDate.isEqual(LocalDate.now(DateTimeZone.getDefault()))) {
            // Going through start of day before setting the hour handles days whose midnight is
            // skipped by a DST change; the result is noon local time on the given day.
            now = completionDate.toDateTimeAtStartOfDay(DateTimeZone.getDefault()).withHourOfDay(12);
        }
		// The two-argument DateTime form replaces the linked item and clears any not-concerned
		// marker; the main constructor then applies DateUtils.toUtc.
		return completed(now, linkedItemUuid);
	}

	/**
	 *
	 * @return a task completed at the given date time
	 */
	public RecommendedMedicalTaskData completed(DateTime completionDate) {
		// Keeps the current linked item; because it goes through the ten-argument constructor,
		// notConcerned becomes null and count returns to 1.
		return new RecommendedMedicalTaskData(getId(), getUuid(), getTaskCode(), getPurpose(), getSeverity(), getCreationDate(), getExpirationDate(), completionDate, getLinkedItem(), getParentUuid());
	}

	/**
	 *
	 * @return a task completed at the given date time
	 */
	public RecommendedMedicalTaskData completed(DateTime completionDate, String linkedItemUuid) {
		// Same as completed(DateTime) but replaces the linked item with the given uuid, which may
		// be null.
		return new RecommendedMedicalTaskData(getId(), getUuid(), getTaskCode(), getPurpose(),  getSeverity(), getCreationDate(), getExpirationDate(), completionDate, linkedItemUuid, getParentUuid());
	}

	/**
	 *
	 * @return a task marked as not concerned now
	 */
	public RecommendedMedicalTaskData notConcerned(String linkedItemUuid) {
		// Uses the current instant in UTC, unlike completed(LocalDate), which works in the default
		// zone.
		return notConcerned(DateTime.now(DateTimeZone.UTC), linkedItemUuid);
	}

    /**
     *
     * @return a task marked as not concerned at the given date time
     */
    private RecommendedMedicalTaskData notConcerned(DateTime completionDate, String linkedItemUuid) {
        // Sets both a completion date and a non-null marker, so the result satisfies isCompleted
        // and isNotConcerned and passes the Completed predicate when supported.
        return new RecommendedMedicalTaskData(getId(), getUuid(), getTaskCode(), getPurpose(),  getSeverity(), getCreationDate(), getExpirationDate(), completionDate, linkedItemUuid, getParentUuid(), "notConcerned");
    }


    /**
     * Returns a copy with only the creation date changed; as with the other ten-argument copies,
     * the not-concerned marker is dropped.
     */
    public RecommendedMedicalTaskData withCreationDate(DateTime creationDate) {
		return new RecommendedMedicalTaskData(getId(), getUuid(), getTaskCode(), getPurpose(), getSeverity(), creationDate, getExpirationDate(), getCompletionDate(), getLinkedItem(), getParentUuid());
	}

	/**
	 * Returns a copy with a new uuid; the source keeps its own uuid, and the two are not equal
	 * because equals compares uuid.
	 */
	public RecommendedMedicalTaskData withUuid(String uuid) {
		return new RecommendedMedicalTaskData(getId(), uuid, getTaskCode(), getPurpose(), getSeverity(), getCreationDate(), getExpirationDate(), getCompletionDate(), getLinkedItem(), getParentUuid());
	}


	@Override
	public String toString() {
		// Omits id, severity, expiration, parent and the not-concerned marker.
		return "Task taskCode=" + taskCode + " \n\tpurpose=" + purpose + "\n\tuuid=" + uuid + "\n\tcreation=" + creationDate + "\n\tcompletion=" + completionDate + "\n\tlinkedItem=" + linkedItem;
	}

	/**
	 * Wraps the task as a sync log entry of type COMPLETED_TASK, whatever operationType is passed
	 * as the action.
	 */
	public SyncLogItemData toSyncLogItemData(String operationType) {
		SyncLogItemData syncLogItemData = new SyncLogItemData();
		// One instant feeds both timestamps, so event and update times are identical, formatted in
		// UTC with millisecond precision.
		DateTime now = DateTime.now(DateTimeZone.UTC);
		syncLogItemData.setEventDateTime( now.toString("yyyy-MM-dd HH:mm:ss.SSS"));
		syncLogItemData.setUpdatedAt(now.toString("yyyy-MM-dd HH:mm:ss.SSS"));
		syncLogItemData.setUuid(uuid);
		syncLogItemData.setAction(operationType);
		syncLogItemData.setType("COMPLETED_TASK");
		// Same JSON tree as toJson.
		JsonObject dataJson = ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
		syncLogItemData.setData(dataJson);
		return syncLogItemData;
	}

	/**
	 * Membership tests against fixed SnomedCtGroups sets, all keyed by task code alone.
	 */
	public boolean allowsMeasureInput() {
		return SnomedCtGroups.tasksWithAllowedMeasureInput.contains(taskCode);
	}

	public boolean requiresMeasureInput() {
		return SnomedCtGroups.tasksWithRequiredMeasureInput.contains(taskCode);
	}

	/**
	 * True when the task code is in the set of tasks completed with a two-way answer.
	 */
	public boolean needsYinYangCompletion() {
		return SnomedCtGroups.tasksWithBinaryInput.contains(taskCode);
	}

	public boolean canBeDenied() {
		return SnomedCtGroups.tasksWithDeniableDateCompletion.contains(taskCode);
	}

	/**
	 * The setters below store values as given, skipping the NORMAL default and the DateUtils.toUtc
	 * conversion that the main constructor applies.
	 */
	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	/**
	 * Setting null here makes a later isCritical call throw.
	 */
	public void setSeverity(TaskSeverity severity) {
		this.severity = severity;
	}

	/**
	 * The value is stored without the UTC conversion the constructors apply.
	 */
	public void setCreationDate(DateTime creationDate) {
		this.creationDate = creationDate;
	}

	public void setExpirationDate(DateTime expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Setting a non-null value makes isCompleted true; setting null reopens the task.
	 */
	public void setCompletionDate(DateTime completionDate) {
		this.completionDate = completionDate;
	}


	public void setLinkedItem(String linkedItem) {
		this.linkedItem = linkedItem;
	}

	/**
	 * Any non-null value marks the task as not concerned.
	 */
	public void setNotConcerned(String notConcerned) {
		this.notConcerned = notConcerned;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Defaults to 1 and survives no copy, parcel or JSON round trip made in this class.
	 */
	public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * HIGH is always critical; HIGH_ON_DEADLINE becomes critical once now passes local midnight
     * starting the day before expiration. Example: expiration at 18:00 UTC on day D in a UTC+1
     * zone is 19:00 on D locally; minus one day and start of day give midnight starting D-1, so
     * the task is critical from then on.
     */
    public boolean isCritical(DateTime now) {
		// A switch on a null enum throws NullPointerException, which happens after
		// setSeverity(null), the no-arg constructor or a parcel holding a null severity.
		switch (severity) {
			case HIGH : return true;
			case HIGH_ON_DEADLINE :
				// Dereferences expirationDate, so a HIGH_ON_DEADLINE task without an expiration
				// date throws here.
				return now.isAfter(expirationDate.withZone(DateTimeZone.getDefault()).minusDays(1).withTimeAtStartOfDay());
			default: return false;
		}
	}

	/**
	 * Compares exact class plus every persisted field; count is excluded, so tasks differing only
	 * in count are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		RecommendedMedicalTaskData that = (RecommendedMedicalTaskData) o;
		// Severity uses identity comparison, which is how enum constants are compared.
		return id == that.id &&
				Objects.equal(taskCode, that.taskCode) &&
				Objects.equal(purpose, that.purpose) &&
				severity == that.severity &&
				Objects.equal(creationDate, that.creationDate) &&
				Objects.equal(expirationDate, that.expirationDate) &&
				Objects.equal(completionDate, that.completionDate) &&
				Objects.equal(linkedItem, that.linkedItem) &&
				Objects.equal(parentUuid, that.parentUuid) &&
				Objects.equal(notConcerned, that.notConcerned) &&
				Objects.equal(uuid, that.uuid);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, keeping the two consistent.
		return Objects.hashCode(id, taskCode, purpose, severity, creationDate, expirationDate, completionDate, linkedItem, parentUuid, notConcerned, uuid);
	}

    /**
     * Guava predicates for filtering task lists; the Pair forms look only at the task in the first
     * slot.
     */
    static class Predicates {
        /**
         * Open and supported tasks only.
         */
        public static final Predicate<RecommendedMedicalTaskData> Uncompleted = task -> !task.isCompleted() && task.isSupported();
        /**
         * Completed (including not-concerned) and supported.
         */
        public static final Predicate<Pair<RecommendedMedicalTaskData, Object>> Completed = input -> input.getFirst().isCompleted() && input.getFirst().isSupported();

        /**
         * Despite taking a set of codes, it also requires the task to be open and supported; a
         * null task gives false.
         */
        public static final Predicate<RecommendedMedicalTaskData> onlyTaskCodes(final Set<String> taskCodes) {
            return new Predicate<RecommendedMedicalTaskData>() {
                @Override
                public boolean apply(RecommendedMedicalTaskData task) {
                    return task != null && taskCodes.contains(task.getTaskCode()) && !task.isCompleted() && task.isSupported();
                }
            };
        }


		/**
		 * Applies Completed to tasks whose code belongs to at least one of the given groups.
		 * Example: a code found only in the second group reaches the Completed check; a code in no
		 * group, or a call with no groups, gives false.
		 */
		public static final Predicate<Pair<RecommendedMedicalTaskData, Object>> completedWithinGroups(final Collection<String>... snomedGroups) {
			return new Predicate<Pair<RecommendedMedicalTaskData, Object>> (){
				@Override public boolean apply(Pair<RecommendedMedicalTaskData, Object> input) {
					for (Collection<String> snomedGroup : snomedGroups) {
						// The first group containing the code decides the result; since Completed
						// ignores the group, group order does not change the outcome.
						if (snomedGroup.contains(input.getFirst().getTaskCode())) {
							return Completed.apply(input);
						}
					}
					return false;
				}
			};
		}
    }
}
