/*
 * Shows one news article in a WebView, loading the intent's URL extra. The action bar title comes
 * from the title extra or else a string resource id extra; the back icon comes from another extra.
 * While a page whose URL contains news loads, a cancelable progress dialog is shown. On a load
 * error the view switches to a local error page and an alert appears. Back and the home button
 * first step back through the WebView history, then leave.
 */
package com.zalronor.android.content.news;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NewsReadingActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

    /**
     * Local asset page shown after a load error. onBackPressed compares against it, so back leaves
     * the screen instead of returning to the failed page.
     */
    public static final String UNREACHABLE_CONTENT_PAGE = "file:///android_asset/html/contentPageError.html";

    @BindView(R.id.webview)
    WebView webView;

    @BindColor(R.color.White)
    int whiteColor;

    @BindString(R.string.loading_data_message)
    String loadingMessage;

    private void initActionBar() {

        // Title order: the title string extra, then ZALRONOR_TITLE_RES_ID. An id of 0 means none, so
        // the title stays null.
        String actionBarTitle = getIntent().getStringExtra("title");
        if (actionBarTitle == null) {
            int actionBarTitleResId = getIntent().getIntExtra("ZALRONOR_TITLE_RES_ID", 0);
            if (actionBarTitleResId != 0) {
                actionBarTitle = getString(actionBarTitleResId);
            }
        }
        int drawableId = getIntent().getIntExtra("ZALRONOR_BACK_DRAWABLE_RES_ID", R.drawable.ico_back_selector_layer);

        ZalronorUiUtils.initActionBarV2(getActionBar(), drawableId, actionBarTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is routed through onBackPressed, so it also steps back through the WebView
            // history first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // Binding must follow setContentView, so webView is set before the client is attached and
        // the URL loaded.
        ButterKnife.bind(this);

        initActionBar();

        // The client is set before loadUrl, so the first page's start, finish and error callbacks
        // reach it.
        webView.setWebViewClient(initWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    private WebViewClient initWebViewClient() {

        return new WebViewClient() {
            // Kept between callbacks so onPageFinished can dismiss the dialog that onPageStarted
            // showed. It stays null until a URL containing news starts loading.
            private ProgressFragment progressFragment;

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {

                if (url.contains("news")) {
                    if (this.progressFragment != null) {
                        this.progressFragment.dismiss();
                    }
                    this.progressFragment = new ProgressFragment()
                            .withCancelable(true)
                            .withMessage(loadingMessage);

                    this.progressFragment.show(NewsReadingActivity.this, "PROGRESS");
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {

                if (progressFragment != null) {
                    progressFragment.dismiss();
                    progressFragment = null;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

                super.onReceivedError(webView, errorCode, description, failingUrl);

                notifyWebViewError(errorCode);
            }
        };
    }

    private void notifyWebViewError(int errorCode) {

        // Swaps the failed page for the local error page, then shows a non-cancelable alert with a
        // single OK button.
        this.webView.loadUrl(UNREACHABLE_CONTENT_PAGE);

        new AlertFragment()
                .withTitle(R.string.connection_error_network)
                .withMessage(R.string.network_error)
                .withPositive(android.R.string.ok)
                .withCancelable(false)
                .show(this, "NETWORK_ERROR_ALERT_FRAGMENT");
    }

    @Override
    public void onAlertButtonClick(String fragmentTag, int whichButton) {

        // Only the positive button of an alert tagged DATA_PROVIDER_LINK_FAILED closes the screen,
        // with RESULT_CODE_LINK_CANCELED. The network error alert's tag matches nothing here.
        if ("DATA_PROVIDER_LINK_FAILED".equals(fragmentTag) && whichButton == DialogInterface.BUTTON_POSITIVE) {
            setResult(Constants.RESULT_CODE_LINK_CANCELED);
            // Calling super skips this class's WebView history handling and leaves directly.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // Navigate back inside the web view when possible instead of leaving the screen
        if (this.webView != null && this.webView.canGoBack() && !this.webView.getUrl().equals(UNREACHABLE_CONTENT_PAGE)) {
            this.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so its inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
