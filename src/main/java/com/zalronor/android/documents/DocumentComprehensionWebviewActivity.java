/*
 * Shows a document in a WebView and records whether the user understood it. onCreate reads the URL
 * and document id from the intent, loads the page with JavaScript enabled and installs a client.
 * The client shows a progress dialog on pages whose URL contains "news", finishes with a success
 * result on the "register_done" host, and on errors loads a local error page and may show an
 * alert. The OK and KO buttons appear only near the bottom of the page; each stores the answer
 * through saveDocumentComprehension, which writes the read record and a sync log entry, and then
 * leaves.
 */
package com.zalronor.android.documents;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ObservableWebView;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DocumentComprehensionWebviewActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

    @Inject
    DbDocumentReadTable dbDocumentReadTable;

    @Inject
    DbSyncLogItemTable syncLogItemTable;

    @BindView(R.id.document_comprehension_webview)
    ObservableWebView documentComprehensionWebview;

    @BindView(R.id.document_comprehension_button_container)
    LinearLayout documentComprehensionButtonContainer;

    @BindView(R.id.document_comprehension_ok)
    Button documentComprehensionOKButton;

    @BindView(R.id.document_comprehension_ko)
    Button documentComprehensionKOButton;

    @BindString(R.string.loading_data_message)
    String loadingMesage;

    @BindColor(R.color.White)
    int whiteColor;

    private boolean shouldOpenNewsHomeFromBackClick;
    /**
     * Holds at most one progress dialog, because any earlier one is dismissed before a new one is
     * shown.
     */
    private ProgressFragment progressFragment;
    /**
     * Zero means WebView errors show only the local error page and no alert; set in initActionBar
     * from the intent.
     */
    private int providerErrorResId = 0;

    @Inject
    public DocumentComprehensionWebviewActivity() {
    }

    /**
     * The title comes from the "title" extra, otherwise from a resource id extra, and stays null
     * if neither is present; this method also reads the error resource id and runs in onCreate
     * before any page load.
     */
    private void initActionBar() {

        String title = getIntent().getStringExtra("title");
        if (title == null) {
            int resId = getIntent().getIntExtra("ZALRONOR_TITLE_RES_ID", 0);
            if (resId != 0) {
                title = getString(resId);
            }
        }

        int backDrawableResId = getIntent().getIntExtra("ZALRONOR_BACK_DRAWABLE_RES_ID", R.drawable.ico_back_selector_layer);
        ZalronorUiUtils.initActionBarV2(getActionBar(), backDrawableResId, title);
        providerErrorResId = getIntent().getIntExtra("ZALRONOR_PROVIDER_ERROR_RES_ID", 0);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow calls the superclass back handler directly, skipping this class's
            // WebView-history step, so it always leaves the activity.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_comprehension);
        ButterKnife.bind(this);

        // Both extras are null when absent; documentId is later passed unchanged to the save
        // method.
        final String url = getIntent().getStringExtra("URL");
        final String documentId = getIntent().getStringExtra("DOCUMENT_ID");

        shouldOpenNewsHomeFromBackClick = getIntent().getBooleanExtra("INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION", false);

        initActionBar();

        documentComprehensionWebview.loadUrl(url);
        documentComprehensionWebview.getSettings().setJavaScriptEnabled(true);
        documentComprehensionWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any URL containing "news" anywhere shows a cancelable progress dialog;
                // onPageFinished dismisses it.
                if (url.contains("news")) {
                    if (progressFragment != null) {
                        progressFragment.dismiss();
                    }
                    progressFragment = new ProgressFragment().withCancelable(true).withMessage(loadingMesage);
                    progressFragment.show(DocumentComprehensionWebviewActivity.this, "PROGRESS");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Qlog.i(this, "shouldOverrideUrlLoading : " + url);

                try {

                    // A string that java.net.URL cannot parse goes to the catch block and falls
                    // through to return false.
                    URL fullUrl = new URL(url);
                    final String REGISTER_DONE_URL_HOST = "register_done";
                    if (fullUrl.getHost().equals(REGISTER_DONE_URL_HOST)) {
                        // The "register_done" host ends the activity with RESULT_CODE_LINK_SUCCESS
                        // and no data.
                        DocumentComprehensionWebviewActivity.this.setResult(Constants.RESULT_CODE_LINK_SUCCESS, null);
                        DocumentComprehensionWebviewActivity.this.finish();
                        return true;
                    } else {
                        // Any other parsed URL loads in this same WebView rather than in an
                        // outside app.
                        view.loadUrl(url);
                        return true;
                    }

                } catch (MalformedURLException e) {
                    Qlog.e(this, e.getMessage(), e);
                }

                // Returning false lets the WebView handle a URL that could not be parsed.
                return false;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressFragment != null) {
                    progressFragment.dismiss();
                }
                // 13 dp becomes CSS pixels, which the WebView already scales by density, and is added as
                // bottom padding so the last text is not covered by the buttons.
                float mobileScreenPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13F, getResources().getDisplayMetrics()) / getResources().getDisplayMetrics().density;
                documentComprehensionWebview.loadUrl("javascript:document.body.style.paddingBottom=\""+ mobileScreenPx +"px\"; void 0");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every reported error goes through notifyWebViewError with the WebView's error
                // code.
                notifyWebViewError(errorCode);
            }
        });

        documentComprehensionWebview.setOnScrollChangedCallback((l, t, oldl, oldt) -> {
            // Content height is in CSS pixels, so it is scaled by density to match the view height
            // and scrollY. Example: density 2 and content height 1000 give 2000; with a view
            // height of 800 the bottom is at 1200, and scrollY 1170 gives distance 30.
            float webViewContentHeight = documentComprehensionWebview.getContentHeight() * getResources().getDisplayMetrics().density;
            double webViewHeightWithoutFooter = Math.floor(webViewContentHeight - documentComprehensionWebview.getHeight());
            double distance = Math.abs(documentComprehensionWebview.getScrollY() - webViewHeightWithoutFooter);

            // Scrolling down shows the buttons within 50 px of the bottom and hides them
            // otherwise, while scrolling up hides them only beyond 150 px, so small upward moves
            // near the bottom keep them visible; with no vertical change nothing happens.
            if (t > oldt) {
                if (distance < 50) {
                    documentComprehensionButtonContainer.setVisibility(View.VISIBLE);
                } else {
                    documentComprehensionButtonContainer.setVisibility(View.GONE);
                }
            }
            else if (t < oldt) {
                if (distance > 150) {
                    documentComprehensionButtonContainer.setVisibility(View.GONE);
                }
            }
        });

        // super.onBackPressed here is the superclass method, which skips WebView history so the
        // activity closes right after saving.
        this.documentComprehensionOKButton.setOnClickListener(v -> {
            saveDocumentComprehension(documentId, true);
            super.onBackPressed();
        });

        this.documentComprehensionKOButton.setOnClickListener(v -> {
            saveDocumentComprehension(documentId, false);
            super.onBackPressed();
        });

    }

    /**
     * Reuses the sync UUID and creation time of an existing record for this document and user, so
     * a repeated answer updates the same sync entry, while a first answer gets a random UUID and
     * the current time. Both timestamps are written in UTC as "yyyy-MM-dd HH:mm:ss.SSS", and the
     * action is "U" in both cases.
     */
    public void saveDocumentComprehension(String documentId, boolean hasBeenUnderstood) {

        DocumentReadData documentReadDataToSave = new DocumentReadData();
        documentReadDataToSave.setDocumentId(documentId);
        documentReadDataToSave.setUnderstood(hasBeenUnderstood);

        DocumentReadData existingDocToUpdate = dbDocumentReadTable.getDocumentReadByDocumentId(documentId, getCurrentUser().getId());
        String syncLogItemUuid = existingDocToUpdate == null ? UUID.randomUUID().toString() : existingDocToUpdate.getSyncLogItemUuid();
        DateTime createdAt = existingDocToUpdate == null ? new DateTime() : existingDocToUpdate.getCreatedAt();
        DateTime updatedAt = new DateTime();

        SyncLogItemData syncLogItem = new SyncLogItemData();
        syncLogItem.setEventDateTime(createdAt.toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItem.setUpdatedAt(updatedAt.toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItem.setUuid(syncLogItemUuid);
        syncLogItem.setAction("U");
        syncLogItem.setType("DOCUMENT_READ");
        syncLogItem.setData(documentReadDataToSave.toJson());

        // Writes the local read record first, then the sync log entry keyed by the current user's
        // UUID.
        dbDocumentReadTable.insertOrUpdateDocumentComprehension(documentReadDataToSave.getDocumentId(), syncLogItemUuid, getCurrentUser().getId(), documentReadDataToSave.isUnderstood(), createdAt, updatedAt);
        syncLogItemTable.createSyncLogItem(syncLogItem, getCurrentUser().getUuid());
    }

    /**
     * The local error page always loads; if an error resource is set, bad-URL, connect and IO
     * errors replace its message with network_error, and the alert cannot be canceled.
     */
    private void notifyWebViewError(int errorCode) {
        documentComprehensionWebview.loadUrl("file:///android_asset/html/contentPageError.html");

        if (providerErrorResId != 0) {
            int errorToShowResId = providerErrorResId;
            if (errorCode == WebViewClient.ERROR_BAD_URL || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_IO) {
                errorToShowResId = R.string.network_error;
            }
            new AlertFragment().withTitle(R.string.connection_error_network)
                    .withMessage(errorToShowResId)
                    .withPositive(android.R.string.ok)
                    .withCancelable(false)
                    .show(this, "NETWORK_ERROR_ALERT_FRAGMENT");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves the activity only when there is no
        // page to go back to.
        if (documentComprehensionWebview != null && documentComprehensionWebview.canGoBack()) {
            documentComprehensionWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Only the positive button of the network error alert finishes the activity; other tags
        // and buttons are ignored.
        if (whichButton == DialogInterface.BUTTON_POSITIVE && "NETWORK_ERROR_ALERT_FRAGMENT".equals(tag)) {
            finish();
        }
    }

}
