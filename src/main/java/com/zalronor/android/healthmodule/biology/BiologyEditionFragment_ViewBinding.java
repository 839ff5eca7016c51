/*
 * Binds a BiologyEditionFragment's view fields and text fields from an inflated layout, then
 * releases the views later. The constructor looks up five required views under the given root by
 * id, each checked against its expected class. It then fills the fragment's string fields from the
 * root's Context resources. unbind may run only once; after that the view references are dropped.
 */
package com.zalronor.android.healthmodule.biology;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;

public class BiologyEditionFragment_ViewBinding implements Unbinder {
    private BiologyEditionFragment target;

    public BiologyEditionFragment_ViewBinding(BiologyEditionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // class. The quoted field name goes into that error, so a layout change fails here rather
        // than as a null view later.
        target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.biology_edition_delete, "field 'buttonDelete'", Button.class);
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.biology_edition_save, "field 'buttonSave'", Button.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.edition_header, "field 'headerView'", EditionHeaderView.class);
        target.biologyDataRow = Utils.findRequiredViewAsType(source, R.id.biology_data_row, "field 'biologyDataRow'", EditionRowView.class);
        target.errorBlock = Utils.findRequiredViewAsType(source, R.id.error_block, "field 'errorBlock'", ErrorBlockView.class);

        // Strings are read once, at bind time, from the source view's Context. They reflect that
        // Context's configuration, such as locale, at that moment.
        Resources resources = source.getContext().getResources();
        target.createHeadline = resources.getString(R.string.diabetes_edition_create);
        target.modifyHeadline = resources.getString(R.string.diabetes_edition_modify);
        target.measureInformationText = resources.getString(R.string.measure_info_text);
        target.measureDateInvalidMessage = resources.getString(R.string.measure_date_invalid_error);
        // yes, no and ok come from the platform's android.R strings, not the app's own resources.
        target.yesText = resources.getString(android.R.string.yes);
        target.noText = resources.getString(android.R.string.no);
        target.okText = resources.getString(android.R.string.ok);
        target.measureAddText = resources.getString(R.string.activity_edition_action_add);
        target.measureDeleteText = resources.getString(R.string.activity_edition_action_delete);
        target.measureDeleteMessage = resources.getString(R.string.measure_delete_message);
        target.measureUpdateText = resources.getString(R.string.activity_edition_action_update);
        target.biologyNoValueError = resources.getString(R.string.biology_no_value_message);
        target.biologyOutOfRangeError = resources.getString(R.string.biology_out_of_range_message);
    }

    @Override
    public void unbind() {
        BiologyEditionFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the string fields keep their values after unbind.
        target.buttonDelete = null;
        target.buttonSave = null;
        target.headerView = null;
        target.biologyDataRow = null;
        target.errorBlock = null;
    }
}
