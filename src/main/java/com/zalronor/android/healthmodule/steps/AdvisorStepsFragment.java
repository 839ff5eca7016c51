/*
 * Shows a step advisor screen with three cards: today's steps against a daily target, the past
 * month's average against the user's objective, and an energy figure compared with a reference
 * built from basal metabolism and activity level. The host activity supplies the step list through
 * StepsDataSource and receives saved text through AdvisorStepsListener; onAttach takes both and
 * registers a local broadcast receiver that rebuilds the cards on each measure update.
 * onViewCreated loads the user and then calls initAdvisorBlocks, whose card methods share the
 * steps list and user fields. The save button joins the text of the filled cards and hands it to
 * the listener.
 */
package com.zalronor.android.healthmodule.steps;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.androidplot.util.PixelUtils;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.math.DoubleMath;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.ui.views.AdvisorFreeUserBlock;
import com.zalronor.android.common.ui.views.AdvisorFreeUserBlockEventHandler;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.premium.PremiumActivationActivity;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;
import com.zalronor.android.tools.date.DateUtils;

import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class AdvisorStepsFragment extends ViewBinderFragment implements View.OnClickListener {

	/**
	 * Argument key for a scroll offset; only when it is present, and the host implements the
	 * scroll callbacks, is the offset restored and ARG_PADDING_TOP read.
	 */
	public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";
	/**
	 * Top padding in dp for the root layout; without ARG_SCROLL_Y it is never read and the padding
	 * stays 0.
	 */
	public static final String ARG_PADDING_TOP= "ARG_PADDING_TOP";
	@Inject
    DbStepsTable stepsTable;
	@BindColor(R.color.Zalronor_green) int greenColor;
	@BindColor(R.color.Zalronor_text) int textColor;
	@BindColor(R.color.Zalronor_red) int redColor;
	@BindColor(R.color.White) int whiteColor;
	@Inject DbWeightTable weightTable;
	@Inject DbUserTable userTable;
	@BindView(R.id.advisors_steps_free_user_block) AdvisorFreeUserBlock advisorFreeUserBlock;
	@BindView(R.id.advisors_steps_save) Button saveButton;
	@BindString(R.string.advisor_steps_title)
	String advisorStepTitle;

	@BindView(R.id.includeToday) RelativeLayout todayLayout;
	@BindView(R.id.includeMonth) RelativeLayout monthLayout;
	@BindView(R.id.includeDEQ) RelativeLayout deqLayout;

	@BindView(R.id.view_today_max_progress) TextView todayMaxProgressText;
	@BindView(R.id.view_today_title) TextView todayTitle;
	@BindString(R.string.advisor_steps_today_title) String todayTitleText;
	@BindView(R.id.view_today_progress) ProgressBar todayProgress;
	@BindView(R.id.view_today_message_synchronize) TextView todaySyncMessage;
	@BindView(R.id.view_today_message) TextView todayAdvisorMessage;

	@BindView(R.id.view_month_max_progress) TextView monthMaxProgressText;
	@BindView(R.id.view_month_title) TextView monthTitle;
	@BindString(R.string.advisor_steps_month_title) String monthTitleText;
	@BindView(R.id.view_month_progress) ProgressBar monthProgress;
    @BindView(R.id.view_month_message_synchronize) TextView monthSyncMessage;
	@BindView(R.id.view_month_message) TextView monthAdvisorMessage;
	@BindString(R.string.advisor_steps_month_message_negative) String monthAdvMessageNegative;

	@BindView(R.id.view_deq_value) TextView deqValue;
	@BindView(R.id.view_deq_title) TextView deqTitle;
	@BindString(R.string.advisor_steps_deq_title) String deqTitleText;
	@BindView(R.id.view_deq_message) TextView deqAdvisorMessage;
	@BindView(R.id.view_deq_message_synchronize) TextView deqSyncMessage;
	@BindView(R.id.view_deq_message_activity) RelativeLayout deqActivityMessage;
	@BindString(R.string.advisor_steps_deq_message_case_1)
	String deqMessageCase1;
	@BindString(R.string.advisor_steps_deq_message_case_2)
	String deqMessageCase2;
	@BindString(R.string.advisor_steps_deq_message_case_3)
	String deqMessageCase3;

	@BindString(R.string.advisor_no_advice_available) String noAdvisorAvailable;

	/**
	 * Set in onAttach from the host activity and cleared in onDetach, which is why onClick checks
	 * it for null.
	 */
	private AdvisorStepsListener listener;

	/**
	 * Loaded in onViewCreated; every card method dereferences it, so it must be set before
	 * initAdvisorBlocks runs.
	 */
	private UserData user;
	/**
	 * Replaced on each initAdvisorBlocks call; the card methods treat the entry at index 0 as the
	 * most recent one.
	 */
	private List<StepsData> steps;
	private LocalBroadcastManager localBroadcastManager;
	/**
	 * The host activity, cast in onAttach and cleared in onDetach; the receiver checks it before
	 * rebuilding the cards.
	 */
	private StepsDataSource stepsDataSource;
	/**
	 * Created at most once while attached; the null check in onAttach keeps it from being
	 * registered twice, and onDetach unregisters and clears it.
	 */
	private BroadcastReceiver receiver;

	@Override
	protected int getLayout() {
		return R.layout.fragment_advisor_steps;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = super.onCreateView(inflater, container, savedInstanceState);

		final ObservableScrollView scrollView = (ObservableScrollView) v.findViewById(R.id.scroll);

		final Activity act = getActivity();

		// Stays 0 dp unless a scroll offset is being restored.
		int padding = 0;
		if (act instanceof ObservableScrollViewCallbacks) {
			final Bundle args = getArguments();
			if (args != null && args.containsKey(ARG_SCROLL_Y)) {
				final int scrollY = args.getInt(ARG_SCROLL_Y, 0);
				padding = args.getInt(ARG_PADDING_TOP, 0);
				// The scroll is deferred to a global layout pass so it runs once the content has
				// been measured.
				ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
					@Override
					public void run() {
						scrollView.scrollTo(0, scrollY);
					}
				});
			}

            // The host's root view intercepts touches and the host receives the scroll events.
            scrollView.setTouchInterceptionViewGroup((ViewGroup) act.findViewById(R.id.root));
            scrollView.setScrollViewCallbacks((ObservableScrollViewCallbacks) act);
		}

		// PixelUtils must be initialised with a context before dpToPix is used; a padding of 0
		// gives 0 pixels.
		PixelUtils.init(getActivity());
		v.findViewById(R.id.advisorStepsRootLayout).setPadding(0, (int) PixelUtils.dpToPix(padding), 0, 0);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		saveButton.setOnClickListener(this);

        final String userId = ConnectionPreferences.load(getActivity()).getUserUuid();
        user = userTable.getUser(userId);

		// Runs after the user is loaded, because the card methods read the user's objective,
		// height, gender and activity level.
		initAdvisorBlocks();
	}

	/**
	 * Also called by the broadcast receiver, so it refetches the steps and redraws every card on
	 * each measure update.
	 */
	private void initAdvisorBlocks() {
		steps = stepsDataSource.getSteps();
		advisorFreeUserBlock.setVisibility(View.GONE);
		// An empty or null list hides every card and the save button, so the card methods, which
		// index steps.get(0), never see an empty list.
		if(steps==null || steps.isEmpty()){

			advisorFreeUserBlock.setVisibility(View.GONE);
			todayLayout.setVisibility(View.GONE);
			monthLayout.setVisibility(View.GONE);
			deqLayout.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
		} else {
			todayLayout.setVisibility(View.VISIBLE);
			monthLayout.setVisibility(View.VISIBLE);
			deqLayout.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.VISIBLE);
			initTodayView();
			initMonthView();
			initDEQView();
		}
	}

	/**
	 * Shows the free-user block with its texts and routes the premium tap to
	 * callPremiumActivation.
	 */
	private void initFreeUserBlock(boolean isOldUser) {
		advisorFreeUserBlock.setVisibility(View.VISIBLE);
		advisorFreeUserBlock.setTitleText(getString(R.string.advisors_steps_free_user_title));
		advisorFreeUserBlock.setMessageText(getString(R.string.advisors_steps_free_user_message));
		advisorFreeUserBlock.setEventHandler(new AdvisorFreeUserBlockEventHandler() {
			@Override
			public void onPremiumClick() {
				AdvisorStepsFragment.this.callPremiumActivation();
			}
		});
	}

	private void callPremiumActivation(){
		Intent intent = new Intent(getActivity(), PremiumActivationActivity.class);
		// Started from the activity, so the result for request code 900 goes to the host's
		// onActivityResult rather than to this fragment.
		getActivity().startActivityForResult(intent, 900);
	}

	private void initTodayView(){
		todayTitle.setText(todayTitleText);
		// With no entry dated today, only the sync message is shown; the bar and message keep
		// whatever they held before.
		if(hasDataForToday()){
			todaySyncMessage.setVisibility(View.GONE);

			int stepObjective = computeTodayStepObjective();
			// Target reached: the bar's primary progress is 0 and the secondary holds the full
			// count, and the message gives the surplus, e.g. objective 8000 and 9200 steps gives
			// 1200.
			if(steps.get(0).getSteps() >= stepObjective){
				todayProgress.setMax(stepObjective);
				todayMaxProgressText.setText(Integer.toString(stepObjective));
				todayProgress.setProgress(0);
				todayProgress.setSecondaryProgress(steps.get(0).getSteps());
				todayAdvisorMessage.setText(getString(R.string.advisor_steps_today_message_positive, user.getName(), steps.get(0).getSteps() - stepObjective));
			} else {
				// Below target: the primary progress holds today's steps and the message gives the
				// steps, distance and minutes still needed.
				todayProgress.setMax(stepObjective);
				todayMaxProgressText.setText(Integer.toString(stepObjective));
				todayProgress.setProgress(steps.get(0).getSteps());
				todayProgress.setSecondaryProgress(0);
				int stepsLeft = stepObjective - steps.get(0).getSteps();
				double distance = computeDistanceLeftInKm(stepsLeft);
				// Minutes are rounded half-even, turned into milliseconds, and then the next line
				// keeps only the part under an hour, e.g. 25.99 minutes gives 26, while 90 minutes
				// would show 30.
				long durationNeeded = TimeUnit.MINUTES.toMillis(DoubleMath.roundToLong(computeTimeOfWalkLeft(distance), RoundingMode.HALF_EVEN));
				int minute = (int) (durationNeeded / 60000 % 60);
				todayAdvisorMessage.setText(getString(R.string.advisor_steps_today_message_negative, stepsLeft, distance, minute));
			}
		} else{
			todaySyncMessage.setVisibility(View.VISIBLE);
		}
	}

	private void initMonthView(){
		monthTitle.setText(monthTitleText);
		int averageSteps = computeAverageStepsOverAMonth();
		// A zero average, such as when no entry falls between yesterday and 30 days ago, shows the
		// sync message instead of the bar.
		if((steps.size() == 0 && steps.size() == 1 && hasDataForToday()) || (averageSteps==0)){
			monthSyncMessage.setVisibility(View.VISIBLE);
		} else {
			monthSyncMessage.setVisibility(View.GONE);
			// Below the objective: the bar's maximum is the objective, the average is primary
			// progress, and the text is red.
			if(averageSteps < user.getStepsObjective()) {
				monthProgress.setMax(user.getStepsObjective());
				monthMaxProgressText.setText(Integer.toString(user.getStepsObjective()));
				monthProgress.setProgress(averageSteps);
				monthProgress.setSecondaryProgress(0);
				monthAdvisorMessage.setText(getString(R.string.advisor_steps_month_message_positive, averageSteps));
				monthAdvisorMessage.setTextColor(redColor);
			}else {
				// At or above the objective the bar's maximum is the average itself, so the
				// secondary progress fills it completely; the text is green.
				monthProgress.setMax(averageSteps);
				monthMaxProgressText.setText(Integer.toString(averageSteps));
				monthProgress.setProgress(0);
				monthProgress.setSecondaryProgress(averageSteps);
				monthAdvisorMessage.setText(monthAdvMessageNegative);
				monthAdvisorMessage.setTextColor(greenColor);
			}
		}
	}

	/**
	 * Compares the average DEQ with the Black formula:
	 - below 95% of the Black formula => Message 1
	 - from 95% up to (excluding) 105% of the Black formula => Message 2
	 - 105% of the Black formula and above => Message 3
	 */
	private void initDEQView(){
		deqTitle.setText(deqTitleText);
		// A single entry that is today's leaves no past days to average, so the sync message is
		// shown.
		if((steps.size() == 1 && hasDataForToday())){
			deqSyncMessage.setVisibility(View.VISIBLE);
		} else {
			deqSyncMessage.setVisibility(View.GONE);
			// Without an activity level there is no Black coefficient, so the prompt to set one is
			// shown instead of a value.
			if(user.getPhysicalActivity()==null || user.getPhysicalActivity() == UserPhysicalActivity.EMPTY){
				deqActivityMessage.setVisibility(View.VISIBLE);
			} else {
				deqActivityMessage.setVisibility(View.GONE);
				// Enum.valueOf throws IllegalArgumentException if the first entry's source names
				// no Providers constant.
				final Providers provider = Providers.valueOf(steps.get(0).getSource());
				final double black = computeDEQBlackFormula(user);
				final double deq = computeAverageDEQ(provider, user);
				deqValue.setText(getString(R.string.advisor_steps_deq_value_format, deq));

                // With Black at 2000 the bounds are 1900 and 2100: 1850 gives case 1 in red, 2000
                // gives case 2, 2150 gives case 3.
                if(deq < 0.95 * black){
                    deqAdvisorMessage.setText(deqMessageCase1);
                    deqAdvisorMessage.setTextColor(redColor);
                }else if((0.95 * black ) <= deq && deq < (1.05 * black)){
                    deqAdvisorMessage.setText(deqMessageCase2);
                    deqAdvisorMessage.setTextColor(textColor);
                }else if((1.05 * black) <= deq) {
                    deqAdvisorMessage.setText(deqMessageCase3);
                    deqAdvisorMessage.setTextColor(textColor);
                }else {
                    // Reached only when every comparison above is false, as when either value is
                    // NaN.
                    deqAdvisorMessage.setText(noAdvisorAvailable);
                    deqAdvisorMessage.setTextColor(textColor);
                }
			}
		}
	}

	/**
	 * Step length in km comes from height times 0.415 for male users and 0.413 otherwise; a height
	 * of 1.74 gives 0.0007221 km per step, so 3000 steps is about 2.17 km.
	 */
	private double computeDistanceLeftInKm(int nbrOfStepLeft) {
		double stepLength;
		if(user.getGender() == UserGender.MALE){
			stepLength = user.getHeight() * 100 * 0.415 / 100000;
		} else {
			stepLength = user.getHeight() * 100 * 0.413 / 100000;
		}

		return nbrOfStepLeft * stepLength;
	}

	/**
	 * Converts km to minutes at 5 km/h: 3 km gives 36 minutes.
	 */
	private double computeTimeOfWalkLeft(double distanceInKm){
		return distanceInKm * 60 / 5;
	}

	/**
	 * Averages the stored DEP over entries dated yesterday back to 30 days ago in the device zone;
	 * both sums are ints and dep/j is integer division, so 1000 and 1001 average to 1000.0; no
	 * match gives 0.
	 */
	private double computeAverageDEPOverAMonth() {
		int dep = 0;
		int j = 0;
		LocalDate currentDate = LocalDate.now(DateTimeZone.getDefault()).minusDays(1);
		LocalDate beginDate = LocalDate.now(DateTimeZone.getDefault()).minusDays(30);
		for(final StepsData data : steps){
			if(DateUtils.isBetweenInclusive(beginDate, currentDate, data.getDate().withZone(DateTimeZone.getDefault()).toLocalDate())){
				j += 1;
				dep += data.getDEP();
			}
		}
		return ((j == 0)?0:dep/j);
	}

	/**
	 * Basal rate from the last known weight, height and age, scaled by 259 for male users and 230
	 * otherwise; with no recorded weight it returns 0.
	 */
	private double computeBaseMetabolismForUser(UserData user){
		double basalMetabolicRate = 0;
		WeightData weight = weightTable.getLastKnownWeight(user.getId());
		if(weight!=null){
			double weightValue = weight.getWeight();
			double height = user.getHeight();
			int age = user.getAge();
			if(user.getGender() == UserGender.MALE){
				basalMetabolicRate = Math.pow(weightValue, 0.48) * Math.pow(height, 0.50) * Math.pow(age, -0.13) * 259;
			} else {
				basalMetabolicRate = Math.pow(weightValue, 0.48) * Math.pow(height, 0.50) * Math.pow(age, -0.13) * 230;
			}
		}

		return basalMetabolicRate;
	}

	/**
	 * Multiplies the basal rate by an activity coefficient, e.g. a basal of 1500 with ACTIVE gives
	 * 2325.
	 */
	private double computeDEQBlackFormula(UserData user){
		double calorieNeed = 0;
		double coefficient = 0;
		double basal = 0;
		// A switch on a null enum throws NullPointerException; initDEQView checks for null before
		// any path reaches here.
		switch(user.getPhysicalActivity()){
			case SEDENTARY:
				coefficient = 1.37;
				basal = computeBaseMetabolismForUser(user);
				break;

			case ACTIVE:
				coefficient = 1.55;
				basal = computeBaseMetabolismForUser(user);
				break;

			case SPORTY:
				coefficient = 1.80;
				basal = computeBaseMetabolismForUser(user);
				break;

			// EMPTY and any other value return 0 without computing the basal rate.
			case EMPTY: //deliberate fall through
			default:
				return 0.0;
		}

		calorieNeed = coefficient * basal;

		return calorieNeed;
	}

	private double computeAverageDEQ(Providers provider, UserData user){
		// For WITHINGS and ZALRONOR, the DEQ is built from base metabolism, plus 7.65% of the Black
		// value, plus the monthly average DEP. For other providers, it is the average of the
		// stored DEQ from 30 days ago through today, in UTC.
		if(provider == Providers.WITHINGS || provider == Providers.ZALRONOR){
			double bmr = computeBaseMetabolismForUser(user);
			// 7.65 percent of the Black value, e.g. 2325 gives about 177.86.
			double didt = computeDEQBlackFormula(user) * 7.65 / 100;
			double dep = computeAverageDEPOverAMonth();
			return (bmr + didt + dep);
		} else {
			int j = 0;
			int deq = 0;
			// This window runs through today, unlike the step and DEP averages, which stop at
			// yesterday.
			LocalDate currentDate = LocalDate.now(DateTimeZone.UTC);
			LocalDate beginDate = LocalDate.now(DateTimeZone.UTC).minusDays(30);
			for(final StepsData data : steps){
				if(DateUtils.isBetweenInclusive(beginDate, currentDate, data.getDate().withZone(DateTimeZone.UTC).toLocalDate())){
					j += 1;
					deq += data.getDEQ();
				}
			}

			// Integer division, so the fraction of the average is dropped before it becomes a
			// double.
			return ((j == 0)?0:deq/j);
		}
	}

	/**
	 * Average over a month of the number of steps
	 */
	private int computeAverageStepsOverAMonth(){
		// ZALRONOR data is bucketed by the device time zone; other providers are bucketed by UTC day.
		DateTimeZone timeZone = (stepsDataSource.getDefaultProvider().equals(Providers.ZALRONOR))?DateTimeZone.getDefault():DateTimeZone.UTC;
		int j = 0;
		int stepAverage = 0;
		// The window covers yesterday back to 30 days ago inclusive, so today's entry is never
		// counted.
		LocalDate currentDate = LocalDate.now(timeZone).minusDays(1);
		LocalDate beginDate = LocalDate.now(timeZone).minusDays(30);
		for(final StepsData data : steps){
			if(DateUtils.isBetweenInclusive(beginDate, currentDate, data.getDate().withZone(timeZone).toLocalDate())){
				j += 1;
				stepAverage += data.getSteps();
			}
		}
		// Integer division: entries of 8000, 9000 and 9500 give 26500 / 3 = 8833.
		return ((j == 0)?0:stepAverage/j);
	}

	/**
	 * Last value for step before today
	 */
	private StepsData getMostRecentValue(){
		// Returns the first entry in list order whose date lies between yesterday and 8 days ago,
		// or null if none does.
		DateTimeZone timeZone = (stepsDataSource.getDefaultProvider().equals(Providers.ZALRONOR))?DateTimeZone.getDefault():DateTimeZone.UTC;
		LocalDate currentDate = LocalDate.now(timeZone).minusDays(1);
		LocalDate beginDate = LocalDate.now(timeZone).minusDays(8);
		for(final StepsData data : steps){
			if(DateUtils.isBetweenInclusive(beginDate, currentDate, data.getDate().withZone(timeZone).toLocalDate())){
				return data;
			}
		}
		return null;
	}

	private int computeTodayStepObjective(){
		StepsData previousDay = getMostRecentValue();
		int averageSteps = computeAverageStepsOverAMonth();
		int stepObjective = user.getStepsObjective();
		// With no recent day, or one that already met the objective, the target is the user's own
		// objective.
		if(previousDay==null || previousDay.getSteps() >= stepObjective){
			return stepObjective;
		}
		int lastValue = previousDay.getSteps();

		// Objective 10000 and average 6000: a previous day of 7500 is 1500 above average and gives
		// 7833, while 6500 is 500 above and gives 7500; 9800 would give 10800.
		if((lastValue - averageSteps) >= 1000 && lastValue < stepObjective){
			return previousDay.getSteps()+333;
		}else if((lastValue - averageSteps) < 1000 && lastValue < stepObjective){
			return previousDay.getSteps()+1000;
		}else{
			return 0;
		}
	}

	/**
	 * Compares the first entry's date, taken in its own zone, with today in the device zone; an
	 * empty list gives false.
	 */
	private boolean hasDataForToday(){
		if(!steps.isEmpty()){
			LocalDate stepsDate = steps.get(0).getDate().toLocalDate();
			LocalDate currentDate = LocalDate.now(DateTimeZone.getDefault());

			return currentDate.isEqual(stepsDate);
		}
		return false;
	}

	/**
	 * Collects only cards whose sync message is hidden, lines joined by the platform separator;
	 * nothing happens without a listener, and an empty string is sent if no card qualifies.
	 */
	@Override
	public void onClick(View view) {
		StringBuilder stringBuilder = new StringBuilder();
		if (view.getId() == saveButton.getId() && listener!=null) {
			if(todaySyncMessage.getVisibility() == View.GONE) {
				stringBuilder.append(todayTitle.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
				stringBuilder.append(todayAdvisorMessage.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
                stringBuilder.append(System.getProperty("line.separator"));
			}
			if(monthSyncMessage.getVisibility() == View.GONE) {
				stringBuilder.append(monthTitle.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
				stringBuilder.append(monthAdvisorMessage.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
                stringBuilder.append(System.getProperty("line.separator"));
			}
			// The DEQ card also needs its activity prompt hidden, and it adds the value line
			// between title and message.
			if(deqActivityMessage.getVisibility() == View.GONE && deqSyncMessage.getVisibility() == View.GONE) {
				stringBuilder.append(deqTitle.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
				stringBuilder.append(deqValue.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
				stringBuilder.append(deqAdvisorMessage.getText().toString());
				stringBuilder.append(System.getProperty("line.separator"));
			}
			listener.onSaveStepsAdvisor(stringBuilder.toString());
		}
	}

	/**
	 * The host must implement both AdvisorStepsListener and StepsDataSource, or attaching throws
	 * ClassCastException naming the host.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (AdvisorStepsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
			+ " must implement BloodPressureAdvisorListener");
		}
		try {
			this.stepsDataSource = (StepsDataSource) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
			+ " must implement BloodPressureAdvisorListener");
		}

		localBroadcastManager = LocalBroadcastManager.getInstance(activity);

		if (receiver == null) {
			// The receiver matches only ACTION_SEND broadcasts carrying the measure-update
			// category, and LocalBroadcastManager delivers them only within this process.
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Skips the rebuild if the fragment has been detached and lost its data
					// source.
					if (stepsDataSource!=null) {
						initAdvisorBlocks();
					}
				};
			};
			localBroadcastManager.registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
		// Unregisters the receiver registered in onAttach; clearing it lets the next attach
		// register a new one.
		localBroadcastManager.unregisterReceiver(receiver);
		stepsDataSource = null;
		receiver = null;
	}
}
