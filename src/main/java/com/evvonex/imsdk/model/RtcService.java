/*
 * A facade for native real-time audio and video calls. Each request method passes the service
 * handle taken from the owning client, along with its arguments, to a static RtcRequest helper,
 * and results come back through ResultCallBack. The three observe methods each hold a single
 * listener. The package-private notify methods fan incoming events out to those listeners and then
 * to the owning client's NotificationListener list.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.extbean.ChannelRequest;
import com.evvonex.imsdk.extbean.GetConference;
import com.evvonex.imsdk.extbean.JoinChannel;
import com.evvonex.imsdk.extbean.P2PServerInfo;
import com.evvonex.imsdk.extbean.RejectOrAccept;
import com.evvonex.imsdk.extbean.SetConference;
import com.evvonex.imsdk.listener.ChannelEventListener;
import com.evvonex.imsdk.listener.ExtraEventListener;
import com.evvonex.imsdk.listener.ReceiveMsgListener;
import com.evvonex.imsdk.request.RtcRequest;

import vrv.imsdk.api.VimService;

/**
 * 类说明：实时音视频管理类
 * <p>
 * 根据{@link #observeChannelEventListener(ChannelEventListener)} 频道事件
 * {@link #observeRoomMemListener(ReceiveMsgListener)} 接收频道内消息
 * {@link #observeExtraEventLister(ExtraEventListener)} 接收频道内其他事件
 */
public class RtcService extends BaseService {
    public static final byte TYPE_AUDIO = 1;
    public static final byte TYPE_VIDEO = 2;

    /**
     * Fetched once in the constructor; SDKClient.init creates a new RtcService on every init or
     * reset, so each instance keeps the handle it got at creation.
     */
    private VimService.IRtcService avService;

    /**
     * Each slot holds one listener: a later observe call replaces it, and null clears it.
     */
    private ChannelEventListener channelEventListener;
    private ReceiveMsgListener msgListener;
    private ExtraEventListener extraEventListener;

    RtcService(SDKClient client) {
        super(client);

        // Requires the client's native IM client to be set, which SDKClient does before it builds
        // its services.
        avService = client.getIMClient().rtcService();
    }

    /**
     * 观察频道事件
     *
     * @param listener 频道事件监听
     */
    public void observeChannelEventListener(ChannelEventListener listener) {
        // Listeners live on this instance, so after the client rebuilds its services they must be
        // registered again on the new RtcService.
        this.channelEventListener = listener;
    }

    /**
     * 监听房间聊天消息
     */
    public void observeRoomMemListener(ReceiveMsgListener listener) {
        this.msgListener = listener;
    }

    /**
     * 监听房间其他的消息
     */
    public void observeExtraEventLister(ExtraEventListener listener) {
        this.extraEventListener = listener;
    }

    /**
     * 创建音视频频道
     *
     * @param channelRequest 创建频道参数
     * @param callBack       回调
     */
    public void createChannel(ChannelRequest channelRequest, ResultCallBack callBack) {
        // The callback is raw, so the result types are decided by RtcRequest.createChannel.
        RtcRequest.createChannel(avService, channelRequest, callBack);
    }

    /**
     * 同意or拒绝进入音视频房间
     */
    public void acceptOrReject(RejectOrAccept rejectOrAccept, ResultCallBack callBack) {
        RtcRequest.acceptOrReject(avService, rejectOrAccept, callBack);
    }

    /**
     * 退出音视频房间
     */
    public void leaveChannel(ResultCallBack callBack) {
        RtcRequest.leaveChannel(avService, callBack);
    }

    /**
     * 加入音视频房间
     */
    public void joinChannel(JoinChannel joinChannel, ResultCallBack callBack) {
        RtcRequest.joinChannel(avService, joinChannel, callBack);
    }

    /**
     * 配置音视频频道
     */
    public void setConferenceInfo(SetConference setConference, ResultCallBack callBack) {
        RtcRequest.setConferenceInfo(avService, setConference, callBack);
    }

    /**
     * 获取音视频房间的信息
     */
    public void getConferenceInfo(ResultCallBack<GetConference, Void, Void> callBack) {
        // Only the first callback slot carries data: the conference info.
        RtcRequest.getConferenceInfo(avService, callBack);
    }

    /**
     * 切换频道
     */
    public void switchChannel(int type, ResultCallBack callBack) {
        RtcRequest.switchChannel(avService, type, callBack);
    }

    /**
     * 获取音视频房间stun服务器
     */
    public void getStunServer(final ResultCallBack<P2PServerInfo, Void, Void> callBack) {
        RtcRequest.getStunServer(avService, callBack);
    }

    /**
     * 调用Agora相关功能
     */
    public void getAgoraFunc(byte type, long channelID, long time, long uuid,
                             ResultCallBack<Integer, String, String> callBack) {
        // All values are passed through unchanged; the callback carries an Integer and two
        // Strings.
        RtcRequest.getAgoraFunc(avService, type, channelID, time, uuid, callBack);
    }

    /**
     * 获取stun服务器 同步方法请务必在线程中使用
     */
    public P2PServerInfo getStunServerSyn() {
        return RtcRequest.getStunServerSyn(avService);
    }

    /**
     * 设置主持人
     *
     * @param presenterID the presenter id
     * @param callBack    the call back 回调结果
     */
    public void makePresenter(long presenterID, ResultCallBack<Void, Void, Void> callBack) {
        // The callback carries no data, only success or an error.
        RtcRequest.makePresenter(avService, presenterID, callBack);
    }

    /**
     * 发送频道扩展事件
     */
    public void extraEventCall(byte eventType, String reserveJson, String info, ResultCallBack callBack) {
        RtcRequest.extraEventCall(avService, eventType, reserveJson, info, callBack);
    }

    /**
     * Delivers a channel event first to this service's listener and then to the client's
     * NotificationListener list.
     */
    void notifyChannelEvent(ChannelEvent channelEvent) {
        if (channelEventListener != null) {
            // The sender passed on is the logged-in user ID, or 0 when no client is attached.
            channelEventListener.onEvent(client != null ? client.getUserID() : 0, channelEvent);
        }

        if (client != null) {
            // The client logs fields of channelEvent before checking its listeners, so the event
            // must be non-null here.
            client.notifyChannelEvent(client.getUserID(), channelEvent);
        }
    }

    void notifyRoomMem(ChatMsg roomInfo) {
        // Null messages and the case with no listener both return quietly; room messages do not go
        // to the client's listeners.
        if (msgListener == null || roomInfo == null) {
            return;
        }

        msgListener.receive(roomInfo);
    }

    /**
     * Mirrors notifyChannelEvent for extra events, with the same order and the same user ID
     * fallback of 0; the extra event listener gets each event as well.
     */
    void notifyExtraEvent(byte eventType, String eventID, String message) {
        if (channelEventListener != null) {
            channelEventListener.onExtraEvent(client != null ? client.getUserID() : 0, eventType, eventID, message);
        }

        // This listener gets only the event type, ID and message, with no user ID.
        if (extraEventListener != null) {
            extraEventListener.onEvent(eventType, eventID, message);
        }

        if (client != null) {
            client.notifyChannelExtraEvent(client.getUserID(), eventType, eventID, message);
        }
    }
}
