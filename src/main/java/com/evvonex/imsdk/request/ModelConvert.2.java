package com.evvonex.imsdk.request;

import android.text.TextUtils;
import com.evvonex.imsdk.bean.Emoticon;
import com.evvonex.imsdk.bean.EmoticonPackage;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.InviteCodeParam;
import com.evvonex.imsdk.bean.InviteCodeUser;
import com.evvonex.imsdk.bean.LocalSetting;
import com.evvonex.imsdk.bean.PersonalData;
import com.evvonex.imsdk.bean.QueryMarketApplication;
import com.evvonex.imsdk.bean.SmallMarketAppInfo;
import com.evvonex.imsdk.bean.SmallMarketAppPage;
import com.evvonex.imsdk.bean.TransferLocalData;
import com.evvonex.imsdk.bean.UserSetting;
import com.evvonex.imsdk.extbean.QueryTag;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.AccountType;
import com.evvonex.imsdk.model.Member;
import com.evvonex.imsdk.model.TinyGroup;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * Converts between the SDK's bean/model objects and the native VimService types. Converters that
 * read a VimService object often call CallBackHelper.closeService on it once copied, so a caller
 * must not touch that native object again after passing it in. Converters toward the service never
 * close what they build.
 */
class ModelConvert {

    /**
     * Wraps a plain boolean in an OptionalBool. The result always has a value present, so even
     * false is sent as set.
     */
    static VimService.OptionalBool boolean2OptInt(boolean it) {
        VimService.OptionalBool oBool = new VimService.OptionalBool();
        oBool.put(it);
        return oBool;
    }

    /**
     * Returns null for a null vector but an empty list for an empty one. Each element is converted
     * (and closed) by tinyGroup2Model before the vector itself is closed, so the vector must
     * outlive the loop.
     */
    static List<TinyGroup> tinyGroupVector2List(VimService.TinyGroupSharedVector vector) {
        if (null == vector)
            return null;
        // size() is narrowed to int. Vectors beyond Integer.MAX_VALUE elements would not convert
        // correctly.
        int size = (int) vector.size();
        List<TinyGroup> result = new ArrayList<TinyGroup>(size);
        for (int i = 0; i < size; i++) {
            result.add(tinyGroup2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return result;
    }

    /**
     * Optional fields stay unset when the model holds 0 or null, so "not given" is sent instead of
     * an explicit zero or null. ID and group ID are always set, even when 0.
     */
    static VimService.Member member2Service(Member member) {
        if (null == member)
            return null;
        VimService.Member sMember = new VimService.Member();
        sMember.id(long2OptLong(member.getID()));
        sMember.groupId(long2OptLong(member.getGroupID()));
        if (0 != member.getTeam())
            sMember.team(int2OptInt(member.getTeam()));
        if (0 != member.getType())
            sMember.memberType(byte2OptByte(member.getType()));
        if (null != member.getRemark())
            sMember.remark(string2OptString(member.getRemark()));

        return sMember;
    }

    /**
     * Every optional read calls value().get(), so the native member is expected to carry group,
     * team, type and isApp. The user-level fields are copied by user2Model.
     */
    static Member member2Model(VimService.Member result) {
        if (null == result)
            return null;
        Member member = new Member();
        member.setGroupID(result.groupId().value().get());

        member.setTeam(result.team().value().get());
        member.setType(result.memberType().value().get());
        member.setRemark(result.remark().value());
        member.setApp(result.isApp().value().get());
        member.setPinyin(result.pingyin().value());
        // Must run before closeService below, because user2Model still reads from result.
        user2Model(result, member);
        // From here on result is released. Neither this method nor its callers may read it again.
        CallBackHelper.closeService(result);

        log("Member:" + member.toString());
        return member;
    }

    /**
     * Each element is closed inside member2Model, then the vector is closed. A null vector gives
     * null, an empty one an empty list.
     */
    static List<Member> memberVector2List(VimService.MemberSharedVector vector) {
        if (null == vector)
            return null;
        int size = (int) vector.size();
        List<Member> result = new ArrayList<Member>(size);
        for (int i = 0; i < size; i++) {
            result.add(member2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return result;
    }

    /**
     * Elements are closed by fileInfo2Model before the vector is closed. A null vector gives null,
     * an empty one an empty list.
     */
    static List<FileInfo> fileInfoVector2List(VimService.FileInfoVector vector) {
        if (null == vector)
            return null;
        int size = (int) vector.size();
        List<FileInfo> result = new ArrayList<FileInfo>(size);
        for (int i = 0; i < size; i++) {
            result.add(fileInfo2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return result;
    }

    /**
     * Copies every field, then releases the native file info. The argument is no longer usable
     * after this returns.
     */
    static FileInfo fileInfo2Model(VimService.Fileinfo result) {
        if (null == result)
            return null;
        FileInfo fileInfo = new FileInfo();
        fileInfo.setEncryptKey(result.encrypt_key());
        fileInfo.setFileID(result.fileid());
        fileInfo.setName(result.name());
        fileInfo.setLocalPath(result.path());
        fileInfo.setSize(result.size());
        fileInfo.setTargetID(result.targetid());
        fileInfo.setTime(result.time());
        fileInfo.setUrl(result.url());
        fileInfo.setUserID(result.userid());
        CallBackHelper.closeService(result);
        return fileInfo;
    }

    /**
     * Despite the FloatVector type, elements are read and stored as Integer. Unlike the other
     * vector readers, this one does not close its input.
     */
    static List<Integer> floatVector2Model(VimService.FloatVector info) {
        if (info == null) {
            return null;
        }
        List<Integer> ls = new ArrayList<Integer>();
        for (int i = 0; i < info.size(); i++) {
            ls.add(info.get(i));
        }
        return ls;
    }

    /**
     * Never returns null. A null or empty list yields an empty vector, so the service always
     * receives a container.
     */
    static VimService.FloatVector floatVector2Service(List<Integer> info) {
        VimService.FloatVector vector = new VimService.FloatVector();
        if (info == null || info.size() <= 0) {
            return vector;
        }
        // The vector is sized first and then filled by index. For example, a list of 3 gets slots
        // 0..2, written in the list's iteration order.
        vector.resize(info.size());
        int iMask = 0;
        for (Integer integer : info) {
            vector.put(iMask, integer);
            iMask++;
        }
        return vector;
    }

    static UserSetting userSetting2Model(VimService.UserSetting userSetting) {
        if (userSetting == null) {
            return null;
        }
        UserSetting user = new UserSetting();
        user.setOnline(userSetting.isonline());
        user.setSearchByBean(userSetting.issearchbybean());
        user.setSearchByPhone(userSetting.issearchbyphone());
        user.setSearchByMail(userSetting.issearchbymail());
        user.setSearchByNewFriend(userSetting.issearchbynewfriend());
        user.setShareUpdate(userSetting.isshareupdate());
        user.setNewMsgTip(userSetting.isnewmsgtip());
        user.setMultiSerMsgTip(userSetting.ismultiservmsgtip());
        user.setMultiSerVTip(userSetting.ismultiservfrdtip());
        user.setMultiSerPersonTip(userSetting.ismultiservpersontip());
        return user;
    }

    /**
     * Never returns null. A null or empty list becomes an empty vector, filled by index after
     * resizing to the list size.
     */
    static VimService.StringVector stringList2Vector(List<String> info) {
        VimService.StringVector vector = new VimService.StringVector();
        if (info == null || info.size() < 1) {
            return vector;
        }
        vector.resize(info.size());
        int iMask = 0;
        for (String s : info) {
            vector.put(iMask, s);
            iMask++;
        }
        return vector;
    }

    /**
     * Same contract as stringList2Vector. A null or empty list gives an empty vector, otherwise
     * one slot per element in order.
     */
    static VimService.IntegerVector integerList2Vector(List<Integer> info) {
        VimService.IntegerVector vector = new VimService.IntegerVector();
        if (info == null || info.size() < 1) {
            return vector;
        }
        vector.resize(info.size());
        int iMask = 0;
        for (Integer i : info) {
            vector.put(iMask, i);
            iMask++;
        }
        return vector;
    }

    /**
     * A null parameter still yields a default-constructed native object rather than null.
     */
    static VimService.InviteCodeParam inviteCodeParam2Service(InviteCodeParam info) {
        VimService.InviteCodeParam vector = new VimService.InviteCodeParam();
        if (info == null) {
            return vector;
        }
        vector.createUserID(info.getCreatorUserID());
        vector.digit(info.getDigit());
        vector.effectiveCount(info.getEffectiveCount());
        vector.effectiveSeconds(info.getEffectiveSeconds());
        vector.consumeAccount(userContactVector2Service(info.getConsumeAccount()));
        return vector;
    }

    /**
     * Never returns null. Each InviteCodeUser is converted by userContact2Service, which maps a
     * null entry to an empty UserContact instead of leaving a null slot.
     */
    static VimService.UserContactVector userContactVector2Service(List<InviteCodeUser> info) {
        VimService.UserContactVector vector = new VimService.UserContactVector();
        if (info == null || info.size() < 1) {
            return vector;
        }
        vector.resize(info.size());
        int iMask = 0;
        for (InviteCodeUser user : info) {
            vector.put(iMask, userContact2Service(user));
            iMask++;
        }
        return vector;
    }

    /**
     * A null user produces an empty UserContact, not null.
     */
    static VimService.UserContact userContact2Service(InviteCodeUser info) {
        VimService.UserContact vector = new VimService.UserContact();
        if (info == null) {
            return vector;
        }
        vector.type(info.getType());
        vector.name(info.getName());
        vector.status(info.getStatus());
        return vector;
    }

    /**
     * Returns null for null input. Through localSettingList2Vector, a null entry in the list
     * therefore ends up as a null put into the vector.
     */
    static VimService.LocalSetting localSetting2Service(LocalSetting data) {
        if (data == null) {
            return null;
        }
        VimService.LocalSetting ls = new VimService.LocalSetting();
        ls.key(data.getKey());
        ls.val(data.getValue());
        return ls;
    }

    /**
     * A null or empty list gives an empty vector, otherwise one converted setting per slot, in
     * order.
     */
    static VimService.LocalSettingVector localSettingList2Vector(List<LocalSetting> data) {
        VimService.LocalSettingVector ls = new VimService.LocalSettingVector();
        if (data == null || data.size() < 1) {
            return ls;
        }
        ls.resize(data.size());
        int iMask = 0;
        for (LocalSetting setting : data) {
            ls.put(iMask, localSetting2Service(setting));
            iMask++;
        }
        return ls;
    }

    static LocalSetting localSetting2Model(VimService.LocalSetting data) {
        if (data == null) {
            return null;
        }
        LocalSetting ls = new LocalSetting();
        ls.setKey(data.key());
        ls.setValue(data.val());
        return ls;
    }

    /**
     * Unlike most readers here, an empty vector returns null rather than an empty list. Callers
     * must handle null for "no settings". The input vector is not closed.
     */
    static List<LocalSetting> localSettingVector2Model(VimService.LocalSettingVector data) {
        if (data == null || data.size() < 1) {
            return null;
        }
        List<LocalSetting> lls = new ArrayList<LocalSetting>();
        for (int i = 0; i < data.size(); i++) {
            lls.add(localSetting2Model(data.get(i)));
        }
        return lls;
    }

    /**
     * Returns null for null input, so a null list entry in personalDataList2Vector is put as null.
     */
    static VimService.PersonalData personalData2Service(PersonalData data) {
        if (data == null) {
            return null;
        }
        VimService.PersonalData pd = new VimService.PersonalData();
        pd.type(data.getType());
        pd.val(data.getValue());
        return pd;
    }

    static PersonalData personalData2Model(VimService.PersonalData data) {
        if (data == null) {
            return null;
        }
        PersonalData pd = new PersonalData();
        pd.setType(data.type());
        pd.setValue(data.val());
        return pd;
    }

    /**
     * A null or empty list gives an empty vector, otherwise entries are placed by index in list
     * order.
     */
    static VimService.PersonalDataVector personalDataList2Vector(List<PersonalData> data) {
        VimService.PersonalDataVector ls = new VimService.PersonalDataVector();
        if (data == null || data.size() < 1) {
            return ls;
        }
        ls.resize(data.size());
        int iMask = 0;
        for (PersonalData item : data) {
            ls.put(iMask, personalData2Service(item));
            iMask++;
        }
        return ls;
    }

    /**
     * Both null and empty vectors return null. The vector is closed only on the non-empty path,
     * after all elements are copied.
     */
    static List<PersonalData> personalDataVector2Model(VimService.PersonalDataVector data) {
        if (data == null || data.size() < 1) {
            return null;
        }
        int size = (int) data.size();
        List<PersonalData> result = new ArrayList<PersonalData>(size);
        for (int i = 0; i < size; i++) {
            result.add(personalData2Model(data.get(i)));
        }
        CallBackHelper.closeService(data);
        return result;
    }

    /**
     * Only fields the model actually carries are set. Birthday must be positive, nickID non-empty,
     * and the rest non-null, so unset optionals are left absent. Shared user fields are added last
     * by user2Service.
     */
    static VimService.Account account2Service(Account info) {
        if (info == null) {
            return null;
        }
        VimService.Account imAccount = new VimService.Account();
        if (info.getBirthday() > 0) {
            imAccount.birthday(long2OptLong(info.getBirthday()));
        }
        if (!TextUtils.isEmpty(info.getNickID())) {
            imAccount.nickId(string2OptString(info.getNickID()));
        }
        if (info.getArea() != null) {
            imAccount.area(string2OptString(info.getArea()));
        }
        if (info.getSign() != null) {
            imAccount.sign(string2OptString(info.getSign()));
        }
        if (info.getEmails() != null) {
            imAccount.emails(strList2Optvector(info.getEmails()));
        }
        if (info.getPhones() != null) {
            imAccount.phones(strList2Optvector(info.getPhones()));
        }
        // A non-null but empty account list still sends a present, empty vector, which differs
        // from leaving accounts unset.
        if (info.getAccounts() != null) {
            log("1, " + info.getAccounts());
            imAccount.accounts(accountTypeVector2Service(info.getAccounts()));
        }
        user2Service(info, imAccount);
        return imAccount;
    }

    /**
     * Always returns an optional with a value present. Null or empty input wraps an empty
     * acctTypeVector, so the result is never absent.
     */
    private static VimService.OptionaAccountTypeVector accountTypeVector2Service(List<AccountType> info) {
        VimService.OptionaAccountTypeVector vector = new VimService.OptionaAccountTypeVector();
        VimService.acctTypeVector acctTypes = new VimService.acctTypeVector();
        if (info == null || info.size() < 1) {
            vector.put(acctTypes);
            return vector;
        }
        int size = info.size();
        acctTypes.resize(size);
        for (int i = 0; i < size; i++) {
            acctTypes.put(i, accountType2Service(info.get(i)));
            log("put :" + i);
        }
        vector.put(acctTypes);
        return vector;
    }

    /**
     * A null entry becomes an empty AccountType, so the vector never holds a null slot.
     */
    private static VimService.AccountType accountType2Service(AccountType info) {
        VimService.AccountType vector = new VimService.AccountType();
        if (info == null) {
            return vector;
        }
        vector.accounts(info.getAccounts());
        vector.mark(info.getMark());
        vector.type(info.getType());
        return vector;
    }

    static VimService.QueryMarketApplication queryMarketApp2Service(QueryMarketApplication info) {
        if (info == null) {
            return null;
        }
        VimService.QueryMarketApplication ImApp = new VimService.QueryMarketApplication();
        ImApp.appName(info.getAppName());
        ImApp.pageNum(info.getPageNum());
        ImApp.pageSize(info.getPageSize());
        ImApp.deviceType(info.getDeviceType());
        ImApp.userID(info.getUserID());
        return ImApp;
    }

    static VimService.Emoticon emoticon2Service(Emoticon info) {
        if (info == null) {
            return null;
        }
        VimService.Emoticon imEmotion = new VimService.Emoticon();
        imEmotion.mdCode(info.getMdCode());
        imEmotion.depict(info.getDepict());
        imEmotion.userID(info.getUserID());
        imEmotion.createTime(info.getCreateTime());
        imEmotion.mainUrl(info.getMainUrl());
        imEmotion.property(info.getProperty());
        imEmotion.emoStatus(info.getEmoStatus());
        imEmotion.packageCode(info.getPackageCode());
        imEmotion.type(info.getType());
        imEmotion.category(info.getCategory());
        imEmotion.label(info.getLabel());
        imEmotion.thumbnailUrl(info.getThumbnailUrl());
        imEmotion.meaning(info.getMeaning());
        imEmotion.orderNum(info.getOrderNum());
        imEmotion.extendFiled(info.getExtendFiled());
        imEmotion.extendColumn(info.getExtendColumn());
        return imEmotion;
    }

    static VimService.transferLocalData transferLocalData2Service(TransferLocalData info) {
        if (info == null) {
            return null;
        }
        VimService.transferLocalData imData = new VimService.transferLocalData();
        imData.filePath(info.getFilePath());
        imData.version(info.getVersion());
        imData.year(info.getYear());
        imData.mon(info.getMon());
        imData.day(info.getDay());
        imData.type(info.getType());
        return imData;
    }

    /**
     * The page object itself is not closed here. Only its app list vector is released, inside
     * smallMarketAppInfoVector2Model.
     */
    static SmallMarketAppPage smallMarketAppPage2Model(VimService.SmallMarketAppPage info) {
        if (info == null)
            return null;
        SmallMarketAppPage page = new SmallMarketAppPage();
        page.setPageNum(info.pageNum());
        page.setPageSize(info.pageSize());
        page.setCount(info.count());
        page.setTotalPage(info.totalPage());
        page.setAppList(smallMarketAppInfoVector2Model(info.appInfoList()));
        return page;
    }

    /**
     * Each app is closed by smallMarketAppInfo2Model before the vector is closed. A null vector
     * gives null, an empty one an empty list.
     */
    static List<SmallMarketAppInfo> smallMarketAppInfoVector2Model(VimService.SmallMarketAppInfoVector info) {
        if (info == null)
            return null;
        int size = (int) info.size();
        List<SmallMarketAppInfo> result = new ArrayList<SmallMarketAppInfo>(size);
        for (int i = 0; i < size; i++) {
            result.add(smallMarketAppInfo2Model(info.get(i)));
        }
        CallBackHelper.closeService(info);
        return result;
    }

    /**
     * tags() is converted, and thereby closed, before the app itself is released at the end.
     */
    static SmallMarketAppInfo smallMarketAppInfo2Model(VimService.SmallMarketAppInfo info) {
        if (info == null)
            return null;
        SmallMarketAppInfo app = new SmallMarketAppInfo();
        app.setAppID(info.appID());
        app.setEntID(info.entID());
        app.setOwnerID(info.ownerId());
        app.setStatus(info.status());
        app.setAppType(info.appType());
        app.setDefaultInstall(info.defaultInstall());
        app.setShowInMy(info.showInMy());
        app.setAppSign(info.appSign());
        app.setAppName(info.appName());
        app.setAppIcon(info.appIcon());
        app.setAppFuncIntro(info.appFunctintroduce());
        app.setVersion(info.version());
        app.setMainUrl(info.mainUrl());
        app.setAdminUrl(info.adminUrl());
        app.setMyUrl(info.myUrl());
        app.setPackageName(info.packageName());
        app.setDownloadUrl(info.downloadUrl());
        app.setUrlScheme(info.urlScheme());
        app.setQuickUrl(info.quickUrl());
        app.setExtend(info.extend());
        app.setActivityName(info.activityName());
        app.setTags(queryTagList2Model(info.tags()));

        app.setSourceType(info.sourceType());
        app.setVestAppID(info.vestAppID());
        app.setAppTypeID(info.appTypeID());
        app.setAppTypeName(info.appTypeName());

        log("SmallMarketApp:" + app.toString());
        CallBackHelper.closeService(info);
        return app;
    }

    /**
     * A null vector gives null, an empty one an empty list. The tag vector is closed after
     * copying, but the individual tags are not closed.
     */
    private static List<QueryTag> queryTagList2Model(VimService.queryVector query) {
        if (query == null) {
            return null;
        }
        int size = (int) query.size();
        List<QueryTag> result = new ArrayList<QueryTag>(size);
        for (int i = 0; i < size; i++) {
            result.add(queryTag2Model(query.get(i)));
        }
        CallBackHelper.closeService(query);
        return result;
    }

    private static QueryTag queryTag2Model(VimService.queryTag info) {
        if (info == null)
            return null;
        QueryTag tag = new QueryTag();
        tag.setKey(info.key());
        tag.setValue(info.value());
        return tag;
    }

    /**
     * Each package is handed to emoticonPackage2Model, then the vector is closed. A null vector
     * gives null.
     */
    static List<EmoticonPackage> emoticonPackageVector2Model(VimService.EmoticonPackageVector vector) {
        if (null == vector) {
            return null;
        }
        int size = (int) vector.size();
        List<EmoticonPackage> packages = new ArrayList<EmoticonPackage>(size);
        for (int i = 0; i < size; i++) {
            packages.add(emoticonPackage2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return packages;
    }

    /**
     * Elements are closed in emoticon2Model before the vector is closed. A null vector gives null,
     * an empty one an empty list.
     */
    static List<Emoticon> emoticonVector2Model(VimService.EmoticonVector vector) {
        if (null == vector) {
            return null;
        }
        int size = (int) vector.size();
        List<Emoticon> packages = new ArrayList<Emoticon>(size);
        for (int i = 0; i < size; i++) {
            packages.add(emoticon2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return packages;
    }

    /**
     * Overload for SingleEmoticonVector. Which emoticon2Model overload runs, and so which fields
     * are filled, depends on that vector's element type.
     */
    static List<Emoticon> emoticonVector2Model(VimService.SingleEmoticonVector vector) {
        if (null == vector) {
            return null;
        }
        int size = (int) vector.size();
        List<Emoticon> packages = new ArrayList<Emoticon>(size);
        for (int i = 0; i < size; i++) {
            packages.add(emoticon2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return packages;
    }

    /**
     * Full copy of all emoticon fields, mirroring emoticon2Service, followed by release of the
     * native object.
     */
    static Emoticon emoticon2Model(VimService.Emoticon info) {
        if (null == info) {
            return null;
        }
        Emoticon emoticon = new Emoticon();
        emoticon.setMdCode(info.mdCode());
        emoticon.setDepict(info.depict());
        emoticon.setUserID(info.userID());
        emoticon.setCreateTime(info.createTime());
        emoticon.setMainUrl(info.mainUrl());
        emoticon.setProperty(info.property());
        emoticon.setEmoStatus(info.emoStatus());
        emoticon.setPackageCode(info.packageCode());
        emoticon.setType(info.type());
        emoticon.setCategory(info.category());
        emoticon.setLabel(info.label());
        emoticon.setThumbnailUrl(info.thumbnailUrl());
        emoticon.setMeaning(info.meaning());
        emoticon.setOrderNum(info.orderNum());
        emoticon.setExtendFiled(info.extendFiled());
        emoticon.setExtendColumn(info.extendColumn());
        CallBackHelper.closeService(info);
        return emoticon;
    }

    /**
     * Only mdCode, mainUrl, type and meaning exist in this result. All other Emoticon fields stay
     * at their defaults.
     */
    static Emoticon emoticon2Model(VimService.singleEmoticonResult info) {
        if (null == info) {
            return null;
        }
        Emoticon emoticon2 = new Emoticon();
        emoticon2.setMdCode(info.mdCode());
        emoticon2.setMainUrl(info.mainUrl());
        emoticon2.setType(info.type());
        emoticon2.setMeaning(info.meaning());
        CallBackHelper.closeService(info);
        return emoticon2;
    }

    /**
     * Fills only mdCode, mainUrl, thumbnailUrl and meaning. Type and the other fields stay at
     * their defaults.
     */
    static Emoticon emoticon2Model(VimService.singleEmoticon info) {
        if (null == info) {
            return null;
        }
        Emoticon emoticon = new Emoticon();
        emoticon.setMdCode(info.mdCode());
        emoticon.setMainUrl(info.mainUrl());
        emoticon.setThumbnailUrl(info.thumbnailUrl());
        emoticon.setMeaning(info.meaning());
        CallBackHelper.closeService(info);
        return emoticon;
    }

}
