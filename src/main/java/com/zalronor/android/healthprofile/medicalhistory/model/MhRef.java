/*
 * Splits a medical history item key into a snomed code and the relative it concerns, and builds
 * the key back. A key is the code plus the relative's suffix, such as "|FA", with no suffix for
 * the user. parseItemKey reads a key and getItemKey rebuilds it. convertLegacyRelativeSnomed
 * normalizes legacy codes that carry two digits after the suffix.
 */
package com.zalronor.android.healthprofile.medicalhistory.model;

import com.google.common.base.Objects;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.tools.Tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class used to convert a SnomedCT entries into an object containing both the SnomedCT code and,
 * if appropriate, the relative referred to.
 */
public class MhRef {
    /**
     * Pattern used in the legacy system
     */
    private static final Pattern RELATIVE_LEGACY_SUFFIX = Pattern.compile("\\|(FA|MO|BR|SI)\\d\\d$");
    /**
     * Matches a bare relative suffix at the very end of the code, without the legacy digits.
     */
    private static final Pattern RELATIVE_SUFFIX = Pattern.compile("\\|(FA|MO|BR|SI)$");

    private final MedicalHistoryRelative relative;
    private final String snomedCode;

    public MhRef(String snomedCode, MedicalHistoryRelative relative) {
        // Only codes listed in CARDIO_FAMILY_ENTRIES lose a trailing relative suffix; any other
        // code is kept as given.
        this.snomedCode = stripRelativeSuffix(snomedCode);
        this.relative = relative;
    }

    /**
     *
     * @return medical history entry item key
     */
    public String getItemKey() {
        return snomedCode + relative.getCustomSnomedSuffix();
    }

    private String stripRelativeSuffix(String snomedCode) {
        final Matcher matcher;

        if (MedicalHistoryConstants.CARDIO_FAMILY_ENTRIES.contains(snomedCode)) {
            matcher = RELATIVE_SUFFIX.matcher(snomedCode);
            return matcher.replaceFirst("");
        } else {
            return snomedCode;
        }
    }

    public static String convertLegacyRelativeSnomed(String snomedCode) {
        final Matcher matcher = RELATIVE_LEGACY_SUFFIX.matcher(snomedCode);
        // $1 keeps the relative letters and drops the two digits, e.g. "C|BR02" becomes "C|BR"; a
        // code without that ending is returned unchanged.
        return matcher.replaceFirst("|$1");
    }

    public String name() {
        return "todo" + snomedCode;
    }

    public MedicalHistoryRelative getRelative() {
        return relative;
    }

    public String getSnomedCode() {
        return snomedCode;
    }

    public static MhRef parseItemKey(String s) {
        if (Tools.isNullOrEmpty(s)) {
            return null;
        }
        // Tries FATHER, MOTHER, SISTER and BROTHER in declaration order and skips ONESELF, whose
        // empty suffix would match any string. It splits at the last occurrence of the first
        // suffix found, so "C|MO" gives code "C" and MOTHER. A key with no suffix is the user's
        // own code.
        for (MedicalHistoryRelative relative : MedicalHistoryRelative.values()) {
            if(!relative.equals(MedicalHistoryRelative.ONESELF)){
                int suffixIndex = s.lastIndexOf(relative.getCustomSnomedSuffix());
                if (suffixIndex >= 0) {
                    String snomedCode = s.substring(0, suffixIndex);
                    return new MhRef(snomedCode, relative);
                }
            }
        }
        return new MhRef(s, MedicalHistoryRelative.ONESELF);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MhRef that = (MhRef) o;
        // Equality uses the relative and the stripped code, the same values hashCode combines.
        return relative == that.relative && Objects.equal(snomedCode, that.snomedCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(relative, snomedCode);
    }

    @Override
    public String toString() {
        return "MhRef{" +
                "relative=" + relative +
                ", snomedCode='" + snomedCode + '\'' +
                '}';
    }
}
