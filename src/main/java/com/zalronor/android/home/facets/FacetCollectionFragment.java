/*
 * Shows a grid of facets for the current user and switches the home screen to the one tapped. When
 * the view is created, it resolves the user from the hosting activity or from saved state and then
 * checks the stored API token. If the token is missing or about to expire, it closes the session
 * and opens the connection screen without binding anything. Otherwise it fills the grid through
 * FacetAdapter: a tap passes the facet code to HomeActivity, and the close button returns to the
 * home fragment. The user is written to instance state under the same key that getUser reads.
 */
package com.zalronor.android.home.facets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.authentication.ApiToken;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import java.util.List;

import javax.inject.Inject;

public class FacetCollectionFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {

    /**
     * Filled by FacetCollectionFragment_ViewBinding and set back to null when those bindings are
     * cleared.
     */
    @BindView(R.id.closeButton)
    FloatingActionButton closeButton;

    @BindView(R.id.facetGrid)
    GridView facetGrid;

    /**
     * Set by FacetCollectionFragment_MembersInjector or the factory, and used only to close the
     * session when the token check fails.
     */
    @Inject
    UserSessionRegistry sessionRegistry;

    private FacetAdapter facetAdapter;
    /**
     * Cached by onViewCreated and saved in onSaveInstanceState; it stays null if neither the
     * activity nor the bundle provides a user.
     */
    private UserData user;

    @Inject
    public FacetCollectionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the cached field first. Otherwise it asks the activity and falls back to the bundle
     * only when the activity has no user and a bundle exists. The local variable shadows the
     * field, so this method never sets the field; onViewCreated does.
     */
    private UserData getUser(Bundle savedInstanceState) {
        if (user != null) {return user;}
        // The cast requires the hosting activity to be a ZalronorRoboFragmentActivity, or a
        // ClassCastException is thrown.
        UserData user = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();
        if (user == null && savedInstanceState != null) {
            user = savedInstanceState.getParcelable("ZALRONOR_USER_DATA");
        }
        return user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = getUser(savedInstanceState);

        // A null token and one that is invalid or soon invalid are both treated as an expired
        // session.
        ApiToken token = ApiToken.Companion.fromSharedPreferences(getContext());
        if (token == null || token.isInvalidOrSoonInvalid()) {
            sessionRegistry.closeSession();
            Intent i = new Intent(getContext(), ConnectionActivity.class);
            // CLEAR_TOP removes activities above an existing ConnectionActivity in the task
            // instead of stacking another one, and the extra marks the redirect as a session
            // expiry.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("INTENT_EXTRA_SESSION_EXPIRED", true);
            startActivity(i);
            // Returning here leaves closeButton without a listener and the grid without an
            // adapter.
            return;
        }

        // Binding happens only when no redirect to the connection screen was started.
        closeButton.setOnClickListener(this::closeFragment);
        // Each grid cell is one FacetData from the user's available facets, and onItemClick reads
        // them back by position through this adapter.
        facetAdapter = new FacetAdapter(getActivity(), user.getAvailableFacets());
        facetGrid.setAdapter(facetAdapter);
        facetGrid.setOnItemClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the key that getUser reads, so a recreated fragment can restore the user when the
        // activity has none.
        outState.putParcelable("ZALRONOR_USER_DATA", this.user);
        super.onSaveInstanceState(outState);
    }

    private void closeFragment(View unused) {
        ((HomeActivity) getActivity()).callHomeFragment();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Ignores clicks from any other AdapterView. For example, position 1 maps to the adapter's
        // second FacetData, and its code is what gets saved.
        if (adapterView != facetGrid) {
            return;
        }
        String facetCode = facetAdapter.getItem(position).getCode();
        ((HomeActivity) getActivity()).saveDefaultFacetAndReload(facetCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_facet_collection;
    }

    /**
     * Passes resource id 0 to ArrayAdapter because getView inflates adapter_facet_item itself
     * instead of using a default row layout.
     */
    private static class FacetAdapter extends ArrayAdapter<FacetData> {

        private LayoutInflater layoutInflater;

        public FacetAdapter(Activity activity, List<FacetData> objects) {
            super(activity, 0, objects);
            layoutInflater = activity.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and only a null convertView inflates a new row;
            // attachToRoot is false because the grid attaches the row itself.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adapter_facet_item, parent, false);
            }
            ImageView facetIcon = convertView.findViewById(R.id.facetIcon);
            TextView facetTitle = convertView.findViewById(R.id.facetTitle);
            FacetData item = getItem(position);
            facetTitle.setText(item.getTitleResId());
            facetIcon.setImageResource(item.getIconResId());
            return convertView;
        }
    }
}
