/*
 * Runs the face-to-face room jobs between two signed-in clients: the default client opens each
 * room at fixed coordinates, and the child client enters, leaves or acts on it from the same spot
 * or a nearby one. The setup registers one face listener on the default client that appends each
 * push type and its result to two parallel lists. The event helper waits for a type and picks the
 * result at the same index. Invalid arguments are expected to fail with -3, while valid requests
 * that find no matching room fail with a positive code.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.listener.FaceToFaceListener;
import com.evvonex.imsdk.model.Face2FaceService;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.model.User;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Face-to-face jobs F1-F4 and their pushes (P15): the default client opens the rooms and hears the
 * others (the pushes reach the main client only); a child client enters and acts.
 */
public class FaceJobsTest extends SdkTest {

    private static final double LNG = 116.3975;
    private static final double LAT = 39.9087;

    private SDKClient a;
    private SDKClient b;
    private long ua;
    private long ub;
    /**
     * Copy-on-write lists let the listener append while the test reads; both lists grow in step,
     * one entry each per push.
     */
    private final List<Integer> types = new CopyOnWriteArrayList<>();
    private final List<FaceToFaceListener.FaceNotifyResult> events = new CopyOnWriteArrayList<>();

    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        ua = login(a, account("fa"));
        ub = login(b, account("fb"));
        a.getFaceService().observeFaceListener((type, result) -> {
            types.add(type);
            events.add(result);
        });
    }

    /**
     * Opens a buddy or group room for the user at the fixed coordinates and returns its room code.
     */
    private static String room(Face2FaceService face, long uid, boolean group) {
        Result<String, Void, Void> r = new Result<>();
        if (group) {
            face.createGroupRoom(uid, LNG, LAT, r);
        } else {
            face.createBuddyRoom(uid, LNG, LAT, r);
        }
        return r.await().x;
    }

    /**
     * Starts entering a room at the given latitude and returns the Result without awaiting it, so
     * callers choose await or awaitError.
     */
    private static Result<List<User>, Void, Void> enter(Face2FaceService face, long uid, double lat, String code,
                                                        boolean group) {
        Result<List<User>, Void, Void> r = new Result<>();
        if (group) {
            face.enterGroupRoom(uid, LNG, lat, code, r);
        } else {
            face.enterBuddyRoom(uid, LNG, lat, code, r);
        }
        return r;
    }

    /** The event of the type that reached the default client. */
    private FaceToFaceListener.FaceNotifyResult event(int type) {
        await(() -> types.contains(type));
        // The first index of the type in types is also the index of its result in events.
        return events.get(types.indexOf(type));
    }

    private static int error(java.util.function.Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        return r.awaitError();
    }

    @Test
    public void f1_createRoom() {
        String buddyRoom = room(a.getFaceService(), ua, false);
        String groupRoom = room(a.getFaceService(), ua, true);
        // Room codes are four digits.
        assertTrue(buddyRoom.matches("\\d{4}"));
        assertTrue(groupRoom.matches("\\d{4}"));

        Result<String, Void, Void> noUser = new Result<>();
        a.getFaceService().createBuddyRoom(0, LNG, LAT, noUser);
        assertEquals(-3, noUser.awaitError());
        Result<String, Void, Void> west = new Result<>();
        // A negative longitude is still accepted.
        a.getFaceService().createGroupRoom(ua, -LNG, LAT, west);
        assertTrue(west.await().x.matches("\\d{4}"));
    }

    @Test
    public void f2_enterRoom() {
        String code = room(a.getFaceService(), ua, false);
        // A latitude 0.001 away still finds the room; the answer lists both users, with the opener
        // first.
        List<User> users = enter(b.getFaceService(), ub, LAT + 0.001, code, false).await().x;
        assertEquals(2, users.size());
        assertEquals(ua, users.get(0).getID());
        assertEquals(ub, users.get(1).getID());
        // The join push names the room code and the entering user.
        FaceToFaceListener.FaceNotifyResult joined = event(FaceToFaceListener.TYPE_JOIN_CONTACT);
        assertEquals(code, joined.getRoomID());
        assertEquals(ub, joined.getUser().getID());

        String groupCode = room(a.getFaceService(), ua, true);
        enter(b.getFaceService(), ub, LAT, groupCode, true).await();
        assertEquals(ub, event(FaceToFaceListener.TYPE_JOIN_GROUP).getUser().getID());

        // Far away the code finds no room; an empty code is refused.
        assertTrue(enter(b.getFaceService(), ub, LAT + 1, code, false).awaitError() > 0);
        assertEquals(-3, enter(b.getFaceService(), ub, LAT, "", false).awaitError());
    }

    @Test
    public void f3_leaveRoom() {
        String code = room(a.getFaceService(), ua, false);
        enter(b.getFaceService(), ub, LAT, code, false).await();
        Result<Void, Void, Void> exit = new Result<>();
        b.getFaceService().exitBuddyRoom(ub, code, exit);
        exit.await();
        // Leaving a buddy room pushes an exit event whose target is the leaving user.
        assertEquals(ub, event(FaceToFaceListener.TYPE_EXIT_CONTACT).getTargetID());

        String groupCode = room(a.getFaceService(), ua, true);
        enter(b.getFaceService(), ub, LAT, groupCode, true).await();
        Result<Void, Void, Void> exitGroup = new Result<>();
        b.getFaceService().exitGroupRoom(ub, groupCode, exitGroup);
        exitGroup.await();
        assertEquals(groupCode, event(FaceToFaceListener.TYPE_EXIT_GROUP).getRoomID());
        // Once out, the room no longer knows b; an empty room ID is refused.
        assertTrue(error(r -> b.getFaceService().exitGroupRoom(ub, groupCode, r)) > 0);
        assertEquals(-3, error(r -> b.getFaceService().exitBuddyRoom(ub, "", r)));
    }

    @Test
    public void f4_finishTheSession() {
        String code = room(a.getFaceService(), ua, false);
        enter(b.getFaceService(), ub, LAT, code, false).await();
        Result<Void, Void, Void> buddies = new Result<>();
        b.getFaceService().addBuddysFromRoom(ub, code, null, Collections.singletonList(ua), buddies);
        buddies.await();
        // The push carries the adding user as target and flag 1, and afterwards each client lists
        // the other as a contact.
        FaceToFaceListener.FaceNotifyResult added = event(FaceToFaceListener.TYPE_ADD_CONTACT);
        assertEquals(ub, added.getTargetID());
        assertEquals(1, added.getFlag());
        await(() -> a.getContactService().findItemByID(ub) != null && b.getContactService().findItemByID(ua) != null);

        String groupCode = room(a.getFaceService(), ua, true);
        enter(b.getFaceService(), ub, LAT, groupCode, true).await();
        Result<Void, Void, Void> group = new Result<>();
        // Creates a group from the room with an empty extra-member list; the opener still ends up
        // in it, as isInGroup checks.
        b.getFaceService().createGroupFromRoom(ub, groupCode, (byte) 1, "met today", new ArrayList<>(), group);
        group.await();
        // The group ID comes from the add-group push, and the default client must then find the
        // group with its name and creator.
        long gid = event(FaceToFaceListener.TYPE_ADD_GROUP).getTargetID();
        await(() -> a.getGroupService().findItemByID(gid) != null);
        TinyGroup made = a.getGroupService().findItemByID(gid);
        assertEquals("met today", made.getName());
        assertEquals(ub, made.getCreatorID());
        assertTrue(b.getGroupService().isInGroup(gid, ua));

        // An empty group name is refused with -3.
        assertEquals(-3, error(r -> b.getFaceService().createGroupFromRoom(ub, groupCode, (byte) 1, "", null, r)));
    }
}
