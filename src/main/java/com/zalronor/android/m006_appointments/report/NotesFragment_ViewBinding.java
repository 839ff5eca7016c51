/*
 * Butter Knife binding for NotesFragment. It assigns the diagnosis EditText and attaches a
 * TextWatcher that reacts to every text change. On each change, the watcher first passes the
 * current text to onDiagnosisChange and then calls enableSaveButton. unbind nulls the field and
 * removes that exact watcher from the view.
 */
package com.zalronor.android.m006_appointments.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public final class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  private View view7f0901d6;

  /**
   * The watcher instance is kept so that unbind can remove the same object that was added.
   */
  private TextWatcher view7f0901d6TextWatcher;

  public NotesFragment_ViewBinding(final NotesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diagnosis, "field 'diagnosisField', method 'onDiagnosisChange', and method 'enableSaveButton'");
    target.diagnosisField = Utils.castView(view, R.id.diagnosis, "field 'diagnosisField'", EditText.class);
    view7f0901d6 = view;
    // onTextChanged also fires for text set from code, so both fragment calls run in that case
    // too. The before and after callbacks are left empty.
    view7f0901d6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The change handler runs before the save button update and receives the whole current
        // text rather than only the changed range.
        target.onDiagnosisChange(p0);
        target.enableSaveButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901d6TextWatcher);
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.diagnosisField = null;

    ((TextView) view7f0901d6).removeTextChangedListener(view7f0901d6TextWatcher);
    // The watcher was already detached from the view just above, so dropping it here ends the
    // view's link to the fragment.
    view7f0901d6TextWatcher = null;
    view7f0901d6 = null;
  }
}
