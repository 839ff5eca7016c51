/*
 * Shows one user's saved results for a single survey type in a list, lets the user open a score
 * explanation for some types, and deletes an entry after a confirmation dialog. The type is
 * written into the arguments Bundle by withSurveyType and read once in onCreate, so withSurveyType
 * has to run before the fragment is created. onViewCreated reads the current user from the host
 * activity and calls refreshFragment, which picks the loader for the type; each loader queries its
 * table and creates or refills the one shared adapter. A delete click stores the row in
 * pendingMeasureData and shows a dialog; onAlertButtonClick then starts a delete task whose
 * success callback sets modifiedData and reloads the list through refreshFragment.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.healthmodule.survey.SurveyUtils;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.SaveStressDataToDB;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class PsycheHistoryFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener, AlertFragmentListener {

	/**
	 * Chooses the loader in refreshFragment, the click behaviour in onItemClick and the sync log
	 * item type used when deleting survey scores; it stays fixed for the life of the fragment.
	 */
	private int surveyType;

	@BindView(R.id.historyList)
	ListView historyList;

	@Inject
	DbStressTable stressTable;
	@Inject
	DbSurveyScoreTable surveyScoreTable;
	@Inject
	SaveStressDataToDB.Factory saveStressFactory;
	@Inject
	SaveSurveyScoreDataToDB.Factory saveSurveryFactory;

	/**
	 * Read in onViewCreated; every loader passes its id to the table queries, so no loader may run
	 * before that.
	 */
	private UserData currentUser;
	/**
	 * Created by the first loader call for the current type and reused on every later refresh.
	 */
	private PsycheHistoryAdapter psycheHistoryAdapter;
	/**
	 * Set to true after any successful delete and never reset, so the host can tell that the
	 * stored data changed.
	 */
	private boolean modifiedData;
	/**
	 * Holds the row picked for deletion between confirmDeletion and onAlertButtonClick; cleared
	 * once the confirmation dialog reports any button.
	 */
	private MeasureData pendingMeasureData;

	/**
	 * The empty Bundle lets withSurveyType write to getArguments() without a null check.
	 */
	@Inject
	public PsycheHistoryFragment() {
		setArguments(new Bundle());
	}

	/**
	 * Returns this for chaining. If it is never called, getInt in onCreate finds no key and yields
	 * 0.
	 */
	public PsycheHistoryFragment withSurveyType(int surveyItem) {
		getArguments().putInt("ZALRONOR_SURVEY_TYPE", surveyItem);
		return this;
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_history_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		surveyType = getArguments().getInt("ZALRONOR_SURVEY_TYPE");
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Assumes the host activity is a ZalronorRoboFragmentActivity; any other host throws a
		// ClassCastException here.
		currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
		// The click listener is attached before the first load, so rows can respond as soon as the
		// adapter is set.
		initializeHistory();
		refreshFragment();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initializeHistory() {
		historyList.setOnItemClickListener(this);
	}

	/**
	 * True once at least one delete has succeeded in this fragment instance.
	 */
	public boolean isModifiedData() {
		return modifiedData;
	}

	/**
	 * Used for the first load and again after each successful delete. The first matching branch
	 * wins; if no branch matches, nothing is loaded and the list has no adapter.
	 */
	private void refreshFragment() {

		if (surveyType == PsycheHistoryActivity.PERCEIVED_STRESS_VALUE)
			loadStressDataItems();
		else if (surveyType == SurveyType.RAND36_MH.value)
			loadRand36MhItems();
		else if (surveyType == SurveyType.PSS14.value)
			loadPss14DataItems();
		else if (surveyType == SurveyType.ZUNG_ANXIETY.value)
			loadZungAnxietyDataItems();
		else if (surveyType == SurveyType.ZUNG_DEPRESSION.value)
			loadZungDepressionDataItems();
	}

	private void loadStressDataItems() {

		// When the user has no entries, back navigation is requested. The method still goes on and
		// installs the empty list, and this same path runs after the last remaining entry is
		// deleted.
		List<StressData> items = stressTable.getAllStress(currentUser.getId());
		if(items.size()==0)
			getActivity().onBackPressed();

		// surveyType does not change, so an existing adapter is always the one created for this
		// type and only needs new items.
		if (psycheHistoryAdapter == null) {
			psycheHistoryAdapter = new PerceivedStressHistoryAdapter(getActivity(), currentUser, items);
			historyList.setAdapter(psycheHistoryAdapter);
		} else
			psycheHistoryAdapter.setItems(items);
	}

	private void loadRand36MhItems() {

		// Unlike the other survey queries, this one takes the survey type as an explicit argument.
		List<Rand36Data> items = surveyScoreTable.getAllRand36(currentUser.getId(), SurveyType.RAND36_MH);
		if(items.size()==0)
			getActivity().onBackPressed();

		if (psycheHistoryAdapter == null) {
			psycheHistoryAdapter = new Rand36HistoryAdapter(getActivity(), currentUser, SurveyType.RAND36_MH, items);
			historyList.setAdapter(psycheHistoryAdapter);
		} else
			psycheHistoryAdapter.setItems(items);
	}

	private void loadPss14DataItems() {

		// Follows the same empty-list and adapter steps as loadStressDataItems, using PSS14 rows.
		List<Pss14Data> items = surveyScoreTable.getAllPss14(currentUser.getId());
		if(items.size()==0)
			getActivity().onBackPressed();

		if (psycheHistoryAdapter == null) {
			psycheHistoryAdapter = new Pss14ScoreHistoryAdapter(getActivity(), currentUser, items);
			historyList.setAdapter(psycheHistoryAdapter);
		} else
			psycheHistoryAdapter.setItems(items);
	}

	private void loadZungAnxietyDataItems() {

		// Follows the same empty-list and adapter steps as loadStressDataItems, using Zung anxiety
		// rows.
		List<ZungAnxietyData> items = surveyScoreTable.getAllZungAnxiety(currentUser.getId());
		if(items.size()==0)
			getActivity().onBackPressed();

		if (psycheHistoryAdapter == null) {
			psycheHistoryAdapter = new ZungAnxietyIndexHistoryAdapter(getActivity(), currentUser, items);
			historyList.setAdapter(psycheHistoryAdapter);
		} else
			psycheHistoryAdapter.setItems(items);
	}

	private void loadZungDepressionDataItems() {

		// Follows the same empty-list and adapter steps as loadStressDataItems, using Zung
		// depression rows.
		List<ZungDepressionData> items = surveyScoreTable.getAllZungDepression(currentUser.getId());
		if(items.size()==0)
			getActivity().onBackPressed();

		if (psycheHistoryAdapter == null) {
			psycheHistoryAdapter = new ZungDepressionIndexHistoryAdapter(getActivity(), currentUser, items);
			historyList.setAdapter(psycheHistoryAdapter);
		} else
			psycheHistoryAdapter.setItems(items);
	}

	/**
	 * Tapping the delete control starts deletion for any type. Any other tap opens a score
	 * explanation only for PSS14 and the two Zung types; perceived-stress and RAND36 rows ignore
	 * it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(parent == historyList){
			if(view.getId() == R.id.biologyDelete) {
				confirmDeletion(position);
			}
			else if(surveyType==SurveyType.PSS14.value||surveyType==SurveyType.ZUNG_ANXIETY.value||surveyType==SurveyType.ZUNG_DEPRESSION.value){
				displayScoreInfo(position);
			}
		}
	}

	/**
	 * The row at position + 1 is passed as the earlier score. For the last row (position >= count
	 * - 1) there is none, so 0 is passed instead: with 3 rows, position 2 uses 0 and position 0
	 * uses the score at position 1.
	 */
	private void displayScoreInfo(int position) {
		SurveyScoreData item = (SurveyScoreData) psycheHistoryAdapter.getItem(position);
		SurveyScoreData preItem = position >= psycheHistoryAdapter.getCount() - 1 ? null : (SurveyScoreData) psycheHistoryAdapter.getItem(position + 1);
		String message = SurveyUtils.getSurveyResult(getActivity(),
				SurveyType.fromValue(surveyType),
				item.getScore(),
				preItem == null ? 0 : preItem.getScore(),
				true);
		// onAlertButtonClick ignores the "DEFAULT_ALERT" tag, so the OK button only closes this
		// dialog.
		new AlertFragment()
				.withMessage(message)
				.withCancelable(true)
				.withPositive(android.R.string.ok)
				.show(PsycheHistoryFragment.this, "DEFAULT_ALERT");
	}

	/**
	 * The row is kept in pendingMeasureData because the answer arrives later through
	 * onAlertButtonClick. The message shows the entry date in the device's default time zone and
	 * the adapter's display value for that row.
	 */
	private void confirmDeletion(int position) {
		MeasureData measureData = (MeasureData) psycheHistoryAdapter.getItem(position);
		pendingMeasureData = measureData;
		String confirmMessage = getString(R.string.stress_history_confirm_deletion,
				measureData.getDate()
						.withZone(DateTimeZone.getDefault())
						.toString(getString(R.string.zalronor_medium_date_format)),
				psycheHistoryAdapter.getDisplayValue(measureData));
		// This tag must match the string checked in onAlertButtonClick, or confirming does
		// nothing.
		new AlertFragment()
				.withMessage(confirmMessage)
				.withPositive(android.R.string.ok)
				.withNegative(android.R.string.cancel)
				.show(PsycheHistoryFragment.this, "CONFIRM_DELETE_ALERT_FRAGMENT");
	}

	/**
	 * On success the flag is set, a toast is shown and the list is reloaded from the table. On
	 * failure only a toast appears and the list is left as it is.
	 */
	private void deleteStressData(StressData stressData) {
		// "D" marks a delete operation
		SaveStressDataToDB saveStressDataTask = saveStressFactory.create(getActivity(),
				new SaveStressDataToDB.Operation(stressData, "D"));
		saveStressDataTask.setOnSuccess(aVoid -> {
			modifiedData = true;
			Toast.makeText(getActivity(), getString(R.string.deleted_stress_text), Toast.LENGTH_LONG).show();
			refreshFragment();
			return null;
		});
		saveStressDataTask.setOnException(e -> {
			Toast.makeText(getActivity(), getString(R.string.unable_to_delete), Toast.LENGTH_LONG).show();
			return null;
		});
		saveStressDataTask.execute();
	}

	private void deleteSurveyScoreData(SurveyScoreData surveyScoreData) {
		// The single delete operation is wrapped in a list and tagged with the sync log item type
		// of the current survey type, which SurveyType.fromValue derives from surveyType.
		SaveSurveyScoreDataToDB saveSurveyScoreDataTask = saveSurveryFactory.create(getActivity(),
				Lists.newArrayList(new SaveSurveyScoreDataToDB.Operation(surveyScoreData, "D",
						SurveyType.fromValue(surveyType).syncLogItemType)));
		saveSurveyScoreDataTask.setOnSuccess(aVoid -> {
			modifiedData = true;
			Toast.makeText(getActivity(), getString(R.string.deleted_stress_text), Toast.LENGTH_LONG).show();
			refreshFragment();
			return null;
		});
		saveSurveyScoreDataTask.setOnException(e -> {
			Toast.makeText(getActivity(), getString(R.string.unable_to_delete), Toast.LENGTH_LONG).show();
			return null;
		});
		saveSurveyScoreDataTask.execute();
	}

	/**
	 * Only the confirm-delete tag is handled. On OK, the runtime type of the pending row picks the
	 * delete path, and a row of any other type is not deleted.
	 */
	@Override
	public void onAlertButtonClick(String fragmentTag, int which) {
		if (Tools.areEqual(fragmentTag, "CONFIRM_DELETE_ALERT_FRAGMENT")) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				if (pendingMeasureData instanceof StressData)
					deleteStressData((StressData) pendingMeasureData);
				else if (pendingMeasureData instanceof SurveyScoreData)
					deleteSurveyScoreData((SurveyScoreData) pendingMeasureData);
			}
			// Cleared for OK and for every other button, so a later dialog cannot act on a stale
			// row.
			pendingMeasureData = null;
		}
	}

}
