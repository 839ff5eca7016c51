/*
 * Base activity for screens with a search button in the action bar that turns into an inline
 * search field. The subclass supplies the default action bar, and the menu is inflated with a
 * search item. Tapping that item, or opening by default, swaps in the search view, and each text
 * change toggles the clear button and icon opacity before calling filter. Clearing empties the
 * field and calls onClearInput, while cancelling restores the default bar and the search button,
 * hides the keyboard and calls onCancel.
 */
package com.zalronor.android.common.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;

public abstract class SearchViewActivity extends ZalronorRoboFragmentActivity {

    /**
     * Builder returned by initDefaultActionBar in onCreate. Every later search-view lookup goes
     * through its custom view, so it must be set before the menu is created.
     */
    private ZalronorActionBar.Builder actionBarBuilder;
    /**
     * Null until onCreateOptionsMenu runs. The cancel listener relies on it to show the search
     * item again.
     */
    private Menu menu;

    ///
    /// LifeCycle overridden methods.
    ///

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarBuilder = initDefaultActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_search_icon,menu);

        this.menu = menu;

        // When the subclass opens search by default, the search view replaces the bar as soon as
        // the menu exists, without waiting for a tap.
        if (openSearchViewByDefault()) {
            MenuItem item = menu.findItem(R.id.search_menu_button);
            initSearchView(item);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.search_menu_button:
                initSearchView(item);
                EditText editText = (EditText) actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_edit_text);
                editText.requestFocus();
                ZalronorUiUtils.showKeyboard(this, editText);
                return true;

            default:
                return false;
        }
    }

    /**
     * Initializes the search view and changes the icons to be inside the action bar
     */
    private void initSearchView(MenuItem item) {

        // Hides the search button
        item.setVisible(false);

        // Replaces the current action bar with a search bar
        this.actionBarBuilder.resetCustomIcon()
                .withSearchView(setCustomHint(), onCancelClickListener(), onClearInputClickListener(), onTextChanged());

        // Setting the focus on to the edit text and showing the keyboard
        EditText editText = getSearchTextView();
        editText.requestFocus();
        ZalronorUiUtils.showKeyboard(this, editText);

        // Setting the search icon on the search text view to be semi-transparent
        actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_search_icon).setAlpha(0.5f);
    }

    public Menu getMenu() {
        return this.menu;
    }

    ///
    /// Subclass implementation (strategies).
    ///

    protected abstract void filter(CharSequence searchText, int start, int before, int count);

    /**
     * Called in onCreate, where its builder is stored, and again on cancel to restore the default
     * bar.
     */
    protected abstract ZalronorActionBar.Builder initDefaultActionBar();

    protected abstract void onClearInput();

    protected abstract void onCancel();

    ///
    /// Customization settings.
    ///

    protected boolean openSearchViewByDefault() {
        return false;
    }

    /**
     * Returns a string resource id, not text, and subclasses override it to change the hint of the
     * search field.
     */
    protected int setCustomHint() {
        return R.string.search_edittext_hint;
    }

    ///
    /// Callbacks implementations.
    ///

    private TextWatcher onTextChanged() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Here we need to toggle search icon opacity.
                if (charSequence.length() == 0) {
                    actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_clear_input).setVisibility(View.GONE);
                    actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_search_icon).setAlpha(0.5f);
                } else if (charSequence.length() > 0) {
                    actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_search_icon).setAlpha(1.0f);
                    actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_clear_input).setVisibility(View.VISIBLE);
                }

                // filter runs on every change, including the one caused by clearing the field.
                filter(charSequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    private View.OnClickListener onClearInputClickListener() {
        return v -> {
            ((EditText) actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_edit_text)).setText("");
            onClearInput();
        };
    }

    private View.OnClickListener onCancelClickListener() {
        return v -> {
            initDefaultActionBar();
            getMenu().findItem(R.id.search_menu_button).setVisible(true);
            ZalronorUiUtils.hideKeyboard(this);
            onCancel();
        };
    }


    ///
    /// Getters.
    ///

    protected EditText getSearchTextView() {
        return (EditText) actionBarBuilder.getCustomView().findViewById(R.id.zalronor_search_view_edit_text);
    }

}
