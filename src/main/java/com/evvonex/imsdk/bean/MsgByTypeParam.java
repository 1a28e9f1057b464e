/*
 * Request parameter asking for messages of one type for one target; there are no setters, so both
 * values are fixed at construction.
 */
package com.evvonex.imsdk.bean;

public class MsgByTypeParam extends RequestParam {
	private int msgType;
	private long targetId;

	public MsgByTypeParam(long targetId, int msgType) {
		super();
		this.msgType = msgType;
		this.targetId = targetId;
	}

	@Override
	public String toString() {
		return "MsgByTypeParam{" +
				"msgType=" + msgType +
				", targetId=" + targetId +
				'}';
	}
}
