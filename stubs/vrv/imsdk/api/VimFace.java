/*
 * Stand-in for the native IM core: IFaceToFaceService. It holds the open face-to-face rooms of the world,
 * buddy rooms and group rooms: each room's code (which is also its room ID), the place it was opened at,
 * its creator and the users in it. Users who give the same code near the same place meet in one room;
 * the others in the room get the pushes of who enters, leaves or finishes.
 */
package vrv.imsdk.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

interface VimFace {

    class IFaceToFaceService extends Svc {

        static final int BUDDY_ROOM = 1;
        static final int GROUP_ROOM = 2;
        /** How far (metres) from the room's place one may enter it. */
        static final double NEAR = 1000;

        /** One open room. */
        static final class Room {
            final String id;
            final long creator;
            final double lng;
            final double lat;
            final Set<Long> users = new LinkedHashSet<>();

            Room(String id, long creator, double lng, double lat) {
                this.id = id;
                this.creator = creator;
                this.lng = lng;
                this.lat = lat;
            }
        }

        /** Open rooms by kind and code ("1:4711"). */
        static final Map<String, Room> rooms = new LinkedHashMap<>();

        IFaceToFaceService(VimService.IMClient client) {
            super(client);
        }

        // ---------------------------------------------------------------- notify registrations

        public void regEnterBuddyRoomCb(VimCallBack.FnCbStrUser cb) {
            reg("regEnterBuddyRoomCb", cb);
        }

        public void regEnterGroupRoomCb(VimCallBack.FnCbStrUser cb) {
            reg("regEnterGroupRoomCb", cb);
        }

        public void regEixtBuddyRoomCb(VimCallBack.FnCbStrLongByte cb) {
            reg("regEixtBuddyRoomCb", cb);
        }

        public void regEixtGroupRoomCb(VimCallBack.FnCbStrLongByte cb) {
            reg("regEixtGroupRoomCb", cb);
        }

        public void regBuddyRoomCmpCb(VimCallBack.FnCbStrLongByte cb) {
            reg("regBuddyRoomCmpCb", cb);
        }

        public void regGroupRoomCmpCb(VimCallBack.FnCbStrLongByte cb) {
            reg("regGroupRoomCmpCb", cb);
        }

        // ---------------------------------------------------------------- rooms

        public void createBuddyRoom(long userId, double lng, double lat, VimCallBack.FnCbErrStr cb) {
            create(BUDDY_ROOM, userId, lng, lat, cb);
        }

        public void createGroupRoom(long userId, double lng, double lat, VimCallBack.FnCbErrStr cb) {
            create(GROUP_ROOM, userId, lng, lat, cb);
        }

        public void enterBuddyRoom(long userId, double lng, double lat, String pwd, VimCallBack.FnCbErrUserVector cb) {
            enter(BUDDY_ROOM, "regEnterBuddyRoomCb", userId, lng, lat, pwd, cb);
        }

        public void enterGroupRoom(long userId, double lng, double lat, String pwd, VimCallBack.FnCbErrUserVector cb) {
            enter(GROUP_ROOM, "regEnterGroupRoomCb", userId, lng, lat, pwd, cb);
        }

        public void exitBuddyRoom(long userId, String roomId, VimCallBack.FnCbError cb) {
            exit(BUDDY_ROOM, "regEixtBuddyRoomCb", userId, roomId, cb);
        }

        public void eixtGroupRoom(long userId, String roomId, VimCallBack.FnCbError cb) {
            exit(GROUP_ROOM, "regEixtGroupRoomCb", userId, roomId, cb);
        }

        /**
         * Makes the signed-in user and the users ids of its buddy room (all the others when ids is empty)
         * buddies; the others in the room get regBuddyRoomCmpCb(room, user, 1 if they were added else 0).
         */
        public void addBuddysFromRoom(long userId, String roomId, String verifyInfo, VimService.LongVector ids,
                                      VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                Room room = rooms.get(BUDDY_ROOM + ":" + roomId);
                List<Long> chosen = new ArrayList<>();
                code = chosen(userId, room, ids, chosen);
                if (code == World.OK) {
                    for (long uid : chosen) {
                        VimService.IContactService.makeBuddies(userId, uid);
                    }
                    for (long uid : room.users) {
                        if (uid != userId) {
                            final byte added = (byte) (chosen.contains(uid) ? 1 : 0);
                            pushUser(uid, "regBuddyRoomCmpCb", (VimCallBack.FnCbStrLongByte c) -> c.call(room.id, userId, added));
                        }
                    }
                }
            }
            answer(cb, code);
        }

        /**
         * Makes a group of the signed-in user (its owner) and the users ids of its group room (all the others
         * when ids is empty); the others in the room get regGroupRoomCmpCb(room, group, 1 if they are in it
         * else 0).
         */
        public void createGroupFromRoom(long userId, String roomId, byte groupType, String groupName,
                                        VimService.LongVector ids, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                Room room = rooms.get(GROUP_ROOM + ":" + roomId);
                List<Long> chosen = new ArrayList<>();
                code = chosen(userId, room, ids, chosen);
                if (code == World.OK && (groupName == null || groupName.isEmpty())) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    long groupId = VimService.IGroupService.create(userId, groupType, groupName, chosen);
                    for (long uid : room.users) {
                        if (uid != userId) {
                            final byte inGroup = (byte) (chosen.contains(uid) ? 1 : 0);
                            pushUser(uid, "regGroupRoomCmpCb", (VimCallBack.FnCbStrLongByte c) -> c.call(room.id, groupId, inGroup));
                        }
                    }
                }
            }
            answer(cb, code);
        }

        // ---------------------------------------------------------------- helpers

        /** Opens a room of the kind at the place, with the signed-in user in it; answers its code. */
        private void create(int kind, long userId, double lng, double lat, VimCallBack.FnCbErrStr cb) {
            int code = signedIn(userId);
            String id = "";
            if (code == World.OK && (Math.abs(lng) > 180 || Math.abs(lat) > 90)) {
                code = World.ERR_PARAM;
            }
            if (code == World.OK) {
                synchronized (World.LOCK) {
                    do {
                        id = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
                    } while (rooms.containsKey(kind + ":" + id));
                    Room room = new Room(id, userId, lng, lat);
                    room.users.add(userId);
                    rooms.put(kind + ":" + id, room);
                }
            }
            final int answer = code;
            final String roomId = id;
            post(() -> cb.call(answer, roomId));
        }

        /**
         * Puts the signed-in user into the room of the kind whose code is pwd, if it was opened near the
         * place; answers the room's users and pushes the newcomer to the others.
         */
        private void enter(int kind, String push, long userId, double lng, double lat, String pwd,
                           VimCallBack.FnCbErrUserVector cb) {
            int code = signedIn(userId);
            VimService.UserVector list = new VimService.UserVector();
            synchronized (World.LOCK) {
                Room room = rooms.get(kind + ":" + pwd);
                if (code == World.OK && (room == null || distance(room.lng, room.lat, lng, lat) > NEAR)) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    room.users.add(userId);
                    for (long uid : room.users) {
                        list.push_back(user(uid));
                        if (uid != userId) {
                            for (VimService.IMClient c : World.sessions(uid)) {
                                VimService.User data = user(userId);
                                c.push(push, (VimCallBack.FnCbStrUser f) -> f.call(room.id, data));
                            }
                        }
                    }
                }
            }
            final int answer = code;
            post(() -> cb.call(answer, list));
        }

        /**
         * Takes the signed-in user out of the room; when it is the creator, the room closes. The others get
         * (room, user, 1 if the room closed else 0).
         */
        private void exit(int kind, String push, long userId, String roomId, VimCallBack.FnCbError cb) {
            int code = signedIn(userId);
            synchronized (World.LOCK) {
                Room room = rooms.get(kind + ":" + roomId);
                if (code == World.OK && (room == null || !room.users.contains(userId))) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    room.users.remove(userId);
                    final byte closed = (byte) (userId == room.creator ? 1 : 0);
                    if (closed == 1) {
                        rooms.remove(kind + ":" + roomId);
                    }
                    for (long uid : room.users) {
                        pushUser(uid, push, (VimCallBack.FnCbStrLongByte c) -> c.call(room.id, userId, closed));
                    }
                }
            }
            answer(cb, code);
        }

        /**
         * Checks that the signed-in user is in the room and fills chosen with the users ids of the room (all
         * the others when ids is empty). Call under LOCK.
         */
        private int chosen(long userId, Room room, VimService.LongVector ids, List<Long> chosen) {
            int code = signedIn(userId);
            if (code != World.OK) {
                return code;
            }
            if (room == null) {
                return World.ERR_NOT_FOUND;
            }
            if (!room.users.contains(userId)) {
                return World.ERR_DENIED;
            }
            for (long i = 0; ids != null && i < ids.size(); i++) {
                long uid = ids.get(i);
                if (!room.users.contains(uid)) {
                    return World.ERR_NOT_FOUND;
                }
                if (uid != userId && !chosen.contains(uid)) {
                    chosen.add(uid);
                }
            }
            if (ids == null || ids.size() == 0) {
                for (long uid : room.users) {
                    if (uid != userId) {
                        chosen.add(uid);
                    }
                }
            }
            return World.OK;
        }

        /** World.OK when userId is the signed-in user of this client. */
        private int signedIn(long userId) {
            if (me() == 0) {
                return World.ERR_NOT_LOGIN;
            }
            return userId == me() ? World.OK : World.ERR_DENIED;
        }

        /** A fresh User of uid. Call under LOCK. */
        private static VimService.User user(long uid) {
            return VimService.IContactService.fillUser(new VimService.User(), uid);
        }

        /** Metres between two places (haversine). */
        private static double distance(double lng1, double lat1, double lng2, double lat2) {
            double dLat = Math.toRadians(lat2 - lat1);
            double dLng = Math.toRadians(lng2 - lng1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        }
    }
}
