/*
 * Shows the signed-in user's snapshot report in a WebView, requesting it with the user's secure
 * token as a request header. If the user, connection or token is missing, the activity closes at
 * once. Network availability is read once at creation and decides both the cache mode and whether
 * an offline alert follows the page load. The WebView client shares the progress dialog field with
 * the activity and keeps its own error flag, which decides whether that alert appears.
 */
package com.zalronor.android.remote_monitoring;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Screen title, menu item, module id and layout are supplied to the sliding-menu base class
 * through the overrides below.
 */
public class PatientSnapshotActivity extends SlidingMenuActivity implements AlertFragmentListener {

    @BindView(R.id.webview)
    WebView webView;

    @BindString(R.string.loading_data_message)
    String loadingMesage;

    private ProgressFragment progressFragment;

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.sliding_menu_remote_monitoring);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only once here, so a connection that comes back or drops while the page loads does
        // not change the cache mode or the alert decision.
        final boolean isNetworkAvailable = Tools.isNetworkAvailable(this);
        final UserConnectionData connection = getCurrentUserConnection();
        final UserData user = getCurrentUser();

        // Without a token the report request cannot be authenticated, so the activity ends and the
        // WebView is never set up.
        if (user == null || connection == null || connection.getSecureToken() == null) {
            finish();
            return;
        }

        // The report URL is built from the user's UUID, so each user loads their own snapshot.
        final String reportUrl = ZalronorNetUtils.getApiRoutes().snapshotReport(user.getUuid());
        // The token header is attached only to this loadUrl call, not set as a WebView-wide
        // setting.
        webView.loadUrl(reportUrl, ImmutableMap.of("X-Zalronor-secure-token", connection.getSecureToken()));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Offline, the WebView serves only what it has cached, so a report cached on an earlier
        // online visit can still be displayed.
        webSettings.setCacheMode(isNetworkAvailable ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ONLY);
        webView.setWebViewClient(new WebViewClient() {

            // Starts false and is never reset, so after one error no later page finish in this
            // activity shows the offline alert.
            private boolean errorReceived = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Qlog.i(this, "shouldOverrideUrlLoading : " + url);
                // Returning true tells the WebView not to load the requested URL itself; the URL
                // is only logged.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                // Local file pages, such as the bundled error page, load without a progress
                // dialog.
                if (!url.startsWith("file:")) {
                    progressFragment = new ProgressFragment().withCancelable(true).withMessage(loadingMesage);
                    progressFragment.show(PatientSnapshotActivity.this, "PROGRESS");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is dismissed only once, because the field is cleared right after; a
                // finish without a matching start does nothing here.
                if (progressFragment != null) {
                    progressFragment.dismiss();
                    progressFragment = null;
                }
                // Page loaded while offline: show the no-connectivity alert
                if (!isNetworkAvailable && !errorReceived) {
                    new AlertFragment().withMessage(R.string.patient_snapshot_no_connectivity)
                            .withPositive(android.R.string.ok)
                            .show(PatientSnapshotActivity.this, "DEFAULT_ALERT");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                errorReceived = true;
                // Only these three codes switch to the bundled error page; other errors just set
                // the flag. The error page is a file URL, so it shows no progress dialog.
                if (errorCode == WebViewClient.ERROR_UNKNOWN ||
                        errorCode == WebViewClient.ERROR_CONNECT ||
                        errorCode == WebViewClient.ERROR_TIMEOUT) {

                    webView.loadUrl("file:///android_asset/html/contentPageError.html");
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so layout inflation goes through the ViewPump interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Adds nothing of its own; alert clicks are handled by the base class.
        super.onAlertButtonClick(tag, whichButton);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.PATIENT_SNAPSHOT);
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_patient_snapshot;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_patient_snapshot;
    }
}
