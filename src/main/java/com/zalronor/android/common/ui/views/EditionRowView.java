/*
 * Table row pairing a title, a text entry, a unit, an extra info line and an edit button, built
 * from a layout chosen by getLayoutResId so subclasses can swap it. The entry and the edit button
 * share one slot: an empty entry shows the button and a non-empty one shows the field. Tapping the
 * row reveals the field and either hands it the click or opens the keyboard. The title's checked
 * state follows the entry's focus. The one registered EditionRowListener hears about focus loss
 * and about every text change, and each change also clears any error highlight.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;

public class EditionRowView extends TableRow implements View.OnClickListener {

    private ImageButton editButton;
    /**
     * Protected so subclasses can change how the field takes input, as ClickableTextRowView does.
     */
    protected EditText entryEdit;

    private TextView unitText;
    private CheckedTextView titleText;

    private TextView extraInfoText;

    private Context context;

    /**
     * Single listener; setListener replaces it, and null turns notifications off.
     */
    private EditionRowListener listener;

    public EditionRowView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Called during construction, so an override must not rely on its own class's fields.
     */
    protected int getLayoutResId() {
        return R.layout.view_edition_row;
    }

    public EditionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutResId is virtual, so a subclass layout is inflated here; that layout must
        // contain every id looked up below.
        inflater.inflate(getLayoutResId(), this, true);

        // Makes this row take its drawable state from its parent view.
        setDuplicateParentStateEnabled(true);
        setClickable(true);
        // The row handles its own clicks; see onClick.
        setOnClickListener(this);

        titleText = (CheckedTextView) findViewById(R.id.edition_row_title);
        unitText = (TextView) findViewById(R.id.edition_row_unit);
        extraInfoText = (TextView) findViewById(R.id.edition_row_extra_info);
        editButton = (ImageButton) findViewById(R.id.edition_row_edit_button);
        entryEdit = (EditText) findViewById(R.id.edition_row_entry);

        // Get attributes
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditionRowAttr, 0, 0);
        String titleTextAttribute = array.getString(R.styleable.EditionRowAttr_rowTitle);
        this.titleText.setText(titleTextAttribute);

        String unitTextAttribute = array.getString(R.styleable.EditionRowAttr_rowUnit);
        this.unitText.setText(unitTextAttribute);


        String entryTextAttribute = array.getString(R.styleable.EditionRowAttr_rowEntry);
        // With no entry attribute, the edit button shows in place of the field; INVISIBLE keeps
        // the field's space, so swapping the two does not shift the row.
        if (entryTextAttribute == null) {
            editButton.setVisibility(View.VISIBLE);
            entryEdit.setVisibility(View.INVISIBLE);
        } else {
            editButton.setVisibility(View.INVISIBLE);
            entryEdit.setVisibility(View.VISIBLE);
            entryEdit.setText(entryTextAttribute);
        }

        array.recycle();

        entryEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (view == entryEdit) {
                    titleText.setChecked(hasFocus);

                    if (listener != null && !hasFocus) {
                        listener.onEditionRowFocusLost(EditionRowView.this);
                    }
                }
            }
        });

        // Sets the initial checked state, since the focus listener only fires on later changes.
        titleText.setChecked(entryEdit.hasFocus());

        entryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including one from setEntryText, clears the error highlight before the
                // listener is told.
                clearError();

                if (listener != null) {
                    listener.onEditionRowTextChanged(EditionRowView.this);
                }
            }
        });
    }

    public void setListener(EditionRowListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String textValue) {
        this.titleText.setText(textValue);
    }

    public void setTitleText(int textResourceId) {
        this.titleText.setText(textResourceId);
    }

    public CharSequence getTitleText() {
        return this.titleText.getText();
    }

    public void setUnitText(String textValue) {
        this.unitText.setText(textValue);
    }

    public void setUnitText(int textResourceId) {
        this.unitText.setText(textResourceId);
    }

    public CharSequence getUnitText() {
        return this.unitText.getText();
    }

    public void setEntryText(String textValue) {
        entryEdit.setText(textValue);
        // Unlike typing, setting text in code also updates which of button and field is shown; an
        // empty string brings the button back.
        showOrHideButton();
    }

    private void showOrHideButton() {
        if (entryEdit.getText().length() == 0) {
            editButton.setVisibility(View.VISIBLE);
            entryEdit.setVisibility(View.INVISIBLE);
        } else {
            editButton.setVisibility(View.INVISIBLE);
            entryEdit.setVisibility(View.VISIBLE);
        }
    }

    public Editable getEntryText() {
        return this.entryEdit.getText();
    }

    public void setEntryInputType(int entryInputType) {
        this.entryEdit.setInputType(entryInputType);
    }

    public void setEntryMaxLength(int entryMaxLength) {
        // Replaces any filters already on the field, including ones set by the layout.
        this.entryEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(entryMaxLength)});
    }

    public TextView getExtraInfoText() {
        return extraInfoText;
    }

    /**
     * Marks the error through the selected state, so styles that react to that state can show it;
     * clearError undoes it.
     */
    public void highlightError() {
        entryEdit.setSelected(true);
        unitText.setSelected(true);
        editButton.setSelected(true);
    }

    public void clearError() {
        entryEdit.setSelected(false);
        unitText.setSelected(false);
        editButton.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        if (view == this) {

            // Reveals the field before passing on the click, so input has a visible place to go.
            if (editButton.getVisibility() == View.VISIBLE) {
                editButton.setVisibility(View.INVISIBLE);
                entryEdit.setVisibility(View.VISIBLE);
            }

            // A clickable field gets the click passed on, which reaches any listener set on it;
            // otherwise the soft keyboard is shown for the field.
            if (entryEdit.isClickable()) {
                entryEdit.performClick();
            } else {
                ZalronorUiUtils.showKeyboard(getContext(), entryEdit);
            }
        }
    }

    public void entryRequestFocus() {
        entryEdit.requestFocus();
    }
}
