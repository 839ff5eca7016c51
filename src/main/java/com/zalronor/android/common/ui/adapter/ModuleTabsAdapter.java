/*
 * Supplies a view pager with a fixed list of title/fragment pairs: the first element is the tab
 * title and the second is the fragment. Positions index straight into that list, so the list order
 * is the tab order.
 */
package com.zalronor.android.common.ui.adapter;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import java.util.List;

public class ModuleTabsAdapter extends CacheFragmentStatePagerAdapter {

    private List<Pair<String,Fragment>> pages;

    public ModuleTabsAdapter(Context context, FragmentManager fm, List<Pair<String,Fragment>> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getItemPosition(Object object) {
        // When the pager rechecks item positions, for example after notifyDataSetChanged, a
        // FilteredNoteListFragment is refreshed before the inherited answer is returned.
        if(object instanceof FilteredNoteListFragment) {
            ((FilteredNoteListFragment)object).refresh();
        }
        return super.getItemPosition(object);
    }

    @Override
    protected Fragment createItem(int i) {
        return pages.get(i).second;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.pages.get(position).first;
    }
}
