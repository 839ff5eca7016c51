/*
 * Binds BiologyHistoryActivity's container view and white colour from the activity's window, and
 * clears the view on unbind.
 */
package com.zalronor.android.healthmodule.biology;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class BiologyHistoryActivity_ViewBinding implements Unbinder {
    private BiologyHistoryActivity target;

    public BiologyHistoryActivity_ViewBinding(BiologyHistoryActivity target) {
        // The one-argument form searches the whole window decor view, so it must run after
        // setContentView, as it does when onCreate calls ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public BiologyHistoryActivity_ViewBinding(BiologyHistoryActivity target, View source) {
        this.target = target;

        target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
        target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
    }

    @Override
    public void unbind() {
        BiologyHistoryActivity target = this.target;
        // Unbinding twice throws; the colour is an int and keeps its value.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleFragmentContainer = null;
    }
}
