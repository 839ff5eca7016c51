/*
 * Binds the fragment's list and add button from a source view, and resolves the White color
 * resource into whiteColor through that view's context. unbind clears the two view fields and
 * refuses to run a second time.
 */
package com.zalronor.android.healthmodule.survey;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class FilteredNoteListFragment_ViewBinding implements Unbinder {
  private FilteredNoteListFragment target;

  @UiThread
  public FilteredNoteListFragment_ViewBinding(FilteredNoteListFragment target, View source) {
    this.target = target;

    target.filteredNoteList = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'filteredNoteList'", ListView.class);
    target.addNote = Utils.findRequiredViewAsType(source, R.id.addNote, "field 'addNote'", Button.class);

    Context context = source.getContext();
    // The color comes from the source view's context, so its value follows that context's
    // resources and theme.
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilteredNoteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // whiteColor is an int, so it keeps its value after unbind; only the view references are
    // dropped.
    target.filteredNoteList = null;
    target.addNote = null;
  }
}
