/*
 * Exercises the cloud disk service end to end with two separately signed-in clients: A owns the
 * files, and B acts either as an outsider or as a team member. Each test builds its inputs with
 * small factories (text, entry, member) and drives the asynchronous service calls through ok or
 * error. Both helpers create a Result, hand it to the call and block until it completes; the tests
 * then compare names, hashes and permission fields. Setup signs both users in before every test,
 * so the user IDs and services are fresh for each one. Team and role names embed A's user ID, and
 * the role lookups depend on this when they pick a role out of getRoles by name.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.bean.BaseRoleInfo;
import com.evvonex.imsdk.bean.CloudAddFileInfo;
import com.evvonex.imsdk.bean.CloudFileInfo;
import com.evvonex.imsdk.bean.CloudPermission;
import com.evvonex.imsdk.bean.CloudRoleInfo;
import com.evvonex.imsdk.bean.CloudUploadFileInfo;
import com.evvonex.imsdk.bean.TeamMemberInfo;
import com.evvonex.imsdk.model.CloudService;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Cloud disk jobs CL1-CL5, with two signed-in clients. */
public class CloudJobsTest extends SdkTest {

    /**
     * User IDs answered by login for the two accounts. Both are set in twoClients before every
     * test.
     */
    private long ua;
    private long ub;
    /**
     * Cloud services of the two clients, read only after each client has signed in.
     */
    private CloudService ca;
    private CloudService cb;

    /**
     * The default client serves as A and a freshly created client as B, each signed in under its
     * own account name built by account().
     */
    @Before
    public void twoClients() {
        SDKClient a = ClientManager.getDefault();
        SDKClient b = ClientManager.createClient();
        ua = login(a, account("ca"));
        ub = login(b, account("cb"));
        ca = a.getCloudService();
        cb = b.getCloudService();
    }

    /**
     * Runs one asynchronous call with a fresh Result and blocks until it succeeds, then answers
     * its first value x. The type parameter is inferred from the call, so where the lambda's
     * target would be ambiguous the call site spells out the Result type, as in the getFileByID
     * checks.
     */
    private static <X> X ok(Consumer<Result<X, Void, Void>> call) {
        Result<X, Void, Void> r = new Result<>();
        call.accept(r);
        return r.await().x;
    }

    /**
     * Counterpart of ok for calls that are expected to fail; it answers the code from awaitError.
     * The Result is typed with Object, so where a service wants a more specific result type the
     * call site passes it through a raw (Result) cast.
     */
    private static int error(Consumer<Result<Object, Void, Void>> call) {
        Result<Object, Void, Void> r = new Result<>();
        call.accept(r);
        return r.awaitError();
    }

    /**
     * Writes the content with the platform default charset into the app's files directory,
     * overwriting any earlier file of that name.
     */
    private File text(String name, String content) throws IOException {
        File f = new File(context.getFilesDir(), name);
        Files.write(f.toPath(), content.getBytes());
        return f;
    }

    /** Uploads a local file and answers its code (URL). */
    private String upload(CloudService service, File file) {
        // Only the local path is set; every other upload field keeps its default.
        CloudUploadFileInfo info = new CloudUploadFileInfo();
        info.setLocalPath(file.getPath());
        return ok(r -> service.uploadFile(info, r));
    }

    /**
     * Builds an add-file request. pid is the parent, and 0 is the top level that queryFolder(0,
     * ...) lists. An empty code is used for folders and teams, which carry no uploaded content.
     */
    private static CloudAddFileInfo entry(long pid, String name, String code) {
        CloudAddFileInfo info = new CloudAddFileInfo();
        info.setPID(pid);
        info.setFileName(name);
        info.setFileCode(code);
        return info;
    }

    /**
     * Builds a team member row. The team's file ID goes into the fileID field, because teams are
     * created through createTeam and answered as CloudFileInfo.
     */
    private static TeamMemberInfo member(long team, long uid, long role) {
        TeamMemberInfo m = new TeamMemberInfo();
        m.setFileID(team);
        m.setUserID(uid);
        m.setRoleID(role);
        return m;
    }

    /**
     * Maps file rows to their names in list order so results can be compared with singleton lists.
     */
    private static List<String> names(List<CloudFileInfo> list) {
        List<String> names = new ArrayList<>();
        for (CloudFileInfo f : list) {
            names.add(f.getFileName());
        }
        return names;
    }

    @Test
    public void cl1_uploadToCloud() throws Exception {
        File src = text("cloud.txt", "to the cloud");
        String code = upload(ca, src);
        // The answered code is a file URI, so reading it back must give exactly the bytes of the
        // source.
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(URI.create(code)).toPath()));

        // The second upload uses the overload with a progress Result, whose third argument carries
        // the percent. Values go into a CopyOnWriteArrayList because the callback and the polling
        // await may run on different threads.
        CloudUploadFileInfo info = new CloudUploadFileInfo();
        info.setLocalPath(src.getPath());
        List<Integer> progress = new CopyOnWriteArrayList<>();
        Result<String, Void, Void> withStatus = new Result<>();
        ca.uploadFile(info, withStatus, new Result<Integer, Integer, String>() {
            @Override
            public void onSuccess(Integer state, Integer percent, String path) {
                progress.add(percent);
            }
        });
        withStatus.await();
        // Completion of the status Result is not taken as proof that the last progress value has
        // arrived, so the test also waits until 100 appears.
        await(() -> progress.contains(100));

        // A null request fails with -3, the code these tests expect throughout for null, empty or
        // out-of-range arguments.
        assertEquals(-3, error(r -> ca.uploadFile(null, (Result) r)));
    }

    @Test
    public void cl2_browseAndSearch() throws Exception {
        File src = text("plan.txt", "the five year plan");
        String code = upload(ca, src);
        // A folder is an entry with an empty code under parent 0. The file is then added inside it
        // and refers to the uploaded content by its code.
        CloudFileInfo folder = ok(r -> ca.addFile(entry(0, "docs", ""), r));
        CloudFileInfo file = ok(r -> ca.addFile(entry(folder.getFileID(), "plan.txt", code), r));
        // Builds the expected hash as 32 lowercase hex digits. Signum 1 makes BigInteger treat the
        // digest as unsigned, and %032x restores leading zeros, so a digest starting with byte
        // 0x0f still gives 32 characters.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(Files.readAllBytes(src.toPath()))));
        assertEquals(md5, file.getMd5Hash());

        // Listing parent 0 shows only the folder and not the file inside it. The two listings pass
        // 0 and A's ID as second argument, and each lists only the folder's direct children.
        assertEquals(Collections.singletonList("docs"), names(ok(r -> ca.queryFolder(0, 0, r))));
        assertEquals(Collections.singletonList("plan.txt"), names(ok(r -> ca.queryFolder(folder.getFileID(), ua, r))));
        assertEquals("plan.txt", ok((Result<CloudFileInfo, Void, Void> r) -> ca.getFileByID(file.getFileID(), r)).getFileName());
        assertEquals(Collections.singletonList("plan.txt"), names(ok(r -> ca.getFilesByHash(md5, r))));
        // getFilesByHash also has a synchronous overload that answers the list directly. For an
        // empty hash it answers null rather than an empty list, as checked at the end.
        assertEquals(Collections.singletonList("plan.txt"), names(ca.getFilesByHash(md5)));
        assertEquals(Collections.singletonList("plan.txt"), names(ok(r -> ca.searchFiles(ua, "PLAN", r))));
        // Another user sees none of it.
        assertTrue(error(r -> cb.queryFolder(folder.getFileID(), 0, (Result) r)) > 0);
        assertTrue(cb.getFilesByHash(md5).isEmpty());

        // A negative folder ID, file ID 0 and an empty hash are each rejected with -3.
        assertEquals(-3, error(r -> ca.queryFolder(-1, 0, (Result) r)));
        assertEquals(-3, error(r -> ca.getFileByID(0, (Result) r)));
        assertEquals(-3, error(r -> ca.getFilesByHash("", (Result) r)));
        assertNull(ca.getFilesByHash(""));
    }

    @Test
    public void cl3_manageFiles() {
        // The code is a made-up string carrying A's ID; no upload is needed for this entry to be
        // added, renamed and deleted.
        CloudFileInfo file = ok(r -> ca.addFile(entry(0, "draft.doc", "code-" + ua), r));
        ok(r -> ca.renameFile(file.getFileID(), "final.doc", r));
        assertEquals("final.doc", ok((Result<CloudFileInfo, Void, Void> r) -> ca.getFileByID(file.getFileID(), r)).getFileName());
        // Only the owner may rename. B's attempt yields a positive error code, not the -3 argument
        // error.
        assertTrue(error(r -> cb.renameFile(file.getFileID(), "mine.doc", r)) > 0);
        // Deletion takes a list of file codes, not IDs; afterwards, looking the file up by ID
        // fails.
        ok(r -> ca.deleteFile(Collections.singletonList(file.getFileCode()), r));
        assertTrue(error(r -> ca.getFileByID(file.getFileID(), (Result) r)) > 0);

        assertEquals(-3, error(r -> ca.addFile(null, (Result) r)));
        // The empty-name check reuses the deleted file's ID and still expects -3, so the argument
        // check has to answer before any existence check.
        assertEquals(-3, error(r -> ca.renameFile(0, "x", r)));
        assertEquals(-3, error(r -> ca.renameFile(file.getFileID(), "", r)));
    }

    @Test
    public void cl4_teams() {
        // Teams are created like files, with an empty code under parent 0. The answered file ID
        // then identifies the team in every member call.
        CloudFileInfo team = ok(r -> ca.createTeam(entry(0, "team " + ua, ""), r));
        long tid = team.getFileID();
        // After A adds B, B's team list shows the team, and B's member query answers two rows with
        // B at index 1.
        ok(r -> ca.teamAddMember(Collections.singletonList(member(tid, ub, 0)), r));
        assertEquals(Collections.singletonList("team " + ua), names(ok(r -> cb.getTeams(0, r))));
        List<TeamMemberInfo> members = ok(r -> cb.teamMembers(tid, r));
        assertEquals(2, members.size());
        assertEquals(ub, members.get(1).getUserID());
        // A file added with the team ID as its parent becomes visible to B through queryFolder.
        ok((Result<CloudFileInfo, Void, Void> r) -> ca.addFile(entry(tid, "shared.txt", ""), r));
        assertEquals(Collections.singletonList("shared.txt"), names(ok(r -> cb.queryFolder(tid, 0, r))));
        // A member without a manager role may not change the members.
        assertTrue(error(r -> cb.teamAddMember(Collections.singletonList(member(tid, ua, 0)), r)) > 0);

        // A custom role is created and then found again by its name, which includes A's ID.
        // getRoles is called with flag 0 here and with 1 in cl5.
        BaseRoleInfo role = new BaseRoleInfo();
        role.setName("reviewer " + ua);
        ok(r -> ca.addRole(role, r));
        // findFirst().get() throws if no role with that name is listed, which fails the test.
        long roleId = ok((Result<List<CloudRoleInfo>, Void, Void> r) -> ca.getRoles((byte) 0, r)).stream()
                .filter(x -> x.getName().equals(role.getName())).findFirst().get().getRoleID();
        // Resetting B with the new role ID makes A's member list report the new role name at index
        // 1.
        ok(r -> ca.teamResetMember(Collections.singletonList(member(tid, ub, roleId)), r));
        assertEquals(role.getName(), ok((Result<List<TeamMemberInfo>, Void, Void> r) -> ca.teamMembers(tid, r)).get(1).getRoleName());
        // After removal, B's team list is empty; this time it is queried with B's own ID rather
        // than 0.
        ok(r -> ca.teamRemoveMember(Collections.singletonList(member(tid, ub, 0)), r));
        assertTrue(ok((Result<List<CloudFileInfo>, Void, Void> r) -> cb.getTeams(ub, r)).isEmpty());

        // Null and empty member lists are rejected with -3 for add, remove and reset alike.
        assertEquals(-3, error(r -> ca.teamAddMember(null, r)));
        assertEquals(-3, error(r -> ca.teamRemoveMember(new ArrayList<>(), r)));
        assertEquals(-3, error(r -> ca.teamResetMember(new ArrayList<>(), r)));
    }

    @Test
    public void cl5_rolesAndPermissions() {
        BaseRoleInfo role = new BaseRoleInfo();
        role.setName("editor " + ua);
        role.setShow((byte) 1);
        // The permission is a bit mask: 1|2|4|8 = 15, and getRoles echoes that value back.
        role.setPermission(1 | 2 | 4 | 8);
        role.setUploadSize(1024);
        ok(r -> ca.addRole(role, r));
        // The listing uses flag 1, which matches the show value 1 set on the role above.
        CloudRoleInfo added = ok((Result<List<CloudRoleInfo>, Void, Void> r) -> ca.getRoles((byte) 1, r)).stream()
                .filter(x -> x.getName().equals(role.getName())).findFirst().get();
        assertEquals(15, added.getPermission());
        assertEquals(role.getName(), ok((Result<CloudRoleInfo, Void, Void> r) -> ca.getRoleByID(added.getRoleID(), r)).getName());

        // The same request object is edited with the mask cut to 1. Afterwards read stays 1,
        // upload drops to 0, and the upload limit of 1024 is kept.
        role.setPermission(1);
        ok(r -> ca.editRole(role, r));
        // Called with the role ID and two zeros, getPermission reports that role's rights. The
        // later calls pass role 0 and give the team, and optionally a user, instead.
        CloudPermission byRole = ok(r -> ca.getPermission(added.getRoleID(), 0, 0, r));
        assertEquals(1, byRole.getRead());
        assertEquals(0, byRole.getUpload());
        assertEquals(1024, byRole.getUploadSize());

        CloudFileInfo team = ok(r -> ca.createTeam(entry(0, "perm team", ""), r));
        ok(r -> ca.teamAddMember(Collections.singletonList(member(team.getFileID(), ub, added.getRoleID())), r));
        // B's rights in the team come from the role given when B was added, so they carry that
        // role ID, and delete is 0 after the mask was cut to 1.
        CloudPermission member = ok(r -> ca.getPermission(0, team.getFileID(), ub, r));
        assertEquals(added.getRoleID(), member.getRoleID());
        assertEquals(0, member.getDelete());
        // With user 0 in place of B, the answer for the team has manager set to 1.
        assertEquals(1, ok((Result<CloudPermission, Void, Void> r) -> ca.getPermission(0, team.getFileID(), 0, r)).getManager());

        // Once the role is removed, fetching it by ID answers a positive error code.
        ok(r -> ca.removerRole(added.getRoleID(), r));
        assertTrue(error(r -> ca.getRoleByID(added.getRoleID(), (Result) r)) > 0);

        // Null role requests are rejected with -3 by both add and edit.
        assertEquals(-3, error(r -> ca.addRole(null, r)));
        assertEquals(-3, error(r -> ca.editRole(null, r)));
    }
}
