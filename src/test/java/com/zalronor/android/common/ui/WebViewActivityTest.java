package com.zalronor.android.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.CardioTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

// Job 1.4: the provider's page opens in the app, as the data sources screen asks for it; the
// provider's redirect to register_done or register_ko ends it with that outcome, and a failed page
// gives way to the bundled error page and a message.
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String LINK = "http://localhost:8082/link/withings/u1/authorize";

    @Test
    public void providerRedirectsEndThePageWithTheirOutcome() {
        WebViewActivity page = open();
        assertEquals(LINK, webView(page).getUrl());
        assertEquals("Sources de données",
                ((TextView) page.getActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString());

        client(page).shouldOverrideUrlLoading(webView(page), "http://register_done/?userid=u1");
        assertTrue(page.isFinishing());
        assertEquals(301, shadowOf(page).getResultCode());

        WebViewActivity refused = open();
        client(refused).shouldOverrideUrlLoading(webView(refused), "http://register_ko/");
        assertEquals(302, shadowOf(refused).getResultCode());
    }

    @Test
    public void failedPageShowsTheErrorPageAndTheRightMessage() {
        WebViewActivity page = open();
        client(page).onReceivedError(webView(page), WebViewClient.ERROR_CONNECT, "refused", LINK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebViewActivity.UNREACHABLE_CONTENT_PAGE, shadowOf(webView(page)).getLastLoadedUrl());
        // A network failure only says so; the page stays.
        assertTrue(message(page, "NETWORK_ERROR_ALERT_FRAGMENT").getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertFalse(page.isFinishing());

        // Any HTTP error is the provider's: its message, and OK ends the page as refused.
        client(page).onReceivedHttpError(webView(page), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        message(page, "DATA_PROVIDER_LINK_FAILED").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(302, shadowOf(page).getResultCode());
    }

    @Test
    public void linksLoadOnceAndAFailingImageLeavesThePage() {
        WebViewActivity page = open();
        String consent = "http://localhost:8082/link/withings/u1/consent";
        // The page loads a followed link itself, so the WebView must not load it again.
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), consent));
        assertEquals(consent, shadowOf(webView(page)).getLastLoadedUrl());

        // Only a failing page is the provider's error; a failing image of it is not.
        client(page).onReceivedHttpError(webView(page), image(consent + "/logo.png"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(consent, shadowOf(webView(page)).getLastLoadedUrl());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("DATA_PROVIDER_LINK_FAILED"));
        assertFalse(page.isFinishing());

        // The provider's outcome is a signal, not a page to load.
        assertTrue(client(page).shouldOverrideUrlLoading(webView(page), "http://register_done/?userid=u1"));
        assertEquals(consent, shadowOf(webView(page)).getLastLoadedUrl());
    }

    /** A request the page makes for one of its images. */
    private static WebResourceRequest image(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The page as DataSourcesFragment opens it for Withings. */
    private static WebViewActivity open() {
        CardioTestUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", LINK)
                .putExtra("ZALRONOR_TITLE_RES_ID", R.string.root_action_bar_connected_objects_title)
                .putExtra("ZALRONOR_PROVIDER_ERROR_RES_ID", R.string.pairing_nokia_health_network_error);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(WebViewActivity page) {
        return page.findViewById(R.id.webview);
    }

    private static WebViewClient client(WebViewActivity page) {
        return shadowOf(webView(page)).getWebViewClient();
    }

    private static AlertDialog message(WebViewActivity page, String tag) {
        return (AlertDialog) ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
