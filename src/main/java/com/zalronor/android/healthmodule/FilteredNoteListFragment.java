/*
 * Lists one user's notes filtered by a NoteTags value, and opens NoteEditActivity to edit a tapped
 * note or add a new one. The user id and tag are set through withUserId and withSelectedNote,
 * stored in the arguments Bundle and read back in onCreate, so they survive recreation. The list
 * is reloaded from DbNoteTable when the view is created, on each resume, after an edit returns
 * RESULT_OK, and on refresh. A host implementing ObservableScrollViewCallbacks gets a padding
 * header and receives the list's scroll events.
 */
package com.zalronor.android.healthmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.healthmodule.diabetes.GlycemiaModuleActivity;
import com.zalronor.android.healthmodule.steps.StepsModuleActivity;
import com.zalronor.android.measure.note.activities.NoteEditActivity;
import com.zalronor.android.measure.note.adapters.NotesListAdapter;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;

import java.util.ArrayList;

import javax.inject.Inject;

public class FilteredNoteListFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Optional argument key holding the row to select once the list has been laid out.
     */
    public static final String ARG_INITIAL_POSITION = "ARG_INITIAL_POSITION";

    private NoteTags noteTagSelected;
    private long userId;

    @BindView(R.id.scroll)
    ObservableListView filteredNoteList;

    @BindView(R.id.addNote)
    Button addNote;

    @BindColor(R.color.White)
    int whiteColor;

    @Inject
    DbNoteTable dbNoteTable;

    /**
     * The list last loaded; onItemClick indexes it with header-adjusted positions.
     */
    private ArrayList<NoteData> noteDataList;
    /**
     * True when a padding header was added, which shifts every row position by one.
     */
    private boolean isObservableScrollLayout;

    /**
     * The empty Bundle is set here so the with... methods can write into getArguments() before the
     * fragment is attached.
     */
    @Inject
    public FilteredNoteListFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, so values set through withUserId and withSelectedNote are
        // restored when the system recreates the fragment.
        userId = getArguments().getLong("USER_ID");
        noteTagSelected = (NoteTags) getArguments().getSerializable("NOTE_TAG");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        isObservableScrollLayout = false;
        final Activity parentActivity = getActivity();
        final ObservableListView listView = view.findViewById(R.id.scroll);


        // The header and the scroll callbacks are only installed when the host can receive scroll
        // events.
        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            isObservableScrollLayout = true;
            // Padding header so the list starts below the activity's header
            if (parentActivity instanceof StepsModuleActivity || parentActivity instanceof GlycemiaModuleActivity) {
                // Steps and glycemia hosts get the extended padding layout; all other hosts get
                // the standard one.
                listView.addHeaderView(inflater.inflate(R.layout.observable_listview_padding_extended, listView, false));
            } else {
                listView.addHeaderView(inflater.inflate(R.layout.observable_listview_padding, listView, false));
            }

            final Bundle args = getArguments();
            if (args.containsKey(ARG_INITIAL_POSITION)) {
                final int initialPosition = args.getInt(ARG_INITIAL_POSITION, 0);
                // Selection waits for the next global layout, since the list has no laid-out rows
                // to select before then.
                ScrollUtils.addOnGlobalLayoutListener(listView, new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(initialPosition);
                    }
                });
            }

            // Hands the activity's root view to the list as its touch interception group and
            // forwards scroll events to the activity.
            listView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(R.id.root));
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadNotes();
    }

    private void loadNotes() {
        // Each call queries the table again and replaces the adapter, which is what lets onResume,
        // onActivityResult and refresh repeat it.
        noteDataList = dbNoteTable.getNotesByTag(userId, noteTagSelected);
        NotesListAdapter adapter = new NotesListAdapter(getActivity(), R.layout.adapter_note_item, noteDataList);
        filteredNoteList.setAdapter(adapter);
        filteredNoteList.setOnItemClickListener(this);

        addNote.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this runs after onViewCreated has already loaded, so the query happens
        // twice.
        loadNotes();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (isObservableScrollLayout) {
            // Subtracting one removes the header row; a tap on the header gives -1 and is ignored
            // below.
            position--;
        }

        if (position >= 0) {
            NoteData noteClicked = noteDataList.get(position);
            callNotesActivity(noteClicked);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.addNote) {
            // Passing null starts the editor without a NOTE_UUID extra, which is how a new note is
            // requested.
            callNotesActivity(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_MEASURE_NOTE_EDIT is the request code used by callNotesActivity; other codes go to
        // the base class.
        if (requestCode == Constants.REQUEST_MEASURE_NOTE_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                // Notes have changed so we reload the list
                loadNotes();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void callNotesActivity(NoteData noteData) {
        Intent iNote = new Intent(getActivity(), NoteEditActivity.class);
        if (noteData != null) {
            iNote.putExtra("NOTE_UUID", noteData.getUuid());
        }
        // The current tag is sent for both new and existing notes.
        iNote.putExtra("NOTE_TAG", noteTagSelected);
        startActivityForResult(iNote, Constants.REQUEST_MEASURE_NOTE_EDIT);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_filtered_note_list;
    }

    /**
     * Writes both the argument and the field, so the value holds before onCreate and after
     * recreation; returns this for chaining.
     */
    public FilteredNoteListFragment withUserId(long userId) {
        getArguments().putLong("USER_ID", userId);
        this.userId = userId;
        return this;
    }

    public FilteredNoteListFragment withSelectedNote(NoteTags noteTagSelected) {
        getArguments().putSerializable("NOTE_TAG", noteTagSelected);
        this.noteTagSelected = noteTagSelected;
        return this;
    }

    public void refresh() {
        loadNotes();
    }
}
