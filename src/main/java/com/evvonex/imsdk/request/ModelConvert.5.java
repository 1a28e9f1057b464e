package com.evvonex.imsdk.request;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.bean.AuthUserBean;
import com.evvonex.imsdk.bean.Oauth;
import com.evvonex.imsdk.bean.OfflineMsg;
import com.evvonex.imsdk.bean.UpdateInfo;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.bean.VerifyCodes;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.extbean.EnterpriseInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserQueryInfo;
import com.evvonex.imsdk.extbean.MsgProperties;
import com.evvonex.imsdk.extbean.OrganizationInfo;
import com.evvonex.imsdk.extbean.Room;
import com.evvonex.imsdk.extbean.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

// Conversions from SDK service types to model types and back for organizations, rooms,
// tasks, messages, users and enterprise data.
class ModelConvert {

	/**
	 * Null input gives null. Otherwise every query field is copied one-to-one into a new service
	 * object.
	 */
	static VimService.EnterpriseUserQueryInfo enterpriseUserQueryInfo2Service(
			EnterpriseUserQueryInfo enterpriseUserQueryInfo) {
		if (null == enterpriseUserQueryInfo) {
			return null;
		}
		VimService.EnterpriseUserQueryInfo cppServiceQueryInfo = new VimService.EnterpriseUserQueryInfo();
		cppServiceQueryInfo.entID(enterpriseUserQueryInfo.getEntID());
		cppServiceQueryInfo.entOrgID(enterpriseUserQueryInfo.getEntOrgID());
		cppServiceQueryInfo.entUserID(enterpriseUserQueryInfo.getEntUserID());
		cppServiceQueryInfo.pageNo(enterpriseUserQueryInfo.getPageNo());
		cppServiceQueryInfo.pageSize(enterpriseUserQueryInfo.getPageSize());
		cppServiceQueryInfo.username(enterpriseUserQueryInfo.getUsername());
		cppServiceQueryInfo.bizStatus(enterpriseUserQueryInfo.getBizStatus());
		cppServiceQueryInfo.status(enterpriseUserQueryInfo.getStatus());
		return cppServiceQueryInfo;
	}

	static List<EnterpriseUserInfo> enterpriseUserInfoVector2Model(
			VimService.EntpriseUserInfoVector entpriseUserInfoVector) {
		if (null == entpriseUserInfoVector) {
			return null;
		}
		// The native size is a long and is cast to int, so counts above Integer.MAX_VALUE would
		// overflow. The same cast appears in every converter here.
		int size = (int) entpriseUserInfoVector.size();
		List<EnterpriseUserInfo> jEnterpriseUserInfos = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			jEnterpriseUserInfos.add(index,
					enterpriseUserInfo2Model(entpriseUserInfoVector.get(index)));
		}

		// The native vector is released only after every element has been copied out, so it must
		// not be used after this call. A null vector returns before this point and is not closed.
		CallBackHelper.closeService(entpriseUserInfoVector);
		return jEnterpriseUserInfos;
	}

	static OrganizationInfo organizationInfo2Model(
			VimService.OrganizationInfo cppInfo) {
		if (null == cppInfo) {
			return null;
		}
		OrganizationInfo jOrganizationInfo = new OrganizationInfo();
		jOrganizationInfo.setAreaID(cppInfo.areaID());
		jOrganizationInfo.setAreaName(cppInfo.areaName());
		jOrganizationInfo.setBranchID(cppInfo.branchID());
		jOrganizationInfo.setCityID(cppInfo.cityID());
		jOrganizationInfo.setCityName(cppInfo.cityName());
		jOrganizationInfo.setDepartID(cppInfo.departID());
		jOrganizationInfo.setDepartLevel(cppInfo.departLevel());
		jOrganizationInfo.setEnterpriseID(cppInfo.enterpriseID());
		jOrganizationInfo.setIsHidden(cppInfo.isHidden());
		jOrganizationInfo.setLeaf(cppInfo.leaf());
		jOrganizationInfo.setOrderNum(cppInfo.orderNum());
		jOrganizationInfo.setOrgCode(cppInfo.orgCode());
		jOrganizationInfo.setOrgID(cppInfo.orgID());
		jOrganizationInfo.setOrgName(cppInfo.orgName());
		jOrganizationInfo.setOrgNamePinyin(cppInfo.orgNamePinyin());
		jOrganizationInfo.setParentOrgID(cppInfo.parentOrgID());
		jOrganizationInfo.setProvinceID(cppInfo.provinceID());
		jOrganizationInfo.setProvinceName(cppInfo.provinceName());
		jOrganizationInfo.setRemark(cppInfo.remark());
		jOrganizationInfo.setSubOrgNum(cppInfo.subOrgNum());
		jOrganizationInfo.setSubUserNum(cppInfo.subUserNum());
		log("organization:" + jOrganizationInfo);
		return jOrganizationInfo;
	}

	/**
	 * Null input gives null. Elements keep the order of the vector, and the vector is closed once
	 * all of them are copied.
	 */
	static List<OrganizationInfo> organizationInfo2Model(
			VimService.OrganizationInfoVector organizationInfoVector) {
		if (null == organizationInfoVector) {
			return null;
		}
		int size = (int) organizationInfoVector.size();
		List<OrganizationInfo> jOrganizationInfos = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			jOrganizationInfos.add(index,
					organizationInfo2Model(organizationInfoVector.get(index)));
		}
		CallBackHelper.closeService(organizationInfoVector);
		return jOrganizationInfos;
	}

	static List<Room> room2Model(VimService.RoomVector roomVector) {
		if (null == roomVector) {
			return null;
		}
		int size = (int) roomVector.size();
		List<Room> jRooms = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			Room jRoom = room2Model(roomVector.get(index));
			jRooms.add(jRoom);
		}
		CallBackHelper.closeService(roomVector);
		return jRooms;
	}

	/**
	 * No null check here. The element must be non-null, because its accessors are called directly.
	 */
	private static Room room2Model(VimService.room cppRoom) {
		Room jRoom = new Room();
		jRoom.setID(cppRoom.roomID());
		jRoom.setName(cppRoom.roomName());
		jRoom.setAvatar(cppRoom.portraitURL());
		jRoom.setTop(cppRoom.top());
		jRoom.setMember(cppRoom.roomMember());
		jRoom.setMembers(longVector2Model(cppRoom.vt_roomMember()));
		log("Room:" + jRoom.toString());
		// Each room is closed as soon as its fields are copied, and the owning vector is closed
		// afterwards in the list overload. Callers must not use the room after this.
		CallBackHelper.closeService(cppRoom);
		return jRoom;
	}

	/**
	 * Null input gives null. Each task's properties, related users and bad words are copied into
	 * new model objects.
	 */
	static List<Task> task2Model(VimService.TaskVector taskVector) {
		if (null == taskVector) {
			return null;
		}
		int size = (int) taskVector.size();
		List<Task> jTasks = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			Task jTask = new Task();
			VimService.Task cppTask = taskVector.get(index);
			jTask.setBody(cppTask.body());
			jTask.setFromID(cppTask.fromeUserID());
			jTask.setMsgID(cppTask.msgID());
			// The task's properties are read without a null check, so every task must carry them.
			VimService.MsgProperties cppMsgProperties = cppTask.msgProperties();
			MsgProperties jMsgProperties = new MsgProperties();
			jMsgProperties.setIsFinish(cppMsgProperties.isFinish());
			jMsgProperties.setIsRead(cppMsgProperties.isRead());
			jMsgProperties.setIsTask(cppMsgProperties.isTask());
			jMsgProperties.setTimeTask(cppMsgProperties.timeTask());
			jMsgProperties.setTimeZone(cppMsgProperties.timeZone());
			jTask.setMsgProperties(jMsgProperties);
			jTask.setRelatedUser(cppTask.relatedUsers());
			VimService.LongVector longVector = cppTask.vt_relatedUsers();
			jTask.setRelatedUsers(longVector2Model(longVector));
			jTask.setSendTime(cppTask.sendTime());
			jTask.setTargetID(cppTask.targetID());
			jTask.setTop(cppTask.top());
			jTask.setBadWord(stringVector2List(cppTask.vt_badword()));
			jTask.setBadWordType(cppTask.badwordType());
			jTasks.add(jTask);
		}
		CallBackHelper.closeService(taskVector);
		return jTasks;
	}

	/**
	 * Null input gives null; otherwise the values are copied in order and the vector is closed.
	 */
	static List<Integer> integerVector2Model(
			VimService.IntegerVector integerVector) {
		if (null == integerVector) {
			return null;
		}
		int size = (int) integerVector.size();
		List<Integer> JInts = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			JInts.add(integerVector.get(index));
		}
		CallBackHelper.closeService(integerVector);
		return JInts;
	}

	static ChatMsg msg2Model(VimService.Msg info) {
		if (info == null) {
			return null;
		}
		// This is read before anything else, because the non-original branch overwrites the type
		// on the service object itself.
		int SDKMsgType = info.msgType();
		int msgType = reCalculateMsgType(SDKMsgType);
		ChatMsg chatMsg = new ChatMsg();
		// Original messages keep the service object and only get the recalculated type set on the
		// model. Otherwise the recalculated type is written back into the service message before
		// factoryMsg builds the model, so the factory sees the converted type.
		if (info.isOri()) {
			chatMsg.setMsgType(msgType);
			setChatMsg(chatMsg, info);
		} else {
			info.msgType(msgType);
			chatMsg = factoryMsg(info);
		}
		// The status is worked out from the type as the service reported it, read before the type
		// is overwritten, so the status reflects that reported value.
		chatMsg.setMsgStatus(calculateMsgStatus(SDKMsgType));
		log("ChatMsg:" + chatMsg.toString());
		return chatMsg;
	}

	// Copies the fields of a service message into a chat message.
	private static <T extends ChatMsg, E extends VimService.Msg> void setChatMsg(
			T chatMsg, E info) {
		chatMsg.setBody(info.body());
		chatMsg.setMsgProperties(info.msgProperties());
		chatMsg.setTimeZone(info.timeZone());
		chatMsg.setDeviceType(info.deviceType());
		chatMsg.setActiveType(info.activeType());
		chatMsg.setBurn(info.isBurn());
		chatMsg.setMsgType(info.msgType());
		chatMsg.setNoStore(info.noStore());
		chatMsg.setPrivateMsg(info.isPrivateMsg());
		chatMsg.setMsgID(info.msgId());
		chatMsg.setTargetID(info.targetId());
		// Only messages this user sent keep the service's local ID; messages from anyone else get
		// their message ID as the local ID, so a local ID is set in every case.
		if (ClientManager.getDefault().getUserID() == info.fromId()) {
			// 这个地方只有本地消息的时候localid才有用，其余消息（无论是服务器发过来的）还是别人发过来的消息，localid统一给msgid
			chatMsg.setLocalID(info.localId());
		} else {
			chatMsg.setLocalID(info.msgId());
		}
		chatMsg.setFromID(info.fromId());
		chatMsg.setToID(info.toId());
		chatMsg.setRelatedMsgID(info.relatedMsgId());
		chatMsg.setLastMsgID(info.lastMsgId());
		chatMsg.setTime(info.time());
		chatMsg.setDeal(info.deal());
		chatMsg.setSourceID(info.sourceId());
		chatMsg.setFormat(info.format());
		chatMsg.setRelatedUsers(longVector2Model(info.relatedUsers()));
		chatMsg.setLimitRange(longVector2Model(info.limitRange()));
		chatMsg.setName(info.userName());
		chatMsg.setAvatarUrl(info.userPic());
		chatMsg.setAvatar(info.userPic());
		chatMsg.setRemindMode(info.msgRemindMode());
		chatMsg.setOrigin(info.isOri());
		chatMsg.setFeather(info.isFeather());
		chatMsg.setLanguageType(info.languageType());
		chatMsg.setPreDefined(info.preDefined());
	}

	static List<ChatMsg> chatMsgVector2Model(VimService.MsgVector msgVector) {
		// Null or empty input yields a new empty list, never null, unlike the other vector
		// converters. An empty vector is not closed here.
		if (null != msgVector && msgVector.size() > 0) {
			int size = (int) msgVector.size();
			List<ChatMsg> jChatMsgs = new ArrayList<>(size);
			for (int index = 0; index < size; index++) {
				VimService.Msg msg = msgVector.get(index);
				jChatMsgs.add(msg2Model(msg));
			}
			CallBackHelper.closeService(msgVector);
			return jChatMsgs;
		} else {
			return new ArrayList<ChatMsg>();
		}
	}
	
	static List<ChatMsg> msgSharedVector2Model(VimService.MsgPtrVector vector) {
		// Same contract as chatMsgVector2Model: null or empty input gives an empty list, and only
		// a non-empty vector is closed after copying.
		if (null != vector && vector.size() > 0) {
			int size = (int) vector.size();
			List<ChatMsg> result = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				VimService.Msg msg = vector.get(i);
				result.add(msg2Model(msg));
			}
			CallBackHelper.closeService(vector);
			return result;
		} else {
			return new ArrayList<ChatMsg>();
		}
	}
	

	/**
	 * The service vector is sized up front and filled by index, so every slot from 0 to size-1 is
	 * written. Null or empty input gives a new empty service vector, never null.
	 */
	static VimService.MsgPtrVector chatMsgList2Service(List<ChatMsg> msgVector) {
		if (null != msgVector && msgVector.size() > 0) {
			VimService.MsgPtrVector result = new VimService.MsgPtrVector(msgVector.size());
			for (int i = 0; i < msgVector.size(); i++) {
				result.put(i, chatMsg2Service(msgVector.get(i)));
			}
			return result;
		}else{
			return new VimService.MsgPtrVector();
		}
	}

	static Map<String, List<EnterpriseUserInfo>> strEntpriseUserInfoVectorMap2Model(
			VimService.StrEntpriseUserInfoVectorMap map) {
		if (null == map) {
			return null;
		}
		int size = (int) map.size();
		Map<String, List<EnterpriseUserInfo>> jMap = new HashMap<String, List<EnterpriseUserInfo>>(
				size);
		VimService.StrEntpriseUserInfoVectorMap.Iterator cppIterator = map
				.begin();
		// The loop walks the native map by iterator for exactly size() steps instead of testing
		// against an end iterator. It depends on the map not changing size while it is read.
		for (int i = 0; i < size; i++) {
			jMap.put(cppIterator.first(),
					entpriseUserInfoVector2Model(cppIterator.second()));
			cppIterator = cppIterator.increment();
		}
		// The map is closed only after every inner vector has been converted. Each inner vector is
		// also closed on its own by entpriseUserInfoVector2Model.
		CallBackHelper.closeService(map);
		return jMap;
	}

	static List<EnterpriseUserInfo> entpriseUserInfoVector2Model(
			VimService.EntpriseUserInfoVector info) {
		if (info == null) {
			return null;
		}
		int size = (int) info.size();
		List<EnterpriseUserInfo> result = new ArrayList<EnterpriseUserInfo>(size);
		for (int i = 0; i < size; i++) {
			result.add(enterpriseUserInfo2Model(info.get(i)));
		}
		CallBackHelper.closeService(info);
		return result;
	}

	static EnterpriseUserInfo enterpriseUserInfo2Model(
			VimService.EntpriseUserInfo cppEntpriseUserInfo) {
		if (cppEntpriseUserInfo == null) {
			return null;

		}
		EnterpriseUserInfo jEnterpriseUserInfo = new EnterpriseUserInfo();
		jEnterpriseUserInfo.setUserID(cppEntpriseUserInfo.userID());
		jEnterpriseUserInfo.setUserHead(cppEntpriseUserInfo.userHead());
		jEnterpriseUserInfo.setUserHeadUrl(cppEntpriseUserInfo.userHeadUrl());
		jEnterpriseUserInfo.setStatus(cppEntpriseUserInfo.status());
		jEnterpriseUserInfo.setRoleID(cppEntpriseUserInfo.roleID());
		jEnterpriseUserInfo.setOrgName(cppEntpriseUserInfo.orgName());
		jEnterpriseUserInfo.setOrgID(cppEntpriseUserInfo.orgID());
		jEnterpriseUserInfo.setOrderNum(cppEntpriseUserInfo.orderNum());
		jEnterpriseUserInfo.setAccountName(cppEntpriseUserInfo.accountName());
		jEnterpriseUserInfo.setBizStatus(cppEntpriseUserInfo.bizStatus());
		jEnterpriseUserInfo.setDuty(cppEntpriseUserInfo.duty());
		jEnterpriseUserInfo.setEnMail(cppEntpriseUserInfo.enMail());
		jEnterpriseUserInfo.setEnMobile(cppEntpriseUserInfo.enMobile());
		jEnterpriseUserInfo.setEnName(cppEntpriseUserInfo.enName());
		jEnterpriseUserInfo.setEnNamePy(cppEntpriseUserInfo.enNamePy());
		jEnterpriseUserInfo.setEnterpriseID(cppEntpriseUserInfo.enterpriseID());
		jEnterpriseUserInfo.setExtend(cppEntpriseUserInfo.extend());
		jEnterpriseUserInfo.setNewOrgID(cppEntpriseUserInfo.newOrgID());
		log("entUser:" + jEnterpriseUserInfo);
		return jEnterpriseUserInfo;
	}

	static UpgradeInfo upgradeInfo2Model(VimService.UpgradeInfo upgradeInfo) {
		if (null == upgradeInfo) {
			return null;
		}
		UpgradeInfo result = new UpgradeInfo();
		result.setDesc(upgradeInfo.desc());
		result.setHasCode(upgradeInfo.hasCode());
		result.setType(upgradeInfo.gradeType());
		result.setUrl(upgradeInfo.updateAddr());
		result.setVersion(upgradeInfo.version());
		result.setClientInfo(upgradeInfo.clientInfo());
		// upAddr() is called again for each element inside the loop. When the vector is empty, the
		// up-address list is left unset rather than set to an empty list.
		int size = (int) upgradeInfo.upAddr().size();
		if (size > 0) {
			List<UpdateInfo> list = new ArrayList<UpdateInfo>(size);
			for (int i = 0; i < size; i++) {
				list.add(updateInfo2Model(upgradeInfo.upAddr().get(i)));
			}
			result.setUpAddress(list);
		}
		return result;
	}
	
	/**
	 * No null check; the argument must be non-null.
	 */
	static UpdateInfo updateInfo2Model(VimService.stupdateInfo info){
		UpdateInfo result = new UpdateInfo();
		result.setNocache(info.nocache());
		result.setUrl(info.url());
		result.setDesc(info.descr());
		result.setFileSize(info.fileSize());
		result.setSignCode(info.signCode());
		result.setHtmlDownload(info.htmlDowmload());
		result.setExt(info.ext());
		return result;
	}
	
	
	/**
	 * A null input gives an empty request object, never null. Account and password are wrapped as
	 * optional strings.
	 */
	public static VimService.oauthReq oauth2Service(Oauth oauth){
		VimService.oauthReq oauthReq = new VimService.oauthReq();
		if (oauth == null) {
			return oauthReq;
		}
		
		oauthReq.appID(oauth.getAppID());
		oauthReq.userID(oauth.getUserID());
		oauthReq.accountType(oauth.getAccountType());
		oauthReq.account(string2OptString(oauth.getAccount()));
		oauthReq.password(string2OptString(oauth.getPassword()));
		
		return oauthReq;
	}
	
	
	/**
	 * A null input gives an empty request. The type is boxed before it is wrapped as an optional
	 * byte.
	 */
	public static  VimService.qVerifyCodes verifyCodes2Service(VerifyCodes codes){
		VimService.qVerifyCodes qVerifyCodes = new VimService.qVerifyCodes();
		if (codes == null) {
			return qVerifyCodes;
		}
		
		qVerifyCodes.type(byte2OptByte(Byte.valueOf(codes.getType())));
		qVerifyCodes.userIDs(longVector2Service(codes.getUserIDs()));
		return qVerifyCodes;
	}
	
	
	/**
	 * A null bean gives an empty model object, never null, unlike the null return of the
	 * converters above.
	 */
	public static AuthUserBean authUserBean2Model(VimService.AuthUserBean bean){
		AuthUserBean result = new AuthUserBean();
		if (bean == null) {
			return result;
		}
		
		result.setUserID(bean.userID());
		result.setName(bean.name());
		result.setSex(bean.sex());
		result.setArea(bean.area());
		result.setYear(bean.year());
		result.setMonth(bean.month());
		result.setDay(bean.day());
		result.setSchool(bean.school());
		result.setPortraitURL(bean.portraitURL());
		result.setPhoneNums(stringVector2List(bean.phoneNums()));
		result.setEmails(stringVector2List(bean.emails()));
		
		return result;
	}


    static List<OfflineMsg> offlineMsgVector2List(VimService.OfflineMsgVector vector) {
        // Null or empty input returns null here, not an empty list, so callers must check for
        // null. The vector is closed only after a non-empty copy.
        if (null != vector && vector.size() > 0) {
            int size = (int) vector.size();
            List<OfflineMsg> offlineMsgs = new ArrayList<OfflineMsg>(size);
            for (int index = 0; index < size; index++) {
                OfflineMsg jOfflineMsg = offlineMsg2Model(vector.get(index));
                offlineMsgs.add(jOfflineMsg);
            }
            CallBackHelper.closeService(vector);
            return offlineMsgs;
        } else {
            return null;
        }
    }

    static OfflineMsg offlineMsg2Model(VimService.OfflineMsg offlineMsg) {
        if (null == offlineMsg) {
            return null;
        }

        OfflineMsg jOfflineMsg = new OfflineMsg();
        jOfflineMsg.setCount(offlineMsg.count());
        // Each offline entry holds one message, wrapped in a one-element list. If the service
        // message is null, the list holds a single null element.
        List<ChatMsg> chatMsgs = new ArrayList<>();
        chatMsgs.clear();
        chatMsgs.add(msg2Model(offlineMsg.msg()));
        jOfflineMsg.setMsg(chatMsgs);
        jOfflineMsg.setType(offlineMsg.offline_type());
        return jOfflineMsg;
    }
    
    
    /**
     * Null input gives null. Each enterprise is converted in order, then the vector is closed.
     */
    static List<EnterpriseInfo> enterpriseInfoVector2Model(
			VimService.EntpriseInfoVector vector) {
		if (null == vector) {
			return null;
		}

		int size = (int) vector.size();
		List<EnterpriseInfo> enterpriseInfos = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			enterpriseInfos.add(enterprise2Model(vector.get(index)));
		}
		CallBackHelper.closeService(vector);
		return enterpriseInfos;
	}
    
}
