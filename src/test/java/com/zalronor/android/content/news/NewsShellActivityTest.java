/*
 * Drives the news screens end to end under Robolectric against the backend replacement. One test
 * opens the home screen, waits for the two-item feed and checks that tapping the first item starts
 * the reading screen with the article URL. Another signs a user in, stores surgery info pointing
 * at a documentation feed, opens the shell in surgery mode, confirms the one document, and then
 * checks the database for an understood read and a sync log entry. The third seeds the news cache
 * and checks which items a second home screen keeps.
 */
package com.zalronor.android.content.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.backend.ZalronorBackend;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 3.7 and 3.8: the news a visitor reads from the home screen, and the surgery documentation a
 * surgery patient reads and marks as understood, both from the backend replacement's content.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsShellActivityTest {

    @Test
    public void aVisitorReadsTheNewsFromTheHomeScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("SHOW_POPUP_CONNECT", false)).setup().get();
        ListFragment news = (ListFragment) home.getSupportFragmentManager().findFragmentByTag("NEWS");
        // The feed loads asynchronously, so waitFor idles the main looper every 20 ms until the
        // adapter exists and holds two items, or fails after 15 seconds.
        CardioTestUser.waitFor(() -> news.getListAdapter() != null && news.getListAdapter().getCount() == 2);

        ListView list = news.getListView();
        // The click goes through the list's item listener, and Robolectric records the started
        // intent on the shadow instead of launching the activity.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent toArticle = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsReadingActivity.class.getName(), toArticle.getComponent().getClassName());
        // The expected URL joins the backend base URL, the first item's folder news/fr/bien-dormir
        // and article.html with slashes.
        assertEquals(ZalronorBackend.shared().baseUrl() + "/news/fr/bien-dormir/article.html", toArticle.getStringExtra("URL"));
    }

    @Test
    public void aSurgeryDocumentReadAndUnderstoodIsRecordedForSync() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        // The documentationFeed baseUrl is set under the backend's /surgery path with
        // fr/index.json as its index, so the documents listed come from that feed and not from the
        // news feed.
        ConnectionPreferences.saveSurgeryInfo(app, SurgeryInfo.fromJson("{\"snomedCode\":\"CT-90199006\",\"hospitalizationId\":\"h-7\","
                + "\"date\":\"2027-01-12T09:30:00Z\",\"convocationDate\":\"2027-01-12T07:00:00Z\","
                + "\"documentationFeed\":{\"baseUrl\":\"" + ZalronorBackend.shared().baseUrl() + "/surgery\",\"indexPath\":\"fr/index.json\"}}"));
        // With ZALRONOR_SURGERY_MODE set, the shell fills the fragment tagged NEWS with surgery
        // documents through SurgeryInformationListAdapter, as the assertion below requires.
        NewsShellActivity shell = Robolectric.buildActivity(NewsShellActivity.class,
                new Intent().putExtra("ZALRONOR_SURGERY_MODE", true)).setup().get();
        ListFragment documents = (ListFragment) shell.getSupportFragmentManager().findFragmentByTag("NEWS");
        CardioTestUser.waitFor(() -> documents.getListAdapter() != null && documents.getListAdapter().getCount() == 1);
        assertTrue(documents.getListAdapter() instanceof SurgeryInformationListAdapter);

        documents.getListView().performItemClick(documents.getListView().getChildAt(0), 0, 0);
        Intent toDocument = shadowOf(shell).getNextStartedActivity();
        assertEquals(DocumentComprehensionWebviewActivity.class.getName(), toDocument.getComponent().getClassName());
        // The started intent is only recorded, so the document screen is built from it by hand,
        // and its DOCUMENT_ID extra is reused below to look up the read record.
        DocumentComprehensionWebviewActivity document = Robolectric.buildActivity(DocumentComprehensionWebviewActivity.class, toDocument).setup().get();
        WebView page = document.findViewById(R.id.document_comprehension_webview);
        assertEquals(ZalronorBackend.shared().baseUrl() + "/surgery/fr/preparer-son-intervention/article.html", shadowOf(page).getLastLoadedUrl());
        // Tapping the OK button records the document as understood and queues the sync item that
        // the next lines check.
        document.findViewById(R.id.document_comprehension_ok).performClick();

        DatabaseHelper database = new DatabaseHelper(app);
        // The read record is looked up by the document id carried in the intent and by the
        // signed-in user's database id.
        assertTrue(new DbDocumentReadTable(database).getDocumentReadByDocumentId(toDocument.getStringExtra("DOCUMENT_ID"), user.getId()).isUnderstood());
        // signIn gives each user a random uuid, so the sync log of this user holds only what this
        // test produced, and item 0 is the document read.
        SyncLogItemData item = new DbSyncLogItemTable(database).getAllSyncLogItem(user.getUuid()).get(0);
        assertEquals("DOCUMENT_READ", item.getType());
    }

    @Test
    public void theListKeepsTheNewestOfEachArticleAndDropsOldNewsAndPressForVisitors() {
        // This first home screen serves only to reach its NewsFragment's repository, whose cache
        // is seeded below before the second home screen is built.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("SHOW_POPUP_CONNECT", false)).setup().get();
        NewsFragment shown = (NewsFragment) first.getSupportFragmentManager().findFragmentByTag("NEWS");
        CardioTestUser.waitFor(() -> shown.getListAdapter() != null && shown.getListAdapter().getCount() == 2);
        // The feed as the app last stored it, newest dated today, so the next screen reads it
        // without asking the network.
        DateTime today = DateTime.now();
        // Five items are seeded: two of the same folder dated today and five days ago, a
        // 40-day-old ACTU item, a 400-day-old INFO item, and a one-day-old INFO item carrying a
        // publisher.
        NewsResult feed = ZalronorNetUtils.getZalronorGson().fromJson("{\"news\":["
                + item("Dormir", today, "news/fr/dormir", "INFO", null) + ","
                + item("Dormir, ancienne version", today.minusDays(5), "news/fr/dormir", "INFO", null) + ","
                + item("Actualité du mois dernier", today.minusDays(40), "news/fr/actu", "ACTU", null) + ","
                + item("Fiche pratique", today.minusDays(400), "news/fr/fiche", "INFO", null) + ","
                + item("Article de presse", today.minusDays(1), "news/fr/presse", "INFO", "Le Journal") + "]}", NewsResult.class);
        // The cache is keyed by the default feed URL, and the parsed list is copied into an
        // immutable list before it is stored.
        shown.newsRepository.newsCache.put(ZalronorNetUtils.getApiRoutes().getDefaultNewsFeed(), ImmutableList.copyOf(feed.getNews()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("SHOW_POPUP_CONNECT", false)).setup().get();
        ListFragment news = (ListFragment) home.getSupportFragmentManager().findFragmentByTag("NEWS");
        // This wait covers the adapter only, not a count, because the number of items kept is what
        // the test checks.
        CardioTestUser.waitFor(() -> news.getListAdapter() != null);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < news.getListAdapter().getCount(); i++) {
            titles.add(((NewsData) news.getListAdapter().getItem(i)).getTitle());
        }
        // Only today's item of the shared folder and the 400-day-old INFO item remain. The older
        // duplicate, the 40-day-old ACTU item and the item with a publisher are dropped, so age
        // alone doesn't remove an INFO item.
        assertEquals(ImmutableList.of("Dormir", "Fiche pratique"), titles);
    }

    /**
     * Builds one feed item as JSON by plain concatenation with no escaping, and writes the
     * publisher key only when a publisher is given. The date is written with DateTime's toString,
     * which is ISO-8601 text.
     */
    private static String item(String title, DateTime date, String folder, String category, String publisher) {
        return "{\"title\":\"" + title + "\",\"date\":\"" + date + "\",\"page_folder\":\"" + folder
                + "\",\"category\":\"" + category + "\"" + (publisher == null ? "" : ",\"publisher\":\"" + publisher + "\"") + "}";
    }
}
