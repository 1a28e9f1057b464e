/*
 * Stand-in for the native IM core: IRtcService, the audio/video channels of the world. It holds, shared by
 * every client of the process, the open channels (creator, target user or group, media type, members,
 * invited users, presenter) and the channel each user is in. Every change is pushed to the other users of
 * the channel through regChannelEventCb as a channelEvent whose type is the stand-in's signal: 1 invite,
 * 2 accept, 3 reject, 4 join, 5 leave, 6 switch (media type), 7 presenter, 8 close; member changes also go
 * to regRoomMemCb as a tip message (operType 1 in, 2 out), extra events to regExtraEventNotifyCb. A channel
 * closes when nobody is in it, or when one user is left and nobody is invited. The media (STUN/TURN) server
 * is a setting that points at this machine; its account is the user ID and its password a credential the
 * stand-in issues per user.
 */
package vrv.imsdk.api;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

interface VimRtc {

    class IRtcService extends Svc {

        /** The media server: this machine. */
        static String mediaHost = "127.0.0.1";
        static int stunPort = 3478;
        static int turnPort = 3478;

        static final byte INVITE = 1, ACCEPT = 2, REJECT = 3, JOIN = 4, LEAVE = 5, SWITCH = 6, PRESENTER = 7, CLOSE = 8;
        /** Tip message type and its operType values for the room-member push. */
        static final int TIP_MSG = 8, IN = 1, OUT = 2;

        /** One open channel. */
        static final class Channel {
            long id, creator, targetId, presenter;
            byte videoType;
            String theme = "";
            final Set<Long> members = new LinkedHashSet<>();
            final Set<Long> invited = new LinkedHashSet<>();
        }

        /** Open channels by ID, the channel of each user, and the media credential of each user. */
        static final Map<Long, Channel> channels = new LinkedHashMap<>();
        static final Map<Long, Long> current = new HashMap<>();
        static final Map<Long, String> credentials = new HashMap<>();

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

        // ---------------------------------------------------------------- pushes (call under LOCK)

        /** Pushes a channel event of the signal type to each of the users. */
        private static void event(Channel c, byte type, long userId, String sdp, String info, java.util.Collection<Long> to) {
            List<Long> members = new ArrayList<>(c.members);
            long channelId = c.id;
            byte videoType = c.videoType;
            for (long uid : new ArrayList<>(to)) {
                pushUser(uid, "regChannelEventCb", (VimCallBack.FnCbChannelEvt cb) -> {
                    VimService.LongVector m = new VimService.LongVector();
                    for (long id : members) {
                        m.push_back(id);
                    }
                    cb.call(new VimService.channelEvent().channelId(channelId).userId(userId).type(type)
                            .videoType(videoType).sdp(sdp).fileName(info).members(m));
                });
            }
        }

        /** The members of c but uid. */
        private static List<Long> others(Channel c, long uid) {
            List<Long> list = new ArrayList<>(c.members);
            list.remove(uid);
            return list;
        }

        /** Pushes a tip message that uid came in or went out to the other members. */
        private static void roomTip(Channel c, long uid, int operType) {
            World.User u = World.user(uid);
            String name = u == null ? String.valueOf(uid) : u.name;
            long time = System.currentTimeMillis();
            for (long to : others(c, uid)) {
                pushUser(to, "regRoomMemCb", (VimCallBack.FnCbMsg cb) -> {
                    VimService.MsgTip tip = new VimService.MsgTip();
                    tip.operType(operType).operUser(name).userInfo(String.valueOf(uid));
                    tip.msgType(TIP_MSG);
                    tip.targetId(c.id);
                    tip.fromId(uid);
                    tip.toId(to);
                    tip.time(time);
                    tip.body(name + (operType == IN ? " joined" : " left"));
                    cb.call(tip);
                });
            }
        }

        /** Puts uid into c, leaving the channel uid was in. */
        private static void enter(Channel c, long uid) {
            Long old = current.get(uid);
            if (old != null && old != c.id && channels.containsKey(old)) {
                leave(channels.get(old), uid);
            }
            c.invited.remove(uid);
            c.members.add(uid);
            current.put(uid, c.id);
        }

        /** Takes uid out of c with the leave pushes, and closes c when it is over. */
        private static void leave(Channel c, long uid) {
            c.members.remove(uid);
            current.remove(uid, c.id);
            event(c, LEAVE, uid, "", "", c.members);
            roomTip(c, uid, OUT);
            closeIfOver(c);
        }

        private static void closeIfOver(Channel c) {
            if (c.members.isEmpty() || (c.members.size() == 1 && c.invited.isEmpty())) {
                List<Long> to = new ArrayList<>(c.members);
                to.addAll(c.invited);
                event(c, CLOSE, c.creator, "", "", to);
                for (long uid : c.members) {
                    current.remove(uid, c.id);
                }
                channels.remove(c.id);
            }
        }

        /** The channel the signed-in user is in, or null. Call under LOCK. */
        private Channel mine() {
            Long id = current.get(me());
            return id == null ? null : channels.get(id);
        }

        // ---------------------------------------------------------------- calls

        /** Opens a channel with the signed-in user in it and invites the target user, or the target group's members. */
        public void createChannel(VimService.channelRequest request, VimCallBack.FnCbError cb) {
            long uid = me();
            long target = request.targetId();
            int code;
            synchronized (World.LOCK) {
                List<Long> group = VimService.IGroupService.memberIds(target);
                code = uid == 0 ? World.ERR_NOT_LOGIN : target == uid ? World.ERR_PARAM
                        : !group.isEmpty() ? (group.contains(uid) ? World.OK : World.ERR_DENIED)
                        : World.user(target) == null ? World.ERR_NOT_FOUND : World.OK;
                if (code == World.OK) {
                    Channel c = new Channel();
                    c.id = World.serial.getAndIncrement();
                    c.creator = uid;
                    c.targetId = target;
                    c.videoType = request.videoType();
                    c.theme = World.user(uid).name;
                    channels.put(c.id, c);
                    enter(c, uid);
                    if (group.isEmpty()) {
                        c.invited.add(target);
                    } else {
                        c.invited.addAll(group);
                        c.invited.remove(uid);
                    }
                    event(c, INVITE, uid, request.firstSdp(), c.theme, c.invited);
                }
            }
            post(() -> cb.call(code));
        }

        /**
         * Accepts (type 1) or rejects (type 2) the invitation to the channel (or, with channel 0, to the channel
         * the target user is in).
         */
        public void acceptOrReject(VimService.rejectOrAccept answer, VimCallBack.FnCbError cb) {
            long uid = me();
            int code;
            synchronized (World.LOCK) {
                Long id = answer.channelId() != 0 ? Long.valueOf(answer.channelId()) : current.get(answer.targetId());
                Channel c = id == null ? null : channels.get(id);
                code = uid == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND
                        : !c.invited.contains(uid) ? World.ERR_DENIED
                        : answer.type() != 1 && answer.type() != 2 ? World.ERR_PARAM : World.OK;
                if (code == World.OK && answer.type() == 1) {
                    enter(c, uid);
                    event(c, ACCEPT, uid, answer.sdps(), "", others(c, uid));
                    roomTip(c, uid, IN);
                } else if (code == World.OK) {
                    c.invited.remove(uid);
                    event(c, REJECT, uid, answer.sdps(), "", c.members);
                    closeIfOver(c);
                }
            }
            post(() -> cb.call(code));
        }

        /** Joins a channel the user is invited to, or one opened for a group of the user. */
        public void joinChannel(VimService.joinChl join, VimCallBack.FnCbError cb) {
            long uid = me();
            int code;
            synchronized (World.LOCK) {
                Channel c = channels.get(join.channelId());
                code = uid == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND
                        : c.members.contains(uid) ? World.ERR_EXISTS
                        : c.invited.contains(uid) || VimService.IGroupService.memberIds(c.targetId).contains(uid)
                        ? World.OK : World.ERR_DENIED;
                if (code == World.OK) {
                    enter(c, uid);
                    event(c, JOIN, uid, "", join.addition(), others(c, uid));
                    roomTip(c, uid, IN);
                }
            }
            post(() -> cb.call(code));
        }

        public void leaveChannel(VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                Channel c = mine();
                code = me() == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND : World.OK;
                if (code == World.OK) {
                    leave(c, me());
                }
            }
            post(() -> cb.call(code));
        }

        /** Switches the media type of the user's channel. */
        public void switchChannel(int channelType, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                Channel c = mine();
                code = me() == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND : World.OK;
                if (code == World.OK) {
                    c.videoType = (byte) channelType;
                    event(c, SWITCH, me(), "", "", others(c, me()));
                }
            }
            post(() -> cb.call(code));
        }

        /** Invites the member the conference info names to the user's channel. */
        public void setConferenceInfo(VimService.setConfer conference, VimCallBack.FnCbError cb) {
            long uid = me();
            long member = conference.m_vtMembers();
            int code;
            synchronized (World.LOCK) {
                Channel c = mine();
                code = uid == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND
                        : member == 0 ? World.ERR_PARAM : World.user(member) == null ? World.ERR_NOT_FOUND
                        : c.members.contains(member) ? World.ERR_EXISTS : World.OK;
                if (code == World.OK) {
                    c.invited.add(member);
                    event(c, INVITE, uid, "", c.theme, List.of(member));
                }
            }
            post(() -> cb.call(code));
        }

        /** The members and theme of the user's channel, with the media server. */
        public void getConferenceInfo(VimCallBack.FnCbErrGetConfer cb) {
            int code;
            VimService.getConfer info = new VimService.getConfer();
            synchronized (World.LOCK) {
                Channel c = mine();
                code = me() == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND : World.OK;
                if (code == World.OK) {
                    VimService.LongVector m = new VimService.LongVector();
                    for (long id : c.members) {
                        m.push_back(id);
                    }
                    info.m_vtMembers(m).m_strTheme(c.theme).info(server(me()));
                }
            }
            post(() -> cb.call(code, info));
        }

        /** Makes a member the presenter; the creator or the presenter may do so. */
        public void makePresenter(long userId, VimCallBack.FnCbError cb) {
            long uid = me();
            int code;
            synchronized (World.LOCK) {
                Channel c = mine();
                code = uid == 0 ? World.ERR_NOT_LOGIN : c == null || !c.members.contains(userId) ? World.ERR_NOT_FOUND
                        : uid != c.creator && uid != c.presenter ? World.ERR_DENIED : World.OK;
                if (code == World.OK) {
                    c.presenter = userId;
                    event(c, PRESENTER, userId, "", "", others(c, uid));
                }
            }
            post(() -> cb.call(code));
        }

        /**
         * Sends an extra event to the other members of the user's channel; when forWho lists user IDs
         * (separated by commas or blanks), only to those of them.
         */
        public void extraEventCall(byte eventType, String reserveJson, String forWho, VimCallBack.FnCbError cb) {
            long uid = me();
            int code;
            synchronized (World.LOCK) {
                Channel c = mine();
                code = uid == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND : World.OK;
                if (code == World.OK) {
                    List<Long> to = others(c, uid);
                    List<Long> named = new ArrayList<>();
                    for (String s : (forWho == null ? "" : forWho).split("[,\\s]+")) {
                        if (s.matches("\\d+")) {
                            named.add(Long.parseLong(s));
                        }
                    }
                    if (!named.isEmpty()) {
                        to.retainAll(named);
                    }
                    for (long id : to) {
                        pushUser(id, "regExtraEventNotifyCb",
                                (VimCallBack.FnCbByteStrStr n) -> n.call(eventType, reserveJson, forWho));
                    }
                }
            }
            post(() -> cb.call(code));
        }

        // ---------------------------------------------------------------- media server

        /** The media server for uid, with its credential. Call under LOCK. */
        private static VimService.p2pServerInfo server(long uid) {
            return new VimService.p2pServerInfo().stunAddr(mediaHost).stunPort(String.valueOf(stunPort))
                    .turnAddr(mediaHost).turnPort(String.valueOf(turnPort)).account(String.valueOf(uid))
                    .password(credential(uid));
        }

        /** The media credential of uid, issued at its first use. Call under LOCK. */
        private static String credential(long uid) {
            return credentials.computeIfAbsent(uid, k -> {
                byte[] b = new byte[16];
                new SecureRandom().nextBytes(b);
                return hex(b);
            });
        }

        private static String hex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }

        public void getStunServer(VimCallBack.FnCbErrGetAVServer cb) {
            long uid = me();
            VimService.p2pServerInfo info;
            synchronized (World.LOCK) {
                info = uid == 0 ? new VimService.p2pServerInfo() : server(uid);
            }
            post(() -> cb.call(uid == 0 ? World.ERR_NOT_LOGIN : World.OK, info));
        }

        /** Fills info with the media server; leaves it empty while nobody is signed in. */
        public void getStunServerSync(VimService.p2pServerInfo info) {
            long uid = me();
            if (uid == 0) {
                return;
            }
            synchronized (World.LOCK) {
                VimService.p2pServerInfo s = server(uid);
                info.stunAddr(s.stunAddr()).stunPort(s.stunPort()).turnAddr(s.turnAddr()).turnPort(s.turnPort())
                        .account(s.account()).password(s.password());
            }
        }

        /**
         * A media token for a channel the user is in: answers (0, token, media server address); the token is
         * an HMAC of (type, channel, time, uuid) under the user's credential.
         */
        public void getAgoraFunc(byte type, long channelId, long time, long uuid, VimCallBack.FnCbErrintStrStr cb) {
            long uid = me();
            int code;
            String token = "";
            synchronized (World.LOCK) {
                Channel c = channels.get(channelId);
                code = uid == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND
                        : !c.members.contains(uid) ? World.ERR_DENIED : World.OK;
                if (code == World.OK) {
                    try {
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(new SecretKeySpec(credential(uid).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                        token = hex(mac.doFinal((type + ":" + channelId + ":" + time + ":" + uuid)
                                .getBytes(StandardCharsets.UTF_8)));
                    } catch (GeneralSecurityException e) {
                        code = World.ERR_PARAM;
                    }
                }
            }
            int r = code;
            String t = token;
            String address = mediaHost + ":" + turnPort;
            post(() -> cb.call(r, 0, t, r == World.OK ? address : ""));
        }
    }
}
