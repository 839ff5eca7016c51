/*
 * Shows a read-only, sectioned list that summarises the current user's emergency care data. When
 * the view is created, the fragment takes the user from the host activity or loads it from the
 * database. It then switches the shared Resources to the locale stored in its arguments, builds
 * the list adapter from strings in that locale, and restores the previous locale. withLocale sets
 * that locale before the fragment is shown; without it the default locale is used.
 */
package com.zalronor.android.emergency_care_summary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.EmCaSummConstants;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.adapter.SeparatedListAdapter;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.date.DateUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class EmCaSummPresentationFragment extends ViewBinderFragment {


    /**
     * Key under which withLocale stores the Locale in the arguments Bundle and getLocale reads it
     * back.
     */
    private static final String ARG_LOCALE_KEY = "ZALRONOR_LOCALE_KEY";
    @Inject
    DbUserTable userTable;

    @BindView(R.id.emcasumm_list_view)
    ListView ecmaSumListView;

    /**
     * Assigned in onViewCreated and read by initFragment and getMedicalHistoryNames, so those run
     * only after it is set.
     */
    private UserData currentUser;

    @Inject
    public EmCaSummPresentationFragment() {
        // Creating the Bundle here lets withLocale write to getArguments without a null check.
        setArguments(new Bundle());
    }

    /**
     * Returns this so calls chain, for example new
     * EmCaSummPresentationFragment().withLocale(Locale.FRENCH).
     */
    public EmCaSummPresentationFragment withLocale(final Locale locale) {
        getArguments().putSerializable(ARG_LOCALE_KEY, locale);
        return this;
    }


    public Locale getLocale() {
        Locale locale = (Locale) getArguments().getSerializable(ARG_LOCALE_KEY);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reuses the user already held by this host activity; with any other host the user is
        // loaded through userTable, which must be injected by then.
        if (getActivity() instanceof ZalronorRoboFragmentActivity) {
            currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        } else {
            currentUser = loadCurrentUser();
        }

        final Locale currentLocale = getLocale();

        final Resources res = getResources();

        // The current locale is saved so the shared Resources can be restored afterwards.
        // initFragment must run between the two updates so its getString calls resolve in the
        // chosen locale.
        final Locale defaultLocale = res.getConfiguration().locale;
        ZalronorUiUtils.updateResourcesConfiguration(res, currentLocale);
        initFragment(res);
        ZalronorUiUtils.updateResourcesConfiguration(res, defaultLocale);
    }

    private void initFragment(Resources res) {
        final SeparatedListAdapter sectionsAdapter = new SeparatedListAdapter(getActivity(), R.layout.view_separated_list_header);
        // Fixed order of the sections on screen; a category left out of this array is never shown,
        // even if the user has matching entries.
        final EmCaSummCategory[] emCaSummCategoryValues = new EmCaSummCategory[]{
                EmCaSummCategory.ALLERGIES
                , EmCaSummCategory.SURGICAL_HISTORY
                , EmCaSummCategory.MEDICAL_HISTORY
                , EmCaSummCategory.TUMOR
                , EmCaSummCategory.CURRENT_TREATMENT
                , EmCaSummCategory.BLOOD_GROUP
                , EmCaSummCategory.ORGAN_DONATION};

        // A date row under an empty header goes first, but only when the user has a last
        // modification date.
        if (currentUser.getLastEmCaSummDate() != null) {
            String itemValue = res.getString(R.string.last_modification_text,
                    DateUtils.getDateTimeFormattedWithTimeZone(currentUser.getLastEmCaSummDate(), getString(R.string.zalronor_full_date_time_format)));
            sectionsAdapter.addSection("", new ArrayAdapter<>(getActivity(), R.layout.view_emcasumm_date_item, Lists.newArrayList(itemValue)));
        }

        for (EmCaSummCategory emCaSummCategory : emCaSummCategoryValues) {

            // A category with no entry in the constants map passes null, which yields an empty
            // list, so its section is skipped.
            final List<String> categoryItemNameList = getMedicalHistoryNames(res, EmCaSummConstants.emCaSummCategoryMap.get(emCaSummCategory));

            // Empty categories are dropped instead of showing a header with no rows.
            if (!categoryItemNameList.isEmpty()) {
                sectionsAdapter.addSection(res.getString(emCaSummCategory.getResId()), new ArrayAdapter<>(getActivity(), R.layout.view_separated_list_item, categoryItemNameList));
            }
        }
        ecmaSumListView.setAdapter(sectionsAdapter);
    }


    /**
     * Adds one display string for each key of the category map that has a matching disease entry
     * for the user, in the map's key order. Keys with no entry add nothing, and a null map returns
     * an empty list.
     */
    private List<String> getMedicalHistoryNames(final Resources res, final Map<String, SnomedRes> snomedCategories) {
        final List<String> items = Lists.newArrayList();

        if (snomedCategories != null) {
            for (String itemKey : snomedCategories.keySet()) {
                DiseaseItem entry = currentUser.getMedicalHistoryDiseaseEntryByKey(itemKey);

                if (entry != null) {
                    // The resource is taken from the entry's snomed code when the map holds that
                    // code, otherwise from the entry's item key.
                    SnomedRes snomedRes = snomedCategories.get(snomedCategories.containsKey(entry.getSnomed()) ? entry.getSnomed() : entry.getItemKey());
                    String itemValue = res.getString(snomedRes.getTitleResId());

                    //Adding custom ecmasumm specification to add precision item
                    if (!Tools.isNullOrEmpty(entry.getSpecification())) {
                        // The title and the specification text are passed as the two arguments of
                        // the format string, so one combined line is shown.
                        itemValue = res.getString(R.string.emcasumm_format_item_with_specification, itemValue, entry.getSpecification());
                    }
                    items.add(itemValue);
                }
            }
        }

        return items;
    }

    /**
     * Subclasses can override this; it reads the saved connection data and asks userTable for the
     * matching user.
     */
    protected UserData loadCurrentUser() {
        final UserConnectionData currentUserConnectionData = ConnectionPreferences.load(getActivity());
        return userTable.getUser(currentUserConnectionData);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_emcasumm_presentation;
    }
}
