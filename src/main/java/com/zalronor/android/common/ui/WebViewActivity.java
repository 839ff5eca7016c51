/*
 * Shows a page in a WebView. The page URL, the title and an optional error-message resource come
 * from the launching Intent, and the outcome is reported as an activity result code. onCreate
 * binds the views, sets up the action bar, reads the error resource, loads the URL and installs a
 * WebViewClient. That client finishes with a success or cancelled result when navigation reaches
 * host register_done or register_ko, and it shows a loading dialog for URLs containing news. Load
 * errors are replaced by an error page plus an optional alert. Back steps through the WebView
 * history, except when the error page is showing.
 */
package com.zalronor.android.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.tools.Qlog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WebViewActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

  /**
   * Local asset shown after a load error; onBackPressed compares the current URL with it so that
   * back leaves the activity instead of returning to the failed page.
   */
  public static final String UNREACHABLE_CONTENT_PAGE = "file:///android_asset/html/contentPageError.html";

  @BindColor(R.color.White) int whiteColor;

  @BindString(R.string.loading_data_message) String loadingMessage;

  @BindView(R.id.webview) WebView webView;

  private ProgressFragment progressFragment;
  /**
   * Zero means no provider error resource was passed: notifyWebViewError then shows no alert, and
   * onBackPressed sets no result.
   */
  private int providerErrorResId = 0;

  /**
   * A literal title extra takes priority; otherwise a nonzero title resource id is used, and with
   * neither the title stays null. The back icon defaults to ico_back_selector_layer.
   */
  private void initActionBar() {
    String title = getIntent().getStringExtra("title");
    if (title == null) {
      int titleResId = getIntent().getIntExtra("ZALRONOR_TITLE_RES_ID", 0);
      if (titleResId != 0) {
        title = getString(titleResId);
      }
    }
    int backDrawableId = getIntent().getIntExtra("ZALRONOR_BACK_DRAWABLE_RES_ID",
        R.drawable.ico_back_selector_layer);
    ZalronorUiUtils.initActionBarV2(getActionBar(), backDrawableId, title);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's home arrow goes through onBackPressed, so it follows the same history and
    // result rules.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_webview);

    ButterKnife.bind(this);

    // action bar
    initActionBar();

    // Load the requested URL in a webview
    providerErrorResId = getIntent().getIntExtra("ZALRONOR_PROVIDER_ERROR_RES_ID", 0);
    webView.loadUrl(getIntent().getStringExtra("URL"));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(initWebVieClient());
  }

  private WebViewClient initWebVieClient() {
    return new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Show "Loading" dialog for news pages
        if (url.contains("news")) {
          // Any dialog left from an earlier news page start is dismissed before a new one is
          // shown.
          if (progressFragment != null) {
            progressFragment.dismiss();
          }
          progressFragment = new ProgressFragment().withCancelable(true).withMessage(loadingMessage);
          progressFragment.show(WebViewActivity.this, "PROGRESS");
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Qlog.i(this, "shouldOverrideUrlLoading : " + url);
        URL webUrl;
        try {
          webUrl = new URL(url);
          // Hosts register_done and register_ko are treated as signals, not pages: a URL with host
          // register_done ends the activity with RESULT_CODE_LINK_SUCCESS, and register_ko ends it
          // with RESULT_CODE_LINK_CANCELED.
          if (webUrl.getHost().equals("register_done")) {
            setResult(Constants.RESULT_CODE_LINK_SUCCESS);
            finish();
            return true;
          } else if (webUrl.getHost().equals("register_ko")) {
            setResult(Constants.RESULT_CODE_LINK_CANCELED);
            finish();
            return true;
          } else {
            // The URL is loaded by hand, so true keeps the WebView from loading it a second time.
            view.loadUrl(url);
            return true;
          }
        } catch (MalformedURLException e) {
          // An unparsable URL is only logged; returning false lets the WebView handle it itself.
          Qlog.e(this, e.getMessage(), e);
        }
        return false;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Close "Loading" dialog
        if (progressFragment != null) {
          // Runs after every finished page, news or not.
          progressFragment.dismiss();
        }
      }

      @Override
      public void onReceivedError(WebView view, final int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        notifyWebViewError(errorCode);
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request,
          WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Errors on subresources such as images are ignored; a null request or a main-frame error
        // is reported as HTTP 500.
        if (request != null && !request.isForMainFrame()) {
          return;
        }
        notifyWebViewError(HttpURLConnection.HTTP_INTERNAL_ERROR);
      }
    };
  }

  /**
   * Always swaps the page for the error asset; the alert follows only when providerErrorResId is
   * set. Example: ERROR_CONNECT shows network_error under tag NETWORK_ERROR_ALERT_FRAGMENT, while
   * the 500 passed for HTTP errors falls through to the provider message under
   * DATA_PROVIDER_LINK_FAILED.
   */
  private void notifyWebViewError(int errorCode) {
    // Load page UNREACHABLE_CONTENT_PAGE
    webView.loadUrl(UNREACHABLE_CONTENT_PAGE);
    if (providerErrorResId != 0) {
      String dialogTag;
      int resId;
      if (errorCode == WebViewClient.ERROR_BAD_URL // -12
          || errorCode == WebViewClient.ERROR_CONNECT // -6
          || errorCode == WebViewClient.ERROR_IO) { // -7
        dialogTag = "NETWORK_ERROR_ALERT_FRAGMENT";
        // use network error msg
        resId = R.string.network_error;
      } else {
        // use the provider error msg for any other error
        dialogTag = "DATA_PROVIDER_LINK_FAILED";
        resId = providerErrorResId;
      }
      // The alert is not cancelable, so the user must tap OK; only the DATA_PROVIDER_LINK_FAILED
      // tag then closes the activity in onAlertButtonClick.
      new AlertFragment().withTitle(R.string.connection_error_network)
          .withMessage(resId)
          .withPositive(android.R.string.ok)
          .withCancelable(false)
          .show(this, dialogTag);
    }
  }

  @Override
  public void onAlertButtonClick(String alertFragmentTag, int which) {
    if ("DATA_PROVIDER_LINK_FAILED".equals(alertFragmentTag) && which == DialogInterface.BUTTON_POSITIVE) {
      setResult(Constants.RESULT_CODE_LINK_CANCELED);
      // Calls super directly to bypass this class's onBackPressed, which could otherwise navigate
      // back inside the WebView.
      super.onBackPressed();
    }
  }

  @Override
  public void onBackPressed() {
    // The null check covers back presses before the views are bound; with the error asset showing,
    // back exits even if there is history.
    if (webView != null && webView.canGoBack() && !webView.getUrl().equals(UNREACHABLE_CONTENT_PAGE)) {
      webView.goBack();
    } else {
      // Leaving with a provider error resource set always reports a cancelled link.
      if(providerErrorResId != 0){
        setResult(Constants.RESULT_CODE_LINK_CANCELED);
      }
      super.onBackPressed();
    }
  }

  @Override protected void attachBaseContext(Context newBase) {
    // Wraps the base context with ViewPump, so view inflation in this activity passes through its
    // interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }
}
