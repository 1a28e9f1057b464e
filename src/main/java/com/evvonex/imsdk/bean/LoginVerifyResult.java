/*
 * Response to a login verification request, holding the verification type and, for image checks,
 * the image. It is Parcelable so it can pass between Android components, and the superclass fields
 * are always written and read before its own.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginVerifyResult extends ResponseResult {
	private byte type; // 1:图片验证 ，2：短信验证 3: 邮箱验证
	private String img; // 验证图片，type=1时有

	public LoginVerifyResult() {
	}

	public byte getType() {
		return type;
	}

	public String getImg() {
		return img;
	}

	@Override
	public String toString() {
		return "LoginVerifyResult{" +
				"type=" + type +
				", img='" + img + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeByte(this.type);
		dest.writeString(this.img);
	}

	/**
	 * Reads type and then img, the same order writeToParcel writes them after super; if one order
	 * changes without the other, every field after the superclass part is misread.
	 */
	protected LoginVerifyResult(Parcel in) {
		super(in);
		this.type = in.readByte();
		this.img = in.readString();
	}

	public static final Parcelable.Creator<LoginVerifyResult> CREATOR = new Parcelable.Creator<LoginVerifyResult>() {
		@Override
		public LoginVerifyResult createFromParcel(Parcel source) {
			return new LoginVerifyResult(source);
		}

		@Override
		public LoginVerifyResult[] newArray(int size) {
			return new LoginVerifyResult[size];
		}
	};
}
