/*
 * Stand-in for the native IM core: the base of every stand-in service (IAuthService ... ICloudService).
 * It knows its IMClient and offers the ways a service answers: queue a callback on its own client, push to
 * the clients of other signed-in users, and re-push its lists after a login.
 */
package vrv.imsdk.api;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;

import java.util.function.Consumer;

abstract class Svc extends Pointer {

    final VimService.IMClient client;

    Svc(VimService.IMClient client) {
        this.client = client;
    }

    /** The signed-in user of this client, 0 when none. */
    long me() {
        return client.userId;
    }

    /** Queues r (usually a callback's call) for this client's ResponseTask. */
    void post(Runnable r) {
        client.post(r);
    }

    /** Answers a status-only callback, if there is one, with code. */
    void answer(VimCallBack.FnCbError cb, int code) {
        if (cb != null) {
            post(() -> cb.call(code));
        }
    }

    /** World.OK when this client has a signed-in user of the world, else World.ERR_NOT_LOGIN. Call under LOCK. */
    int signedIn() {
        return me() != 0 && World.user(me()) != null ? World.OK : World.ERR_NOT_LOGIN;
    }

    /** Keeps cb as this client's notify callback for the reg method name. */
    void reg(String name, FunctionPointer cb) {
        if (cb != null) {
            client.notify.put(name, cb);
        }
    }

    /** Queues a call of this client's notify callback registered under name. */
    <T extends FunctionPointer> void push(String name, Consumer<T> how) {
        client.push(name, how);
    }

    /** Queues a call of the notify callback name on every client where uid is signed in. */
    static <T extends FunctionPointer> void pushUser(long uid, String name, Consumer<T> how) {
        for (VimService.IMClient c : World.sessions(uid)) {
            c.push(name, how);
        }
    }

    /**
     * Pushes this service's lists (contacts, groups, conversations, myself, ...) through the registered
     * notify callbacks. Auth calls it on every service after a login, config on reNotifyData.
     */
    void notifyData() {
    }
}
