/*
 * Shows the emergency care summary categories as a list and reports user actions to the host
 * activity. On attach the activity is cast to EmCaSummEditionListener. After the view is created,
 * the pending SNOMED items are pulled from that listener, sorted into seven category buckets and
 * fed to an outer adapter; each of its rows nests an inner adapter listing that category's items.
 * Tapping a row asks the listener to open the edition screen for that category, and the save
 * button calls its onSave.
 */
package com.zalronor.android.emergency_care_summary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.linearlistview.LinearListView;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.snomed.EmCaSummConstants;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;

import java.util.List;

import javax.inject.Inject;

public class EmCaSummCategoriesFragment extends ViewBinderFragment implements View.OnClickListener {

    @BindView(R.id.emergency_categories_list)
    LinearListView categoriesList;
    @BindView(R.id.emergency_categories_save)
    Button save;
    /**
     * Set in onAttach and cleared in onDetach. initFragment reads it, so it must be non-null by
     * onViewCreated, which holds because attach comes first in the fragment lifecycle.
     */
    private EmCaSummEditionListener listener;

    @Inject
    public EmCaSummCategoriesFragment() {
        // NOP
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        initActionBar();
        List<EmCaSummCategoryData> listMedicalHistoryItems = getEmergencyCategories();
        // The outer adapter gets the fixed seven-entry list; its layout id goes to the superclass,
        // but getView inflates its own rows.
        EmergencyCareSummaryCategoriesAdapter adapter = new EmergencyCareSummaryCategoriesAdapter(getActivity(), R.layout.adapter_medical_history_item, listMedicalHistoryItems);
        categoriesList.setAdapter(adapter);
        save.setOnClickListener(this);
    }

    private void initActionBar() {
        ZalronorUiUtils.initActionBarV2(getActivity().getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.emcasumm_category_title));
    }

    /**
     * Sorts pending items into buckets through an else-if chain. An item whose key appears in
     * several maps goes only to the first match, in the order allergies, surgical, medical,
     * cancer, medication, blood group, organ donation, and items matching no map are dropped.
     * Example: key A in the allergies map and key M in the medication map give allergies one item
     * and current treatment one item, while the other five buckets stay empty.
     */
    private List<EmCaSummCategoryData> getEmergencyCategories() {
        List<SnomedItem> pendingSnomedList = listener.getPendingSnomedList();
        List<EmCaSummCategoryData> categories = Lists.newArrayList();
        EmCaSummCategoryData allergies = new EmCaSummCategoryData(EmCaSummCategory.ALLERGIES);
        EmCaSummCategoryData surgicalHistory = new EmCaSummCategoryData(EmCaSummCategory.SURGICAL_HISTORY);
        EmCaSummCategoryData medicalHistory = new EmCaSummCategoryData(EmCaSummCategory.MEDICAL_HISTORY);
        EmCaSummCategoryData tumor = new EmCaSummCategoryData(EmCaSummCategory.TUMOR);
        EmCaSummCategoryData currentTreatment = new EmCaSummCategoryData(EmCaSummCategory.CURRENT_TREATMENT);
        EmCaSummCategoryData bloodGroup = new EmCaSummCategoryData(EmCaSummCategory.BLOOD_GROUP);
        EmCaSummCategoryData organDonation = new EmCaSummCategoryData(EmCaSummCategory.ORGAN_DONATION);
        for (SnomedItem item : pendingSnomedList) {
            if (EmCaSummConstants.allergiesSnomedMap.containsKey(item.getItemKey())) {
                allergies.getSnomedItems().add(item);
            } else if (EmCaSummConstants.surgicalHistorySnomedMap.containsKey(item.getItemKey())) {
                surgicalHistory.getSnomedItems().add(item);
            } else if (EmCaSummConstants.medicalHistorySnomedMap.containsKey(item.getItemKey())) {
                medicalHistory.getSnomedItems().add(item);
            } else if (EmCaSummConstants.cancerSnomedMap.containsKey(item.getItemKey())) {
                tumor.getSnomedItems().add(item);
            } else if (EmCaSummConstants.medicationSnomedMap.containsKey(item.getItemKey())) {
                currentTreatment.getSnomedItems().add(item);
            } else if (EmCaSummConstants.bloodGroupSnomedMap.containsKey(item.getItemKey())) {
                bloodGroup.getSnomedItems().add(item);
            } else if (EmCaSummConstants.organDonationSnomedMap.containsKey(item.getItemKey())) {
                organDonation.getSnomedItems().add(item);
            }
        }
        // All seven buckets are added in this fixed order even when empty, so the screen shows
        // every category row.
        categories.add(allergies);
        categories.add(surgicalHistory);
        categories.add(medicalHistory);
        categories.add(tumor);
        categories.add(currentTreatment);
        categories.add(bloodGroup);
        categories.add(organDonation);
        return categories;
    }

    @Override
    public void onClick(View v) {
        // Only the save button is registered with this listener, so other views never reach here.
        if (v == save) {
            listener.onSave();
        }
    }

    /**
     * Non-static, so rows can use the fragment's listener and getString.
     */
    private class EmergencyCareSummaryCategoriesAdapter extends ArrayAdapter<EmCaSummCategoryData> {

        private Context context;

        public EmergencyCareSummaryCategoriesAdapter(Context context, int textViewResourceId, List<EmCaSummCategoryData> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, because the list has no stable keys.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View personalItemToAdd = mInflater.inflate(R.layout.adapter_medical_history_item, parent, false);
            TextView personalTitle = personalItemToAdd.findViewById(R.id.personal_medical_history_title_item);
            ImageView addItemIcon = personalItemToAdd.findViewById(R.id.medical_history_add_item);
            RelativeLayout medicalHistoryContainer = personalItemToAdd.findViewById(R.id.medical_history_container);
            EmCaSummCategoryData data = getItem(position);

            medicalHistoryContainer.setClickable(true);
            // The click reads the listener at tap time, so it goes to whichever activity is
            // attached then.
            medicalHistoryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.callEmCaSummEditionFragment(data.getCategory());
                }
            });

            personalTitle.setText(getString(data.getCategory().getResId()));
            LinearListView listViewCommon = personalItemToAdd.findViewById(R.id.medical_history_list);

            // A non-empty bucket shows the edit icon and a nested list of its items. An empty one
            // hides the nested list and keeps the layout's default icon.
            if (data.getSnomedItems().size() > 0) {
                addItemIcon.setImageResource(R.drawable.edition_btn_selector);
                listViewCommon.setAdapter(new SnomedItemAdapter(context, R.layout.adapter_personal_medical_antecedent_item, data.getSnomedItems()));
            } else {
                listViewCommon.setVisibility(View.GONE);
            }
            return personalItemToAdd;
        }
    }

    /**
     * Static, so it needs only the context passed in, not the fragment.
     */
    private static class SnomedItemAdapter extends ArrayAdapter<SnomedItem> {

        private Context context;

        public SnomedItemAdapter(Context context, int textViewResourceId, List<SnomedItem> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View personalItemToAdd = mInflater.inflate(R.layout.adapter_personal_medical_antecedent_item, parent, false);
            TextView title = personalItemToAdd.findViewById(R.id.personal_medical_pathology_title_item);
            TextView subTitle = personalItemToAdd.findViewById(R.id.personal_medical_pathology_subtitle_item);
            DiseaseItem item = (DiseaseItem) getItem(position);
            // A row whose key is not in allEmCaSummSnomedMap is still returned inflated, but with
            // no text set.
            SnomedRes res = EmCaSummConstants.allEmCaSummSnomedMap.get(item.getItemKey());
            if (res != null) {
                title.setText(context.getString(res.getTitleResId()));
                // The subtitle starts as the specification, or empty when there is none, and is
                // then wrapped step by step.
                String subTitleText = item.getSpecification() != null ? item.getSpecification() : "";
                String timing = item.getTiming();
                // Timing is shown only if the item's key is in needPickerList and the timing value
                // is a key of timingMap. The timing label and the text so far then fill the
                // emcasum_subtitle_timing_spec format.
                if (timing != null && MedicalHistoryConstants.needPickerList.contains(item.getItemKey())
                        && MedicalHistoryConstants.timingMap.containsKey(timing)) {
                    // Timing available
                    subTitleText = context.getString(
                            R.string.emcasum_subtitle_timing_spec,
                            context.getString(MedicalHistoryConstants.timingMap.get(timing)),
                            subTitleText);
                }
                String quantity = item.getQuantityRange();
                // Applied after timing, so the quantity line wraps the whole earlier subtitle.
                // With specification S, timing T and quantity Q, the result is the two-line format
                // filled with the per-day text of Q and the timing format of T and S.
                if (quantity != null && MedicalHistoryConstants.quantityRangeMap.containsKey(quantity)) {
                    subTitleText = context.getString(R.string.emcasumm_subtitle_two_lines,
                            context.getString(R.string.medical_history_healthy_lifestyle_quantity_range_per_day,
                                    context.getString(MedicalHistoryConstants.quantityRangeMap.get(quantity))), subTitleText);
                }
                subTitle.setText(subTitleText);
            }
            return personalItemToAdd;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host activity does not implement EmCaSummEditionListener, rethrowing
        // with a message that names the activity.
        try {
            listener = (EmCaSummEditionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement EmCaSummEditionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment holding the activity after detach.
        listener = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_emcasumm_categories;
    }
}
