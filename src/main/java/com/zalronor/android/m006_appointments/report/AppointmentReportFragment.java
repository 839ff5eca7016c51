/*
 * Abstract base for the appointment report section fragments. It holds the edition view model
 * passed in through withViewModel. Subclasses fill a list of Rx subscriptions, and onDestroyView
 * unsubscribes each one. Helpers read typed values out of EditionRowView entries. withViewModel
 * must run before isReadOnly or any code that uses getViewModel.
 */
package com.zalronor.android.m006_appointments.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;

import java.util.List;

import rx.Subscription;

public abstract class AppointmentReportFragment extends ViewBinderFragment {
    /**
     * Package-private so that subclasses in this package can add their own subscriptions here.
     */
    List<Subscription> subscriptions = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stays null until withViewModel is called, and getViewModel returns it unchanged.
     */
    private AppointmentReportEditionViewModel viewModel;

    public void withViewModel(AppointmentReportEditionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public AppointmentReportEditionViewModel getViewModel() {
        return viewModel;
    }

    // Only rows whose enclosing section is visible and non-empty yield a value
    private <T> Optional<T> getFromRow(EditionRowView row, Function<String, T> fromString) {
        // Looks two levels up from the row. That grandparent must be a LinearLayout or the cast
        // throws, and only its own visibility flag is tested, not the visibility of views above
        // it.
        if (((LinearLayout) row.getParent().getParent()).getVisibility() != View.VISIBLE)
            return Optional.absent();
        String s = row.getEntryText().toString();
        if (TextUtils.isEmpty(s))
            return Optional.absent();

        // A parser that returns null also yields absent rather than wrapping null.
        return Optional.fromNullable(fromString.apply(s));
    }

    public Optional<Double> getDoubleFromRow(EditionRowView row) {
        // The parse uses the pattern string of NumberFormats.ONE_DIGIT_OPT_FORMAT rather than the
        // format object itself.
        return getFromRow(row, s -> ZalronorMathTools.parseDoubleAsLocalOrDefault(s, NumberFormats.ONE_DIGIT_OPT_FORMAT.toPattern()));
    }

    public Optional<Integer> getIntFromRow(EditionRowView row) {
        // Integer.parseInt throws NumberFormatException for text such as "12.5" or "abc", and that
        // exception is not turned into absent.
        return getFromRow(row, s -> Integer.parseInt(s));
    }

    public Boolean isReadOnly() {
        // The mode's runtime type decides read-only. If withViewModel has not run, getViewModel is
        // null and this throws.
        return getViewModel().getMode() instanceof ReadOnly;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
    }

}
