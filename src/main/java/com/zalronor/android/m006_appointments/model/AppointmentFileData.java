/*
 * Holds one appointment report (start and end dates, type code, who, diagnosis, uuid links to a
 * blood pressure, weight and reminder record, symptoms, appointments to plan, prescriptions and
 * exam results) and moves it between three forms. writeToParcel and the Parcel constructor must
 * keep the same field order for Android parceling. toSyncLogItemData builds the JSON sync payload
 * from Gson output and replaces the attached file lists with uuid arrays, which
 * AppointmentFileMapper turns back into objects. The linked blood pressure and weight are not held
 * here: getBloodPressure and getWeight look them up in the table passed in, by stored uuid and
 * user id.
 */
package com.zalronor.android.m006_appointments.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.healthmodule.symptom.Symptom;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * Entité correspondant à un compte rendu de rendez-vous
 **/
public class AppointmentFileData implements AppointmentInfo {
    
    /**
     * Each value is a JSON key in the sync payload, so changing one changes both what is sent and
     * what AppointmentFileMapper reads back through Gson.
     */
    public static final String PROPERTY_APPOINTMENT_DATE = "appointmentDate";
    public static final String PROPERTY_APPOINTMENT_END_DATE = "appointmentEndDate";
    public static final String PROPERTY_APPOINTMENT_WHO = "appointmentWho";
    public static final String PROPERTY_APPOINTMENT_TYPE = "appointmentType";
    public static final String PROPERTY_REMINDER = "reminder";
    public static final String PROPERTY_APPOINTMENTS_TO_PLAN = "appointmentsToPlan";
    public static final String PROPERTY_DIAGNOSIS = "appointmentDiagnosis";
    public static final String PROPERTY_SYMPTOMS = "associatedSymptoms";
    public static final String PROPERTY_BLOOD_PRESSURE = "bloodPressure";
    public static final String PROPERTY_WEIGHT = "weight";
    /**
     * Unlike the keys above, these two annotate no field; they name the uuid arrays that
     * toSyncLogItemData adds and AppointmentFileMapper.importDocument reads.
     */
    public static final String PROPERTY_PRESCRIPTIONS = "prescriptions";
    public static final String PROPERTY_EXAM_RESULTS = "examResults";


    /**
     * Zero until set; not annotated for JSON, but kept by copy() and written first to a Parcel.
     */
    private long id = 0;

    /**
     * Random in the no-arg and date constructors, taken as given by the full and Parcel
     * constructors, and replaced by the sync item's uuid in AppointmentFileMapper; merge() stamps
     * it onto the appointments to plan it takes in.
     */
    private String uuid;
    
    @SerializedName(PROPERTY_APPOINTMENT_DATE)
    @Expose
    private DateTime appointmentDate;
    
    @SerializedName(PROPERTY_APPOINTMENT_END_DATE)
    @Expose
    private DateTime appointmentEndDate;

    @SerializedName(PROPERTY_APPOINTMENT_TYPE)
    @Expose
    private String appointmentType;

    @SerializedName(PROPERTY_APPOINTMENT_WHO)
    @Expose
    private String appointmentWho;

    @SerializedName(PROPERTY_DIAGNOSIS)
    @Expose
    private String diagnosis;

    /**
     * Uuid of the linked blood pressure record, or null; getBloodPressure resolves it against the
     * table.
     */
    @SerializedName(PROPERTY_BLOOD_PRESSURE)
    @Expose
    private String bloodPressureUuid;

    @SerializedName(PROPERTY_WEIGHT)
    @Expose
    private String weightUuid;
    
    /**
     * Uuid of a reminder record; nothing in this class resolves it.
     */
    @SerializedName(PROPERTY_REMINDER)
    @Expose
    private String reminderUuid;

    /**
     * Starts empty; in a Parcel each symptom travels only as its snomedCode.
     */
    @SerializedName(PROPERTY_SYMPTOMS)
    @Expose
    private List<Symptom> symptoms = Lists.newArrayList();

    /**
     * Each entry carries a reference to its report's uuid, which AppointmentFileMapper and merge()
     * set to this report's uuid.
     */
    @SerializedName(PROPERTY_APPOINTMENTS_TO_PLAN)
    @Expose
    private List<AppointmentToPlan> appointmentsToPlan = Lists.newArrayList();

    private List<AttachedFileData> prescriptions = Lists.newArrayList();
    
    /**
     * Sent the same way as prescriptions, as a uuid array under PROPERTY_EXAM_RESULTS.
     */
    private List<AttachedFileData> examResults = Lists.newArrayList();

    /**
     * A fresh report has a random uuid, id 0, null dates and empty lists.
     */
    public AppointmentFileData() {
        this.uuid = UUID.randomUUID().toString();
    }
    
    public AppointmentFileData(long id,
                               String uuid,
                               DateTime appointmentDate,
                               DateTime appointmentEndDate,
                               String appointmentType,
                               String appointmentWho,
                               String diagnosis,
                               String bloodPressureUuid,
                               String weightUuid,
                               String reminderUuid,
                               List<Symptom> symptoms,
                               List<AttachedFileData> prescriptions,
                               List<AttachedFileData> examResults,
                               List<AppointmentToPlan> appointmentsToPlan) {
        this.id = id;
        this.uuid = uuid;
        this.appointmentDate = appointmentDate;
        this.appointmentEndDate = appointmentEndDate;
        this.appointmentType = appointmentType;
        this.appointmentWho = appointmentWho;
        this.diagnosis = diagnosis;
        this.bloodPressureUuid = bloodPressureUuid;
        this.weightUuid = weightUuid;
        this.reminderUuid = reminderUuid;
        // Lists are stored by reference, not copied, so copy() returns an object that shares all
        // four lists with its source.
        this.symptoms = symptoms;
        this.prescriptions = prescriptions;
        this.examResults = examResults;
        this.appointmentsToPlan = appointmentsToPlan;
    }

    public AppointmentFileData(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; the end date comes after
        // prescriptions, not after the start date, so moving a read or write on one side alone
        // misaligns every later field.
        this.id = in.readLong();
        this.uuid = in.readString();
        this.appointmentDate = Tools.readTimestamp(in);
        this.appointmentType = in.readString();
        this.appointmentWho = in.readString();
        this.diagnosis = in.readString();
        this.bloodPressureUuid = in.readString();
        this.weightUuid = in.readString();
        this.reminderUuid = in.readString();

        // Symptoms arrive as one string of codes joined by ';'; null or empty means no symptoms.
        String symptomCodes = in.readString();
        // The codes are resolved into a mutable list when read, and this throws if a code has no
        // matching Symptom.
        symptoms = Strings.isNullOrEmpty(symptomCodes) ? Lists.newArrayList() //
                : Lists.newArrayList(Lists.transform(Lists.newArrayList(symptomCodes.split(";")), input -> Symptom.fromSnomed(input).get()));

        // Reads back the array that writeTypedArray wrote, as a new ArrayList.
        this.prescriptions = in.createTypedArrayList(AttachedFileData.CREATOR);
        // The end date sits after prescriptions in the stream, matching writeToParcel.
        this.appointmentEndDate = Tools.readTimestamp(in);
        this.examResults = in.createTypedArrayList(AttachedFileData.CREATOR);
        this.appointmentsToPlan = in.createTypedArrayList(AppointmentToPlan.CREATOR);
    }

    /**
     * id stays 0, diagnosis and the three link uuids stay null, and the four lists keep their
     * empty initial values.
     */
    public AppointmentFileData(DateTime appointmentDate, DateTime appointmentEndDate,
                               String appointmentWho,
                               String appointmentType) {
        this.uuid = UUID.randomUUID().toString();
        this.appointmentDate = appointmentDate;
        this.appointmentEndDate = appointmentEndDate;
        this.appointmentType = appointmentType;
        this.appointmentWho = appointmentWho;
    }
    /*
     * -------------------------------------------------
     * 
     * Interface Parcelable
     * 
     * ------------------------------------------------- 
     * */
    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; any change must be made at the
        // same position on both sides.
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        Tools.writeTimestamp(dest, this.appointmentDate);
        dest.writeString(this.appointmentType);
        dest.writeString(this.appointmentWho);
        dest.writeString(this.diagnosis);
        dest.writeString(this.bloodPressureUuid);
        dest.writeString(this.weightUuid);
        dest.writeString(this.reminderUuid);
        // Example: two symptoms with codes x and y are written as "x;y"; an empty list gives "",
        // which reads back as an empty list.
        dest.writeString(StringUtils.join(Lists.transform(symptoms, input -> input.snomedCode), ";"));
        dest.writeTypedArray(prescriptions.toArray(new AttachedFileData[0]), AttachedFileData.PARCELABLE_FLAG);
        // Appointment end date
        Tools.writeTimestamp(dest, this.appointmentEndDate);
        dest.writeTypedArray(examResults.toArray(new AttachedFileData[0]), AttachedFileData.PARCELABLE_FLAG);
        // Read back through AppointmentToPlan.CREATOR.
        dest.writeTypedList(appointmentsToPlan);
    }
    
    /**
     * Android looks up this public static field to rebuild the object; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AppointmentFileData> CREATOR = new Parcelable.Creator<AppointmentFileData>() {
        @Override
        public AppointmentFileData createFromParcel(Parcel in) {
            return new AppointmentFileData(in);
        }

        @Override
        public AppointmentFileData[] newArray(int size) {
            return new AppointmentFileData[size];
        }
    };
    /*
     * -------------------------------------------------
     * 
     * Modèle de donnée pour la synchronisation avec le serveur
     * 
     * ------------------------------------------------- 
     * */
    public JsonObject toSyncLogItemData() {
        // Which fields appear depends on the Gson instance from ZalronorNetUtils; annotated fields
        // use the PROPERTY_ key names.
        JsonObject asJsonObject = ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();

        // JsonObject.add replaces any member with the same name, so the payload holds a uuid array
        // here. Example: prescriptions with uuids p1 and p2 give "prescriptions": ["p1", "p2"]; an
        // empty list gives an empty array, not a missing key.
        JsonArray prescriptions = new JsonArray();
        for (AttachedFileData prescription : this.prescriptions) {
            prescriptions.add(new JsonPrimitive(prescription.getUuid()));
        }
        asJsonObject.add(PROPERTY_PRESCRIPTIONS, prescriptions);

        JsonArray examResults = new JsonArray();
        for (AttachedFileData examResult : this.examResults) {
            examResults.add(new JsonPrimitive(examResult.getUuid()));
        }
        asJsonObject.add(PROPERTY_EXAM_RESULTS, examResults);
        
        return asJsonObject;
    }
    /*
     * -------------------------------------------------
     * 
     * Accesseurs
     * 
     * ------------------------------------------------- 
     * */
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    @Override
    public DateTime getAppointmentDate() {
        return appointmentDate;
    }
    public void setAppointmentDate(DateTime appointmentDate) {
        this.appointmentDate = appointmentDate;
    }
    @Override
    public String getAppointmentType() {
        return appointmentType;
    }
    @Nullable
    public AppointmentType getType() {
        // Null when fromSnomed finds no AppointmentType for the stored code.
        return AppointmentType.fromSnomed(this.appointmentType).orNull();
    }
    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }
    @Override
    public String getAppointmentWho() {
        return appointmentWho;
    }
    public void setAppointmentWho(String appointmentWho) {
        this.appointmentWho = appointmentWho;
    }
    public String getDiagnosis() {
        return diagnosis;
    }
    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }
    public String getBloodPressureUuid() {
        return bloodPressureUuid;
    }
    public void setBloodPressureUuid(String bloodPressureUuid) {
        this.bloodPressureUuid = bloodPressureUuid;
    }
    public Optional<BloodPressureData> getBloodPressure(DbBloodPressureTable dbBloodPressureTable, long userId) {
        // transform yields an Optional of an Optional: absent if the uuid is null, otherwise it
        // wraps the table lookup. or(absent()) unwraps it, so the result is absent both for a null
        // uuid and for a uuid with no row.
        return Optional.fromNullable(bloodPressureUuid).transform( uuid ->   Optional.fromNullable(dbBloodPressureTable.getBloodPressureByUuid(uuid, userId))).or(Optional.<BloodPressureData>absent());
    }
    public String getWeightUuid() {
        return weightUuid;
    }
    public void setWeightUuid(String weightUuid) {
        this.weightUuid = weightUuid;
    }
    public Optional<WeightData> getWeight(DbWeightTable dbWeightTable, long userId) {
        // Uses the same two-step Optional unwrapping as getBloodPressure, against the weight
        // table.
        return Optional.fromNullable(weightUuid).transform(uuid -> Optional.fromNullable(dbWeightTable.getWeightDataByUuid(uuid, userId))).or(Optional.<WeightData>absent());
    }
    public List<Symptom> getSymptoms() {
        return symptoms;
    }
    public void setSymptoms(List<Symptom> symptoms) {
        this.symptoms = symptoms;
    }

    @Override
    public Boolean reportWritten() {
        // True only when diagnosis has a non-whitespace character; null, "" and "  " all give
        // false.
        return StringUtils.isNotBlank(diagnosis);
    }

    public List<AppointmentToPlan> getAppointmentsToPlan() {
        return appointmentsToPlan;
    }
    public void setAppointmentsToPlan(List<AppointmentToPlan> appointmentsToPlan) {
        this.appointmentsToPlan = appointmentsToPlan;
    }
    public String getReminderUuid() {
        return reminderUuid;
    }
    public void setReminderUuid(String reminderUuid) {
        this.reminderUuid = reminderUuid;
    }
    public List<AttachedFileData> getPrescriptions() {
        return prescriptions;
    }
    public void setPrescriptions(List<AttachedFileData> prescriptions) {
        this.prescriptions = prescriptions;
    }
    public DateTime getAppointmentEndDate() {
        return appointmentEndDate;
    }
    public void setAppointmentEndDate(DateTime appointmentEndDate) {
        this.appointmentEndDate = appointmentEndDate;
    }
    public List<AttachedFileData> getExamResults() {
        return examResults;
    }
    public void setExamResults(List<AttachedFileData> examResults) {
        this.examResults = examResults;
    }

    /**
     * Shallow copy: id and uuid match the source, and the result holds the source's own list
     * instances, so adding to the copy's symptoms or prescriptions also changes the source. Null
     * in gives null out.
     */
    public static AppointmentFileData copy(AppointmentFileData appointmentFile) {
        if(appointmentFile == null){
            return null;
        }
        return new AppointmentFileData(appointmentFile.getId(),
                                       appointmentFile.getUuid(),
                                       appointmentFile.getAppointmentDate(),
                                       appointmentFile.getAppointmentEndDate(),
                                       appointmentFile.getAppointmentType(),
                                       appointmentFile.getAppointmentWho(),
                                       appointmentFile.getDiagnosis(),
                                       appointmentFile.getBloodPressureUuid(),
                                       appointmentFile.getWeightUuid(),
                                       appointmentFile.getReminderUuid(),
                                       appointmentFile.getSymptoms(),
                                       appointmentFile.getPrescriptions(),
                                       appointmentFile.getExamResults(),
                                       appointmentFile.getAppointmentsToPlan());
    }

    @Deprecated
    public AppointmentFileData merge(AppointmentFileData that){
        // For each single-value field, that's value wins when non-null and otherwise this value is
        // kept; id, uuid, appointmentDate and appointmentType are never taken from that.
        this.appointmentEndDate = that.appointmentEndDate != null?  that.appointmentEndDate: this.appointmentEndDate;
        this.appointmentWho = that.appointmentWho != null? that.appointmentWho : this.appointmentWho;
        this.reminderUuid = that.reminderUuid != null ? that.reminderUuid : this.reminderUuid;
        // Lists are appended without deduplication, so merging the same report twice doubles its
        // entries; this object's lists must accept addAll.
        this.symptoms.addAll(that.symptoms);
        this.diagnosis = that.diagnosis != null? that.diagnosis: this.diagnosis;
        this.weightUuid = that.weightUuid != null? that.weightUuid : this.weightUuid;
        this.bloodPressureUuid = that.bloodPressureUuid !=null? that.bloodPressureUuid : this.bloodPressureUuid;
        this.prescriptions.addAll(that.prescriptions);
        // Each incoming appointment to plan is rebuilt with this report's uuid as its report
        // reference and keeps its id and other values; addAll materialises the lazy transform.
        this.appointmentsToPlan.addAll(Lists.transform(that.appointmentsToPlan, input -> new AppointmentToPlan(input.getCreationDate(), input.getAppointmentType(), input.getExpirationDate(), input.getDiscarded(), uuid, input.getId())));
        this.examResults.addAll(that.examResults);
        return this;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppointmentFileData that = (AppointmentFileData) o;

        // All fourteen fields count, including id. Lists compare element by element in order, and
        // Joda DateTime equality also compares chronology and zone, so the same instant in two
        // zones is unequal.
        if (id != that.id) return false;
        if (!Objects.equal(uuid, that.uuid)) return false;
        if (!Objects.equal(appointmentDate, that.appointmentDate)) return false;
        if (!Objects.equal(appointmentEndDate, that.appointmentEndDate)) return false;
        if (!Objects.equal(appointmentType, that.appointmentType)) return false;
        if (!Objects.equal(appointmentWho, that.appointmentWho)) return false;
        if (!Objects.equal(diagnosis, that.diagnosis)) return false;
        if (!Objects.equal(bloodPressureUuid, that.bloodPressureUuid)) return false;
        if (!Objects.equal(weightUuid, that.weightUuid)) return false;
        if (!Objects.equal(reminderUuid, that.reminderUuid)) return false;
        if (!Objects.equal(symptoms, that.symptoms)) return false;
        if (!Objects.equal(appointmentsToPlan, that.appointmentsToPlan)) return false;
        if (!Objects.equal(prescriptions, that.prescriptions)) return false;
        return Objects.equal(examResults, that.examResults);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals; because the lists are mutable, changing them after
        // the object is stored in a hash-based collection changes its hash.
        return Objects.hashCode(id, uuid, appointmentDate, appointmentEndDate, appointmentType, appointmentWho, diagnosis, bloodPressureUuid, weightUuid, reminderUuid, symptoms, appointmentsToPlan, prescriptions, examResults);
    }

    @Override
    public String toString() {
        // Prints every field, including the diagnosis text and linked uuids.
        return "AppointmentFileData{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", appointmentDate=" + appointmentDate +
                ", appointmentEndDate=" + appointmentEndDate +
                ", appointmentType='" + appointmentType + '\'' +
                ", appointmentWho='" + appointmentWho + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", bloodPressureUuid='" + bloodPressureUuid + '\'' +
                ", weightUuid='" + weightUuid + '\'' +
                ", reminderUuid='" + reminderUuid + '\'' +
                ", symptoms=" + symptoms +
                ", appointmentsToPlan=" + appointmentsToPlan +
                ", prescriptions=" + prescriptions +
                ", examResults=" + examResults +
                '}';
    }
}
