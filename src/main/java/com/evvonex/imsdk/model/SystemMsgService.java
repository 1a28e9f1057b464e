/*
 * Handles system messages: it fetches a page of them, marks them read and answers contact
 * requests. Each request builds its parameters through ParamHelper, stores a new SysMsgHandler in
 * the inherited handler field, and passes createCallBack(handler) to a request method. The
 * request's boolean is returned to the caller. On success, the handler either converts the fetched
 * beans into SystemMsg items or reports a bare success. The class adds no fields of its own to its
 * Parcel form.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.api.ChatMsgApi;
import com.evvonex.imsdk.bean.AddBuddyResponseParam;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.bean.SysMsgParam;
import com.evvonex.imsdk.bean.SysMsgResult;
import com.evvonex.imsdk.bean.SystemMsgBean;
import com.evvonex.imsdk.request.ChatRequest;
import com.evvonex.imsdk.request.ContactRequest;
import com.evvonex.imsdk.request.ParamHelper;

import java.util.ArrayList;

public class SystemMsgService extends ServiceModel {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SystemMsgService() {
    }

    /**
     * Reads only the base state from the parcel, matching writeToParcel, which adds no fields beyond super.
     */
    protected SystemMsgService(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SystemMsgService> CREATOR = new Parcelable.Creator<SystemMsgService>() {
        @Override
        public SystemMsgService createFromParcel(Parcel source) {
            return new SystemMsgService(source);
        }

        @Override
        public SystemMsgService[] newArray(int size) {
            return new SystemMsgService[size];
        }
    };

    /**
     * The handler field is replaced on every call, and this request's callback is built from the
     * new instance. The callback receives a list of SystemMsg on success.
     */
    public boolean getList(long time, int offSet, ResultCallBack<ArrayList<SystemMsg>> callBack) {
        SysMsgParam param = ParamHelper.buildSysMsgParam(time, offSet);

        handler = new SysMsgHandler(SysMsgHandler.TYPE_GET, callBack);
        return ChatRequest.getSysMsg(param, createCallBack(handler));
    }

    /**
     * Returns true whatever the request does. It then tells the chat service to mark the system
     * message conversation read, using its ID from ChatMsgApi.
     */
    public boolean setRead(ArrayList<SystemMsg> msgList) {
        ChatRequest.setSysMsgRead(msgList);
        SDKClient.instance().getChatService().notifySetRead(ChatMsgApi.getSysMsgID());
        return true;
    }

    /**
     * Answer type 1 means agree and carries the remark; the reason is sent as null.
     */
    public boolean agreeContact(long msgID, long userID, String remark, ResultCallBack callBack) {
        return responseContact(msgID, userID, (byte) 1, null, remark, callBack);
    }

    /**
     * Answer type 2 means refuse and carries the reason; the remark is sent as null.
     */
    public boolean refuseContact(long msgID, long userID, String reason, ResultCallBack callBack) {
        return responseContact(msgID, userID, (byte) 2, reason, null, callBack);
    }

    private boolean responseContact(long msgID, long userID, byte type, String reason, String remark, ResultCallBack
            callBack) {
        AddBuddyResponseParam param = ParamHelper.buildAddBuddyResponseParam(msgID, userID, type, reason, remark);
        handler = new SysMsgHandler(SysMsgHandler.TYPE_RESPONSE_CONTACT, callBack);
        return ContactRequest.addBuddyResponse(param, createCallBack(handler));
    }

    private class SysMsgHandler extends BaseModel.ModelHandler {
        public static final int TYPE_GET = 1;
        public static final int TYPE_RESPONSE_CONTACT = 2;
        public static final int TYPE_RESPONSE_GROUP = 3;

        public SysMsgHandler(int type, ResultCallBack callBack) {
            super(type, callBack);
        }

        @Override
        void handleSuccess(ResponseResult responseResult) {
            if (type == TYPE_GET) {
                handleSysMsgList((SysMsgResult) responseResult);
            } else {
                callBack.onSuccess(null);
            }
        }

        /**
         * Keeps the server's order, one SystemMsg per bean. An empty bean list gives the callback
         * an empty list rather than null.
         */
        private void handleSysMsgList(SysMsgResult result) {
            ArrayList<SystemMsg> list = new ArrayList<>();
            ArrayList<SystemMsgBean> beans = result.getSystemMsgs();

            for (SystemMsgBean bean : beans) {
                SystemMsg systemMsg = new SystemMsg();
                systemMsg.bean2Item(bean);
                list.add(systemMsg);
            }

            callBack.onSuccess(list);
        }
    }
}
