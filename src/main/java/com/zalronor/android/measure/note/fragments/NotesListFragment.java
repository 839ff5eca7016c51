/*
 * Shows the signed-in user's notes in a list, newest first, and forwards menu and item taps to the
 * hosting activity through ListNotesListener. The host is captured in onAttach and dropped in
 * onDetach. onResume loads notes from DbNoteTable and subscribes to SyncRunNotifier so each sync
 * run reloads the list, and onPause unsubscribes. Each load builds a new NotesListAdapter and
 * switches between the list and an empty-data view.
 */
package com.zalronor.android.measure.note.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.measure.note.adapters.NotesListAdapter;
import com.zalronor.android.measure.note.listeners.ListNotesListener;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncRunNotifier;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NotesListFragment extends ViewBinderFragment {

	@Inject public NotesListFragment() {}

	/**
	 * Set from the hosting activity in onAttach and reset to null in onDetach, so every callback
	 * checks it for null first.
	 */
	ListNotesListener listener;

	@Inject DbNoteTable noteTable;

	@Inject SyncRunNotifier syncRunNotifier;

	@BindView(R.id.notes_list_view) ListView notesListView;

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_notes_list, menu);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and the new-note action never appears.
		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_new_note:
			if (listener != null) { listener.onCreateNote(); }
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setUp();
	}

	@Override
	public void onResume() {
		super.onResume();

		populateNotesList(getActivity());

		// Reloads again on each sync notification while the fragment is resumed; paired with the
		// unsubscribe in onPause.
		syncRunNotifier.subscribe(() -> populateNotesList(getActivity()));
	}

	@Override
	public void onPause() {
		super.onPause();

		syncRunNotifier.unsubscribe();
	}

	private void populateNotesList(Context context) {
		final List<NoteData> noteList;
		// With no note table injected, the list is empty and the no-data view is shown.
		if (noteTable != null) {
			noteList = noteTable.getAllNotes(UserPreferences.loadUserInfo(context).getId());
		} else {
			noteList = Lists.newArrayList();
		}

		// An empty list hides notes_list and shows notes_no_data, and one or more notes do the
		// reverse. Both views are looked up on the activity, not on the fragment's own view.
		getActivity().findViewById(R.id.notes_list).setVisibility((noteList.size() == 0) ? View.GONE : View.VISIBLE);
		getActivity().findViewById(R.id.notes_no_data).setVisibility((noteList.size() == 0) ? View.VISIBLE : View.GONE);

		// Notes without a date are listed after all dated notes.
		Collections.sort(noteList, NoteData.byDateDesc());
		// A fresh adapter replaces the old one on every reload, so item positions index the latest
		// sorted list.
		final NotesListAdapter adapter = new NotesListAdapter(getActivity(),
		    R.layout.adapter_note_item, noteList);
		notesListView.setAdapter(adapter);

		adapter.notifyDataSetChanged();
	}

	private void setUp() {
		notesListView.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
	}

	@Override
	public void onAttach(final Context activity) {
		super.onAttach(activity);
		try {
			// The host must implement ListNotesListener; otherwise attaching fails with a
			// ClassCastException carrying the host's description.
			listener = (ListNotesListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(
			    activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@OnItemClick(R.id.notes_list_view)
	public void onItemClick(int position) {
		if (listener != null) {
			// position indexes the adapter set by the latest populateNotesList, so the note passed
			// on matches the sorted order shown on screen.
			listener.onNoteClick((NoteData) notesListView.getAdapter().getItem(position));
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_notes_list;
	}
}
