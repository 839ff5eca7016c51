/*
 * Shows the consent text and lets the user accept it only after scrolling to its end: the
 * ScrollEndTextView reports reaching the end to onScrollEnd, which enables the accept button.
 * Accept finishes the activity with RESULT_OK, while refuse leaves through onBackPressed.
 */
package com.zalronor.android.connection.registration;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.ScrollEndListener;
import com.zalronor.android.common.ui.ScrollEndTextView;

/** Provide the user with the consent used by Zalronor. The accept button is enabled once the user scrolls
 * to the end of the TextView */
public class RequestUserConsentActivity extends ZalronorRoboFragmentActivity implements ScrollEndListener, View.OnClickListener {

    @BindView(R.id.user_consent_accept)
    Button accept;
    @BindView(R.id.user_consent_refuse)
    Button refuse;
    @BindView(R.id.user_consent_text)
    ScrollEndTextView consent;
    @BindString(R.string.register_activity_consent_title)
    String title;
    @BindString(R.string.register_activity_consent_body)
    String consentHtml;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_user_consent);

        ButterKnife.bind(this);

        // The bottom filler is appended to the body before HTML parsing, and LinkMovementMethod
        // makes links in the parsed text clickable.
        consent.setText(Html.fromHtml(consentHtml + getString(R.string.consent_bottom_filler)));
        consent.setScrollEndListener(this);
        consent.setMovementMethod(LinkMovementMethod.getInstance());

        accept.setOnClickListener(this);
        refuse.setOnClickListener(this);

        displayTitle();
    }

    private void displayTitle() {
        ActionBar actionBar = getActionBar();

        ZalronorUiUtils.initActionBarV2(actionBar, 0, title);

        // No up arrow is shown, so the screen offers only the two buttons and the back key.
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onScrollEnd(View view)
    {
        // Only the consent view enables accept, and nothing in this class disables it again.
        if (view == consent)
            accept.setEnabled(true);
    }

    @Override
    public void onClick(View view)
    {
        // Refuse goes through onBackPressed without setting RESULT_OK, so the caller can tell it
        // apart from accept.
        if (view == refuse)
            onBackPressed();
        else if (view == accept) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
