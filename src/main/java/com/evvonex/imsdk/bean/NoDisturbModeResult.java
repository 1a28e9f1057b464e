/*
 * Response carrying a start time, an end time and a flag for no-disturb mode. It is parcelled
 * after the ResponseResult fields in the order startTime, endTime, flag.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoDisturbModeResult extends ResponseResult {

	private int startTime;
	private int endTime;
	/**
	 * None of the three fields has a setter; in this class only the Parcel constructor assigns
	 * them.
	 */
	private byte flag;

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public byte getFlag() {
		return flag;
	}

	@Override
	public String toString() {
		return "NoDisturbModeResult{" +
				"startTime=" + startTime +
				", endTime=" + endTime +
				", flag=" + flag +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.startTime);
		dest.writeInt(this.endTime);
		dest.writeByte(this.flag);
	}

	public NoDisturbModeResult() {
	}

	/**
	 * Reads in the same order writeToParcel writes, after super(in); any mismatch would shift
	 * every later value.
	 */
	protected NoDisturbModeResult(Parcel in) {
		super(in);
		this.startTime = in.readInt();
		this.endTime = in.readInt();
		this.flag = in.readByte();
	}

	public static final Parcelable.Creator<NoDisturbModeResult> CREATOR = new Parcelable.Creator<NoDisturbModeResult>() {
		@Override
		public NoDisturbModeResult createFromParcel(Parcel source) {
			return new NoDisturbModeResult(source);
		}

		@Override
		public NoDisturbModeResult[] newArray(int size) {
			return new NoDisturbModeResult[size];
		}
	};
}
