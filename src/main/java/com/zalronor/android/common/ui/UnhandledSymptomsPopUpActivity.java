/*
 * Lists symptom strings received in the launching intent and offers two buttons: one dials an
 * emergency number, the other opens the home screen. Rows are styled in code with an asset font, a
 * color and a size, and every row is disabled, so the list is read-only. The action bar gets a
 * white background and a close icon in both onCreate and onResume. Its up button hides the
 * keyboard and then behaves like the back key.
 */
package com.zalronor.android.common.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.home.HomeActivity;

import java.util.ArrayList;

/**
 * Displays the unhandled symptoms passed in the launching intent.
 */
public class UnhandledSymptomsPopUpActivity extends ZalronorRoboFragmentActivity {

    /**
     * Intent extra key; its value is read as an ArrayList of String.
     */
    public static final String UNHANDLED_SYMPTOMS = "UNHANDLED_SYMPTOMS";

    @BindView(R.id.unhandled_symptoms_list) public ListView unhandledSymptomList;

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unhandled_symptoms);
        ButterKnife.bind(this);

        // Created once in onCreate and captured by the adapter, so every row reuses the same
        // Typeface instead of loading the asset per row.
        final Typeface gothamBook = Typeface.createFromAsset(getAssets(), "fonts/GothamSSm-Book.otf");

        // Without this extra no adapter is set and the list shows no rows.
        if (getIntent().hasExtra(UNHANDLED_SYMPTOMS)) {

            ArrayList<String> unhandledSymptomsList = getIntent().getStringArrayListExtra(UNHANDLED_SYMPTOMS);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.adapter_unhandled_symptoms_item,
                    unhandledSymptomsList) {
                // Runs each time a row is bound, recycled views included, so the font, color and
                // 16sp size always override whatever the item layout declares.
                @Override public View getView(int position, View convertView, ViewGroup parent) {
                    // Fix text view appearance on class level
                    View view = super.getView(position, convertView, parent);
                    TextView yourTextView = (TextView) view.findViewById(R.id.unhandled_symptoms_list_item);
                    yourTextView.setTypeface(gothamBook, Typeface.NORMAL);
                    yourTextView.setTextColor(UnhandledSymptomsPopUpActivity.this.getResources().getColor(R.color.Zalronor_scorpion));
                    yourTextView.setTextSize(16f);
                    return view;
                }

                // Returning false for every position makes no row selectable or clickable,
                // matching the null click listener below.
                @Override public boolean isEnabled(int position) {
                    return false;
                }
            };

            unhandledSymptomList.setAdapter(adapter);
            // Set the ListView listener
            unhandledSymptomList.setOnItemClickListener(null);
            unhandledSymptomList.setFocusable(false);
            unhandledSymptomList.setClickable(false);
        }

        ZalronorActionBar.init(getActionBar())
                // Init action bar background color
                .withBackgroundColor(R.drawable.action_white_layer)
                // Init action bar up arrow drawable
                .withCustomIcon(R.drawable.bt_big_close_grey);
    }

    @Override protected void onResume() {

        super.onResume();
        // Repeats the onCreate setup so the action bar style is applied again each time the
        // activity returns to the foreground.
        ZalronorActionBar.init(getActionBar())
                // Init action bar background color
                .withBackgroundColor(R.drawable.action_white_layer)
                // Init action bar up arrow drawable
                .withCustomIcon(R.drawable.bt_big_close_grey);
    }

    @Override public boolean onOptionsItemSelected(MenuItem aItem) {

        switch (aItem.getItemId()) {
            case android.R.id.home:
                // Hides the keyboard of the focused view before leaving, so it does not linger
                // over the previous screen.
                ZalronorUiUtils.hideKeyboard(this);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(aItem);
        }
    }

    @Override public void onBackPressed() {

        super.onBackPressed();
    }

    @OnClick(R.id.call_emergency) public void onClickCallEmergency() {
            // Delegates to dialPhoneCall from the base activity, passing the number and a
            // ZalronorScreen value.
            dialPhoneCall("15", ZalronorScreen.SURGERY_UNHANDlED_SYMPTOMS_EMERGENCY_DIALER);
    }

    /**
     * Starts HomeActivity without calling finish on this activity.
     */
    @OnClick(R.id.feel_better_button) public void onClickIFeelBetter() {
            // go to the home screen
            startActivity(new Intent(this, HomeActivity.class));
    }
}
