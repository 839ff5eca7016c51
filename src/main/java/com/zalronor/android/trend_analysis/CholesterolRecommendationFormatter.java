/*
 * Builds the cholesterol advice for trend analysis by appending a localized title and body to
 * StringBuffers the caller supplies. The constructor stores the cholesterol measures,
 * cardiovascular risk, blood pressure and weight, and picks the first LDL value in list order.
 * formatRecommendationBlock then takes one of three paths: risk-based advice when the Framingham
 * risk is non-negative, LDL/HDL advice when CholesterolUtils.lastLdlIsAbsentOrOlderThan3Years
 * returns false, and otherwise the screening texts from CholesterolScreening. Both advice paths
 * multiply the user's LDL limit by the same factor before printing it, and both write nothing when
 * no LDL was found.
 */
package com.zalronor.android.trend_analysis;

import android.content.Context;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.cholesterol.CholesterolReferences;
import com.zalronor.android.healthmodule.cholesterol.CholesterolScreening;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.cholesterol.CholesterolVigilanceLevel;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

public class CholesterolRecommendationFormatter {

    private Context context;
    /**
     * First LDL value in the measure list's order, found once by the constructor. It stays null
     * when no measure has an LDL, and then both advice methods return without writing.
     */
    private BiologyData lastLdl;
    private List<CholesterolData> lastCholesterolMeasures;
    private UserData user;
    private BloodPressureData lastBloodPressure;
    private WeightData lastWeight;
    private CholesterolScreening screening;
    private FraminghamUtils.CardioRisk cardioRisk;
    private String mediumDateFormat;


    /**
     * Needs a non-null measure list, since the list is iterated here, and a live Context for the
     * resource lookup at the end.
     */
    public CholesterolRecommendationFormatter(Context context,
                                              UserData user,
                                              List<CholesterolData> lastCholesterolMeasures,
                                              FraminghamUtils.CardioRisk cardioRisk,
                                              BloodPressureData lastBloodPressure,
                                              WeightData lastWeight) {
        this.context = context;
        this.user = user;
        this.lastCholesterolMeasures = lastCholesterolMeasures;
        this.screening = new CholesterolScreening();
        this.cardioRisk = cardioRisk;
        this.lastBloodPressure = lastBloodPressure;
        this.lastWeight = lastWeight;
        // Scans in list order and stops at the first entry that has an LDL, skipping entries that
        // have only other values. If the list is ordered newest first, this is the latest LDL.
        for (CholesterolData cholesterol : lastCholesterolMeasures) {
            if (cholesterol.getLdl() != null) {
                this.lastLdl = cholesterol.getLdl();
                break;
            }
        }
        mediumDateFormat = context.getString(R.string.zalronor_medium_date_format);
    }

    /**
     * Appends to the buffers without clearing them, so whatever the caller passes in is kept in
     * front. An empty list writes only the not-available body and leaves the title untouched.
     */
    public void formatRecommendationBlock(StringBuffer title, StringBuffer body){
        if (lastCholesterolMeasures == null || lastCholesterolMeasures.isEmpty()) {
            body.append(context.getString(R.string.trend_cholesterol_recommendation_not_available));
            return;
        }
        // Risk takes priority: with a risk of 12 the risk path runs even if the LDL is old. Only a
        // missing CardioRisk or a negative risk falls through to the LDL checks.
        if(hasFraminghamRisk()) {
            initPremiumAdviceBlockFromRisk(getFraminghamRisk(), title, body);
        } else if (!CholesterolUtils.lastLdlIsAbsentOrOlderThan3Years(lastCholesterolMeasures)) {
            // Passes the first list entry, which may have no LDL even though lastLdl was found
            // further down the list. In that case the missing-LDL texts are chosen.
            initPremiumAdviceBlockFromLdlHdl(lastCholesterolMeasures.get(0),
                    title, body);

        } else if (CholesterolUtils.lastLdlIsAbsentOrOlderThan3Years(lastCholesterolMeasures)) {
            // The screening rules return string resource ids for the title and the description,
            // and both are resolved through the Context here.
            final CholesterolScreening.ScreeningTexts screeningTexts = getScreeningTitleAndDesc();
            title.append(context.getString(screeningTexts.titleId));
            body.append(context.getString(screeningTexts.descriptionId));
        }
    }

    /**
     * Wraps blood pressure and weight in Optional, so CholesterolScreening gets absent values
     * instead of nulls when either measure is missing.
     */
    private CholesterolScreening.ScreeningTexts getScreeningTitleAndDesc() {
        return screening.getCholesterolScreening(user,
                Optional.fromNullable(this.lastBloodPressure),
                Optional.fromNullable(this.lastWeight));
    }

    /**
     * A negative risk counts as no risk, so the -1 from getFraminghamRisk fails this check, and so
     * does a negative value from CardioRisk.
     */
    private boolean hasFraminghamRisk() {
        return this.cardioRisk != null && this.cardioRisk.getFraminghamRisk() >= 0;
    }

    /**
     * Returns -1 as the no-risk marker when cardioRisk is null. The LDL/HDL path runs only when
     * hasFraminghamRisk is false, so it always passes a negative value from here to
     * getLdlLimitsForUser.
     */
    private int getFraminghamRisk() {
        return this.cardioRisk != null ? this.cardioRisk.getFraminghamRisk() : -1;
    }

    private void initPremiumAdviceBlockFromRisk(int framingham,
                                                StringBuffer title,
                                                StringBuffer body) {
        // Guards direct callers too: a negative risk or a missing LDL writes nothing to either buffer.
        if (framingham < 0 || lastLdl == null) return;

        final String blankline = context.getString(R.string.blankline);
        // The level depends on gender, the risk and the LDL measure. A null level returns before
        // anything is appended, so both buffers stay as they were.
        final CholesterolVigilanceLevel vigilanceLevel =
                CholesterolVigilanceLevel.vigilanceLevel(user.getGender(),
                                                         framingham,
                                                         lastLdl.getMeasure());
        if (vigilanceLevel == null) return;

        int titleId = 0, descId = 0;

        switch (vigilanceLevel){
            case OK:
                titleId = R.string.cholesterol_advice_fram_title_ok;
                descId = R.string.cholesterol_advice_fram_desc_ok;
                break;
            case WARNING:
                titleId = R.string.cholesterol_advice_fram_title_warning;
                descId = R.string.cholesterol_advice_fram_desc_warning;
                break;
            case ALERT:
                titleId = R.string.cholesterol_advice_fram_title_alert;
                descId = R.string.cholesterol_advice_fram_desc_alert;
                break;
            default: break;
        }

        title.append(context.getString(titleId));

        // A suffix id of 0 means no suffix. The empty string is then still passed to the
        // description, so its format argument is always supplied.
        final int vigilanceSuffixId = FraminghamUtils.getVigilanceSuffixResId(
                        framingham, lastLdl.getMeasure());

        final String vigilanceSuffix = vigilanceSuffixId == 0 ? ""
                : context.getString(vigilanceSuffixId);

        body.append(context.getString(descId, vigilanceSuffix));

        // Which next-measure wording is used depends only on whether the user has the disease
        // entry D6-60010.
        final int nextMeasureResId = user.hasDiseaseEntry("D6-60010") ?
                R.string.cholesterol_advice_next_measure_ant :
                R.string.cholesterol_advice_next_measure_no_ant;
        // The blankline resource separates the description, the next-measure text and the LDL
        // limit into three blocks.
        body.append(blankline);
        body.append(context.getString(nextMeasureResId));

        // unit conversion factor applied to the LDL limit for display
        String targetStr = NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                FraminghamUtils.getLdlLimitsForUser(user, framingham).getLimit() *
                        0.3866976024748647
        );

        // The limit is scaled by the same factor as on the LDL/HDL path: a limit of 100 becomes
        // 38.66976… before formatting.
        body.append(blankline);
        body.append(context.getString(R.string.cholesterol_advice_user_ldl_limit, targetStr));
    }

    private void initPremiumAdviceBlockFromLdlHdl(CholesterolData lastChol,
                                                  StringBuffer title,
                                                  StringBuffer body) {
        // Returns early only when no measure carries an LDL. If lastChol has no LDL but a later
        // entry does, the method still runs and picks the missing-LDL texts.
        if (lastLdl == null) return;

        // The risk passed here is negative, because this path runs only when hasFraminghamRisk is
        // false.
        final CholesterolUtils.LdlLimits ldlLimits = FraminghamUtils.getLdlLimitsForUser(user,
                getFraminghamRisk());

        final String ldlLimit = NumberFormats.TWO_DIGIT_OPT_FORMAT.format(
                ldlLimits.getLimit() * 0.3866976024748647
        );


        int titleId = 0, descId = 0;

        // HDL and LDL are both taken from lastChol rather than from lastLdl, so the ratio compares
        // values recorded in the same measure.
        final BiologyData userHdl = lastChol == null || lastChol.getHdl() == null ?
                null : lastChol.getHdl();

        final BiologyData userLdl = lastChol == null || lastChol.getLdl() == null ?
                null : lastChol.getLdl();

        // The checks run in order and the first match wins: missing LDL, then an LDL/HDL ratio
        // above LDL_HDL_RATIO_LIMIT, then an LDL that isBelowLimit rejects, else normal. For LDL
        // 160 and HDL 40 the ratio is 4, and when 4 exceeds the reference this alone picks the bad
        // texts, whatever the user's LDL limit is. A missing HDL or an HDL of 0 skips the ratio
        // test, so there is no division by zero.
        if (userLdl == null) {
            titleId = R.string.cholesterol_advice_title_missing;
            descId = R.string.cholesterol_advice_ldl_missing;
        } else if (userHdl != null && userHdl.getMeasure() > 0 &&
                userLdl.getMeasure()/userHdl.getMeasure() > CholesterolReferences.LDL_HDL_RATIO_LIMIT) {
            titleId = R.string.cholesterol_advice_title_bad;
            descId = R.string.cholesterol_advice_ldl_bad;
        } else if(!ldlLimits.isBelowLimit(userLdl.getMeasure())) {
            titleId = R.string.cholesterol_advice_title_too_high;
            descId = R.string.cholesterol_advice_ldl_too_high;
        } else {
            titleId = R.string.cholesterol_advice_title_normal;
            descId = R.string.cholesterol_advice_ldl_normal;
        }

        // Unlike the risk path, this description takes no format argument and there is no
        // next-measure text. Only the LDL limit follows, after a blank line.
        title.append(context.getString(titleId));
        body.append(context.getString(descId));
        body.append(context.getString(R.string.blankline));
        body.append(context.getString(R.string.cholesterol_advice_user_ldl_limit, ldlLimit));
    }

}
