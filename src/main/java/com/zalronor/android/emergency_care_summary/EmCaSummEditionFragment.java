/*
 * Shows the disease items of one emergency care summary category as a checkable list and writes
 * the user's choices back to the host activity. onViewCreated reads the category from the
 * "EMCASUMM_CATEGORY" argument that withCategory stores. It then builds one DiseaseItemState per
 * key in that category's map, ticking those already in the host's pending list. MEDICAL_HISTORY is
 * split into titled sections; every other category uses one flat list. Ticking some rows opens a
 * timing picker or a text dialog, and currentItemIndex with currentDiseaseItems tells the dialog
 * callback which row to update. onPause turns the checked rows into DiseaseItem objects and hands
 * them to the host.
 */
package com.zalronor.android.emergency_care_summary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.linearlistview.LinearListView;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.snomed.EmCaSummConstants;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.adapter.SeparatedListAdapter;
import com.zalronor.android.common.ui.dialog.EditTextDialogFragment;
import com.zalronor.android.common.ui.dialog.EditTextDialogFragmentListener;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragment;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragmentListener;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItemState;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryPicker;
import com.zalronor.android.tools.Tools;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The host activity must implement EmCaSummEditionListener, which onAttach checks; the fragment is
 * its own listener for the validate button and for both dialog types.
 */
public class EmCaSummEditionFragment extends ViewBinderFragment implements View.OnClickListener, SingleChoicePickerFragmentListener, EditTextDialogFragmentListener {

    @BindView(R.id.ecs_validate)
    Button validate;
    @BindView(R.id.ecs_question)
    TextView questionTextView;
    @BindView(R.id.ecs_edition_list)
    LinearListView medicalHistoryEditionList;

    @BindColor(R.color.White)
    int whiteColor;

    /**
     * Selects both the action bar title and the key map that decides which rows exist.
     */
    private EmCaSummCategory emCaSummCategory;
    private EmCaSummEditionListener listener;
    /**
     * Either the section wrapper or a single EmCaSummEditionAdapter; redraws and the final save in
     * updateActivitySnomeds always go through this field, whichever it is.
     */
    private BaseAdapter diseaseItemAdapter;
    /**
     * Position of the row a dialog was opened for, counted inside currentDiseaseItems; -1 means no
     * edit is pending, and both dialog callbacks then return without doing anything.
     */
    private int currentItemIndex = -1;
    /**
     * The backing list of the adapter that owns the pending row; with sections each section has
     * its own list, so the index is relative to that list, not to the whole list view.
     */
    private List<DiseaseItemState> currentDiseaseItems;

    @Inject
    public EmCaSummEditionFragment() {
        // An empty bundle exists from construction, so withCategory can write into getArguments()
        // without a null check.
        setArguments(new Bundle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // withCategory must have run before the view is created; otherwise the category is null
        // here.
        emCaSummCategory = (EmCaSummCategory) args.getSerializable("EMCASUMM_CATEGORY");
        // initFragment reads the pending list through listener, so it relies on onAttach having
        // already run.
        initFragment();
    }

    private void initActionBar(int titleId) {
        ZalronorUiUtils.initActionBarV2(getActivity().getActionBar(), R.drawable.ico_back_selector_layer, getString(titleId));
    }

    private void initFragment() {
        initActionBar(emCaSummCategory.getResId());

        // A question resource id of 0 means the category has no question, and the text view is
        // removed from the layout.
        if (emCaSummCategory.getQuestionResId() != 0) {
            questionTextView.setText(getString(emCaSummCategory.getQuestionResId()));
        } else {
            questionTextView.setVisibility(View.GONE);
        }

        List<DiseaseItemState> itemStates = getDiseaseItemsState();
        // For MEDICAL_HISTORY the same states are split into eight sections by filter; each
        // section gets its own new list, so an edit in one section changes only that section's
        // list.
        if (emCaSummCategory == EmCaSummCategory.MEDICAL_HISTORY) {
            final SeparatedListAdapter separatedAdapter = new SeparatedListAdapter(getActivity(), R.layout.view_separated_list_header);
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_blood_disorder),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_BLOOD_DISORDER)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_cardiovascular),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_CARDIOVASCULAR)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_pulmonary),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_PULMONARY)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_endocrine),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_ENDOCRINE)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_neurological),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_NEUROLOGICAL)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_viral_infection),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_VIRAL_INFECTION)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_parasitic),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_PARASITIC)));
            separatedAdapter.addSection(getString(R.string.emcasumm_medhist_other),
                    new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, filter(itemStates, EmCaSummCategory.MEDHIST_OTHER)));

            // updateActivitySnomeds keeps only the DiseaseItemState objects among this adapter's
            // items.
            diseaseItemAdapter = separatedAdapter;
            medicalHistoryEditionList.setAdapter(separatedAdapter);
        } else {
            diseaseItemAdapter = new EmCaSummEditionAdapter(getActivity(), R.layout.adapter_personal_medical_history_edition_item, itemStates);
            medicalHistoryEditionList.setAdapter(diseaseItemAdapter);
        }
        validate.setOnClickListener(this);
    }

    /**
     * Keeps the non-null states whose key is in filteredCategory's key map inside
     * medhistCategoryMap, and returns them in a new ArrayList that holds the same state objects.
     * filteredCategory must have an entry in that map.
     */
    private List<DiseaseItemState> filter(List<DiseaseItemState> itemStates, final EmCaSummCategory filteredCategory) {
        return Lists.newArrayList(Iterables.filter(itemStates, new Predicate<DiseaseItemState>() {
            @Override
            public boolean apply(DiseaseItemState diseaseItemState) {
                return diseaseItemState != null && EmCaSummConstants.medhistCategoryMap.get(filteredCategory).containsKey(diseaseItemState.getItemKey());
            }
        }));
    }

    /**
     * Builds the row states in the key-set order of the category's map, searching the host's
     * pending list linearly for each key. A match supplies timing, quantity range and
     * specification and makes the row checked; a miss gives an unchecked row with null fields.
     * Example: keys {A, B} with only B pending give [A unchecked, B checked with B's timing]. A
     * category with no map gives an empty list.
     */
    private List<DiseaseItemState> getDiseaseItemsState() {
        List<SnomedItem> activitySnomeds = listener.getPendingSnomedList();
        List<DiseaseItemState> diseaseItems = Lists.newArrayList();
        Map<String, SnomedRes> snomedsMap = EmCaSummConstants.emCaSummCategoryMap.get(emCaSummCategory);
        if (snomedsMap != null) {
            for (String key : snomedsMap.keySet()) {
                DiseaseItem item = null;
                for (SnomedItem snomedItem : activitySnomeds) {
                    if (snomedItem.getItemKey().equals(key)) {
                        // Any pending item whose key belongs to this category is assumed to be a
                        // DiseaseItem; another SnomedItem subtype would fail this cast.
                        item = (DiseaseItem) snomedItem;
                        break;
                    }
                }
                String timing = null;
                String quantityRange = null;
                String description = null;
                if (item != null) {
                    timing = item.getTiming();
                    quantityRange = item.getQuantityRange();
                    description = item.getSpecification();
                }

                DiseaseItemState diseaseItemState = DiseaseItemState.createFromItemKey(key, timing, quantityRange, description);
                if (item != null) {
                    diseaseItemState.setChecked(true);
                }
                diseaseItems.add(diseaseItemState);
            }
        }
        return diseaseItems;
    }

    /**
     * Stores the category in the constructor's bundle and returns this, so it can be chained right
     * after creation and before the fragment is shown.
     */
    public Fragment withCategory(EmCaSummCategory subCategory) {
        getArguments().putSerializable("EMCASUMM_CATEGORY", subCategory);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ecs_validate) {
            // Validation only navigates back; the selection itself is saved by onPause.
            getActivity().onBackPressed();
        }
    }

    /**
     * Applies the timing picker result to the pending row. On OK, picker positions 0 to 3 map to
     * "-3M", "-5Y", "5Y-10Y" and "10Y-"; for example position 2 stores "5Y-10Y". Any other
     * position keeps the old state but still ticks it. On cancel, the timing is cleared and the
     * row is unchecked.
     */
    @Override
    public void onSingleChoiceButtonClick(String tag, int button, int selectedItem) {
        if (currentItemIndex < 0) {
            return;
        }
        DiseaseItemState currentState = currentDiseaseItems.get(currentItemIndex);
        if (Tools.areEqual(tag, "fragment_timing_picker_name") && button == Dialog.BUTTON_POSITIVE) {
            switch (selectedItem) {
                case 0:
                    currentState = new DiseaseItemState(currentState.getSnomed(), "-3M", currentState.getTreatment(), currentState.isChecked());
                    break;
                case 1:
                    currentState = new DiseaseItemState(currentState.getSnomed(), "-5Y", currentState.getTreatment(), currentState.isChecked());
                    break;
                case 2:
                    currentState = new DiseaseItemState(currentState.getSnomed(), "5Y-10Y", currentState.getTreatment(), currentState.isChecked());
                    break;
                case 3:
                    currentState = new DiseaseItemState(currentState.getSnomed(), "10Y-", currentState.getTreatment(), currentState.isChecked());
                    break;
            }
            // Any positive choice ticks the row, and the other members of its exclusive group are
            // then cleared.
            currentState.setChecked(true);
            uncheckExclusiveItems(currentState);
        } else if (Tools.areEqual(tag, "fragment_timing_picker_name") && button == Dialog.BUTTON_NEGATIVE) {
            // With the row unchecked, the redraw below shows the box unticked again, undoing the
            // tap that opened the picker.
            currentState = new DiseaseItemState(currentState.getSnomed(), null, currentState.getTreatment(), false);
        }
        // The state is written back in every case. The pending edit is then cleared, so a later
        // callback is stopped by the index guard.
        currentDiseaseItems.set(currentItemIndex, currentState);
        currentItemIndex = -1;
        currentDiseaseItems = null;
        if (diseaseItemAdapter != null) {
            diseaseItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the details text dialog, prefilled with the current specification when there is one.
     * The caller must already have set currentItemIndex and currentDiseaseItems; the result comes
     * back through onTextEdited under the tag used here.
     */
    private void startSpecificationEdition(DiseaseItem diseaseItem) {
        EditTextDialogFragment fragment = new EditTextDialogFragment()
                .withTitle(R.string.dialog_title_details)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel);

        if (!Tools.isNullOrEmpty(diseaseItem.getSpecification())) {
            fragment.withText(diseaseItem.getSpecification());
        }

        // Not cancelable, so the dialog closes only through its buttons.
        fragment.setCancelable(false);
        fragment.show(this, "fragment_edit_text_name");
    }

    @Override
    public void onTextEdited(EditTextDialogFragment editTextDialogFragment, String description) {
        if (currentItemIndex < 0) {
            return;
        }
        DiseaseItemState currentState = currentDiseaseItems.get(currentItemIndex);
        if (Tools.areEqual(editTextDialogFragment.getTag(), "fragment_edit_text_name")) {
            // Builds a new state that keeps timing, treatment and quantity range and uses the
            // edited text as its specification. It then ticks the row and clears the rest of its
            // exclusive group.
            currentState = new DiseaseItemState(currentState.getSnomed(), currentState.getTiming(), currentState.getTreatment(), currentState.getQuantityRange(), description, currentState.isChecked());
            currentState.setChecked(true);
            uncheckExclusiveItems(currentState);
        }
        currentDiseaseItems.set(currentItemIndex, currentState);
        currentItemIndex = -1;
        currentDiseaseItems = null;
        if (diseaseItemAdapter != null) {
            diseaseItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * radioGroupMap lists, for a key, the keys that cannot be checked together with it. Every
     * other row of currentDiseaseItems in that group is replaced by an unchecked copy with null
     * timing. Only the current list is scanned, which with sections means one section. Example: if
     * Y is in X's group, checking X unchecks Y.
     */
    private void uncheckExclusiveItems(DiseaseItemState diseaseItemState) {
        List<String> exclusiveGroup = SnomedCtGroups.radioGroupMap.get(diseaseItemState.getItemKey());
        if (exclusiveGroup != null) {
            for (int i = 0; i < currentDiseaseItems.size(); i++) {
                DiseaseItemState itemState = currentDiseaseItems.get(i);
                if (!itemState.getItemKey().equals(diseaseItemState.getItemKey()) && exclusiveGroup.contains(itemState.getItemKey())) {
                    DiseaseItemState newDiseaseItemState = new DiseaseItemState(itemState.getSnomed(), null, itemState.getTreatment(), null, false);
                    currentDiseaseItems.set(i, newDiseaseItemState);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails fast here, with a message naming the activity.
            listener = (EmCaSummEditionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement EmCaSummEditionListener");
        }
    }

    @Override
    public void onPause() {
        // The save runs before super.onPause, so the selection reaches the host whenever the
        // fragment leaves the foreground, including after the validate button's back press.
        updateActivitySnomeds();
        super.onPause();
    }

    /**
     * Collects every checked DiseaseItemState from the adapter as a new DiseaseItem and replaces
     * this category's pending list through the listener. Unchecked rows are left out, so an empty
     * list is sent when nothing is ticked. diseaseItemAdapter and listener must both be set.
     */
    private void updateActivitySnomeds() {
        List<SnomedItem> diseaseItems = Lists.newArrayList();
        for (int i = 0; i < diseaseItemAdapter.getCount(); i++) {
            Object object = diseaseItemAdapter.getItem(i);
            if (object instanceof DiseaseItemState) {
                DiseaseItemState itemState = (DiseaseItemState) object;
                if (itemState.isChecked()) {
                    String timing = itemState.getTiming();
                    // This SNOMED code is always saved with timing "10Y-", whatever timing the row
                    // holds.
                    if (Tools.areEqual(itemState.getSnomed(), "DB-61010")) {
                        timing = "10Y-";
                    }
                    diseaseItems.add(new DiseaseItem(itemState.getSnomed(), timing, itemState.getTreatment(), itemState.getQuantityRange(), itemState.getSpecification()));
                }
            }
        }

        listener.updatePendingSnomedsList(emCaSummCategory, diseaseItems);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ecs_edition;
    }

    /**
     * An ArrayAdapter over a list that it keeps a reference to, so callbacks can replace entries
     * in place. The same reference is stored as currentDiseaseItems, so dialog results land in the
     * list this adapter draws from.
     */
    private class EmCaSummEditionAdapter extends ArrayAdapter<DiseaseItemState> {

        private Context context;
        private List<DiseaseItemState> itemList;

        public EmCaSummEditionAdapter(Context context, int textViewResourceId, List<DiseaseItemState> itemList) {
            super(context, textViewResourceId, itemList);
            this.context = context;
            this.itemList = itemList;
        }

        /**
         * Reuses recycled views through ViewHolder, so every listener and clickable flag is reset
         * on each bind instead of keeping the previous row's values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;

            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.adapter_personal_medical_history_edition_item, parent, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final DiseaseItemState data = getItem(position);
            // The labels come from the top-level category's map even for MEDICAL_HISTORY sections;
            // section rows come from that same map, so the key is present.
            SnomedRes snomedRes = EmCaSummConstants.emCaSummCategoryMap.get(emCaSummCategory).get(data.getItemKey());

            viewHolder.snomedCheck.setChecked(data.isChecked());
            viewHolder.snomedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Recording the row and its list first lets a dialog opened below know where
                    // to write its result.
                    currentItemIndex = position;
                    currentDiseaseItems = itemList;
                    // If the box already matches the stored state, there is nothing to apply.
                    if (isChecked == data.isChecked()) {
                        return;
                    }
                    // A tick opens the timing picker if the key needs a timing, or the details
                    // dialog if it needs a specification. In those two cases the state stays
                    // unchecked until the dialog result arrives, so the redraw below shows the box
                    // unticked meanwhile. Any other key is ticked directly.
                    if (isChecked) {
                        if (MedicalHistoryConstants.needPickerList.contains(data.getItemKey())) {
                            String[] entries = getResources().getStringArray(R.array.timing_values);
                            // The picker opens at the position matching the row's current timing.
                            int index = MedicalHistoryPicker.getPickerPositionFromTimingString(data.getTiming());
                            SingleChoicePickerFragment fragment = new SingleChoicePickerFragment()
                                    .withTitle(R.string.personal_medical_history_timing_picker_title)
                                    .withPositive(android.R.string.ok)
                                    .withNegative(android.R.string.cancel)
                                    .withItems(entries)
                                    .withCheckedItemPosition(index);

                            fragment.setCancelable(false);
                            fragment.show(EmCaSummEditionFragment.this, "fragment_timing_picker_name");
                        } else if (EmCaSummConstants.needSpecificationList.contains(data.getItemKey())) {
                            startSpecificationEdition(data);
                        } else {
                            data.setChecked(isChecked);
                            uncheckExclusiveItems(data);
                        }
                    } else {
                        // Unchecking replaces the state with an unchecked copy that keeps every
                        // field, so ticking again starts from the old timing and text.
                        DiseaseItemState newState = new DiseaseItemState(data.getSnomed(), data.getTiming(), data.getTreatment(), data.getQuantityRange(), data.getSpecification(), false);
                        itemList.set(position, newState);
                    }
                    diseaseItemAdapter.notifyDataSetChanged();
                }
            });
            viewHolder.title.setText(getString(snomedRes.getTitleResId()));

            // Description
            if (snomedRes.getDescResId() != 0) {
                // When the row is checked and has a specification, only the arrow toggles the
                // description; otherwise the whole container does. The listener on the other view
                // is cleared because the view may be recycled.
                viewHolder.desc.setText(getString(snomedRes.getDescResId()));
                View clickableView;
                if (data.isChecked() && !Tools.isNullOrEmpty(data.getSpecification())) {
                    viewHolder.container.setClickable(false);
                    viewHolder.container.setOnClickListener(null);
                    clickableView = viewHolder.expanded;
                } else {
                    viewHolder.expanded.setClickable(false);
                    viewHolder.expanded.setOnClickListener(null);
                    clickableView = viewHolder.container;
                }
                clickableView.setClickable(true);
                clickableView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.descLayout.getVisibility() == View.VISIBLE) {
                            // Means view is opened and must be closed.
                            viewHolder.descLayout.setVisibility(View.GONE);
                            // A vertical scale of -1 flips the arrow to show the open state; 1
                            // restores it.
                            viewHolder.expanded.setScaleY(1);
                        } else {
                            // Means view is closed and must be opened.
                            viewHolder.descLayout.setVisibility(View.VISIBLE);
                            viewHolder.expanded.setScaleY(-1);
                        }
                    }
                });
            } else {
                // With no description resource there is nothing to expand, so the arrow is hidden.
                viewHolder.expanded.setVisibility(View.INVISIBLE);
            }

            // The subtitle starts as the specification and is then wrapped twice. Example: a
            // checked picker row with timing "-5Y" and specification "x" becomes
            // emcasum_subtitle_timing_spec with the "-5Y" label and "x"; a known quantity range
            // then puts that result second in emcasumm_subtitle_two_lines, after the per-day
            // quantity line.
            String mSpecification = "";
            if (data.isChecked() && data.getSpecification() != null) {
                mSpecification = data.getSpecification();
            }

            String timing = data.getTiming();
            if (data.isChecked() && timing != null) {
                if (MedicalHistoryConstants.needPickerList.contains(data.getItemKey()) && MedicalHistoryConstants.timingMap.containsKey(timing)) {
                    int pickerItem = MedicalHistoryConstants.timingMap.get(timing);
                    mSpecification = getString(R.string.emcasum_subtitle_timing_spec, getString(pickerItem), mSpecification);
                }
            }

            String quantityRange = data.getQuantityRange();
            if (data.isChecked() && quantityRange != null) {
                if (MedicalHistoryConstants.quantityRangeMap.containsKey(quantityRange)) {
                    int quantityRangeItem = MedicalHistoryConstants.quantityRangeMap.get(quantityRange);
                    String value = getString(quantityRangeItem);
                    mSpecification = getString(R.string.emcasumm_subtitle_two_lines,
                            getString(R.string.medical_history_healthy_lifestyle_quantity_range_per_day, value), mSpecification);
                }
            }

            viewHolder.subTitle.setText(mSpecification);
            // The subtitle opens the details editor only for a checked row with a non-null
            // specification; an empty string still counts.
            if (data.isChecked() && data.getSpecification() != null) {
                viewHolder.subTitle.setClickable(true);
                viewHolder.subTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentItemIndex = position;
                        currentDiseaseItems = itemList;
                        startSpecificationEdition(data);
                    }
                });
            } else {
                viewHolder.subTitle.setClickable(false);
                viewHolder.subTitle.setOnClickListener(null);
            }
            return view;
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as its id.
            return position;
        }

        /**
         * Caches the row's child views so recycled views skip findViewById; a null view leaves
         * every field null.
         */
        private class ViewHolder {
            CheckBox snomedCheck;
            TextView title;
            TextView subTitle;
            TextView desc;
            ImageView expanded;
            RelativeLayout descLayout;
            LinearLayout container;

            private ViewHolder(View v) {
                if (v != null) {
                    snomedCheck = (CheckBox) v.findViewById(R.id.personal_medical_history_select_item);
                    title = (TextView) v.findViewById(R.id.personal_medical_history_title_item);
                    subTitle = (TextView) v.findViewById(R.id.personal_medical_history_subtitle_item);
                    desc = (TextView) v.findViewById(R.id.personal_medical_history_description_item);
                    expanded = (ImageView) v.findViewById(R.id.personal_medical_history_expanded_item);
                    descLayout = (RelativeLayout) v.findViewById(R.id.personal_medical_history_description_layout_item);
                    container = (LinearLayout) v.findViewById(R.id.personal_medical_history_container_item);
                }
            }
        }
    }
}
