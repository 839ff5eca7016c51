/*
 * Static helpers for activity screens: locale switching on Resources, bar height measurement,
 * asset fonts over a view tree, action bar setup, soft keyboard control, tab indicators,
 * attachment-bound pre-draw listeners and dp to pixel conversion. The action bar helpers share one
 * convention. Setup methods reuse the current custom view only when its id matches the expected
 * layout; otherwise they set that layout again. The getters look inside whatever custom view is
 * present and return null when there is none.
 */
package com.zalronor.android.common.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.tools.Qlog;

import java.util.Locale;

public class ZalronorUiUtils {

    public static void updateResourcesConfiguration(Resources resources, Locale locale) {

        DisplayMetrics dm = resources.getDisplayMetrics();
        // The current Configuration is copied before its locale is changed, and
        // updateConfiguration then applies the copy with the unchanged display metrics.
        Configuration conf = new Configuration(resources.getConfiguration());
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
    }

    public static int getStatusBarHeight(Context context) {

        int result = 0;
        // getIdentifier returns 0 when the platform dimension is not found, in which case the
        // height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getActionBarHeight(Context context) {

        int result = 0;
        TypedValue tv = new TypedValue();
        // When the theme lacks actionBarSize, resolveAttribute returns false and the height is 0.
        // Otherwise the complex dimension becomes pixels, for example 56dp at density 2.0 gives
        // 112.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return result;
    }

    /**
     * Recurses depth first through every ViewGroup and sets the font on each TextView leaf,
     * creating a new Typeface from the asset for each one.
     */
    public static void applyFont(final Context context, final View root, final String fontName) {

        // Each recursive call catches its own exception, so a child that fails is logged and its
        // siblings are still processed.
        try {

            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyFont(context, vg.getChildAt(i), fontName);
                }
            } else if (root instanceof TextView) {
                ((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
            }

        } catch (Exception e) {
            Qlog.e(ZalronorUiUtils.class.getName(),
                    String.format("Error occured when trying to apply %s font for %s view", fontName, root));
            e.printStackTrace();
        }
    }

    /**
     * Init the given action bar
     * @param actionBar
     * @param upArrowDrawableId
     * @param title
     */
    @SuppressWarnings("deprecation")
    public static void initActionBarV2(ActionBar actionBar, int upArrowDrawableId, String title) {

        // A null action bar makes the whole call a no-op.
        if (actionBar == null) {
            return;
        }

        // Disable default title.
        actionBar.setDisplayShowTitleEnabled(false);

        // An id of 0 leaves the up navigation settings as they are.
        if (upArrowDrawableId != 0) {
            // Enable up navigation
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // setHomeAsUpIndicator is only available from API 18
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                actionBar.setHomeAsUpIndicator(upArrowDrawableId);
            }
        }

        if (title != null) {

            // Setup custom title
            actionBar.setDisplayShowCustomEnabled(true);
            View actionBarCustomView = actionBar.getCustomView();
            // The title layout is set only when no custom view exists or it has another id.
            // Repeated calls therefore keep the same view and only change its text.
            if (actionBarCustomView == null || actionBarCustomView.getId() != R.id.action_bar_title) {
                actionBar.setCustomView(R.layout.actionbar_title);
            }
            ((TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title)).setText(title);
        }
    }

    /**
     * Changes the text of the custom action bar title, if present
     * @param actionBar
     * @param title
     */
    public static void setActionBarCustomTitle(ActionBar actionBar, String title) {

        // Acts only when the custom view itself carries the title id and casts it to TextView.
        // Otherwise the call changes nothing; when it does act, it also forces 22sp.
        View actionBarCustomView = actionBar.getCustomView();
        if (actionBarCustomView != null && actionBarCustomView.getId() == R.id.action_bar_title) {

            TextView actionBarTitle = (TextView) actionBarCustomView;
            actionBarTitle.setText(title);
            actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        }
    }

    @SuppressWarnings("unused")
    public static void initActionBarWithLogo(ActionBar actionBar, int upArrowDrawableId) {

        if (actionBar == null) {
            return;
        }

        // Disable default title.
        actionBar.setDisplayShowTitleEnabled(false);

        // With id 0 the home button is explicitly disabled here, whereas initActionBarV2 leaves it
        // untouched.
        if (upArrowDrawableId != 0) {
            // Enable up navigation
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // setHomeAsUpIndicator is only available from API 18
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                actionBar.setHomeAsUpIndicator(upArrowDrawableId);
            }
        } else {
            // Disable home button
            actionBar.setHomeButtonEnabled(false);
        }

        actionBar.setDisplayShowCustomEnabled(true);

        View actionBarCustomView = actionBar.getCustomView();
        // Reuses the logo layout when it is already the custom view, so repeated calls do not
        // replace it.
        if (actionBarCustomView == null || actionBarCustomView.getId() != R.id.action_bar_logo_zalronor) {
            actionBar.setCustomView(R.layout.actionbar_logo_zalronor);
        }
    }

    /**
     * Same as the four-argument form with no spinner.
     */
    public static void initActionBar(ActionBar actionBar, String home, String title) {
        initActionBar(actionBar, home, title, false);
    }

    /**
     * Init the given action bar
     * @param actionBar
     */
    public static void initActionBar(ActionBar actionBar, String home, String title, boolean addSpinner) {

        if (actionBar == null) {
            return;
        }

        // Records whether the home text was placed somewhere, which decides at the end whether the
        // standard title is hidden. With home "Home", no title and no spinner, "Home" becomes the
        // standard title. With home "Home", title "T" and a spinner, both go into the spinner
        // layout and the standard title is hidden.
        boolean homeTitleSet = false;

        // Enable up navigation
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Unlike the other setup methods, the custom view is always set anew here. In the spinner
        // case the title text is set even when title is null.
        if (title != null || addSpinner) {

            // Setup custom title
            actionBar.setDisplayShowCustomEnabled(true);

            if (addSpinner) {
                actionBar.setCustomView(R.layout.actionbar_title_with_spinner);
            } else {
                actionBar.setCustomView(R.layout.actionbar_title);
            }

            ((TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title)).setText(title);

            // Set home text
            if (addSpinner && home != null) {
                // With the spinner layout, the home text is shown inside the custom view instead
                // of as the standard title.
                TextView actionBarHomeText = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_home_text);
                actionBarHomeText.setVisibility(View.VISIBLE);
                actionBarHomeText.setText(home);
                homeTitleSet = true;
            }
        }

        // If home is provided and home is not set
        // Then use default home
        if (home != null && !homeTitleSet) {
            // Reached without the spinner layout or without home text placed there; home becomes
            // the standard action bar title.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(home);
            homeTitleSet = true;
        }

        // If there no title
        // Do not show home title
        if (!homeTitleSet) {
            // With no home text anywhere, the standard title is hidden and cleared.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setTitle(null);
        }
    }

    /**
     * Returns the spinner of the given action bar
     *
     * @param actionBar
     */
    public static Spinner getActionBarSpinner(ActionBar actionBar) {

        // Returns null when there is no custom view, or when the custom view has no view with the
        // spinner id.
        View actionBarCustomView = actionBar.getCustomView();
        if (actionBarCustomView == null) {
            return null;
        }

        return (Spinner) actionBarCustomView.findViewById(R.id.action_bar_spinner);
    }

    /**
     * retrives the action bar home text
     *
     * @param actionBar
     * @return
     */
    public static TextView getActionBarHomeText(ActionBar actionBar) {

        // Same lookup as the spinner getter, returning null when the custom view or its home text
        // view is absent.
        View actionBarCustomView = actionBar.getCustomView();
        if (actionBarCustomView == null) {
            return null;
        }

        return (TextView) actionBarCustomView.findViewById(R.id.action_bar_home_text);
    }

    public static void hideKeyboard(Activity activity, View currentView) {

        if (activity == null) {
            return;
        }
        // A null view, such as when nothing has focus, leaves the keyboard as it is.
        if (currentView != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(Activity activity) {

        // The activity must not be null here, because getCurrentFocus is called on it before the
        // overload checks for null.
        hideKeyboard(activity, activity.getCurrentFocus());
    }


    public static void showKeyboard(Context context, View currentView) {

        if (context != null && currentView != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks only to show the keyboard for the given view; unlike the EditText overload, it
            // does not request focus first.
            inputManager.showSoftInput(currentView,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(Context context, EditText currentView) {

        if (context != null && currentView != null) {
            // Requests focus first so the view showSoftInput receives is the focused one; callers
            // with a static EditText type get this overload.
            currentView.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(currentView,
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns a view that can be setup as tab indicator
     * @param activity
     * @param indicator
     * @return
     */
    public static ViewGroup createTabIndicator(Activity activity, String indicator) {

        // Inflated with no parent, so the caller is the one that attaches it, and it is returned
        // with tabTitle already set to indicator.
        ViewGroup tabIndicator = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.view_tab_text, null);
        ((TextView) tabIndicator.findViewById(R.id.tabTitle)).setText(indicator);
        return tabIndicator;
    }

    /**
     * Registers the listener on the view's window observer while the view is attached, and
     * removes it again when the view leaves the window.
     */
    public static void addOnPreDrawListenerWhileAttached(View view,
                                                         final ViewTreeObserver.OnPreDrawListener listener) {
        // The listener is added on each attach and removed on each detach, so the observer holds
        // it only while the view is in a window. If the view is already attached when this is
        // called, nothing is registered until its next attach.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnPreDrawListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnPreDrawListener(listener);
            }
        });
    }

    public static int convertDpInPixel(Context context, int dp) {

        // Scales by display density and truncates toward zero. For example, 10dp at density 1.5
        // gives 15, and 3dp at 1.5 gives 4 from 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
