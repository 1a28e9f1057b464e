/*
 * Response wrapping one MessageBean with its unread count, parcelled after the ResponseResult
 * fields with the message nested as a Parcelable.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageResult extends ResponseResult {

	/**
	 * Starts at 1, and the Parcel constructor is the only place in this class that changes it.
	 */
	private int unReadCnt = 1;//未读消息数
	private MessageBean msg;

	public int getUnReadCount() {
		return unReadCnt;
	}

	public MessageBean getMsg() {
		return msg;
	}

	public void setMsg(MessageBean msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "MessageResult{" +
				"unReadCnt=" + unReadCnt +
				", msg=" + msg +
				'}';
	}

	public MessageResult() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.unReadCnt);
		dest.writeParcelable(this.msg, 0);
	}

	protected MessageResult(Parcel in) {
		super(in);
		this.unReadCnt = in.readInt();
		// readParcelable uses the class name that writeParcelable stored, looked up through
		// MessageBean's class loader, to find the creator; a null msg is written and read back as
		// null.
		this.msg = in.readParcelable(MessageBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<MessageResult> CREATOR = new Parcelable.Creator<MessageResult>() {
		@Override
		public MessageResult createFromParcel(Parcel source) {
			return new MessageResult(source);
		}

		@Override
		public MessageResult[] newArray(int size) {
			return new MessageResult[size];
		}
	};
}
