/*
 * Shows the surgery guide for the current user as a list and opens a chosen document in
 * DocumentComprehensionWebviewActivity. On create, and again on every restart, it asks
 * SurgeryConstants.SURGERY_GUIDE for the sections of the user's surgery, marks each item read or
 * understood from the stored read records, and installs a fresh GuideAdapter. A click, or a URL
 * extra in the launching intent, leads to loadWebContent, which forwards the title, URL and
 * document id under the same extra keys this activity reads.
 */
package com.zalronor.android.healthmodule.surgery;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;
import com.zalronor.android.documents.DocumentReadData;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

public class SurgeryGuideActivity extends ZalronorRoboFragmentActivity implements AdapterView.OnItemClickListener {

    /**
     * Null until ButterKnife.bind runs in onCreate after setContentView.
     */
    @BindView(R.id.informationItemList)
    ListView informationItemList;

    @Inject
    ZalronorAnalytics zalronorAnalytics;

    @Inject
    DbDocumentReadTable dbDocumentReadTable;

    /**
     * Replaced on every initSurgeryReadingList call; onItemClick reads rows through whichever
     * adapter is current.
     */
    private GuideAdapter surgeryGuideAdapter;

    @Inject
    public SurgeryGuideActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since binding looks up
        // R.id.informationItemList in it.
        setContentView(R.layout.activity_surgery_guide);
        ButterKnife.bind(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, getString(R.string.sliding_menu_surgery_guide));
        initSurgeryReadingList(getCurrentUserConnection().getSurgeryInfo());

        // Open the requested document once, then drop the extras so it is not opened again.
        String url = getIntent().getStringExtra("URL");
        String documentId = getIntent().getStringExtra("DOCUMENT_ID");
        // Falls back to R.string.empty when no title was sent; only a non-null URL triggers
        // opening, and documentId may still be null then.
        int titleResId = getIntent().getIntExtra("ZALRONOR_TITLE_RES_ID", R.string.empty);
        if (url != null) {
            getIntent().removeExtra("URL");
            getIntent().removeExtra("DOCUMENT_ID");

            loadWebContent(titleResId, documentId, url);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the list each time the activity comes back from being stopped, so read records
        // stored while another activity was in front show up.
        initSurgeryReadingList(getCurrentUserConnection().getSurgeryInfo());
    }

    private void initSurgeryReadingList(SurgeryInfo surgeryInfo) {
        // asMap groups items by section in the multimap's order; for an unknown surgery code it is
        // empty and the list shows nothing.
        Map<SurgeryGuideSection, Collection<SurgeryGuideItem>> surgeryGuide = SurgeryConstants.SURGERY_GUIDE.apply(surgeryInfo).asMap();

        // Check if the surgery guide items have been read or not.
        List<DocumentReadData> readDocuments = dbDocumentReadTable.getAllReadDocuments(getCurrentUser().getId());
        for (Collection<SurgeryGuideItem> surgeryGuideItems : surgeryGuide.values()) {
            for (SurgeryGuideItem guideItem : surgeryGuideItems) {
                // A linear search for the first record with the same document id, or null, so n
                // items and m records cost n×m comparisons. A match whose isUnderstood is false
                // gives read true and understood false, and no match gives both false.
                DocumentReadData readData = Iterables.find(readDocuments, new Predicate<DocumentReadData>() {
                    @Override
                    public boolean apply(DocumentReadData documentReadData) {
                        return documentReadData.getDocumentId().equals(guideItem.getDocumentId());
                    }
                }, null);
                guideItem.setHasBeenRead(readData != null);
                guideItem.setHasBeenUnderstood(readData != null && readData.isUnderstood());
            }
        }

        // A new adapter is built each time instead of refreshing the old one, and the click
        // listener is set again on the same ListView.
        surgeryGuideAdapter = new GuideAdapter(this, surgeryGuide);
        informationItemList.setAdapter(surgeryGuideAdapter);
        informationItemList.setOnItemClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This cast is unchecked: rows are taken as Pairs whose second value is a
        // SurgeryGuideItem, and a row that is null or has nothing in that slot makes the click do
        // nothing.
        Pair<?, SurgeryGuideItem> item = (Pair<?, SurgeryGuideItem>) surgeryGuideAdapter.getItem(position);
        if (item == null || item.getSecond() == null) return;
        int titleResId = item.getSecond().getTextResId();
        String targetUrl = item.getSecond().getTargetUrl();
        String documentId = item.getSecond().getDocumentId();

        // The screen-view hit uses the item's own tracker name and is sent before the webview
        // activity starts.
        zalronorAnalytics.sendScreenViewHit(this, item.getSecond().getTrackerScreenName());

        loadWebContent(titleResId, documentId, targetUrl);
    }

    /**
     * Uses the same extra keys that onCreate reads, so another screen can start this activity with
     * a document to open at once; the close icon goes in as the back drawable.
     */
    private void loadWebContent(int titleResId, String documentId, String targetUrl) {
        Intent intent = new Intent(this, DocumentComprehensionWebviewActivity.class);
        intent.putExtra("ZALRONOR_TITLE_RES_ID", titleResId);
        intent.putExtra("URL", targetUrl);
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("ZALRONOR_BACK_DRAWABLE_RES_ID", R.drawable.ico_close_selector_layer);
        startActivity(intent);
    }

    @Override
    protected String getScreenViewScreenName() {
        return "SurgeryGuide";
    }
}
