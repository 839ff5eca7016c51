/*
 * Shows a list of module items passed in through fragment arguments and opens the chosen module
 * for the current user. withRelatedModules stores the items in the argument bundle, onCreateView
 * reads them back, and onViewCreated hands them to RelatedModulesAdapter. When the hosting
 * activity implements ObservableScrollViewCallbacks, onCreateView adds a padding header as
 * flexible space and sends scroll and touch handling to the activity. It also sets
 * parentObserveScroll, which onItemClick uses to skip the header row. The current user comes from
 * the activity when it is a ZalronorRoboFragmentActivity, and otherwise from saved connection
 * preferences and the injected user table.
 */
package com.zalronor.android.healthmodule;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Fragment for a list of related modules.
 */
public class RelatedModulesFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument key for a list position to select after layout; it is read only when the activity
     * observes scrolling.
     */
    public static final String ARG_INITIAL_POSITION = "ARG_INITIAL_POSITION";
    /**
     * Set in onCreateView when the padding header is added; onItemClick reads it to know that item
     * rows are shifted down by one.
     */
    private boolean parentObserveScroll;
    private ArrayList<ModuleItem> relatedModulesTypes;
    @BindView(R.id.scroll)
    ObservableListView relatedModuleList;
    @Inject
    DbUserTable userTable;

    /**
     * Creates an empty bundle up front so withRelatedModules can write into getArguments() without
     * a null check.
     */
    public RelatedModulesFragment() {
        setArguments(new Bundle());
    }

    /**
     * Keeps the items in the arguments rather than a field, so they are restored with the
     * fragment; returns this so it can be chained after the constructor.
     */
    public RelatedModulesFragment withRelatedModules(ArrayList<ModuleItem> relatedModulesTypes){
        getArguments().putParcelableArrayList("ARG_KEY_ITEMS_TYPES", relatedModulesTypes);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentObserveScroll = false;
        // Is null if withRelatedModules was never called, and that null is what the adapter
        // receives.
        relatedModulesTypes = getArguments().getParcelableArrayList("ARG_KEY_ITEMS_TYPES");

        View view = super.onCreateView(inflater, container, savedInstanceState);

        final Activity parent = getActivity();

        final ObservableListView listView = (ObservableListView) view.findViewById(R.id.scroll);
        if (parent instanceof ObservableScrollViewCallbacks) {
            parentObserveScroll = true;

            // Set padding view for ListView. This is the flexible space.
            final View paddingView = inflater.inflate(R.layout.observable_listview_padding, listView, false);
            listView.addHeaderView(paddingView);
            Bundle args = getArguments();
            // The selection waits for a global layout pass so it is applied once the list has been
            // laid out.
            if (args != null && args.containsKey(ARG_INITIAL_POSITION)) {
                final int initialPosition = args.getInt(ARG_INITIAL_POSITION, 0);
                ScrollUtils.addOnGlobalLayoutListener(listView, new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(initialPosition);
                    }
                });
            }

            // Lets the list pass touch events to the activity's root view group and report its
            // scroll changes to the activity.
            listView.setTouchInterceptionViewGroup((ViewGroup) parent.findViewById(R.id.root));
            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parent);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // relatedModuleList is the same R.id.scroll view as listView, so the header added in
        // onCreateView comes before the adapter is set.
        RelatedModulesAdapter adapter = new RelatedModulesAdapter(getActivity(), relatedModulesTypes);
        relatedModuleList.setAdapter(adapter);
        relatedModuleList.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The user is looked up on every click, not cached, so it reflects the current session.
        UserData currentUser;
        if(getActivity() instanceof ZalronorRoboFragmentActivity) {
            currentUser = ((ZalronorRoboFragmentActivity)getActivity()).getCurrentUser();
        } else {
            currentUser = loadCurrentUser();
        }
        // With the header present, a tap on the first module arrives as position 1, and getItem(1)
        // on the list's adapter returns that first module.
        if(parentObserveScroll) {
            // Position 0 is the padding header
            if(position != 0) {
                ModuleItem selectedItem = (ModuleItem) relatedModuleList.getAdapter().getItem(position);
                Tools.startModuleActivity(getActivity(), selectedItem, currentUser);
            }
        } else {

            ModuleItem selectedItem = (ModuleItem) relatedModuleList.getAdapter().getItem(position);
            Tools.startModuleActivity(getActivity(), selectedItem, currentUser);

        }

    }

    /**
     * Needs userTable to have been injected before any click reaches this fallback.
     */
    protected UserData loadCurrentUser(){
        UserConnectionData connectionData = ConnectionPreferences.load(getActivity());
        return userTable.getUser(connectionData);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_related_modules;
    }
}
