/*
 * Converts values in both directions between the native objects of VimService and the SDK's Java
 * beans. Methods ending in 2Model read a native object into a bean, and methods ending in 2Service
 * build a native object from a bean. Vector and map converters walk the container by its size and
 * convert each element with the matching single-item converter, then pass the container to
 * CallBackHelper.closeService. Several element converters also close the element they read, so
 * elements are read first and the container is closed last. Chat messages take the longest path:
 * msg2Model strips flag bits from the raw type, picks a typed converter through factoryMsg and
 * copies shared fields with setChatMsg, while chatMsg2Service and setMsg run the reverse and fold
 * resend status back into the type bits.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;
import android.util.Log;
import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.AuthUserBean;
import com.evvonex.imsdk.bean.BadWord;
import com.evvonex.imsdk.bean.BaseRoleInfo;
import com.evvonex.imsdk.bean.CloudAddFileInfo;
import com.evvonex.imsdk.bean.CloudFileInfo;
import com.evvonex.imsdk.bean.CloudPermission;
import com.evvonex.imsdk.bean.CloudRoleInfo;
import com.evvonex.imsdk.bean.CloudUploadFileInfo;
import com.evvonex.imsdk.bean.ContactVerifyType;
import com.evvonex.imsdk.bean.DownloadFileInfo;
import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.Emoticon;
import com.evvonex.imsdk.bean.EmoticonPackage;
import com.evvonex.imsdk.bean.EmoticonResult;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.EntInfo;
import com.evvonex.imsdk.bean.EnterpriseDictionary;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.GroupUpdate;
import com.evvonex.imsdk.bean.InviteCodeParam;
import com.evvonex.imsdk.bean.InviteCodeUser;
import com.evvonex.imsdk.bean.LocalPhoneBook;
import com.evvonex.imsdk.bean.LocalSetting;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.MsgAtSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgSearchProperty;
import com.evvonex.imsdk.bean.MsgSearchResult;
import com.evvonex.imsdk.bean.Oauth;
import com.evvonex.imsdk.bean.OfflineMsg;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.OrgGroupInfo;
import com.evvonex.imsdk.bean.OrgUserInfo;
import com.evvonex.imsdk.bean.P2PSendFileReq;
import com.evvonex.imsdk.bean.P2PUser;
import com.evvonex.imsdk.bean.PageQueryEmoticon;
import com.evvonex.imsdk.bean.PersonalDataBean;
import com.evvonex.imsdk.bean.PhoneBookContact;
import com.evvonex.imsdk.bean.QueryMarketApplication;
import com.evvonex.imsdk.bean.RecommendContact;
import com.evvonex.imsdk.bean.SearchResult;
import com.evvonex.imsdk.bean.SimpleSearchInfo;
import com.evvonex.imsdk.bean.SmallMarketAppInfo;
import com.evvonex.imsdk.bean.SmallMarketAppPage;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.bean.TeamMemberInfo;
import com.evvonex.imsdk.bean.TransferLocalData;
import com.evvonex.imsdk.bean.UpdateInfo;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.bean.UploadShareImageProperty;
import com.evvonex.imsdk.bean.UserSetting;
import com.evvonex.imsdk.bean.VerifyCodes;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.chatbean.MsgAudio;
import com.evvonex.imsdk.chatbean.MsgCard;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.chatbean.MsgConference;
import com.evvonex.imsdk.chatbean.MsgDynExpression2;
import com.evvonex.imsdk.chatbean.MsgDynExpression;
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
import com.evvonex.imsdk.chatbean.MsgUnknown;
import com.evvonex.imsdk.chatbean.MsgVideo;
import com.evvonex.imsdk.chatbean.MsgVoice;
import com.evvonex.imsdk.chatbean.MsgWeb;
import com.evvonex.imsdk.chatbean.NewsBean;
import com.evvonex.imsdk.chatbean.NineImgBean;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.extbean.ChannelRequest;
import com.evvonex.imsdk.extbean.DateTimeInfo;
import com.evvonex.imsdk.extbean.EnterpriseInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserQueryInfo;
import com.evvonex.imsdk.extbean.GetConference;
import com.evvonex.imsdk.extbean.JoinChannel;
import com.evvonex.imsdk.extbean.MsgProperties;
import com.evvonex.imsdk.extbean.NoteInfo;
import com.evvonex.imsdk.extbean.OrganizationInfo;
import com.evvonex.imsdk.extbean.P2PServerInfo;
import com.evvonex.imsdk.extbean.QueryTag;
import com.evvonex.imsdk.extbean.RejectOrAccept;
import com.evvonex.imsdk.extbean.ReqEntAppInfo;
import com.evvonex.imsdk.extbean.Room;
import com.evvonex.imsdk.extbean.SearchNoteInfo;
import com.evvonex.imsdk.extbean.SetConference;
import com.evvonex.imsdk.extbean.SmallMarketAppType;
import com.evvonex.imsdk.extbean.Task;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.AccountType;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.model.Member;
import com.evvonex.imsdk.model.SystemMsg;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.model.User;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vrv.imsdk.api.VimService;


/**
 * Protocol vo 与 Model 之间的互相转换
 */

class ModelConvert {

    /**
     * Writes only when debug mode is on and the text is non-empty, under the tag ServiceConvert
     * rather than this class's name. Callers still build the message string before calling, so
     * their toString or toAllString calls run whether or not anything is logged.
     */
    private static void log(String s) {
        if (!TextUtils.isEmpty(s) && VIMClient.isDebugMode()) {
            Log.e("ServiceConvert", s);
        }
    }
    /**
     * A null vector gives null, but an empty vector gives an empty list. The long size is narrowed
     * to int, which assumes fewer than 2^31 elements. Each element goes through chat2Model, which
     * closes that element, and the vector itself is closed only after every element has been read.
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
        // The vector is wrapped in a one-element array for closeService. Other converters in this
        // class pass a bare object to the same method.
        CallBackHelper.closeService(new VimService.ChatSharedVector[]{src});
        return dst;
    }

    /**
     * A null chat still yields a new, empty native Chat, never null, so callers can always pass
     * the result on. Fields that only the model side keeps are not sent: the message status, the
     * real unread count and the sender id. user2Service writes the inherited user fields into the
     * same dst object, so no second native User is created.
     */
    public static VimService.Chat chat2Service(Chat src) {
        VimService.Chat dst = new VimService.Chat();
        if (null == src) {
            return dst;
        }
        // reCalculateMsgType drops every bit above the low byte when any is set, so a flagged type
        // such as 0x205 goes out as 0x05.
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
     * The status is read before the type because calculateMsgStatus needs the raw flagged value,
     * while reCalculateMsgType keeps only the low byte. For a raw 0x105, the status comes from the
     * 0x100 bit and the stored type becomes 0x05. user2Model fills the shared user fields into dst
     * itself, and src is closed only after its last read.
     */
    private static Chat chat2Model(VimService.Chat src) {
        Chat dst = new Chat();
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
        // Closing happens after user2Model, the last reader of src, so every field has already
        // been copied into the bean.
        CallBackHelper.closeService(new VimService.Chat[]{src});
        return dst;
    }

    /**
     * Each case casts src to the class paired with its type code, so a message whose declared type
     * disagrees with its class throws ClassCastException. The plain Msg fallback carries only the
     * fields that setMsg copies.
     */
    static <E extends ChatMsg> VimService.Msg chatMsg2Service(E src) {
        // Non-origin messages are converted by their concrete type; the rest fall back to a plain Msg
        if (!src.isOrigin()) {
            // The switch uses the model's plain type. The resend flags are added later, inside
            // setMsg, which every typed converter calls.
            switch (src.getMsgType()) {
                case ChatMsgApi.TYPE_TEXT:
                    return msg2Txt((MsgText) src);
                case ChatMsgApi.TYPE_AUDIO:
                    return msg2Audio((MsgAudio) src);
                case ChatMsgApi.TYPE_POSITION:
                    return msg2Position((MsgPosition) src);
                case ChatMsgApi.TYPE_IMAGE:
                    return msg2Image((MsgImg) src);
                case ChatMsgApi.TYPE_FILE:
                    return msg2File((MsgFile) src);
                case ChatMsgApi.TYPE_CARD:
                    return msg2Card((MsgCard) src);
                case ChatMsgApi.TYPE_WEAK_HINT:
                    return msg2Tip((MsgTip) src);
                case ChatMsgApi.TYPE_WEB_LINK:
                    return msg2Web((MsgWeb) src);
                case ChatMsgApi.TYPE_NEWS:
                    return msg2News((MsgNews) src);
                case ChatMsgApi.TYPE_MULTI:
                    return msg2Multi((MsgCombine) src);
                case ChatMsgApi.TYPE_VIDEO:
                    return msg2Video((MsgVideo) src);
                case ChatMsgApi.TYPE_VIDEO_CONFERENCE:
                    return msg2Conference((MsgConference) src);
                case ChatMsgApi.TYPE_VOICE:
                    return msg2Voice((MsgVoice) src);
                case ChatMsgApi.TYPE_TASK:
                    return msg2Task((MsgTask) src);
                case ChatMsgApi.TYPE_REVOKE:
                    return msg2Revoke((MsgRevoke) src);
                case ChatMsgApi.TYPE_DYNAMIC:
                    return msg2DynExpression((MsgDynExpression) src);
                case ChatMsgApi.TYPE_TEMPL:
                    return msg2Masterplate((MsgMasterplate) src);
                case ChatMsgApi.TYPE_CUSTOM_DYNAMIC:
                    return msg2DynExpression2((MsgDynExpression2) src);
                case ChatMsgApi.TYPE_IMAGE_MULTI:
                    return msg2NineBlock((MsgNineBlock) src);
                case ChatMsgApi.TYPE_MAIL:
                    return msg2Mail((MsgMail) src);
                case ChatMsgApi.TYPE_RED_ENVELOPE:
                    return msg2RedPacket((MsgRedPacket) src);
                case ChatMsgApi.TYPE_MINI_VIDEO:
                    return msg2MiniVideo((MsgMiniVideo) src);
                // Type codes with no case break out of the switch instead of returning, so they
                // reach the plain Msg path below.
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
     * once with resize and filled by index, so list order is kept: [7, 9] fills slot 0 with 7 and
     * slot 1 with 9. Unboxing each Long throws NullPointerException if the list holds a null.
     */
    static VimService.LongVector longVector2Service(List<Long> src) {
        VimService.LongVector dst = new VimService.LongVector();
        if (null == src || src.size() <= 0) {
            return dst;
        }
        dst.resize(src.size());
        int index = 0;
        for (Long l : src) {
            long value = l;
            dst.put(index, value);
            index++;
        }
        return dst;
    }

    /**
     * Has no null check, so src must be non-null. Elements are copied in index order and the
     * vector is closed afterwards. This is the helper every nested long vector in this class goes
     * through, including related users, limit ranges and room members.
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
     * A null list yields an optional that was never given a value. An empty list yields an
     * optional that holds an empty vector, so the two cases stay distinct on the native side.
     */
    static VimService.OptionalStringVector strList2Optvector(List<String> list) {
        VimService.OptionalStringVector vectors = new VimService.OptionalStringVector();
        if (null == list) {
            return vectors;
        }
        // stringList2Vector returns an empty vector for an empty list, so put always receives a
        // vector here.
        vectors.put(stringList2Vector(list));
        return vectors;
    }

    /**
     * value() is called once for the size and once per index. The strings are copied in order, and
     * the optional is closed only after the last one has been read.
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
     * The id is always sent. Every other field is sent only when set, so an unset model field
     * leaves its native optional empty. This lets one Contact carry a partial change.
     */
    static VimService.Contact contact2Service(Contact src) {
        if (null == src) return null;
        VimService.Contact dst = new VimService.Contact();
        dst.id(long2OptLong(src.getID()));
        // The star, app and hidden flags are tri-state. A zero from the get-is getter means unset
        // and nothing is sent. Otherwise true is sent as 0x01 and false as 0x02, so a contact with
        // a nonzero getIsStar() whose isStar() is false sends 0x02.
        if (src.getIsStar() != 0){
            dst.isStar(byte2OptByte((byte) (src.isStar() ? 0x01 : 0x02)));
        }
        if (src.getIsApp() != 0){
            dst.isApp(byte2OptByte((byte) (src.isApp() ? 0x01 : 0x02)));
        }
        if (src.getIsHidden() != 0){
            dst.isHidden(byte2OptByte((byte) (src.isHidden() ? 0x01 : 0x02)));
        }
        // Remark and chat image are sent whenever non-null, so an empty string is sent as a real
        // value rather than skipped.
        if (null != src.getRemark()){
            dst.remark(string2OptString(src.getRemark()));
        }
        if (null != src.getChatImg()){
            dst.chatImg(string2OptString(src.getChatImg()));
        }
        // A zero or negative disturbSet counts as unset and is not sent.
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
     * Every optional is read through value() without first checking whether it was filled, so the
     * bean takes whatever an unset optional reports. The email and phone optionals are converted
     * and closed by optStrVector2List before src is closed, and user2Model fills the shared user
     * fields into the same bean.
     */
    static Contact contact2Model(VimService.Contact src){
        if (null == src) {
            return null;
        }
        Contact dst = new Contact();
        // Only 0x01 decodes as true. The 0x02 that contact2Service writes for false, and any other
        // byte, decode as false.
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
        dst.setEmails(optStrVector2List(src.emails()));
        dst.setPhones(optStrVector2List(src.phones()));
        dst.setDisturbSet(src.disturbSet().value().get());
        // user2Model runs on the same src before src is closed, since it reads the inherited user
        // fields.
        user2Model(src, dst);
        log("contact:" + dst.toString());
        CallBackHelper.closeService(new VimService.Contact[]{src});
        return dst;
    }

    /**
     * Null gives null. The native object is closed once its four fields are copied, so callers
     * must not read it afterwards.
     */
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
     * Overload for the plain ContactVector. It has the same body as the shared-vector version:
     * contact2Model closes each element before the vector is closed.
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

    /**
     * Copies the user id and the verify type, then closes the native object. Null gives null.
     */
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

    /**
     * Each OnlineState element is closed by onlineState2Model inside the loop, and the vector is
     * closed after it.
     */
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

    /**
     * Field names differ across the boundary: dickey becomes the key and dicValue the value. The
     * native object is closed after the copy.
     */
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

    static List<EnterpriseDictionary> enterpriseVector2List(VimService.EntDictVector src) {
        if (null == src) {
            return null;
        }
        int s = (int) src.size();
        List<EnterpriseDictionary> dst = new ArrayList<>(s);
        // The loop index is a long compared against an int bound, so get receives a long index
        // directly.
        for (long i = 0; i < s; ++i) {
            dst.add(enterpriseDictionary2Model(src.get(i)));
        }
        CallBackHelper.closeService(new VimService.EntDictVector[]{src});
        return dst;
    }

    /**
     * Null input gives an empty native contact rather than null, which lets
     * phoneBookContactVector2Service fill every slot with a real object. The model's phone is
     * stored as contactNum.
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
     * Never returns null: a null source yields an empty bean. The source is not closed here;
     * RecommendContact2Model passes in a field of its own source object.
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
     * An empty or null list yields an empty vector. Otherwise the vector is resized once to the
     * list size and filled by index.
     */
    static VimService.PhoneBookContactVector phoneBookContactVector2Service(List<PhoneBookContact> src) {
        VimService.PhoneBookContactVector dst = new VimService.PhoneBookContactVector();

        if (null == src || src.size() <= 0) {
            return dst;
        }

        int size = src.size();
        dst.resize(size);

        // Any exception while filling shrinks the vector back to zero length and is logged, so the
        // caller gets either a fully filled vector or an empty one, never a partly filled one.
        try {
            for (int i = 0; i < size; i++) {
                dst.put(i, phoneBookContact2Service(src.get(i)));
            }
        } catch (Exception e) {
            dst.resize(0);
            VIMLog.e("ModelConvert", "phoneBookContactVector2Service Exception:" + e.toString());
        }

        return dst;
    }

    /************
     * LocalPhoneBook
     ***************/
    static LocalPhoneBook localPhoneBook2Model(VimService.localPhoneBook service) {
        // Never returns null. The native userHead becomes the avatar and userName becomes the
        // name. The source is not closed here; localPhoneBookVector2Model closes only the whole
        // vector.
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

    /**
     * Mirror of localPhoneBook2Model: a null model yields an empty native record, and the avatar
     * is written back to userHead.
     */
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
     * A null or empty list yields an empty vector. Each entry goes through localPhoneBook2Service,
     * which turns a null entry into an empty record, so no slot holds null.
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
     * Elements are converted without being closed one by one; only the vector is closed at the
     * end.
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
        // Passing null as the target to user2Model makes it build a fresh User for both the
        // contact and the recommender. Neither the nested objects nor src are closed here;
        // RecommendContactVector2Model closes only the outer vector.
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
     * Every optional is read unconditionally. The nested TinyGroup comes from info().value() and
     * is converted by tinyGroup2Model. relatedGroupId feeds the related id, and chatImage feeds
     * the chat image. src is not closed here, unlike in member2Model.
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
     * Builds a partial update. The name and icon are sent only when non-empty, so they cannot be
     * set to an empty string through this path. The brief, bulletin, background URL and extended
     * properties are sent whenever non-null, so an empty string does reach the native side. Search
     * and message-content mode are sent only when nonzero.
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
            dst.groupSearch(byte2OptByte(src.getSearch()));
        }
        if(src.getMsgContentMode() != 0) {
            dst.groupMessageContentMode(byte2OptByte(src.getMsgContentMode()));
        }
        if(src.getExtendProperties() != null) {
            dst.extendProperties(string2OptString(src.getExtendProperties()));
        }
        return dst;
    }

    /**
     * Wraps any value, including null, without checking. Callers decide whether a field is sent by
     * choosing whether to call this at all.
     */
    static VimService.OptionalString string2OptString(String value){
        VimService.OptionalString dst = new VimService.OptionalString();
        dst.put(value);
        return dst;
    }

    /**
     * Takes a boxed Byte, so callers may pass a byte or a Byte. A null argument throws
     * NullPointerException at byteValue.
     */
    static VimService.OptionalByte byte2OptByte(Byte value){
        VimService.OptionalByte dst = new VimService.OptionalByte();
        dst.put(value.byteValue());
        return dst;
    }

    /**
     * Always sets the value, so 0 goes out as a present zero rather than as an absent field.
     * Callers that need 'absent' skip the call.
     */
    static VimService.OptionalLong long2OptLong(long value){
        VimService.OptionalLong dst = new VimService.OptionalLong();
        dst.put(value);
        return dst;
    }

    /**
     * Same rule as long2OptLong: zero is a present value once wrapped.
     */
    static VimService.OptionalInt int2OptInt(int value){
        VimService.OptionalInt dst = new VimService.OptionalInt();
        dst.put(value);
        return dst;
    }

    /**
     * Wraps false as a present value, so a field set through this is never left empty.
     */
    static VimService.OptionalBool boolean2OptBool(boolean it) {
        VimService.OptionalBool oBool = new VimService.OptionalBool();
        oBool.put(it);
        return oBool;
    }

    /**
     * Returns null for a null vector but an empty list for an empty one. Each element is converted
     * by tinyGroup2Model (which does not close it) before the vector itself is closed, so the
     * vector must outlive the loop.
     */
    static List<TinyGroup> tinyGroupVector2List(VimService.TinyGroupSharedVector vector) {
        if (null == vector)
            return null;
        int size = (int) vector.size();
        List<TinyGroup> result = new ArrayList<TinyGroup>(size);
        for (int i = 0; i < size; i++) {
            result.add(tinyGroup2Model(vector.get(i)));
        }
        CallBackHelper.closeService(vector);
        return result;
    }

    /**
     * The id and group id are always sent, even when zero. The team, member type and remark are
     * sent only when nonzero or non-null, so an unchanged field stays absent.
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
     * Copies the member fields, lets user2Model fill the shared user fields into the same bean,
     * then closes result. The log call runs after the close but reads only the Java bean. The id
     * is not set directly here; it arrives through user2Model.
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
        user2Model(result, member);
        CallBackHelper.closeService(result);

        log("Member:" + member.toString());
        return member;
    }

    /**
     * Each element is closed by member2Model inside the loop, then the vector itself is closed.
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
     * fileInfo2Model closes each element as it converts it, and the vector is closed after the
     * loop.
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
     * The native path becomes the local path and encrypt_key becomes the encrypt key. result is
     * closed once all nine fields are copied.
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
     * Elements of the FloatVector are read as Integer. size() is called again on every pass, and
     * the vector is not closed here. Null gives null.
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
     * An empty native vector for null or empty input. Each Integer is unboxed on put, so a null
     * element throws NullPointerException.
     */
    static VimService.FloatVector floatVector2Service(List<Integer> info) {
        VimService.FloatVector vector = new VimService.FloatVector();
        if (info == null || info.size() <= 0) {
            return vector;
        }
        vector.resize(info.size());
        int index = 0;
        for (Integer integer : info) {
            vector.put(index, integer);
            index++;
        }
        return vector;
    }

    /**
     * Copies ten flags one-to-one. The native ismultiservfrdtip feeds setMultiSerVTip and
     * ismultiservpersontip feeds setMultiSerPersonTip. userSetting is not closed here.
     */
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
     * An empty vector for null or empty input. The strings keep their list order, one per slot.
     */
    static VimService.StringVector stringList2Vector(List<String> info) {
        VimService.StringVector vector = new VimService.StringVector();
        if (info == null || info.size() < 1) {
            return vector;
        }
        vector.resize(info.size());
        int index = 0;
        for (String s : info) {
            vector.put(index, s);
            index++;
        }
        return vector;
    }

    /**
     * Same shape as stringList2Vector; each Integer is unboxed on put.
     */
    static VimService.IntegerVector integerList2Vector(List<Integer> info) {
        VimService.IntegerVector vector = new VimService.IntegerVector();
        if (info == null || info.size() < 1) {
            return vector;
        }
        vector.resize(info.size());
        int index = 0;
        for (Integer i : info) {
            vector.put(index, i);
            index++;
        }
        return vector;
    }

    /**
     * Never returns null. The consume-account list always goes through userContactVector2Service,
     * so a null list becomes an empty vector rather than an unset field.
     */
    static VimService.InviteCodeParam inviteCodeParam2Service(InviteCodeParam info) {
        VimService.InviteCodeParam dst = new VimService.InviteCodeParam();
        if (info == null) {
            return dst;
        }
        dst.createUserID(info.getCreatorUserID());
        dst.digit(info.getDigit());
        dst.effectiveCount(info.getEffectiveCount());
        dst.effectiveSeconds(info.getEffectiveSeconds());
        dst.consumeAccount(userContactVector2Service(info.getConsumeAccount()));
        return dst;
    }

    /**
     * An empty vector for null or empty input. userContact2Service turns a null entry into an
     * empty record, so no slot is left null.
     */
    static VimService.UserContactVector userContactVector2Service(List<InviteCodeUser> info) {
        VimService.UserContactVector vector = new VimService.UserContactVector();
        if (info == null || info.size() < 1) {
            return vector;
        }
        vector.resize(info.size());
        int index = 0;
        for (InviteCodeUser user : info) {
            vector.put(index, userContact2Service(user));
            index++;
        }
        return vector;
    }

    /**
     * Copies the type, name and status; a null argument gives an empty record.
     */
    static VimService.UserContact userContact2Service(InviteCodeUser info) {
        VimService.UserContact dst = new VimService.UserContact();
        if (info == null) {
            return dst;
        }
        dst.type(info.getType());
        dst.name(info.getName());
        dst.status(info.getStatus());
        return dst;
    }

    /**
     * The model's value maps to the native val. Null in gives null.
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
     * Sized once with resize, then filled in list order through localSetting2Service.
     */
    static VimService.LocalSettingVector localSettingList2Vector(List<LocalSetting> data) {
        VimService.LocalSettingVector ls = new VimService.LocalSettingVector();
        if (data == null || data.size() < 1) {
            return ls;
        }
        ls.resize(data.size());
        int index = 0;
        for (LocalSetting setting : data) {
            ls.put(index, localSetting2Service(setting));
            index++;
        }
        return ls;
    }

    /**
     * Reads the key and val back into a bean; the native object is not closed.
     */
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
     * Returns null for both null and empty vectors, unlike most list converters here, which return
     * an empty list for an empty vector. The vector is not closed, and size() is re-read on each
     * pass.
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
     * Copies the type and value into a new native record. Null gives null.
     */
    static VimService.PersonalData personalData2Service(PersonalDataBean data) {
        if (data == null) {
            return null;
        }
        VimService.PersonalData pd = new VimService.PersonalData();
        pd.type(data.getType());
        pd.val(data.getValue());
        return pd;
    }

    /**
     * Reverse of personalData2Service; the native object is not closed.
     */
    static PersonalDataBean personalData2Model(VimService.PersonalData data) {
        if (data == null) {
            return null;
        }
        PersonalDataBean pd = new PersonalDataBean();
        pd.setType(data.type());
        pd.setValue(data.val());
        return pd;
    }

    /**
     * An empty vector for null or empty input, otherwise sized once and filled in order.
     */
    static VimService.PersonalDataVector personalDataList2Vector(List<PersonalDataBean> data) {
        VimService.PersonalDataVector ls = new VimService.PersonalDataVector();
        if (data == null || data.size() < 1) {
            return ls;
        }
        ls.resize(data.size());
        int index = 0;
        for (PersonalDataBean item : data) {
            ls.put(index, personalData2Service(item));
            index++;
        }
        return ls;
    }

    /**
     * Returns null for an empty vector as well as for null. In both of those cases the method
     * returns before closeService, so only a non-empty vector is closed here.
     */
    static List<PersonalDataBean> personalDataVector2Model(VimService.PersonalDataVector data) {
        if (data == null || data.size() < 1) {
            return null;
        }
        int size = (int) data.size();
        List<PersonalDataBean> result = new ArrayList<PersonalDataBean>(size);
        for (int i = 0; i < size; i++) {
            result.add(personalData2Model(data.get(i)));
        }
        CallBackHelper.closeService(data);
        return result;
    }

    /**
     * Each field is sent only when it carries a value: the birthday when positive, the nick id
     * when non-empty, the area and sign when non-null, and emails, phones and accounts when the
     * list is non-null. A non-null but empty email list is still sent, as an optional holding an
     * empty vector. user2Service then fills the shared user fields into imAccount itself.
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
        if (info.getAccounts() != null) {
            log("1, " + info.getAccounts());
            imAccount.accounts(accountTypeVector2Service(info.getAccounts()));
        }
        user2Service(info, imAccount);
        return imAccount;
    }

    /**
     * Always puts a vector into the optional, even an empty one, so the result is never an unset
     * optional. Each entry goes through accountType2Service, which turns a null entry into an
     * empty record.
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
     * A null argument gives an empty record rather than null, so the vector filled by
     * accountTypeVector2Service never holds a null slot.
     */
    private static VimService.AccountType accountType2Service(AccountType info) {
        VimService.AccountType dst = new VimService.AccountType();
        if (info == null) {
            return dst;
        }
        dst.accounts(info.getAccounts());
        dst.mark(info.getMark());
        dst.type(info.getType());
        return dst;
    }

    /**
     * Copies the name filter, paging values, device type and user id. Null gives null.
     */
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

    /**
     * Copies the sixteen emoticon fields one-to-one; extendFiled is the name on both sides. Null
     * gives null.
     */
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

    /**
     * Copies the file path, version, year, month, day and type. Null gives null.
     */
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
     * The app list is converted and closed by smallMarketAppInfoVector2Model, but the page object
     * itself is not closed here.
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
     * Each app info is closed by smallMarketAppInfo2Model before the vector is closed.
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
     * The nested tags are converted and closed by queryTagList2Model before info is closed. The
     * native appFunctintroduce feeds setAppFuncIntro, and the log call runs before the close.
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
     * Each tag is copied by queryTag2Model, which does not close it; only the tag vector is
     * closed.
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

    /**
     * Copies the key and value of one tag. Null gives null.
     */
    private static QueryTag queryTag2Model(VimService.queryTag info) {
        if (info == null)
            return null;
        QueryTag tag = new QueryTag();
        tag.setKey(info.key());
        tag.setValue(info.value());
        return tag;
    }

    /**
     * Each package is closed by emoticonPackage2Model along with its nested emoticon list, and
     * then the package vector is closed.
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
     * Each element is closed by emoticon2Model, then the vector is closed.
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
     * Overload for the single-emoticon vector. The emoticon2Model overload used is the one
     * matching the element type that get returns.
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
     * Copies all sixteen fields back, then closes info.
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
     * This native result carries only four fields: md code, main URL, type and meaning. The rest
     * of the Emoticon keeps its defaults.
     */
    static Emoticon emoticon2Model(VimService.singleEmoticonResult info) {
        if (null == info) {
            return null;
        }
        Emoticon emoticon = new Emoticon();
        emoticon.setMdCode(info.mdCode());
        emoticon.setMainUrl(info.mainUrl());
        emoticon.setType(info.type());
        emoticon.setMeaning(info.meaning());
        CallBackHelper.closeService(info);
        return emoticon;
    }

    /**
     * Copies the md code, main URL, thumbnail URL and meaning, and leaves every other field at its
     * default.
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

    /**
     * The nested emoticon list is converted and closed first, and info is closed only after that.
     */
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
        CallBackHelper.closeService(info);
        return emoticonPackage;
    }
    /**
     * The items vector is converted and closed by emoticonPackageVector2Model before info is
     * closed.
     */
    static PageQueryEmoticon pageQueryEmoticon2Model(VimService.PageQueryEmoticon info) {
        if (info == null) return null;
        PageQueryEmoticon emoticonQueryPage = new PageQueryEmoticon();
        emoticonQueryPage.setPageNum(info.pageNum());
        emoticonQueryPage.setPageSize(info.pageSize());
        emoticonQueryPage.setTotalPage(info.totalPage());
        emoticonQueryPage.setTotalItems(info.totalItems());
        emoticonQueryPage.setItems(emoticonPackageVector2Model(info.emotItem()));
        CallBackHelper.closeService(info);
        return emoticonQueryPage;
    }
    /**
     * Reads the single phone and email as well as the phone and email lists. The list optionals
     * are closed by optStrVector2List and the account-type vector by accountTypes2Model.
     * user2Model fills the shared user fields into this Account. info itself is not closed here.
     */
    static Account account2Model(VimService.Account info) {
        if (info == null) return null;
        Account account = new Account();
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
        user2Model(info, account);
        log("Account:" + account.toString());
        return account;
    }

    /**
     * Two null checks, one for the optional and one for the vector it holds. Only the inner vector
     * is closed, not the optional wrapper.
     */
    private static List<AccountType> accountTypes2Model(VimService.OptionaAccountTypeVector optionVector) {
        if (optionVector == null) return null;
        VimService.acctTypeVector acctTypeVector = optionVector.value();
        if (acctTypeVector == null) return null;
        int count = (int)acctTypeVector.size();
        List<AccountType> accountTypes = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            accountTypes.add(accountType2Model(acctTypeVector.get(i)));
        }
        CallBackHelper.closeService(acctTypeVector);
        return accountTypes;
    }

    /**
     * Copies the mark, accounts and type of one account type; the native object is not closed.
     */
    private static AccountType accountType2Model(VimService.AccountType service) {
        if (service == null) return null;

        AccountType type = new AccountType();
        type.setMark(service.mark());
        type.setAccounts(service.accounts());
        type.setType(service.type());
        return type;
    }

    /**
     * Copies the type, count, target and time range of a message search. Null gives null.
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

    /**
     * Mirror of msgSearch2Service, with the same five fields read back.
     */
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

    /**
     * info is not closed here; its infos vector is converted and closed by infoVector2List.
     */
    static MsgSearchResult msgSearchResult2Model(VimService.MsgSearchResult info) {
        if (info == null)
            return null;

        MsgSearchResult msgSearchResult = new MsgSearchResult();
        msgSearchResult.setInfos(infoVector2List(info.infos()));
        msgSearchResult.setNextTargetID(info.nextTargetId());
        return msgSearchResult;
    }

    /**
     * Each entry is closed by msgSearchInfo2Model before the vector is closed.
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

    static MsgSearchResult.MsgSearchInfo msgSearchInfo2Model(VimService.MsgSearchResult.info info) {
        if (info == null)
            return null;

        // MsgSearchInfo is an inner class, so a spare MsgSearchResult is created only to act as
        // the enclosing instance for the new MsgSearchInfo.
        MsgSearchResult msgSearchResult = new MsgSearchResult();
        MsgSearchResult.MsgSearchInfo msgSearchInfo = msgSearchResult.new MsgSearchInfo();
        msgSearchInfo.setTargetID(info.targetId());
        msgSearchInfo.setCount(info.count());
        msgSearchInfo.setSimpleInfo(simpleSearchInfo2Mode(info.simpleInfo()));
        CallBackHelper.closeService(info);
        return msgSearchInfo;
    }

    /**
     * Copies the avatar, flag, name and avatar URL, then closes info.
     */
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

    /**
     * The message vector and the sender map are each converted, and closed, by their own
     * converters before info is closed.
     */
    static MsgDetailSearchResult msgDetailSearchResult2Mode(VimService.MsgDetailSearchResult info) {
        if (info == null)
            return null;

        MsgDetailSearchResult msgDetailSearchResult = new MsgDetailSearchResult();
        msgDetailSearchResult.setNextMsgID(info.nextMsgId());
        msgDetailSearchResult.setMsgs(msgSharedVector2Model(info.msgs()));
        msgDetailSearchResult.setInfoMap(longSearchMap2Model(info.senderInfos()));
        CallBackHelper.closeService(info);
        return msgDetailSearchResult;
    }

    /**
     * Never returns null: a null property yields an empty request.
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

    /**
     * Walks the native map with its iterator for exactly size() steps instead of comparing against
     * an end iterator. increment returns the next iterator, which is reassigned on each pass. With
     * two entries the loop reads the first and second entries and stops. Keys are the long ids,
     * and values go through simpleSearchInfo2Mode.
     */
    private static Map<Long, SimpleSearchInfo> longSearchMap2Model(VimService.LongSearchMap info) {
        if (info == null) return null;
        int size = (int)info.size();
        Map<Long, SimpleSearchInfo> map = new HashMap<>(size);
        VimService.LongSearchMap.Iterator it = info.begin();
        for (int i = 0; i < size; i++) {
            map.put(it.first(), simpleSearchInfo2Mode(it.second()));
            it = it.increment();
        }
        CallBackHelper.closeService(info);
        return map;
    }

    /**
     * The model's message id is sent as messageId, along with the type, target, count and time
     * range.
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
     * Each of the six collections is converted, and closed, by its own converter; msg itself is
     * not closed.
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
        // This uses the same size-bounded iteration as longSearchMap2Model. Each value vector is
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

    /**
     * Each user info is copied by orgUserInfo2Model, which does not close it; only the vector is
     * closed.
     */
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

    /**
     * Copies the user id, name, organization name and user head; the native object is not closed.
     */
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
     * Shared by many nested string fields, such as bad words, mail receivers and phone numbers. It
     * closes the vector it is given.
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

    /**
     * The native keyWords becomes the key. The native object is not closed here.
     */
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

    /**
     * Only the vector is closed; each entry is copied by entInfo2Model without being closed.
     */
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

    /**
     * The native orderid field feeds the organization id.
     */
    static OrgGroupInfo orgGroupInfo2Model(VimService.OrGroupinfo info) {
        if (info == null) return null;
        OrgGroupInfo orgGroupInfo = new OrgGroupInfo();
        orgGroupInfo.setGroupID(info.groupid());
        orgGroupInfo.setOrgID(info.orderid());
        orgGroupInfo.setGroupName(info.groupname());
        orgGroupInfo.setOrgName(info.orgname());
        return orgGroupInfo;
    }

    /**
     * Only the vector is closed; each entry is copied without being closed.
     */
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

    /**
     * Copies string pairs with the same size-bounded iterator walk. Because this is a HashMap, a
     * repeated key would keep only the last value read for it.
     */
    static Map<String, String> str2Map2Model(VimService.MapStr2 info) {
        if (info == null)
            return null;
        int size = (int) info.size();
        Map<String, String> map = new HashMap<>(size);
        VimService.MapStr2.Iterator it = info.begin();
        for (int i = 0; i < size; i++) {
            map.put(it.first(), it.second());
            it = it.increment();
        }
        CallBackHelper.closeService(info);
        return map;
    }

    /**
     * Never returns null. Only the page number, page size and type are sent.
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

    /**
     * Copies every field. The config items map is converted and closed by str2Map2Model; the
     * native appFunctintroduce feeds setFuncIntroduce. info is not closed here.
     */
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

    /**
     * Only the vector is closed; each app info is copied without being closed.
     */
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
     * Each type is copied by smallMarketAppType2Model, and then the vector is closed.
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

    /**
     * Maps the native appTypeID and appTypeName to the id and name.
     */
    private static SmallMarketAppType smallMarketAppType2Model(VimService.smallMarketAppType info) {
        if (info == null) return null;
        SmallMarketAppType type = new SmallMarketAppType();
        type.setID(info.appTypeID());
        type.setName(info.appTypeName());
        return type;
    }

    /**
     * cantExit feeds setAllowExit and createrId feeds setCreatorID, as the names stand.
     * tinyGroup2Service writes isAllowExit back into cantExit, so the two directions agree. The
     * native object is not closed here; the vector converters close only their vectors.
     */
    static TinyGroup tinyGroup2Model(VimService.TinyGroup info) {
        if (info == null) return null;
        TinyGroup group = new TinyGroup();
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

    /**
     * Only the vector is closed; each group is copied by tinyGroup2Model without being closed.
     */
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
     * Passing null to user2Model gives each element its own fresh User. Only the vector is closed.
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
     * Converts five of the collections; the organization user map is not set on the native result.
     * Each list builder returns an empty vector for null, so no field is left unset.
     */
    static VimService.SearchResult searchResult2Service(SearchResult msg) {
        if (msg == null)
            return null;
        VimService.SearchResult searchResult = new VimService.SearchResult();

        searchResult.users(userList2Service(msg.getUsers()));

        searchResult.groups(tinyGroupList2Service(msg.getGroups()));

        searchResult.vtent(entInfoList2Service(msg.getEnterprises()));

        searchResult.vtOrgroup(orgGroupinfoList2Service(msg.getOrgGroups()));

        searchResult.vtEntApp(entAppInfoList2Service(msg.getEntApps()));
        return searchResult;
    }

    /**
     * Copies the five enterprise fields. Null gives null.
     */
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
     * resize runs only for a non-empty list; both branches return the same vector, empty when
     * nothing was added.
     */
    private static VimService.EntInfoVector entInfoList2Service(List<EntInfo> list) {
        VimService.EntInfoVector infos = new VimService.EntInfoVector();
        if (list != null && list.size() > 0) {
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

    /**
     * The model's organization id goes to the native orderid field.
     */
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

    /**
     * Same shape as entInfoList2Service: an empty vector unless the list has entries.
     */
    private static VimService.OrGroupinfoVector orgGroupinfoList2Service(List<OrgGroupInfo> list) {
        VimService.OrGroupinfoVector groupinfos = new VimService.OrGroupinfoVector();
        if (list != null && list.size() > 0) {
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
     * A null map gives null rather than an empty native map. Entries are added one at a time
     * through put.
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

	/**
	 * Sends thirteen of the fields that entAppInfo2Model reads, from appSign to subAccount. Fields
	 * such as appSubType and the status are not written here.
	 */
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
	 * A null list gives an empty vector. A non-null list, even an empty one, is resized to its
	 * size and filled in order.
	 */
	private static VimService.EntAppinfoVector entAppInfoList2Service(
			List<EntAppInfo> info) {
		VimService.EntAppinfoVector entAppInfoVector = new VimService.EntAppinfoVector();
		if (info == null)
			return entAppInfoVector;
		entAppInfoVector.resize(info.size());
		int i = 0;
		for (EntAppInfo entAppInfo : info) {
			entAppInfoVector.put(i, entAppInfo2Service(entAppInfo));
			i++;
		}
		return entAppInfoVector;
	}

	/**
	 * Every field is wrapped as present, including zeros and nulls, unlike member2Service, which
	 * leaves unset fields absent. The top and VSign flags are not written.
	 */
	private static VimService.TinyGroup tinyGroup2Service(TinyGroup info) {
		if (info == null)
			return null;
		VimService.TinyGroup nativeTinyGroup = new VimService.TinyGroup();
		nativeTinyGroup.level(int2OptInt(info.getLevel()));
		nativeTinyGroup.cantExit(boolean2OptBool(info.isAllowExit()));
		nativeTinyGroup.createrId(long2OptLong(info.getCreatorID()));
		nativeTinyGroup.groupId(long2OptLong(info.getID()));
		nativeTinyGroup.groupName(string2OptString(info.getName()));
		nativeTinyGroup.avatar(string2OptString(info.getAvatar()));
		nativeTinyGroup.avatarUrl(string2OptString(info.getAvatarUrl()));
		nativeTinyGroup.pinyin(string2OptString(info.getPinyin()));
		nativeTinyGroup.server(string2OptString(info.getServer()));
		nativeTinyGroup.isHidden(boolean2OptBool(info.isHidden()));
		nativeTinyGroup.groupType(string2OptString(info.getType()));
		return nativeTinyGroup;

	}

	/**
	 * An empty vector for null or empty input, otherwise one slot per group in list order.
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
	 * With a null info, a fresh empty User is returned and nativeUser is left untouched.
	 * account2Service and chat2Service ignore the return value, so for them the shared user fields
	 * are simply not written. A gender of -1, a time zone of 0, an id of 0, an empty name and null
	 * strings all count as unset. The model's avatar goes to thumbAvatar and srcAvatar goes to
	 * avatar.
	 */
	private static VimService.User user2Service(User info,
			VimService.User nativeUser) {
		if (info == null) {
			return new VimService.User();
		}

		VimService.User tmpUser = nativeUser;
		if (nativeUser == null)
			tmpUser = new VimService.User();
		if (info.getGender() != -1) {
			tmpUser.gender(int2OptInt(info.getGender()));
		}
		if (info.getTimeZone() != 0) {
			tmpUser.timeZone(int2OptInt(info.getTimeZone()));
		}
		if (info.getID() != 0) {
			tmpUser.id(long2OptLong(info.getID()));
		}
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
	 * Fills model when one is given, and a new User otherwise. Every optional is read without a
	 * presence check. The two URL fields are read back here, though user2Service never writes
	 * them. info is not closed; callers such as chat2Model and member2Model close their own source
	 * afterwards.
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
	 * A null or empty list gives an empty vector. Each user becomes a fresh native User, since
	 * null is passed as the target.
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

	/**
	 * Copies the result code, message, md code and order number; the native object is not closed.
	 */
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
	 * Only the vector is closed; each result is copied without being closed.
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
	 * Copies string-to-long pairs with the size-bounded iterator walk, then closes the map.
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

	/**
	 * Same walk as strLongMap2Model with the key and value types swapped.
	 */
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
	 * Each value vector is converted and closed by longVector2Model during the walk, and the map
	 * is closed after the loop.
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

	/**
	 * The native int flags become booleans: exactly 1 is true and any other value is false.
	 * loginInfo2Service writes them back as 1 or 0, so an isRemberPass of 2 reads as false and
	 * returns as 0.
	 */
	static LoginInfo loginInfo2Model(VimService.LoginInfo loginInfo) {
		if (null == loginInfo) {
			return null;
		}
		LoginInfo jLoginInfo = new LoginInfo();
		jLoginInfo.setName(loginInfo.name());
		jLoginInfo.setLastTime(loginInfo.last_login_time());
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
	 * Each login info is copied without being closed; only the vector is closed.
	 */
	static List<LoginInfo> loginInfoVector2lList(
			VimService.LoginInfoVector loginInfoVector) {
		if (null == loginInfoVector) {
			return null;
		}
		int vectorSize = (int) loginInfoVector.size();
		List<LoginInfo> loginInfos = new ArrayList<LoginInfo>(vectorSize);
		for (int i = 0; i < vectorSize; ++i) {
			loginInfos.add(loginInfo2Model(loginInfoVector.get(i)));
		}
		CallBackHelper.closeService(loginInfoVector);
		return loginInfos;
	}

	/**
	 * Writes each boolean back as 1 or 0. Null gives null.
	 */
	static VimService.LoginInfo loginInfo2Service(LoginInfo loginInfo) {
		if (null == loginInfo) {
			return null;
		}
		VimService.LoginInfo cppLoginInfo = new VimService.LoginInfo();
		cppLoginInfo.name(loginInfo.getName());
		cppLoginInfo.last_login_time(loginInfo.getLastTime());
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

	/**
	 * Only the vector is closed; each entry is copied by subServerInfo2Model.
	 */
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
	 * An empty vector for null or empty input, otherwise sized once and filled in list order.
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

	/**
	 * The model's server is sent as the native addr. Null gives null.
	 */
	static VimService.SubServerInfo subServerInfo2Service(SubServerInfo info) {
		if (null == info)
			return null;
		VimService.SubServerInfo result = new VimService.SubServerInfo();
		result.addr(info.getServer());
		result.userId(info.getUserID());
		result.name(info.getName());
		result.avatar(info.getAvatar());
		result.account(info.getAccount());
		result.type(info.getType());
		result.remark(info.getRemark());
		return result;
	}

	/**
	 * The native addr becomes the server; the native object is not closed.
	 */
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
	 * Each system message is converted by the single-item overload, and then the vector is closed.
	 */
	static List<SystemMsg> systemMsg2Model(VimService.SysMsgVector sysMsgVector) {
		if (null == sysMsgVector) {
			return null;
		}
		int size = (int) sysMsgVector.size();
		List<SystemMsg> jSystemMsgs = new ArrayList<SystemMsg>(size);
		for (int i = 0; i < size; ++i) {
			jSystemMsgs.add(systemMsg2Model(sysMsgVector.get(i)));
		}
		CallBackHelper.closeService(sysMsgVector);
		return jSystemMsgs;
	}

	/**
	 * The native msgId feeds both setID and setMsgID. The native message is not closed here.
	 */
	static SystemMsg systemMsg2Model(VimService.SysMsg sysMsg) {
		if (null == sysMsg) {
			return null;
		}

		SystemMsg jSystemMsg = new SystemMsg();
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
		
		log("SystemMsg:"+jSystemMsg.toString());
		return jSystemMsg;
	}

	/**
	 * Never returns null: a null property gives an empty native property.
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

	/**
	 * Never returns null. Copies the thumbnail, source image and encrypt key.
	 */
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
	 * Unlike uploadFile2Service, a null property gives null here rather than an empty object.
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
	 * Each file info is converted and closed by fileInfo2Model during the walk, and the map is
	 * closed after the loop.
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

	/**
	 * Copies the user id and flag; the native object is not closed.
	 */
	static P2PUser p2pUser2Model(VimService.p2pUser info) {
		if (null == info)
			return null;
		P2PUser result = new P2PUser();
		result.setUserID(info.userid());
		result.setFlag(info.flag());
		return result;
	}

	/**
	 * The loop index is a long; only the vector is closed.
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
	 * Copies the five file-request fields. Null gives null.
	 */
	static P2PSendFileReq p2pSendFileReq2Model(VimService.p2pSendFileReq info) {
		if (null == info)
			return null;
		P2PSendFileReq result = new P2PSendFileReq();
		result.setFileType(info.fileType());
		result.setFileName(info.fileName());
		result.setFileSize(info.fileSize());
		result.setFileSign(info.fileSign());
		result.setSendUserID(info.sendUserId());
		return result;
	}

	/**
	 * Never returns null. The model's remote URL is sent as remotePath.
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
	 * Never returns null. The model's flag is sent as offsetFlag.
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
	 * Every field is wrapped as present, including zeros and nulls, so a note is sent whole rather
	 * than as a partial update. Null gives null.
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

	/**
	 * Each note is converted by noteInfo2Model, which has no null check, and then the vector is
	 * closed.
	 */
	static List<NoteInfo> noteInfoVector2Model(VimService.BaseNoteInfoVector info) {
		if (null == info) {
			return null;
		}
		int size = (int) info.size();
		List<NoteInfo> jNoteInfos = new ArrayList<NoteInfo>(size);
		for (int i = 0; i < size; ++i) {
			jNoteInfos.add(noteInfo2Model(info.get(i)));
		}
		CallBackHelper.closeService(info);
		return jNoteInfos;
	}

	/**
	 * Has no null check and reads every optional through value(); the native object is not closed.
	 */
	private static NoteInfo noteInfo2Model(VimService.BaseNoteInfo cppInfo) {
		NoteInfo noteInfo = new NoteInfo();
		noteInfo.setContent(cppInfo.content().value());
		noteInfo.setID(cppInfo.id().value().get());
		noteInfo.setIsArchive(cppInfo.isArchive().value().get());
		noteInfo.setIsReminder(cppInfo.isReminder().value().get());
		noteInfo.setKey(cppInfo.key().value());
		noteInfo.setLastChgTime(cppInfo.lastChgTime().value().get());
		noteInfo.setRmdTime(cppInfo.rmdTime().value().get());
		noteInfo.setSendID(cppInfo.sendUserId().value().get());
		noteInfo.setTargetID(cppInfo.targetId().value().get());
		noteInfo.setTitle(cppInfo.title().value());
		noteInfo.setType(cppInfo.type().value().get());
		return noteInfo;
	}

	/**
	 * Copies the enterprise, organization, user, paging and status filters. Null gives null.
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

	/**
	 * add at index equal to the current size appends, so the list keeps the vector's order.
	 */
	static List<EnterpriseUserInfo> enterpriseUserInfoVector2Model(
			VimService.EntpriseUserInfoVector entpriseUserInfoVector) {
		if (null == entpriseUserInfoVector) {
			return null;
		}
		int size = (int) entpriseUserInfoVector.size();
		List<EnterpriseUserInfo> jEnterpriseUserInfos = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			jEnterpriseUserInfos.add(index,
					enterpriseUserInfo2Model(entpriseUserInfoVector.get(index)));
		}

		CallBackHelper.closeService(entpriseUserInfoVector);
		return jEnterpriseUserInfos;
	}

	/**
	 * Copies each organization field one-to-one. The native object is not closed; the vector
	 * overload closes only the vector.
	 */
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
	 * Overload for the vector; each entry is converted by the single-item overload and the vector
	 * is closed after the loop.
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

	/**
	 * Each room is closed by room2Model, and then the vector is closed.
	 */
	static List<Room> room2Model(VimService.RoomVector roomVector) {
		if (null == roomVector) {
			return null;
		}
		int size = (int) roomVector.size();
		List<Room> jRooms = new ArrayList<>(size);
		for (int index = 0; index < size; index++) {
			jRooms.add(room2Model(roomVector.get(index)));
		}
		CallBackHelper.closeService(roomVector);
		return jRooms;
	}

	/**
	 * Has no null check. The member vector is converted and closed by longVector2Model before
	 * cppRoom is closed.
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
		CallBackHelper.closeService(cppRoom);
		return jRoom;
	}

	/**
	 * Builds each Task inline instead of through a per-element helper. The nested related-user and
	 * bad-word vectors are converted and closed by longVector2Model and stringVector2List. The
	 * task vector is closed at the end; fromeUserID is the native name as it stands.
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
			// The native msgProperties object is copied field by field into a new MsgProperties
			// bean, which then becomes the task's property set.
			VimService.MsgProperties cppMsgProperties = cppTask.msgProperties();
			MsgProperties jMsgProperties = new MsgProperties();
			jMsgProperties.setIsFinish(cppMsgProperties.isFinish());
			jMsgProperties.setIsRead(cppMsgProperties.isRead());
			jMsgProperties.setIsTask(cppMsgProperties.isTask());
			jMsgProperties.setTimeTask(cppMsgProperties.timeTask());
			jMsgProperties.setTimeZone(cppMsgProperties.timeZone());
			jTask.setMsgProperties(jMsgProperties);
			jTask.setRelatedUser(cppTask.relatedUsers());
			jTask.setRelatedUsers(longVector2Model(cppTask.vt_relatedUsers()));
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
	 * Copies each int in order and then closes the vector. Null gives null.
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

	/**
	 * Both branches derive the final type from the raw one. Origin messages copy fields with
	 * setChatMsg and then overwrite the type with the stripped value, because setChatMsg copies
	 * the raw type. The status always comes from the saved raw SDKMsgType rather than from info,
	 * which the other branch rewrites.
	 */
	static ChatMsg msg2Model(VimService.Msg info) {
		if (info == null) {
			return null;
		}
		int SDKMsgType = info.msgType();
		int msgType = reCalculateMsgType(SDKMsgType);
		ChatMsg chatMsg = new ChatMsg();
		if (info.isOri()) {
			setChatMsg(chatMsg, info);
			chatMsg.setMsgType(msgType);
		} else {
			// factoryMsg switches on info.msgType(), so the stripped type must be written back
			// first; a raw 0x201 would otherwise fall to the unknown branch. This changes the
			// caller's native message, whose type no longer carries flag bits afterwards.
			info.msgType(msgType);
			chatMsg = factoryMsg(info);
		}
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
		// Compares against the user id held by ClientManager.getDefault(), so the result depends
		// on who is signed in at the moment of conversion.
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
		// Both nested long vectors are converted and closed here by longVector2Model, so info must
		// not be read for them again.
		chatMsg.setRelatedUsers(longVector2Model(info.relatedUsers()));
		chatMsg.setLimitRange(longVector2Model(info.limitRange()));
		chatMsg.setName(info.userName());
		// The native userPic feeds both the avatar URL and the avatar.
		chatMsg.setAvatarUrl(info.userPic());
		chatMsg.setAvatar(info.userPic());
		chatMsg.setRemindMode(info.msgRemindMode());
		// The origin flag copied here later decides which path chatMsg2Service takes for this
		// message.
		chatMsg.setOrigin(info.isOri());
		chatMsg.setFeather(info.isFeather());
		chatMsg.setLanguageType(info.languageType());
		chatMsg.setPreDefined(info.preDefined());
	}

	/**
	 * A null or empty vector gives a new empty list, never null. Only a non-empty vector reaches
	 * closeService.
	 */
	static List<ChatMsg> chatMsgVector2Model(VimService.MsgVector msgVector) {
		if (null != msgVector && msgVector.size() > 0) {
			int size = (int) msgVector.size();
			List<ChatMsg> jChatMsgs = new ArrayList<>(size);
			for (int index = 0; index < size; index++) {
				jChatMsgs.add(msg2Model(msgVector.get(index)));
			}
			CallBackHelper.closeService(msgVector);
			return jChatMsgs;
		} else {
			return new ArrayList<ChatMsg>();
		}
	}
	
	/**
	 * Same rules as chatMsgVector2Model, applied to the pointer vector used by search results.
	 */
	static List<ChatMsg> msgSharedVector2Model(VimService.MsgPtrVector vector) {
		if (null != vector && vector.size() > 0) {
			int size = (int) vector.size();
			List<ChatMsg> result = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				result.add(msg2Model(vector.get(i)));
			}
			CallBackHelper.closeService(vector);
			return result;
		} else {
			return new ArrayList<ChatMsg>();
		}
	}
	

	/**
	 * The vector is created at its final size, and each slot is filled through chatMsg2Service, so
	 * slot order matches list order. Null or empty input gives an empty vector.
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

	/**
	 * Each user-info vector is converted and closed by entpriseUserInfoVector2Model during the
	 * walk, and the map is closed after the loop.
	 */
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
		for (int i = 0; i < size; i++) {
			jMap.put(cppIterator.first(),
					entpriseUserInfoVector2Model(cppIterator.second()));
			cppIterator = cppIterator.increment();
		}
		CallBackHelper.closeService(map);
		return jMap;
	}

	/**
	 * Only the vector is closed; each entry is copied by enterpriseUserInfo2Model without being
	 * closed.
	 */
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

	/**
	 * Copies each enterprise user field one-to-one, and logs the bean in debug mode.
	 */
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

	/**
	 * The update-address list is set only when the native list is non-empty, so an empty one
	 * leaves the bean's field at its default. upAddr() is called again for each element, and
	 * nothing is closed here.
	 */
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
	 * Has no null check. The native descr and htmlDowmload feed the description and the HTML
	 * download.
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
	 * Never returns null. The account and password are always wrapped, even when null, so both
	 * optionals are present.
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
	 * Never returns null. The user ids go through longVector2Service, so a null list becomes an
	 * empty vector.
	 */
	public static  VimService.qVerifyCodes verifyCodes2Service(VerifyCodes codes){
		VimService.qVerifyCodes qVerifyCodes = new VimService.qVerifyCodes();
		if (codes == null) {
			return qVerifyCodes;
		}
		
		qVerifyCodes.type(byte2OptByte(codes.getType()));
		qVerifyCodes.userIDs(longVector2Service(codes.getUserIDs()));
		return qVerifyCodes;
	}
	
	
	/**
	 * Never returns null. The phone and email vectors are converted and closed by
	 * stringVector2List; bean itself is not closed.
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


    /**
     * Returns null for a null or empty vector, unlike chatMsgVector2Model, which returns an empty
     * list.
     */
    static List<OfflineMsg> offlineMsgVector2List(VimService.OfflineMsgVector vector) {
        if (null != vector && vector.size() > 0) {
            int size = (int) vector.size();
            List<OfflineMsg> offlineMsgs = new ArrayList<OfflineMsg>(size);
            for (int index = 0; index < size; index++) {
                offlineMsgs.add(offlineMsg2Model(vector.get(index)));
            }
            CallBackHelper.closeService(vector);
            return offlineMsgs;
        } else {
            return null;
        }
    }

    /**
     * Wraps the single native message in a one-element list. A null msg() still adds one entry,
     * because msg2Model returns null for it.
     */
    static OfflineMsg offlineMsg2Model(VimService.OfflineMsg offlineMsg) {
        if (null == offlineMsg) {
            return null;
        }

        OfflineMsg jOfflineMsg = new OfflineMsg();
        jOfflineMsg.setCount(offlineMsg.count());
        List<ChatMsg> chatMsgs = new ArrayList<>();
        chatMsgs.clear();
        chatMsgs.add(msg2Model(offlineMsg.msg()));
        jOfflineMsg.setMsg(chatMsgs);
        jOfflineMsg.setType(offlineMsg.offline_type());
        return jOfflineMsg;
    }
    
    
    /**
     * Each enterprise is copied by enterprise2Model, and then the vector is closed.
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

    /**
     * Has no null check. The native _address becomes the address; the native object is not closed.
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
        // Callers pass a message whose type already has its flag bits stripped, as msg2Model does.
        // Each case narrows msgInfo with the matching VimService.to* helper before converting.
        int type = msgInfo.msgType();
        ChatMsg msg;
        switch (type) {
            case ChatMsgApi.TYPE_TEXT:
                msg = msg2Txt(VimService.toMsgText(msgInfo));
                break;
            case ChatMsgApi.TYPE_AUDIO:
                msg = msg2Audio(VimService.toMsgAudio(msgInfo));
                break;
            case ChatMsgApi.TYPE_POSITION:
                msg = msg2Position(VimService.toMsgPosition(msgInfo));
                break;
            case ChatMsgApi.TYPE_IMAGE:
                msg = msg2Image(VimService.toMsgImg(msgInfo));
                break;
            case ChatMsgApi.TYPE_FILE:
                msg = msg2File(VimService.toMsgFile(msgInfo));
                break;
            case ChatMsgApi.TYPE_CARD:
                msg = msg2Card(VimService.toMsgCard(msgInfo));
                break;
            case ChatMsgApi.TYPE_WEAK_HINT:
                msg = msg2Tip(VimService.toMsgTip(msgInfo));
                break;
            case ChatMsgApi.TYPE_WEB_LINK:
                msg = msg2Web(VimService.toMsgWeb(msgInfo));
                break;
            case ChatMsgApi.TYPE_NEWS:
                msg = msg2News(VimService.toMsgPicWithText(msgInfo));
                break;
            case ChatMsgApi.TYPE_MULTI:
                // A combined message is built by the chat service instead of a local converter, so
                // its result depends on ClientManager.getDefault() being ready.
                msg = ClientManager.getDefault().getChatService().toCombineMsg(msgInfo);
                break;
            case ChatMsgApi.TYPE_VIDEO:
                msg = msg2Video(VimService.toMsgVedio(msgInfo));
                break;
            case ChatMsgApi.TYPE_VIDEO_CONFERENCE:
                msg = msg2Conference(VimService.toMsgConference(msgInfo));
                break;
            case ChatMsgApi.TYPE_VOICE:
                msg = msg2Voice(VimService.toMsgVoice(msgInfo));
                break;
            case ChatMsgApi.TYPE_TASK:
                msg = msg2Task(VimService.toMsgTask(msgInfo));
                break;
            case ChatMsgApi.TYPE_REVOKE:
                msg = msg2Revoke(VimService.toMsgRevoke(msgInfo));
                break;
            case ChatMsgApi.TYPE_DYNAMIC:
                msg = msg2DynExpression(VimService.toMsgDynExpression(msgInfo));
                break;
            case ChatMsgApi.TYPE_TEMPL:
                msg = msg2Masterplate(VimService.toMsgMasterplate(msgInfo));
                break;
            case ChatMsgApi.TYPE_CUSTOM_DYNAMIC:
                msg = msg2DynExpression2(VimService.toMsgDynExpression2(msgInfo));
                break;
            case ChatMsgApi.TYPE_IMAGE_MULTI:
                msg = msg2NineBlock(VimService.toMsgNineBlock(msgInfo));
                break;
            case ChatMsgApi.TYPE_MAIL:
                msg = msg2Mail(VimService.toMsgMail(msgInfo));
                break;
            case ChatMsgApi.TYPE_RED_ENVELOPE:
                msg = msg2RedPacket(VimService.toMsgRedPacket(msgInfo));
                break;
            case ChatMsgApi.TYPE_MINI_VIDEO:
                msg = msg2MiniVedio(VimService.toMsgMsgMiniVedio(msgInfo));
                break;
            // An unlisted code becomes MsgUnknown carrying that code. setChatMsg then copies
            // msgInfo's type over it, which is the same value here.
            default:
                msg = new MsgUnknown();
                msg.setMsgType(type);
                setChatMsg(msg, msgInfo);
                break;
        }
        return msg;
    }

    /**
     * Copies the type-specific fields first and the shared fields last through setChatMsg. Every
     * inbound typed converter below follows this order.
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
     * The bad-word type and list are read here; the list vector is converted and closed by
     * stringVector2List.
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

    /**
     * The native task flags are strings: exactly "1" is true and anything else is false. The
     * outbound msg2Task writes "1" or "0", so "0", "" and "2" all read as false.
     */
    private static MsgTask msg2Task(VimService.MsgTask task){
        MsgTask msgTask = new MsgTask();
        msgTask.setTimeTask(task.timeTask());
        msgTask.setFinish("1".equals(task.isFinish()));
        msgTask.setTask("1".equals(task.isTask()));
        msgTask.setRead("1".equals(task.isRead()));
        msgTask.setFontSize(task.fontSize());
        setChatMsg(msgTask, task);
       return msgTask;
    }

    /**
     * meidaUrl is the native name as it stands; it feeds the media URL.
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
     * The native name field becomes the position text.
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
     * Copies the file, URL, path, size and content fields; thumBbinary is the native name as it
     * stands.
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
     * Copies the account, password and the STUN and TURN addresses and ports. Null gives null.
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
    /**
     * Has no null check, unlike joinChl2Service. The model's opt type is sent as operType.
     */
    static VimService.channelRequest channelRequest2Service(ChannelRequest request){
        VimService.channelRequest channelRequest = new VimService.channelRequest();
        channelRequest.reject(request.isReject());
        channelRequest.targetId(request.getTargetId());
        channelRequest.videoType(request.getVideoType());
        channelRequest.firstSdp(request.getFirstSdp());
        channelRequest.operType(request.getOptType());
        return channelRequest;
    }

    /**
     * Has no null check; copies the target, type, channel, video type and SDP data.
     */
    static VimService.rejectOrAccept rejectOrAccept2Service(RejectOrAccept rejectOrAccept){
        VimService.rejectOrAccept reject = new VimService.rejectOrAccept();
        reject.targetId(rejectOrAccept.getTargetId());
        reject.type(rejectOrAccept.getType());
        reject.channelId(rejectOrAccept.getChannelId());
        reject.videoType(rejectOrAccept.getVideoType());
        reject.sdps(rejectOrAccept.getSdps());
        return reject;
    }

    /**
     * Copies the channel id and addition. Null gives null.
     */
    static VimService.joinChl joinChl2Service(JoinChannel joinChannel){
        if (null == joinChannel) {
            return null;
        }
        VimService.joinChl joinChl = new VimService.joinChl();
        joinChl.channelId(joinChannel.getChannelId());
        joinChl.addition(joinChannel.getAddition());
        return joinChl;
    }

    /**
     * Each element is wrapped with long2OptLong and passed to put on the same object, in list
     * order. Null or empty input returns the object with nothing put.
     */
    static VimService.OptionaVectorInt64 longList2OptVector(List<Long> list){
        VimService.OptionaVectorInt64 vectorInt64 = new VimService.OptionaVectorInt64();
        if (null == list || list.size() <= 0){
            return vectorInt64;
        }
        for (Long l:list){
            vectorInt64.put(long2OptLong(l));
        }

        return vectorInt64;
    }

    /**
     * With a null or empty member list, nothing is set on the native object.
     */
    static VimService.setConfer setConfer2Service(SetConference setConference){
        VimService.setConfer setConfer = new VimService.setConfer();
        List<Long> list = setConference.getMembers();
        if (null != list && list.size() >0){
            setConfer.m_vtMembers(list.get(0));
        }
        return setConfer;
    }

    /**
     * Has no null check. The members are converted and closed by longVector2Model, but getConfer
     * itself is not closed.
     */
    static GetConference getConference2Model(VimService.getConfer getConfer){
        GetConference getConference = new GetConference();
        getConference.setMembers(longVector2Model(getConfer.m_vtMembers()));
        getConference.setInfo(p2PServerInfo2Model(getConfer.info()));
        getConference.setStrTheme(getConfer.m_strTheme());
        return getConference;
    }

    /**
     * Has no null check. The member vector is converted and closed by longVector2Model before src
     * is closed below.
     */
    static ChannelEvent channelEvent2Model(VimService.channelEvent src){
        ChannelEvent channelEvent = new ChannelEvent();
        channelEvent.setChannelId(src.channelId());
        channelEvent.setFileName(src.fileName());
        channelEvent.setMembers(longVector2Model(src.members()));
        channelEvent.setSdp(src.sdp());
        channelEvent.setType(src.type());
        channelEvent.setUserId(src.userId());
        channelEvent.setVideoType(src.videoType());
        channelEvent.setVersion(src.version());
        // Releases the native event once all of its fields have been copied into the bean, so no
        // read of src may be moved below this line.
        CallBackHelper.closeService(src);
        return channelEvent;
    }

    /**
     * Each date is copied by ymd2Model, and then the vector is closed.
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
        CallBackHelper.closeService(ymdVector);
        return list;
    }

    /**
     * Copies the year, month and day; has no null check.
     */
    private static DateTimeInfo ymd2Model(VimService.YMD ymd){
        DateTimeInfo info = new DateTimeInfo();
        info.setYear(ymd.year());
        info.setMonth(ymd.month());
        info.setDay(ymd.day());
        return info;
    }

    /**
     * Never returns null: a null date gives an empty native YMD.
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
     * Does not close the vector, unlike most list converters here. Elements go through
     * cloudRoleInfo2Model, which has no null check.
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
     * Copies each role field one-to-one; the native object is not closed.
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
     * Has no null check; copies the file, user and role fields of one team member.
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
     * Never returns null. Copies the visibility, name, order, permission and size limits.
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
     * Copies the seven permission flags plus the role id and size limits; has no null check.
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
     * Does not close the vector; each member is copied by teamMemberInfo2Model.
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

    /**
     * An empty vector for null or empty input, otherwise sized once and filled in list order.
     */
    static VimService.TeamMemberInfoVector teamMemberInfoVector2Service(List<TeamMemberInfo> list){
        VimService.TeamMemberInfoVector vector = new VimService.TeamMemberInfoVector();
        if (list == null || list.size() <= 0){
            return vector;
        }
        vector.resize(list.size());
        int i=0;
        for (TeamMemberInfo info:list){
            vector.put(i,teamMemberInfo2Service(info));
            i++;
        }
        return vector;
    }

    /**
     * Never returns null: a null bean gives an empty native record.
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
     * Never returns null. Copies the parent id, file code, size, key, path, resume flag and local
     * id.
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
     * Never returns null. Copies the upload metadata of a cloud file one-to-one.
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
     * Records whose fileId is zero or negative are dropped, because cloudFileInfo2Model returns
     * null for them, so the list can be shorter than the vector. For ids [5, 0, 8], the list holds
     * two files. The vector is closed after the loop.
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
        CallBackHelper.closeService(fileVector);
        return list;
    }

    /**
     * A non-positive fileId yields null and marks the record as one to skip. fileInfo itself must
     * be non-null.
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
     * Never returns null. Copies every cloud-file field, including the id, image flag and
     * validity.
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

	/**
	 * The native filePath becomes the local path.
	 */
	private static MsgFile msg2File(VimService.MsgFile info){
		MsgFile msg = new MsgFile();
		msg.setFileName(info.fileName());
		msg.setLocalPath(info.filePath());
		msg.setEncryptKey(info.encryptKey());
		msg.setUrl(info.url());
		msg.setFileID(info.fileId());
		msg.setSize(info.size());
		msg.setStates(info.states());
		msg.setDelay(info.isDelay());
		msg.setReceipt(info.isReceipt());
		msg.setDelayTime(info.delayTime());
		msg.setDocID(info.docID());
		msg.setFolder(info.isFolder());
		msg.setResume(info.isResume());
		msg.setValidity(info.validity());
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * Copies the delay, receipt, delay time and media URL.
	 */
	private static MsgCard msg2Card(VimService.MsgCard info){
		MsgCard msg = new MsgCard();
		msg.setDelay(info.isDelay());
		msg.setReceipt(info.isReceipt());
		msg.setDelayTime(info.delayTime());
		msg.setMediaUrl(info.mediaUrl());
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * Copies the file info, operation type and user, tip time, tip type and user info.
	 */
	private static MsgTip msg2Tip(VimService.MsgTip info){
		MsgTip msg = new MsgTip();
		msg.setFileInfo(info.fileInfo());
		msg.setOprType(info.operType());
		msg.setOprUser(info.operUser());
		msg.setTipTime(info.tipTime());
		msg.setTipType(info.tipType());
		msg.setUserInfo(info.userInfo());
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * Each picture-text entry is converted inline. The list is set only when non-empty, so
	 * otherwise it stays at the bean's default; ptvec is not closed.
	 */
	private static MsgNews msg2News(VimService.MsgPicWithText info){
		MsgNews msg = new MsgNews();
		VimService.PicTextBeanVector ptvec = info.vtPtBean();
		if(ptvec != null && ptvec.size() > 0){
			long nCount = ptvec.size();
			List<NewsBean> news = new ArrayList<>();
			for(int i = 0; i < nCount; i++){
				VimService.picTextBean ptBean = ptvec.get(i);
				NewsBean bean = new NewsBean();
				bean.setIndex(ptBean.index());
				bean.setUrl(ptBean.url());
				bean.setTitle(ptBean.title());
				bean.setDsc(ptBean.dsc());
				bean.setPicUrl(ptBean.picUrl());
				news.add(bean);
			}
			msg.setList(news);
		}
		setChatMsg(msg, info);
		return msg;
	}
	
	/**
	 * Flattens the per-type vectors of a combined message into one list, in a fixed group order:
	 * text, image, web, audio, position, file, card, news, custom dynamic, dynamic, task,
	 * template, mini video and nine-block. A combine holding one image and two texts therefore
	 * yields [text, text, image], whatever order they were sent in. Only these fourteen vectors
	 * are read.
	 */
	static MsgCombine msg2Multi(VimService.MsgCombine info){
		MsgCombine msg = new MsgCombine();
		List<ChatMsg> list = new ArrayList<>();
		VimService.MsgTextVector txtmsg = info.mVt_TextMsg();
		if(txtmsg != null && txtmsg.size() > 0){
			int count = (int) txtmsg.size();
			for(int i = 0; i < count; i++){
				MsgText t = msg2Txt(txtmsg.get(i));
				// None of the converters returns null, so this check never drops an entry and the
				// list holds one entry per vector element.
				if(t != null)
					 list.add(t);
			}
		}
		VimService.MsgImgVector imgmsg = info.mVt_ImgMsg();
		if(imgmsg != null && imgmsg.size() > 0){
			int count = (int) imgmsg.size();
			for(int i = 0; i < count; i++){
				MsgImg img = msg2Image(imgmsg.get(i));
				if(img != null)
					 list.add(img);
			}
		}
		VimService.MsgWebVector webMsg = info.mVt_WebMsg();
		if(webMsg != null && webMsg.size() > 0){
			int count = (int) webMsg.size();
			for(int i = 0; i < count; i++){
				MsgWeb web = msg2Web(webMsg.get(i));
				if(web != null)
					list.add(web);
			}
		}
		VimService.MsgAudioVector audioMsg = info.mVt_AudMsg();
		if(audioMsg != null && audioMsg.size() > 0){
			int count = (int) audioMsg.size();
			for(int i = 0; i < count; i++){
				MsgAudio audio = msg2Audio(audioMsg.get(i));
				if(audio != null)
					list.add(audio);
			}
		}
		VimService.MsgPositionVector posMsg = info.mVt_PosMsg();
		if(posMsg != null && posMsg.size() > 0){
			int count = (int) posMsg.size();
			for(int i = 0; i < count; i++){
				MsgPosition postion = msg2Position(posMsg.get(i));
				if(postion != null)
					list.add(postion);
			}
		}
		VimService.MsgFileVector fileMsg = info.mVt_FileMsg();
		if(fileMsg != null && fileMsg.size() > 0){
			int count = (int) fileMsg.size();
			for(int i = 0; i < count; i++){
				MsgFile file = msg2File(fileMsg.get(i));
				if(file != null)
					list.add(file);
			}
		}
		VimService.MsgCardVector cardMsg = info.mVt_CardMsg();
		if(cardMsg != null && cardMsg.size() > 0){
			int count = (int) cardMsg.size();
			for(int i = 0; i < count; i++){
				MsgCard card = msg2Card(cardMsg.get(i));
				if(card != null)
					list.add(card);
			}
		}
		VimService.MsgPicWithTextVector picMsg = info.mVt_PicTextMsg();
		if(picMsg != null && picMsg.size() > 0){
			int count = (int) picMsg.size();
			for(int i = 0; i < count; i++){
				MsgNews news = msg2News(picMsg.get(i));
				if(news != null)
					list.add(news);
			}
		}
		VimService.MsgDynExpression2Vector dymsg2 = info.mVt_Dy2Msg();
		if(dymsg2 != null && dymsg2.size() > 0){
			int count = (int) dymsg2.size();
			for(int i = 0; i < count; i++){
				MsgDynExpression2 msg2 = msg2DynExpression2(dymsg2.get(i));
				if(msg2 != null)
					list.add(msg2);
			}
		}
		VimService.MsgDynExpressionVector dymsg1 = info.mVt_Dy1Msg();
		if(dymsg1 != null && dymsg1.size() > 0){
			int count = (int) dymsg1.size();
			for(int i = 0; i < count; i++){
				MsgDynExpression msg1 = msg2DynExpression(dymsg1.get(i));
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgTaskVector taskmsg = info.mVt_TaskMsg();
		if(taskmsg != null && taskmsg.size() > 0){
			int count = (int) taskmsg.size();
			for(int i = 0; i < count; i++){
				MsgTask msg1 = msg2Task(taskmsg.get(i));
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgMasterplateVector temlmsg = info.mVt_TemlMsg();
		if(temlmsg != null && temlmsg.size() > 0){
			int count = (int) temlmsg.size();
			for(int i = 0; i < count; i++){
				MsgMasterplate msg1 = msg2Masterplate(temlmsg.get(i));
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgMiniVedioVector minimsg = info.mVt_MiniVedioMsg();
		if(minimsg != null && minimsg.size() > 0){
			int count = (int) minimsg.size();
			for(int i = 0; i < count; i++){
				MsgMiniVideo msg1 = msg2MiniVedio(minimsg.get(i));
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgNineBlockVector ninemsg = info.mVt_NineMsg();
		if(ninemsg != null && ninemsg.size() > 0){
			int count = (int) ninemsg.size();
			for(int i = 0; i < count; i++){
				MsgNineBlock msg1 = msg2NineBlock(ninemsg.get(i));
				if(msg1 != null)
					list.add(msg1);
			}
		}
		msg.setList(list);
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * The native videoType and videostatus feed the type and status.
	 */
	private static MsgVideo msg2Video(VimService.MsgVedio msg){
		MsgVideo b = new MsgVideo();
		b.setChannelID(msg.channelID());
		b.setIsSip(msg.isSipChat());
		b.setType(msg.videoType());
		b.setStatus(msg.videostatus());
		b.setKey(msg.key());
		b.setVersion(msg.version());
		b.setMsgModel(msg.msgModel());
		b.setMsgInfo(msg.msgInfo());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Copies the extended message type and session.
	 */
	private static MsgVoice msg2Voice(VimService.MsgVoice msg){
		MsgVoice b = new MsgVoice();
		b.setExtendMsgType(msg.extendMsgType());
		b.setSession(msg.session());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Copies the id of the revoked message.
	 */
	private static MsgRevoke msg2Revoke(VimService.MsgRevoke msg){
		MsgRevoke b = new MsgRevoke();
		b.setRevokeMsgId(msg.revokeMsgId());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Carries only the shared fields copied by setChatMsg.
	 */
	private static MsgDynExpression msg2DynExpression(VimService.MsgDynExpression msg){
		MsgDynExpression b = new MsgDynExpression();
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Copies the template content, title, colors, fields, creator and status.
	 */
	private static MsgMasterplate msg2Masterplate(VimService.MsgMasterplate msg){
		MsgMasterplate b = new MsgMasterplate();
		b.setContent(msg.content());
		b.setCreateTime(msg.createTime());
		b.setDetailUrl(msg.detailUrl());
		b.setTitle(msg.title());
		b.setToUsers(msg.toUsers());
		b.setStatus(msg.status());
		b.setStatColor(msg.statColor());
		b.setTitleColor(msg.titleColor());
		b.setType(msg.type());
		b.setTitleBGColor(msg.titleBGColor());
		b.setFields(msg.fields());
		b.setCreator(msg.creator());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Copies the code, emoji, md code, meaning, dynamic type and text size.
	 */
	private static MsgDynExpression2 msg2DynExpression2(VimService.MsgDynExpression2 msg){
		MsgDynExpression2 b = new MsgDynExpression2();
		b.setCode(msg.code());
		b.setEmoji(msg.emoji());
		b.setMdCode(msg.mdCode());
		b.setMeaning(msg.meaning());
		b.setDyType(msg.DyType());
		b.setTextSize(msg.textSize());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * The images are converted inline and set only when present. The validity is set even when
	 * there are none; ptvec is not closed.
	 */
	private static MsgNineBlock msg2NineBlock(VimService.MsgNineBlock info){
		MsgNineBlock msg = new MsgNineBlock();
		VimService.ImgMsgInnerVector ptvec = info.nine();
		if(ptvec != null && ptvec.size() > 0){
			long nCount = ptvec.size();
			List<NineImgBean> news = new ArrayList<>();
			for(int i = 0; i < nCount; i++){
				VimService.ImgMsgInner inner = ptvec.get(i);
				NineImgBean bean = new NineImgBean();
				bean.setFileName(inner.fileName());
				bean.setEncryptKey(inner.encryptKey());
				bean.setHeight(inner.height());
				bean.setWidth(inner.width());
				bean.setMainUrl(inner.mainUrl());
				bean.setThumbUrl(inner.thumbUrl());
				bean.setBuddyId(inner.buddyId());
				bean.setMainLocalPath(inner.mainPath());
				bean.setThumbLocalPath(inner.thumbPath());
				bean.setContent(inner.imageContents());
				news.add(bean);
			}
			msg.setNine(news);
		}
		msg.setValidity(info.validity());
		setChatMsg(msg, info);
		return msg;
	}
	
	/**
	 * The native myHongBaoId becomes the packet id, and typeSendHongBao becomes the packet type.
	 */
	private static MsgRedPacket msg2RedPacket(VimService.MsgRedPacket msg){
		MsgRedPacket b = new MsgRedPacket();
		b.setPacketID(msg.myHongBaoId());
		b.setPacketType(msg.typeSendHongBao());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * The native preImgPath feeds the preview image URL and vedioFileName feeds the file URL. The
	 * two local paths come from localPreImgPath and localVedioPath.
	 */
	private static MsgMiniVideo msg2MiniVedio(VimService.MsgMiniVedio msg){
		MsgMiniVideo b = new MsgMiniVideo();
		b.setBuddyId(msg.buddyId());
		b.setBrustFlag(msg.brustFlag());
		b.setPreImgUrl(msg.preImgPath());
		b.setFileUrl(msg.vedioFileName());
		b.setLocalImgPath(msg.localPreImgPath());
		b.setLocalFilePath(msg.localVedioPath());
		b.setHeight(msg.vedioHight());
		b.setLength(msg.vedioLenth());
		b.setWidth(msg.vedioWideth());
		b.setSize(msg.vedioSize());
		b.setEncryptKey(msg.encryptKey());
		b.setDocID(msg.docID());
		b.setValidity(msg.validity());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * The native conferType becomes the type, along with the comment.
	 */
	private static MsgConference msg2Conference(VimService.MsgConference msg){
		MsgConference b = new MsgConference();
		b.setType(msg.conferType());
		b.setComment(msg.comment());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * The receivers vector is converted and closed by stringVector2List.
	 */
	private static MsgMail msg2Mail(VimService.MsgMail msg){
		MsgMail b = new MsgMail();
		b.setSenderName(msg.senderName());
		b.setSenderAddress(msg.senderAddress());
		b.setSubject(msg.subject());
		b.setContent(msg.content());
		b.setReceivers(stringVector2List(msg.receivers()));
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Copies the type-specific fields, then setMsg copies the shared ones and folds the resend
	 * status into the type. Every outbound typed converter below follows this order.
	 */
	private static VimService.MsgWeb msg2Web(MsgWeb msg){
		VimService.MsgWeb b = new VimService.MsgWeb();
		b.desc(msg.getDesc());
		b.img(msg.getImg());
		b.title(msg.getTitle());
		b.url(msg.getUrl());
		setMsg(b, msg);
		return b;
	}

	/**
	 * The bad-word fields that the inbound converter reads are not written here.
	 */
	private static VimService.MsgText msg2Txt(MsgText msg){
		VimService.MsgText b = new VimService.MsgText();
		b.isDelay(msg.isDelay());
		b.delayTime(msg.getDelayTime());
		b.isRbtMsg(msg.isRbtMsg());
		b.isReceipt(msg.isReceipt());
		b.isReceiptAll(msg.isReceiptAll());
		b.fontSize(msg.getFontSize());
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * Carries only the shared fields written by setMsg.
	 */
	private static VimService.MsgDynExpression msg2DynExpression(MsgDynExpression msg){
		VimService.MsgDynExpression b = new VimService.MsgDynExpression();
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * Writes each boolean as "1" or "0", the string form that the inbound msg2Task decodes.
	 */
	private static VimService.MsgTask msg2Task(MsgTask msg){
		VimService.MsgTask b = new VimService.MsgTask();
		b.timeTask(msg.getTimeTask());
		b.isFinish(msg.isFinish() ? "1" : "0");
		b.isTask(msg.isTask() ? "1" : "0");
		b.isRead(msg.isRead() ? "1" : "0");
		b.fontSize(msg.getFontSize());
		setMsg(b, msg);
		return b;
	}

	private static VimService.MsgAudio msg2Audio(MsgAudio msg){
		VimService.MsgAudio b = new VimService.MsgAudio();
		b.meidaUrl(msg.getMediaUrl());
		b.localPath(msg.getLocalPath());
		b.encryptKey(msg.getEncryptKey());
		b.fileName(msg.getFileName());
		// The media time is cast to int, so a value beyond the int range wraps.
		b.mediaTime((int)msg.getMediaTime());
		b.status(msg.getStatus());
		setMsg(b, msg);
		return b;
	}
	
	private static VimService.MsgPosition msg2Position(MsgPosition msg){
		VimService.MsgPosition b = new VimService.MsgPosition();
		b.isDelay(msg.isDelay());
		b.isReceipt(msg.isReceipt());
		b.delayTime(msg.getDelayTime());
		b.latitude(msg.getLatitude());
		b.longitude(msg.getLongitude());
		b.name(msg.getPosition());
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * The local thumbnail and main paths come from the model's getThumbLocalPath and
	 * getMainLocalPath.
	 */
	private static VimService.MsgImg msg2Image(MsgImg msg){
		VimService.MsgImg b = new VimService.MsgImg();
		b.fileName(msg.getFileName());
		b.mainUrl(msg.getMainUrl());
		b.thumbUrl(msg.getThumbUrl());
		b.thumbPath(msg.getThumbLocalPath());
		b.mainPath(msg.getMainLocalPath());
		b.isDelay(msg.isDelay());
		b.isReceipt(msg.isReceipt());
		b.delayTime(msg.getDelayTime());
		b.encryptKey(msg.getEncryptKey());
		b.height(msg.getHeight());
		b.width(msg.getWidth());
		b.isCmd(msg.isCmd());
		b.imageContents(msg.getContent());
		b.buddyId(msg.getBuddyId());
		b.thumBbinary(msg.getThumbBinary());
		setMsg(b, msg);
		return b;
	}
    /**
     * The model's local path is sent as filePath.
     */
    private static VimService.MsgFile msg2File(MsgFile msg) {
        VimService.MsgFile file = new VimService.MsgFile();
        file.fileName(msg.getFileName());
        file.filePath(msg.getLocalPath());
        file.encryptKey(msg.getEncryptKey());
        file.url(msg.getUrl());
        file.fileId(msg.getFileID());
        file.size(msg.getSize());
        file.states(msg.getStates());
        file.isDelay(msg.isDelay());
        file.isReceipt(msg.isReceipt());
        file.delayTime(msg.getDelayTime());
        file.docID(msg.getDocID());
        // The folder flag goes out as byte 1 or 0.
        file.isFolder((byte) (msg.isFolder() ? 1 : 0));
        file.isResume(msg.isResume());
        setMsg(file, msg);
        return file;
    }

    /**
     * Copies the delay, receipt, delay time and media URL.
     */
    private static VimService.MsgCard msg2Card(MsgCard msg) {
        VimService.MsgCard card = new VimService.MsgCard();
        card.isDelay(msg.isDelay());
        card.isReceipt(msg.isReceipt());
        card.delayTime(msg.getDelayTime());
        card.mediaUrl(msg.getMediaUrl());
        setMsg(card, msg);
        return card;
    }

    /**
     * Copies the six tip fields back into the native tip.
     */
    private static VimService.MsgTip msg2Tip(MsgTip msg) {
        VimService.MsgTip tip = new VimService.MsgTip();
        tip.fileInfo(msg.getFileInfo());
        tip.operType(msg.getOprType());
        tip.operUser(msg.getOprUser());
        tip.tipTime(msg.getTipTime());
        tip.tipType(msg.getTipType());
        tip.userInfo(msg.getUserInfo());
        setMsg(tip, msg);
        return tip;
    }

    /**
     * newsList2Service always returns a vector, empty for a null or empty list, so vtPtBean is
     * always set.
     */
    private static VimService.MsgPicWithText msg2News(MsgNews msg) {
        VimService.MsgPicWithText news = new VimService.MsgPicWithText();
        news.vtPtBean(newsList2Service(msg.getList()));
        setMsg(news, msg);
        return news;
    }

    /**
     * The vector is created at its final size and each slot is filled with a new native bean in
     * list order. A null bean in the list throws NullPointerException on its getters.
     */
    private static VimService.PicTextBeanVector newsList2Service(List<NewsBean> beans) {
        if (null == beans || beans.size() < 1)
            return new VimService.PicTextBeanVector();

        int size = beans.size();
        VimService.PicTextBeanVector list = new VimService.PicTextBeanVector(size);
        NewsBean bean;
        VimService.picTextBean pic;
        for (int i = 0; i < size; i++) {
            bean = beans.get(i);
            pic = new VimService.picTextBean();
            pic.index(bean.getIndex());
            pic.url(bean.getUrl());
            pic.title(bean.getTitle());
            pic.dsc(bean.getDsc());
            pic.picUrl(bean.getPicUrl());
            list.put(i, pic);
        }
        return list;
    }

    /**
     * Reads the model's map, which is keyed by type code. Each list is cast element by element to
     * the class for its key, so a mismatch throws ClassCastException. Keys without a case, and
     * empty or null lists, are skipped. Each key fills its own vector, so the key-set iteration
     * order does not change the result.
     */
    private static VimService.MsgCombine msg2Multi(MsgCombine msg) {
        VimService.MsgCombine multi = new VimService.MsgCombine();
        Map<Integer, List> map = msg.getMap();
        if ((null != map) && (map.size() > 0)) {
            List list;
            Set<Integer> set = map.keySet();
            for (Integer key : set) {
                list = map.get(key);
                if ((null != list) && (list.size() > 0)) {
                    int size = list.size();
                    // the key is the message type of the messages in the list
                    switch (key) {
                        case ChatMsgApi.TYPE_TEXT:
                            VimService.MsgTextVector textVector = new VimService.MsgTextVector(size);
                            for (int i = 0; i < size; i++) {
                                textVector.put(i, msg2Txt((MsgText) list.get(i)));
                            }
                            multi.mVt_TextMsg(textVector);
                            break;
                        case ChatMsgApi.TYPE_AUDIO:
                            VimService.MsgAudioVector audsVector = new VimService.MsgAudioVector(size);
                            for (int i = 0; i < size; i++) {
                                audsVector.put(i, msg2Audio((MsgAudio) list.get(i)));
                            }
                            multi.mVt_AudMsg(audsVector);
                            break;
                        case ChatMsgApi.TYPE_POSITION:
                            VimService.MsgPositionVector position = new VimService.MsgPositionVector(size);
                            for (int i = 0; i < size; i++) {
                                position.put(i, msg2Position((MsgPosition) list.get(i)));
                            }
                            multi.mVt_PosMsg(position);
                            break;
                        case ChatMsgApi.TYPE_IMAGE:
                            VimService.MsgImgVector imgVector = new VimService.MsgImgVector(size);
                            for (int i = 0; i < size; i++) {
                                imgVector.put(i, msg2Image((MsgImg) list.get(i)));
                            }
                            multi.mVt_ImgMsg(imgVector);
                            break;
                        case ChatMsgApi.TYPE_FILE:
                            VimService.MsgFileVector fileimgVector = new VimService.MsgFileVector(size);
                            for (int i = 0; i < size; i++) {
                                fileimgVector.put(i, msg2File((MsgFile) list.get(i)));
                            }
                            multi.mVt_FileMsg(fileimgVector);
                            break;
                        case ChatMsgApi.TYPE_CARD:
                            VimService.MsgCardVector card = new VimService.MsgCardVector(size);
                            for (int i = 0; i < size; i++) {
                                card.put(i, msg2Card((MsgCard) list.get(i)));
                            }
                            multi.mVt_CardMsg(card);
                            break;
                        case ChatMsgApi.TYPE_WEB_LINK:
                            VimService.MsgWebVector webVector = new VimService.MsgWebVector(size);
                            for (int i = 0; i < size; i++) {
                                webVector.put(i, msg2Web((MsgWeb) list.get(i)));
                            }
                            multi.mVt_WebMsg(webVector);
                            break;
                        case ChatMsgApi.TYPE_NEWS:
                            VimService.MsgPicWithTextVector newsVector = new VimService.MsgPicWithTextVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                newsVector.put(i, msg2News((MsgNews) list.get(i)));
                            }
                            multi.mVt_PicTextMsg(newsVector);
                            break;
                        case ChatMsgApi.TYPE_TASK:
                            VimService.MsgTaskVector taskVector = new VimService.MsgTaskVector(size);
                            for (int i = 0; i < size; i++) {
                                taskVector.put(i, msg2Task((MsgTask) list.get(i)));
                            }
                            multi.mVt_TaskMsg(taskVector);
                            break;
                        case ChatMsgApi.TYPE_DYNAMIC:
                            VimService.MsgDynExpressionVector dyVector = new VimService.MsgDynExpressionVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                dyVector.put(i, msg2DynExpression((MsgDynExpression) list.get(i)));
                            }
                            multi.mVt_Dy1Msg(dyVector);
                            break;
                        case ChatMsgApi.TYPE_TEMPL:
                            VimService.MsgMasterplateVector temlVector = new VimService.MsgMasterplateVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                temlVector.put(i, msg2Masterplate((MsgMasterplate) list.get(i)));
                            }
                            multi.mVt_TemlMsg(temlVector);
                            break;
                        case ChatMsgApi.TYPE_CUSTOM_DYNAMIC:
                            VimService.MsgDynExpression2Vector dy2Vector = new VimService.MsgDynExpression2Vector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                dy2Vector.put(i, msg2DynExpression2((MsgDynExpression2) list.get(i)));
                            }
                            multi.mVt_Dy2Msg(dy2Vector);
                            break;
                        case ChatMsgApi.TYPE_IMAGE_MULTI:
                            VimService.MsgNineBlockVector nineVector = new VimService.MsgNineBlockVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                nineVector.put(i, msg2NineBlock((MsgNineBlock) list.get(i)));
                            }
                            multi.mVt_NineMsg(nineVector);
                            break;
                        case ChatMsgApi.TYPE_MINI_VIDEO:
                            VimService.MsgMiniVedioVector miniVector = new VimService.MsgMiniVedioVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                miniVector.put(i, msg2MiniVideo((MsgMiniVideo) list.get(i)));
                            }
                            multi.mVt_MiniVedioMsg(miniVector);
                            break;
                    }
                }
            }
        }
        setMsg(multi, msg);
        return multi;
    }

    /**
     * The model's type and status go to videoType and videostatus.
     */
    private static VimService.MsgVedio msg2Video(MsgVideo msg) {
        VimService.MsgVedio video = new VimService.MsgVedio();
        video.channelID(msg.getChannelID());
        video.isSipChat(msg.getIsSip());
        video.videoType(msg.getType());
        video.videostatus(msg.getStatus());
        video.key(msg.getKey());
        video.version(msg.getVersion());
        video.msgModel(msg.getMsgModel());
        video.msgInfo(msg.getMsgInfo());
        setMsg(video, msg);
        return video;
    }

    /**
     * Copies the extended message type and session.
     */
    private static VimService.MsgVoice msg2Voice(MsgVoice msg) {
        VimService.MsgVoice voice = new VimService.MsgVoice();
        voice.extendMsgType(msg.getExtendMsgType());
        voice.session(msg.getSession());
        setMsg(voice, msg);
        return voice;
    }

    /**
     * Copies the id of the revoked message.
     */
    private static VimService.MsgRevoke msg2Revoke(MsgRevoke msg) {
        VimService.MsgRevoke revoke = new VimService.MsgRevoke();
        revoke.revokeMsgId(msg.getRevokeMsgId());
        setMsg(revoke, msg);
        return revoke;
    }

    /**
     * Copies the template fields one-to-one.
     */
    private static VimService.MsgMasterplate msg2Masterplate(MsgMasterplate msg) {
        VimService.MsgMasterplate temp = new VimService.MsgMasterplate();
        temp.content(msg.getContent());
        temp.createTime(msg.getCreateTime());
        temp.detailUrl(msg.getDetailUrl());
        temp.title(msg.getTitle());
        temp.toUsers(msg.getToUsers());
        temp.status(msg.getStatus());
        temp.statColor(msg.getStatColor());
        temp.titleColor(msg.getTitleColor());
        temp.type(msg.getType());
        temp.titleBGColor(msg.getTitleBGColor());
        temp.fields(msg.getFields());
        temp.creator(msg.getCreator());
        setMsg(temp, msg);
        return temp;
    }

    /**
     * The images are set only when the list is non-empty. Each one becomes a new native inner
     * image placed by index.
     */
    private static VimService.MsgNineBlock msg2NineBlock(MsgNineBlock msg) {
        VimService.MsgNineBlock nineMsg = new VimService.MsgNineBlock();
        List<NineImgBean> list = msg.getNine();
        if ((null != list) && (list.size() > 0)) {
            int size = list.size();
            VimService.ImgMsgInnerVector vector = new VimService.ImgMsgInnerVector(size);
            NineImgBean bean;
            VimService.ImgMsgInner inner;
            for (int i = 0; i < size; i++) {
                bean = list.get(i);
                inner = new VimService.ImgMsgInner();
                inner.fileName(bean.getFileName());
                inner.mainUrl(bean.getMainUrl());
                inner.thumbUrl(bean.getThumbUrl());
                inner.thumbPath(bean.getThumbLocalPath());
                inner.mainPath(bean.getMainLocalPath());
                inner.encryptKey(bean.getEncryptKey());
                inner.height(bean.getHeight());
                inner.width(bean.getWidth());
                inner.imageContents(bean.getContent());
                inner.buddyId(bean.getBuddyId());
                vector.put(i, inner);
            }
            nineMsg.nine(vector);
        }
        setMsg(nineMsg, msg);
        return nineMsg;
    }

    /**
     * The model's preview URL goes to preImgPath and the file URL to vedioFileName, which are the
     * native names as they stand.
     */
    private static VimService.MsgMiniVedio msg2MiniVideo(MsgMiniVideo msg) {
        VimService.MsgMiniVedio miniMsg = new VimService.MsgMiniVedio();
        miniMsg.buddyId(msg.getBuddyId());
        miniMsg.brustFlag(msg.getBrustFlag());
        miniMsg.preImgPath(msg.getPreImgUrl());
        miniMsg.vedioFileName(msg.getFileUrl());
        miniMsg.localPreImgPath(msg.getLocalImgPath());
        miniMsg.localVedioPath(msg.getLocalVideoPath());
        miniMsg.vedioHight(msg.getHeight());
        miniMsg.vedioLenth(msg.getLength());
        miniMsg.vedioWideth(msg.getWidth());
        miniMsg.vedioSize(msg.getSize());
        miniMsg.encryptKey(msg.getEncryptKey());
        miniMsg.docID(msg.getDocID());
        setMsg(miniMsg, msg);
        return miniMsg;
    }

    /**
     * The packet type and id go to typeSendHongBao and myHongBaoId.
     */
    private static VimService.MsgRedPacket msg2RedPacket(MsgRedPacket msg) {
        VimService.MsgRedPacket packet = new VimService.MsgRedPacket();
        packet.typeSendHongBao(msg.getPacketType());
        packet.myHongBaoId(msg.getPacketID());
        setMsg(packet, msg);
        return packet;
    }

    /**
     * Copies the code, emoji, md code, meaning, dynamic type and text size.
     */
    private static VimService.MsgDynExpression2 msg2DynExpression2(MsgDynExpression2 msg) {
        VimService.MsgDynExpression2 dy2 = new VimService.MsgDynExpression2();
        dy2.code(msg.getCode());
        dy2.emoji(msg.getEmoji());
        dy2.mdCode(msg.getMdCode());
        dy2.meaning(msg.getMeaning());
        dy2.DyType(msg.getDyType());
        dy2.textSize(msg.getTextSize());
        setMsg(dy2, msg);
        return dy2;
    }

    /**
     * Copies the comment and the conference type.
     */
    private static VimService.MsgConference msg2Conference(MsgConference msg) {
        VimService.MsgConference conference = new VimService.MsgConference();
        conference.comment(msg.getComment());
        conference.conferType(msg.getType());
        setMsg(conference, msg);
        return conference;
    }

    /**
     * The receivers become a native vector through stringList2Vector, empty when the list is null.
     */
    private static VimService.MsgMail msg2Mail(MsgMail msg) {
        VimService.MsgMail mail = new VimService.MsgMail();
        mail.senderName(msg.getSenderName());
        mail.senderAddress(msg.getSenderAddress());
        mail.subject(msg.getSubject());
        mail.content(msg.getContent());
        mail.receivers(stringList2Vector(msg.getReceivers()));
        setMsg(mail, msg);
        return mail;
    }

    /**
     * The bad-word list vector is converted and closed by stringVector2List; info itself is not
     * closed.
     */
    protected static BadWord badWord2Model(VimService.BadWord info) {
        if (null == info) {
            return null;
        }
        BadWord data = new BadWord();
        data.setType(info.badWordType());
        data.setList(stringVector2List(info.badWordList()));
        return data;
    }

    /**
     * Copies the shared fields onto any native message through chained setters. The message id
     * falls back to the local id when there is no server id yet, so an unsent message with local
     * id 42 goes out with msgId 42. With a type of 0x05 and resend status 3, the type goes out as
     * 0x105.
     */
    private static <E extends VimService.Msg, T extends ChatMsg> void setMsg(E service, T msg) {
        int msgType = msg.getMsgType();
        // failed messages carry a failure flag above the base type: 0x200 send failure, 0x100 upload failure
        if (msg.getResendStatus() == 4)
            msgType = msg.getMsgType() | 0x200;
        else if (msg.getResendStatus() == 3)
            msgType = msg.getMsgType() | 0x100;

        // The chain relies on each setter returning the same object. The related users and limit
        // range become fresh native vectors, which are empty when the lists are null.
        service
                .isBurn(msg.getBurn())
                .activeType(msg.getActiveType())
                .msgType(msgType)
                .noStore(msg.getNoStore())
                .isPrivateMsg(msg.getPrivateMsg())
                .msgId(msg.getMsgID() == 0 ? msg.getLocalID() : msg.getMsgID())
                .targetId(msg.getTargetID())
                .localId(msg.getLocalID())
                .fromId(msg.getFromID())
                .toId(msg.getToID())
                .relatedMsgId(msg.getRelatedMsgID())
                .time(msg.getTime())
                .timeZone(msg.getTimeZone())
                .body(msg.getBody())
                .msgProperties(msg.getMsgProperties())
                .format(msg.getFormat())
                .relatedUsers(longVector2Service(msg.getRelatedUsers()))
                .limitRange(longVector2Service(msg.getLimitRange()))
                .deal(msg.isDeal())
                .userName(msg.getName())
                .userPic(msg.getAvatarUrl())
                .isOri(msg.isOrigin())
                .isFeather(msg.getFeather())
                .languageType(msg.getLanguageType())
                .preDefined(msg.getPreDefined());
    }

    // any bit above the low byte marks a message in an exceptional state
    private static boolean isExceptionMsg(int msgType) {
        return ((msgType & ~0xff) != 0);
    }

    /**
     * Tests bits 8 to 11 with the mask 0xf00, which covers both failure flags: 0x105 and 0x205
     * pass, while 0x1005 does not.
     */
    private static boolean isFailureMsg(int msgType) {
        return ((msgType & 0xf00) != 0);
    }

    /**
     * Tests bits 12 to 15 with the mask 0xf000. 0x1105 passes here even though its 0x100 bit is
     * also set.
     */
    private static boolean isUploadingMsg(int msgType) {
        return ((msgType & 0xf000) != 0);
    }

    /**
     * An exact test of the 0x100 bit: 0x305 has it, and 0x205 does not.
     */
    private static boolean isUpLoadFailureMsg(int msgType) {
        return ((msgType & 0x100) == 0x100);
    }

    /**
     * An exact test of the 0x200 bit: 0x205 and 0x305 both pass.
     */
    private static boolean isSendFailureMsg(int msgType) {
        return ((msgType & 0x200) == 0x200);
    }

    /**
     * OR never clears bits, so 0x05 becomes 0x105 and 0x105 stays 0x105.
     */
    private static int calculateUploadFailureMsgType(int msgType) {
        return (msgType | 0x100);
    }

    /**
     * 0x05 becomes 0x205, while 0x105 becomes 0x305, carrying both failure flags.
     */
    private static int calculateSendFailureMsgType(int msgType) {
        return (msgType | 0x200);
    }

    /**
     * Keeps only the low byte when any higher bit is set, and returns the value unchanged
     * otherwise. 0x1205 becomes 0x05, and 0x05 stays 0x05. A negative input has its high bits set,
     * so -1 becomes 0xff.
     */
    private static int reCalculateMsgType(int msgType) {
        if (isExceptionMsg(msgType)) {
            return (msgType & 0xff);
        }
        return msgType;
    }

    /**
     * Maps a flagged type back to a status code. Uploading (0xf000 bits) is checked first and wins
     * over the failure bits, then upload failure (0x100), and any other flagged type falls to
     * STATUS_SEND_FAILURE. Unflagged types give STATUS_NORMAL. Codes 3 and 4 match the resend
     * statuses that setMsg turns into 0x100 and 0x200, so the two methods round-trip. Example:
     * 0x105 gives 3 and 0x205 gives 4.
     */
    private static int calculateMsgStatus(int msgType) {
        if (isExceptionMsg(msgType)) {
            // A negative raw type sets every high bit, so -1 takes this first branch and reports
            // the sending status.
            if (isUploadingMsg(msgType)) {
                return ChatMsg.STATUS_SENDING;
            } else if (isUpLoadFailureMsg(msgType)) {
                return ChatMsg.STATUS_UPLOAD_FAILURE;
            } else {
                return ChatMsg.STATUS_SEND_FAILURE;
            }
        } else {
            return ChatMsg.STATUS_NORMAL;
        }
    }
}
