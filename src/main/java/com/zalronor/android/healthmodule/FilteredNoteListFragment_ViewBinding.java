/*
 * Binds the fragment's list, add button and white color from the given view when constructed, and
 * clears the view references on unbind.
 */
package com.zalronor.android.healthmodule;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.zalronor.android.R;

public class FilteredNoteListFragment_ViewBinding implements Unbinder {
  private FilteredNoteListFragment target;

  public FilteredNoteListFragment_ViewBinding(FilteredNoteListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.filteredNoteList = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'filteredNoteList'", ObservableListView.class);
    target.addNote = Utils.findRequiredViewAsType(source, R.id.addNote, "field 'addNote'", Button.class);
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  public void unbind() {
    FilteredNoteListFragment target = this.target;
    // Unbinding twice is rejected; whiteColor is left as it is, since it holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filteredNoteList = null;
    target.addNote = null;
  }
}
