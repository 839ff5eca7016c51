/*
 * Shows a titled text block summarising a user's medical history, with an edit button that
 * forwards clicks to an optional AdvisorMedicalHistoryBlockEventHandler.
 * displayMedicalHistoryDetails calls three private builders, one each for family, personal and
 * lifestyle entries. Each builder walks a category map from MedicalHistoryConstants and checks the
 * UserData for matching entries, writing one line per category that has at least one match.
 * displayMedicalHistoryDetails joins the non-empty results under section headings and falls back
 * to an empty-history message. The constructor must have run before any other method, since they
 * all write to the text views it looks up.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.healthprofile.medicalhistory.cardiovascular.CardioHealthyLifestyleCategory;
import com.zalronor.android.healthprofile.medicalhistory.cardiovascular.CardioPersonalMedicalHistoryCategory;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.Map;

public class AdvisorMedicalHistoryBlock extends LinearLayout {

    private TextView titleTextView;
    private TextView medicalHistoryTextView;
    private ImageButton editMedicalHistoryButton;

    /**
     * Read at click time, so it can be set or replaced after construction; while it is null the
     * edit click is only logged.
     */
    private AdvisorMedicalHistoryBlockEventHandler eventHandler;

    public AdvisorMedicalHistoryBlock(Context context) {
        this(context, null);
    }

    public AdvisorMedicalHistoryBlock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * All other constructors delegate here with their attributes. Title and details come from the
     * view's XML attributes and are null when none are given, which leaves the text views empty.
     */
    public AdvisorMedicalHistoryBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled right after reading, so no value can be read from it later.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvisorMedicalHistoryBlockAttr, 0, 0);
        String title = a.getString(R.styleable.AdvisorMedicalHistoryBlockAttr_medicalHistoryTitle);
        String details = a.getString(R.styleable.AdvisorMedicalHistoryBlockAttr_medicalHistoryDetails);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the inflated children directly to this
        // LinearLayout, so the lookups below search inside this block.
        View view = inflater.inflate(R.layout.view_advisor_medical_history_block_layout, this, true);
        titleTextView = (TextView) view
                .findViewById(R.id.blood_pressure_advice_medical_history_title);
        medicalHistoryTextView = (TextView) view
                .findViewById(R.id.blood_pressure_advice_medical_history_details);
        editMedicalHistoryButton = (ImageButton) view
                .findViewById(R.id.blood_pressure_advice_medical_history_edit);

        titleTextView.setText(title);
        medicalHistoryTextView.setText(details);
        editMedicalHistoryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Qlog.d(this, "Medical History Edition requested");
                if (eventHandler != null) {
                    eventHandler.onEditMedicalHistory();
                }
            }
        });
    }

    public void setEventHandler(AdvisorMedicalHistoryBlockEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Builds one line per family group in MedicalHistoryConstants.familyMap, in that map's
     * iteration order, for groups where the user has at least one matching disease entry. The
     * first match in a group uses the enumeration_first format with the group name and the disease
     * title, and later matches in the same group append with enumeration_other and only the title.
     * Groups with no match add nothing, so an empty string means no family history.
     */
    private String buildFamilyMedicalHistoryDetails(UserData currentUser) {
        String separator = getContext().getString(R.string.newline);

        boolean firstEntry;
        StringBuilder familyMedicalHistoryBuilder = new StringBuilder();

        for (String familyKey : MedicalHistoryConstants.familyMap.keySet()) {
            int nameResId = MedicalHistoryConstants.familyMap.get(familyKey).first;
            Map<String, SnomedRes> familyMap = MedicalHistoryConstants.familyMap.get(familyKey).second;

            firstEntry = true;

            for (String keyMap : familyMap.keySet()) {
                if (currentUser.hasDiseaseEntry(keyMap)) {
                    if (firstEntry) {
                        // The separator goes only between groups, never before the first written
                        // line; for matches X and Y in group A and Z in group B the result is
                        // first(A, X) + other(Y) + separator + first(B, Z).
                        if (familyMedicalHistoryBuilder.length() > 0) {
                            familyMedicalHistoryBuilder.append(separator);
                        }
                        familyMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_enumeration_first,
                                getContext().getString(nameResId),
                                getContext().getString(familyMap.get(keyMap).getTitleResId())));
                        firstEntry = false;
                    } else { // familyMedicalHistoryBuilder has already one entry at least
                        familyMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_enumeration_other,
                                getContext().getString(familyMap.get(keyMap).getTitleResId())));
                    }
                }
            }
        }
        return familyMedicalHistoryBuilder.toString();
    }

    /**
     * Uses the same line-per-category scheme as the family builder, over
     * personalMedicalHistoryCategoryMap, with each category's resource id as its name. A map key
     * counts only when the user's entry, found by the key's first part, carries exactly that full
     * item key, so a stored entry for another variant of the same base key is not listed.
     */
    private String buildPersonalMedicalHistoryDetails(UserData currentUser) {
        String separator = getContext().getString(R.string.newline);

        boolean firstEntry;
        StringBuilder personalMedicalHistoryBuilder = new StringBuilder();

        for (CardioPersonalMedicalHistoryCategory category : MedicalHistoryConstants.personalMedicalHistoryCategoryMap.keySet()) {
            int nameResId = category.getResId();
            Map<String, SnomedRes> personalMap = MedicalHistoryConstants.personalMedicalHistoryCategoryMap.get(category);

            firstEntry = true;

            for (String keyMap : personalMap.keySet()) {
                String[] itemKeyParts = new String[2];
                // splitItemKey fills the two-slot array; only slot 0 is used here, as the lookup
                // key for the user's entry.
                DiseaseItem.splitItemKey(keyMap, itemKeyParts);

                SnomedItem item;
                if ((item = currentUser.getMedicalHistoryEntry(itemKeyParts[0])) != null &&
                        keyMap.equals(item.getItemKey())) {
                    if (firstEntry) {
                        if (personalMedicalHistoryBuilder.length() > 0) {
                            personalMedicalHistoryBuilder.append(separator);
                        }
                        personalMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_enumeration_first,
                                getContext().getString(nameResId),
                                getContext().getString(personalMap.get(keyMap).getTitleResId())));
                        firstEntry = false;
                    } else { // personalMedicalHistoryBuilder has already one entry at least
                        personalMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_enumeration_other,
                                getContext().getString(personalMap.get(keyMap).getTitleResId())));
                    }
                }
            }
        }
        return personalMedicalHistoryBuilder.toString();
    }

    /**
     * Lifestyle variant of the same scheme, which skips the DAILY_LIFE category entirely. The
     * stored entry's own item key is split too, and its first part must equal the map key, so any
     * stored value under that group is listed. When the matching resource has an extra-info
     * string, it is lowercased and appended after the entry through the bracket-suffix format.
     */
    private String buildHealthyLifeStyleMedicalHistoryDetails(UserData currentUser) {
        boolean firstEntry;
        StringBuilder lifestyleMedicalHistoryBuilder = new StringBuilder();

        for (CardioHealthyLifestyleCategory category : MedicalHistoryConstants.healthyLifestyleCategoryMap.keySet()) {
            String separator = getContext().getString(R.string.newline);
            if (category == CardioHealthyLifestyleCategory.DAILY_LIFE) {
                continue;
            }

            int nameResId = category.getResId();
            Map<String, SnomedRes> lifestyleMap = MedicalHistoryConstants.healthyLifestyleCategoryMap.get(category);

            firstEntry = true;

            for (String keyMap : lifestyleMap.keySet()) {
                String[] itemKeyParts = new String[2];
                DiseaseItem.splitItemKey(keyMap, itemKeyParts);

                SnomedItem item;
                if ((item = currentUser.getMedicalHistoryEntry(itemKeyParts[0])) != null) {

                    String[] groupKeyParts = new String[2];
                    DiseaseItem.splitItemKey(item.getItemKey(), groupKeyParts);

                    SnomedRes lifestyleRes = lifestyleMap.get(keyMap);
                    if (keyMap.equals(groupKeyParts[0])) {
                        if (firstEntry) {
                            if (lifestyleMedicalHistoryBuilder.length() > 0) {
                                lifestyleMedicalHistoryBuilder.append(separator);
                            }
                            lifestyleMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_enumeration_first,
                                    getContext().getString(nameResId),
                                    getContext().getString(lifestyleRes.getTitleResId())));
                            firstEntry = false;
                        } else { // lifestyleMedicalHistoryBuilder has already one entry at least
                            lifestyleMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_enumeration_other,
                                    getContext().getString(lifestyleRes.getTitleResId())));
                        }

                        // An extra-info id of 0 means none; getString cannot resolve id 0, hence
                        // the check.
                        if (lifestyleRes.getExtraInfoResId() != 0) {
                            lifestyleMedicalHistoryBuilder.append(getContext().getString(R.string.medical_history_suffix_with_brackets,
                                    getContext().getString(lifestyleRes.getExtraInfoResId()).toLowerCase()));
                        }
                    }
                }
            }
        }
        return lifestyleMedicalHistoryBuilder.toString();
    }

    /**
     * Rebuilds the whole details text on each call, replacing whatever the XML attribute or an
     * earlier call set.
     */
    public void displayMedicalHistoryDetails(UserData user) {
        StringBuilder builder = new StringBuilder();
        Qlog.d(this, "user medical history: " + user.getMedicalHistory());

        // Medical history block construction
        String familyMedicalHistory = buildFamilyMedicalHistoryDetails(user);
        String personalMedicalHistory = buildPersonalMedicalHistoryDetails(user);
        String lifestyleMedicalHistory = buildHealthyLifeStyleMedicalHistoryDetails(user);

        // Family history comes first, written as its heading, a newline, then the lines from its
        // builder.
        if (!TextUtils.isEmpty(familyMedicalHistory)) {
            builder.append(String.format("%s\n%s",
                    getContext().getString(R.string.medical_history_block_family_list_title),
                    familyMedicalHistory));
        }

        // Tracks whether the personal heading was written, because lifestyle lines share that
        // heading instead of getting their own.
        boolean hasPersonalMedicalHistory = false;
        if (!TextUtils.isEmpty(personalMedicalHistory)) {
            if (builder.length() > 0) {
                builder.append("\n\n");
            }

            builder.append(String.format("%s\n%s",
                    getContext().getString(R.string.medical_history_block_personal_list_title),
                    personalMedicalHistory));

            hasPersonalMedicalHistory = true;
        }

        if (!TextUtils.isEmpty(lifestyleMedicalHistory)) {
            // When personal history is present, lifestyle lines continue that section after one
            // newline. Otherwise they get the personal heading themselves, after a blank line if
            // family history precedes; for example, empty family and personal history with
            // lifestyle text L gives personal heading, newline, L.
            if (hasPersonalMedicalHistory) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }

                builder.append(String.format("%s", lifestyleMedicalHistory));
            } else {
                if (builder.length() > 0) {
                    builder.append("\n\n");
                }

                builder.append(String.format("%s\n%s",
                        getContext().getString(R.string.medical_history_block_personal_list_title),
                        lifestyleMedicalHistory));
            }
        }

        // All three builders came back empty, so the empty-history message is shown instead of a
        // blank block.
        if (builder.length() == 0) {
            builder.append(getContext().getString(R.string.cholesterol_advice_medical_history_empty));
        }

        medicalHistoryTextView.setText(builder.toString());

        // A text change may change the block's height, so layout is requested as well as a redraw.
        invalidate();
        requestLayout();
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
        invalidate();
        requestLayout();
    }

    @Override
    public String toString() {
        // Title and details are separated by a blank line, using the platform line separator.
        String end = System.getProperty("line.separator");
        return titleTextView.getText().toString() + end + end + medicalHistoryTextView.getText().toString();
    }
}
