/*
 * Request parameter for one login verification step: it holds the account name, the kind of check,
 * its content, and whether to go on to the next step. The no-arg constructor leaves next at
 * NEXT_NO and info empty, and the setters fill in the rest.
 */
package com.evvonex.imsdk.bean;

public class LoginVerifyParam extends RequestParam {
	// 1 不下一步，2 下一步
	public static final byte NEXT_NO = 1;
	public static final byte NEXT_YES = 2;
	private byte next = NEXT_NO;// 1 不下一步，2 下一步
	private byte type; // 1：图片验证，2：短信验证
	private String usrName; // 用户帐号
	private String info = ""; // 短信验证内容

	public LoginVerifyParam() {

	}

	/**
	 * Stores each argument exactly as passed, so a null info here replaces the empty-string
	 * default.
	 */
	public LoginVerifyParam(byte next, byte type, String usrName, String info) {
		super();
		this.next = next;
		this.type = type;
		this.usrName = usrName;
		this.info = info;
	}

	public void setNext(byte next) {
		this.next = next;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setUsrName(String usrName) {
		this.usrName = usrName;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "LoginVerifyParam{" +
				"next=" + next +
				", type=" + type +
				", usrName='" + usrName + '\'' +
				", info='" + info + '\'' +
				'}';
	}
}
