package com.evvonex.imsdk.request;
import com.evvonex.imsdk.bean.EmoticonPackage;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.EntInfo;
import com.evvonex.imsdk.bean.MsgAtSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgSearchProperty;
import com.evvonex.imsdk.bean.MsgSearchResult;
import com.evvonex.imsdk.bean.OrgGroupInfo;
import com.evvonex.imsdk.bean.OrgUserInfo;
import com.evvonex.imsdk.bean.PageQueryEmoticon;
import com.evvonex.imsdk.bean.SearchResult;
import com.evvonex.imsdk.bean.SimpleSearchInfo;
import com.evvonex.imsdk.extbean.ReqEntAppInfo;
import com.evvonex.imsdk.extbean.SmallMarketAppType;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.AccountType;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

/*
 * Conversion helpers between the service-side VimService types and the app's model beans,
 * covering emoticons, message search, enterprise and organisation data, apps and groups.
 */
class ModelConvert {

    static EmoticonPackage emoticonPackage2Model(VimService.EmoticonPackage info) {
        if (info == null) return null;
        EmoticonPackage emoticonPackage = new EmoticonPackage();
        emoticonPackage.setMdCode(info.mdCode());
        emoticonPackage.setDepict(info.depict());
        emoticonPackage.setUserID(info.userID());
        emoticonPackage.setCreateTime(info.createTime());
        emoticonPackage.setMainUrl(info.mainUrl());
        emoticonPackage.setProperty(info.property());
        emoticonPackage.setPackStatus(info.packStatus());
        emoticonPackage.setName(info.name());
        emoticonPackage.setBannerUrl(info.bannerUrl());
        emoticonPackage.setType(info.type());
        emoticonPackage.setCategory(info.category());
        emoticonPackage.setLabel(info.label());
        emoticonPackage.setIconUrl(info.iconUrl());
        emoticonPackage.setCoverUrl(info.coverUrl());
        emoticonPackage.setInstruction(info.instruction());
        emoticonPackage.setOrderNum(info.orderNum());
        emoticonPackage.setExtendFiled(info.extendFiled());
        emoticonPackage.setExtendColumn(info.extendColumn());
        emoticonPackage.setEmoticonList(emoticonVector2Model(info.emoticonList()));
        // The service object is closed only after every field, including the nested emoticon list,
        // has been read from it; moving this call earlier would make the following reads act on a
        // closed object.
        CallBackHelper.closeService(info);
        return emoticonPackage;
    }
    static PageQueryEmoticon pageQueryEmoticon2Model(VimService.PageQueryEmoticon info) {
        if (info == null) return null;
        PageQueryEmoticon emoticonQueryPage = new PageQueryEmoticon();
        emoticonQueryPage.setPageNum(info.pageNum());
        emoticonQueryPage.setPageSize(info.pageSize());
        emoticonQueryPage.setTotalPage(info.totalPage());
        emoticonQueryPage.setTotalItems(info.totalItems());
        emoticonQueryPage.setItems(emoticonPackageVector2Model(info.emotItem()));
        // Closed last, after the nested package vector has been converted, for the same reason as
        // in emoticonPackage2Model.
        CallBackHelper.closeService(info);
        return emoticonQueryPage;
    }
    static Account account2Model(VimService.Account info) {
        if (info == null) return null;
        Account account = new Account();
        // Optional service fields are read through value(), and numeric ones additionally through
        // get(). These calls run without any presence check beyond the null test on info itself.
        account.setBirthday(info.birthday().value().get());
        account.setNickID(info.nickId().value());
        account.setPhone(info.phone().value());
        account.setEmail(info.email().value());
        account.setSign(info.sign().value());
        account.setArea(info.area().value());
        account.setPhones(optStrVector2List(info.phones()));
        account.setEmails(optStrVector2List(info.emails()));
        account.setEntExtends(info.entExtends().value());
        account.setAccounts(accountTypes2Model(info.accounts()));
        // The shared user fields are filled into the same Account after its own fields are set.
        // userList2Model calls user2Model with null as the second argument when no target object
        // exists.
        user2Model(info, account);
        log("Account:" + account.toString());
        return account;
    }

    /**
     * This returns null when either the optional wrapper or its inner vector is absent, and an
     * empty list for an empty vector.
     */
    private static List<AccountType> accountTypes2Model(VimService.OptionaAccountTypeVector optionVector) {
        if (optionVector == null) return null;
        VimService.acctTypeVector acctTypeVector = optionVector.value();
        if (acctTypeVector == null) return null;
        // The native size is narrowed to int to size the list and bound the loop. The same pattern
        // is used by every vector converter below.
        int count = (int)acctTypeVector.size();
        List<AccountType> accountTypes = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            accountTypes.add(accountType2Model(acctTypeVector.get(i)));
        }
        // Only the inner vector is closed here, after all of its elements have been converted.
        CallBackHelper.closeService(acctTypeVector);
        return accountTypes;
    }

    private static AccountType accountType2Model(VimService.AccountType service) {
        if (service == null) return null;

        AccountType type = new AccountType();
        type.setMark(service.mark());
        type.setAccounts(service.accounts());
        type.setType(service.type());
        return type;
    }

    /**
     * This maps the model search filter field by field into a new service object. A null input
     * gives null.
     */
    static VimService.MsgSearchProperty msgSearch2Service(MsgSearchProperty msg) {
        if (msg == null)
            return null;


        VimService.MsgSearchProperty imMsg = new VimService.MsgSearchProperty();
        imMsg.msgtype(msg.getMsgType());
        imMsg.count(msg.getCount());
        imMsg.targetid(msg.getTargetID());
        imMsg.start_time(msg.getStartTime());
        imMsg.end_time(msg.getEndTime());
        return imMsg;
    }

    static MsgSearchProperty msgSearch2Model(VimService.MsgSearchProperty msg) {
        if (msg == null)
            return null;

        MsgSearchProperty imMsg = new MsgSearchProperty();
        imMsg.setMsgType(msg.msgtype());
        imMsg.setCount(msg.count());
        imMsg.setTargetID(msg.targetid());
        imMsg.setStartTime(msg.start_time());
        imMsg.setEndTime(msg.end_time());
        return imMsg;
    }

    static MsgSearchResult msgSearchResult2Model(VimService.MsgSearchResult info) {
        if (info == null)
            return null;

        MsgSearchResult msgSearchResult = new MsgSearchResult();
        msgSearchResult.setInfos(infoVector2List(info.infos()));
        msgSearchResult.setNextTargetID(info.nextTargetId());
        return msgSearchResult;
    }

    /**
     * Each element is converted, and closed inside msgSearchInfo2Model, before the vector itself
     * is closed. A null vector gives null, and an empty one gives an empty list.
     */
    static List<MsgSearchResult.MsgSearchInfo> infoVector2List(VimService.InfoVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<MsgSearchResult.MsgSearchInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
            result.add(msgSearchInfo2Model(info.get(i)));
        CallBackHelper.closeService(info);
        return result;
    }

    static MsgSearchResult.MsgSearchInfo msgSearchInfo2Model(VimService.MsgSearchResult.info info1) {
        if (info1 == null)
            return null;

        MsgSearchResult msgSearchResult = new MsgSearchResult();
        // MsgSearchInfo is an inner (non-static) class, so it can only be created through an
        // enclosing MsgSearchResult instance; this throwaway outer object exists only for that and
        // is not returned.
        MsgSearchResult.MsgSearchInfo msgSearchInfo = msgSearchResult.new MsgSearchInfo();
        msgSearchInfo.setTargetID(info1.targetId());
        msgSearchInfo.setCount(info1.count());
        msgSearchInfo.setSimpleInfo(simpleSearchInfo2Mode(info1.simpleInfo()));
        // The nested simple info is converted, and closed by its own converter, before this
        // element is closed.
        CallBackHelper.closeService(info1);
        return msgSearchInfo;
    }

    static SimpleSearchInfo simpleSearchInfo2Mode(VimService.SimpleSearchInfo info) {
        if (info == null)
            return null;

        SimpleSearchInfo simpleSearchInfo = new SimpleSearchInfo();
        simpleSearchInfo.setAvatar(info.avatar());
        simpleSearchInfo.setFlag(info.flag());
        simpleSearchInfo.setName(info.name());
        simpleSearchInfo.setAvatarUrl(info.avatarUrl());
        CallBackHelper.closeService(info);
        return simpleSearchInfo;
    }

    static MsgDetailSearchResult msgDetailSearchResult2Mode(VimService.MsgDetailSearchResult info) {
        if (info == null)
            return null;

        MsgDetailSearchResult msgDetailSearchResult = new MsgDetailSearchResult();
        msgDetailSearchResult.setNextMsgID(info.nextMsgId());
        // Messages and sender infos are converted before the result is closed, because both are
        // read from this object.
        msgDetailSearchResult.setMsgs(msgSharedVector2Model(info.msgs()));
        // Sender infos are keyed by the Long values from the service map.
        msgDetailSearchResult.setInfoMap(intSearchMap2Model(info.senderInfos()));
        CallBackHelper.closeService(info);
        return msgDetailSearchResult;
    }

    /**
     * A null property still yields a fresh, unset request object rather than null, so callers
     * always get something to send.
     */
    static VimService.getReqAtMsg msgAtSearch2Service(MsgAtSearchProperty msg) {
        VimService.getReqAtMsg getReqAtMsg = new VimService.getReqAtMsg();
        if (msg == null)
            return getReqAtMsg;
        getReqAtMsg.groupID(msg.getGroupID());
        getReqAtMsg.beginTime(msg.getBeginTime());
        getReqAtMsg.endTime(msg.getEndTime());
        getReqAtMsg.maxCount(msg.getMaxCount());
        getReqAtMsg.atType(msg.getAtType());
        return getReqAtMsg;
    }

    private static Map<Long, SimpleSearchInfo> intSearchMap2Model(VimService.LongSearchMap info) {
        if (info == null) return null;
        int size = (int)info.size();
        Map<Long, SimpleSearchInfo> map = new HashMap<>(size);
        // The map is walked with a native iterator, and the loop count comes from size() rather
        // than an end check. increment() returns the iterator to use next, so it must be
        // reassigned each turn. For example, a map of size 3 reads three entries, each taken from
        // the iterator returned by the previous step.
        VimService.LongSearchMap.Iterator it = info.begin();
        for (int i = 0; i < size; i++) {
            map.put(it.first(), simpleSearchInfo2Mode(it.second()));
            it = it.increment();
        }
        // Entries are copied into plain Java objects before this close, so the returned map stays
        // usable afterwards.
        CallBackHelper.closeService(info);
        return map;
    }

    /**
     * This copies the detail search filter, including the message ID to search around, into a new
     * service object. A null input gives null.
     */
    static VimService.MsgDetailSearchProperty msgDetailSearch2Service(MsgDetailSearchProperty msg) {
        if (msg == null)
            return null;


        VimService.MsgDetailSearchProperty imMsg = new VimService.MsgDetailSearchProperty();
        imMsg.msgtype(msg.getMsgType());
        imMsg.targetid(msg.getTargetID());
        imMsg.messageId(msg.getMsgID());
        imMsg.count(msg.getCount());
        imMsg.start_time(msg.getStartTime());
        imMsg.end_time(msg.getEndTime());
        return imMsg;
    }

    /**
     * Each nested vector is converted and closed by its list converter. The org-user map is
     * converted and closed by strVectorMap2Model.
     */
    static SearchResult searchResult2Model(VimService.SearchResult msg) {
        if (msg == null)
            return null;

        SearchResult searchResult = new SearchResult();
        searchResult.setUsers(userList2Model(msg.users()));
        searchResult.setGroups(tinyGroupList2Model(msg.groups()));
        searchResult.setEnterprises(entInfoList2Model(msg.vtent()));
        searchResult.setOrgGroups(orgGroupinfoList2Model(msg.vtOrgroup()));
        searchResult.setOrgUserMap(strVectorMap2Model(msg.mporgUser()));
        searchResult.setEntApps(entAppInfoList2Model(msg.vtEntApp()));
        return searchResult;
    }

    static Map<String, List<OrgUserInfo>> strVectorMap2Model(VimService.StrVectorMap info) {
        if (info == null) return null;
        int size = (int)info.size();
        Map<String, List<OrgUserInfo>> map = new HashMap<>(size);
        // This uses the same size-bounded iteration as intSearchMap2Model. Each value vector is
        // converted, and closed inside orgUserInfoVector2Model, before the outer map is closed
        // here.
        VimService.StrVectorMap.Iterator it = info.begin();
        for (int i = 0; i < size; i++) {
            map.put(it.first(), orgUserInfoVector2Model(it.second()));
            it = it.increment();
        }
        CallBackHelper.closeService(info);
        return map;
    }

    static List<OrgUserInfo> orgUserInfoVector2Model(VimService.OrgVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<OrgUserInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(orgUserInfo2Model(info.get(i)));
        }
        CallBackHelper.closeService(info);
        return result;
    }

    static OrgUserInfo orgUserInfo2Model(VimService.OrgUserinfo info) {
        if (info == null) return null;
        OrgUserInfo orgUserInfo = new OrgUserInfo();
        orgUserInfo.setUserID(info.userid());
        orgUserInfo.setName(info.name());
        orgUserInfo.setOrgName(info.orgname());
        orgUserInfo.setUserHead(info.userHead());
        return orgUserInfo;
    }

    /**
     * The strings are copied into a Java list before the vector is closed. A null input gives
     * null, and an empty vector gives an empty list.
     */
    static List<String> stringVector2List(VimService.StringVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<String> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(info.get(i));
        }
        CallBackHelper.closeService(info);
        return result;
    }

    static EntInfo entInfo2Model(VimService.EntInfo info) {
        if (info == null) return null;
        EntInfo entInfo = new EntInfo();
        entInfo.setEntID(info.enterpriseID());
        entInfo.setFullName(info.fullName());
        entInfo.setShortName(info.shortName());
        entInfo.setKey(info.keyWords());
        entInfo.setPhone(info.phone());
        return entInfo;
    }

    static List<EntInfo> entInfoList2Model(VimService.EntInfoVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<EntInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(entInfo2Model(info.get(i)));
        }
        CallBackHelper.closeService(info);
        return result;
    }

    static OrgGroupInfo orgGroupInfo2Model(VimService.OrGroupinfo info) {
        if (info == null) return null;
        OrgGroupInfo orgGroupInfo = new OrgGroupInfo();
        orgGroupInfo.setGroupID(info.groupid());
        orgGroupInfo.setOrgID(info.orderid());
        orgGroupInfo.setGroupName(info.groupname());
        orgGroupInfo.setOrgName(info.orgname());
        return orgGroupInfo;
    }

    static List<OrgGroupInfo> orgGroupinfoList2Model(VimService.OrGroupinfoVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<OrgGroupInfo> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(orgGroupInfo2Model(info.get(i)));
        }
        CallBackHelper.closeService(info);
        return result;
    }

    static Map<String, String> str2Map2Model(VimService.MapStr2 info) {
        if (info == null)
            return null;
        int size = (int) info.size();
        Map<String, String> map = new HashMap<>(size);
        // This uses the same size-bounded iteration with a reassigned iterator. Keys and values
        // are copied as strings, so the returned map does not depend on the closed service map.
        VimService.MapStr2.Iterator it = info.begin();
        for (int i = 0; i < size; i++) {
            map.put(it.first(), it.second());
            it = it.increment();
        }
        CallBackHelper.closeService(info);
        return map;
    }

    /**
     * As with msgAtSearch2Service, a null input returns a default request with no paging fields
     * set, never null.
     */
    static VimService.reqEntAppInfo entAppInfo2Service(ReqEntAppInfo info) {
        VimService.reqEntAppInfo reqEntAppInfo = new VimService.reqEntAppInfo();
        if (info == null) {
            return reqEntAppInfo;
        }
        reqEntAppInfo.pageNum(info.getPageNum());
        reqEntAppInfo.pageSize(info.getPageSize());
        reqEntAppInfo.type(info.getType());
        return reqEntAppInfo;
    }

    static EntAppInfo entAppInfo2Model(VimService.EntAppinfo info) {
        if (info == null) return null;
        EntAppInfo entAppInfo = new EntAppInfo();
        entAppInfo.setAppSign(info.appSign());
        entAppInfo.setAppName(info.appName());
        entAppInfo.setAppIcon(info.appIcon());
        entAppInfo.setAppID(info.appID());
        entAppInfo.setAppHomeUrl(info.appHomeUrl());
        entAppInfo.setEntID(info.entID());
        entAppInfo.setEntName(info.entName());
        entAppInfo.setConfigItems(str2Map2Model(info.configItems()));
        entAppInfo.setAppSecret(info.appSecret());
        entAppInfo.setAppToken(info.appToken());
        entAppInfo.setAppMenus(info.appMenus());
        entAppInfo.setOpenIDEncoded(info.openIDEncoded());
        entAppInfo.setSubAccount(info.subAccount());
        entAppInfo.setAppSubType(info.appSubType());
        entAppInfo.setRecommend(info.recommend());
        entAppInfo.setDefaultInstall(info.defaultInstall());
        entAppInfo.setExtend(info.extend());
        entAppInfo.setDeviceTypes(info.deviceTypes());
        entAppInfo.setMsgHistoryUrl(info.messageHistoryUrl());
        entAppInfo.setMenuOpen(info.menuOpen());
        entAppInfo.setReplyMenuOpen(info.replyMenuOpen());
        entAppInfo.setAppType(info.appType());
        entAppInfo.setStatus(info.status());
        entAppInfo.setSubOrAppType(info.subOrAppType());
        entAppInfo.setFuncIntroduce(info.appFunctintroduce());
        entAppInfo.setAppDescription(info.appDescription());
        entAppInfo.setOwnerID(info.ownerId());
        entAppInfo.setForceGrant(info.forceGrant());
        entAppInfo.setGrantIntroduce(info.grantIntroduce());
        return entAppInfo;
    }

    static List<EntAppInfo> entAppInfoList2Model(VimService.EntAppinfoVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<EntAppInfo> entAppInfos = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            entAppInfos.add(entAppInfo2Model(info.get(i)));
        }
        CallBackHelper.closeService(info);
        return entAppInfos;
    }


    /**
     * Element converters run before the vector is closed. A null vector gives null, and each
     * element keeps its index.
     */
    static List<SmallMarketAppType> smallMarketAppTypeList2Model(VimService.marketAppVector vector) {
        if (vector == null)
            return null;
        int size = (int)vector.size();
        List<SmallMarketAppType> types = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            types.add(smallMarketAppType2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return types;
    }

    private static SmallMarketAppType smallMarketAppType2Model(VimService.smallMarketAppType info) {
        if (info == null) return null;
        SmallMarketAppType type = new SmallMarketAppType();
        type.setID(info.appTypeID());
        type.setName(info.appTypeName());
        return type;
    }

    static TinyGroup tinyGroup2Model(VimService.TinyGroup info) {
        if (info == null) return null;
        TinyGroup group = new TinyGroup();
        // Every optional field is unwrapped through value(), and numeric or boolean ones also
        // through get(). The values are stored as read.
        group.setLevel(info.level().value().get());
        group.setTop(info.isTop().value().get());
        group.setVSign(info.isVSign().value().get());
        group.setAllowExit(info.cantExit().value().get());
        group.setCreatorID(info.createrId().value().get());
        group.setID(info.groupId().value().get());
        group.setName(info.groupName().value());
        group.setAvatar(info.avatar().value());
        group.setAvatarUrl(info.avatarUrl().value());
        group.setPinyin(info.pinyin().value());
        group.setServer(info.server().value());
        group.setHidden(info.isHidden().value().get());
        group.setType(info.groupType().value());
        log("TinyGroup:" + group.toString());
        return group;
    }

    static List<TinyGroup> tinyGroupList2Model(VimService.TinyGroupVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<TinyGroup> tinyGroups = new ArrayList<TinyGroup>(size);
        for (int i = 0; i < size; ++i) {
            tinyGroups.add(tinyGroup2Model(info.get(i)));
        }
        CallBackHelper.closeService(info);
        return tinyGroups;
    }

    /**
     * Each user is converted with no existing target object, so user2Model receives null as its
     * second argument.
     */
    static List<User> userList2Model(VimService.UserVector info) {
        if (info == null) return null;
        int size = (int)info.size();
        List<User> users = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            users.add(user2Model(info.get(i), null));
        }
        CallBackHelper.closeService(info);
        return users;
    }

    /**
     * Converts in the opposite direction, building a new service result from the model's users,
     * groups, enterprises, org groups and apps. A null model gives null.
     */
    static VimService.SearchResult searchResult2Service(SearchResult msg) {
        if (msg == null)
            return null;
        VimService.SearchResult searchResult = new VimService.SearchResult();

        VimService.UserVector userVector = userList2Service(msg.getUsers());
        searchResult.users(userVector);

        VimService.TinyGroupVector tinyGroupVector = tinyGroupList2Service(msg.getGroups());
        searchResult.groups(tinyGroupVector);

        VimService.EntInfoVector entInfoVector = entInfoList2Service(msg.getEnterprises());
        searchResult.vtent(entInfoVector);

        VimService.OrGroupinfoVector orgGroupinfoVector = orgGroupinfoList2Service(msg.getOrgGroups());
        searchResult.vtOrgroup(orgGroupinfoVector);

        VimService.EntAppinfoVector entAppinfoVector = entAppInfoList2Service(msg.getEntApps());
        searchResult.vtEntApp(entAppinfoVector);
        return searchResult;
    }

    private static VimService.EntInfo entInfo2Service(EntInfo entInfo) {
        if (entInfo == null)
            return null;
        VimService.EntInfo info = new VimService.EntInfo();
        info.enterpriseID(entInfo.getEntID());
        info.fullName(entInfo.getFullName());
        info.shortName(entInfo.getShortName());
        info.keyWords(entInfo.getKey());
        info.phone(entInfo.getPhone());
        return info;
    }

    /**
     * A null or empty list yields an empty service vector, never null, so the caller can always
     * attach it to the request. A null list element becomes a null entry at the same index.
     */
    private static VimService.EntInfoVector entInfoList2Service(List<EntInfo> list) {
        VimService.EntInfoVector infos = new VimService.EntInfoVector();
        if (list != null && list.size() > 0) {
            // The vector is resized first so that put(i, ...) has a slot for every index from 0 to
            // size-1. A list of 4 entries gives a vector of length 4, filled in list order.
            infos.resize(list.size());
            int i = 0;
            for (EntInfo info : list) {
                infos.put(i, entInfo2Service(info));
                i++;
            }
            return infos;
        }
        return infos;
    }

    private static VimService.OrGroupinfo orgGroupInfo2Service(OrgGroupInfo info) {
        if (info == null)
            return null;
        VimService.OrGroupinfo groupinfo = new VimService.OrGroupinfo();
        groupinfo.groupid(info.getGroupID());
        groupinfo.orderid(info.getOrgID());
        groupinfo.groupname(info.getGroupName());
        groupinfo.orgname(info.getOrgName());
        return groupinfo;
    }

    private static VimService.OrGroupinfoVector orgGroupinfoList2Service(List<OrgGroupInfo> list) {
        // This builds an empty vector for a null or empty list, in the same way as
        // entInfoList2Service, so the result is never null.
        VimService.OrGroupinfoVector groupinfos = new VimService.OrGroupinfoVector();
        if (list != null && list.size() > 0) {
            // The vector is sized to the list before indexed puts, which keeps element order and
            // positions equal to the list.
            groupinfos.resize(list.size());
            int i = 0;
            for (OrgGroupInfo info : list) {
                groupinfos.put(i, orgGroupInfo2Service(info));
                i++;
            }
            return groupinfos;
        }
        return groupinfos;
    }


    /**
     * A null map gives null here, unlike the list converters above, which return an empty
     * container. Iteration order follows the source map's entry set.
     */
    private static VimService.MapStr2 str2Map2Service(Map<String, String> map) {
        if (map == null)
            return null;
        VimService.MapStr2 result = new VimService.MapStr2();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
