/*
 * Binds the activity's fragment container and white color. The one-argument constructor searches
 * from the window's decor view, and the required-view lookup fails when the id is missing. unbind
 * clears the view reference.
 */
package com.zalronor.android.healthmodule.surgery;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AdmissionDocumentEditionActivity_ViewBinding implements Unbinder {
    private AdmissionDocumentEditionActivity target;

    @UiThread
    public AdmissionDocumentEditionActivity_ViewBinding(AdmissionDocumentEditionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdmissionDocumentEditionActivity_ViewBinding(AdmissionDocumentEditionActivity target, View source) {
        this.target = target;

        target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);

        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.White);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdmissionDocumentEditionActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call. whiteColor is
        // left alone since an int holds no view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleFragmentContainer = null;
    }
}
