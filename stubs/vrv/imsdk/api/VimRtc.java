/*
 * Stand-in for the native IM core: IRtcService (skeleton, behaviour follows).
 */
package vrv.imsdk.api;

interface VimRtc {

    class IRtcService extends Svc {

        IRtcService(VimService.IMClient client) {
            super(client);
        }

        public void regChannelEventCb(VimCallBack.FnCbChannelEvt cb) {
            reg("regChannelEventCb", cb);
        }

        public void regRoomMemCb(VimCallBack.FnCbMsg cb) {
            reg("regRoomMemCb", cb);
        }

        public void regExtraEventNotifyCb(VimCallBack.FnCbByteStrStr cb) {
            reg("regExtraEventNotifyCb", cb);
        }

        public void createChannel(VimService.channelRequest request, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void acceptOrReject(VimService.rejectOrAccept answer, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void leaveChannel(VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void joinChannel(VimService.joinChl join, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void setConferenceInfo(VimService.setConfer conference, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void getConferenceInfo(VimCallBack.FnCbErrGetConfer cb) {
            post(() -> cb.call(World.ERR_PARAM, new VimService.getConfer()));
        }

        public void switchChannel(int channelType, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void getStunServer(VimCallBack.FnCbErrGetAVServer cb) {
            post(() -> cb.call(World.ERR_PARAM, new VimService.p2pServerInfo()));
        }

        public void getStunServerSync(VimService.p2pServerInfo info) {
        }

        public void getAgoraFunc(byte type, long channelId, long time, long uuid, VimCallBack.FnCbErrintStrStr cb) {
            post(() -> cb.call(World.ERR_PARAM, 0, "", ""));
        }

        public void makePresenter(long userId, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }

        public void extraEventCall(byte eventType, String reserveJson, String forWho, VimCallBack.FnCbError cb) {
            post(() -> cb.call(World.ERR_PARAM));
        }
    }
}
