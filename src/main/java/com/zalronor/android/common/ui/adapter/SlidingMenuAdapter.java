/*
 * Shows an Android Menu as a two-level expandable list: top-level menu items are groups and their
 * submenu items are children. Group rows pick a layout by item id: a sign-in button, a sign-out
 * and version footer, an avatar, or a standard icon-and-text row. Standard group rows and child
 * rows turn gold when their id matches the selected group or child id given at construction.
 * Notification badges depend on the current user's email confirmation and on a stored
 * data-provider access failure for that user's UUID. No setters exist, so changing the menu, user
 * or selection needs a new adapter.
 */
package com.zalronor.android.common.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.Tools;

import java.util.UUID;

/**
 * Adapter responsible for providing sliding menu structure.
 */
public class SlidingMenuAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null means no signed-in user: the sign-out link is hidden and no notification badge is
     * shown.
     */
    private UserData currentUser;

    private Menu menu;
    /**
     * These are menu item ids, not positions, and are compared against getItemId() in the row
     * builders.
     */
    private int selectedGroupId;
    private int selectedChildId;


    public SlidingMenuAdapter(Context context, UserData currentUser, Menu menu, int selectedGroupId, int selectedChildId) {
        super();
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.menu = menu;
        this.selectedGroupId = selectedGroupId;
        this.selectedChildId = selectedChildId;
        this.currentUser = currentUser;
    }

    @Override
    public int getGroupCount() {
        return menu.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MenuItem menuItemGroup = (MenuItem) getGroup(groupPosition);
        // Items without a submenu report zero children, so expanding them shows nothing.
        return menuItemGroup.hasSubMenu() ? menuItemGroup.getSubMenu().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menu.getItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MenuItem menuItemGroup = (MenuItem) getGroup(groupPosition);
        return menuItemGroup.hasSubMenu() ? menuItemGroup.getSubMenu().getItem(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are menu item ids, which is why hasStableIds can return true; the sign-in click
        // forwarder passes the same id as the row id.
        return menu.getItem(groupPosition).getItemId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return ((MenuItem) getGroup(groupPosition)).getSubMenu().getItem(childPosition).getItemId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returns a listener that replays a click on an inner button as an item click on the
     * ExpandableListView. It converts the packed group position to the flat position
     * performItemClick expects, so the list's own click handling receives the button press.
     */
    private View.OnClickListener onClickListenerRedirectedToParent(final ViewGroup parentView, final View itemView, final long packedPosition, final long groupId) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the parent passed to getGroupView to be the ExpandableListView
                // itself.
                ExpandableListView elv = (ExpandableListView) parentView;
                elv.performItemClick(itemView, elv.getFlatListPosition(packedPosition), groupId);
            }
        };

    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MenuItem menuItemGroup = (MenuItem) getGroup(groupPosition);
        switch (menuItemGroup.getItemId()) {
            case R.id.sliding_menu_sign_in: {
                // Each group row is inflated fresh, because ids need different layouts while only
                // one group type is declared, so a recycled view could have the wrong layout.
                convertView = layoutInflater.inflate(R.layout.view_sliding_menu_action, parent, false);
                Button button = (Button) convertView.findViewById(R.id.menu_item_button);
                button.setText(context.getString(R.string.sliding_menu_sign_in).toUpperCase());

                //Redirect click action to expandable listView
                button.setOnClickListener(onClickListenerRedirectedToParent(parent, convertView, ExpandableListView.getPackedPositionForGroup(groupPosition), menuItemGroup.getItemId()));
                break;
            }
            case R.id.sliding_menu_sign_out: {
                convertView = layoutInflater.inflate(R.layout.view_sliding_menu_sign_out, parent, false);

                TextView appVersionTextView = (TextView) convertView.findViewById(R.id.appVersionNumber);
                // The footer also carries the app version text beside the sign-out link.
                appVersionTextView.setText(Tools.getAppVersion(context));

                TextView signOutTextView = (TextView) convertView.findViewById(R.id.menu_item_sign_out_text);
                // Wraps the localized label in <u> tags so that Html.fromHtml renders it
                // underlined.
                String htmlUnderLinedString = String.format("<u>%s</u>", context.getString(R.string.sliding_menu_sign_out));
                signOutTextView.setText(Html.fromHtml(htmlUnderLinedString));

                if(currentUser == null) {
                    signOutTextView.setVisibility(View.GONE);
                } else {
                    signOutTextView.setVisibility(View.VISIBLE);
                }


                break;
            }
            case R.id.sliding_menu_avatar: {
                convertView = layoutInflater.inflate(R.layout.view_sliding_menu_avatar, parent, false);
                break;
            }
            default: {
                convertView = layoutInflater.inflate(R.layout.view_sliding_menu_group_item, parent, false);
                // Only default rows get the title, icon, indicator, selection and badge handling;
                // the special layouts above are left as inflated.
                handleDefaultMenuItem(convertView, menuItemGroup, isExpanded);
            }
        }
        return convertView;
    }

    /**
     * Styles a standard group row: an uppercase title, an icon tinted with the default menu text
     * color, an arrow only for items with a submenu, and a gold highlight for a leaf item whose id
     * equals selectedGroupId.
     */
    private void handleDefaultMenuItem(View menuItemView, MenuItem menuItemGroup, boolean isExpanded) {
        int selectedColor = context.getResources().getColor(R.color.Zalronor_gold);
        int defaultColor = context.getResources().getColor(R.color.menu_item_text_color);

        Drawable itemIconDrawable = menuItemGroup.getIcon();
        TextView itemTextView = (TextView) menuItemView.findViewById(R.id.menu_item_text);
        itemTextView.setText(menuItemGroup.getTitle().toString().toUpperCase());

        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // places that use the same icon resource.
        itemIconDrawable.mutate().setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
        ImageView itemIconView = (ImageView) menuItemView.findViewById(R.id.menu_item_icon);
        itemIconView.setImageDrawable(itemIconDrawable);

        // The arrow starts hidden with the reveal image set, so a row without a submenu shows no
        // arrow; INVISIBLE keeps its layout space.
        menuItemView.findViewById(R.id.menu_item_groupIndicator).setVisibility(View.INVISIBLE);
        ImageView groupIndicator = (ImageView) menuItemView.findViewById(R.id.menu_item_groupIndicator);
        groupIndicator.setImageResource(R.drawable.ico_arrow_reveal_normal);


        if (menuItemGroup.getSubMenu() != null) {
            menuItemView.findViewById(R.id.menu_item_groupIndicator).setVisibility(View.VISIBLE);

            // Expanded groups switch to the hide arrow; collapsed groups keep the reveal arrow set
            // above.
            if (isExpanded) {
                groupIndicator = (ImageView) menuItemView.findViewById(R.id.menu_item_groupIndicator);
                groupIndicator.setImageResource(R.drawable.ico_arrow_hide_pressed);
            }
        } else if (menuItemGroup.getItemId() == selectedGroupId) {
            // Groups with a submenu are never highlighted, even when their id equals
            // selectedGroupId; only leaf groups get the gold tint, gold text and checked
            // background.
            itemIconDrawable.mutate().setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
            itemIconView.setImageDrawable(itemIconDrawable);
            itemTextView.setTextColor(selectedColor);
            menuItemView.setBackgroundResource(R.color.menu_item_bg_checked_color);

        }

        //Show a notification when the signed-in account needs attention
        if (menuItemGroup.getItemId() == R.id.sliding_menu_settings) {
            // Ready means there is no user, or the user's email is confirmed and no access failure
            // is stored for their UUID. For example, a confirmed user with a recorded failure is
            // not ready, so the settings row shows its badge. UUID.fromString throws
            // IllegalArgumentException on a malformed uuid string.
            boolean isReadyToGoConnectedObjectPage = currentUser == null || (currentUser.isEmailConfirmed() && UserPreferences.getDataProviderAccessFailure(context, UUID.fromString(currentUser.getUuid())) == null);
            if (!isReadyToGoConnectedObjectPage) {
                menuItemView.findViewById(R.id.menu_item_icon_notification).setVisibility(View.VISIBLE);
            } else {
                menuItemView.findViewById(R.id.menu_item_icon_notification).setVisibility(View.INVISIBLE);
            }
        } else {
            menuItemView.findViewById(R.id.menu_item_icon_notification).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Child rows are also inflated fresh, so a badge or gold color set on an earlier row never
        // carries over.
        convertView = layoutInflater.inflate(R.layout.view_sliding_menu_child_item, parent, false);
        MenuItem menuItemChild = (MenuItem) getChild(groupPosition, childPosition);

        TextView itemTextView = (TextView) convertView.findViewById(R.id.menu_item_text);
        itemTextView.setText(menuItemChild.getTitle().toString());

        ImageView itemIconView = (ImageView) convertView.findViewById(R.id.menu_item_icon);
        itemIconView.setImageDrawable(menuItemChild.getIcon());

        // Manage event on notification
        switch (menuItemChild.getItemId()) {
            // The account child shows a badge while the email is unconfirmed, and the
            // connected-objects child shows one while an access failure is stored; otherwise the
            // badge keeps the visibility set in the inflated layout.
            case R.id.sliding_menu_user_account: {
                if(currentUser != null && !currentUser.isEmailConfirmed()) {
                    convertView.findViewById(R.id.menu_item_icon_notification).setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.sliding_menu_connected_objects: {
                if(currentUser != null && UserPreferences.getDataProviderAccessFailure(context, UUID.fromString(currentUser.getUuid())) != null) {
                    convertView.findViewById(R.id.menu_item_icon_notification).setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                convertView.findViewById(R.id.menu_item_icon_notification).setVisibility(View.INVISIBLE);
            }
        }

        if (menuItemChild.getItemId() == selectedChildId) {
            // Reads back the drawable just placed on the icon view and tints it gold; unlike group
            // rows, children get no default-color tint first.
            Drawable itemIconDrawable = ((ImageView) convertView.findViewById(R.id.menu_item_icon)).getDrawable();
            int selectedColor = context.getResources().getColor(R.color.Zalronor_gold);

            itemIconDrawable.mutate().setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY);
            itemIconView.setImageDrawable(itemIconDrawable);

            itemTextView.setTextColor(selectedColor);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // One type each for groups and children fits the per-call inflation, which never depends
        // on convertView having a particular layout.
        return 1;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }
}
