/*
 * Static wrappers over the native contact service. Each method takes the caller's
 * VimService.IContactService and converts SDK model objects into service types through
 * ModelConvert. It then either returns a converted result at once or passes the call on with a
 * CallBackHelper adapter, which later delivers the outcome to a ResultCallBack. The reg...Cb
 * methods install listeners; the others are single requests. Argument checks run before the
 * service is touched: callback methods report a rejected argument through paramErrorCallback and
 * return, while boolean methods return false.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.ContactVerifyType;
import com.evvonex.imsdk.bean.EnterpriseDictionary;
import com.evvonex.imsdk.bean.InviteCodeParam;
import com.evvonex.imsdk.bean.LocalPhoneBook;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.PhoneBookContact;
import com.evvonex.imsdk.bean.RecommendContact;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * Has no instance state; the only field is the log tag, so every call depends solely on the
 * service and arguments passed in.
 */
public class ContactRequest extends SDKRequest {
    /**
     * Tag used on every VIMLog line in this class, so logs from these wrappers can be filtered
     * together.
     */
    private static final String TAG = ContactRequest.class.getSimpleName();

    /**
     * Contact ----->>> Listener Register <<<-----
     */

    /**
     * 注册头像更新回调 (hash, url)
     *
     * @param service
     * @param callBack
     */
    public static void regContactHeadImgUpdateCb(VimService.IContactService service,
                                                 ResultCallBack<Long, String, Void> callBack) {
        // cbLongStr adapts the service's two-value notification into the first two slots of the
        // ResultCallBack, matching the (hash, url) pairing documented above; the third slot is
        // Void.
        service.regContactHeadImgUpdateCb(CallBackHelper.cbLongStr(callBack));
    }

    /**
     * 注册在线状态回调函数
     *
     * @param service
     * @param callBack
     */
    public static void regPresentCb(VimService.IContactService service,
                                    ResultCallBack<OnlineState, Void, Void> callBack) {
        // cbOnlineState delivers each presence change as a single OnlineState in the first
        // callback slot.
        service.regPresentCb(CallBackHelper.cbOnlineState(callBack));
    }

    /**
     * 注册好友事件回调函数
     *
     * @param service
     * @param callBack
     */
    public static void regOperateBuddyCb(VimService.IContactService service,
                                         ResultCallBack<Integer, Contact, Void> callBack) {
        // cbIntContact passes an integer event code together with the affected Contact.
        service.regOperateBuddyCb(CallBackHelper.cbIntContact(callBack));
    }

    /**
     * 注册背景图片更新
     *
     * @param service
     * @param callBack
     */
    public static void regContactBackImgUpdateCb(VimService.IContactService service,
                                                 ResultCallBack<Long, String, Void> callBack) {
        // Uses the same cbLongStr adapter as the head-image listener, so both callbacks receive a
        // Long and a String.
        service.regContactBackImgUpdateCb(CallBackHelper.cbLongStr(callBack));
    }

    /**
     * 注册好友列表回调函数
     *
     * @param service
     * @param callBack
     */
    public static void regBuddyListCb(VimService.IContactService service,
                                      ResultCallBack<Integer, List<Contact>, Void> callBack) {
        // cbIntContactVector converts the service's contact vector into a List<Contact> alongside
        // an integer value.
        service.regBuddyListCb(CallBackHelper.cbIntContactVector(callBack));
    }
    /**
     * IContactService.Contact ----->>> Function <<<-----
     */

    /**
     * 添加联系人(添加好友)
     *
     * @param service
     * @param userId
     * @param verify  验证信息
     * @param src     来源
     * @param callback
     */
    public static void addContact(VimService.IContactService service,long userId, String verify,
                                String src, ResultCallBack callback) {
        // Null verify and src strings are replaced with empty strings so the service never
        // receives null text.
        if (verify == null) {verify = "";}
        if (src == null) {src = "";}
        VIMLog.i(TAG, "--->>>addContact<<<---");
        // cbError adapts the callback to report only the error outcome of the request.
        service.addContact(userId, verify, src, CallBackHelper.cbError(callback));
    }

    /**
     * 添加联系人(添加好友) 无验证
     *
     * @param service
     * @param userId  好友ID
     * @param src     好友来源
     * @param verify  好友验证
     * @param callbak callback
     */
    public static void addContactNoVerify(VimService.IContactService service,long userId,
                                          String src, String verify, ResultCallBack callbak) {
        // The argument order here is src then verify, the reverse of addContact; the service call
        // below keeps that same order.
        if (verify == null) {verify = "";}
        if (src == null) {src = "";}
        VIMLog.i(TAG, "--->>>addContactNoVerify<<<---");
        service.addContactNoVerify(userId, src, verify, CallBackHelper.cbError(callbak));
    }

    /**
     * 获取验证类型
     *
     * @param service
     * @param userId   id
     * @param callbak ErrType
     */
    public static void getVerifyType(VimService.IContactService service,long userId,
                                     ResultCallBack<ContactVerifyType, Void, Void> callbak) {
        VIMLog.i(TAG, "--->>>getVerifyType<<<---");
        service.getVerifyType(userId, CallBackHelper.cbErrVerifyType(callbak));
    }

    /**
     * 删除（解除）联系人
     *
     * @param service
     * @param userId
     * @param callback err
     */
    public static void removeContact(VimService.IContactService service,long userId,
                                     ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>removeContact<<<---");
        service.removeContact(userId, CallBackHelper.cbError(callback));
    }

    /**
     * 更新联系人信息
     *
     * @param service
     * @param contact
     * @param callback err
     */
    public static void updateContactInfo(VimService.IContactService service,Contact contact,
                                         ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>updateContactInfo<<<---");
        // A null contact or an ID rejected by ChatMsgApi.validTarget ends the call with a
        // parameter error, and the service is never contacted.
        if (contact == null || !ChatMsgApi.validTarget(contact.getID())) {
            VIMLog.e(TAG, "updateContactInfo param error!");
            paramErrorCallback(callback);
            return;
        }
        // The model Contact is converted with contact2Service before it is sent, so only fields
        // that converter copies reach the service.
        service.updateContactInfo(ModelConvert.contact2Service(contact), CallBackHelper.cbError(callback));

    }

    /**
     * 获取联系人列表
     *
     * @return list
     */
    public static List<Contact> getContactList(VimService.IContactService service) {
        // The service fills this vector in place as an out-parameter; the call is synchronous and
        // the vector is converted to a List immediately afterwards.
        VimService.ContactSharedVector contactList = new VimService.ContactSharedVector();
        service.getContactList(contactList);
        return ModelConvert.contactVector2List(contactList);
    }

    /**
     * 获取联系人在线状态
     *
     * @param service
     * @param list     userIdList
     * @param callback list<OnlineState>, err
     */
    public static void getContactOnline(VimService.IContactService service,List<Long> list,
                                        ResultCallBack<List<OnlineState>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getContactOnline<<<---");
        // Only null is rejected here; an empty list still goes to the service, unlike
        // addBlackList.
        if (list == null) {
            VIMLog.e(TAG, "getContactOnline param error!");
            paramErrorCallback(callback);
            return;
        }
        service.getContactOnline(ModelConvert.longVector2Service(list),
                CallBackHelper.cbErrOnlineStateVector(callback));
    }

    /**
     * 通过好友ID获取好友信息
     *
     * @param service
     * @param userId
     * @return ContactInfo
     */
    public static Contact getContactInfo(VimService.IContactService service,long userId) {
        VIMLog.i(TAG, "--->>>getContactInfo/" + userId + "<<<---");
        // Same out-parameter pattern as getContactList: an empty service Contact is filled by
        // getContactInfo and then converted to the model type.
        VimService.Contact contactInfo = new VimService.Contact();
        service.getContactInfo(userId, contactInfo);
        return ModelConvert.contact2Model(contactInfo);
    }

    /**
     * 从服务器上获取一个好友信息
     *
     * @param service
     * @param userId
     * @param callback err, ContactInfo
     */
    public static void getContactInfoFromNet(VimService.IContactService service,long userId,
                                             ResultCallBack<Contact, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getContactInfoFromNet<<<----");
        // Delegates to the service's getBuddyInfoFromNet, and cbErrContact delivers the fetched
        // Contact through the callback.
        service.getBuddyInfoFromNet(userId, CallBackHelper.cbErrContact(callback));
    }

    /**
     * 判断用户是否是好友
     * @param service
     * @param id
     * @return boolean
     */
    public static boolean contactIsBuddy(VimService.IContactService service,long id) {
        // The result is logged together with the id before it is returned, so every buddy check
        // leaves a trace in the log.
        boolean result = service.contactIsBuddy(id);
        VIMLog.i(TAG, "--->>>contactIsBuddy<<<---" + id + "/" + result);
        return result;
    }

    /**
     * 是否为单向好友模式
     * @param service
     * @return oneWay
     */
    public static boolean oneWayBuddy(VimService.IContactService service) {
        // Synchronous pass-through with no logging or argument handling.
        return service.oneWayBuddy();
    }

    /**
     * 获取黑名单列表
     *
     * @param service
     * @param callback list<Long>, err
     */
    public static void getBlackList(VimService.IContactService service,
                                    ResultCallBack<List<Long>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getBlackList<<<---");
        // cbErrLongVector converts the returned id vector into a List<Long> for the callback.
        service.getBlackList(CallBackHelper.cbErrLongVector(callback));
    }

    /**
     * 添加黑名单
     *
     * @param service
     * @param list     userId list
     * @param callback err
     */
    public static void addBlackList(VimService.IContactService service,List<Long> list,
                                    ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>addBlackList<<<---");
        // Both null and empty lists are rejected, so the service only receives a blacklist request
        // with at least one id.
        if (list == null || list.size() <= 0) {
            VIMLog.e(TAG, "addBlackList param error!");
            paramErrorCallback(callback);
            return;
        }
        service.addBlackList(ModelConvert.longVector2Service(list), CallBackHelper.cbError(callback));
    }

    /**
     * 移除黑名单
     *
     * @param service
     * @param list     userId list
     * @param callback err
     */
    public static void removeBlackList(VimService.IContactService service,List<Long> list,
                                       ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>removeBlackList<<<---");
        // The list goes straight to longVector2Service with no null or size check, unlike
        // addBlackList.
        service.removeBlackList(ModelConvert.longVector2Service(list), CallBackHelper.cbError(callback));
    }

    /**
     * 查询常用联系人字段
     *
     * @param service
     * @param dicKey   需要查询的字段名，null 按 "" 处理
     * @param entid
     * @param callback list<EnterpriseDictionary>, err
     */
    public static void queryExtendedField(VimService.IContactService service,String dicKey,long entid,
                                          ResultCallBack<List<EnterpriseDictionary>, Void, Void> callback) {
        // A null key is treated as an empty string, as the parameter doc states.
        if (dicKey == null) {dicKey = "";}
        VIMLog.i(TAG, "--->>>queryExtendedField<<<---");
        // cbErrEnterpriseVector delivers the dictionary entries as a List<EnterpriseDictionary>.
        service.queryExtendedField(dicKey, entid, CallBackHelper.cbErrEnterpriseVector(callback));
    }

    /**
     * 查询常用联系人字段同步版
     *
     * @param service
     * @param dicKey    需要查询的字段名，null 按 "" 处理
     * @param entid
     * @return 查询成功返回结果列表，失败返回空列表
     */
    public static List<EnterpriseDictionary> queryExtendedField(VimService.IContactService service,
                                                                String dicKey, long entid) {
        if (dicKey == null) {dicKey = "";}
        VIMLog.i(TAG, "--->>>queryExtendedField Sync<<<---");
        VimService.EntDictVector entDictVector = new VimService.EntDictVector();
        // The synchronous service call fills entDictVector and reports success as a boolean; the
        // vector is only converted when that boolean is true.
        boolean result = service.queryExtendedFieldSync(dicKey, entid, entDictVector);
        if (result) {
            return ModelConvert.enterpriseVector2List(entDictVector);
        }
        // On failure an empty list is returned rather than null, so callers can iterate the result
        // without a null check.
        return new ArrayList<EnterpriseDictionary>();
    }

    /**
     * 上传用户手机本地通讯录
     *
     * @param service
     * @param contacts   list
     * @param callback err, list<RecommendContact>
     */
    public static void postContact(VimService.IContactService service,List<PhoneBookContact> contacts,
                                   ResultCallBack<List<RecommendContact>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>postContact<<<---");
        // Null or empty contact lists are rejected before any conversion, so no empty upload
        // request is ever sent.
        if (contacts == null || contacts.size() <= 0) {
            VIMLog.e(TAG, "postContact param error!");
            paramErrorCallback(callback);
            return;
        }
        // cbErrrecommendVector turns the service's response into a List<RecommendContact>, the
        // contacts recommended from the uploaded phone book.
        service.postContact(ModelConvert.phoneBookContactVector2Service(contacts),
                CallBackHelper.cbErrrecommendVector(callback));
    }

    /**
     * 获取用户本地通讯录
     *
     * @param service
     * @return list，获取失败返回 null
     */
    public static List<LocalPhoneBook> getLocalPhoneBook(VimService.IContactService service) {
        VIMLog.i(TAG, "--->>>getLocalPhoneBook<<<---");
        VimService.localPhoneBookVector pPhoneBook = new VimService.localPhoneBookVector();
        boolean result = service.getLocalPhoneBook(pPhoneBook);
        // A failed read returns null, unlike the synchronous queryExtendedField, which returns an
        // empty list, so callers must null-check this result.
        if (!result) {
            return null;

        } else {
            return ModelConvert.localPhoneBookVector2Model(pPhoneBook);
        }
    }

    /**
     * 新增本地通讯录
     *
     * @param service
     * @param list   list
     * @return boolean 如需回调需上层自己实现
     */
    public static boolean addLocalPhoneBook(VimService.IContactService service,List<LocalPhoneBook> list) {
        VIMLog.i(TAG, "--->>>addLocalPhoneBook<<<---");
        // A null or empty list returns false without calling the service, so the caller sees the
        // same false as a service failure.
        if (list == null || list.size() <= 0) {
            VIMLog.e(TAG, "param is null or size = 0");
            return false;
        }
        // The boolean comes directly from the service; no callback is involved, as the doc notes.
        return service.addLocalPhoneBook(ModelConvert.localPhoneBookVector2Service(list));
    }

    /**
     * 更新本地通讯录
     *
     * @param service
     * @param list   list
     * @return boolean 如需回调需上层自己实现
     */
    public static boolean updateLocalPhoneBook(VimService.IContactService service,
                                               List<LocalPhoneBook> list) {
        VIMLog.i(TAG, "--->>>updateLocalPhoneBook<<<---");
        // Same guard as addLocalPhoneBook: false is returned before conversion when there is
        // nothing to update.
        if (list == null || list.size() <= 0) {
            VIMLog.e(TAG, "param is null or size = 0");
            return false;
        }
        return service.updateLocalPhoneBook(ModelConvert.localPhoneBookVector2Service(list));
    }

    /**
     * 删除本地通讯录
     *
     * @param service
     * @param list   list
     * @return boolean 如需回调需上层自己实现
     */
    public static boolean deleteLocalPhoneBook(VimService.IContactService service,List<String> list) {
        VIMLog.i(TAG, "--->>>deleteLocalPhoneBook<<<---");
        // Entries are identified by String keys here rather than LocalPhoneBook objects; an empty
        // key list returns false.
        if (list == null || list.size() <= 0) {
            VIMLog.e(TAG, "param is null or size = 0");
            return false;
        }
        // stringList2Vector converts the key list into the service's vector type before the
        // synchronous delete.
        return service.deleteLocalPhoneBook(ModelConvert.stringList2Vector(list));
    }

    /**
     * 判断是否可以生成邀请码
     *
     * @param service
     * @param callback err
     */
    public static void canMakeVerifyCode(VimService.IContactService service,ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>canMakeVerifyCode<<<---");
        // Only the error outcome is reported, so success means the current user is allowed to
        // create an invite code.
        service.canMakeVerifyCode(CallBackHelper.cbError(callback));
    }

    /**
     * 生成邀请码
     *
     * @param service
     * @param param
     * @param callback err
     */
    public static void makeVerifyCode(VimService.IContactService service,InviteCodeParam param,
                                      ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>makeVerifyCode<<<---");
        // A null param is reported through paramErrorCallback without the error log the other
        // guards write.
        if (param == null) {
            paramErrorCallback(callback);
            return;
        }
        // inviteCodeParam2Service converts the parameters, and cbErrStr delivers the generated
        // code as a String.
        service.makeVerifyCode(ModelConvert.inviteCodeParam2Service(param), CallBackHelper.cbErrStr(callback));

    }

    /**
     * 判断是否是邀请码
     *
     * @param service
     * @param code
     * @return 邀请码对应的信息；code 为空时返回 null
     */
    public static String isInviteCode(VimService.IContactService service,String code) {
        VIMLog.i(TAG, "--->>>isInviteCode<<<---");
        // TextUtils.isEmpty treats both null and "" as empty, so either value returns null without
        // a service call.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return service.isInviteCode(code);
    }
}
