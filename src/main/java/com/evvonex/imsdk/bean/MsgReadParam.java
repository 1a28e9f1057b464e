/*
 * Request parameter holding a target id and a message id, set by the constructor and changeable
 * later through the setters.
 */
package com.evvonex.imsdk.bean;

public class MsgReadParam extends RequestParam {
	private long targetID; // 目标id
	private long msgID; // 发送以此id为大分区的滚动未读消息

	public MsgReadParam(long targetID, long msgID) {
		super();
		this.targetID = targetID;
		this.msgID = msgID;
	}

	public void setTargetID(long targetID) {
		this.targetID = targetID;
	}

	public void setMsgID(long msgID) {
		this.msgID = msgID;
	}

	@Override
	public String toString() {
		return "MsgReadParam{" +
				"targetID=" + targetID +
				", msgID=" + msgID +
				'}';
	}
}
