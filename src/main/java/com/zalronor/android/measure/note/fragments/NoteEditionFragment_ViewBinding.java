/*
 * Wires a NoteEditionFragment to its inflated layout with ButterKnife. The constructor looks up
 * seven views in the source view and stores them in the fragment's fields, then reads the date
 * pattern string from resources. unbind clears those view fields again.
 */
package com.zalronor.android.measure.note.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

import it.sephiroth.android.library.widget.HListView;

public class NoteEditionFragment_ViewBinding implements Unbinder {
  private NoteEditionFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the layout must hold all seven views before this runs.
   */
  public NoteEditionFragment_ViewBinding(NoteEditionFragment target, View source) {
    this.target = target;

    target.noteTags = Utils.findRequiredViewAsType(source, R.id.form_notes_spinner_tags_value, "field 'noteTags'", Spinner.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.form_notes_notes_value, "field 'noteText'", EditText.class);
    target.noteAttachedFiles = Utils.findRequiredViewAsType(source, R.id.list_attached, "field 'noteAttachedFiles'", HListView.class);
    target.buttonDocuments = Utils.findRequiredViewAsType(source, R.id.action_document, "field 'buttonDocuments'", ImageButton.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.action_delete, "field 'buttonDelete'", ImageButton.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.form_note_date, "field 'date'", TextView.class);
    target.noDocuments = Utils.findRequiredViewAsType(source, R.id.no_documents_text, "field 'noDocuments'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // datePattern is kept after unbind; only the view fields are reset there.
    target.datePattern = res.getString(R.string.zalronor_medium_date_format);
  }

  @Override
  public void unbind() {
    NoteEditionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteTags = null;
    target.noteText = null;
    target.noteAttachedFiles = null;
    target.buttonDocuments = null;
    target.buttonDelete = null;
    target.date = null;
    target.noDocuments = null;
  }
}
