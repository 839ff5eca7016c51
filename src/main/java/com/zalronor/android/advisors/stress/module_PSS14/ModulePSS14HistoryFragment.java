/*
 * Shows the current user's stored PSS14 scores as a list, newest first, and opens a dialog
 * explaining a score when an entry is tapped. When the view is created, fetchLocalMeasures loads
 * the user's scores through userTable and surveyScoreTable and hands them to a
 * HistoryPSS14Adapter. On a tap, onItemClick builds the dialog text with getPSS14Result, comparing
 * the score with the entry below it through getPreviousScore. Deleting runs a
 * SaveSurveyScoreDataToDB operation and, on success, tells the host through the
 * ModuleSurveyListener that onAttach requires and onDetach clears.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.advisors.stress.module_zung.anxiety.ModuleSurveyListener;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ModulePSS14HistoryFragment extends ViewBinderFragment {

	@Inject DbUserTable userTable;
	@Inject DbSurveyScoreTable surveyScoreTable;
	@Inject DbSyncLogItemTable syncLogItemTable;
	@Inject SaveSurveyScoreDataToDB.Factory saveSurveyFactory;

	/**
	 * Interpretation texts picked by getPSS14Result by score band; 5a and 5b are only ever
	 * appended after case 5.
	 */
	@BindString(R.string.advisor_pss14_case_1) String pss14ResultCase1;
	@BindString(R.string.advisor_pss14_case_2) String pss14ResultCase2;
	@BindString(R.string.advisor_pss14_case_3) String pss14ResultCase3;
	@BindString(R.string.advisor_pss14_case_4) String pss14ResultCase4;
	@BindString(R.string.advisor_pss14_case_5) String pss14ResultCase5;
	@BindString(R.string.advisor_pss14_case_5a) String pss14ResultCase5a;
	@BindString(R.string.advisor_pss14_case_5b) String pss14ResultCase5b;
	@BindString(android.R.string.ok) String okText;
	@BindString(R.string.unable_to_delete) String unableToDelete;

	@Inject
	public ModulePSS14HistoryFragment() {
	}

	@BindView(R.id.no_history_text)
	TextView noHistory;
	@BindView(R.id.pss14_list_view)
	ListView pss14ListView;

	private HistoryPSS14Adapter pss14Adapter;

	private ModuleSurveyListener listener;

	@Override
	protected int getLayout() {
		return R.layout.fragment_pss14_history;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no stored scores the adapter is empty and the list shows noHistory in its place.
		pss14ListView.setEmptyView(noHistory);
		fetchLocalMeasures();
	}

	@OnItemClick(R.id.pss14_list_view)
	public void onItemClick(int position) {
		// The adapter holds the list sorted newest first, so this position lines up with the index
		// getPreviousScore uses in its own sorted copy.
		Pss14Data item = (Pss14Data) pss14ListView.getAdapter().getItem(position);
		// The delete button does not refresh the list itself; a refresh relies on the listener's
		// onDataChanged after a successful delete, while OK only closes the dialog.
		new AlertDialog.Builder(getActivity()).setMessage(getPSS14Result(item.getScore(), getPreviousScore(position))).setCancelable(true).setNegativeButton(R.string.stress_dialog_history_delete_item, (dialogInterface, i) -> {
			deletePSS14(item);
		}).setPositiveButton(okText, (dialog, id) -> dialog.cancel()).create().show();
	}

	private void deletePSS14(Pss14Data surveyScoreData) {
		// A single-item operation list carrying the literal codes "D" and "PSS14", executed
		// asynchronously by execute() below.
		SaveSurveyScoreDataToDB db = saveSurveyFactory.create(getActivity(),
				Lists.newArrayList(new SaveSurveyScoreDataToDB.Operation(surveyScoreData, "D", "PSS14")));
		// Skips the notification if the fragment was detached before the delete finished; the
		// callback must return a value, hence null.
		db.setOnSuccess(aVoid -> {
			if (listener != null) listener.onDataChanged();
			return null;
		});
		// On failure the list is left as it is and a long toast reports the error.
		db.setOnException(e -> {
			Toast.makeText(getActivity(), unableToDelete, Toast.LENGTH_LONG).show();
			return null;
		});
		db.execute();
	}

	// Measures are sorted newest first, so the previous measure is the next entry.
	private double getPreviousScore(int position) {
		// Reloads and re-sorts the scores instead of reading the adapter. With three scores,
		// position 0 returns the score at index 1, while position 2 (the oldest) returns 0, which
		// getPSS14Result treats as below 28 and so picks case 5b.
		UserData currentUser = userTable.getUser(ConnectionPreferences.load(getActivity()));
		List<Pss14Data> measures = surveyScoreTable.getAllPss14(currentUser.getId());
		Collections.sort(measures, Pss14Data.byDateDesc());
		return !measures.isEmpty() && position < measures.size()-1 ? measures.get(position+1).getScore() : 0;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A context that does not implement the listener fails here with a message naming the
			// required interface.
			listener = (ModuleSurveyListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement ModuleSurveyListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so a delete that completes after detaching does not call into the old activity.
		listener = null;
	}

	private void fetchLocalMeasures() {
		UserData currentUser = userTable.getUser(ConnectionPreferences.load(getActivity()));
		List<Pss14Data> measures = surveyScoreTable.getAllPss14(currentUser.getId());
		Collections.sort(measures, Pss14Data.byDateDesc());

		pss14Adapter = new HistoryPSS14Adapter(getActivity(),
				R.layout.adapter_measures_item, measures);
		pss14ListView.setAdapter(pss14Adapter);
	}

	/**
	 * Builds the score line, a blank line, then exactly one band text: 39 and up case 1, 36 to
	 * below 39 case 2, 33 to below 36 case 3, 28 to below 33 case 4, below 28 case 5. For case 5,
	 * a previous score of 28 or more adds 5a, otherwise 5b; for example, 25 after 30 gives case 5
	 * plus 5a. A NaN score matches no band and yields only the score line.
	 */
	public String getPSS14Result(double result, double precedentScore) {
		StringBuilder pss14Result = new StringBuilder();

		// Double.toString formats the score with a decimal part, for example 25 becomes "25.0".
		pss14Result.append(getString(R.string.advisor_pss14_score, Double.toString(result)));
		pss14Result.append(getString(R.string.blankline));

		if (result >= 39) {
			pss14Result.append(pss14ResultCase1);
		}
		if (result >= 36 && result < 39) {
			pss14Result.append(pss14ResultCase2);
		}
		if (result >= 33 && result < 36) {
			pss14Result.append(pss14ResultCase3);
		}
		if (result >= 28 && result < 33) {
			pss14Result.append(pss14ResultCase4);
		}
		if (result < 28) {
			pss14Result.append(pss14ResultCase5);
			if (precedentScore >= 28) {
				pss14Result.append(pss14ResultCase5a);
			} else {
				pss14Result.append(pss14ResultCase5b);
			}
		}
		return pss14Result.toString();
	}
}
