package com.zalronor.android.common.ui.action_bar;

import android.app.ActionBar;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.zalronor.android.R;

/**
 * Fluent helper for configuring the action bar.
 */
public class ZalronorActionBar {


    /**
     * Start the simplest action bar builder
     *
     * @param actionBar
     * @return
     */
    public static Builder init(ActionBar actionBar) {
        return new Builder(actionBar);
    }
    /**
     * Interface use to facilitate the manipulating of the actionBar along the execution flow
     */
    public static class Builder {
        private ActionBar actionBar;
        private View actionBarView;

        /**
         * Hides the platform title and ensures a custom view exists, so later steps can read a
         * context from actionBarView.
         */
        Builder(final ActionBar actionBar) {
            this.actionBar = actionBar;
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBarView = initActionBarView();
        }

        private View initActionBarView() {
            // A custom view already set on this action bar is kept; the logo layout only fills an
            // empty slot.
            if (actionBar.getCustomView() == null) {
                actionBar.setCustomView(R.layout.actionbar_logo_zalronor);
            }
            return actionBar.getCustomView();
        }

        /**
         * Set content of the custom action bar int the center
         *
         * @param actionBarTitle: String that will be set to the actionBar
         * @return
         */
        public Builder withCustomTitle(String actionBarTitle) {
            // -1 is the "no color" sentinel checked in the two-argument overload; it leaves the
            // layout's own background.
            return withCustomTitle(actionBarTitle, -1);
        }

        /**
         * Set content of the custom action bar int the center
         *
         * @param actionBarTitle: String that will be set to the actionBar
         * @param colorResourceId  id of the resource that will represent the background color of the text view
         * @return
         */
        public Builder withCustomTitle(String actionBarTitle, @ColorRes int colorResourceId) {
            actionBar.setDisplayShowCustomEnabled(true);
            // Replaces any earlier custom view, so actionBarView must be re-read before looking up
            // the title view.
            actionBar.setCustomView(R.layout.actionbar_title);
            actionBarView = actionBar.getCustomView();
            TextView actionBarTitleTextView = (TextView) actionBarView.findViewById(R.id.action_bar_title);
            if(colorResourceId != -1){
                actionBarTitleTextView.setBackgroundColor(actionBarView.getContext().getResources().getColor(colorResourceId));
            }
            actionBarTitleTextView.setText(actionBarTitle);
            return this;
        }
        /**
         * Reset to default custom icon
         *
         * @return
         */
        public Builder resetCustomIcon() {
            // Passing null restores the theme's default up indicator; hiding the up button follows
            // so no stale icon shows.
            actionBar.setHomeAsUpIndicator(null);
            actionBar.setDisplayHomeAsUpEnabled(false);
            return this;
        }

        /**
         * Set the action bar custom close icon
         * @return
         */
        public Builder withCloseIcon() {
            return withCustomIcon(R.drawable.ico_close_selector_layer);
        }

        /**
         * Set the action bar custom back icon
         * @return
         */
        public Builder withBackIcon() {
            return withCustomIcon(R.drawable.ico_back_selector_layer);
        }

        /**
         * Set the action bar custom icon
         * @param drawablePositionId: Drawable id
         * @return
         */
        public Builder withCustomIcon(@DrawableRes int drawablePositionId) {
            return withCustomIcon(drawablePositionId, -1);
        }

        /**
         * Set the action bar custom icon
         * @param drawablePositionId: Drawable id
         * @param colorResourceId : ColorResource id
         * @return
         */
        public Builder withCustomIcon(@DrawableRes int drawablePositionId, @ColorRes int colorResourceId) {
            // A drawable id of 0 is treated as "no icon" and leaves the action bar untouched.
            if (drawablePositionId != 0) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The plain resource is set first so an untinted icon still shows when no color is
                // given.
                actionBar.setHomeAsUpIndicator(drawablePositionId);

                Drawable drawableIcon = actionBarView.getContext().getResources().getDrawable(drawablePositionId).mutate();
                if (colorResourceId != -1) {
                    // MULTIPLY tints the drawable's own pixels, keeping its transparency; the
                    // tinted copy then replaces the indicator set above.
                    drawableIcon.setColorFilter(actionBarView.getContext().getResources().getColor(colorResourceId), PorterDuff.Mode.MULTIPLY);
                    actionBar.setHomeAsUpIndicator(drawableIcon);
                }
            }
            return this;
        }

        /**
         * Set actionBar background color resourceId
         *
         * @param actionBarBackgroundResourceId
         * @return
         */
        public Builder withBackgroundColor(@ColorRes int actionBarBackgroundResourceId) {
            // Reads the context from the current custom view, so this needs a custom view to be
            // set; the id is loaded as a drawable even though it is marked as a color.
            actionBar.setBackgroundDrawable(actionBar.getCustomView().getContext().getResources().getDrawable(actionBarBackgroundResourceId));
            return this;
        }

        /**
         * Set a custom view as the actionBar value
         * @param customGraphicViewId
         * @return
         */
        public Builder withCustomView(@LayoutRes int customGraphicViewId) {
            actionBar.setDisplayShowCustomEnabled(true);
            // Does not refresh actionBarView, so later calls that use it still see the previous
            // custom view's context.
            actionBar.setCustomView(customGraphicViewId);
            return this;
        }

        /**
         * Hide the custom view
         * @return
         */
        public Builder resetCustomView() {
            actionBar.setDisplayShowCustomEnabled(false);
            return this;
        }

        /**
         * Display search view
         * @param placeholderResourceId: Representing the id of the place holder
         * @param onCancelButtonOnClickListener: Cancel button click listener
         * @param onClearInputButtonOnClickListener: Clear input button listener
         * @param textWatcher : Add the listener to the search view
         * @return
         */
        public Builder withSearchView(final @StringRes int placeholderResourceId, final View.OnClickListener onCancelButtonOnClickListener, final View.OnClickListener onClearInputButtonOnClickListener, final TextWatcher textWatcher) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            // The search layout replaces any title or logo view; actionBarView is re-read so the
            // listener lookups below find its children.
            actionBar.setCustomView(R.layout.zalronor_search_view);
            actionBarView = actionBar.getCustomView();
            EditText searchEditBox = (EditText)actionBar.getCustomView().findViewById(R.id.zalronor_search_view_edit_text);
            searchEditBox.setBackgroundColor(actionBarView.getContext().getResources().getColor(R.color.Zalronor_dark_blue));
            // The watcher is added, not swapped, on a freshly inflated EditText, so only this
            // watcher is attached.
            searchEditBox.addTextChangedListener(textWatcher);

            // -1 means "keep the layout's hint"; any other value must be a valid string id.
            if(placeholderResourceId != -1){
                searchEditBox.setHint(placeholderResourceId);
            }

            TextView cancelTextview = (TextView)actionBarView.findViewById(R.id.zalronor_search_view_cancel);
            cancelTextview.setOnClickListener(onCancelButtonOnClickListener);

            ImageView clearImageViewButton= (ImageView)actionBarView.findViewById(R.id.zalronor_search_view_clear_input);
            clearImageViewButton.setOnClickListener(onClearInputButtonOnClickListener);
            return this;
        }

        /**
         * Shortcut for zalronor search view without preset place holder value
         * @param onCancelButtonOnClickListener
         * @param onClearInputButtonOnClickListener
         * @param textWatcher
         * @return
         */
        public Builder withSearchView(final View.OnClickListener onCancelButtonOnClickListener, final View.OnClickListener onClearInputButtonOnClickListener, final TextWatcher textWatcher) {
            // Uses -1 so the layout's own hint stays in place.
            return withSearchView(-1,onCancelButtonOnClickListener,onClearInputButtonOnClickListener,textWatcher);
        }


        /**
         * Return the actionBar custom view
         * @return
         */
        public View getCustomView() {
            // Reads live from the action bar, so it reflects views set by withCustomView as well.
            return actionBar.getCustomView();
        }

        /**
         * Show menu icon
         * @return
         */
        public Builder showMenu() {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            return this;
        }

        /**
         * Hide menu icon
         * @return
         */
        public Builder hideMenu() {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            return this;
        }

        public Builder hideActionBar() {
            actionBar.hide();
            return this;
        }

        /**
         * Return this builder
         *
         * @return Builder
         */
        public Builder getActionBar() {
            // Returns the builder, not the platform ActionBar, so chaining can go on.
            return this;
        }


    }


}
