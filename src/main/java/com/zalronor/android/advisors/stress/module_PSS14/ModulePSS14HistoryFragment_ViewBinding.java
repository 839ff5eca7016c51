/*
 * Connects ModulePSS14HistoryFragment to its inflated layout: it looks up the empty-text and list
 * views, routes list clicks to the fragment's onItemClick, and copies the nine strings from
 * resources into the fragment's fields. Until this constructor runs, those view and string fields
 * are null. unbind clears the two view fields and removes the click listener; calling it a second
 * time throws.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class ModulePSS14HistoryFragment_ViewBinding implements Unbinder {
	private ModulePSS14HistoryFragment target;

	/**
	 * Keeps the list view so unbind can still remove its listener after target.pss14ListView has
	 * been set to null.
	 */
	private View view2131297276;

	public ModulePSS14HistoryFragment_ViewBinding(final ModulePSS14HistoryFragment target, View source) {
		this.target = target;

		View view;
		// The required lookups throw if the id is missing from the layout or the view has the
		// wrong type, and the text passed in names the field in that error.
		target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history_text, "field 'noHistory'", TextView.class);
		view = Utils.findRequiredView(source, R.id.pss14_list_view, "field 'pss14ListView' and method 'onItemClick'");
		target.pss14ListView = Utils.castView(view, R.id.pss14_list_view, "field 'pss14ListView'", ListView.class);
		view2131297276 = view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
				target.onItemClick(p2);
			}
		});
		Context context = source.getContext();
		Resources res = context.getResources();
		// Strings come from the resources of the layout root's context, so they follow that
		// context's configuration and locale.
		target.pss14ResultCase1 = res.getString(R.string.advisor_pss14_case_1);
		target.pss14ResultCase2 = res.getString(R.string.advisor_pss14_case_2);
		target.pss14ResultCase3 = res.getString(R.string.advisor_pss14_case_3);
		target.pss14ResultCase4 = res.getString(R.string.advisor_pss14_case_4);
		target.pss14ResultCase5 = res.getString(R.string.advisor_pss14_case_5);
		target.pss14ResultCase5a = res.getString(R.string.advisor_pss14_case_5a);
		target.pss14ResultCase5b = res.getString(R.string.advisor_pss14_case_5b);
		target.okText = res.getString(android.R.string.ok);
		target.unableToDelete = res.getString(R.string.unable_to_delete);
	}

	@Override
	public void unbind() {
		ModulePSS14HistoryFragment target = this.target;
		// The null target marks bindings that were already cleared and makes a repeated unbind
		// fail.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.noHistory = null;
		target.pss14ListView = null;

		((AdapterView<?>) view2131297276).setOnItemClickListener(null);
		view2131297276 = null;
	}
}
