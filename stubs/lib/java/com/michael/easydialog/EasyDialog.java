/*
 * Stand-in for EasyDialog, which no registry here serves: a small pop-up showing a given view at
 * a screen location, on a coloured background, closed by a touch outside it. The show and
 * dismiss animations are accepted but not played.
 */
package com.michael.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class EasyDialog {

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;

    private final Dialog dialog;
    private View layout;
    private int backgroundColor;
    private int[] location;
    private int gravity = GRAVITY_BOTTOM;
    private boolean matchParent = true;

    public EasyDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public EasyDialog setLayout(View layout) {
        this.layout = layout;
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * The point (x, y on screen) the pop-up points at.
     */
    public EasyDialog setLocation(int[] location) {
        this.location = location;
        return this;
    }

    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        return this;
    }

    /**
     * GRAVITY_TOP shows the pop-up above the location, GRAVITY_BOTTOM below it.
     */
    public EasyDialog setGravity(int gravity) {
        // The gravity is only stored, and show() ignores it, whereas the library places the pop-up
        // above or below the location by it.
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        dialog.setCanceledOnTouchOutside(dismiss);
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog show() {
        if (layout != null) {
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            layout.setBackgroundColor(backgroundColor);
            dialog.setContentView(layout);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            // With top-start gravity, the x and y offsets put the window's top-left corner at the
            // location itself.
            params.gravity = Gravity.TOP | Gravity.START;
            if (location != null) {
                params.x = location[0];
                params.y = location[1];
            }
            params.width = matchParent ? WindowManager.LayoutParams.MATCH_PARENT
                    : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
