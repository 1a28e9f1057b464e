/*
 * Forwards enterprise directory, note, room, message-statistics and task calls to the native
 * extension service, and relays enterprise update events to one listener. The constructor takes
 * the extension-service handle once from the client's IM client, and every public method passes
 * that handle, its arguments and the caller's callback to a matching static ExtRequest function,
 * so results reach the caller only through the callback. The two package-private notify methods
 * are the reverse path: they hand enterprise update and head-change events to the listener
 * registered through observeUpdateListener.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.extbean.EnterpriseInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserQueryInfo;
import com.evvonex.imsdk.extbean.NoteInfo;
import com.evvonex.imsdk.extbean.OrganizationInfo;
import com.evvonex.imsdk.extbean.Room;
import com.evvonex.imsdk.extbean.SearchNoteInfo;
import com.evvonex.imsdk.extbean.Task;
import com.evvonex.imsdk.listener.EntUpdateStatusListener;
import com.evvonex.imsdk.request.ExtRequest;

import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

public class ExtService extends BaseService {
	/**
	 * Native handle obtained once in the constructor and shared by every forwarding method, so the
	 * client's IM client must already exist when this service is built.
	 */
	private VimService.IExtService extService;

	/**
	 * Only the most recent listener is kept; registering a new one replaces the old one, and
	 * passing null silences both notify methods.
	 */
	private EntUpdateStatusListener listener;

	ExtService(SDKClient client) {
		super(client);
		extService = client.getIMClient().extService();
	}


	public void observeUpdateListener(EntUpdateStatusListener listener) {
		this.listener = listener;
	}


	private void getEnterpriseListByUser(
			ResultCallBack<List<EnterpriseInfo>, Void, Void> callBack) {
		ExtRequest.getEnterpriseListByUser(extService, callBack);
	}

	/**
	 * Kept for older callers; forwards with isLoadLatest false, so it behaves exactly like the
	 * two-argument form with that flag cleared.
	 */
	@Deprecated
	public void getOrgInfo(long orgID,
			ResultCallBack<OrganizationInfo, Void, Void> callBack) {
		getOrgInfo(false, orgID, callBack);
	}

	/**
	 * The isLoadLatest flag is passed through unchanged, so ExtRequest alone decides what loading
	 * the latest data means.
	 */
	public void getOrgInfo(boolean isLoadLatest, long orgID,
			ResultCallBack<OrganizationInfo, Void, Void> callBack) {
		ExtRequest.getOrgInfo(extService, isLoadLatest, orgID, callBack);
	}

	/**
	 * Older entry point that forwards with false for isLoadLatest; the callback's three result
	 * slots carry a byte array, sub-organizations and users.
	 */
	@Deprecated
	public void getVisibleOrgUsers(
			long orgId,
			ResultCallBack<byte[], List<OrganizationInfo>, List<EnterpriseUserInfo>> callBack) {
		getVisibleOrgUsers(false, orgId, callBack);
	}

	/**
	 * Unlike the other overloads this flag is a boxed Boolean, so a caller can pass null and it
	 * reaches ExtRequest unchanged.
	 */
	public void getVisibleOrgUsers(
			Boolean isLoadLatest,
			long orgId,
			ResultCallBack<byte[], List<OrganizationInfo>, List<EnterpriseUserInfo>> callBack) {
		ExtRequest.getVisibleOrgUsers(extService, isLoadLatest, orgId,
				callBack);
	}

	/**
	 * The query object and the callback are handed over as is; its results arrive as two Long
	 * values and a map from String keys to user lists.
	 */
	public void queryEnterpriseUserList(
			EnterpriseUserQueryInfo enterpriseUserQueryInfo,
			ResultCallBack<Long, Long, Map<String, List<EnterpriseUserInfo>>> callBack) {
		ExtRequest.queryEnterpriseUserList(extService, enterpriseUserQueryInfo,
				callBack);
	}

	public void queryEntUserAll(List<Long> userList,
			ResultCallBack<List<EnterpriseUserInfo>, Void, Void> callBack) {
		ExtRequest.queryEntUserAll(extService, userList, callBack);
	}

	/**
	 * Convenience form that sets forceLoadLatest to false before delegating to the overload below.
	 */
	public void queryEntUserOneById(long userId,
			ResultCallBack<List<EnterpriseUserInfo>, Void, Void> callBack) {
		queryEntUserOneById(false, userId, callBack);
	}

	public void queryEntUserOneById(boolean forceLoadLatest, long userID,
			ResultCallBack<List<EnterpriseUserInfo>, Void, Void> callBack) {
		ExtRequest
				.queryEntUserOneById(extService, forceLoadLatest, userID, callBack);
	}

	/**
	 * Deprecated name lookup that always forwards with forceLoadLatest false.
	 */
	@Deprecated
	public void queryEntUserOneByName(String userName,
			ResultCallBack<List<EnterpriseUserInfo>, Void, Void> callBack) {
		queryEntUserOneByName(false, userName, callBack);
	}

	public void queryEntUserOneByName(boolean forceLoadLatest, String userName,
			ResultCallBack<List<EnterpriseUserInfo>, Void, Void> callBack) {
		ExtRequest
				.queryEntUserOneByName(extService, forceLoadLatest, userName, callBack);
	}


	/**
	 * Uses a raw ResultCallBack, so the types of any success values are whatever
	 * ExtRequest.addNote reports.
	 */
	public void addNote(NoteInfo noteInfo, ResultCallBack callBack) {
		ExtRequest.addNote(extService, noteInfo, callBack);
	}

	/**
	 * Paging values beginId, count and orderType are forwarded without checks, so their ranges are
	 * enforced only downstream.
	 */
	public void getNote(long beginId, int count, byte orderType,
			ResultCallBack<List<NoteInfo>, Void, Void> callBack) {
		ExtRequest.getNote(extService, beginId, count, orderType, callBack);
	}

	public void deleteNote(List<Long> noteId, ResultCallBack callBack) {
		ExtRequest.delNote(extService, noteId, callBack);
	}

	public void editNote(NoteInfo noteInfo, ResultCallBack callBack) {
		ExtRequest.editNote(extService, noteInfo, callBack);
	}

	/**
	 * The boolean is turned into a flag byte: true becomes 1 and false becomes 0, for example
	 * topNote(7, true, cb) sends noteId 7 with flag 1.
	 */
	public void topNote(long noteId, boolean isTop, ResultCallBack callBack) {
		ExtRequest.topNote(extService, noteId, isTop ? (byte) 1 : 0, callBack);
	}

	public void searchNote(SearchNoteInfo searchInfo,
			ResultCallBack<List<NoteInfo>, Void, Void> callBack) {
		ExtRequest.searchNote(extService, searchInfo, callBack);
	}

	/**
	 * Unlike topNote, the archive flag is taken as a raw byte and forwarded without conversion.
	 */
	public void archiveNote(long noteId, byte isArchive, ResultCallBack callBack) {
		ExtRequest.archiveNote(extService, noteId, isArchive, callBack);
	}


	public void createRoom(String roomName, List<Long> userList,
			byte roomVisible, String reason,
			ResultCallBack<Integer, Void, Void> callBack) {
		ExtRequest
				.createRoom(extService, roomName, userList, roomVisible, reason, callBack);
	}

	/**
	 * Room ids are accepted as long but cast to int for this call, as they are for the icon, name,
	 * top and single-room lookups below.
	 */
	public void deleteRoom(long roomId, ResultCallBack callBack) {
		ExtRequest.deleRoom(extService, (int) roomId, callBack);
	}

	public void changRoomIcon(long roomId, String roomIcon,
			ResultCallBack callBack) {
		ExtRequest.changRoomIcon(extService, (int) roomId, roomIcon, callBack);
	}

	public void changRoomName(long roomId, String roomName,
			ResultCallBack callBack) {
		ExtRequest.changRoomName(extService, (int) roomId, roomName, callBack);
	}

	/**
	 * Same boolean-to-byte mapping as topNote: true sends 1, false sends 0, after the id is cast
	 * to int.
	 */
	public void topRoom(long roomId, boolean isTop, ResultCallBack callBack) {
		ExtRequest.topRoom(extService, (int) roomId, isTop ? (byte) 1 : 0, callBack);
	}

	public void getAllRoom(ResultCallBack<List<Room>, Void, Void> callBack) {
		ExtRequest.getAllRoom(extService, callBack);
	}

	public void getRoom(long roomId,
			ResultCallBack<List<Room>, Void, Void> callBack) {
		ExtRequest.getRoom(extService, (int) roomId, callBack);
	}

	/**
	 * Member add and remove pass the room id as long, without the int cast the other room calls
	 * apply.
	 */
	public void addRoomMember(long roomId, List<Long> memberList,
			ResultCallBack callBack) {
		ExtRequest.addRoomMember(extService, roomId, memberList, callBack);
	}

	public void delRoomMember(long roomId, List<Long> memberList,
			ResultCallBack callBack) {
		ExtRequest.delRoomMember(extService, roomId, memberList, callBack);
	}


	public void getMsgCountByTargetID(long targetID,
			ResultCallBack<Integer, Void, Void> callBack) {
		ExtRequest.getMsgCountByTargetID(extService, targetID, callBack);
	}

	/**
	 * The top-N calls share one shape: a count goes in and two parallel lists, one of Long and one
	 * of Integer, come back in the callback.
	 */
	public void getMsgTopNAtGroup(int count,
			ResultCallBack<List<Long>, List<Integer>, Void> callBack) {
		ExtRequest.getMsgTopNAtGroup(extService, count, callBack);
	}

	public void getMsgTopNGroup(int count,
			ResultCallBack<List<Long>, List<Integer>, Void> callBack) {
		ExtRequest.getMsgTopNGroup(extService, count, callBack);
	}

	public void getMsgTopNSession(int count,
			ResultCallBack<List<Long>, List<Integer>, Void> callBack) {
		ExtRequest.getMsgTopNSession(extService, count, callBack);
	}

	public void sendTaskMsg(ChatMsg chatMsg, ResultCallBack<Long, Long, Void> callBack) {
		ExtRequest.sendTaskMsg(extService, chatMsg, callBack);
	}

	/**
	 * The public name differs from the ExtRequest function getRecvMsg; the callback returns both
	 * chat messages and tasks.
	 */
	public void getReceiveMsg(byte targetType, long targetID, String opID, int count,
			ResultCallBack<List<ChatMsg>, List<Task>, Void> callBack) {
		ExtRequest.getRecvMsg(extService, targetType, targetID, opID, count, callBack);
	}

	public void getReceiveTask(ResultCallBack<List<Task>, Void, Void> callBack) {
		ExtRequest.getRecvTask(extService, callBack);
	}

	public void recoveryTask(long taskID, ResultCallBack callBack) {
		ExtRequest.recoveryTask(extService, taskID, callBack);
	}

	public void getHistoryTask(
			ResultCallBack<List<Task>, Void, Void> callBack) {
		ExtRequest.getHistoryTask(extService, callBack);
	}

	/**
	 * The top flag is forwarded as the caller's byte, unlike topNote and topRoom, which convert a
	 * boolean.
	 */
	public void topTask(long msgId, byte topFlag, ResultCallBack callBack) {
		ExtRequest.topTask(extService, msgId, topFlag, callBack);
	}

	public void finishTask(long taskID, ResultCallBack callBack) {
		ExtRequest.finishTask(extService, taskID, callBack);
	}

	public void getApTask(ResultCallBack<List<Task>, Void, Void> callBack) {
		ExtRequest.getApTask(extService, callBack);
	}

	public void getBodyTask(long taskID, ResultCallBack<String, Void, Void> callBack) {
		ExtRequest.getBodyTask(extService, taskID, callBack);
	}

	public void setTaskRead(long taskID, ResultCallBack resultCallBack) {
		ExtRequest.setTaskRead(extService, taskID, resultCallBack);
	}

	/**
	 * Package-private hook that reports an update length to the listener and does nothing when no
	 * listener is registered.
	 */
	void notifyEntUpdateFinish(int len) {
		if (null != listener) {
			listener.updateFinish(len);
		}
	}

	/**
	 * Passes the user id and remote URL of a changed head image to the listener, ignoring the
	 * event when none is set.
	 */
	void notifyOrgMemberUpdateHead(long userId, String remoteUrl) {
		if (null != listener) {
			listener.headUpdate(userId, remoteUrl);
		}
	}

}
