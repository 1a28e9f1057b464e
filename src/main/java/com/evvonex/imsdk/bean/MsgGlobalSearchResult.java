/*
 * Response to a global message search: the searched key, the list of hits, and nextTargetId. It is
 * parcelled after the ResponseResult fields.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MsgGlobalSearchResult extends ResponseResult {
	private String key;
	private long nextTargetId;
	private ArrayList<MsgGlobalSearchBean> results;

	public String getKey() {
		return key;
	}

	public long getNextTargetId() {
		return nextTargetId;
	}

	public ArrayList<MsgGlobalSearchBean> getResults() {
		return results;
	}

	@Override
	public String toString() {
		return "MsgGlobalSearchResult{" +
				"key='" + key + '\'' +
				", nextTargetId=" + nextTargetId +
				", results=" + results +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order key, nextTargetId, results must match the Parcel constructor; results go as a
		// typed list without class names.
		super.writeToParcel(dest, flags);
		dest.writeString(this.key);
		dest.writeLong(this.nextTargetId);
		dest.writeTypedList(this.results);
	}

	public MsgGlobalSearchResult() {
	}

	protected MsgGlobalSearchResult(Parcel in) {
		super(in);
		this.key = in.readString();
		this.nextTargetId = in.readLong();
		// Elements are rebuilt with MsgGlobalSearchBean.CREATOR, and a list written as null comes
		// back as null.
		this.results = in.createTypedArrayList(MsgGlobalSearchBean.CREATOR);
	}

	public static final Parcelable.Creator<MsgGlobalSearchResult> CREATOR = new Parcelable.Creator<MsgGlobalSearchResult>() {
		@Override
		public MsgGlobalSearchResult createFromParcel(Parcel source) {
			return new MsgGlobalSearchResult(source);
		}

		@Override
		public MsgGlobalSearchResult[] newArray(int size) {
			return new MsgGlobalSearchResult[size];
		}
	};
}
