/*
 * Hosts the advisor screens. It inflates the advisors layout and records a time in epoch
 * milliseconds from the launching intent. It receives steps and blood-pressure advisor results as
 * note text and saves each through NoteUtils under a tag fixed for that callback.
 * getNoteTagsSelected maps the intent's ADVISOR extra to a tag, and broadcastMeasureUpdate sends a
 * local broadcast in a measure-update category.
 */
package com.zalronor.android.advisors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.NoteUtils;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureAdvisorListener;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureDataSource;
import com.zalronor.android.healthmodule.steps.AdvisorStepsListener;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.models.NoteTags;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AdvisorsActivity extends ZalronorRoboFragmentActivity implements AdvisorStepsListener, BloodPressureAdvisorListener, BloodPressureDataSource {

    /**
     * The injectable no-argument constructor lets the factory in this package create the activity
     * before its fields are filled.
     */
    @Inject
    public AdvisorsActivity() {}

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    DbWeightTable weightTable;

    @Inject
    NoteUtils noteUtils;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Taken from the DATE_MILLIS extra, or the current time when that extra is absent.
     */
    private long dateMillis;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home item behaves like back and consumes the event; any other item goes
        // to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisors);
        // Binding must follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        if(getIntent().hasExtra("DATE_MILLIS")){
            dateMillis = getIntent().getExtras().getLong("DATE_MILLIS");
        } else {
            dateMillis = DateTime.now(DateTimeZone.getDefault()).getMillis();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens here, before onCreate inflates the layout, so that inflation passes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onSaveStepsAdvisor(String note) {
        noteUtils.saveNote(this, NoteTags.PHIEX, note);
    }

    @Override
    public void onSaveBloodPressureAdvisorResults(String note) {
        noteUtils.saveNote(this, NoteTags.CARDIOLOGY, note);
    }

    @Override
    public void editMedicalHistory() {

    }

    @Override
    public List<BloodPressureData> getBloodPressures() {
        return null;
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        return ConnectionPreferences.load(this);
    }

    @Override
    public NoteTags getNoteTagsSelected() {
        // Matching is exact and case-sensitive, so "STEPS" gives PHIEX but "steps" falls through.
        // Both nutrition values give NUTRITION, and any unlisted value returns null.
        String advisor = getIntent().getExtras().getString("ADVISOR");
        if(advisor.equals("WEIGHT")){
            return NoteTags.WEIGHT;
        }else if(advisor.equals("NUTRITION_FIBER")){
            return NoteTags.NUTRITION;
        }else if(advisor.equals("NUTRITION_CALORIES")){
            return NoteTags.NUTRITION;
        }else if(advisor.equals("STEPS")){
            return NoteTags.PHIEX;
        }else if(advisor.equals("BLOOD_PRESSURE")){
            return NoteTags.CARDIOLOGY;
        }
        return null;
    }

    @Override
    public void loadBloodPressure() {

    }

    public void broadcastMeasureUpdate() {
        // Null until onCreate runs, so a call made before then sends nothing.
        if ( localBroadcastManager != null ) {
            Intent intent = new Intent(Intent.ACTION_SEND);

            // Only receivers registered with this LocalBroadcastManager in the same process get
            // the intent, and only if their filter matches ACTION_SEND and this category.
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

            localBroadcastManager.sendBroadcast(intent);
        }
    }
}
