/*
 * Assembles an outgoing ChatMsg for one conversation ID, in one of two ways. A create method turns
 * its input into content JSON through ChatMsgApi and builds the message at once, with a fixed type
 * number, STATUS_SENDING and a fixed JSON properties string. Alternatively, setMsgType and
 * setMessage supply the type and content, and the message is made when build() is called. In both
 * cases build() then lays the builder's optional values over the message, so those setters work
 * whether they are called before or after a create method, and a second create call replaces the
 * first message.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.api.ChatMsgApi;

import java.util.ArrayList;

/**
 * 消息构造辅助类
 */
public class ChatMsgBuilder {

    private int msgType;
    private String message;
    private ChatMsg chatMsg;
    private long targetID;
    private ArrayList<Long> limitRange;
    private ArrayList<Long> relatedUsers;
    private byte activeType;
    private String msgProperties;

    public ChatMsgBuilder(long targetID){
        this.targetID = targetID;
    }

    /**
     * These methods use the type numbers 2 text, 1 HTML, 12 news, 5 image, 6 file, 3 audio, 4
     * position, 7 card, 19 dynamic expression, 13 composite, 8 prompt and 18 withdraw. ChatMsg's
     * download methods check for 5, 3 and 6.
     */
    public ChatMsgBuilder createTxtMsg(String txt){
        String txtJson = ChatMsgApi.buildTxtMsgJson(txt);
        build(2, txtJson);
        return this;
    }

    public ChatMsgBuilder createHtmlMsg(String html){
        String txtJson = ChatMsgApi.buildTxtMsgJson(html); //html格式仍用txt的接口
        build(1, txtJson);
        return this;
    }

    public ChatMsgBuilder createNewsMsg(int newsID,String title,String picURL,String url,String desc){
        String txtJson = ChatMsgApi.buildNewsMsgJson(newsID, title, picURL, url, desc);
        build(12, txtJson);
        return this;
    }

    /**
     * The image, file and audio builders pass the current user's ID from SDKClient into the JSON
     * along with the local path.
     */
    public ChatMsgBuilder createImageMsg(String imgPath){
        String imgJson = ChatMsgApi.buildImgMsgJson(imgPath,SDKClient.instance().getAccountService().getUserID());
        build(5, imgJson);
        return this;
    }

    public ChatMsgBuilder createFileMsg(String filePath){
        String fileJson = ChatMsgApi.buildFileMsgJson(filePath,SDKClient.instance().getAccountService().getUserID());
        build(6, fileJson);
        return this;
    }

    public ChatMsgBuilder createAudioMsg(String filePath, long time){
        String audioJson = ChatMsgApi.buildAudioMsgJson(filePath,SDKClient.instance().getAccountService().getUserID(),time);
        build(3, audioJson);
        return this;
    }

    public ChatMsgBuilder createPositionMsg(String address,String latitude,String longitude){
        String positionJson = ChatMsgApi.buildPositionMsgJson(address, latitude, longitude);
        build(4, positionJson);
        return this;
    }

    /**
     * The card JSON gets the user ID as a decimal string.
     */
    public ChatMsgBuilder createCardMsg(long uid){
        String cardJson = ChatMsgApi.buildCardMsgJson(String.valueOf(uid));
        build(7, cardJson);
        return this;
    }

    public ChatMsgBuilder createDynamicExpressionMsg(String emotionName){
        String dynamicJson = ChatMsgApi.buildTxtMsgJson(emotionName);
        build(19, dynamicJson);
        return this;
    }

    public ChatMsgBuilder createCompositeMsg(ArrayList<ChatMsg> list){
        String dynamicJson = ChatMsgApi.buildCompisiteMsgJson(list);
        build(13, dynamicJson);
        return this;
    }

    /**
     * The prompt JSON is used exactly as given and does not pass through ChatMsgApi.
     */
    public ChatMsgBuilder createPromptMsg(String json){
        build(8, json);
        return this;
    }

    public ChatMsgBuilder createWithdrawMsg(String content){
        String msg = ChatMsgApi.buildTxtMsgJson(content);
        build(18,msg);
        return this;
    }

    private void build(int msgType,String message){
        chatMsg = new ChatMsg();
        chatMsg.setMsgStatus(ChatMsg.STATUS_SENDING);
        // Passing null related users keeps the new message's empty list, and the conversation ID
        // becomes both target and receiver.
        chatMsg.buildSendChatMsg(targetID, msgType, message, null);
        // Every message built here starts with this fixed properties string. Only a non-empty
        // setMsgProperties value replaces it, when build() runs.
        chatMsg.setMsgProperties("{\"deviceType\":1,\"timeZone\":32}");
    }

    public ChatMsgBuilder setMsgType(int msgType){
        this.msgType = msgType;
        return this;
    }

    public ChatMsgBuilder setMessage(String message){
        this.message = message;
        return this;
    }

    public ChatMsgBuilder setLimitRange(ArrayList<Long> limitRange){
        this.limitRange = limitRange;
        return this;
    }

    public ChatMsgBuilder setRelatedUsers(ArrayList<Long> relatedUsers){
        this.relatedUsers = relatedUsers;
        return this;
    }

    public ChatMsgBuilder setActiveType(byte activeType){
        this.activeType = activeType;
        return this;
    }

    public ChatMsgBuilder setMsgProperties(String msgProperties){
        // Null or empty input is ignored, so the fixed default string is kept.
        if (!TextUtils.isEmpty(msgProperties)) {
            this.msgProperties = msgProperties;
        }
        return this;
    }

    public ChatMsg build(){
        // Without a prior create call, the message is made here from setMsgType and setMessage. If
        // neither was set, that gives type 0 and null content.
        if(chatMsg == null){
            build(msgType, message);
        }
        // 0 表示未设置消息类型
        if(chatMsg.getMessageType()==0 && msgType != 0){
            // The builder's type only fills a message whose type is still 0. After a create call,
            // which always sets a non-zero type, setMsgType therefore has no effect. For example,
            // setMsgType(2).setMessage(json).build() already gets type 2 from the private build,
            // so this branch is skipped.
            chatMsg.setMessageType(msgType);
        }
        if(TextUtils.isEmpty(chatMsg.getMessage()) && message!=null){
            // Content likewise only fills a message whose content is null or empty.
            chatMsg.setMessage(message);
        }
        // An active type of 0 means it was never set, and the message's own value is left alone.
        if(activeType != 0){
            chatMsg.setActiveType(activeType);
        }
        if(!TextUtils.isEmpty(msgProperties)){
            chatMsg.setMsgProperties(msgProperties);
        }
        if(relatedUsers != null){
            // Any non-null list replaces the message's list, even an empty one; the same holds for
            // limitRange below.
            chatMsg.setRelatedUsers(relatedUsers);
        }
        if(limitRange != null){
            chatMsg.setLimitRange(limitRange);
        }
        // Calling build() again returns the same instance with the builder values applied once
        // more.
        return chatMsg;
    }

}
