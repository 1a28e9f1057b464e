/*
 * Response carrying a list of MessageResult entries, parcelled as a typed list after the
 * ResponseResult fields.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageListResult extends ResponseResult {

	private ArrayList<MessageResult> msgList;

	public ArrayList<MessageResult> getMsgList() {
		return msgList;
	}

	@Override
	public String toString() {
		return "MessageListResult{" +
				"msgList=" + msgList +
				'}';
	}

	public MessageListResult() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeTypedList writes each element through its own writeToParcel without class names, so
		// the reader must know the element type.
		dest.writeTypedList(this.msgList);
	}

	protected MessageListResult(Parcel in) {
		super(in);
		// Elements are rebuilt with MessageResult.CREATOR; a list written as null comes back as
		// null.
		this.msgList = in.createTypedArrayList(MessageResult.CREATOR);
	}

	public static final Parcelable.Creator<MessageListResult> CREATOR = new Parcelable.Creator<MessageListResult>() {
		@Override
		public MessageListResult createFromParcel(Parcel source) {
			return new MessageListResult(source);
		}

		@Override
		public MessageListResult[] newArray(int size) {
			return new MessageListResult[size];
		}
	};
}
