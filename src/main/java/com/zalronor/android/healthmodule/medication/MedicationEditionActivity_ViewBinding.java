/*
 * ButterKnife binding for MedicationEditionActivity: on construction it finds the edition
 * container view and resolves the white color, and unbind clears the view reference once.
 */
package com.zalronor.android.healthmodule.medication;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class MedicationEditionActivity_ViewBinding implements Unbinder {
    private MedicationEditionActivity target;

    @UiThread
    public MedicationEditionActivity_ViewBinding(MedicationEditionActivity target) {
        // Uses the window's decor view as the root that views are searched from.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicationEditionActivity_ViewBinding(MedicationEditionActivity target, View source) {
        this.target = target;

        target.editionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.edition_fragment_container, "field 'editionFragmentContainer'", FrameLayout.class);
        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.White);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicationEditionActivity target = this.target;
        // A second unbind throws; only the view field is nulled, and the int color stays as it is.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editionFragmentContainer = null;
    }
}
