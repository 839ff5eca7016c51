/*
 * Fills the activity's ButterKnife resource fields: the white action bar drawable and the two
 * success messages. All constructors reduce to the Context one, which reads the values from that
 * context's resources.
 */
package com.zalronor.android.measure.note.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class NoteEditActivity_ViewBinding implements Unbinder {

    public NoteEditActivity_ViewBinding(NoteEditActivity target) {
        // The activity is its own context, so the resources come from the activity itself.
        this(target, target);
    }
    
    @Deprecated
    public NoteEditActivity_ViewBinding(NoteEditActivity target, View source) {
        // Uses only the view's context, because every bound value is a resource and no view is
        // looked up.
        this(target, source.getContext());
    }
    
    public NoteEditActivity_ViewBinding(NoteEditActivity target, Context context) {
        Resources res = context.getResources();
        // ContextCompat.getDrawable is used so drawable loading also works on older platform
        // versions.
        target.whiteActionBar = ContextCompat.getDrawable(context, R.drawable.zalronor_actionbar_white);
        target.noteSuccessMessage = res.getString(R.string.notes_successfully_created);
        target.noteSuccessDeletedMessage = res.getString(R.string.notes_successfully_deleted);
    }
    
    @Override
    public void unbind() { }

}
