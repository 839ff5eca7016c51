/*
 * Shows the news for one feed URL, or, in surgery mode, the surgery information list. onCreate
 * copies the with* arguments into fields. Each onResume calls getLastNews, which shows the locally
 * stored items if the newest one is dated today and DATA_CHANGED is false; otherwise getNewsData
 * fetches from the repository and falls back to local data on error. Fetched and fallback results
 * get read flags from initSurgeryReadingList. Every result then goes through setNewsListAdapter,
 * which filters by access and by filterNewsData before it builds the adapter. Each subscription is
 * kept so onDestroyView can cancel it before the views are unbound.
 */
package com.zalronor.android.content.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;
import com.zalronor.android.documents.DocumentReadData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NewsFragment extends ListFragment {

    @BindView(R.id.no_result_text)
    TextView noResultView;

    @Inject
    DbDocumentReadTable dbDocumentReadTable;

    @Inject
    NewsRepository newsRepository;

    /**
     * Map from feed URL to the last fetched list, sorted newest first. It is written only after a
     * non-empty fetch, so a failed or empty fetch keeps the earlier entry.
     */
    @Inject
    HashMap<String, ImmutableList<NewsData>> newsCache;

    @Inject
    ZalronorAnalytics zalronorAnalytics;

    private UserData currentUser;
    /**
     * Switches the filtering rules, row order, adapter class, click target and analytics screen.
     */
    private boolean surgeryMode;
    private String feedUrl;
    private String contentBaseUrl;
    /**
     * Saved in onPause and applied after each adapter rebuild, so a refresh keeps the scroll
     * position.
     */
    private int lastFirstVisiblePosition;
    /**
     * Every repository subscription is appended here and cancelled in onDestroyView.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();

    private NewsListAdapter newsListAdapter;
    private ProgressFragment progressFragment;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private Unbinder unbinder;

    @Inject
    public NewsFragment() {
        // Gives the with* builders a bundle to write into, so getArguments() is not null when they
        // run.
        setArguments(new Bundle());
    }

    /**
     * Read on every getLastNews call, not just once, so true makes every resume fetch from the
     * network.
     */
    public NewsFragment withDataChanged(boolean dataChanged) {

        getArguments().putBoolean("DATA_CHANGED", dataChanged);

        return this;
    }

    /**
     * FEED_URL, CONTENT_BASE_URL and ZALRONOR_SURGERY_MODE are copied into fields in onCreate, so
     * setting them after creation has no effect.
     */
    public NewsFragment withFeedUrl(String feedUrl) {

        getArguments().putString("FEED_URL", feedUrl);

        return this;
    }

    public NewsFragment withContentBaseUrl(String contentBaseUrl) {

        getArguments().putString("CONTENT_BASE_URL", contentBaseUrl);

        return this;
    }

    public NewsFragment withSurgeryMode(boolean surgeryMode) {
        getArguments().putBoolean("ZALRONOR_SURGERY_MODE", surgeryMode);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The host must be a ZalronorRoboFragmentActivity. A null user hides syndicated items and
        // skips the read flags.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        feedUrl = getArguments().getString("FEED_URL");
        contentBaseUrl = getArguments().getString("CONTENT_BASE_URL");
        surgeryMode = getArguments().getBoolean("ZALRONOR_SURGERY_MODE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_news, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        getListView().setEmptyView(noResultView);

        // Pull-to-refresh skips the local-date check in getLastNews and goes straight to the
        // network.
        swipeContainer.setOnRefreshListener(NewsFragment.this::getNewsData);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Expects newsDatas sorted newest first. Surgery mode keeps every item not dated after today,
     * oldest first. Otherwise it keeps the newest item per folder, drops future-dated items and
     * drops isCategoryActu items older than 30 days.
     */
    private List<NewsData> filterNewsData(List<NewsData> newsDatas) {

        DateTime now = DateTime.now(DateTimeZone.getDefault());
        LocalDate today = now.toLocalDate();

        List<NewsData> filteredNewData;

        if (surgeryMode) {

            // Lists.reverse is a view over newsDatas, so each removal below also removes the entry
            // from the list passed in.
            filteredNewData = Lists.reverse(newsDatas);

            Iterator<NewsData> iterator = filteredNewData.iterator();
            while (iterator.hasNext()) {

                NewsData newsData = iterator.next();
                LocalDate newsDataDate = newsData.getDateTime().toLocalDate();

                if (newsDataDate.isAfter(today)) {
                    iterator.remove();
                }
            }
        } else {

            filteredNewData = Lists.newArrayList(newsDatas);

            Set<String> alreadyAddedTopicTitle = new HashSet<>(filteredNewData.size());
            // Only items flagged isCategoryActu expire after 30 days; others stay however old they
            // are.
            LocalDate oneMonthAgoDate = now.minusDays(30).toLocalDate();

            Iterator<NewsData> iterator = filteredNewData.iterator();
            while (iterator.hasNext()) {

                NewsData newsData = iterator.next();
                LocalDate newsDataDate = newsData.getDateTime().toLocalDate();

                // Example with today the 10th: A dated the 9th is kept and A is recorded; A dated
                // the 5th is dropped as a duplicate; B dated the 11th is dropped as future. A
                // rejected item does not record its folder, so an older item of that folder can
                // still be kept.
                if ((!alreadyAddedTopicTitle.contains(newsData.getFolder())
                        && !newsDataDate.isAfter(today))
                        && !(newsData.isCategoryActu() && newsDataDate.isBefore(oneMonthAgoDate))) {

                    alreadyAddedTopicTitle.add(newsData.getFolder());
                } else {

                    iterator.remove();
                }
            }
        }

        return filteredNewData;
    }

    private void setNewsListAdapter(List<NewsData> newsList) {

        // If current user doesn't have access to this content, we don't want to display them
        if (currentUser == null || !(currentUser.hasProtectedFeature(ProtectedFeature.SYNDICATED_NEWS_FEED))) {
            // With no user or no SYNDICATED_NEWS_FEED, only items that pass
            // PREDICATE_EXCLUDE_PUBLISHED remain. The result is a new list.
            newsList = Lists.newArrayList(Iterables.filter(newsList, NewsData.PREDICATE_EXCLUDE_PUBLISHED));
        }

        newsList = filterNewsData(newsList);

        final FragmentActivity lifecycleActivity = getActivity();

        // A null activity means the fragment is detached when the result arrives, so no adapter is
        // built.
        if (lifecycleActivity != null) {

            if (surgeryMode) {
                this.newsListAdapter = new SurgeryInformationListAdapter(lifecycleActivity, contentBaseUrl, newsList);
            } else {
                this.newsListAdapter = new NewsListAdapter(lifecycleActivity, contentBaseUrl, newsList);
            }

            setListAdapter(newsListAdapter);
            getListView().setSelectionFromTop(lastFirstVisiblePosition, 0);
        }
    }

    private void getLastNews() {

        // Without a feed URL nothing loads and the list keeps its earlier adapter.
        if (feedUrl == null) {
            return;
        }

        this.subscriptions.add(this.newsRepository.getLocalNews(feedUrl, NewsData.BY_DATE_DESC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsData -> {

                    // Only the first item is checked; it is the newest because the query sorts by
                    // BY_DATE_DESC.
                    if (newsData != null && newsData.size() > 0) {

                        DateTime news = newsData.get(0).getDateTime().withZone(DateTimeZone.getDefault());

                        // load locally if date time = current date && data has not changed
                        if (!getArguments().getBoolean("DATA_CHANGED", false) && news.toLocalDate().equals(LocalDate.now(DateTimeZone.getDefault()))) {

                            initSurgeryReadingList(newsData);

                            setNewsListAdapter(newsData);

                            swipeContainer.setRefreshing(false);

                        } else {
                            getNewsData();
                        }
                    } else {
                        getNewsData();
                    }
                }));
    }

    private void getNewsData() {

        // Not cancelable, so the user waits for the fetch; both the success and the error branch
        // dismiss it.
        this.progressFragment = new ProgressFragment()
                .withCancelable(false)
                .withMessage(R.string.loading_data_message);

        this.progressFragment.show(getActivity(), "PROGRESS");

        this.subscriptions.add(this.newsRepository.getNews(feedUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsUpdated -> {

                    this.progressFragment.dismiss();

                    // Newest-first order is what lets filterNewsData keep the newest item per
                    // folder and show oldest first in surgery mode.
                    Collections.sort(newsUpdated, NewsData.BY_DATE_DESC);

                    // Cache it
                    if (!newsUpdated.isEmpty()) {
                        synchronized (newsCache) {
                            newsCache.put(feedUrl, ImmutableList.copyOf(newsUpdated));
                        }
                    }

                    // The field is null once the view is unbound.
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(false);
                    }

                    initSurgeryReadingList(newsUpdated);

                    setNewsListAdapter(newsUpdated);
                }, throwable -> {

                    // On any failure the stored news is shown, whatever its date.
                    this.progressFragment.dismiss();

                    getLocalNews();
                }));
    }

    private void getLocalNews() {

        this.subscriptions.add(this.newsRepository.getLocalNews(feedUrl, NewsData.BY_DATE_DESC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsUpdated -> {

                    initSurgeryReadingList(newsUpdated);

                    setNewsListAdapter(newsUpdated);
                }));
    }

    /**
     * Marks an item read when the user's read-documents table has a row with the same document id,
     * and understood only when that row is also understood. Each item scans the whole read list,
     * so the cost is items times read rows.
     */
    private void initSurgeryReadingList(List<NewsData> newsUpdated) {
        if (currentUser == null) {
            return;
        }
        final List<DocumentReadData> readDocumentsList = dbDocumentReadTable.getAllReadDocuments(currentUser.getId());

        for (NewsData newsData : newsUpdated) {

            DocumentReadData docReadData = Iterables.find(readDocumentsList, input -> input.getDocumentId().equals(newsData.getDocumentId()), null);

            newsData.setRead(docReadData != null);
            newsData.isUnderstood(docReadData != null && docReadData.isUnderstood());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reattaches the adapter built earlier, which is null on the first resume, before any new
        // load finishes.
        setListAdapter(newsListAdapter);

        getLastNews();

        if (surgeryMode) {
            zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.SURGERY_INFORMATION);
        } else {
            zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.NEWS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lastFirstVisiblePosition = getListView().getFirstVisiblePosition();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling first keeps late results from reaching views that unbind is about to clear.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }

        if (progressFragment != null) {
            progressFragment.dismiss();
        }

        unbinder.unbind();
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // Surgery items open in DocumentComprehensionWebviewActivity and news items in
        // NewsReadingActivity; both receive DOCUMENT_ID and URL.
        Class activityClass = surgeryMode ? DocumentComprehensionWebviewActivity.class : NewsReadingActivity.class;

        Intent intent = new Intent(getActivity(), activityClass);

        // The item comes from newsListAdapter, which holds the same filtered list the rows
        // display.
        NewsData newsData = newsListAdapter.getItem(position);

        intent.putExtra("DOCUMENT_ID", newsData.getDocumentId());

        addFolderExtra(intent, contentBaseUrl, newsData.getFolder());

        startActivity(intent);
    }

    /**
     * Sets the URL extra to the folder's article.html under contentBaseUrl. It is static, so it
     * needs no fragment instance.
     */
    public static void addFolderExtra(Intent intent, String contentBaseUrl, String folder) {
        intent.putExtra("URL", Tools.computeNewsItemUrl(contentBaseUrl, folder, "article.html"));
    }

}
