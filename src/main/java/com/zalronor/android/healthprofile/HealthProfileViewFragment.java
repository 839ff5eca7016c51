/*
 * Shows the user's health profile: a completeness progress bar, an avatar and name, a list of
 * personal details, a medical-history list with per-section percentages, and one emergency care
 * summary entry. On every resume, and after returning from certain editing screens, initFragment
 * reloads the user from the hosting activity and rebuilds the bar and all three lists. The score
 * and the personal details read currentUser, while the history percentages read
 * currentUserConnection, so both fields must be set before the list-building helpers run. Taps on
 * the lists or the edit icon open the matching screen, and onActivityResult uses the request code
 * and a NAVIGATION_FORWARD extra to choose between refreshing and opening the cardio history
 * screen.
 */
package com.zalronor.android.healthprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.collect.Lists;
import com.linearlistview.LinearListView;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.adapter.ProfileViewAdapter;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.emergency_care_summary.EmCaSummActivity;
import com.zalronor.android.healthmodule.treatment.TreatmentLauncher;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements both click interfaces so one instance handles the edit icon and taps on all three
 * lists; onItemClick tells the lists apart by their view id.
 */
public class HealthProfileViewFragment extends ViewBinderFragment
        implements View.OnClickListener, LinearListView.OnItemClickListener {
    /**
     * These view fields are set by HealthProfileViewFragment_ViewBinding and nulled on unbind, so
     * they are usable only while the fragment's view exists.
     */
    @BindView(R.id.health_profile_name)
    TextView nameTextView;
    @BindView(R.id.health_profile_information_list)
    LinearListView informationList;
    @BindView(R.id.health_profile_history_list)
    LinearListView historyList;
    @BindView(R.id.health_profile_ecs_list)
    LinearListView emergencyCareSummaryList;
    @BindView(R.id.health_profile_information_edit)
    ImageView editImageView;
    @BindView(R.id.health_profile_avatar)
    ImageView avatarImageView;
    @BindView(R.id.health_profile_progress)
    ProgressBar healthProfileProgress;

    /**
     * Resource strings set once by the view binding; unlike the view fields, unbind leaves them
     * set.
     */
    @BindString(R.string.health_profile_sexe)
    String sexeText;
    @BindString(R.string.health_profile_gender_male)
    String maleText;
    @BindString(R.string.health_profile_gender_female)
    String femaleText;
    @BindString(R.string.health_profile_height)
    String heightText;
    @BindString(R.string.health_profile_birthday)
    String birthdayText;
    @BindString(R.string.health_profile_activity)
    String activityText;

    @BindString(R.string.medical_history_cardiology_text_title)
    String medicalHistoryCardiologyText;
    @BindString(R.string.medical_history_cancer_text_title)
    String medicalHistoryCancerText;

    /**
     * Set by HealthProfileViewFragment_MembersInjector.injectUserTable, which writes the field
     * directly from the same package, so it cannot be private.
     */
    @Inject
    DbUserTable userTable;
    /**
     * Filled by initFragment from the host activity and cleared by onActivityResult before a
     * refresh; the profile-building methods dereference it without checks.
     */
    private UserData currentUser;
    private UserConnectionData currentUserConnection;

    @Inject
    public HealthProfileViewFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_profile_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reloads the current user from the hosting activity, then fills every view. If the host is
     * not a ZalronorRoboFragmentActivity, the previous currentUser and currentUserConnection stay in
     * place. When those are still null, as after onActivityResult clears them, the dereferences
     * below throw.
     */
    private void initFragment() {
        if (getActivity() instanceof ZalronorRoboFragmentActivity) {
            final ZalronorRoboFragmentActivity activity = (ZalronorRoboFragmentActivity) getActivity();

            activity.loadCurrentUser();
            currentUser = activity.getCurrentUser();
            currentUserConnection = activity.getCurrentUserConnection();
        }

        // Built before the score because every item's subtitle adds to the progress and the item
        // count sets part of the maximum.
        List<ProfileViewAdapter.ProfileItem> informations = getHealthProfileInformationData();

        int progress = 0;

        // Each item with a non-empty subtitle is worth 5 points; getHealthProfileInformationData
        // always returns four items, so this part is worth at most 20.
        for (ProfileViewAdapter.ProfileItem item : informations) {
            if (!Tools.isNullOrEmpty(item.getSubtitle())) {
                progress += 5;
            }
        }

        final String[] cardioFamilies = {
                "cardio.family",
                "cardio.personal"
        };

        // Each completed cardio section is worth 10 points, 20 in all.
        for (final String family : cardioFamilies) {
            if (currentUser.isMedicalHistoryCompleted(family)) {
                progress += 10;
            }
        }

        final String[] cancerFamilies = {
                "cancer.personal",
                "cancer.father",
                "cancer.mother",
                "cancer.brothers",
                "cancer.sisters"
        };

        // Each completed cancer section is worth 6 points, 30 in all.
        for (final String family : cancerFamilies) {
            if (currentUser.isMedicalHistoryCompleted(family)) {
                progress += 6;
            }
        }

        // The bar's maximum is the sum of all the weights above.
        final int maxProgress = informations.size() * 5 + cardioFamilies.length * 10
                + cancerFamilies.length * 6;
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum. With four items the maximum is 4*5 + 2*10 + 5*6 = 70; for example, all
        // details filled (20), personal cardio (10) and two cancer sections (12) give 42 of 70.
        healthProfileProgress.setMax(maxProgress);
        healthProfileProgress.setProgress(progress);

        Drawable progressDrawable = healthProfileProgress.getProgressDrawable();
        // In case the drawable used is a rotate drawable,
        // get its inner drawable
        if (progressDrawable instanceof RotateDrawable) {
            progressDrawable = ((RotateDrawable) progressDrawable).getDrawable();
        }
        // Only a GradientDrawable is recoloured; any other drawable keeps the colours defined in
        // the layout.
        if (progressDrawable instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) progressDrawable;
            // The yellow colour is used only when progress equals the maximum exactly. Any other
            // value gets salmon.
            if (progress == maxProgress) {
                gd.setColor(getResources().getColor(R.color.Zalronor_yellow));
            } else {
                gd.setColor(getResources().getColor(R.color.Zalronor_light_salmon));
            }
        }

        // Any gender other than MALE, including null, gets the woman avatar, because equals is
        // called on the constant.
        if (UserGender.MALE.equals(currentUser.getGender())) {
            avatarImageView.setImageResource(R.drawable.avatar_man_big);
        } else {
            avatarImageView.setImageResource(R.drawable.avatar_woman_big);
        }

        nameTextView.setText(currentUser.getName());

        // New adapters are created on every call and replace the previous ones, and the listeners
        // are set again each time.
        ProfileViewAdapter adapterInformation = new ProfileViewAdapter(
                getActivity(),
                informations);
        informationList.setAdapter(adapterInformation);
        informationList.setOnItemClickListener(this);
        editImageView.setOnClickListener(this);

        // Row order here fixes the positions used in onItemClick: 0 is cardiology, 1 is cancer,
        // and 2 is the surgery link when it is present.
        HealthProfileHistoryAdapter adapterMedicalHistory = new HealthProfileHistoryAdapter(
                getActivity(),
                R.layout.adapter_health_profile_history_item,
                getHealthProfileMedicalHistoryData());
        historyList.setAdapter(adapterMedicalHistory);
        historyList.setOnItemClickListener(this);

        // A one-row list lets the emergency care summary entry share the LinearListView click
        // handling.
        List<String> ecsTitle = Lists.newArrayList();
        ecsTitle.add(getString(R.string.emcasumm_category_title));
        HealthProfileECSAdapter adapterEmergencyCareSummary = new HealthProfileECSAdapter(
                getActivity(),
                R.layout.adapter_health_profile_emergency_care_sumary_item,
                ecsTitle);
        emergencyCareSummaryList.setAdapter(adapterEmergencyCareSummary);
        emergencyCareSummaryList.setOnItemClickListener(this);
    }

    /**
     * Each pair is a row title and a percentage; a null percentage marks a link row that the
     * adapter shows with a blank percent field.
     */
    private List<Pair<String, Integer>> getHealthProfileMedicalHistoryData() {
        List<Pair<String, Integer>> list = Lists.newArrayList();

        list.add(new Pair<>(medicalHistoryCardiologyText, getMedicalHistoryCardioProgress()));
        list.add(new Pair<>(medicalHistoryCancerText, getMedicalHistoryCancerProgress()));

        // The surgery row is added only when surgery information exists, so history position 2 can
        // be tapped only in that case.
        if (currentUserConnection.getSurgeryInfo() != null) {
            list.add(new Pair<>(getString(R.string.surgery_anticoagulant_treatments_link), null));
        }

        return list;
    }

    private int getMedicalHistoryCardioProgress() {
        UserConnectionData userConnectionData = currentUserConnection;

        // The first matching state wins: fully completed gives 100, otherwise a completed personal
        // history gives 67 whether or not the family part is done, otherwise a completed family
        // history gives 33, and otherwise 0.
        return userConnectionData.hasCardioHistoryFullyCompleted() ?
                100 :
                userConnectionData.hasPersonalCardioHistoryCompleted() ?
                        67 :
                        userConnectionData.hasFamilyCardioHistoryCompleted() ?
                                33 :
                                0;
    }

    /**
     * Reads completed sections from currentUserConnection, while the bar score in initFragment
     * asks currentUser for the same keys.
     */
    private int getMedicalHistoryCancerProgress() {
        final String[] cancerFamilies = {
                "cancer.personal",
                "cancer.father",
                "cancer.mother",
                "cancer.brothers",
                "cancer.sisters"
        };

        Set<String> medicalHistoriesCompleted = currentUserConnection.getMedicalHistoryProgress();

        int percent = 0;
        // Each of the five keys found in the completed set adds 20; for example, personal, mother
        // and sisters give 60.
        for (int i = 0; i < cancerFamilies.length; i++) {
            if (medicalHistoriesCompleted.contains(cancerFamilies[i])) {
                percent += 20;
            }
        }
        return percent;
    }

    /**
     * Always returns four items, in this order: sex, height, birthday and physical activity;
     * initFragment depends on that count for the maximum progress.
     */
    private List<ProfileViewAdapter.ProfileItem> getHealthProfileInformationData() {
        List<ProfileViewAdapter.ProfileItem> list = Lists.newArrayList();

        String sexe = (UserGender.MALE.equals(currentUser.getGender())) ? maleText : femaleText;
        list.add(new ProfileViewAdapter.ProfileItem(sexeText, sexe));

        // The height is formatted with two fractional digits and then placed into the
        // health_profile_height_value format string.
        String height = NumberFormats.TWO_DIGIT_FRACTIONAL_FORMAT.format(currentUser.getHeight());
        list.add(new ProfileViewAdapter.ProfileItem(heightText,
                getString(R.string.health_profile_height_value, height)));

        // The birthday pattern comes from a string resource, so each resource locale can use its
        // own date layout.
        DateTimeFormatter fmt = DateTimeFormat.forPattern(getString(R.string.zalronor_birth_date_format));
        list.add(new ProfileViewAdapter.ProfileItem(birthdayText, currentUser.getBirthday().toString(fmt)));

        // If the activity is null or matches no case, the subtitle stays empty, and this item adds
        // no progress.
        String activityValue = "";
        if (currentUser.getPhysicalActivity() != null) {
            switch (currentUser.getPhysicalActivity()) {
                case SEDENTARY:
                    activityValue = getString(R.string.register_activity_physical_activity_sedentary) +
                            " : " + getString(R.string.register_activity_physical_activity_sedentary_desc);
                    break;
                case ACTIVE:
                    activityValue = getString(R.string.register_activity_physical_activity_active) +
                            " : " + getString(R.string.register_activity_physical_activity_active_desc);
                    break;
                case SPORTY:
                    activityValue = getString(R.string.register_activity_physical_activity_sporty) +
                            " : " + getString(R.string.register_activity_physical_activity_sporty_desc);
                    break;
            }
        }
        list.add(new ProfileViewAdapter.ProfileItem(activityText, activityValue));

        return list;
    }

    @Override
    public void onClick(View view) {
        // Only the edit icon is handled here; clicks from other views are ignored.
        switch (view.getId()) {
            case R.id.health_profile_information_edit:
                startHealthProfileEdition();
                break;
        }
    }

    private void startHealthProfileEdition() {
        Intent intent = new Intent(getActivity(), HealthProfileEditionActivity.class);
        // The request code routes the result to onActivityResult, which refreshes the view once
        // editing returns.
        startActivityForResult(intent, Constants.REQUEST_HEALTH_PROFILE_EDITION);
    }

    private void startEmergencyCareSummaryActivity() {
        Intent intent = new Intent(getActivity(), EmCaSummActivity.class);
        // Started without a result; the view refreshes through onResume when the user comes back.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume makes changes made in other screens appear when the user
        // returns.
        initFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defaults to false when no intent comes back or when the intent has no NAVIGATION_FORWARD
        // extra.
        boolean forward = false;
        if (data != null) {
            forward = data.getBooleanExtra("NAVIGATION_FORWARD", forward);
        }
        if (requestCode == Constants.REQUEST_HEALTH_PROFILE_EDITION
                || (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && !forward)
                || (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && forward)
                || requestCode == Constants.REQUEST_CANCER_HISTORY_DISPLAY) {

            // Both values are dropped so that initFragment takes fresh values from
            // activity.loadCurrentUser instead of keeping the ones from before the edit.
            currentUser = null;
            currentUserConnection = null;

            initFragment();
        } else if (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION
                && forward) {
            // Four of the remaining request and direction combinations open the cardio history
            // screen: family history going forward, personal history in either direction, and
            // healthy lifestyle going back.
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(getActivity());
        } else if (requestCode == Constants.REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION
                && !forward) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(getActivity());
        } else if (requestCode == Constants.REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION
                && forward) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(getActivity());
        } else if (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION
                && !forward) {
            MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(getActivity());
        } else {
            // Any other request code is passed to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {

        // A tap on any information row opens the editor, whatever its position.
        if (parent.getId() == R.id.health_profile_information_list) {
            startHealthProfileEdition();
        } else if (parent.getId() == R.id.health_profile_history_list) {
            // Positions match the row order built in getHealthProfileMedicalHistoryData; any other
            // position does nothing.
            switch (position) {
                case 0:
                    MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(getActivity());
                    break;
                case 1:
                    MedicalHistoryActivityLauncher.startCancerMedicalHistoryActivity(getActivity());
                    break;
                case 2:
                    TreatmentLauncher.startTreatmentEditionActivity(getActivity());
                    break;
            }
        } else if (parent.getId() == R.id.health_profile_ecs_list) {
            startEmergencyCareSummaryActivity();
        }
    }

    /**
     * Shows each string as the title of its row, inflating the emergency care summary item layout
     * for every call.
     */
    private class HealthProfileECSAdapter extends ArrayAdapter<String> {
        /**
         * Kept so getView can obtain a LayoutInflater from the same context the adapter was built
         * with.
         */
        private Context context;

        public HealthProfileECSAdapter(Context ctx, int viewResourceId,
                                       List<String> objects) {
            super(ctx, viewResourceId, objects);
            context = ctx;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view =
                    inflater.inflate(R.layout.adapter_health_profile_emergency_care_sumary_item,
                            parent, false);

            TextView titleText = (TextView) view.findViewById(R.id.health_profile_ECS_title_item);

            String title = getItem(position);

            titleText.setText(title);

            return view;
        }

        @Override
        public long getItemId(int position) {
            // The item id is the position itself, which is the value passed as id to onItemClick.
            return (long) position;
        }
    }

    /**
     * Shows a title and an optional percentage for each medical-history row.
     */
    private class HealthProfileHistoryAdapter extends ArrayAdapter<Pair<String, Integer>> {

        private Context context;

        public HealthProfileHistoryAdapter(Context ctx, int viewResourceId,
                                           List<Pair<String, Integer>> objects) {
            super(ctx, viewResourceId, objects);
            context = ctx;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view =
                    inflater.inflate(R.layout.adapter_health_profile_history_item,
                            parent, false);

            TextView titleText = (TextView) view.findViewById(R.id.health_profile_history_title_item);
            TextView percentText = (TextView) view.findViewById(R.id.health_profile_history_percent_item);

            // The row view is freshly inflated on every call, so a colour set for one row never
            // carries over to another.
            Pair<String, Integer> pair = getItem(position);

            titleText.setText(pair.first);
            if (pair.second != null) {
                // The Integer is unboxed for the comparison, and only exactly 100 gets the
                // highlight colour; values such as 67 keep the layout's default colour.
                if (pair.second == 100) {
                    percentText.setTextColor(getResources().getColor(R.color.Zalronor_bp_history_normal));
                }
                // The doubled percent sign prints a literal "%", so 60 is shown as "60%".
                percentText.setText(String.format("%s%%", pair.second));
            } else {
                percentText.setText("");
            }

            return view;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, as in the emergency care summary adapter.
            return (long) position;
        }
    }
}
