/*
 * Binds the views of DocumentDownloadProgressActivity through ButterKnife and wires the retry
 * button to onRetryClick through a debouncing listener. unbind clears the fields and the listener,
 * and it may be called only once.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class DocumentDownloadProgressActivity_ViewBinding implements Unbinder {
  private DocumentDownloadProgressActivity target;

  /**
   * Keeps the retry button so unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View view2131296759;

  public DocumentDownloadProgressActivity_ViewBinding(DocumentDownloadProgressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentDownloadProgressActivity_ViewBinding(
      final DocumentDownloadProgressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or wrong view type fails immediately with the quoted field
    // name in the message, instead of leaving a null field.
    target.downloadDocumentText = Utils.findRequiredViewAsType(source, R.id.download_document_text, "field 'downloadDocumentText'", TextView.class);
    target.downloadDocumentProgress = Utils.findRequiredViewAsType(source, R.id.download_document_progress, "field 'downloadDocumentProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.download_document_button_retry, "field 'buttonRetry' and method 'onRetryClick'");
    target.buttonRetry = Utils.castView(view, R.id.download_document_button_retry, "field 'buttonRetry'", Button.class);
    view2131296759 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot start two retries
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentDownloadProgressActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadDocumentText = null;
    target.downloadDocumentProgress = null;
    target.buttonRetry = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
