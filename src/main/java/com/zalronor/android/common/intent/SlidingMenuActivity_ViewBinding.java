/*
 * Binds the ExpandableListView and DrawerLayout of a SlidingMenuActivity to its fields and
 * resolves four colour resources into int fields, all at construction. unbind later clears only
 * the view references.
 */
package com.zalronor.android.common.intent;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SlidingMenuActivity_ViewBinding implements Unbinder {
    private SlidingMenuActivity target;

    public SlidingMenuActivity_ViewBinding(SlidingMenuActivity target) {
        // With no explicit root, the activity's window decor view is searched, so the layout must
        // already be set with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SlidingMenuActivity_ViewBinding(SlidingMenuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has a different type.
        target.sliderMenu = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'sliderMenu'", ExpandableListView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        Context context = source.getContext();
        target.actionBarBackgroundBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
        target.actionBarBackgroundDark = ContextCompat.getColor(context, R.color.Zalronor_menu_bg);
        target.colorZalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
        target.colorWhite = ContextCompat.getColor(context, R.color.White);
    }

    @Override
    public void unbind() {
        SlidingMenuActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The colour ints stay on the activity, and only the view references are released.
        target.sliderMenu = null;
        target.drawerLayout = null;
    }
}
