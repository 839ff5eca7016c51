/*
 * Lets the user tick which admission documents they have and saves the selection. When the view is
 * created, it loads the stored keys for the current user, builds checked states for the required
 * and optional document lists, and passes them to AdmissionDocumentAdapter. Every row tap,
 * including the forwarded checkbox and save-button taps, arrives at onItemClick. Toggles change
 * only the in-memory states until the save button starts SaveAdmissionDocumentKeysToDB; its
 * success sets the activity result and finishes the activity.
 */
package com.zalronor.android.healthmodule.surgery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbAdmissionDocumentTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.healthmodule.symptom.SymptomItemState;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AdmissionDocumentEditionFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.document_key_list)
    ListView documentKeyList;

    private UserData currentUser;

    /**
     * Snapshot of the keys stored for the user when the list was built. It is only read
     * afterwards, as the baseline for hasUnsavedData.
     */
    private List<String> admissionDocumentKeys;

    /**
     * The save row is matched by identity. Its null snomed value also makes the loops below skip
     * it.
     */
    private SymptomItemState saveButtonItemState;

    @Inject
    DbAdmissionDocumentTable admissionDocumentTable;
    @Inject
    SaveAdmissionDocumentKeysToDB.Factory saveAdmissionDocumentKeysToDBFactory;

    private AdmissionDocumentAdapter admissionDocumentAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the host to be a ZalronorRoboFragmentActivity with a current user, since initList
        // reads that user's id.
        this.currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        this.saveButtonItemState = new SymptomItemState(null, R.string.activity_edition_action_save);

        initList();
    }

    private void initList() {
        admissionDocumentKeys = admissionDocumentTable.getDocumentKeys(currentUser.getId());
        List<SymptomItemState> requiredDocumentsState = Lists.newArrayList();
        for (SnomedRes documentRes : SurgeryConstants.ADMISSION_REQUIRED_DOCUMENTS) {
            SymptomItemState state = new SymptomItemState(documentRes);
            // An item starts checked when its snomed value is among the stored keys.
            state.setChecked(admissionDocumentKeys.contains(documentRes.getSnomed()));
            requiredDocumentsState.add(state);
        }
        List<SymptomItemState> optionalDocumentsState = Lists.newArrayList();
        for (SnomedRes documentRes : SurgeryConstants.ADMISSION_OPTIONAL_DOCUMENTS) {
            SymptomItemState state = new SymptomItemState(documentRes);
            state.setChecked(admissionDocumentKeys.contains(documentRes.getSnomed()));
            optionalDocumentsState.add(state);
        }

        admissionDocumentAdapter = new AdmissionDocumentAdapter(
                getActivity(),
                requiredDocumentsState,
                optionalDocumentsState,
                saveButtonItemState
        );
        documentKeyList.setAdapter(admissionDocumentAdapter);
        documentKeyList.setOnItemClickListener(this);
    }

    /**
     * Returns true at the first row whose check state disagrees with the stored snapshot: a newly
     * checked key not yet stored, or a stored key now unchecked. Rows with a null snomed value,
     * which here means the save button, are skipped.
     */
    public boolean hasUnsavedData() {
        int count = admissionDocumentAdapter.getCount();
        for (int i=0; i< count; i++) {
            SymptomItemState documentItemState = admissionDocumentAdapter.getItem(i);
            if (documentItemState.getSnomed() == null) {
                continue;
            }
            if (documentItemState.isChecked() && !admissionDocumentKeys.contains(documentItemState.getSnomed())) {
                return true;
            } else if (!documentItemState.isChecked() && admissionDocumentKeys.contains(documentItemState.getSnomed())){
                return true;
            }
        }
        return false;
    }

    private void saveDocumentKeys() {
        List<String> selectedDocumentKeys = Lists.newArrayList();
        // Starts from the full set of required snomed values, and each one found checked is
        // removed. For example, 3 required with 2 checked leaves one in the set, so the result
        // becomes RESULT_CANCELED even though the save succeeded.
        Set<String> unselectedRequiredDocuments = Sets.newHashSet(Lists.transform(SurgeryConstants.ADMISSION_REQUIRED_DOCUMENTS, SnomedRes::getSnomed));

        int count = admissionDocumentAdapter.getCount();
        for (int i=0; i< count; i++) {
            SymptomItemState documentItemState = admissionDocumentAdapter.getItem(i);
            if (documentItemState.getSnomed() != null) {
                if (documentItemState.isChecked()) {
                    // All checked keys are saved in list order, required and optional alike.
                    selectedDocumentKeys.add(documentItemState.getSnomed());
                    unselectedRequiredDocuments.remove(documentItemState.getSnomed());
                }
            }
        }
        final boolean hasSelectedAllRequiredDocuments = unselectedRequiredDocuments.isEmpty();

        SaveAdmissionDocumentKeysToDB saveAdmissionDocumentKeysToDB = saveAdmissionDocumentKeysToDBFactory.create(currentUser, selectedDocumentKeys);
        // The result is set and the activity finished only in this success callback, so the screen
        // stays open until the save reports success.
        saveAdmissionDocumentKeysToDB.setOnSuccess(success -> {
            getActivity().setResult(hasSelectedAllRequiredDocuments? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            getActivity().finish();
            return null;
        });
        saveAdmissionDocumentKeysToDB.execute();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_admission_document_edition;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SymptomItemState symptomItemState = admissionDocumentAdapter.getItem(position);
        if (symptomItemState == saveButtonItemState) {
            saveDocumentKeys();
        } else {
            symptomItemState.setChecked(!symptomItemState.isChecked());
            admissionDocumentAdapter.notifyDataSetChanged();
        }
    }

    @Inject
    public AdmissionDocumentEditionFragment() {
        // empty public constructor
    }
}
