package com.zalronor.android.emergency_care_summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.EmCaSummConstants;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Emergency care summary: the user's items shown read-only, in a language picked so that
 * emergency staff abroad can read them, or a no-data screen while nothing has been filled in.
 * The edit action opens EmCaSummEditionActivity; the summary is rebuilt on return.
 */
public class EmCaSummActivity extends ZalronorRoboFragmentActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Languages the summary can be shown in, in spinner order.
     */
    private static final Locale[] SUMMARY_LOCALES = {Locale.FRENCH, Locale.ENGLISH};

    private static final String SUMMARY_FRAGMENT_TAG = "EMCASUMM";

    @BindView(R.id.language_spinner)
    Spinner languageSpinner;

    @BindString(R.string.sliding_menu_emergency_care_summary)
    String emergencyCareSummaryTitleText;

    @Inject
    EmCaSummNoDataFragment emCaSummNoDataFragment;

    @Inject
    Provider<EmCaSummPresentationFragment> emCaSummPresentationFragmentProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class has already sent a signed-out user to the connection screen.
        if (getCurrentUser() == null) {
            return;
        }
        setContentView(R.layout.activity_emcasumm);
        ButterKnife.bind(this);

        String[] languageNames = new String[SUMMARY_LOCALES.length];
        for (int i = 0; i < SUMMARY_LOCALES.length; i++) {
            languageNames[i] = capitalize(SUMMARY_LOCALES[i].getDisplayLanguage(SUMMARY_LOCALES[i]));
        }
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, languageNames);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(languageAdapter);
        languageSpinner.setSelection(defaultLocaleIndex(), false);
        languageSpinner.setOnItemSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, emergencyCareSummaryTitleText);
        // The summary may have been edited meanwhile, so it is rebuilt on each return.
        if (getCurrentUser() != null && languageSpinner != null) {
            showSummary();
        }
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.EMCASUMM);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_emcasumm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_emcasumm_edit:
                startActivity(new Intent(this, EmCaSummEditionActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showSummary();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // The spinner always has a selection.
    }

    private void showSummary() {
        UserData user = getCurrentUser();
        boolean hasData = hasEmCaSummItem(user);
        // The language only matters when there is something to read.
        languageSpinner.setVisibility(hasData ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_emcasumm,
                        hasData ? emCaSummPresentationFragmentProvider.get().withLocale(SUMMARY_LOCALES[languageSpinner.getSelectedItemPosition()])
                                : emCaSummNoDataFragment,
                        SUMMARY_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * True when the user holds at least one of the summary's items, whichever screen saved it.
     */
    static boolean hasEmCaSummItem(UserData user) {
        for (String itemKey : EmCaSummConstants.allEmCaSummSnomedMap.keySet()) {
            if (user.getMedicalHistoryDiseaseEntryByKey(itemKey) != null) {
                return true;
            }
        }
        return false;
    }

    private static int defaultLocaleIndex() {
        String language = Locale.getDefault().getLanguage();
        for (int i = 0; i < SUMMARY_LOCALES.length; i++) {
            if (SUMMARY_LOCALES[i].getLanguage().equals(language)) {
                return i;
            }
        }
        return 0;
    }

    private static String capitalize(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }
}
