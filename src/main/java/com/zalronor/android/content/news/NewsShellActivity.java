/*
 * Hosts the news list, or the documentation list in surgery mode, chosen by a boolean intent
 * extra. On first creation with a URL extra, it forwards straight to NewsReadingActivity.
 * Otherwise it builds a NewsFragment for the feed. Returning from the reading activity sets a
 * flag, and onResume consumes that flag to rebuild the fragment with the data-changed option on.
 */
package com.zalronor.android.content.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Activity affichant la liste des actualités, ou de la documentation en mode chirurgie
 */
public class NewsShellActivity extends SlidingMenuActivity {

    @BindString(R.string.root_action_bar_news_title) String rootActionBarNewsTitle;
    @BindString(R.string.root_action_bar_information_title) String rootActionBarDocumentationTitle;

    @Inject Provider<NewsFragment> newsFragmentProvider;

    /**
     * Set in onActivityResult and cleared in onResume, so each return from the reading activity
     * rebuilds the fragment once.
     */
    private boolean mustLoadFragmentAndRefreshList = false;
    private boolean surgeryMode = false;

    @Inject
    public NewsShellActivity() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mustLoadFragmentAndRefreshList) {
            mustLoadFragmentAndRefreshList = false;
            initFragment(true);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return surgeryMode ? rootActionBarDocumentationTitle : rootActionBarNewsTitle;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return surgeryMode ? R.id.sliding_menu_surgery_information : R.id.sliding_menu_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.onCreate, so the title and menu-item getters give the surgery values
        // from the start of creation.
        surgeryMode = intent.getBooleanExtra("ZALRONOR_SURGERY_MODE", false);
        super.onCreate(savedInstanceState);
        // The savedInstanceState check keeps a recreated activity from opening the reading screen
        // a second time; on this path no fragment is loaded until the reading activity returns.
        if (intent.hasExtra("URL") && savedInstanceState == null) {
            Intent displayNewsIntent = new Intent(this, NewsReadingActivity.class);
            // Copying all extras passes along the URL and the surgery flag; the title extra is
            // then set explicitly.
            displayNewsIntent.putExtras(intent);
            displayNewsIntent.putExtra("title",
                getString(surgeryMode? R.string.root_action_bar_information_title : R.string.root_action_bar_news_title));
            startActivityForResult(displayNewsIntent, Constants.REQUEST_NEWS_VIEW);
        } else {
            initFragment();
        }
    }

    private void initFragment() {
        initFragment(false);
    }

    private void initFragment(boolean dataChanged) {
        String contentBaseUrl, feedUrl;
        // In surgery mode, a missing documentation base URL leaves the feed URL null, and that
        // null is passed to the fragment as is.
        if (surgeryMode) {
            contentBaseUrl = getCurrentUserConnection()
                    .getSurgeryInfo().getDocumentationFeedBaseUrl();
            if (contentBaseUrl != null) {
                feedUrl = Tools.computeNewsFeedUrl(contentBaseUrl,
                    getCurrentUserConnection().getSurgeryInfo().getDocumentationFeedIndexPath());
            } else {
                feedUrl = null;
            }
        } else {
            contentBaseUrl = ZalronorNetUtils.getApiRoutes().getContent();
            feedUrl = ZalronorNetUtils.getApiRoutes().getDefaultNewsFeed();
        }

        NewsFragment fragment = newsFragmentProvider.get()
            .withDataChanged(dataChanged)
            .withSurgeryMode(surgeryMode)
            .withFeedUrl(feedUrl)
            .withContentBaseUrl(contentBaseUrl);
        // Using replace with the tag NEWS swaps out any existing fragment in the container rather
        // than stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_home, fragment, "NEWS").commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for this request triggers the reload. The rebuild is deferred to
        // onResume, which Android runs after onActivityResult.
        if (requestCode == Constants.REQUEST_NEWS_VIEW) {
            mustLoadFragmentAndRefreshList = true;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.NEWS);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drawer_shell;
    }
}
