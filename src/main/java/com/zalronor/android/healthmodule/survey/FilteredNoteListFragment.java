/*
 * Lists the current user's notes filtered by the tags the host activity has selected, and opens
 * the note editor to view one or add one. The host supplies the user and the tags between onAttach
 * and onDetach, but only when it implements SurveyDataSource. loadNotes queries DbNoteTable, hands
 * the rows to a NotesListAdapter and registers this fragment as the listener for both items and
 * the add button. The editor is started for a result, and an OK result triggers a fresh query.
 */
package com.zalronor.android.healthmodule.survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.measure.note.activities.NoteEditActivity;
import com.zalronor.android.measure.note.adapters.NotesListAdapter;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;

import java.util.ArrayList;

import javax.inject.Inject;

public class FilteredNoteListFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * Request code that onActivityResult checks to recognise the editor's return.
     */
    public static final int CALL_NOTE_ACTIVITY = 1002;
    @BindView(R.id.scroll)
    ListView filteredNoteList;

    @BindView(R.id.addNote)
    Button addNote;

    @BindColor(R.color.White)
    int whiteColor;

    /**
     * Set only in onAttach and cleared in onDetach, so it is usable only while the fragment is
     * attached.
     */
    private SurveyDataSource stressDataSource;
    private ArrayList<NoteData> noteDataList;

    @Inject
    DbNoteTable dbNoteTable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNotes();
    }

    private void loadNotes() {
        // Needs dbNoteTable injected and a SurveyDataSource host. The list is kept in noteDataList
        // so that a click position maps back to the same row the adapter shows.
        noteDataList = dbNoteTable.getNotesByTag(stressDataSource.getCurrentUser().getId(), stressDataSource.getNoteTagsSelected());
        NotesListAdapter adapter = new NotesListAdapter(getActivity(), R.layout.adapter_note_item, noteDataList);
        filteredNoteList.setAdapter(adapter);
        filteredNoteList.setOnItemClickListener(this);
        addNote.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_filtered_note_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a SurveyDataSource leaves stressDataSource null.
        if (activity instanceof SurveyDataSource) {
            stressDataSource = (SurveyDataSource) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stressDataSource = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        callNotesActivity(noteDataList.get(position));
    }

    @Override
    public void onClick(View view) {
        // Only the addNote id is handled, and clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.addNote:
                callNotesActivity(null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CALL_NOTE_ACTIVITY:
                // Any other result, such as a cancel, leaves the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    loadNotes();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The add button passes null, so no NOTE_UUID extra is sent, while a tapped row passes its
     * note's UUID. NOTE_TAG is always STRESS, whatever tags the filter uses.
     */
    private void callNotesActivity(NoteData note) {
        Intent intent = new Intent(getActivity(), NoteEditActivity.class);
        if (note != null) {
            intent.putExtra("NOTE_UUID", note.getUuid());
        }
        intent.putExtra("NOTE_TAG", NoteTags.STRESS);
        startActivityForResult(intent, CALL_NOTE_ACTIVITY);

    }


}
