package com.zalronor.android.common.ui;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * {@link TextView} which listen touch event and throw an event when it reaches the end of the scroll.
 *
 */
public class ScrollEndTextView extends TextView {
    /** The scroll end listener. */
    private ScrollEndListener scrollEndListener;

    /**
     * Instantiates a new scroll end text view.
     *
     * @param context
     *            the context
     */
    public ScrollEndTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Instantiates a new scroll end text view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public ScrollEndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Instantiates a new scroll end text view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyle
     *            the def style
     */
    public ScrollEndTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Makes the text scrollable.
     */
    private void init() {
        // Lets the TextView scroll its own text on touch, with no enclosing ScrollView.
        setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Sets the scroll end listener.
     *
     * @param listener
     *            the new scroll end listener
     */
    public void setScrollEndListener(ScrollEndListener listener) {
        scrollEndListener = listener;
    }

    /**
     * The event is handled first, so the check sees the scroll position after this touch.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // Fires on every touch event while at the bottom, including short text that never scrolls,
        // so the listener may be called many times.
        if (!canScrollVertically(1)) { // Not possible to scroll any more
            if (scrollEndListener != null) {
                scrollEndListener.onScrollEnd(this);
            }
        }
        return result;
    }
}
