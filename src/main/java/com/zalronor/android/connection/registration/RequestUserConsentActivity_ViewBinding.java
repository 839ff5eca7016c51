/*
 * Connects a RequestUserConsentActivity to its layout. The constructor looks up the consent text
 * view and the two buttons by id and fills two strings from resources. unbind() clears the view
 * fields again and may succeed only once.
 */
package com.zalronor.android.connection.registration;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ScrollEndTextView;

public class RequestUserConsentActivity_ViewBinding implements Unbinder {
	private RequestUserConsentActivity target;

	public RequestUserConsentActivity_ViewBinding(RequestUserConsentActivity target) {
		// Uses the window's decor view as the search root, so the lookups below succeed only once
		// the activity's layout has been set.
		this(target, target.getWindow().getDecorView());
	}

	public RequestUserConsentActivity_ViewBinding(RequestUserConsentActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted field name is used in that error.
		target.consent = Utils.findRequiredViewAsType(
				source, R.id.user_consent_text, "field 'consent'", ScrollEndTextView.class
		);
		target.refuse = Utils.findRequiredViewAsType(
				source, R.id.user_consent_refuse, "field 'refuse'", Button.class
		);
		target.accept = Utils.findRequiredViewAsType(
				source, R.id.user_consent_accept, "field 'accept'", Button.class
		);

		Resources resources = source.getContext().getResources();
		target.title = resources.getString(R.string.register_activity_consent_title);
		target.consentHtml = resources.getString(R.string.register_activity_consent_body);
	}

	@Override
	public void unbind() {
		RequestUserConsentActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Only the view fields are cleared. title and consentHtml are plain strings and keep their
		// values.
		target.consent = null;
		target.refuse = null;
		target.accept = null;
	}
}
