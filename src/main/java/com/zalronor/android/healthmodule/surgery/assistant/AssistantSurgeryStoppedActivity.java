/*
 * Shows a single-message screen whose text is built from the current connection's surgery location
 * name, with an action bar styled with a white background and a close icon. onCreate must set the
 * layout, bind views and read the connection before setting the text. Every way out (the home
 * button, the acknowledge button and Back) simply finishes the activity.
 */
package com.zalronor.android.healthmodule.surgery.assistant;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.connection.UserConnectionData;

public class AssistantSurgeryStoppedActivity extends ZalronorRoboFragmentActivity {

    @BindView(R.id.surgery_stopped_text)
    TextView surgeryStoppedText;

    private UserConnectionData currentUserConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_surgery_stopped);
        // Binding must follow setContentView so the TextView is found in the inflated layout
        // before its text is set below.
        ButterKnife.bind(this);
        currentUserConnection = getCurrentUserConnection();

        String locationName = currentUserConnection.getSurgeryInfo().getLocationName();
        surgeryStoppedText.setText(getResources().getString(R.string.surgery_patient_discharged_message_1,locationName));

        ZalronorActionBar.init(getActionBar())
                .withBackgroundColor(R.drawable.action_white_layer)
                .withCustomIcon(R.drawable.bt_big_close_grey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.surgery_stopped_i_understood)
    public void onIUnderstoodClick(){
        finish();
    }

    /**
     * Back skips the default handling and finishes directly, the same as the close icon and the
     * button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
