/*
 * One global search hit: the target it belongs to, the number of matching chat records and a
 * summary info object. It is parcelled after the BaseModel fields.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class MsgGlobalSearchBean extends BaseModel {

	private SimpleSearchInfoBean info;
	private long targetID; // 与群UUID对应则为群id，否则为用户id
	private int amount; // 聊天记录数量

	public long getTargetID() {
		return targetID;
	}

	public SimpleSearchInfoBean getInfo() {
		return info;
	}

	public int getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return "MsgGlobalSearchBean{" +
				"amount=" + amount +
				", targetID=" + targetID +
				", info=" + info +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is targetID, info, amount, which differs from the field declarations; the
		// Parcel constructor reads in this same order, and the two must stay in step.
		super.writeToParcel(dest, flags);
		dest.writeLong(this.targetID);
		dest.writeParcelable(this.info, flags);
		dest.writeInt(this.amount);
	}

	public MsgGlobalSearchBean() {
	}

	protected MsgGlobalSearchBean(Parcel in) {
		super(in);
		this.targetID = in.readLong();
		// info was written with the caller's flags and is read back through SimpleSearchInfoBean's
		// class loader; null round-trips as null.
		this.info = in.readParcelable(SimpleSearchInfoBean.class.getClassLoader());
		this.amount = in.readInt();
	}

	public static final Parcelable.Creator<MsgGlobalSearchBean> CREATOR = new Parcelable.Creator<MsgGlobalSearchBean>() {
		@Override
		public MsgGlobalSearchBean createFromParcel(Parcel source) {
			return new MsgGlobalSearchBean(source);
		}

		@Override
		public MsgGlobalSearchBean[] newArray(int size) {
			return new MsgGlobalSearchBean[size];
		}
	};
}
