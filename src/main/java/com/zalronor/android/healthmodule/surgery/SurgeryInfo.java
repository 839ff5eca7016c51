/*
 * Holds one surgery's details and converts them to and from JSON with the Gson instance from
 * ZalronorNetUtils. Each field's @SerializedName sets its JSON key, and that key sometimes differs
 * from the field name. Most getters return raw stored values. A few derived getters turn codes
 * into string resources and return -1 when the code is unknown, and the nested location and
 * documentation feed are read through accessors that tolerate null. The surgery and convocation
 * date setters convert to UTC, while the anaesthesia date is stored exactly as given.
 */
package com.zalronor.android.healthmodule.surgery;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SurgeryInfo {

  @Expose @SerializedName("snomedCode")
  private String snomedCode;

  @Expose @SerializedName("hospitalizationId")
  private String hospitalizationId;

  @Expose @SerializedName("contractType")
  private String contractType;

  /**
   * The JSON key is "date", not the field name surgeryDate.
   */
  @Expose @SerializedName("date")
  private DateTime surgeryDate;

  @Expose @SerializedName("convocationDate")
  private DateTime convocationDate;

  @Expose @SerializedName("anaesthesiaConsultationDate")
  private DateTime anaesthesiaConsultationDate;

  @Expose @SerializedName("location")
  private SurgeryLocation location;

  @Expose @SerializedName("documentationFeed")
  private SurgeryDocumentationFeed documentationFeed;

  @Expose @SerializedName("patientDischarged")
  private boolean patientDischarged;

  @Expose @SerializedName("emergencyPhoneNumbers")
  private String[] emergencyPhoneNumbers;

  @Expose @SerializedName("contactPhoneNumber")
  private String contactPhoneNumber;

  /**
   * The JSON key "deactivatedServices" differs from the field name; with new, this list starts as
   * null.
   */
  @Expose @SerializedName("deactivatedServices")
  private List<String> deactivatedServiceTypes;

  /**
   * On an object made with new this list starts empty, unlike the other list field, so
   * getPrescriptions returns a non-null list until a setter replaces it.
   */
  @Expose @SerializedName("prescriptions")
  private List<String> prescriptions = Lists.newArrayList();

  @Expose @SerializedName("surgeon")
  private String surgeon;

  @Expose @SerializedName("surgerySide")
  private String surgerySide;

  public String getSnomedCode() {
    return snomedCode;
  }

  public String getHospitalizationId() {
    return hospitalizationId;
  }

  public DateTime getSurgeryDate() {
    return surgeryDate;
  }

  public DateTime getConvocationDate() {
    return convocationDate;
  }

  public DateTime getAnaesthesiaConsultationDate() {
    return anaesthesiaConsultationDate;
  }

  public void setAnaesthesiaConsultationDate(DateTime anaesthesiaConsultationDate) {
    this.anaesthesiaConsultationDate = anaesthesiaConsultationDate;
  }

  /**
   * Returns null when no location object is set instead of throwing; the two documentation feed
   * getters below behave the same way.
   */
  public String getLocationName() {
    return location != null ? location.name : null;
  }

  public String getDocumentationFeedBaseUrl() {
    return documentationFeed != null ? documentationFeed.baseUrl : null;
  }

  public String getDocumentationFeedIndexPath() {
    return documentationFeed != null ? documentationFeed.indexPath : null;
  }

  public String getContactPhoneNumber() {
    return contactPhoneNumber;
  }

  public String[] getEmergencyPhoneNumbers() {
    return emergencyPhoneNumbers;
  }

  public boolean isPatientDischarged() {
    return patientDischarged;
  }

  public String getContractType() {
    return contractType;
  }

  public List<String> getDeactivatedServiceTypes() {
    return deactivatedServiceTypes;
  }

  public String toJson() {
    // Serializes using the runtime class, so a subclass instance is written with its own declared
    // fields included.
    return ZalronorNetUtils.getZalronorGson().toJson(this, this.getClass());
  }

  @SuppressWarnings("unused")
  public static String toJson(SurgeryInfo surgeryInfo) {
    return surgeryInfo != null ? surgeryInfo.toJson() : null;
  }

  public void setSnomedCode(String snomedCode) {
    this.snomedCode = snomedCode;
  }

  public void setHospitalizationId(String hospitalizationId) {
    this.hospitalizationId = hospitalizationId;
  }

  public void setContractType(String contractType) {
    this.contractType = contractType;
  }

  /**
   * Wraps the name in a new SurgeryLocation and replaces any earlier location object; the overload
   * that takes a SurgeryLocation stores the given object itself.
   */
  public void setLocation(String location) {
    this.location = new SurgeryLocation();
    this.location.name = location;
  }

  public void setDocumentationFeed(SurgeryDocumentationFeed documentationFeed) {
    this.documentationFeed = documentationFeed;
  }

  public void setContactPhoneNumber(String contactPhoneNumber) {
    this.contactPhoneNumber = contactPhoneNumber;
  }

  public void setEmergencyPhoneNumbers(String[] emergencyPhoneNumbers) {
    this.emergencyPhoneNumbers = emergencyPhoneNumbers;
  }

  public void setPatientDischarged(boolean patientDischarged) {
    this.patientDischarged = patientDischarged;
  }

  public void setDeactivatedServiceTypes(List<String> deactivatedServiceTypes) {
    this.deactivatedServiceTypes = deactivatedServiceTypes;
  }

  public SurgeryInfo.SurgeryLocation getLocation() {
    return location;
  }

  public SurgeryInfo.SurgeryDocumentationFeed getDocumentationFeed() {
    return documentationFeed;
  }

  public static SurgeryInfo fromJson(String json) {
    return ZalronorNetUtils.getZalronorGson().fromJson(json, SurgeryInfo.class);
  }

  public int getSurgeryNameResId() {
    // A switch on a String throws NullPointerException when snomedCode is null, so a code must be
    // set before calling this. The two listed codes map to name resources, and any other code
    // returns -1.
    switch (snomedCode) {
      case "CT-52734007": return R.string.snomed_total_hip_arthroplasty;
      case "CT-90199006": return R.string.snomed_transurethral_prostatectomy;
      default: return -1;
    }
  }

  public void setSurgeryDate(DateTime date) {
    // Keeps the same instant and changes only the zone; for example, 10:00 at +02:00 is stored as
    // 08:00 UTC. A null date throws here, as it does in the convocation setter.
    this.surgeryDate = date.withZone(DateTimeZone.UTC);
  }

  public void setConvocationDate(DateTime convocationDate) {
    this.convocationDate = convocationDate.withZone(DateTimeZone.UTC);
  }

  /**
   * Fluent style: it changes this object in place and returns the same object, with no copy made.
   */
  public SurgeryInfo withPatientDischarged(boolean patientDischarged, List<String> deactivatedServiceTypes) {
    this.patientDischarged = patientDischarged;
    this.deactivatedServiceTypes = deactivatedServiceTypes;
    return this;
  }

  public SurgeryInfo withAnaesthesiaConsultation(DateTime dateTime) {
    this.anaesthesiaConsultationDate = dateTime;
    return this;
  }

  /**
   * For a surgery on day D, this sets convocation to D minus one day and the anaesthesia
   * consultation to D minus three weeks, which is 21 days. The dates keep their original zone,
   * unlike setSurgeryDate, and every field not set here keeps its default.
   */
  public static SurgeryInfo mock(String snomedCode, DateTime surgeryDate, String locationName) {
    SurgeryInfo surgeryInfo = new SurgeryInfo();
    surgeryInfo.snomedCode = snomedCode;
    surgeryInfo.hospitalizationId = null;
    surgeryInfo.contractType = null;
    surgeryInfo.surgeryDate = surgeryDate;
    surgeryInfo.convocationDate = surgeryDate.minusDays(1);
    surgeryInfo.anaesthesiaConsultationDate = surgeryDate.minusWeeks(3);
    surgeryInfo.location = new SurgeryLocation();
    surgeryInfo.location.name = locationName;
    return surgeryInfo;
  }

  public List<String> getPrescriptions() {
    return prescriptions;
  }

  public void setPrescriptions(List<String> prescriptions) {
    this.prescriptions = prescriptions;
  }

  public void setLocation(SurgeryLocation surgeryLocation) {
    this.location = surgeryLocation;
  }

  public String getSurgeon() {
    return surgeon;
  }

  public void setSurgeon(String surgeon) {
    this.surgeon = surgeon;
  }

  public String getSurgerySide() {
    return surgerySide;
  }

  /**
   * Matches only the exact strings "L" and "R"; null, lowercase letters or any other value return
   * -1.
   */
  public int getSurgerySideLabel() {
    if ("L".equals(surgerySide)) return R.string.surgery_side_left;
    else if ("R".equals(surgerySide)) return R.string.surgery_side_right;
    return -1;
  }

  public void setSurgerySide(String surgerySide) {
    this.surgerySide = surgerySide;
  }

  private static class SurgeryDocumentationFeed {
    @Expose @SerializedName("baseUrl") private String baseUrl;
    @Expose @SerializedName("indexPath") private String indexPath;
  }

  public static class SurgeryLocation {
    @Expose @SerializedName("name") private String name;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
