/*
 * Carries a sign-in request's credentials and client parameters as a Parcelable, so it can be
 * passed through Android intents or bundles. writeToParcel and the Parcel constructor must handle
 * the seven fields in the same order, because a parcel is read back by position and not by name.
 */
package com.fendatia.modules.account.data.dao.request;

import android.os.Parcel;
import android.os.Parcelable;

public class LogInRequest implements Parcelable {

	private String username, device, scope, clientId, grantType, audience;
	public char[] password;

	public LogInRequest(String username, char[] password, String device, String scope, String clientId, String grantType, String audience) {
		this.username = username;
		this.password = password;
		this.device = device;
		this.scope = scope;
		this.clientId = clientId;
		this.grantType = grantType;
		this.audience = audience;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order here must match the reads in the Parcel constructor; a new field has to be added
		// at the same position on both sides.
		dest.writeString(this.username);
		dest.writeCharArray(this.password);
		dest.writeString(this.device);
		dest.writeString(this.scope);
		dest.writeString(this.clientId);
		dest.writeString(this.grantType);
		dest.writeString(this.audience);
	}

	protected LogInRequest(Parcel in) {
		this.username = in.readString();
		this.password = in.createCharArray();
		this.device = in.readString();
		this.scope = in.readString();
		this.clientId = in.readString();
		this.grantType = in.readString();
		this.audience = in.readString();
	}

	/**
	 * CREATOR is the static field that Android's Parcelable mechanism looks up to rebuild
	 * instances; newArray only allocates, leaving every slot null.
	 */
	public static final Creator<LogInRequest> CREATOR = new Creator<LogInRequest>() {
		@Override
		public LogInRequest createFromParcel(Parcel source) {
			return new LogInRequest(source);
		}

		@Override
		public LogInRequest[] newArray(int size) {
			return new LogInRequest[size];
		}
	};
}
