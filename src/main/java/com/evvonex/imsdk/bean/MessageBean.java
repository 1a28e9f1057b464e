/*
 * Chat message record: sender, receiver, ids, timing, type, body and delivery status. It travels
 * between Android components as a Parcelable and converts to the model ChatMsg through
 * bean2ChatMsg. The body is kept twice, as message text and as msgBytes, and getMessage rebuilds
 * the text from the bytes whenever bytes exist, so the bytes take precedence. Each new instance
 * gets a local id from System.nanoTime, and writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.ChatMsg;

import java.util.ArrayList;

public class MessageBean extends BaseBean {
	/**
	 * Assigned in the constructors only, because its setter is private; a Parcel copy keeps the
	 * value the original had.
	 */
	private long localID;
	private long sendUserID; // 发送者ID
	private long receTargetID; // 接收端ID
	private long targetID; // 滤重标识符
	private long sendTime; // 发送时间，时间戳
	private byte isBurn; // 是否是阅后即焚消息
	private int messageType; // 消息类型，等同于IMBaseDefine中的MessageType
	private long messageID; // 消息id
	private long lastMessageID; // 最后消息id
	private long senderSessionID; // 发送人的会话ID


	/**
	 * Sent through a Parcel by ordinal, so the order of these constants must be the same on the
	 * writing and reading side.
	 */
	public enum MsgStatus {
		SUCCESS,
		SENDING,
		FAILURE_SEND,
		FAILURE_UPLOAD,
		RECEIVED
	}


	private long subMsgType;
	private String message;
	/**
	 * Bytes of the body in the platform default charset, filled by setMessage; when non-null,
	 * getMessage decodes them instead of returning message.
	 */
	private byte[] msgBytes;
	private ArrayList<Long> limitRange; // 群组 是否定向推送
	private String format; // 富文本格式
	private String msgProperties; // 消息属性
	private byte activeType; // 活跃度
	private ArrayList<Long> relatedUsers; // 相关人员
	private long relatedMsgID; //关联消息id
	/**
	 * New messages start as RECEIVED; a null status survives a Parcel round trip as the marker -1.
	 */
	private MessageBean.MsgStatus msgStatus = MsgStatus.RECEIVED;// 消息状态

	public long getSendUserID() {
		return sendUserID;
	}

	public void setSendUserID(long sendUserID) {
		this.sendUserID = sendUserID;
	}

	public long getReceTargetID() {
		return receTargetID;
	}

	public void setReceTargetID(long receTargetID) {
		this.receTargetID = receTargetID;
	}

	public long getTargetID() {
		return targetID;
	}

	public void setTargetID(long targetID) {
		this.targetID = targetID;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public String getMessage() {
		// Rebuilds message from msgBytes on every call when bytes are present, so the result
		// follows the bytes even if the message field holds other text, as it can after the Parcel
		// constructor. With no bytes the stored message is returned, which may be null.
		if (msgBytes != null) {
			message = new String(msgBytes);
		}
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
		// For null or empty text msgBytes is left as it was; since getMessage prefers the bytes, a
		// later getMessage returns the text decoded from those bytes.
		if (!TextUtils.isEmpty(message)) {
			msgBytes = message.getBytes();
		}
	}

	public byte getIsBurn() {
		return isBurn;
	}

	public void setIsBurn(byte isBurn) {
		this.isBurn = isBurn;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public long getMessageID() {
		return messageID;
	}

	public void setMessageID(long messageID) {
		this.messageID = messageID;
	}

	public long getLastMessageID() {
		return lastMessageID;
	}

	public void setLastMessageID(long lastMessageID) {
		this.lastMessageID = lastMessageID;
	}

	public long getSenderSessionID() {
		return senderSessionID;
	}

	public void setSenderSessionID(long senderSessionID) {
		this.senderSessionID = senderSessionID;
	}

	public ArrayList<Long> getLimitRange() {
		return limitRange;
	}

	public void setLimitRange(ArrayList<Long> limitRange) {
		this.limitRange = limitRange;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public byte getActiveType() {
		return activeType;
	}

	public void setActiveType(byte activeType) {
		this.activeType = activeType;
	}

	public ArrayList<Long> getRelatedUsers() {
		return relatedUsers;
	}

	public void setRelatedUsers(ArrayList<Long> relatedUsers) {
		this.relatedUsers = relatedUsers;
	}

	public long getRelatedMsgID() {
		return relatedMsgID;
	}

	public void setRelatedMsgID(long relatedMsgID) {
		this.relatedMsgID = relatedMsgID;
	}


	public String getMsgProperties() {
		return msgProperties;
	}

	public void setMsgProperties(String msgProperties) {
		this.msgProperties = msgProperties;
	}

	public MsgStatus getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(MsgStatus msgStatus) {
		this.msgStatus = msgStatus;
	}

	public long getLocalID() {
		return localID;
	}

	private void setLocalID(long localID) {
		this.localID = localID;
	}

	public long getSubMsgType() {
		return subMsgType;
	}

	public void setSubMsgType(long subMsgType) {
		this.subMsgType = subMsgType;
	}

	@Override
	public String toString() {
		// Goes through getMessage, so the printed text is the one decoded from msgBytes when bytes
		// are set.
		return "MessageBean{" +
				"localID=" + localID +
				", message='" + getMessage() + "'" +
				", sendUserID=" + sendUserID +
				", receTargetID=" + receTargetID +
				", targetID=" + targetID +
				", sendTime=" + sendTime +
				", isBurn=" + isBurn +
				", messageType=" + messageType +
				", messageID=" + messageID +
				", lastMessageID=" + lastMessageID +
				", senderSessionID=" + senderSessionID +
				", limitRange=" + limitRange +
				", format='" + format + '\'' +
				", msgProperties='" + msgProperties + '\'' +
				", activeType=" + activeType +
				", relatedUsers=" + relatedUsers +
				", relatedMsgID=" + relatedMsgID +
				", msgStatus=" + msgStatus +
				", subMsgType=" + subMsgType +
				'}';
	}

	public MessageBean() {
		// System.nanoTime has an arbitrary origin and is not wall-clock time, so this id can order
		// instances made in the same process but says nothing about the send time.
		localID = System.nanoTime();// 消息本地id,消息的时间戳数字作为id生成规则
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(this.localID);
		dest.writeLong(this.sendUserID);
		dest.writeLong(this.receTargetID);
		dest.writeLong(this.targetID);
		dest.writeLong(this.sendTime);
		dest.writeString(this.message);
		dest.writeByte(this.isBurn);
		dest.writeByteArray(this.msgBytes);
		dest.writeInt(this.messageType);
		dest.writeLong(this.messageID);
		dest.writeLong(this.lastMessageID);
		dest.writeLong(this.senderSessionID);
		dest.writeList(this.limitRange);
		dest.writeString(this.format);
		dest.writeString(this.msgProperties);
		dest.writeByte(this.activeType);
		dest.writeList(this.relatedUsers);
		dest.writeLong(this.relatedMsgID);
		dest.writeInt(this.msgStatus == null ? -1 : this.msgStatus.ordinal());
		dest.writeLong(this.subMsgType);
	}

	/**
	 * The two lists are created empty before readList fills them, so after unparcelling limitRange
	 * and relatedUsers are non-null even when null was written.
	 */
	protected MessageBean(Parcel in) {
		super(in);
		this.localID = in.readLong();
		this.sendUserID = in.readLong();
		this.receTargetID = in.readLong();
		this.targetID = in.readLong();
		this.sendTime = in.readLong();
		this.message = in.readString();
		this.isBurn = in.readByte();
		this.msgBytes = in.createByteArray();
		this.messageType = in.readInt();
		this.messageID = in.readLong();
		this.lastMessageID = in.readLong();
		this.senderSessionID = in.readLong();
		this.limitRange = new ArrayList<Long>();
		in.readList(this.limitRange, Long.class.getClassLoader());
		this.format = in.readString();
		this.msgProperties = in.readString();
		this.activeType = in.readByte();
		this.relatedUsers = new ArrayList<Long>();
		in.readList(this.relatedUsers, Long.class.getClassLoader());
		this.relatedMsgID = in.readLong();
		int tmpMsgStatus = in.readInt();
		// Reverses the ordinal written in writeToParcel: -1 maps back to null and any other value
		// indexes MsgStatus.values(), for example 1 gives SENDING.
		this.msgStatus = tmpMsgStatus == -1 ? null : MsgStatus.values()[tmpMsgStatus];
		this.subMsgType = in.readLong();
	}

	public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
		@Override
		public MessageBean createFromParcel(Parcel source) {
			return new MessageBean(source);
		}

		@Override
		public MessageBean[] newArray(int size) {
			return new MessageBean[size];
		}
	};

	/**
	 * Copies the fields into a new ChatMsg, taking the text from getMessage so the bytes take
	 * precedence; isBurn, msgStatus and subMsgType are not set on the ChatMsg here.
	 */
	protected ChatMsg bean2ChatMsg() {
		ChatMsg chatMsg = new ChatMsg();
		chatMsg.setLocalID(getLocalID());
		chatMsg.setSendID(sendUserID);
		chatMsg.setReceiveID(receTargetID);
		chatMsg.setTargetID(targetID);
		chatMsg.setSendTime(sendTime);
		chatMsg.setMessage(getMessage());
		chatMsg.setMessageType(messageType);
		chatMsg.setLastMessageID(lastMessageID);
		chatMsg.setMessageID(messageID);
		chatMsg.setSenderSessionID(senderSessionID);
		chatMsg.setLimitRange(limitRange);
		chatMsg.setFormat(format);
		chatMsg.setMsgProperties(msgProperties);
		chatMsg.setActiveType(activeType);
		chatMsg.setRelatedUsers(relatedUsers);
		chatMsg.setRelatedMsgID(relatedMsgID);

		return chatMsg;
	}
}
