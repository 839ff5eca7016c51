/*
 * Shows one page per entry in a list of dated overviews, reusing the View each Overview already
 * holds instead of inflating a new one. The page key returned by instantiateItem is that View
 * itself. That is why isViewFromObject compares by identity and destroyItem casts the key back to
 * a View to detach it from the container.
 */
package com.zalronor.android.home.overview;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Adapter for the overview pages.
 */
public class OverviewPagerAdapter extends PagerAdapter {

  private final ZalronorRoboFragmentActivity activity;
  private final List<Pair<DateTime, OverviewConfigurator.Overview>> overviews;

  public OverviewPagerAdapter(ZalronorRoboFragmentActivity activity, List<Pair<DateTime, OverviewConfigurator.Overview>> overviews) {
    this.activity = activity;
    this.overviews = overviews;
  }

  @Override
  public int getCount() {
    return overviews.size();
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

    // Tapping the page, or the discover button on a medical-tasks page, calls startModule with the
    // menu item id of the same overview. The id is read once and captured by both listeners.
    final View viewObject = overviews.get(position).second.getViewObject();
    final int menuItemId = overviews.get(position).second.getMenuItemId();
    if (viewObject instanceof RecommendedMedicalTasksHomeOverview) { // Special case: the discover button also opens the module
      ((RecommendedMedicalTasksHomeOverview) viewObject).setListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          activity.startModule(menuItemId);
        }
      });
    }
    viewObject.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.startModule(menuItemId);
      }
    });

    container.addView(viewObject);
    return viewObject;
  }
}
