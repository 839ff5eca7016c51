/*
 * Connects WeightEditionActivity's ButterKnife-annotated fields to its layout and resources: the
 * constructor looks up the container view and resolves the white colour, and unbind clears the
 * view reference. Binding without an explicit view starts the lookup at the window's decor view,
 * and unbinding twice throws IllegalStateException.
 */
package com.zalronor.android.healthmodule.weight;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class WeightEditionActivity_ViewBinding implements Unbinder {

    private WeightEditionActivity target;

    public WeightEditionActivity_ViewBinding(WeightEditionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WeightEditionActivity_ViewBinding(WeightEditionActivity target, View source) {
        this.target = target;

        target.editionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.edition_fragment_container,
                "field 'editionFragmentContainer'", FrameLayout.class);
        target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
    }

    @Override
    public void unbind() {
        WeightEditionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view reference is cleared; the resolved colour is a plain int and holds no
        // view.
        target.editionFragmentContainer = null;
    }
}
