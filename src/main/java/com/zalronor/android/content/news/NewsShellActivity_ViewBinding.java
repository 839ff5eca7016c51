/*
 * Binds two string resources onto NewsShellActivity after SlidingMenuActivity_ViewBinding has done
 * its own binding. The one-argument constructor uses the window's decor view as the source, so it
 * needs a window that already exists.
 */
package com.zalronor.android.content.news;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

public class NewsShellActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  public NewsShellActivity_ViewBinding(NewsShellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsShellActivity_ViewBinding(NewsShellActivity target, View source) {
    super(target, source);

    // The strings are read through the source view's context, so they resolve against that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.rootActionBarNewsTitle = res.getString(R.string.root_action_bar_news_title);
    target.rootActionBarDocumentationTitle = res.getString(R.string.root_action_bar_information_title);
  }
}
