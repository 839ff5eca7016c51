/*
 * Shows a three-page swipeable tutorial with a circle page indicator and one or two buttons. When
 * a current user exists or the email extra is present, only a quit button is shown. Otherwise a
 * skip button and a button that opens the connection screen are shown. Quitting marks the tutorial
 * as read and then goes through the back handling, which redirects to HomeActivity when the intent
 * says it came from a no-history activity. On return from the connection screen, the activity
 * closes only if the tutorial has been marked read.
 */
package com.zalronor.android.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.viewpagerindicator.CirclePageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

public class TutorialActivity extends ZalronorRoboFragmentActivity implements View.OnClickListener{

    /**
     * This must match the cases in getItem. A position outside 0 to 2 would build a page whose
     * image, title and text ids stay 0.
     */
    private static final int PAGE_COUNT = 3;

    @Inject ZalronorAnalytics analytics;
    /**
     * The injectable constructor lets TutorialActivity_Factory create the activity and then set
     * analytics along with the superclass fields.
     */
    @Inject
    public TutorialActivity() {

    }
    /**
     * Declared static, so the adapter keeps no reference to the activity. The page count is passed
     * in rather than fixed.
     */
    public static class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        private int count;

        public TutorialPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Maps a page position to a drawable and two string resources, and builds a fresh
         * TutorialPageFragment with them.
         */
        @Override
        public Fragment getItem(int position) {
            int image =0;
            int title =0;
            int text =0;
            switch (position) {
                case 0:
                    image = R.drawable.tuto_carousel;
                    title = R.string.tutorial_page_1_title;
                    text = R.string.tutorial_page_1_text;
                    break;

                case 1:
                    image = R.drawable.tuto_cloud;
                    title = R.string.tutorial_page_2_title;
                    text = R.string.tutorial_page_2_text;
                    break;

                case 2:
                    image = R.drawable.tuto_analyze;
                    title = R.string.tutorial_page_3_title;
                    text = R.string.tutorial_page_3_text;
                    break;
            }

            return new TutorialPageFragment()
                    .withImage(image)
                    .withTitle(title)
                    .withText(text);
        }
    }

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.tutorial_quit)
    Button quitButton;
    @BindView(R.id.tutorial_connection)
    Button connectionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager(), PAGE_COUNT);
        mPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it can read the page count.
        circlePageIndicator.setViewPager(mPager);
        quitButton.setOnClickListener(this);
        // Either condition counts as already having an account, so the connection button is hidden
        // and the quit button is relabelled.
        if (getCurrentUser() != null || getIntent().hasExtra("ZALRONOR_ACCOUNT_DEFAULT_EMAIL")) {
            connectionButton.setVisibility(View.GONE);
            quitButton.setText(R.string.root_tutorial_quit);
        } else {
            connectionButton.setVisibility(View.VISIBLE);
            // The click listener is registered only when the button is visible.
            connectionButton.setOnClickListener(this);
            quitButton.setText(R.string.root_tutorial_skip);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the return from the connection screen.
        analytics.sendScreenViewHit(this, ZalronorScreen.TUTORIAL);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tutorial_quit:
                closeTutorial();
                break;

            case R.id.tutorial_connection:
                startConnectionActivity();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Defaults to false, so without the extra the normal back behaviour applies.
        boolean fromNoHistoryActivity = getIntent().getBooleanExtra("FROM_NO_HISTORY_ACTIVITY", false);
        if ( fromNoHistoryActivity) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            // CLEAR_TOP brings back an existing HomeActivity instead of stacking a new one. The
            // original extras are forwarded to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    private void closeTutorial() {
        // The flag is written only once, the first time the tutorial is closed.
        if (!UserPreferences.isTutorialRead(this)) {
            UserPreferences.setTutorialRead(this, true);
        }
        // Closing reuses the back logic, so the home redirect applies to quit as well.
        onBackPressed();
    }

    private void startConnectionActivity() {
        Intent intent = new Intent(this, ConnectionActivity.class);
        intent.putExtras(getIntent()); // pass all the extra data
        startActivityForResult(intent, Constants.REQUEST_CONNECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored. The tutorial stays open unless the read flag was set, and
        // other request codes go to the superclass.
        if (requestCode == Constants.REQUEST_CONNECTION) {
            if (UserPreferences.isTutorialRead(this)) {
                finish();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
