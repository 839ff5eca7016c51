/*
 * Holds a user's profile, contract and access data, read and written as JSON through Gson
 * annotations and passed between Android components as a Parcelable. Contract types are kept in
 * one string joined by a literal "|", which the contract methods split, search and rebuild.
 * Medical history is a list of SnomedItem keyed by snomed code, and adding an entry whose code is
 * already present replaces it in place. Feature checks take the union of the protected feature
 * sets that ProtectedFeature.catalog gives for each held service id, and the facet and surgery
 * checks are built on that union. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.zalronor.android.zalronor_user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.home.facets.FacetData;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class UserData implements Parcelable {

    //==============================================================================================
    // props
    //==============================================================================================

    public static final String PROPERTY_USER_UUID = "userUUID";
    public static final String PROPERTY_BIRTHDAY = "birthday";
    public static final String PROPERTY_NAME = "name";
    public static final String PROPERTY_HEIGHT = "height";
    public static final String PROPERTY_MALE = "male";
    public static final String PROPERTY_EMAIL = "email";
    public static final String PROPERTY_PASSWORD = "password";
    public static final String PROPERTY_PHYSICAL_ACTIVITY = "physicalActivity";
    public static final String PROPERTY_CONTRACT_TYPE = "contractType";
    public static final String PROPERTY_EMAIL_CONFIRMED = "confirmedEmail";
    public static final String PROPERTY_RECOVERY = "recovery";
    public static final String PROPERTY_CONNECTED_ACCOUNT = "connectedAccounts";
    public static final String PROPERTY_MEDICAL_HISTORY = "medicalHistory";
    public static final String PROPERTY_MEDICAL_HISTORY_PROGRESS = "medicalHistoryProgress";
    public static final String PROPERTY_LAST_EMCASUMM_DATE = "lastEmCaSummDate";

    //==============================================================================================
    // fields
    //==============================================================================================

    private long id;
    @SerializedName(PROPERTY_USER_UUID)
    @Expose
    private String uuid;
    @SerializedName(PROPERTY_NAME)
    @Expose
    private String name;
    @SerializedName(PROPERTY_BIRTHDAY)
    @Expose
    private LocalDate birthday;
    @SerializedName(PROPERTY_HEIGHT)
    @Expose
    private double height;
    @SerializedName(PROPERTY_MALE)
    @Expose
    private UserGender gender;
    @SerializedName(PROPERTY_EMAIL)
    @Expose
    private String mail;
    @Expose
    @SerializedName(PROPERTY_PASSWORD)
    private String password;
    @SerializedName(PROPERTY_PHYSICAL_ACTIVITY)
    @Expose
    private UserPhysicalActivity physicalActivity;

    /**
     * serialize = false means Gson reads this from JSON but never writes it back; the same holds
     * for each field so marked below. addConnectedAccount keeps duplicates out.
     */
    @Expose(serialize = false)
    @SerializedName(PROPERTY_CONNECTED_ACCOUNT)
    private List<Providers> connectedAccounts = Lists.newArrayList();

    @Expose(serialize = false)
    @SerializedName(PROPERTY_RECOVERY)
    private boolean recovery;
    @Expose(serialize = false)
    @SerializedName(PROPERTY_CONTRACT_TYPE)
    private String contractType;
    @Expose(serialize = false)
    @SerializedName(PROPERTY_EMAIL_CONFIRMED)
    private boolean isEmailConfirmed;

    /**
     * Entries are unique by snomed code as long as they arrive through addMedicalHistoryEntry,
     * which replaces a match instead of adding. The readers and mutators tolerate a null list, and
     * the add method re-creates it.
     */
    @Expose(serialize = false)
    @SerializedName(PROPERTY_MEDICAL_HISTORY)
    private List<SnomedItem> medicalHistory = Lists.newArrayList();

    private String lastSyncUUID;

    /**
     * Holds the names of completed sections, such as those checked by isMedicalHistoryCompleted;
     * addMedicalHistoryProgressEntry keeps each name once.
     */
    @Expose(serialize = false)
    @SerializedName(PROPERTY_MEDICAL_HISTORY_PROGRESS)
    private List<String> medicalHistoryProgress = Lists.newArrayList();

    @SerializedName(PROPERTY_LAST_EMCASUMM_DATE)
    @Expose
    private DateTime lastEmCaSummDate;
    /**
     * Not exposed to Gson; filled through setZalronorServices and the parcel. A null value is read
     * as an empty list by getZalronorServices and by the feature checks.
     */
    private ImmutableList<ZalronorService> zalronorServices;

    //==============================================================================================
    // constructor
    //==============================================================================================

    public UserData() {
    }

    //==============================================================================================
    // properties
    //==============================================================================================

    public static final String CONTRACT_SEPARATOR = "|";
    /**
     * Pattern.LITERAL is required: as a regex a bare "|" is an empty alternation that matches
     * between every character, so "A|B" would split into single characters instead of ["A", "B"].
     */
    public static final Pattern CONTRACT_SEPARATOR_PATTERN = Pattern.compile("|", Pattern.LITERAL);

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * When the current value is null or empty it is replaced by the argument as given, even a
     * null; otherwise a null, empty or already held type is ignored. Example: "A" then "B" gives
     * "A|B", and appending "B" again leaves it unchanged.
     */
    public void appendContractType(String contractType) {
        if (Tools.isNullOrEmpty(this.contractType)) this.contractType = contractType;
        else if (!Tools.isNullOrEmpty(contractType) && !this.hasContract(contractType))
            this.contractType += CONTRACT_SEPARATOR + contractType;
    }

    /**
     * Splits the string, drops every piece equal to the argument, and rejoins only if something
     * was removed. Example: "A|B|A" minus "A" gives "B"; removing the last remaining piece sets
     * the field to null rather than an empty string.
     */
    public void removeContractType(String contractType) {
        final List<String> list = Lists.newArrayList(this.getSplitContractType());
        if (Iterables.removeIf(list, contract -> Tools.areEqual(contract, contractType))) {
            this.setContractType(list.isEmpty() ? null : StringUtils.join(list, CONTRACT_SEPARATOR));
        }
    }

    /**
     * Wraps only the password in a login payload; no other field is copied into it.
     */
    public UserDataPayloads.LoginPayload onlyPassword() {
        return new UserDataPayloads.LoginPayload(this.password);
    }

    /**
     * Counts whole years from birthday to today's date in the device's default time zone. Example:
     * a birthday one day short of its 30th anniversary gives 29. Because it reads birthday
     * directly, it depends on the profile being completed; see isProfileCompleted.
     */
    public int getAge() {
        return Years.yearsBetween(this.birthday, new LocalDate(DateTimeZone.getDefault())).getYears();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocalDate getBirthday() {
        return birthday;
    }

    public void setBirthday(LocalDate birthday) {
        this.birthday = birthday;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public UserGender getGender() {
        return gender;
    }

    public void setGender(UserGender gender) {
        this.gender = gender;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLastSyncUUID() { return this.lastSyncUUID; }

    public void setLastSyncUUID(String lastSyncUUID) {
        this.lastSyncUUID = lastSyncUUID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getContractType() {
        return contractType;
    }

    /**
     * Returns an empty array for a null field. Pattern.split drops trailing empty pieces, so "A|"
     * gives ["A"], while an empty string gives a single empty piece.
     */
    public String[] getSplitContractType() {
        if (contractType != null) return CONTRACT_SEPARATOR_PATTERN.split(this.contractType);
        else return new String[0];
    }

    //==============================================================================================
    // connected accounts
    //==============================================================================================

    public boolean hasContract(String providerName) {
        // The substring test is only a quick filter; a match still needs an exactly equal piece
        // after splitting. Example: with "ABC|XY", "AB" passes contains but equals no piece, so
        // the result is false.
        if (providerName != null && contractType != null && this.contractType.contains(providerName)) {
            final String[] contract = this.getSplitContractType();
            for (final String contractName : contract) {
                if (Tools.areEqual(contractName, providerName)) return true;
            }
        }
        return false;
    }

    public boolean hasConnectedAccount(Providers type) {
        return this.connectedAccounts.contains(type);
    }

    /**
     * Keeps the list free of duplicates; removeConnectAccount removes only the first match, which
     * is the only one when entries were added here.
     */
    public void addConnectedAccount(Providers type) {
        if (!this.connectedAccounts.contains(type)) this.connectedAccounts.add(type);
    }

    public void removeConnectAccount(Providers type) {
        this.connectedAccounts.remove(type);
    }

    public void clearConnectedAccounts() {
        this.connectedAccounts.clear();
    }

    /**
     * Returns a read-only snapshot with null entries skipped; later changes to the account list do
     * not show in it, and callers cannot change the field through it.
     */
    public List<Providers> getConnectedAccounts() {
        final List<Providers> result = new ArrayList<>();
        for (final Providers type : connectedAccounts)
            if (type != null) result.add(type);
        return Collections.unmodifiableList(result);
    }

    //==============================================================================================
    // emergency care
    //==============================================================================================

    public void setLastEmCaSummDate(DateTime lastEmCaSummDate) {
        this.lastEmCaSummDate = lastEmCaSummDate;
    }

    public DateTime getLastEmCaSummDate() {
        return lastEmCaSummDate;
    }

    //==============================================================================================
    // features accessors
    //==============================================================================================

    public int getStepsObjective() {
        // Picks the objective from age and gender through UserStepsObjective, so like getAge it
        // needs birthday to be set.
        return UserStepsObjective.getSuitableObjective(this.getAge(), this.gender);
    }

    /**
     * Tries every ProtectedFeature value and stops at the first one some held service grants; with
     * no services it returns false.
     */
    public boolean anyFeatureActivated() {
        for (final ProtectedFeature feature : ProtectedFeature.values())
            if (this.hasProtectedFeature(feature)) return true;
        return false;
    }

    /**
     * Calls equals on getGender(), so gender must be set before calling this or isFemale.
     */
    public boolean isMale() {
        return this.getGender().equals(UserGender.MALE);
    }

    public boolean isFemale() {
        return this.getGender().equals(UserGender.FEMALE);
    }

    //==============================================================================================
    // Parcelable
    //==============================================================================================

    protected UserData(Parcel in) {
        // Reads in the same order writeToParcel writes; adding, removing or reordering a field on
        // one side without the other shifts every later read.
        id = in.readLong();
        uuid = in.readString();
        name = in.readString();
        birthday = (LocalDate) in.readSerializable();
        height = in.readDouble();
        gender = in.readParcelable(UserGender.class.getClassLoader());
        mail = in.readString();
        lastSyncUUID = in.readString();
        password = in.readString();
        physicalActivity = in.readParcelable(UserPhysicalActivity.class.getClassLoader());
        connectedAccounts = in.readArrayList(Providers.class.getClassLoader());
        // writeValue boxed the boolean, so readValue returns a Boolean that the cast unboxes; the
        // same applies to isEmailConfirmed.
        recovery = (boolean) in.readValue(null);
        contractType = in.readString();
        isEmailConfirmed = (boolean) in.readValue(null);
        medicalHistory = in.readArrayList(SnomedItem.class.getClassLoader());
        medicalHistoryProgress = in.readArrayList(String.class.getClassLoader());
        lastEmCaSummDate = (DateTime) in.readSerializable();
        // The list is read back as a plain ArrayList and then wrapped, so the field keeps its
        // ImmutableList type. A null list stays null.
        final List<ZalronorService> services = in.readArrayList(ZalronorService.class.getClassLoader());
        zalronorServices = services == null ? null : ImmutableList.copyOf(services);
    }

    @Override
    public int describeContents() {
        // No field writes a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the parcel constructor; both must change together.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeSerializable(birthday);
        dest.writeDouble(height);
        dest.writeParcelable(gender, flags);
        dest.writeString(mail);
        dest.writeString(lastSyncUUID);
        dest.writeString(password);
        dest.writeParcelable(physicalActivity, flags);
        dest.writeList(connectedAccounts);
        dest.writeValue(recovery);
        dest.writeString(contractType);
        dest.writeValue(isEmailConfirmed);
        dest.writeList(medicalHistory);
        dest.writeList(medicalHistoryProgress);
        dest.writeSerializable(lastEmCaSummDate);
        // The ImmutableList is written as a plain list; the parcel constructor wraps it again
        // after reading.
        dest.writeList(zalronorServices);
    }

    /**
     * Used by Android to rebuild a UserData from a parcel through the protected constructor and to
     * allocate typed arrays.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {

        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    //==============================================================================================
    // Recovery
    //==============================================================================================

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public boolean isRecovery() {
        return recovery;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        isEmailConfirmed = emailConfirmed;
    }

    public boolean isEmailConfirmed() {
        return isEmailConfirmed;
    }

    //==============================================================================================
    // Physical activity
    //==============================================================================================

    public UserPhysicalActivity getPhysicalActivity() {
        return this.physicalActivity;
    }

    public void setPhysicalActivity(UserPhysicalActivity physicalActivity) {
        this.physicalActivity = physicalActivity;
    }

    //==============================================================================================
    // Medical history
    //==============================================================================================

    public boolean hasDiabetes() {
        // Checks two snomed codes; either one being present is enough.
        return hasDiseaseEntry("DB-61010") || hasDiseaseEntry("DB-61030");
    }

    public boolean hasHypertension() {
        return hasDiseaseEntry("D3-02000");
    }

    public boolean isSmoker() {
        // The entry is looked up as a DiseaseItem and counts only when its treatment equals
        // "none"; a missing entry gives false.
        final DiseaseItem item = getMedicalHistoryDiseaseEntry("D9-30171");
        return item != null && Tools.areEqual(item.getTreatment(), "none");
    }

    /**
     * Replaces an entry with the same snomed code at its current position, else appends. Example:
     * with [X, Y], adding Y2 with Y's code gives [X, Y2]. The entry must not be null, as its code
     * is read first.
     */
    public void addMedicalHistoryEntry(SnomedItem entry) {
        if (medicalHistory == null) medicalHistory = Lists.newArrayList();
        final int index = getMedicalHistoryEntryIndex(entry.getSnomed());
        if (index >= 0) medicalHistory.set(index, entry);
        else medicalHistory.add(entry);
    }

    /**
     * Applies the replace-or-append rule to each item in order, so when two items share a code the
     * later one wins.
     */
    public void addAllMedicalHistoryEntries(Iterable<SnomedItem> items) {
        for (final SnomedItem item : items) this.addMedicalHistoryEntry(item);
    }

    /**
     * Removes only the first entry with the code; the list holds at most one per code when entries
     * come through addMedicalHistoryEntry.
     */
    public void removeMedicalHistoryEntry(String snomed) {
        if (medicalHistory != null) {
            final int index = getMedicalHistoryEntryIndex(snomed);
            if (index >= 0) medicalHistory.remove(index);
        }
    }

    public void clearMedicalHistory() {
        if (medicalHistory != null) medicalHistory.clear();
    }

    /**
     * Matches the code exactly through Tools.areEqual; a null history gives false.
     */
    public boolean hasDiseaseEntry(String snomed) {
        if (medicalHistory != null)
            for (final SnomedItem e : medicalHistory)
                if (Tools.areEqual(e.getSnomed(), snomed)) return true;
        return false;
    }

    public boolean hasPersonalCardioMedicalHistory() {
        return this.hasAnyOfDiseases(MedicalHistoryConstants.CARDIO_PERSONAL_ENTRIES_ALL_DISEASES_AND_MEDICATIONS);
    }

    /**
     * Collects the code of each entry and reports whether any of them is in the argument; a null
     * or empty history gives false without reading the argument.
     */
    public boolean hasAnyOfDiseases(List<String> inSnomedList) {
        if (medicalHistory != null && !medicalHistory.isEmpty()) {
            final List<String> list = Lists.newArrayList();
            for (final SnomedItem entry : medicalHistory)
                list.add(entry.getSnomed());
            return !Collections.disjoint(list, inSnomedList);
        }
        return false;
    }

    /**
     * Works like hasAnyOfDiseases but matches each entry's item key instead of its snomed code.
     */
    public boolean hasAnyOfDiseaseItemKeys(List<String> inItemKeyList) {
        if (medicalHistory != null && !medicalHistory.isEmpty()) {
            final List<String> list = Lists.newArrayList();
            for (final SnomedItem entry : medicalHistory)
                list.add(entry.getItemKey());
            return !Collections.disjoint(list, inItemKeyList);
        }
        return false;
    }

    /**
     * Returns the position of the first entry whose code matches, or -1 when there is none or the
     * list is null; addMedicalHistoryEntry and removeMedicalHistoryEntry rely on the -1.
     */
    public int getMedicalHistoryEntryIndex(String snomed) {
        if (medicalHistory != null) {
            final int size = medicalHistory.size();
            for (int i = 0; i < size; i++)
                if (Tools.areEqual(medicalHistory.get(i).getSnomed(), snomed)) return i;
        }
        return -1;
    }

    public SnomedItem getMedicalHistoryEntry(String snomed) {
        if (medicalHistory != null)
            for (final SnomedItem item : medicalHistory)
                if (Tools.areEqual(item.getSnomed(), snomed)) return item;
        return null;
    }

    public DiseaseItem getMedicalHistoryDiseaseEntry(String snomed) {
        final SnomedItem item = this.getMedicalHistoryEntry(snomed);
        // A missing entry gives null and a DiseaseItem is returned as is; any other SnomedItem is
        // wrapped in a new DiseaseItem holding only its code, which is not stored, so changes to
        // it do not reach the history.
        return item == null || item instanceof DiseaseItem ? (DiseaseItem) item : new DiseaseItem(item.getSnomed(), null, null);
    }

    public SnomedItem getMedicalHistoryEntryByKey(String itemKey) {
        if (medicalHistory != null)
            for (final SnomedItem item : medicalHistory)
                if (Tools.areEqual(item.getItemKey(), itemKey)) return item;
        return null;
    }

    public DiseaseItem getMedicalHistoryDiseaseEntryByKey(String itemKey) {
        final SnomedItem item = this.getMedicalHistoryEntryByKey(itemKey);
        // Same conversion as getMedicalHistoryDiseaseEntry, but the entry is found by item key;
        // the new DiseaseItem is built from the entry's snomed code, not from the key.
        return item == null || item instanceof DiseaseItem ? (DiseaseItem) item : new DiseaseItem(item.getSnomed(), null, null);
    }

    /**
     * Returns an immutable copy, so callers cannot alter the stored history; Guava's copyOf
     * rejects null elements, so every entry must be non-null.
     */
    public List<SnomedItem> getMedicalHistory() {
        if (medicalHistory != null) return ImmutableList.copyOf(medicalHistory);
        return ImmutableList.of();
    }

    /**
     * Returns a boxed Boolean, though the value is never null.
     */
    public Boolean hasMedicalHistory() {
        return medicalHistory != null && medicalHistory.size() > 0;
    }

    public void addMedicalHistoryProgressEntry(String entry) {
        if (medicalHistoryProgress == null) medicalHistoryProgress = Lists.newArrayList();
        // Keeps each progress name once; the list is re-created first if it is null.
        if (!medicalHistoryProgress.contains(entry)) medicalHistoryProgress.add(entry);
    }

    /**
     * Replaces the progress list with a copy of the one in data, so later changes to either list
     * do not affect the other, and overwrites the emergency care date even when the new value is
     * null.
     */
    public void fillMedicalHistoryProgressAndEmergencyCare(UserConnectionData data) {
        medicalHistoryProgress = Lists.newArrayList(data.getMedicalHistoryProgress());
        lastEmCaSummDate = data.getLastEmCaSummDate();
    }

    public List<String> getMedicalHistoryProgress() {
        // Returns the stored list itself, not a copy, so changes made by the caller change this
        // object.
        return medicalHistoryProgress;
    }

    public boolean hasCompletedCardioMedicalHistory() {
        // Needs both the family and the personal section to be marked completed in the progress
        // list.
        return this.isMedicalHistoryCompleted("cardio.family")
                && this.isMedicalHistoryCompleted("cardio.personal");
    }

    public boolean hasCompletedPersonalCardioMedicalHistory() {
        return this.isMedicalHistoryCompleted("cardio.personal");
    }

    public boolean isMedicalHistoryCompleted(String name) {
        return medicalHistoryProgress != null && medicalHistoryProgress.contains(name);
    }

    public boolean isProfileCompleted() {
        // The profile counts as completed once a birthday is set; no other field is checked.
        return birthday != null;
    }

    public UserData duplicate() {
        // Delegates to Tools.duplicateParcelable and casts the result back to UserData.
        return (UserData) Tools.duplicateParcelable(this);
    }

    //==============================================================================================
    // zalronor services
    //==============================================================================================

    public void setZalronorServices(ImmutableList<ZalronorService> services) {
        // Stores the list as given; a null is allowed and is read as empty by the getter and the
        // checks.
        this.zalronorServices = services;
    }

    public ImmutableList<ZalronorService> getZalronorServices() {
        // Never returns null: a missing list reads as an empty one.
        return this.zalronorServices == null ? ImmutableList.of() : this.zalronorServices;
    }

    public boolean hasContractServiceType(String serviceType) {
        // Matches on the type string of each service; a null list reads as empty and gives false.
        final List<ZalronorService> services = this.zalronorServices == null ? Lists.newArrayList() : this.zalronorServices;
        return Iterables.any(services, service -> Tools.areEqual(serviceType, service.getType()));
    }

    public boolean hasProtectedFeature(ProtectedFeature feature) {
        // Takes the union of the feature sets that ProtectedFeature.catalog holds for each service
        // id, then checks membership. Example: services granting {A, B} and {B, C} give {A, B, C},
        // so C is found; with no services the set is empty and the result is false.
        final List<ZalronorService> services = this.zalronorServices == null ? Lists.newArrayList() : this.zalronorServices;
        return Sets.newHashSet(Iterables.concat(Iterables.transform(services,
                service -> (Set<ProtectedFeature>) ProtectedFeature.catalog.get(service.id())))
        ).contains(feature);
    }

    public List<FacetData> getAvailableFacets() {
        // The ZALRONOR facet is always included. Every other facet needs a protected feature that
        // some service grants. The order follows FacetData.ALL_FACETS.
        return Lists.newArrayList(Iterables.filter(FacetData.ALL_FACETS,
                facet -> facet == FacetData.ZALRONOR || facet.getProtectedFeature() != null && hasProtectedFeature(facet.getProtectedFeature())
        ));
    }

    public ZalronorService zalronorServiceByType(BusinessServiceId serviceType) {
        // Returns the first held service whose type equals serviceType.id, or null when none
        // matches; each service type must be non-null, as equals is called on it.
        for (final ZalronorService s : Iterables.filter(getZalronorServices(), s -> s.getType().equals(serviceType.id)))
            return s;
        return null;
    }

    public boolean hasSurgery() {
        return this.hasProtectedFeature(ProtectedFeature.SURGERY_SETUP);
    }

    public boolean hasSurgeryHome() {
        return this.hasProtectedFeature(ProtectedFeature.SURGERY_ORTHOPEDICS_HOME)
                || this.hasProtectedFeature(ProtectedFeature.SURGERY_UROLOGY_HOME);
    }

    public boolean hasSurgeryNewsFeed() {
        return this.hasProtectedFeature(ProtectedFeature.SURGERY_NEWS_FEED);
    }

    public boolean hasSurgeryAssistanceCall() {
        return this.hasProtectedFeature(ProtectedFeature.SURGERY_UROLOGY_ASSISTANCE_CALL)
                || this.hasProtectedFeature(ProtectedFeature.SURGERY_ORTHOPEDICS_ASSISTANCE_CALL);
    }

    public boolean hasHospitalizationAssistanceCall() {
        return this.hasProtectedFeature(ProtectedFeature.HOSPITALIZATION_ASSISTANCE_CALL)
                || this.hasProtectedFeature(ProtectedFeature.HOSPITALIZATION_ASSISTANCE_CALL);
    }

    public boolean isSurgeryHomeTargeted(String facetCode) {
        // A null code only asks whether a surgery home feature is granted. Otherwise the code must
        // be the urology or orthopedics facet code, that facet must be among getAvailableFacets,
        // and a home feature must be granted. Example: the urology code gives false when the
        // urology facet is unavailable, even if a home feature is present.
        return (facetCode == null && this.hasSurgeryHome())
                || ((Tools.areEqual(facetCode, FacetData.SURGERY_UROLOGY.getCode())
                || Tools.areEqual(facetCode, FacetData.SURGERY_ORTHOPEDICS.getCode()))
                && Iterables.tryFind(this.getAvailableFacets(), facet -> Tools.areEqual(facet.getCode(), facetCode)).isPresent()
                && hasSurgeryHome());
    }

    //==============================================================================================
    // object
    //==============================================================================================

    @Override
    public boolean equals(Object o) {
        // Compares every field that hashCode uses; a field added to one of the two methods must be
        // added to the other so that equal objects hash alike.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserData userData = (UserData) o;
        // Double.compare treats two NaN heights as equal and 0.0 and -0.0 as different, which
        // matches how the boxed values hash.
        return id == userData.id &&
                Double.compare(userData.height, height) == 0 &&
                recovery == userData.recovery &&
                isEmailConfirmed == userData.isEmailConfirmed &&
                Objects.equal(uuid, userData.uuid) &&
                Objects.equal(name, userData.name) &&
                Objects.equal(birthday, userData.birthday) &&
                gender == userData.gender &&
                Objects.equal(mail, userData.mail) &&
                Objects.equal(lastSyncUUID, userData.lastSyncUUID) &&
                Objects.equal(password, userData.password) &&
                physicalActivity == userData.physicalActivity &&
                Objects.equal(connectedAccounts, userData.connectedAccounts) &&
                Objects.equal(contractType, userData.contractType) &&
                Objects.equal(medicalHistory, userData.medicalHistory) &&
                Objects.equal(medicalHistoryProgress, userData.medicalHistoryProgress) &&
                Objects.equal(lastEmCaSummDate, userData.lastEmCaSummDate) &&
                Objects.equal(zalronorServices, userData.zalronorServices);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, uuid, name, birthday, height, gender, mail, lastSyncUUID, password, physicalActivity,
                connectedAccounts, recovery, contractType, isEmailConfirmed, medicalHistory, medicalHistoryProgress, lastEmCaSummDate,
                zalronorServices);
    }

    @Override
    public String toString() {
        // Prints every field that equals compares, password and medical history included.
        return "UserData{" +
                "id=" + id +
                ", uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", birthday=" + birthday +
                ", height=" + height +
                ", gender=" + gender +
                ", mail='" + mail + '\'' +
                ", lastSyncUUID='" + lastSyncUUID + '\'' +
                ", password='" + password + '\'' +
                ", physicalActivity=" + physicalActivity +
                ", connectedAccounts=" + connectedAccounts +
                ", recovery=" + recovery +
                ", contractType='" + contractType + '\'' +
                ", isEmailConfirmed=" + isEmailConfirmed +
                ", medicalHistory=" + medicalHistory +
                ", medicalHistoryProgress=" + medicalHistoryProgress +
                ", lastEmCaSummDate=" + lastEmCaSummDate +
                ", zalronorServices=" + zalronorServices +
                '}';
    }
}
