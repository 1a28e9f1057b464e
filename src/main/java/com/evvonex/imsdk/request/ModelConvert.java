package com.evvonex.imsdk.request;

import android.text.TextUtils;
import android.util.Log;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.ContactVerifyType;
import com.evvonex.imsdk.bean.EnterpriseDictionary;
import com.evvonex.imsdk.bean.GroupUpdate;
import com.evvonex.imsdk.bean.LocalPhoneBook;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.PhoneBookContact;
import com.evvonex.imsdk.bean.RecommendContact;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.MsgAudio;
import com.evvonex.imsdk.chatbean.MsgCard;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.chatbean.MsgConference;
import com.evvonex.imsdk.chatbean.MsgDynExpression;
import com.evvonex.imsdk.chatbean.MsgDynExpression2;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgMail;
import com.evvonex.imsdk.chatbean.MsgMasterplate;
import com.evvonex.imsdk.chatbean.MsgMiniVideo;
import com.evvonex.imsdk.chatbean.MsgNews;
import com.evvonex.imsdk.chatbean.MsgNineBlock;
import com.evvonex.imsdk.chatbean.MsgPosition;
import com.evvonex.imsdk.chatbean.MsgRedPacket;
import com.evvonex.imsdk.chatbean.MsgRevoke;
import com.evvonex.imsdk.chatbean.MsgTask;
import com.evvonex.imsdk.chatbean.MsgText;
import com.evvonex.imsdk.chatbean.MsgTip;
import com.evvonex.imsdk.chatbean.MsgVideo;
import com.evvonex.imsdk.chatbean.MsgVoice;
import com.evvonex.imsdk.chatbean.MsgWeb;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * Protocol vo 与 Model 之间的互相转换
 */

class ModelConvert {

    /**
     * Writes only in debug mode and skips empty text. It is used for the converted model dumps.
     */
    private static void log(String s) {
        if (!TextUtils.isEmpty(s) && VIMClient.isDebugMode()) {
            Log.e("ServiceConvert", s);
        }
    }
    /**
     * Converts every native chat and then closes the native vector, so src must not be used by the
     * caller after this returns. A null vector gives null, not an empty list.
     */
    static List<Chat> chatVector2List(VimService.ChatSharedVector src){
        if (null == src){
            return null;
        }
        int s = (int) src.size();
        List<Chat> dst = new ArrayList<>(s);
        for (int i = 0; i < s; ++i){
            dst.add(chat2Model(src.get(i)));
        }
        // Closing happens only after the loop; each element is closed in chat2Model as it is read,
        // so the vector is released last.
        CallBackHelper.closeService(new VimService.ChatSharedVector[]{src});
        return dst;
    }

    public static VimService.Chat chat2Service(Chat src) {
        VimService.Chat dst = new VimService.Chat();
        if (null == src) {
            return dst;
        }
        dst.msgType(reCalculateMsgType(src.getMsgType()));
        dst.chatType(src.getChatType());
        dst.operType(src.getOprType());
        dst.subType(src.getSubType());
        dst.unreadCount(src.getUnreadCount());
        dst.lastMsgId(src.getLastMsgID());
        dst.lastAtMsgID(src.getLastAtMsgID());
        dst.msgTime(src.getMsgTime());
        dst.lastMsg(src.getLastMsg());
        dst.whereFrom(src.getWhereFrom());
        dst.msgProp(src.getMsgProperties());
        dst.msgRemindMode(src.getRemindMode());
        dst.disturbSet(src.getDisturbSet());
        user2Service(src, dst);
        return dst;
    }

    /**
     * Closes src before returning, so each native Chat is read exactly once here.
     */
    private static Chat chat2Model(VimService.Chat src) {
        Chat dst = new Chat();
        // Status and type both come from the same raw msgType, so the status has to be taken
        // before the type is recalculated.
        dst.setMsgStatus(calculateMsgStatus(src.msgType()));
        dst.setMsgType(reCalculateMsgType(src.msgType()));
        dst.setChatType(src.chatType());
        dst.setOprType(src.operType());
        dst.setSubType(src.subType());
        dst.setUnreadCount(src.unreadCount());
        dst.setRealUnreadCount(src.realUnReadCnt());
        dst.setLastMsgID(src.lastMsgId());
        dst.setLastAtMsgID(src.lastAtMsgID());
        dst.setMsgTime(src.msgTime());
        dst.setLastMsg(src.lastMsg());
        dst.setWhereFrom(src.whereFrom());
        dst.setMsgProperties(src.msgProp());
        dst.setRemindMode(src.msgRemindMode());
        dst.setSendUserID(src.sendUserId());
        dst.setDisturbSet(src.disturbSet());
        user2Model(src, dst);
        log("recontact:" + dst.toAllString());
        CallBackHelper.closeService(new VimService.Chat[]{src});
        return dst;
    }

    /**
     * The switch picks the converter by the value from getMsgType(), and the cast relies on that
     * value matching the concrete class; a mismatch throws ClassCastException. Origin messages and
     * types with no case (for example 10 or 11) are sent as a plain Msg with only the common
     * fields.
     */
    static <E extends ChatMsg> VimService.Msg chatMsg2Service(E src) {
        // Non-origin messages are converted by their concrete type; the rest fall back to a plain Msg
        if (!src.isOrigin()) {
            switch (src.getMsgType()) {
                case 2:
                    return msg2Txt((MsgText) src);
                case 3:
                    return msg2Audio((MsgAudio) src);
                case 4:
                    return msg2Position((MsgPosition) src);
                case 5:
                    return msg2Image((MsgImg) src);
                case 6:
                    return msg2File((MsgFile) src);
                case 7:
                    return msg2Card((MsgCard) src);
                case 8:
                    return msg2Tip((MsgTip) src);
                case 9:
                    return msg2Web((MsgWeb) src);
                case 12:
                    return msg2News((MsgNews) src);
                case 13:
                    return msg2Multi((MsgCombine) src);
                case 14:
                    return msg2Video((MsgVideo) src);
                case 15:
                    return msg2Conference((MsgConference) src);
                case 16:
                    return msg2Voice((MsgVoice) src);
                case 17:
                    return msg2Task((MsgTask) src);
                case 18:
                    return msg2Revoke((MsgRevoke) src);
                case 19:
                    return msg2DynExpression((MsgDynExpression) src);
                case 26:
                    return msg2Masterplate((MsgMasterplate) src);
                case 27:
                    return msg2DynExpression2((MsgDynExpression2) src);
                case 28:
                    return msg2NineBlock((MsgNineBlock) src);
                case 31:
                    return msg2Mail((MsgMail) src);
                case 88:
                    return msg2RedPacket((MsgRedPacket) src);
                case 89:
                    return msg2MiniVideo((MsgMiniVideo) src);
                default:
                    break;
            }
        }
        VimService.Msg dst = new VimService.Msg();
        setMsg(dst, src);
        return dst;
    }

    /**
     * Returns an empty native vector, never null, for null or empty input. The vector is sized
     * once and then filled by index, so element i keeps list position i.
     */
    static VimService.LongVector longVector2Service(List<Long> src) {
        VimService.LongVector dst = new VimService.LongVector();
        if (null == src || src.size() <= 0) {
            return dst;
        }
        dst.resize(src.size());
        int index = 0;
        for (Long l : src) {
            // Unboxing throws NullPointerException if the list holds a null element.
            long value = l;
            dst.put(index, value);
            index++;
        }
        return dst;
    }

    /**
     * src must be non-null; it is closed after copying, so the caller must not reuse it.
     */
    static List<Long> longVector2Model(VimService.LongVector src) {
        int s = (int) src.size();
        List<Long> dst = new ArrayList<>(s);
        for (int i = 0; i < s; ++i) {
            dst.add(src.get(i));
        }
        CallBackHelper.closeService(new VimService.LongVector[]{src});
        return dst;
    }

    /**
     * A null list gives an empty optional, one with no value put, which is not the same as a
     * present but empty vector.
     */
    static VimService.OptionalStringVector strList2Optvector(List<String> list) {
        VimService.OptionalStringVector vectors = new VimService.OptionalStringVector();
        if (null == list) {
            return vectors;
        }
        vectors.put(stringList2Vector(list));
        return vectors;
    }

    /**
     * Reads value() on each pass, so src must hold a value. src is closed after copying.
     */
    static List<String> optStrVector2List(VimService.OptionalStringVector src){
        if (null == src) return null;
        int s = (int) src.value().size();
        List<String> dst = new ArrayList<>(s);
        for (int i = 0; i < s; ++i){
            dst.add(src.value().get(i));
        }
        CallBackHelper.closeService(new VimService.OptionalStringVector[]{src});
        return dst;
    }

    /**
     * Flags use three states: 0 in the model means "not set" and the field is left out, so the
     * service keeps its current value. Otherwise 0x01 means true and 0x02 means false.
     */
    static VimService.Contact contact2Service(Contact src) {
        if (null == src) return null;
        VimService.Contact dst = new VimService.Contact();
        dst.id(long2OptLong(src.getID()));
        if (src.getIsStar() != 0){
            dst.isStar(byte2OptByte((byte) (src.isStar() ? 0x01 : 0x02)));
        }
        if (src.getIsApp() != 0){
            dst.isApp(byte2OptByte((byte) (src.isApp() ? 0x01 : 0x02)));
        }
        if (src.getIsHidden() != 0){
            dst.isHidden(byte2OptByte((byte) (src.isHidden() ? 0x01 : 0x02)));
        }
        // Null remark or image is left out, while an empty string is sent and can clear the value.
        if (null != src.getRemark()){
            dst.remark(string2OptString(src.getRemark()));
        }
        if (null != src.getChatImg()){
            dst.chatImg(string2OptString(src.getChatImg()));
        }
        // Only positive disturb settings are sent; 0 or a negative value leaves the field unset.
        if (src.getDisturbSet() > 0) {
            dst.disturbSet(byte2OptByte(src.getDisturbSet()));
        }
        return dst;
    }

    static List<Contact> contactVector2List(VimService.ContactSharedVector src){
        if (null == src) return null;
        int s = (int) src.size();
        List<Contact> dst = new ArrayList<>(s);
        for (int i = 0; i < s; ++i){
            dst.add(contact2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.ContactSharedVector[]{src});
        return dst;
    }

    /**
     * Reads every optional with value() and does not check that it is present, so src is expected
     * to carry all these fields. Closes src when done.
     */
    static Contact contact2Model(VimService.Contact src){
        if (null == src) {
            return null;
        }
        Contact dst = new Contact();
        // Only 0x01 maps to true. 0x02 and any other byte map to false, which mirrors the encoding
        // in contact2Service.
        dst.setStar(src.isStar().value().get() == 0x01 ? true : false);
        dst.setApp(src.isApp().value().get() == 0x01 ? true : false);
        dst.setHidden(src.isHidden().value().get() == 0x01 ? true : false);
        dst.setTop(src.isTop().value().get());
        dst.setPinyin(src.pinyin().value());
        dst.setAccountName(src.acountName().value());
        dst.setRemark(src.remark().value());
        dst.setServer(src.server().value());
        dst.setBirthday(src.birthday().value().get());
        dst.setChatImg(src.chatImg().value());
        dst.setSign(src.sign().value());
        dst.setArea(src.area().value());
        dst.setPrivateMsgPwd(src.privateMsgPwd().value());
        // Emails and phones are converted with optStrVector2List, which closes those nested
        // vectors as well.
        dst.setEmails(optStrVector2List(src.emails()));
        dst.setPhones(optStrVector2List(src.phones()));
        dst.setDisturbSet(src.disturbSet().value().get());
        // Fills the shared user fields after the contact fields.
        user2Model(src, dst);
        log("contact:" + dst.toString());
        CallBackHelper.closeService(new VimService.Contact[]{src});
        return dst;
    }

    static OnlineState onlineState2Model(VimService.OnlineState src) {
        if (null == src) {
            return null;
        }
        OnlineState dst = new OnlineState();
        dst.setUserID(src.userID());
        dst.setConnectID(src.connectID());
        dst.setDeviceType(src.deviceType());
        dst.setFlag(src.flag());
        CallBackHelper.closeService(new VimService.OnlineState[]{src});
        return dst;
    }

    /**
     * Overload for the non-shared vector; it behaves the same way and closes src after all
     * elements are converted.
     */
    static List<Contact> contactVector2List(VimService.ContactVector src) {
        if (null == src) {
            return null;
        }
        int s = (int) src.size();
        List<Contact> dst = new ArrayList<>(s);
        for (int i = 0; i < s; ++i) {
            dst.add(contact2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.ContactVector[]{src});
        return dst;
    }

    static ContactVerifyType contactVerifyType2Model(VimService.ContactVerifyType src) {
        if (null == src) {
            return null;
        }
        ContactVerifyType dst = new ContactVerifyType();
        dst.setUserID(src.userid());
        dst.setType(src.type());
        CallBackHelper.closeService(new VimService.ContactVerifyType[]{src});
        return dst;
    }

    static List<OnlineState> onlineStateVector2List(VimService.OnlineStateVector src) {
        if (null == src) {
            return null;
        }
        int s = (int) src.size();
        List<OnlineState> dst = new ArrayList<>(s);
        for (int i = 0; i < s; ++i) {
            dst.add(onlineState2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.OnlineStateVector[]{src});
        return dst;
    }

    static EnterpriseDictionary enterpriseDictionary2Model(VimService.EnterpriseDictionary src) {
        if (null == src) {
            return null;
        }
        EnterpriseDictionary dst = new EnterpriseDictionary();
        dst.setExtend(src.extend());
        dst.setId(src.id());
        dst.setKey(src.dickey());
        dst.setParentID(src.parentId());
        dst.setValue(src.dicValue());
        CallBackHelper.closeService(new VimService.EnterpriseDictionary[]{src});
        return dst;
    }

    /**
     * The loop index is a long and is passed to get as one; the size is cast to int, so very large
     * native vectors are cut short by the cast.
     */
    static List<EnterpriseDictionary> enterpriseVector2List(VimService.EntDictVector src) {
        if (null == src) {
            return null;
        }
        int s = (int) src.size();
        List<EnterpriseDictionary> dst = new ArrayList<>(s);
        for (long i = 0; i < s; ++i) {
            dst.add(enterpriseDictionary2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.EntDictVector[]{src});
        return dst;
    }

    /**
     * A null model gives an empty native object instead of null, so callers can always pass the
     * result on.
     */
    static VimService.PhoneBookContact phoneBookContact2Service(PhoneBookContact src) {
        VimService.PhoneBookContact dst = new VimService.PhoneBookContact();
        if (null == src) {
            return dst;
        }
        dst.contactNum(src.getPhone());
        dst.name(src.getName());
        dst.source(src.getSource());
        dst.area(src.getArea());

        return dst;
    }

    /**
     * Unlike most converters here, this does not close src, so the caller keeps ownership of the
     * native object.
     */
    static PhoneBookContact phoneBookContact2Model(VimService.PhoneBookContact src) {
        PhoneBookContact dst = new PhoneBookContact();
        if (null == src) {
            return dst;
        }

        dst.setPhone(src.contactNum());
        dst.setName(src.name());
        dst.setSource(src.source());

        return dst;
    }

    /**
     * Sized up front and filled by index. If any conversion throws, the vector is reset to size 0,
     * so callers get either every contact or none, never part of the list.
     */
    static VimService.PhoneBookContactVector phoneBookContactVector2Service(List<PhoneBookContact> src) {
        VimService.PhoneBookContactVector dst = new VimService.PhoneBookContactVector();

        if (null == src || src.size() <= 0) {
            return dst;
        }

        int size = src.size();
        dst.resize(size);

        try {
            for (int i = 0; i < size; i++) {
                dst.put(i, phoneBookContact2Service(src.get(i)));
            }
        } catch (Exception e) {
            // Resizing to zero drops the entries already put, so a partly filled vector is never
            // returned.
            dst.resize(0);
            VIMLog.e("ModelConvert", "phoneBookContactVector2Service Exception:" + e.toString());
        }

        return dst;
    }

    /************
     * LocalPhoneBook
     ***************/
    static LocalPhoneBook localPhoneBook2Model(VimService.localPhoneBook service) {
        LocalPhoneBook model = new LocalPhoneBook();
        if(service == null){
            return model;
        }

        model.setPhone(service.phone());
        model.setUserID(service.userId());
        model.setFlag(service.flag());
        model.setPhoneName(service.phoneName());
        model.setAvatar(service.userHead());
        model.setName(service.userName());

        return model;
    }

    static VimService.localPhoneBook localPhoneBook2Service(LocalPhoneBook model) {
        VimService.localPhoneBook service = new VimService.localPhoneBook();
        if (model == null) {
            return service;
        }
        service.phone(model.getPhone());
        service.userId(model.getUserID());
        service.flag(model.getFlag());
        service.phoneName(model.getPhoneName());
        service.userName(model.getName());
        service.userHead(model.getAvatar());
        return service;
    }

    /**
     * Empty or null input gives an empty native vector, never null.
     */
    static VimService.localPhoneBookVector localPhoneBookVector2Service(List<LocalPhoneBook> src){
        VimService.localPhoneBookVector service = new VimService.localPhoneBookVector();
        if (src == null || src.size() <= 0){
            return service;
        }
        int size = src.size();
        service.resize(size);
        for(int i = 0; i < size; i++){
            service.put(i, ModelConvert.localPhoneBook2Service(src.get(i)));
        }
        return service;
    }

    /**
     * Elements are converted by localPhoneBook2Model, which does not close them; only the vector
     * itself is closed at the end.
     */
    static List<LocalPhoneBook> localPhoneBookVector2Model(VimService.localPhoneBookVector src) {
        if (null == src) {
            return null;
        }
        int s = (int) src.size();
        List<LocalPhoneBook> dst = new ArrayList<>(s);
        for (long i = 0; i < s; ++i) {
            dst.add(localPhoneBook2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.localPhoneBookVector[]{src});
        return dst;
    }

    /************
     * Contact
     ***************/
    static RecommendContact RecommendContact2Model(VimService.RecommendContact src) {
        if (null == src) {
            return null;
        }
        RecommendContact dst = new RecommendContact();
        dst.setPbContact(phoneBookContact2Model(src.pbContact()));
        dst.setContact(user2Model(src.contact(), null));
        dst.setRecommend(user2Model(src.recommend(), null));
        dst.setIsBuddy(src.isBuddy());
        return dst;
    }

    static List<RecommendContact> RecommendContactVector2Model(VimService.RecommendContactVector src) {
        if (null == src) {
            return null;
        }
        int s = (int) src.size();
        List<RecommendContact> dst = new ArrayList<>(s);
        for (long i = 0; i < s; ++i) {
            dst.add(RecommendContact2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.RecommendContactVector[]{src});
        return dst;
    }

    /**
     * Expects every optional field to be present. Unlike contact2Model, src is not closed here, so
     * closing stays with the caller.
     */
    static Group group2Model(VimService.Group src){
        if (null == src) {
            return null;
        }
        Group dst = new Group();
        dst.setBrief(src.brief().value());
        dst.setBulletin(src.bulletin().value());
        dst.setCreateTime(src.createTime().value().get());
        dst.setExtend(src.extend().value());
        dst.setInfo(tinyGroup2Model(src.info().value()));
        dst.setMemberNum(src.memberNums().value().get());
        dst.setMsgContentMode(src.groupMessageContentMode().value().get());
        dst.setPersonalMsgContentMode(src.personalMessageContentMode().value().get());
        dst.setPrivateMsgPwd(src.privateMsgPwd().value());
        dst.setRelatedEntID(src.relatedEntId().value().get());
        dst.setRelatedID(src.relatedGroupId().value().get());
        dst.setSearch(src.isSearch().value().get());
        dst.setChatImg(src.chatImage().value());
        log("Group:" + dst.toString());
        return dst;
    }

    /**
     * Name and icon are sent only when they are non-empty, so they cannot be cleared this way.
     * Brief, bulletin, background and extend properties are sent when non-null, so "" clears them.
     * A 0 for search or content mode means "leave unchanged".
     */
    static VimService.GroupUpdate groupUpdate2Service(GroupUpdate src) {
        if (null == src) {
            return null;
        }
        VimService.GroupUpdate dst = new VimService.GroupUpdate();
        if(!TextUtils.isEmpty(src.getName())) {
            dst.groupName(string2OptString(src.getName()));
        }
        if(!TextUtils.isEmpty(src.getIcon())) {
            dst.groupIcon(string2OptString(src.getIcon()));
        }
        if(src.getBrief() != null) {
            dst.groupBrief(string2OptString(src.getBrief()));
        }
        if(src.getBulletin() != null) {
            dst.groupBulletin(string2OptString(src.getBulletin()));
        }
        if(src.getBackgroundURL() != null) {
            dst.groupBackgroundURL(string2OptString(src.getBackgroundURL()));
        }
        if(src.getSearch() != 0) {
            // The int is narrowed to byte, so only values from -128 to 127 arrive intact; for
            // example 300 becomes 44.
            dst.groupSearch(byte2OptByte((byte) src.getSearch()));
        }
        if(src.getMsgContentMode() != 0) {
            dst.groupMessageContentMode(byte2OptByte((byte) src.getMsgContentMode()));
        }
        if(src.getExtendProperties() != null) {
            dst.extendProperties(string2OptString(src.getExtendProperties()));
        }
        return dst;
    }

    /**
     * Always returns an optional with a value put, so calling this marks the field as present even
     * for an empty string.
     */
    static VimService.OptionalString string2OptString(String value){
        VimService.OptionalString dst = new VimService.OptionalString();
        dst.put(value);
        return dst;
    }

    /**
     * A null Byte throws NullPointerException on unboxing; callers pass only primitive bytes that
     * have been cast.
     */
    static VimService.OptionalByte byte2OptByte(Byte value){
        VimService.OptionalByte dst = new VimService.OptionalByte();
        dst.put(value.byteValue());
        return dst;
    }

    static VimService.OptionalLong long2OptLong(long value){
        VimService.OptionalLong dst = new VimService.OptionalLong();
        dst.put(value);
        return dst;
    }

    static VimService.OptionalInt int2OptInt(int value){
        VimService.OptionalInt dst = new VimService.OptionalInt();
        dst.put(value);
        return dst;
    }


}
