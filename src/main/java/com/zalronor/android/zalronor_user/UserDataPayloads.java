/*
 * Gson request bodies for password login, one-time-password login and medical history upload,
 * grouped as static nested classes. LoginPayload owns an optional DeviceId that holds the previous
 * and current push tokens. MedicalHistoryPayload carries SnomedItem entries, progress strings and
 * an optional date. Each class gives value equality over all of its fields through Guava's Objects
 * helpers, with a getClass check so that only instances of exactly the same class compare equal.
 */
package com.zalronor.android.zalronor_user;

import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;

import java.util.List;

import org.joda.time.DateTime;

public class UserDataPayloads {

	public static class LoginPayload {
		public LoginPayload() {
		}

		public LoginPayload(String password) {
			// Delegates with both tokens null, so no DeviceId is created and deviceId stays null.
			this(password, null, null);
		}

		public LoginPayload(String password, String previousPushToken, String currentPushToken) {
			this.password = password;
			// A DeviceId is built when at least one token is given: (pw, null, "t2") gives
			// previousPushToken null and currentPushToken "t2", while (pw, null, null) leaves
			// deviceId null.
			if (previousPushToken != null || currentPushToken != null) {
				this.deviceId = new UserDataPayloads.DeviceId();
				this.deviceId.currentPushToken = currentPushToken;
				this.deviceId.previousPushToken = previousPushToken;
			}
		}

		@Expose
		@SerializedName("password")
		private String password;

		@Expose
		private UserDataPayloads.DeviceId deviceId;

		public String getPassword() {
			return this.password;
		}

		/**
		 * deviceId is part of equality, so two payloads with the same password but different push
		 * tokens are not equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			LoginPayload that = (LoginPayload) o;
			return Objects.equal(this.password, that.password)
					&& Objects.equal(this.deviceId, that.deviceId);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(this.password, this.deviceId);
		}
	}

	public static class OtpLoginPayload {
		public OtpLoginPayload(String otp) {
			this.otp = otp;
		}

		@Expose
		private String otp;

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			OtpLoginPayload that = (OtpLoginPayload) o;
			return Objects.equal(this.otp, that.otp);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(this.otp);
		}
	}

	public static final class MedicalHistoryPayload {
		public MedicalHistoryPayload(List<SnomedItem> entries, List<String> progress) {
			// Delegates with a null date, so lastEmCaSummDate stays unset.
			this(entries, progress, null);
		}

		public MedicalHistoryPayload(List<SnomedItem> entries, List<String> progress, DateTime lastEmCaSummDate) {
			this.entries = entries;
			this.progress = progress;
            if (lastEmCaSummDate != null) {
                this.lastEmCaSummDate = lastEmCaSummDate;
            }
		}

		@Expose
		private List<SnomedItem> entries;

		@Expose
		private List<String> progress;

        @Expose
        private DateTime lastEmCaSummDate;

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			MedicalHistoryPayload that = (MedicalHistoryPayload) o;
			// Lists compare element by element in order, so the same entries in another order make
			// the payloads unequal.
			return Objects.equal(this.entries, that.entries)
					&& Objects.equal(this.progress, that.progress)
                    && Objects.equal(this.lastEmCaSummDate, that.lastEmCaSummDate);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(this.entries, this.progress, this.lastEmCaSummDate);
		}
	}

	/**
	 * Plain holder with public fields that LoginPayload's constructor fills directly rather than
	 * through accessors.
	 */
	public static final class DeviceId {
		@Expose
		public String previousPushToken;

		@Expose
		public String currentPushToken;

		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			DeviceId deviceId = (DeviceId) o;

			return Objects.equal(this.previousPushToken, deviceId.previousPushToken)
					&& Objects.equal(this.currentPushToken, deviceId.currentPushToken);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(this.previousPushToken, this.currentPushToken);
		}
	}
}
