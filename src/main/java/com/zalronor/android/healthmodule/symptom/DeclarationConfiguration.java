/*
 * Defines three declaration modes, each holding a code string, and passes the chosen mode between
 * screens by storing the constant itself as a serializable extra in an Intent or Bundle, keyed by
 * the enum's class name.
 */
package com.zalronor.android.healthmodule.symptom;

import android.content.Intent;
import android.os.Bundle;

public enum DeclarationConfiguration {
	Symptoms("CT-711015009"),
	SurgerySymptoms("CT-711127009"),
	SurgeryScarTracking("CT-442523003");

	public final String snomedCode;

	private DeclarationConfiguration(String snomedCode) {
		this.snomedCode = snomedCode;
	}

	/**
	 * Returns null when the Intent carries no extra under this key.
	 */
	public static DeclarationConfiguration from(Intent intent) {
		return (DeclarationConfiguration)intent.getSerializableExtra(DeclarationConfiguration.class.getName());
	}

	public static DeclarationConfiguration from(Bundle bundle) {
		return (DeclarationConfiguration)bundle.getSerializable(DeclarationConfiguration.class.getName());
	}

	public Intent to(Intent intent) {
		// getClass().getName() matches the key that from() reads only while the constants have no
		// bodies of their own.
		intent.putExtra(getClass().getName(), this);
		return intent;
	}

	public Bundle to(Bundle bundle) {
		bundle.putSerializable(getClass().getName(), this);
		return bundle;
	}
}
