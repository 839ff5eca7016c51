/*
 * Binds resources onto a CguShellActivity after the base sliding-menu binding has run, and it
 * looks up no views of its own, only a string.
 */
package com.zalronor.android.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

public class CguShellActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
    public CguShellActivity_ViewBinding(final CguShellActivity target) {
        // Without an explicit view, the window's decor view serves as the source.
        this(target, target.getWindow().getDecorView());
    }

    public CguShellActivity_ViewBinding(CguShellActivity target,
            View source) {
        super(target, source);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.rootActionBarLegalNoticeTitle = res
                .getString(R.string.root_action_bar_legal_notice_title);
    }
}
