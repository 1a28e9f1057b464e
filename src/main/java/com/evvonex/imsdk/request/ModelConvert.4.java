package com.evvonex.imsdk.request;

import android.text.TextUtils;
import com.evvonex.imsdk.bean.DownloadFileInfo;
import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.EmoticonResult;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.P2PUser;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.bean.UploadShareImageProperty;
import com.evvonex.imsdk.extbean.NoteInfo;
import com.evvonex.imsdk.extbean.SearchNoteInfo;
import com.evvonex.imsdk.model.SystemMsg;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

/**
 * Converts between SDK model beans and the VimService native types. Conversions that read a native
 * container close it with CallBackHelper.closeService once copied, so callers must not use that
 * container afterwards.
 */
class ModelConvert {

	private static VimService.EntAppinfo entAppInfo2Service(EntAppInfo info) {
		if (info == null)
			return null;
		VimService.EntAppinfo nativeEntAppinfo = new VimService.EntAppinfo();
		nativeEntAppinfo.appSign(info.getAppSign());
		nativeEntAppinfo.appName(info.getAppName());
		nativeEntAppinfo.appIcon(info.getAppIcon());
		nativeEntAppinfo.appID(info.getAppID());
		nativeEntAppinfo.appHomeUrl(info.getAppHomeUrl());
		nativeEntAppinfo.entID(info.getEntID());
		nativeEntAppinfo.entName(info.getEntName());
		nativeEntAppinfo.configItems(str2Map2Service(info.getConfigItems()));
		nativeEntAppinfo.appSecret(info.getAppSecret());
		nativeEntAppinfo.appToken(info.getAppToken());
		nativeEntAppinfo.appMenus(info.getAppMenus());
		nativeEntAppinfo.openIDEncoded(info.getOpenIDEncoded());
		nativeEntAppinfo.subAccount(info.getSubAccount());
		return nativeEntAppinfo;
	}

	/**
	 * A null list gives an empty vector. An empty list also gives an empty vector, since resize(0)
	 * adds nothing.
	 */
	private static VimService.EntAppinfoVector entAppInfoList2Service(
			List<EntAppInfo> info) {
		VimService.EntAppinfoVector entAppInfoVector = new VimService.EntAppinfoVector();
		if (info == null)
			return entAppInfoVector;
		// Sized up front so put(i, ...) writes into existing slots; index i follows the list's
		// iteration order.
		entAppInfoVector.resize(info.size());
		int i = 0;
		for (EntAppInfo entAppInfo : info) {
			// A null element in the list is stored as the null returned by entAppInfo2Service.
			entAppInfoVector.put(i, entAppInfo2Service(entAppInfo));
			i++;
		}
		return entAppInfoVector;
	}

	private static VimService.TinyGroup tinyGroup2Service(TinyGroup info) {
		if (info == null)
			return null;
		VimService.TinyGroup nativeTinyGroup = new VimService.TinyGroup();
		nativeTinyGroup.level(int2OptInt(info.getLevel()));
		// The native field is cantExit but is fed from isAllowExit with no inversion, so the
		// boolean is passed through as is.
		nativeTinyGroup.cantExit(boolean2OptInt(info.isAllowExit()));
		nativeTinyGroup.createrId(long2OptLong(info.getCreatorID()));
		nativeTinyGroup.groupId(long2OptLong(info.getID()));
		nativeTinyGroup.groupName(string2OptString(info.getName()));
		nativeTinyGroup.avatar(string2OptString(info.getAvatar()));
		nativeTinyGroup.avatarUrl(string2OptString(info.getAvatarUrl()));
		nativeTinyGroup.pinyin(string2OptString(info.getPinyin()));
		nativeTinyGroup.server(string2OptString(info.getServer()));
		nativeTinyGroup.isHidden(boolean2OptInt(info.isHidden()));
		nativeTinyGroup.groupType(string2OptString(info.getType()));
		return nativeTinyGroup;

	}

	/**
	 * Null or empty input gives an empty vector rather than null, so native callers always receive
	 * a container.
	 */
	private static VimService.TinyGroupVector tinyGroupList2Service(
			List<TinyGroup> info) {
		VimService.TinyGroupVector tinyGroupVector = new VimService.TinyGroupVector();
		if (info == null || info.size() <= 0) {
			return tinyGroupVector;
		}
		tinyGroupVector.resize(info.size());
		int i = 0;
		for (TinyGroup tinyGroup : info) {
			tinyGroupVector.put(i, tinyGroup2Service(tinyGroup));
			i++;
		}
		return tinyGroupVector;
	}

	/**
	 * Copies only the fields that carry a value onto nativeUser, or onto a new User when
	 * nativeUser is null. Gender -1, time zone 0, id 0, an empty name and null strings are
	 * skipped, so whatever nativeUser already holds for those fields is kept. A null info gives an
	 * empty User, not null.
	 */
	private static VimService.User user2Service(User info,
			VimService.User nativeUser) {
		if (info == null) {
			return new VimService.User();
		}

		VimService.User tmpUser = nativeUser;
		if (nativeUser == null)
			tmpUser = new VimService.User();
		// -1 is taken as "gender not set"; any other value, including 0, is written.
		if (info.getGender() != -1) {
			tmpUser.gender(int2OptInt(info.getGender()));
		}
		if (info.getTimeZone() != 0) {
			tmpUser.timeZone(int2OptInt(info.getTimeZone()));
		}
		if (info.getID() != 0) {
			tmpUser.id(long2OptLong(info.getID()));
		}
		// Name uses isEmpty while the fields below use a null check, so an empty name is skipped
		// but an empty avatar or extend string is still sent.
		if (!TextUtils.isEmpty(info.getName()))
			tmpUser.name(string2OptString(info.getName()));
		if (info.getAvatar() != null) {
			tmpUser.thumbAvatar(string2OptString(info.getAvatar()));
		}
		if (info.getExtend() != null) {
			tmpUser._extends(string2OptString(info.getExtend()));
		}
		if (info.getSrcAvatar() != null) {
			tmpUser.avatar(string2OptString(info.getSrcAvatar()));
		}

		return tmpUser;

	}

	/**
	 * Fills model in place when given, else a new User. Every field is overwritten from info,
	 * unlike user2Service. A null info returns null even if model is non-null.
	 */
	static User user2Model(VimService.User info, User model) {
		if (info == null)
			return null;
		User user = model;
		if (model == null)
			user = new User();
		user.setGender(info.gender().value().get());
		user.setTimeZone(info.timeZone().value().get());
		user.setID(info.id().value().get());
		user.setName(info.name().value());
		user.setAvatar(info.thumbAvatar().value());
		user.setAvatarUrl(info.thumbAvatarUrl().value());
		user.setExtend(info._extends().value());
		user.setSrcAvatar(info.avatar().value());
		user.setSrcAvatarUrl(info.avatarUrl().value());
		return user;
	}

	/**
	 * Each user is converted with no target, so every element is a fresh native User. Null or
	 * empty input gives an empty vector.
	 */
	static VimService.UserVector userList2Service(List<User> info) {
		VimService.UserVector userVector = new VimService.UserVector();
		if (info == null || info.size() <= 0) {
			return userVector;
		}
		userVector.resize(info.size());
		int i = 0;
		for (User user : info) {
			userVector.put(i, user2Service(user, null));
			i++;
		}
		return userVector;
	}

	private static EmoticonResult emoticonResult2Model(
			VimService.EmoticonResult info) {
		if (info == null)
			return null;
		EmoticonResult result = new EmoticonResult();
		result.setCode(info.resultCode());
		result.setMessage(info.resultMessage());
		result.setMdCode(info.mdCode());
		result.setOrderNum(info.orderNum());
		return result;
	}

	/**
	 * Returns null for null input. An element that converts to null is still added, so the list
	 * length always equals the vector size. The vector is closed after copying.
	 */
	static List<EmoticonResult> emoticonResultList2Model(
			VimService.EmoticonResultVector result) {
		if (result == null)
			return null;
		int size = (int) result.size();
		List<EmoticonResult> resultList = new ArrayList<EmoticonResult>(size);
		for (int i = 0; i < size; i++) {
			resultList.add(emoticonResult2Model(result.get(i)));
		}
		CallBackHelper.closeService(result);
		return resultList;
	}

	/**
	 * Walks the native map with its iterator for exactly size() steps. The map must not change
	 * during the walk. Keys repeated in the native map keep the last value. The map is closed once
	 * copied.
	 */
	static Map<String, Long> strLongMap2Model(VimService.StrLongMap info) {
		if (info == null)
			return null;
		int size = (int) info.size();
		Map<String, Long> map = new HashMap<String, Long>(size);
		VimService.StrLongMap.Iterator it = info.begin();
		for (int i = 0; i < size; i++) {
			map.put(it.first(), it.second());
			it = it.increment();
		}
		CallBackHelper.closeService(info);
		return map;
	}

	static Map<Long, String> longStringMap2Model(VimService.LongStrMap info) {
		if (info == null)
			return null;
		int size = (int) info.size();
		Map<Long, String> map = new HashMap<Long, String>(size);
		VimService.LongStrMap.Iterator it = info.begin();
		for (int i = 0; i < size; i++) {
			map.put(it.first(), it.second());
			it = it.increment();
		}
		CallBackHelper.closeService(info);
		return map;
	}

	/**
	 * Each value vector is converted by longVector2Model before the outer map is closed.
	 */
	static Map<String, List<Long>> stringLongVectorMap2Model(
			VimService.StrLongVectorMap info) {
		if (info == null)
			return null;
		int size = (int) info.size();
		Map<String, List<Long>> map = new HashMap<String, List<Long>>(size);
		VimService.StrLongVectorMap.Iterator it = info.begin();

		for (int i = 0; i < size; i++) {
			List<Long> list = longVector2Model(it.second());
			map.put(it.first(), list);
			it = it.increment();
		}
		CallBackHelper.closeService(info);
		return map;
	}

	static LoginInfo loginInfo2Model(VimService.LoginInfo loginInfo) {
		if (null == loginInfo) {
			return null;
		}
		LoginInfo jLoginInfo = new LoginInfo();
		jLoginInfo.setName(loginInfo.name());
		jLoginInfo.setLastTime(loginInfo.last_login_time());
		// Only 1 means true; 0 and any other value map to false.
		jLoginInfo.setRememberPass((loginInfo.isRemberPass() == 1) ? true : false);
		jLoginInfo.setAccount(loginInfo.account());
		jLoginInfo.setAutoLogin((loginInfo.isAutoLogin() == 1) ? true : false);
		jLoginInfo.setNation(loginInfo.nation());
		jLoginInfo.setPwd(loginInfo.pwd());
		jLoginInfo.setServer(loginInfo.server());
		jLoginInfo.setStatus(loginInfo.status());
		jLoginInfo.setUserIcon(loginInfo.user_icon());
		jLoginInfo.setUserID(loginInfo.userId());
		jLoginInfo.setUserType(loginInfo.userType());
		jLoginInfo.setPhone(loginInfo.phone());
		jLoginInfo.setEmail(loginInfo.email());
		return jLoginInfo;
	}

	/**
	 * Returns null for null input; otherwise one entry per element, in vector order, and the
	 * vector is closed afterwards.
	 */
	static List<LoginInfo> loginInfoVector2lList(
			VimService.LoginInfoVector loginInfoVector) {
		if (null == loginInfoVector) {
			return null;
		}
		int vectorSize = (int) loginInfoVector.size();
		List<LoginInfo> loginInfos = new ArrayList<LoginInfo>(vectorSize);
		for (int i = 0; i < vectorSize; ++i) {
			VimService.LoginInfo cppLoginInfo = loginInfoVector.get(i);
			LoginInfo jLoginInfo = loginInfo2Model(cppLoginInfo);
			loginInfos.add(jLoginInfo);
		}
		CallBackHelper.closeService(loginInfoVector);
		return loginInfos;
	}

	static VimService.LoginInfo loginInfo2Service(LoginInfo loginInfo) {
		if (null == loginInfo) {
			return null;
		}
		VimService.LoginInfo cppLoginInfo = new VimService.LoginInfo();
		cppLoginInfo.name(loginInfo.getName());
		cppLoginInfo.last_login_time(loginInfo.getLastTime());
		// Booleans go out as 1 or 0, the inverse of loginInfo2Model.
		cppLoginInfo.isRemberPass((loginInfo.isRememberPass()) ? 1 : 0);
		cppLoginInfo.account(loginInfo.getAccount());
		cppLoginInfo.isAutoLogin((loginInfo.isAutoLogin()) ? 1 : 0);
		cppLoginInfo.nation(loginInfo.getNation());
		cppLoginInfo.pwd(loginInfo.getPwd());
		cppLoginInfo.server(loginInfo.getServer());
		cppLoginInfo.status(loginInfo.getStatus());
		cppLoginInfo.user_icon(loginInfo.getUserIcon());
		cppLoginInfo.userId(loginInfo.getUserID());
		cppLoginInfo.userType(loginInfo.getUserType());
		cppLoginInfo.phone(loginInfo.getPhone());
		cppLoginInfo.email(loginInfo.getEmail());
		return cppLoginInfo;
	}

	static List<SubServerInfo> subServerInfoVector2Model(
			VimService.SubServerInfoVector info) {
		if (null == info)
			return null;
		int size = (int) info.size();
		List<SubServerInfo> list = new ArrayList<SubServerInfo>(size);
		for (int i = 0; i < size; i++) {
			list.add(subServerInfo2Model(info.get(i)));
		}
		CallBackHelper.closeService(info);
		return list;
	}

	/**
	 * Null or empty input gives an empty vector, never null.
	 */
	static VimService.SubServerInfoVector subServerInfoList2Service(
			List<SubServerInfo> info) {
		VimService.SubServerInfoVector subServerInfoVector = new VimService.SubServerInfoVector();
		if (null == info || info.size() <= 0) {
			return subServerInfoVector;
		}
		subServerInfoVector.resize(info.size());
		int i = 0;
		for (SubServerInfo subServerInfo : info) {
			subServerInfoVector.put(i, subServerInfo2Service(subServerInfo));
			i++;
		}
		return subServerInfoVector;
	}

	static VimService.SubServerInfo subServerInfo2Service(SubServerInfo info) {
		if (null == info)
			return null;
		VimService.SubServerInfo result = new VimService.SubServerInfo();
		// The model's server field maps to the native addr field; subServerInfo2Model maps it back
		// the same way.
		result.addr(info.getServer());
		result.userId(info.getUserID());
		result.name(info.getName());
		result.avatar(info.getAvatar());
		result.account(info.getAccount());
		result.type(info.getType());
		result.remark(info.getRemark());
		return result;
	}

	static SubServerInfo subServerInfo2Model(VimService.SubServerInfo info) {
		if (null == info)
			return null;
		SubServerInfo result = new SubServerInfo();
		result.setServer(info.addr());
		result.setUserID(info.userId());
		result.setName(info.name());
		result.setAvatar(info.avatar());
		result.setAccount(info.account());
		result.setType(info.type());
		result.setRemark(info.remark());
		return result;
	}

	/**
	 * Converts each message with the single-message overload and closes the vector afterwards.
	 */
	static List<SystemMsg> systemMsg2Model(VimService.SysMsgVector sysMsgVector) {
		if (null == sysMsgVector) {
			return null;
		}
		int size = (int) sysMsgVector.size();
		List<SystemMsg> jSystemMsgs = new ArrayList<SystemMsg>(size);
		for (int i = 0; i < size; ++i) {
			VimService.SysMsg sysMsg = sysMsgVector.get(i);
			jSystemMsgs.add(systemMsg2Model(sysMsg));
		}
		CallBackHelper.closeService(sysMsgVector);
		return jSystemMsgs;
	}

	static SystemMsg systemMsg2Model(VimService.SysMsg sysMsg) {
		if (null == sysMsg) {
			return null;
		}

		SystemMsg jSystemMsg = new SystemMsg();
		// msgId fills both the ID and the MsgID fields.
		jSystemMsg.setID(sysMsg.msgId());
		jSystemMsg.setAvatar(sysMsg.avatar());
		jSystemMsg.setGroupID(sysMsg.groupId());
		jSystemMsg.setGroupName(sysMsg.groupName());
		jSystemMsg.setInfo(sysMsg.info());
		jSystemMsg.setIsRead(sysMsg.isRead());
		jSystemMsg.setIsResponse(sysMsg.isResponse());
		jSystemMsg.setMsgID(sysMsg.msgId());
		jSystemMsg.setMsgType(sysMsg.msgType());
		jSystemMsg.setOprType(sysMsg.operType());
		jSystemMsg.setSubType(sysMsg.subType());
		jSystemMsg.setTime(sysMsg.time());
		jSystemMsg.setUserID(sysMsg.userId());
		jSystemMsg.setUserName(sysMsg.userName());
		
		// Logs every converted message through toString.
		log("SystemMsg:"+jSystemMsg.toString());
		return jSystemMsg;
	}

	/**
	 * A null property gives a default native object instead of null. downloadFile2Service returns
	 * null in that case.
	 */
	static VimService.UploadFileProperty uploadFile2Service(
			UploadFileProperty file) {
		VimService.UploadFileProperty imFile = new VimService.UploadFileProperty();
		if (file == null)
			return imFile;
		imFile.targetid(file.getTargetID());
		imFile.localid(file.getLocalID());
		imFile.type(file.getType());
		imFile.localPath(file.getLocalPath());
		imFile.msg(file.getMsg());
		imFile.encryptKey(file.getEncryptKey());
		imFile.isP2p(file.getP2p());
		imFile.isJS(file.getJs());
		imFile.isResume(file.isResume());
		imFile.noStore(file.getNoStore());
		return imFile;
	}

	static VimService.UploadShareImageProperty uploadShareImg2Service(
			UploadShareImageProperty property) {
		VimService.UploadShareImageProperty result = new VimService.UploadShareImageProperty();
		if (property == null)
			return result;
		result.thumbImg(property.getThumbImg());
		result.srcImg(property.getSrcImg());
		result.encryptkey(property.getEncryptKey());
		return result;
	}

	/**
	 * Returns null for null input, unlike the upload converters.
	 */
	static VimService.DownloadFileProperty downloadFile2Service(
			DownloadFileProperty file) {
		if (file == null)
			return null;
		VimService.DownloadFileProperty imFile = new VimService.DownloadFileProperty();

		imFile.msgid(file.getMsgID());
		imFile.targetId(file.getTargetID());
		imFile.fromUserId(file.getFromUserID());
		imFile.fileName(file.getFileName());
		imFile.localPath(file.getLocalPath());
		imFile.url(file.getUrl());
		imFile.encryptKey(file.getEncryptKey());
		imFile.bisP2P(file.isP2p());
		imFile.bIsResume(file.isResume());
		imFile.localId(file.getLocalID());
		return imFile;
	}

	/**
	 * Each value goes through fileInfo2Model before the native map is closed. Repeated keys keep
	 * the last entry.
	 */
	static Map<Long, FileInfo> longFileInfo2Map(VimService.LongFileInfoMap info) {
		if (null == info) {
			return null;
		}
		int mapSize = (int) info.size();
		Map<Long, FileInfo> jMap = new HashMap<Long, FileInfo>(mapSize);
		VimService.LongFileInfoMap.Iterator entryIt = info.begin();
		for (int i = 0; i < mapSize; ++i) {
			jMap.put(entryIt.first(), fileInfo2Model(entryIt.second()));
			entryIt = entryIt.increment();
		}
		CallBackHelper.closeService(info);
		return jMap;
	}

	static P2PUser p2pUser2Model(VimService.p2pUser info) {
		if (null == info)
			return null;
		P2PUser result = new P2PUser();
		result.setUserID(info.userid());
		result.setFlag(info.flag());
		return result;
	}

	/**
	 * The index is a long because get takes a long; size is capped by the int cast.
	 */
	static List<P2PUser> P2pUserVector2Model(
			VimService.P2pUserVector info) {
		if (null == info)
			return null;
		int size = (int) info.size();
		List<P2PUser> userList = new ArrayList<P2PUser>(size);
		for (long i = 0; i < size; i++) {
			userList.add(p2pUser2Model(info.get(i)));
		}
		CallBackHelper.closeService(info);
		return userList;
	}

	/**
	 * A null info gives a default native object. The model's remote URL is written to remotePath.
	 */
	static VimService.downloadFileInfo downLoadInfo2Service(DownloadFileInfo info) {
		VimService.downloadFileInfo down = new VimService.downloadFileInfo();
		if(info == null)
			return down;
		down.fileType(info.getFileType());
		down.size(info.getSize());
		down.finished(info.getFinished());
		down.localPath(info.getLocalPath());
		down.remotePath(info.getRemoteUrl());
		return down;
	}
	
	/**
	 * A null info gives a default search object, not null.
	 */
	static VimService.searchNoteInfo searchNoteInfo2Service(SearchNoteInfo info){
		VimService.searchNoteInfo searchNoteInfo = new VimService.searchNoteInfo();
		if(info == null){
			return searchNoteInfo;
		}
		searchNoteInfo.beginID(info.getBeginID());
		searchNoteInfo.offset(info.getOffset());
		searchNoteInfo.offsetFlag(info.getFlag());
		searchNoteInfo.type(info.getType());
		searchNoteInfo.is_all(info.getIsAll());
		searchNoteInfo.is_archive(info.getIsArchive());
		searchNoteInfo.key(info.getKey());
		return searchNoteInfo;
	}

	/**
	 * Every field is wrapped in the optional types; returns null for null input.
	 */
	static VimService.BaseNoteInfo noteInfo2Service(NoteInfo noteInfo) {
		if (null == noteInfo) {
			return null;
		}
		VimService.BaseNoteInfo cppBaseNoteInfo = new VimService.BaseNoteInfo();
		cppBaseNoteInfo.content(string2OptString(noteInfo.getContent()));
		cppBaseNoteInfo.id(long2OptLong(noteInfo.getID()));
		cppBaseNoteInfo.isArchive(byte2OptByte(noteInfo.getIsArchive()));
		cppBaseNoteInfo.isReminder(byte2OptByte(noteInfo.getIsReminder()));
		cppBaseNoteInfo.key(string2OptString(noteInfo.getKey()));
		cppBaseNoteInfo.lastChgTime(long2OptLong(noteInfo.getLastChgTime()));
		cppBaseNoteInfo.rmdTime(long2OptLong(noteInfo.getRmdTime()));
		cppBaseNoteInfo.sendUserId(long2OptLong(noteInfo.getSendID()));
		cppBaseNoteInfo.targetId(long2OptLong(noteInfo.getTargetID()));
		cppBaseNoteInfo.title(string2OptString(noteInfo.getTitle()));
		cppBaseNoteInfo.type(byte2OptByte(noteInfo.getType()));
		return cppBaseNoteInfo;
	}

	static List<NoteInfo> noteInfoVector2Model(VimService.BaseNoteInfoVector info) {
		if (null == info) {
			return null;
		}
		int size = (int) info.size();
		List<NoteInfo> jNoteInfos = new ArrayList<NoteInfo>(size);
		for (int i = 0; i < size; ++i) {
			VimService.BaseNoteInfo baseNoteInfo = info.get(i);
			jNoteInfos.add(noteInfo2Model(baseNoteInfo));
		}
		CallBackHelper.closeService(info);
		return jNoteInfos;
	}

	/**
	 * Does not check for null, and the numeric optionals are unwrapped with get(). Callers pass
	 * elements taken straight from the native vector.
	 */
	private static NoteInfo noteInfo2Model(VimService.BaseNoteInfo cppInfo) {
		NoteInfo noteInfo2Model = new NoteInfo();
		noteInfo2Model.setContent(cppInfo.content().value());
		noteInfo2Model.setID(cppInfo.id().value().get());
		noteInfo2Model.setIsArchive(cppInfo.isArchive().value().get());
		noteInfo2Model.setIsReminder(cppInfo.isReminder().value().get());
		noteInfo2Model.setKey(cppInfo.key().value());
		noteInfo2Model.setLastChgTime(cppInfo.lastChgTime().value().get());
		noteInfo2Model.setRmdTime(cppInfo.rmdTime().value().get());
		noteInfo2Model.setSendID(cppInfo.sendUserId().value().get());
		noteInfo2Model.setTargetID(cppInfo.targetId().value().get());
		noteInfo2Model.setTitle(cppInfo.title().value());
		noteInfo2Model.setType(cppInfo.type().value().get());
		return noteInfo2Model;
	}
}
