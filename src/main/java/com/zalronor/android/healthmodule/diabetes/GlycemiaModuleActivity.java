/*
 * Hosts the glycemia module screen: it loads the current user's diabetes measures from the
 * database, keeps them newest first, and serves them to its fragments through the
 * DiabetesDataSource methods. Each load rebuilds a two-tab pager (data board, then notes filtered
 * by the cardiology tag) and sends a local broadcast so components can reload their data. The list
 * is loaded on the first onResume and reloaded when certain child activities return a result.
 * Advisor text passed to onSaveDiabetesAdvisor is saved as a note dated at the last load time, and
 * the pager then switches to the notes tab.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.ui.adapter.ModuleTabsAdapter;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.tools.date.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * L'activité regroupant tout ce qui concerne la glycémie : <br>
 * - les mesures <br>
 * - les plots <br>
 * - les notes
 */
public class GlycemiaModuleActivity extends BaseModuleActivity implements DiabetesDataSource, AdvisorDiabetesListener, AlertFragmentListener
{
	// ====================================================================================================
	// Resources
	// ====================================================================================================

	@BindString(R.string.module_databoard)
	String TAB_DATA;
	@BindString(R.string.module_associate)
	String TAB_ASSOCIATES;
	@BindString(R.string.module_notes)
	String TAB_NOTES;
	/**
	 * Action bar background colour, applied in onCreate.
	 */
	@BindColor(R.color.Zalronor_blue_v2)
	int zalronorBlue;

	// ====================================================================================================
	// Layout
	// ====================================================================================================

	@BindView(R.id.sliding_tabs)
	SlidingTabLayout slidingTabLayout;
	@BindView(R.id.pager)
	ViewPager viewPager;

	// ====================================================================================================
	// Dependencies
	// ====================================================================================================

	@Inject
	DbBiologyTable biologyTable;
	@Inject
	SaveNoteDataToDB.Factory saveNoteFactory;

	@Inject
	Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider;

	// ====================================================================================================
	// Variables
	// ====================================================================================================

	private LocalBroadcastManager localBroadcastManager;
	/**
	 * UTC time of the last loadDiabetes call; it anchors the three-year window and the date of
	 * saved advisor notes. It is null until the first load, so the window methods must not run
	 * before then.
	 */
	private DateTime loadingDate;

	/**
	 * All diabetes measures of the current user, sorted newest first; null until the first load,
	 * and onResume uses that null as its signal to load.
	 */
	private List<DiabetesData> measures;

	/**
	 * Replaced by initFragments on each load; onBackPressed and the advisor save callback read its
	 * current tabs.
	 */
	private ModuleTabsAdapter pagerAdapter;

	/**
	 * Set after a reload triggered by certain activity results and reset on the next onResume.
	 */
	private boolean pendingNotification;

	// ====================================================================================================
	// Constructor
	// ====================================================================================================

	@Inject
	public GlycemiaModuleActivity()
	{
	}

	// ====================================================================================================
	// Activity overrides
	// ====================================================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// broadcastMeasureUpdate sends nothing while this is still null.
		localBroadcastManager = LocalBroadcastManager.getInstance(this);

		// Change the color of the bar
		getActionBar().setBackgroundDrawable(new ColorDrawable(zalronorBlue));
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected String getActionBarTitle()
	{

		return getString(R.string.diabetes_title);
	}

	/**
	 * Builds the tabs in a fixed order, data board at index 0 and notes at index 1. The advisor
	 * save callback switches to index 1, so this order must stay in step with it.
	 */
	private void initFragments()
	{

		// Filters notes by the cardiology tag, the same tag getNoteTagsSelected gives saved
		// advisor notes, so those notes appear in this tab.
		FilteredNoteListFragment filteredNoteListFragment = new FilteredNoteListFragment().withUserId(getCurrentUser().getId())
																						  .withSelectedNote(NoteTags.CARDIOLOGY);

		List<Pair<String, Fragment>> fragments = Lists.newArrayList(

				new Pair<String, Fragment>(TAB_DATA, new GlycemiaDataBoardFragment()),
				new Pair<String, Fragment>(TAB_NOTES, filteredNoteListFragment)
		);

		pagerAdapter = new ModuleTabsAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);

		// Set the custom TabView we created
		slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text, R.id.tabTitle);

		slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_yellow));
		slidingTabLayout.setDistributeEvenly(true);

		slidingTabLayout.setViewPager(viewPager);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Loads only once; later resumes keep the cached list unless onActivityResult has reloaded
		// it.
		if (measures == null)
		{
			loadDiabetes();
		}

		if (pendingNotification)
		{
			pendingNotification = false;
		}

		// On retire la notification
		if (getIntent().getBooleanExtra("NOTIFICATION", false))
		{
			// Resets the extra on the activity's own intent, so the same intent reads false on
			// later resumes.
			getIntent().putExtra("NOTIFICATION", false);
		}
	}

	@Override
	public void onBackPressed()
	{
		// On vérifie si on doit cacher les fab menus
		Fragment currentFragment = pagerAdapter.getItemAt(viewPager.getCurrentItem());
		// On the data board tab, a back press first tries to close the floating action menu and
		// stops here if a menu was closed; otherwise the default back handling runs.
		if (currentFragment instanceof GlycemiaDataBoardFragment)
		{
			boolean closedMenu = ((GlycemiaDataBoardFragment) currentFragment).closeFloatingActionMenu();
			if (closedMenu)
			{
				return;
			}
		}

		super.onBackPressed();
	}

	// ====================================================================================================
	// Local methods
	// ====================================================================================================

	/**
	 * Broadcaster que les mesures ont été mis à jour, pour les composants qui ont besoin de recharger leur données
	 */
	public void broadcastMeasureUpdate()
	{
		if (localBroadcastManager != null)
		{
			// Receivers must filter on ACTION_SEND with this category to learn about reloads.
			Intent measureIntent = new Intent(Intent.ACTION_SEND);
			measureIntent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
			localBroadcastManager.sendBroadcast(measureIntent);
		}
	}

	// ====================================================================================================
	// DiabetesDataSource
	// ====================================================================================================

	@Override
	public List<DiabetesData> getDiabetes()
	{
		return measures;
	}

	/**
	 * Skips measures without a glucose value and converts each remaining one with
	 * DiabetesUtils.convertGlucoseData, keeping the newest-first order.
	 */
	@Override
	public List<BiologyData> getGlucosesAsMilligrams()
	{
		List<BiologyData> glucoses = Lists.newArrayList();

		for (DiabetesData diabeteData : measures)
		{
			if (diabeteData.getGlucose() != null)
			{
				glucoses.add(DiabetesUtils.convertGlucoseData(diabeteData.getGlucose()));
			}
		}

		return glucoses;
	}

	public List<BiologyData> getFastingGlucoseAsMilligrams()
	{
		List<BiologyData> glucoses = Lists.newArrayList();

		for (DiabetesData diabeteData : measures)
		{
			// Selects by the fasting flag, keeping the newest-first order of measures.
			if (diabeteData.isFasting())
			{
				glucoses.add(DiabetesUtils.convertGlucoseData(diabeteData.getGlucose()));
			}
		}

		return glucoses;
	}

	@Override
	public List<BiologyData> getGlucoses()
	{
		// Same selection as getGlucosesAsMilligrams, but returns the stored values without
		// conversion.
		List<BiologyData> glucoses = Lists.newArrayList();

		for (DiabetesData diabeteData : measures)
		{
			if (diabeteData.getGlucose() != null)
			{
				glucoses.add(diabeteData.getGlucose());
			}
		}
		return glucoses;
	}

	@Override
	public List<BiologyData> getGlycatedHb()
	{
		List<BiologyData> glycatedHb = Lists.newArrayList();

		for (DiabetesData diabeteData : measures)
		{
			if (diabeteData.getGlycatedHb() != null)
			{
				glycatedHb.add(diabeteData.getGlycatedHb());
			}
		}
		return glycatedHb;
	}

	@Override
	public void loadDiabetes()
	{
		// The list is sorted in place next, so the list getAllDiabetes returns must be modifiable.
		measures = biologyTable.getAllDiabetes(getCurrentUser().getId(), null);

		Collections.sort(measures, DiabetesData.BY_DATE_DESC);

		// Stamped after the query, so the three-year window and note dates refer to this load.
		loadingDate = DateTime.now(DateTimeZone.UTC);

		initFragments();

		// Broadcast last, once measures and the tabs are in place, so receivers that call back
		// into the data source see the new list.
		broadcastMeasureUpdate();
	}

	@Override
	public List<BiologyData> getLast3YearsOfData(List<BiologyData> datas)
	{
		// maxDate is the earlier bound, the start of the day three years before loading, and
		// minDate is the later one, the end of the loading day. Both ends are inclusive, so a
		// measure at the start of that day three years back is kept and one a day earlier is
		// dropped.
		DateTime maxDate = DateUtils.toLocalStartOfDay(loadingDate.minusYears(3));
		DateTime minDate = DateUtils.toLocalEndOfDay(loadingDate);

		return Lists.newArrayList(Iterables.filter(datas, new Predicate<BiologyData>()
		{
			@Override
			public boolean apply(BiologyData input)
			{
				// Null entries are dropped rather than passed to getDate.
				return input != null && DateUtils.isBetweenInclusive(maxDate, minDate, input.getDate());
			}
		}));
	}

	@Override
	public List<DiabetesData> getLast3YearsOfData()
	{
		// Same window as the overload above, applied to the loaded measures instead of a given
		// list.
		DateTime maxDate = DateUtils.toLocalStartOfDay(loadingDate.minusYears(3));
		DateTime minDate = DateUtils.toLocalEndOfDay(loadingDate);

		return Lists.newArrayList(Iterables.filter(measures, new Predicate<DiabetesData>()
		{
			@Override
			public boolean apply(DiabetesData input)
			{
				return input != null && DateUtils.isBetweenInclusive(maxDate, minDate, input.getDate());
			}
		}));
	}

	// ====================================================================================================
	// AdvisorDiabetesListener
	// ====================================================================================================

	@Override
	public UserConnectionData getUserConnectionData()
	{
		return ConnectionPreferences.load(this);
	}

	@Override
	public NoteTags getNoteTagsSelected()
	{
		// The cardiology tag is shared with the notes tab filter in initFragments.
		return NoteTags.CARDIOLOGY;
	}

	@Override
	public void editMedicalHistory() {
		MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
	}

	@Override
	public void onSaveDiabetesAdvisor(String text)
	{
		// Builds a new note with a random UUID and no attachments, then saves it through the
		// injected factory with the operation code "U"; success and failure are each reported by a
		// toast.
		NoteData noteData = new NoteData();

		noteData.setTag(getNoteTagsSelected());
		noteData.setText(text);

		// Dated at the last load time, not at the moment of saving.
		noteData.setDate(loadingDate);
		noteData.setUuid(UUID.randomUUID().toString());

		noteData.setAttachedFiles(new ArrayList<>());

		SaveNoteDataToDB saveNoteDataToDB = saveNoteFactory.create(this, new SaveNoteDataToDB.Operation(noteData,
				"U"));

		saveNoteDataToDB.setOnSuccess(result -> {

			Toast.makeText(GlycemiaModuleActivity.this, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
			// Refreshes the tabs, then index 1 selects the notes tab built by initFragments.
			pagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(1, true);

			// The callbacks must return a value, so each one ends with null.
			return null;
		});

		saveNoteDataToDB.setOnException(exception -> {
			Toast.makeText(GlycemiaModuleActivity.this, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();

			return null;
		});

		// Runs only after both callbacks are set.
		saveNoteDataToDB.execute();
	}

	// ====================================================================================================
	// Event handlers
	// ====================================================================================================

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Three cases: a reload that also sets pendingNotification, a plain reload of user and
		// measures, or the default handling. Only the default case calls super.
		boolean navigationToOtherNeeded = false;
		if (data != null)
		{
			// Without result data, the forward-navigation flag stays false.
			navigationToOtherNeeded = data.getBooleanExtra("NAVIGATION_FORWARD", false);
		}

		if (resultCode == 902 || (requestCode == 1000 && resultCode == RESULT_OK) || (requestCode == 1003 && resultCode == RESULT_OK))
		{
			// on doit recharger les tabs associés
			loadCurrentUser();
			// Runs after loadCurrentUser because it queries measures and builds the notes tab with
			// the current user's id.
			loadDiabetes();

			pendingNotification = true;
		}

		else if (requestCode == Constants.REQUEST_HEALTH_PROFILE_EDITION || (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && !navigationToOtherNeeded)
				|| (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && navigationToOtherNeeded))
		{

			// On doit potentiellement recharger le User
			loadCurrentUser();

			// Family medical history counts only without forward navigation and healthy lifestyle
			// only with it; the reload order is the same as above.
			loadDiabetes();
		}

		else
		{
			// Autre chose ? On laisse le default
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAlertButtonClick(String tag, int clickedButton)
	{
		super.onAlertButtonClick(tag, clickedButton);
	}

	@Override
	public Optional<ModuleId> getModuleId()
	{
		return Optional.of(ModuleId.DIABETES);
	}

	@Override
	public boolean displayAddButton()
	{
		return true;
	}

	@Override
	protected int getCurrentScreenMenuItemId()
	{
		return R.id.sliding_menu_glycemia;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.activity_module_base_fullscreen_tabs;
	}

	@Override
	protected String getScreenViewScreenName()
	{
		return "Diabetes";
	}

	@Override
	protected boolean usesDefaultActionBar()
	{
		return true;
	}

}
