/*
 * Builds the request parameter beans the SDK sends for login, registration, contacts, groups,
 * message history, file transfer and system messages. Each builder creates a fresh bean, copies
 * its arguments in, fills in any fixed request type and returns it, so calls share no state with
 * each other. The group member removal builder is the one that reads global state: it takes the
 * current user ID from the SDK client singleton's account service, so it needs that service to be
 * available.
 */
package com.evvonex.imsdk.request;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.bean.AddBuddyParam;
import com.evvonex.imsdk.bean.AddBuddyResponseParam;
import com.evvonex.imsdk.bean.DownLoadParam;
import com.evvonex.imsdk.bean.GroupCreateParam;
import com.evvonex.imsdk.bean.GroupInfoUpdateParam;
import com.evvonex.imsdk.bean.GroupInviteParam;
import com.evvonex.imsdk.bean.GroupMemberInfoSetParam;
import com.evvonex.imsdk.bean.GroupMemberRemoveParam;
import com.evvonex.imsdk.bean.HistoryMsgParam;
import com.evvonex.imsdk.bean.LoginParam;
import com.evvonex.imsdk.bean.LoginVerifyParam;
import com.evvonex.imsdk.bean.RegisterParam;
import com.evvonex.imsdk.bean.RegisterStepParam;
import com.evvonex.imsdk.bean.SysMsgParam;
import com.evvonex.imsdk.bean.UploadFileBean;
import com.evvonex.imsdk.bean.UploadFilesParam;
import com.evvonex.imsdk.bean.UploadParam;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.util.SDKFileUtils;

import java.util.ArrayList;

public class ParamHelper {
	public static LoginParam buildLoginParam(String user , String pwd , String entArea , String nationalCode){
		return new LoginParam(user, pwd, entArea, nationalCode);
	}
	
	public static LoginVerifyParam buildLoginVerifyParam(boolean nextStep , String userName , String code){
		LoginVerifyParam param = new LoginVerifyParam();
		// The step is encoded as a byte: nextStep true gives 2 and false gives 1.
		param.setNext(nextStep ? (byte)2 : (byte)1);
		param.setUsrName(userName);
		// Type is fixed to 1, and the verification code travels in the info field.
		param.setType((byte)1);
		param.setInfo(code);
		return param;
	}
	
	public static RegisterParam buildRegisterParam(String user , String entArea , String nationalCode){
		RegisterParam param = new RegisterParam();
		// Registration reuses a login bean with the password set to an empty string, since only
		// the user, area and national code are supplied here.
		param.setLogin(new LoginParam(user , "", entArea, nationalCode));
		return param;
	}
	
	public static RegisterStepParam buildRegisterStepParam(boolean verStep, boolean setNameStep , long registryID , String verCode , String name , String password){
		RegisterStepParam param = new RegisterStepParam();
		param.setRegistryID(registryID);
		// verStep wins over setNameStep: when it is true only the code is set. Otherwise the
		// password is always set and the name only when setNameStep is true. For example,
		// verStep=false and setNameStep=false yields the registry ID plus the password alone.
		if (verStep) {
			param.setCode(verCode);
		}else{
			if (setNameStep) {
				param.setName(name);
			}
			param.setPwd(password);
		}
		return param;
	}
	
	public static AddBuddyParam buildAddContactParam(long userID , String verifyInfo , String remark){
		AddBuddyParam param = new AddBuddyParam();
		param.setUserID(userID);
		// The request type is fixed to 1, and the single verifyInfo string is wrapped in a
		// one-element list, so a null verifyInfo becomes a list holding null.
		param.setRequestType((byte)1);
		param.setRemark(remark);
		ArrayList<String> infos = new ArrayList<>();
		infos.add(verifyInfo);
		param.setVerifyInfo(infos);
		return param;
	}
	
	public static GroupCreateParam buildCreateGroupParam(String serverInfo , ArrayList<Long> inviteIDs){
		GroupCreateParam param = new GroupCreateParam();
		param.setServerInfo(serverInfo);
		param.setInviteMembers(inviteIDs);
		return param;
	}
	
	public static GroupInviteParam buildGroupInviteParam(long groupID , ArrayList<Long> userIDs , String verifyInfo){
		GroupInviteParam param = new GroupInviteParam();
		param.setGroupID(groupID);
		param.setVerifyInfo(verifyInfo);
		param.setUsers(userIDs);
		return param;
	}
	
	public static GroupMemberRemoveParam buildGroupMemberRemoveParam(long groupID , ArrayList<Long> userIDs){
		GroupMemberRemoveParam param = new GroupMemberRemoveParam();
		param.setGroupID(groupID);
		// The acting user is the current account's ID, read from the SDK singleton when the bean
		// is built.
		param.setUserID(SDKClient.instance().getAccountService().getUserID());
		param.setRemoveList(userIDs);
		return param;
	}
	
	public static HistoryMsgParam buildHistoryMsgParam(long targetID , long msgBeginID , int offset , byte offSetFlag){
		HistoryMsgParam param = new HistoryMsgParam();
		param.setTargetID(targetID);
		param.setMsgBeginID(msgBeginID);
		param.setMsgOffset(offset);
		param.setOffsetFlag(offSetFlag);
		return param;
	}
	
	public static UploadParam buildUploadImgParam(long targetID , long localID, String imgPath){
		UploadParam param = new UploadParam();
		param.setTargetID(targetID);
		// localID is copied only when positive; zero or a negative value leaves the bean's own
		// default.
		if (localID > 0) {
			param.setLocalID(localID);
		}
		param.setOrgPath(imgPath);
		// The thumbnail path is produced from the original image path while the bean is being
		// built.
		param.setThumbPath(SDKFileUtils.createThumb(imgPath));
		return param;
	}
	
	public static UploadFilesParam buildUploadFileParam(long targetID , long localID, String filePath){
		UploadFilesParam param = new UploadFilesParam();
		param.setTargetID(targetID);
		// Unlike the image upload, localID is copied here whatever its value.
		param.setLocalID(localID);
		// The upload bean takes a list, but this builder always puts exactly one file in it.
		ArrayList<UploadFileBean> files = new ArrayList<UploadFileBean>();
		UploadFileBean uploadFileBean = new UploadFileBean();
		uploadFileBean.setLocalPath(filePath);
		files.add(uploadFileBean);
		param.setFiles(files);
		return param;
	}
	
	public static DownLoadParam buildDownloadParam(long targetID , long msgID , String fileName , String localPath , String remoteUrl , String encryptKey){
		DownLoadParam downLoadParam = new DownLoadParam();
		downLoadParam.setTargetID(targetID);
		downLoadParam.setMsgID(msgID);
		downLoadParam.setFileName(fileName);
		downLoadParam.setLocalPath(localPath);
		downLoadParam.setRemoteUrl(remoteUrl);
		downLoadParam.setEncryptKey(encryptKey);
		return downLoadParam;
	}
	
	public static SysMsgParam buildSysMsgParam(long beginTime ,int offset){
		SysMsgParam sysMsgParam = new SysMsgParam();
		sysMsgParam.setBeginTime(beginTime);
		sysMsgParam.setMsgOffset(offset);
		return sysMsgParam;
	}
	
	public static AddBuddyResponseParam buildAddBuddyResponseParam(long msgID , long userID , byte agree , String refuseReason , String remark){
		AddBuddyResponseParam addBuddyResponseParam = new AddBuddyResponseParam();
		// The message ID is stored as the verify-box ID of the request being answered.
		addBuddyResponseParam.setReqVerifyBoxID(msgID);
		addBuddyResponseParam.setUserID(userID);
		addBuddyResponseParam.setAgree(agree);
		// Null refuse reasons and remarks become empty strings; other strings are passed through
		// unchanged.
		addBuddyResponseParam.setRefuseReason(refuseReason == null ? "" : refuseReason);
		addBuddyResponseParam.setRemark(remark == null ? "" : remark);
		return addBuddyResponseParam;
	}
	
	/**
	 * Copies only the ID, avatar and name from the group, which must not be null.
	 */
	public GroupInfoUpdateParam buildGroupInfoUpdateParam(Group group){
		GroupInfoUpdateParam param = new GroupInfoUpdateParam();
		param.setGroupID(group.getId());
		param.setAvatar(group.getAvatar());
		param.setGroupName(group.getName());
		return param;
	}
	
	public GroupMemberInfoSetParam buildMemberInfoSetParam(long groupID){
		GroupMemberInfoSetParam param = new GroupMemberInfoSetParam();
		return param;
	}
}
