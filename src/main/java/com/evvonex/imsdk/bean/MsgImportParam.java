package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class MsgImportParam extends RequestParam {

	/***
	 * key:targetID sender:sendUid receTargetID仅IDs中有效 sendTime receiver
	 * 接收方Uid或群id messageID保证同聊天对象唯一 messageType sendTime
	 */
	private ArrayList<MessageBean> messages;


	/**
	 * The list is stored as given; changes the caller makes to it later show up in this parameter.
	 */
	public void setMessages(ArrayList<MessageBean> messages) {
		this.messages = messages;
	}

	@Override
	public String toString() {
		return "MsgImportParam{" +
				"messages=" + messages +
				"} ";
	}
}
