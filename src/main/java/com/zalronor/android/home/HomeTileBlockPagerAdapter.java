/*
 * Pages a list of ModuleItem tiles through a ViewPager, with pageSize tiles on each page laid out
 * in a GridLayout. Each tile shows the module's image and name and starts the module on the
 * activity when tapped. Each page view is built fresh in instantiateItem. The same GridLayout is
 * both added to the container and returned as the page key, which isViewFromObject and destroyItem
 * rely on.
 */
package com.zalronor.android.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.List;

public class HomeTileBlockPagerAdapter extends PagerAdapter {

    private final ZalronorRoboFragmentActivity activity;
    private final List<ModuleItem> moduleItems;
    private final int pageSize;
    private final int pagesCount;

    public HomeTileBlockPagerAdapter(ZalronorRoboFragmentActivity activity, List<ModuleItem> moduleItems, int pageSize) {
        this.activity = activity;
        this.moduleItems = moduleItems;
        this.pageSize = pageSize;
        // The page count is computed once, at construction, so items added to the list later add
        // no pages. For pageSize 3 and 7 items, (7 + 2) / 3 = 3 pages, and the last page holds one
        // item and two blank slots. A pageSize of zero throws ArithmeticException here.
        this.pagesCount = (moduleItems.size() + 2) / pageSize;
    }

    @Override
    public int getCount() {
        return pagesCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.home_tile_block_page, container, true);
        // inflate with attachToRoot set to true returns the container rather than the new view, so
        // the new page is taken as the container's last child. Tiles are fetched from pageLayout
        // the same way below.
        GridLayout pageLayout = (GridLayout) container.getChildAt(container.getChildCount() - 1);

        // i is the list index of this page's first slot; for example, position 2 with pageSize 3
        // starts at item 6.
        int i = position * pageSize;
        for (int j = 0; j < pageSize; j++) {
            li.inflate(R.layout.adapter_home_module_access_item_layout, pageLayout, true);
            View moduleLayout = pageLayout.getChildAt(pageLayout.getChildCount() - 1);
            ImageView image = (ImageView) moduleLayout.findViewById(R.id.module_access_item_image);
            TextView text = (TextView) moduleLayout.findViewById(R.id.module_access_item_label);
            // Slots past the end of the list keep this empty image and text and get no click
            // listener, so the last page keeps the full grid shape.
            image.setImageBitmap(null);
            text.setText("");

            if (i < moduleItems.size()) {

                ModuleItem item = moduleItems.get(i);
                // A module with an image URL loads it through the shared Picasso instance;
                // otherwise the module's bundled drawable is used.
                if (item.type.imageUrl.isPresent())
                    ZalronorNetUtils.getPicasso().load(item.type.imageUrl.get()).into(image);
                else
                    image.setImageResource(item.type.imageResId);
                text.setText(item.type.nameResId);
                moduleLayout.setClickable(true);
                moduleLayout.setOnClickListener(v -> activity.startModule(item));
                // A divider follows each filled tile except the one in the page's last slot.
                if (j < pageSize - 1)
                    li.inflate(R.layout.adapter_home_module_access_divider, pageLayout, true);
            }
            i++;
        }

        return pageLayout;
    }
}
