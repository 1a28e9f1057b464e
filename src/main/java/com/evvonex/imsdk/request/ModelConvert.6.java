package com.evvonex.imsdk.request;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.bean.BaseRoleInfo;
import com.evvonex.imsdk.bean.CloudAddFileInfo;
import com.evvonex.imsdk.bean.CloudFileInfo;
import com.evvonex.imsdk.bean.CloudPermission;
import com.evvonex.imsdk.bean.CloudRoleInfo;
import com.evvonex.imsdk.bean.CloudUploadFileInfo;
import com.evvonex.imsdk.bean.TeamMemberInfo;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.MsgAudio;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgPosition;
import com.evvonex.imsdk.chatbean.MsgTask;
import com.evvonex.imsdk.chatbean.MsgText;
import com.evvonex.imsdk.chatbean.MsgUnknown;
import com.evvonex.imsdk.chatbean.MsgWeb;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.extbean.ChannelRequest;
import com.evvonex.imsdk.extbean.DateTimeInfo;
import com.evvonex.imsdk.extbean.EnterpriseInfo;
import com.evvonex.imsdk.extbean.GetConference;
import com.evvonex.imsdk.extbean.JoinChannel;
import com.evvonex.imsdk.extbean.P2PServerInfo;
import com.evvonex.imsdk.extbean.RejectOrAccept;
import com.evvonex.imsdk.extbean.SetConference;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * Converts between native VimService objects and the SDK bean classes, in both directions. Methods
 * named ...2Model build beans from native objects, and methods named ...2Service build native
 * objects from beans.
 */
class ModelConvert {

    /**
     * Copies every enterprise field into the bean one to one, with no checks and no conversion of
     * values.
     */
    private static EnterpriseInfo enterprise2Model(VimService.entpriseInfo result){
        EnterpriseInfo info = new EnterpriseInfo();
        info.setType(result.type());
        info.setAddress(result._address());
        info.setAreaID(result.areaID());
        info.setCityID(result.cityID());
        info.setCreationDate(result.creationDate());
        info.setEmail(result.email());
        info.setEnterpriseID(result.enterpriseID());
        info.setFax(result.fax());
        info.setFullName(result.fullName());
        info.setHomepage(result.homepage());
        info.setIntroduction(result.introduction());
        info.setKeyWords(result.keyWords());
        info.setLogUrl(result.logUrl());
        info.setPhone(result.phone());
        info.setPostcode(result.postcode());
        info.setProvinceID(result.provinceID());
        info.setSector(result.sector());
        info.setSectorDetail(result.sectorDetail());
        info.setShortName(result.shortName());
        info.setStatus(result.status());
        info.setUpdatedDate(result.updatedDate());
        return info;
    }

    // Builds the chat model for the native message type code
    private static ChatMsg factoryMsg(VimService.Msg msgInfo){
        // The native message type code picks the converter below. Each case casts the message with
        // the matching VimService.toMsg... call before copying its fields.
        int type = msgInfo.msgType();
        ChatMsg msg;
        switch (type) {
            case 2:
                msg = msg2Txt(VimService.toMsgText(msgInfo));
                break;
            case 3:
                msg = msg2Audio(VimService.toMsgAudio(msgInfo));
                break;
            case 4:
                msg = msg2Position(VimService.toMsgPosition(msgInfo));
                break;
            case 5:
                msg = msg2Image(VimService.toMsgImg(msgInfo));
                break;
            case 6:
                msg = msg2File(VimService.toMsgFile(msgInfo));
                break;
            case 7:
                msg = msg2Card(VimService.toMsgCard(msgInfo));
                break;
            case 8:
                msg = msg2Tip(VimService.toMsgTip(msgInfo));
                break;
            case 9:
                msg = msg2Web(VimService.toMsgWeb(msgInfo));
                break;
            case 12:
                msg = msg2News(VimService.toMsgPicWithText(msgInfo));
                break;
            case 13:
                // Type 13 is built by the chat service instead of a local converter, so its result
                // depends on ClientManager.getDefault() being ready.
                msg = ClientManager.getDefault().getChatService().toCombineMsg(msgInfo);
                break;
            case 14:
                msg = msg2Video(VimService.toMsgVedio(msgInfo));
                break;
            case 15:
                msg = msg2Conference(VimService.toMsgConference(msgInfo));
                break;
            case 16:
                msg = msg2Voice(VimService.toMsgVoice(msgInfo));
                break;
            case 17:
                msg = msg2Task(VimService.toMsgTask(msgInfo));
                break;
            case 18:
                msg = msg2Revoke(VimService.toMsgRevoke(msgInfo));
                break;
            case 19:
                msg = msg2DynExpression(VimService.toMsgDynExpression(msgInfo));
                break;
            case 26:
                msg = msg2Masterplate(VimService.toMsgMasterplate(msgInfo));
                break;
            case 27:
                msg = msg2DynExpression2(VimService.toMsgDynExpression2(msgInfo));
                break;
            case 28:
                msg = msg2NineBlock(VimService.toMsgNineBlock(msgInfo));
                break;
            case 31:
                msg = msg2Mail(VimService.toMsgMail(msgInfo));
                break;
            case 88:
                msg = msg2RedPacket(VimService.toMsgRedPacket(msgInfo));
                break;
            case 89:
                msg = msg2MiniVedio(VimService.toMsgMsgMiniVedio(msgInfo));
                break;
            // Unlisted type codes become a MsgUnknown that keeps the raw code, so callers can
            // still see which type arrived. Only the shared chat fields are filled for these.
            default:
                msg = new MsgUnknown();
                ((MsgUnknown) msg).setMsgType(type);
                setChatMsg(msg, msgInfo);
                break;
        }
        return msg;
    }

    /**
     * Copies the link fields, and setChatMsg then fills the fields common to all messages.
     */
    private static MsgWeb msg2Web(VimService.MsgWeb web) {
        MsgWeb msgWeb = new MsgWeb();
        msgWeb.setDesc(web.desc());
        msgWeb.setImg(web.img());
        msgWeb.setTitle(web.title());
        msgWeb.setUrl(web.url());
        setChatMsg(msgWeb, web);
        return msgWeb;
    }

    /**
     * The bad-word vector is turned into a Java list alongside the text flags and delay settings.
     */
    private static MsgText msg2Txt(VimService.MsgText text) {
        MsgText msgText = new MsgText();
        msgText.setDelay(text.isDelay());
        msgText.setRbtMsg(text.isRbtMsg());
        msgText.setReceipt(text.isReceipt());
        msgText.setReceiptAll(text.isReceiptAll());
        msgText.setDelayTime(text.delayTime());
        msgText.setFontSize(text.fontSize());
        msgText.setBadWordType(text.bwdType());
        msgText.setBadWords(stringVector2List(text.bwds()));
        setChatMsg(msgText, text);
        return msgText;
    }

    private static MsgTask msg2Task(VimService.MsgTask task){
        MsgTask msgTask = new MsgTask();
        msgTask.setTimeTask(task.timeTask());
        // The task flags arrive as strings. Only exactly "1" maps to true, and any other value,
        // including null or "true", maps to false.
        msgTask.setFinish("1".equals(task.isFinish()));
        msgTask.setTask("1".equals(task.isTask()));
        msgTask.setRead("1".equals(task.isRead()));
        msgTask.setFontSize(task.fontSize());
        setChatMsg(msgTask, task);
       return msgTask;
    }

    /**
     * Copies the media location, key and timing fields for an audio message.
     */
    private static MsgAudio msg2Audio(VimService.MsgAudio audio) {
        MsgAudio msgAudio = new MsgAudio();
        msgAudio.setMediaUrl(audio.meidaUrl());
        msgAudio.setEncryptKey(audio.encryptKey());
        msgAudio.setFileName(audio.fileName());
        msgAudio.setMediaTime(audio.mediaTime());
        msgAudio.setStatus(audio.status());
        msgAudio.setLocalPath(audio.localPath());
        msgAudio.setValidity(audio.validity());
        setChatMsg(msgAudio, audio);
        return msgAudio;
    }

    /**
     * The place name is stored as the bean's position text, next to the latitude and longitude.
     */
    private static MsgPosition msg2Position(VimService.MsgPosition position) {
        MsgPosition msgPosition = new MsgPosition();
        msgPosition.setDelay(position.isDelay());
        msgPosition.setReceipt(position.isReceipt());
        msgPosition.setDelayTime(position.delayTime());
        msgPosition.setLatitude(position.latitude());
        msgPosition.setLongitude(position.longitude());
        msgPosition.setPosition(position.name());
        setChatMsg(msgPosition, position);
        return msgPosition;
    }

    /**
     * Copies both the main and the thumbnail URLs and paths, plus the size, key and raw thumbnail
     * data.
     */
    private static MsgImg msg2Image(VimService.MsgImg image){
        MsgImg msgImg = new MsgImg();
        msgImg.setFileName(image.fileName());
        msgImg.setMainUrl(image.mainUrl());
        msgImg.setThumbUrl(image.thumbUrl());
        msgImg.setMainPath(image.mainPath());
        msgImg.setThumbPath(image.thumbPath());

        msgImg.setDelay(image.isDelay());
        msgImg.setReceipt(image.isReceipt());
        msgImg.setDelayTime(image.delayTime());

        msgImg.setEncryptKey(image.encryptKey());
        msgImg.setHeight(image.height());
        msgImg.setWidth(image.width());
        msgImg.setCmd(image.isCmd());
        msgImg.setContent(image.imageContents());
        msgImg.setBuddyId(image.buddyId());
        msgImg.setValidity(image.validity());
        msgImg.setThumbBinary(image.thumBbinary());
        setChatMsg(msgImg, image);

        return msgImg;
    }


    /**
     * A null native record yields null, which getConference2Model passes through as the conference
     * info.
     */
    static P2PServerInfo p2PServerInfo2Model(VimService.p2pServerInfo p2pServerInfo) {
        if(null == p2pServerInfo){
            return null;
        }
        P2PServerInfo info = new P2PServerInfo();
        info.setAccount(p2pServerInfo.account());
        info.setPassword(p2pServerInfo.password());
        info.setStunAddr(p2pServerInfo.stunAddr());
        info.setStunPort(p2pServerInfo.stunPort());
        info.setTurnAddr(p2pServerInfo.turnAddr());
        info.setTurnPort(p2pServerInfo.turnPort());
        return info;
    }
    static VimService.channelRequest channelRequest2Service(ChannelRequest request){
        VimService.channelRequest channelRequest1 = new VimService.channelRequest();
        channelRequest1.reject(request.isReject());
        channelRequest1.targetId(request.getTargetId());
        channelRequest1.videoType(request.getVideoType());
        channelRequest1.firstSdp(request.getFirstSdp());
        channelRequest1.operType(request.getOptType());
        return channelRequest1;
    }

    static VimService.rejectOrAccept rejectOrAccept2Service(RejectOrAccept rejectOrAccept1){
        VimService.rejectOrAccept reject = new VimService.rejectOrAccept();
        reject.targetId(rejectOrAccept1.getTargetId());
        reject.type(rejectOrAccept1.getType());
        reject.channelId(rejectOrAccept1.getChannelId());
        reject.videoType(rejectOrAccept1.getVideoType());
        reject.sdps(rejectOrAccept1.getSdps());
        return reject;
    }

    /**
     * A null request gives null, unlike the ...2Service methods that return an empty native
     * object.
     */
    static VimService.joinChl joinChl2Service(JoinChannel joinChannel){
        if (null == joinChannel) {
            return null;
        }
        VimService.joinChl joinChl1 = new VimService.joinChl();
        joinChl1.channelId(joinChannel.getChannelId());
        joinChl1.addition(joinChannel.getAddition());
        return joinChl1;
    }

    /**
     * A null or empty list gives an empty vector rather than null, so callers can always pass the
     * result on. Each value is wrapped by long2OptLong before it is added, in list order.
     */
    static VimService.OptionaVectorInt64 longList2OptVector(List<Long> list){
        VimService.OptionaVectorInt64 vectorInt64 = new VimService.OptionaVectorInt64();
        if (null == list || list.size() <= 0){
            return vectorInt64;
        }
        for (Long l:list){
            vectorInt64.put(long2OptLong(l.longValue()));
        }

        return vectorInt64;
    }

    static VimService.setConfer setConfer2Service(SetConference setConference){
        VimService.setConfer setConfer1 = new VimService.setConfer();
        List<Long> list = setConference.getMembers();
        if (null != list && list.size() >0){
            setConfer1.m_vtMembers(list.get(0));
        }
        return setConfer1;
    }

    /**
     * The member vector and the server info are converted through the shared helpers, so a null
     * info comes back as null in the bean.
     */
    static GetConference getConference2Model(VimService.getConfer getConfer1){
        GetConference getConference = new GetConference();
        getConference.setMembers(longVector2Model(getConfer1.m_vtMembers()));
        getConference.setInfo(p2PServerInfo2Model(getConfer1.info()));
        getConference.setStrTheme(getConfer1.m_strTheme());
        return getConference;
    }

    static ChannelEvent channelEvent2Model(VimService.channelEvent channelEvent1){
        ChannelEvent channelEvent2 = new ChannelEvent();
        channelEvent2.setChannelId(channelEvent1.channelId());
        channelEvent2.setFileName(channelEvent1.fileName());
        channelEvent2.setMembers(longVector2Model(channelEvent1.members()));
        channelEvent2.setSdp(channelEvent1.sdp());
        channelEvent2.setType(channelEvent1.type());
        channelEvent2.setUserId(channelEvent1.userId());
        channelEvent2.setVideoType(channelEvent1.videoType());
        channelEvent2.setVersion(channelEvent1.version());
        // Releases the native event once all of its fields have been copied into the bean, so no
        // read of channelEvent1 may be moved below this line.
        CallBackHelper.closeService(channelEvent1);
        return channelEvent2;
    }

    /**
     * A null vector gives null. The native size is narrowed to int for the list capacity and the
     * loop bound.
     */
    static List<DateTimeInfo> ymdList2Model(VimService.ymdVector ymdVector){
        if (ymdVector == null){
            return null;
        }
        int size = (int) ymdVector.size();
        List<DateTimeInfo> list = new ArrayList<>(size);
        for (int i=0; i<size; i++){
            list.add(ymd2Model(ymdVector.get(i)));
        }
        // The native vector is released after the loop has copied every date, so it is not touched
        // after this point.
        CallBackHelper.closeService(ymdVector);
        return list;
    }

    private static DateTimeInfo ymd2Model(VimService.YMD ymd){
        DateTimeInfo info = new DateTimeInfo();
        info.setYear(ymd.year());
        info.setMonth(ymd.month());
        info.setDay(ymd.day());
        return info;
    }

    /**
     * A null bean gives a default YMD rather than null, so the native call always receives an
     * object.
     */
    static VimService.YMD ymd2Service(DateTimeInfo info){
        VimService.YMD ymd = new VimService.YMD();
        if (info == null){
            return ymd;
        }
        ymd.year(info.getYear());
        ymd.month(info.getMonth());
        ymd.day(info.getDay());
        return ymd;
    }

    /**
     * A null vector gives null. Otherwise each role is copied in vector order, and the vector is
     * not released here.
     */
    static List<CloudRoleInfo> cloudRoleInfoList2Model(VimService.CloudRoleInfoVector infoVector){
        if (infoVector == null){
            return null;
        }
        int size = (int) infoVector.size();
        List<CloudRoleInfo> list = new ArrayList<>(size);
        for (int i=0; i<size; i++){
            list.add(cloudRoleInfo2Model(infoVector.get(i)));
        }
        return list;
    }

    /**
     * Copies the role's permission value and both size limits unchanged.
     */
    static CloudRoleInfo cloudRoleInfo2Model(VimService.CloudRoleInfo roleInfo){
        CloudRoleInfo info = new CloudRoleInfo();
        info.setCreateTime(roleInfo.createTime());
        info.setRoleID(roleInfo.roleId());
        info.setRoleType(roleInfo.roleType());
        info.setStatus(roleInfo.status());
        info.setUpdatedTime(roleInfo.updatedTime());
        info.setShow(roleInfo.isShow());
        info.setName(roleInfo.name());
        info.setOrderNum(roleInfo.orderNum());
        info.setPermission(roleInfo.permission());
        info.setTotalSize(roleInfo.totalSize());
        info.setUploadSize(roleInfo.uploadSize());
        return info;
    }
    /**
     * A one-to-one field copy from a native member to a bean.
     */
    static TeamMemberInfo teamMemberInfo2Model(VimService.TeamMemberInfo teamMemberInfo){
        TeamMemberInfo info = new TeamMemberInfo();
        info.setFileID(teamMemberInfo.fileId());
        info.setHeadImg(teamMemberInfo.headImg());
        info.setCreateTime(teamMemberInfo.createTime());
        info.setUpdateTime(teamMemberInfo.updateTime());
        info.setUserID(teamMemberInfo.userId());
        info.setUserName(teamMemberInfo.userName());
        info.setRoleID(teamMemberInfo.roleId());
        info.setRoleName(teamMemberInfo.roleName());
        return info;
    }

    /**
     * A null bean gives a default native role object rather than null.
     */
    static VimService.BaseRoleInfo baseRoleInfo2Service(BaseRoleInfo baseRoleInfo){
        VimService.BaseRoleInfo info = new VimService.BaseRoleInfo();
        if (baseRoleInfo == null){
            return info;
        }
        info.isShow(baseRoleInfo.getShow());
        info.name(baseRoleInfo.getName());
        info.orderNum(baseRoleInfo.getOrderNum());
        info.permission(baseRoleInfo.getPermission());
        info.totalSize(baseRoleInfo.getTotalSize());
        info.uploadSize(baseRoleInfo.getUploadSize());
        return info;
    }

    /**
     * Each permission flag is copied separately, together with the role ID and the size limits.
     */
    static CloudPermission cloudPermission2Model(VimService.CloudPermission permission){
        CloudPermission info = new CloudPermission();
        info.setCreateTeam(permission.isCreateTeam());
        info.setDelete(permission.isDelete());
        info.setDownLoad(permission.isDownLoad());
        info.setManager(permission.isManager());
        info.setReName(permission.isReName());
        info.setRead(permission.isRead());
        info.setUpload(permission.isUpload());
        info.setRoleID(permission.roleId());
        info.setTotalSize(permission.totalSize());
        info.setUploadSize(permission.uploadSize());
        return info;
    }
    /**
     * A null vector gives null. Otherwise members are copied in vector order, with one bean for
     * each entry.
     */
    static List<TeamMemberInfo> teamMemberInfoList2Model(VimService.TeamMemberInfoVector vector){
        if (vector == null){
            return null;
        }
        int size = (int) vector.size();
        List<TeamMemberInfo> infoList = new ArrayList<>(size);
        for (int i=0; i<size; i++){
            infoList.add(teamMemberInfo2Model(vector.get(i)));
        }
        return infoList;
    }

    static VimService.TeamMemberInfoVector teamMemberInfoVector2Service(List<TeamMemberInfo> list){
        VimService.TeamMemberInfoVector vector = new VimService.TeamMemberInfoVector();
        if (list == null || list.size() <= 0){
            return vector;
        }
        // The vector is sized first and then filled by index, so i must advance once per element
        // to keep the native order the same as the list order.
        vector.resize(list.size());
        int i=0;
        for (TeamMemberInfo info:list){
            vector.put(i,teamMemberInfo2Service(info));
            i++;
        }
        return vector;
    }

    /**
     * A null entry becomes an empty native member instead of null, so the vector never holds a
     * null slot.
     */
    private static VimService.TeamMemberInfo teamMemberInfo2Service(TeamMemberInfo info){
        VimService.TeamMemberInfo memberInfo = new VimService.TeamMemberInfo();
        if (info == null){
            return memberInfo;
        }
        memberInfo.fileId(info.getFileID());
        memberInfo.headImg(info.getHeadImg());
        memberInfo.createTime(info.getCreateTime());
        memberInfo.updateTime(info.getUpdateTime());
        memberInfo.userId(info.getUserID());
        memberInfo.userName(info.getUserName());
        memberInfo.roleId(info.getRoleID());
        memberInfo.roleName(info.getRoleName());
        return memberInfo;
    }

    /**
     * A null bean gives a default native upload record rather than null.
     */
    public static VimService.CloudUploadFileInfo cloudUploadFileInfo2Service(CloudUploadFileInfo info){
        VimService.CloudUploadFileInfo uploadFileInfo = new VimService.CloudUploadFileInfo();
        if (info == null){
            return uploadFileInfo;
        }
        uploadFileInfo.pid(info.getPID());
        uploadFileInfo.fileCode(info.getFileCode());
        uploadFileInfo.fileSize(info.getFileSize());
        uploadFileInfo.encryptKey(info.getEncryptKey());
        uploadFileInfo.localPath(info.getLocalPath());
        uploadFileInfo.isResume(info.isResume());
        uploadFileInfo.localId(info.getLocalID());
        return uploadFileInfo;
    }

    /**
     * A null bean gives a default native add-file record rather than null.
     */
    public static VimService.CloudAddFileInfo cloudAddFileInfo2Service(CloudAddFileInfo info){
        VimService.CloudAddFileInfo addInfo = new VimService.CloudAddFileInfo();
        if (info == null){
            return addInfo;
        }
        addInfo.pid(info.getPID());
        addInfo.ownerId(info.getOwnerID());
        addInfo.uploaderId(info.getUploaderID());
        addInfo.uploaderName(info.getUploaderName());
        addInfo.encryptFileSize(info.getEncryptFileSize());
        addInfo.fileCode(info.getFileCode());
        addInfo.fileName(info.getFileName());
        addInfo.filePath(info.getFilePath());
        addInfo.fileRemark(info.getFileRemark());
        addInfo.fileClass(info.getFileClass());
        addInfo.fileSize(info.getFileSize());
        addInfo.fileSuffix(info.getFileSuffix());
        addInfo.fileType(info.getFileType());
        addInfo.md5Hash(info.getMd5Hash());
        addInfo.encryptKey(info.getEncryptKey());
        return addInfo;
    }

    /**
     * Entries whose fileId is zero or less are dropped, so the returned list can be shorter than
     * the vector. For example, a vector of 5 entries with one fileId of 0 gives a list of 4. A
     * null vector gives null, not an empty list.
     */
    public static List<CloudFileInfo> cloudFileInfos2List(VimService.CloudFileVector fileVector){
        if (fileVector == null){
            return null;
        }
        int size = (int) fileVector.size();
        List<CloudFileInfo> list = new ArrayList<>();
        CloudFileInfo fileInfo;
        for (int i=0; i<size; i++){
            fileInfo = cloudFileInfo2Model(fileVector.get(i));
            if (fileInfo != null){
                list.add(cloudFileInfo2Model(fileVector.get(i)));
            }
        }
        // The native vector is released only after every entry has been read, so this call must
        // stay after the loop.
        CallBackHelper.closeService(fileVector);
        return list;
    }

    /**
     * A fileId of zero or less marks an entry with no real file, so it yields null instead of a
     * bean. The fileInfo argument itself must not be null, because fileId() is read before any
     * check.
     */
    public static CloudFileInfo cloudFileInfo2Model(VimService.CloudFileInfo fileInfo){
        if (fileInfo.fileId() <= 0){
            return null;
        }
        CloudFileInfo info = new CloudFileInfo();
        info.setPID(fileInfo.pid());
        info.setOwnerID(fileInfo.ownerId());
        info.setUploaderID(fileInfo.uploaderId());
        info.setUploaderName(fileInfo.uploaderName());
        info.setEncryptFileSize(fileInfo.encryptFileSize());
        info.setFileCode(fileInfo.fileCode());
        info.setFileName(fileInfo.fileName());
        info.setFilePath(fileInfo.filePath());
        info.setFileRemark(fileInfo.fileRemark());
        info.setFileClass(fileInfo.fileClass());
        info.setFileSize(fileInfo.fileSize());
        info.setFileSuffix(fileInfo.fileSuffix());
        info.setFileType(fileInfo.fileType());
        info.setMd5Hash(fileInfo.md5Hash());
        info.setEncryptKey(fileInfo.encryptKey());
        info.setCreateTime(fileInfo.createTime());
        info.setUpdateTime(fileInfo.updateTime());
        info.setFileID(fileInfo.fileId());
        info.setImage(fileInfo.image());
        info.setValidity(fileInfo.validity());
        return info;
    }

    /**
     * A null bean gives a default native file record rather than null. Otherwise every field,
     * including fileId, is copied across unchanged.
     */
    public static VimService.CloudFileInfo cloudFileInfo2Service(CloudFileInfo cloudFileInfo){
        VimService.CloudFileInfo fileInfo = new VimService.CloudFileInfo();
        if (cloudFileInfo == null){
            return fileInfo;
        }
        fileInfo.pid(cloudFileInfo.getPID());
        fileInfo.ownerId(cloudFileInfo.getOwnerID());
        fileInfo.uploaderId(cloudFileInfo.getUploaderID());
        fileInfo.uploaderName(cloudFileInfo.getUploaderName());
        fileInfo.encryptFileSize(cloudFileInfo.getEncryptFileSize());
        fileInfo.fileCode(cloudFileInfo.getFileCode());
        fileInfo.fileName(cloudFileInfo.getFileName());
        fileInfo.filePath(cloudFileInfo.getFilePath());
        fileInfo.fileRemark(cloudFileInfo.getFileRemark());
        fileInfo.fileClass(cloudFileInfo.getFileClass());
        fileInfo.fileSize(cloudFileInfo.getFileSize());
        fileInfo.fileSuffix(cloudFileInfo.getFileSuffix());
        fileInfo.fileType(cloudFileInfo.getFileType());
        fileInfo.md5Hash(cloudFileInfo.getMd5Hash());
        fileInfo.encryptKey(cloudFileInfo.getEncryptKey());
        fileInfo.createTime(cloudFileInfo.getCreateTime());
        fileInfo.updateTime(cloudFileInfo.getUpdateTime());
        fileInfo.fileId(cloudFileInfo.getFileID());
        fileInfo.image(cloudFileInfo.isImage());
        fileInfo.validity(cloudFileInfo.getValidity());
        return fileInfo;
    }


}
