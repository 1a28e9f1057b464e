/*
 * Exercises the RTC service across three clients, each signed in to a fresh account during setup.
 * Every call goes through ok or error, which wrap it in a Result and block until it answers.
 * Pushed events are polled through the base class's await until an event of the expected type from
 * the expected user appears. call() is the shared first step: it sets up an accepted video channel
 * between a and b and returns its ID. The tests then build on that channel with audio switching,
 * leaving, rejection, conference membership, presenter changes, media-server lookups and listener
 * fan-out.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.extbean.ChannelRequest;
import com.evvonex.imsdk.extbean.GetConference;
import com.evvonex.imsdk.extbean.JoinChannel;
import com.evvonex.imsdk.extbean.P2PServerInfo;
import com.evvonex.imsdk.extbean.RejectOrAccept;
import com.evvonex.imsdk.extbean.SetConference;
import com.evvonex.imsdk.listener.NotificationListener;
import com.evvonex.imsdk.listener.ReceiveMsgListener;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.RtcService;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** RTC jobs R1-R4 and the channel pushes (P14), with three signed-in clients. */
public class RtcJobsTest extends SdkTest {

    /**
     * a is the default client; b and c are created fresh for each test.
     */
    private SDKClient a;
    private SDKClient b;
    private SDKClient c;
    /**
     * User IDs returned by each client's login, used as targets and to match event senders.
     */
    private long ua;
    private long ub;
    private long uc;
    private RtcService ra;
    private RtcService rb;
    private RtcService rc;
    /**
     * Listeners attached to ra, rb and rc, one per client, so each test can see what every side
     * received.
     */
    private Events ea;
    private Events eb;
    private Events ec;

    /** Records the channel events and the extra events ("type key value") a client's listener gets. */
    private static class Events implements NotificationListener {
        /**
         * Copy-on-write lists let the await conditions stream over the entries while new ones are
         * being added, without a ConcurrentModificationException.
         */
        final List<ChannelEvent> events = new CopyOnWriteArrayList<>();
        final List<String> extras = new CopyOnWriteArrayList<>();

        @Override
        public void onEvent(long chatId, ChannelEvent event) {
            events.add(event);
        }

        @Override
        public void onExtraEvent(long chatId, byte type, String key, String value) {
            // Stored as one space-separated string so a test can match a whole event with
            // contains; an empty value leaves a trailing space, as in "3 {} ".
            extras.add(type + " " + key + " " + value);
        }

        /**
         * Conversation notifications are ignored; only channel and extra events are recorded.
         */
        @Override
        public void onNotification(long objectId, Chat chat) {
        }

        /**
         * True once any recorded event has this type and user ID, whatever its position or
         * channel.
         */
        boolean has(int type, long user) {
            return events.stream().anyMatch(e -> e.getType() == type && e.getUserId() == user);
        }

        /**
         * Latest event; throws IndexOutOfBoundsException when nothing has arrived, so callers
         * first await has(...).
         */
        ChannelEvent last() {
            return events.get(events.size() - 1);
        }
    }

    /**
     * JUnit runs the base class's startSdk first, so the SDK is initialised before the default
     * client is fetched; the listeners are attached only after all three logins.
     */
    @Before
    public void threeClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        c = ClientManager.createClient();
        ua = login(a, account("ra"));
        ub = login(b, account("rb"));
        uc = login(c, account("rc"));
        ra = a.getAvService();
        rb = b.getAvService();
        rc = c.getAvService();
        ra.observeChannelEventListener(ea = new Events());
        rb.observeChannelEventListener(eb = new Events());
        rc.observeChannelEventListener(ec = new Events());
    }

    /**
     * Blocks until the call succeeds; a nonzero code or the five-second timeout fails the test.
     */
    private static void ok(Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        r.await();
    }

    /**
     * For calls expected to fail: returns the error code, which callers check as positive; a
     * success would return 0.
     */
    private static int error(Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        return r.awaitError();
    }

    /** a calls b (video) and b accepts; answers the channel ID. */
    private long call() {
        // The request targets b, asks for video and carries a's first SDP, which b's event must
        // echo.
        ChannelRequest request = new ChannelRequest();
        request.setTargetId(ub);
        request.setVideoType(ChannelRequest.TYPE_VIDEO);
        request.setFirstSdp("sdp of a");
        ok(r -> ra.createChannel(request, r));
        // The channel ID is read from b's latest event, which is expected to be this type 1 event
        // from a.
        await(() -> eb.has(1, ua));
        long channel = eb.last().getChannelId();
        assertEquals("sdp of a", eb.last().getSdp());
        // b accepts with its own SDP, and a must see type 2 from b before the channel is returned.
        ok(r -> rb.acceptOrReject(answer(channel, RejectOrAccept.TYPE_ACCEPT), r));
        await(() -> ea.has(2, ub));
        return channel;
    }

    /**
     * Builds b's reply to a; type chooses accept or reject, and the SDP string is what a's event
     * later carries.
     */
    private RejectOrAccept answer(long channel, byte type) {
        RejectOrAccept answer = new RejectOrAccept();
        answer.setTargetId(ua);
        answer.setChannelId(channel);
        answer.setType(type);
        answer.setSdps("sdp of b");
        return answer;
    }

    @Test
    public void r1_startAnswerAndEndCalls() {
        long channel = call();
        // a's latest event is b's acceptance, carrying the SDP that answer() set.
        assertEquals("sdp of b", ea.last().getSdp());
        // Switching to audio reaches b as type 6, carrying the new video type.
        ok(r -> ra.switchChannel(ChannelRequest.TYPE_AUDIO, r));
        await(() -> eb.has(6, ua));
        assertEquals(ChannelRequest.TYPE_AUDIO, eb.last().getVideoType());
        // After b leaves, a must see both type 5 from b and type 8 for itself.
        ok(rb::leaveChannel);
        await(() -> ea.has(5, ub) && ea.has(8, ua));

        // Second call with only a target set; b must now hold two type 1 events, and the new
        // channel ID differs from the first.
        ChannelRequest again = new ChannelRequest();
        again.setTargetId(ub);
        ok(r -> ra.createChannel(again, r));
        await(() -> eb.events.stream().filter(e -> e.getType() == 1).count() == 2);
        long second = eb.last().getChannelId();
        assertNotEquals(channel, second);
        // Rejecting reaches a as type 3 from b.
        ok(r -> rb.acceptOrReject(answer(second, RejectOrAccept.TYPE_REJECT), r));
        await(() -> ea.has(3, ub));
        // The rejected call is over: nobody is in a channel now.
        assertTrue(error(ra::leaveChannel) > 0);
        // c was never part of the second call, so accepting it fails.
        assertTrue(error(r -> rc.acceptOrReject(answer(second, RejectOrAccept.TYPE_ACCEPT), r)) > 0);
        // Joining the first channel, which b has left, fails too.
        JoinChannel join = new JoinChannel();
        join.setChannelId(channel);
        assertTrue(error(r -> rc.joinChannel(join, r)) > 0);
    }

    @Test
    public void r2_conferenceControl() {
        long channel = call();
        // a invites c; c sees type 1 from a, then joins with an addition string, and both a and b
        // see type 4 from c.
        SetConference conference = new SetConference();
        conference.setMembers(Collections.singletonList(uc));
        ok(r -> ra.setConferenceInfo(conference, r));
        await(() -> ec.has(1, ua));
        JoinChannel join = new JoinChannel();
        join.setChannelId(channel);
        join.setAddition("hello");
        ok(r -> rc.joinChannel(join, r));
        await(() -> ea.has(4, uc) && eb.has(4, uc));

        Result<GetConference, Void, Void> info = new Result<>();
        rb.getConferenceInfo(info);
        assertEquals(Arrays.asList(ua, ub, uc), info.await().x.getMembers());
        assertEquals("127.0.0.1", info.x.getInfo().getStunAddr());

        // b and c both see type 7 for b; c's own attempt to become presenter fails, while b
        // passing the role to c succeeds.
        ok(r -> ra.makePresenter(ub, r));
        await(() -> eb.has(7, ub) && ec.has(7, ub));
        assertTrue(error(r -> rc.makePresenter(uc, r)) > 0);
        ok(r -> rb.makePresenter(uc, r));

        // An extra event sent with c's user ID as its value reaches c; settle then gives b time to
        // show that it got nothing.
        ok(r -> ra.extraEventCall((byte) 5, "{\"mute\":true}", String.valueOf(uc), r));
        await(() -> ec.extras.contains("5 {\"mute\":true} " + uc));
        settle();
        assertTrue(eb.extras.isEmpty());
    }

    @Test
    public void r3_mediaServers() {
        // The STUN info has the login host, a's user ID as account and a nonempty password; the
        // synchronous getter must agree on port and password.
        Result<P2PServerInfo, Void, Void> server = new Result<>();
        ra.getStunServer(server);
        P2PServerInfo info = server.await().x;
        assertEquals("127.0.0.1", info.getStunAddr());
        assertEquals(String.valueOf(ua), info.getAccount());
        assertFalse(info.getPassword().isEmpty());
        P2PServerInfo sync = ra.getStunServerSyn();
        assertEquals(info.getStunPort(), sync.getStunPort());
        assertEquals(info.getPassword(), sync.getPassword());

        long channel = call();
        // Inside the call, a gets a nonempty second callback value; c, not in the channel, gets a
        // positive error code for the same request.
        Result<Integer, String, String> token = new Result<>();
        ra.getAgoraFunc((byte) 1, channel, 1000, 7, token);
        assertFalse(token.await().y.isEmpty());
        Result<Integer, String, String> outside = new Result<>();
        rc.getAgoraFunc((byte) 1, channel, 1000, 7, outside);
        assertTrue(outside.awaitError() > 0);
    }

    @Test
    public void r4_p14_channelListeners() {
        // Both listeners are attached before the call, so each must report it: b's client-level
        // listener sees type 1 from a, and a's room listener gets one message from b addressed to
        // the channel.
        Events notified = new Events();
        b.observeNotificationListener(notified, true);
        List<ChatMsg> room = new CopyOnWriteArrayList<>();
        ra.observeRoomMemListener(new ReceiveMsgListener() {
            @Override
            public void receive(ChatMsg msg) {
                room.add(msg);
            }

            @Override
            public void update(ChatMsg msg) {
            }
        });
        long channel = call();
        await(() -> notified.has(1, ua));
        await(() -> room.size() == 1);
        assertEquals(ub, room.get(0).getFromID());
        assertEquals(channel, room.get(0).getTargetID());

        // One extra event with an empty value must reach all three of b's sinks: the RTC listener,
        // the client notification listener and the extra-event listener registered here.
        List<String> extras = new CopyOnWriteArrayList<>();
        rb.observeExtraEventLister((type, key, value) -> extras.add(type + " " + key + " " + value));
        ok(r -> ra.extraEventCall((byte) 3, "{}", "", r));
        await(() -> eb.extras.contains("3 {} ") && notified.extras.contains("3 {} ") && extras.contains("3 {} "));
    }
}
