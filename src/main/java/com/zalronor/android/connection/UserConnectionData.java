package com.zalronor.android.connection;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * The stored session of the connected user, as ConnectionPreferences saves and loads it: who is
 * connected, since when, with which token, and the session-only state copied onto the user row
 * (email confirmation, temporary recovery password, medical history progress, contract services,
 * surgery info).
 */
public class UserConnectionData {

    private final String userUuid;
    private final LocalDate connectionDate;
    private final String secureToken;
    private boolean emailConfirmed;
    private final boolean tempRecoveryPassword;
    private final Set<String> medicalHistoryProgress;
    private final List<ZalronorService> zalronorServices;
    private DateTime lastEmCaSummDate;
    private SurgeryInfo surgeryInfo;
    private DateTime surgeryInfoDate;
    private boolean surgeryDischargeConfirmed;

    public UserConnectionData(String userUuid, LocalDate connectionDate, String secureToken,
            boolean emailConfirmed, boolean tempRecoveryPassword,
            Collection<String> medicalHistoryProgress, List<ZalronorService> zalronorServices,
            DateTime lastEmCaSummDate, SurgeryInfo surgeryInfo, DateTime surgeryInfoDate,
            boolean surgeryDischargeConfirmed) {
        this.userUuid = userUuid;
        this.connectionDate = connectionDate;
        this.secureToken = secureToken;
        this.emailConfirmed = emailConfirmed;
        this.tempRecoveryPassword = tempRecoveryPassword;
        // Copied, so the progress and services of a user or of the preferences stay separate
        // from this session; a missing progress list or service list reads as empty.
        this.medicalHistoryProgress = null == medicalHistoryProgress
                ? Sets.newHashSet() : Sets.newHashSet(medicalHistoryProgress);
        this.zalronorServices = null == zalronorServices
                ? Lists.newArrayList() : Lists.newArrayList(zalronorServices);
        this.lastEmCaSummDate = lastEmCaSummDate;
        this.surgeryInfo = surgeryInfo;
        this.surgeryInfoDate = surgeryInfoDate;
        this.surgeryDischargeConfirmed = surgeryDischargeConfirmed;
    }

    /**
     * A new session: no surgery info is known yet.
     */
    public UserConnectionData(String userUuid, LocalDate connectionDate, String secureToken,
            boolean emailConfirmed, boolean tempRecoveryPassword,
            Collection<String> medicalHistoryProgress, List<ZalronorService> zalronorServices,
            DateTime lastEmCaSummDate) {
        this(userUuid, connectionDate, secureToken, emailConfirmed, tempRecoveryPassword,
                medicalHistoryProgress, zalronorServices, lastEmCaSummDate, null, null, false);
    }

    /**
     * A new session of the given user, its session state taken from the user.
     */
    public UserConnectionData(UserData user, LocalDate connectionDate, String secureToken,
            List<ZalronorService> zalronorServices) {
        this(user.getUuid(), connectionDate, secureToken, user.isEmailConfirmed(), user.isRecovery(),
                user.getMedicalHistoryProgress(), zalronorServices, user.getLastEmCaSummDate());
    }

    /**
     * The same session (date, token, surgery state) with the state of the given user and the
     * given services.
     */
    public UserConnectionData updateWithUser(UserData user, List<ZalronorService> zalronorServices) {
        return new UserConnectionData(user.getUuid(), connectionDate, secureToken,
                user.isEmailConfirmed(), user.isRecovery(), user.getMedicalHistoryProgress(),
                zalronorServices, user.getLastEmCaSummDate(), surgeryInfo, surgeryInfoDate,
                surgeryDischargeConfirmed);
    }

    public String getUserUuid() {
        return userUuid;
    }

    public LocalDate getConnectionDate() {
        return connectionDate;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setIsEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public boolean isTempRecoveryPassword() {
        return tempRecoveryPassword;
    }

    public Set<String> getMedicalHistoryProgress() {
        return medicalHistoryProgress;
    }

    public boolean hasFamilyCardioHistoryCompleted() {
        return medicalHistoryProgress.contains("cardio.family");
    }

    public boolean hasPersonalCardioHistoryCompleted() {
        return medicalHistoryProgress.contains("cardio.personal");
    }

    public boolean hasCardioHistoryFullyCompleted() {
        return hasFamilyCardioHistoryCompleted() && hasPersonalCardioHistoryCompleted();
    }

    public List<ZalronorService> getZalronorServices() {
        return zalronorServices;
    }

    /**
     * Gives the user the services of this session.
     */
    public void copyContractServices(UserData user) {
        user.setZalronorServices(ImmutableList.copyOf(zalronorServices));
    }

    /**
     * Drops the services of the given type from this session and from the user; the caller saves
     * both.
     */
    public void removeContractService(String serviceType, UserData user) {
        Iterables.removeIf(zalronorServices,
                service -> Tools.areEqual(service.getType(), serviceType));
        copyContractServices(user);
    }

    public DateTime getLastEmCaSummDate() {
        return lastEmCaSummDate;
    }

    public void setLastEmCaSummDate(DateTime lastEmCaSummDate) {
        this.lastEmCaSummDate = lastEmCaSummDate;
    }

    public SurgeryInfo getSurgeryInfo() {
        return surgeryInfo;
    }

    /**
     * Stamps the info with the current time, as ConnectionPreferences.saveSurgeryInfo does, since
     * save() needs a date with every surgery info.
     */
    public void setSurgeryInfo(SurgeryInfo surgeryInfo) {
        this.surgeryInfo = surgeryInfo;
        this.surgeryInfoDate = null == surgeryInfo ? null : DateTime.now(DateTimeZone.UTC);
    }

    public DateTime getSurgeryInfoDate() {
        return surgeryInfoDate;
    }

    /**
     * The surgery info received says the patient has left the hospital.
     */
    public boolean isSurgeryDischarged() {
        return null != surgeryInfo && surgeryInfo.isPatientDischarged();
    }

    public boolean isSurgeryDischargeConfirmed() {
        return surgeryDischargeConfirmed;
    }

    public void setSurgeryDischargeConfirmed(boolean surgeryDischargeConfirmed) {
        this.surgeryDischargeConfirmed = surgeryDischargeConfirmed;
    }
}
