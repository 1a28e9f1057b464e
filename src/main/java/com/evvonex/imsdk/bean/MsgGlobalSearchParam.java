/*
 * Request parameter for searching messages by keyword, filtered by target, message type and a
 * start and end time, limited to count results. msgId carries the position to scroll on from.
 */
package com.evvonex.imsdk.bean;

public class MsgGlobalSearchParam extends RequestParam {
	/**
	 * 全局搜索消息参数
	 */

	private int count; // 搜索个数
	private long targetId; // 目标id
	private int msgType; // 0--文本消息 1--文件消息 3--音视频消息 -1全类型消息
	private String key; // 关键字
	private long startTime; // 搜索起始时间 防止时区问题 UTC时间
	private long endTime; // 搜索结束时间
	private long msgId; // 滚动查询

	/**
	 * Leaves msgId at 0; the other constructor or setMsgId supplies a scrolling position.
	 */
	public MsgGlobalSearchParam(long targetId, int count, int msgType,
			String key, long startTime, long endTime) {
		super();
		this.targetId = targetId;
		this.count = count;
		this.msgType = msgType;
		this.key = key;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * msgId comes fourth, before key, and this long in fourth place is what tells the two
	 * constructors apart.
	 */
	public MsgGlobalSearchParam(long targetId, int count, int msgType,
			long msgId, String key, long startTime, long endTime) {
		this.targetId = targetId;
		this.count = count;
		this.msgType = msgType;
		this.key = key;
		this.startTime = startTime;
		this.endTime = endTime;
		this.msgId = msgId;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	/**
	 * msgId is left out of the printed text.
	 */
	@Override
	public String toString() {
		return "MsgGlobalSearchParam{" +
				"count=" + count +
				", targetId=" + targetId +
				", msgType=" + msgType +
				", key='" + key + '\'' +
				", startTime=" + startTime +
				", endTime=" + endTime +
				'}';
	}
}
