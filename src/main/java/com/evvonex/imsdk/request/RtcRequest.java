/*
 * Static wrappers pass real-time channel and conference calls from SDK model objects to a
 * VimService.IRtcService supplied by the caller, and keep no state of their own. Request arguments
 * go through ModelConvert into service types. The caller's ResultCallBack is wrapped by a
 * CallBackHelper adapter matched to its result type before it reaches the service. The three reg
 * methods register event listeners without logging, while the other methods log their name under
 * the tag and then issue one service call. getStunServerSyn is the only method that returns its
 * result directly instead of through a callback.
 */
package com.evvonex.imsdk.request;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.extbean.ChannelRequest;
import com.evvonex.imsdk.extbean.GetConference;
import com.evvonex.imsdk.extbean.JoinChannel;
import com.evvonex.imsdk.extbean.P2PServerInfo;
import com.evvonex.imsdk.extbean.RejectOrAccept;
import com.evvonex.imsdk.extbean.SetConference;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

import vrv.imsdk.api.VimService;

public class RtcRequest extends SDKRequest {
    /**
     * Log lines from this class appear under AvRequest, not RtcRequest, so filter logs on that
     * tag.
     */
    private final static String TAG = "AvRequest";

    /**
     * Registers a channel event listener; cbChannelEvt adapts it so the callback receives
     * ChannelEvent models.
     */
    public static void regChannelEventCb(VimService.IRtcService chatAv, ResultCallBack<ChannelEvent, Void, Void> callBack) {
        chatAv.regChannelEventCb(CallBackHelper.cbChannelEvt(callBack));
    }

    public static void regRoomMemCb(VimService.IRtcService chatAv, ResultCallBack<ChatMsg, Void, Void> callBack) {
        chatAv.regRoomMemCb(CallBackHelper.cbMsg(callBack));
    }

    /**
     * The listener payload is a Byte and two Strings, the same shape that extraEventCall sends as
     * eventType, reserveJson and forWho.
     */
    public static void regExtraEventNotifyCb(VimService.IRtcService chatAv, ResultCallBack<Byte, String, String> callBack) {
        chatAv.regExtraEventNotifyCb(CallBackHelper.cbByteStrStr(callBack));
    }

    /**
     * cbError serves every call here that returns no data, while calls that return data use
     * result-specific adapters such as cbErrGetConfer.
     */
    public static void createChannel(VimService.IRtcService chatAv, ChannelRequest channelRequest, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>createChannel<<<---");
        chatAv.createChannel(ModelConvert.channelRequest2Service(channelRequest), CallBackHelper.cbError(callBack));
    }

    public static void acceptOrReject(VimService.IRtcService chatAv, RejectOrAccept rejectOrAccept, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>acceptOrReject<<<---");
        chatAv.acceptOrReject(ModelConvert.rejectOrAccept2Service(rejectOrAccept), CallBackHelper.cbError(callBack));
    }

    public static void leaveChannel(VimService.IRtcService chatAv, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>leaveChannel<<<---");
        chatAv.leaveChannel(CallBackHelper.cbError(callBack));
    }

    public static void joinChannel(VimService.IRtcService chatAv, JoinChannel joinChannel, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>joinChannel<<<---");
        chatAv.joinChannel(ModelConvert.joinChl2Service(joinChannel), CallBackHelper.cbError(callBack));
    }

    public static void setConferenceInfo(VimService.IRtcService chatAv, SetConference setConference, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setConferenceInfo<<<---");
        chatAv.setConferenceInfo(ModelConvert.setConfer2Service(setConference), CallBackHelper.cbError(callBack));
    }

    public static void getConferenceInfo(VimService.IRtcService chatAv, ResultCallBack<GetConference, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getConferenceInfo<<<---");
        chatAv.getConferenceInfo(CallBackHelper.cbErrGetConfer(callBack));
    }

    /**
     * channelType is forwarded as a raw int, with no range check here.
     */
    public static void switchChannel(VimService.IRtcService chatAv, int channelType, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>switchChannel<<<---");
        chatAv.switchChannel(channelType, CallBackHelper.cbError(callBack));
    }

    public static void getStunServer(VimService.IRtcService chatAv, ResultCallBack<P2PServerInfo, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getStunServer<<<---");
        chatAv.getStunServer(CallBackHelper.cbErrGetAVServer(callBack));
    }

    /**
     * All five arguments pass through unconverted, and the result arrives as an Integer and two
     * Strings via cbErrIntStrStr.
     */
    public static void getAgoraFunc(VimService.IRtcService chatAv, byte type, long roomId, long workId, long creator, ResultCallBack<Integer, String, String> callBack) {
        VIMLog.i(TAG, "--->>>getAgoraFunc<<<---");
        chatAv.getAgoraFunc(type, roomId, workId, creator, CallBackHelper.cbErrIntStrStr(callBack));
    }

    /**
     * Blocking counterpart of getStunServer: an empty service p2pServerInfo is passed to
     * getStunServerSync to be filled, then converted to the model.
     */
    public static P2PServerInfo getStunServerSyn(VimService.IRtcService chatAv) {
        VIMLog.i(TAG, "--->>>getStunServerSyn<<<---");
        VimService.p2pServerInfo info = new VimService.p2pServerInfo();
        chatAv.getStunServerSync(info);
        return ModelConvert.p2PServerInfo2Model(info);
    }

    public static void makePresenter(VimService.IRtcService chatAv, long uid, ResultCallBack<Void, Void, Void> callBack){
        VIMLog.i(TAG, "--->>>makePresenter<<<---");
        chatAv.makePresenter(uid, CallBackHelper.cbError(callBack));
    }

    public static void extraEventCall(VimService.IRtcService chatAv, byte eventType, String reserveJson, String forWho, ResultCallBack callBack){
        VIMLog.i(TAG, "--->>>extraEventCall<<<---");
        chatAv.extraEventCall(eventType, reserveJson, forWho, CallBackHelper.cbError(callBack));
    }
}
