/*
 * Gives the public contact API of the SDK on top of the IM client's contact service, and keeps an
 * in-memory cache of Contact objects. Most public methods hand their arguments and the underlying
 * service straight to ContactRequest helpers and return their result or pass the callback along.
 * The cache is changed only by the package-private notify and refresh methods, which apply bulk
 * updates, single-item operations, head and background changes, and then fire listeners. getList,
 * findItemByID and indexByID read that same cache. setBackground chains two steps: an upload
 * through the file service, then a contact update carrying the returned URL.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.ContactVerifyType;
import com.evvonex.imsdk.bean.EnterpriseDictionary;
import com.evvonex.imsdk.bean.InviteCodeParam;
import com.evvonex.imsdk.bean.LocalPhoneBook;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.PhoneBookContact;
import com.evvonex.imsdk.bean.RecommendContact;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.listener.OnlineStateListener;
import com.evvonex.imsdk.request.ContactRequest;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * 联系人服务
 * <p>
 * <p>
 * feature：
 * 1：提供获取本地联系人、网络获取联系人、添加联系人、修改联系人、删除联系人
 * 2：提供黑名单获取、添加和删除
 * 3：提供从网络获取联系人详细信息
 * </p>
 */
public final class ContactService extends BaseService {
    /**
     * Taken once from the IM client in the constructor and passed to every ContactRequest call.
     */
    private VimService.IContactService contactService;

    /**
     * Local contact cache, filled through notifyList and notifyOperate; getList sorts it in place
     * and returns a copy of it.
     */
    private List<Contact> list;

    /**
     * A single listener slot: each observe call replaces the previous one, and while it is null,
     * online-state changes are dropped.
     */
    private OnlineStateListener onlineListener;

    ContactService(SDKClient client) {
        super(client);
        contactService = client.getIMClient().contactService();
        list = new ArrayList<>();
    }

    /**
     * 监听上下线状态
     *
     * @param listener 监听器
     */
    public void observeOnlineListener(OnlineStateListener listener) {
        // Passing null turns off online-state callbacks.
        onlineListener = listener;
    }

    /**
     * 获取本地联系人缓存（服务器->本地 同步）
     *
     * @return 联系人
     */
    public List<Contact> getList() {
        try {
            // Sorts the cache itself, not a copy, so this call also changes the order that
            // indexByID sees.
            Collections.sort(list);
        } catch (Exception e) {
            VIMLog.e("ContactService", "getList Exception:" + e.getMessage());
        }

        // Callers get a new list, so adding to or removing from it leaves the cache alone; the
        // Contact objects inside are shared, though, so changing one changes the cached entry.
        List<Contact> contacts = new ArrayList<>();
        contacts.addAll(list);
        return contacts;
    }

    public Contact findItemByID(long targetID) {
        // Searches only the in-memory cache and makes no network request.
        return findItem(list, targetID);
    }

    /**
     * notifyOperate bounds-checks this result before using it as an index into the cache.
     */
    public int indexByID(long targetID) {
        return findItemIndex(list, targetID);
    }

    /**
     * @param buddyID        联系人id
     * @param remarkName     备注姓名（联系人的备注，可不传）
     * @param verifyDescribe 验证描述
     * @param resultCallBack 回调数据
     */
    public void add(long buddyID, String remarkName, String verifyDescribe, ResultCallBack resultCallBack) {
        ContactRequest.addContact(contactService, buddyID, remarkName, verifyDescribe, resultCallBack);
    }

    /**
     * @param buddyID        联系人id
     * @param remarkName     备注姓名（联系人的备注，可不传）
     * @param verifyDescribe 验证描述
     * @param resultCallBack 回调数据
     */
    public void addNoVerify(long buddyID, String remarkName, String verifyDescribe, ResultCallBack resultCallBack) {
        ContactRequest.addContactNoVerify(contactService, buddyID, remarkName, verifyDescribe, resultCallBack);
    }

    /**
     * 获取邀请验证信息
     */
    public void getVerifyType(long buddyID, ResultCallBack<ContactVerifyType, Void, Void> resultCallBack) {
        ContactRequest.getVerifyType(contactService, buddyID, resultCallBack);
    }

    /**
     * 删除
     *
     * @param buddyID        联系人id
     * @param resultCallBack 回调数据
     */
    public void remove(long buddyID, ResultCallBack resultCallBack) {
        ContactRequest.removeContact(contactService, buddyID, resultCallBack);
    }

    public void updateInfo(Contact info, ResultCallBack resultCallBack) {
        ContactRequest.updateContactInfo(contactService, info, resultCallBack);
    }

    /**
     * Three paths: an empty or null path clears the background by posting an empty URL right away;
     * a path that fails validation ends in onError(-1) with no request sent; any other path is
     * uploaded, and the parsed URL is then saved as the contact's chat image.
     */
    public void setBackground(final long targetID, final String imgPath, final ResultCallBack callBack) {
        if (TextUtils.isEmpty(imgPath)) {
            postSetChatImage(targetID, "", callBack);
            return;
        }
        if (!SDKFileUtils.isFilePathValid(imgPath)) {
            VIMLog.e("update avatar path is invalid");
            if (callBack != null) {
                callBack.onError(-1, "update avatar path is invalid");
            }
            return;
        }

        // The upload is asynchronous: the caller's callback fires only after both the upload and
        // the following contact update have finished, or on the first error.
        client.getFileService().uploadBackground(imgPath, new ResultCallBack<String, String, Void>() {
            @Override
            public void onSuccess(String s, String s2, Void aVoid) {
                String mainUrl = ChatMsgApi.parseUploadBackgroundResult(s);
                // An upload that succeeds but yields no parsable URL ends in onError(-1), and the
                // contact is never updated.
                if (TextUtils.isEmpty(mainUrl)) {
                    if (null != callBack) {
                        callBack.onError(-1, "parse upload result invalid");
                    }
                    return;
                }
                postSetChatImage(targetID, mainUrl, callBack);
            }

            @Override
            public void onError(int errorCode, String errorString) {
                if (null != callBack) {
                    callBack.onError(errorCode, errorString);
                }
            }
        });
    }

    /**
     * Sends a Contact that carries only the target ID and the image URL, with every other field
     * left at its default, through the same path as updateInfo.
     */
    private void postSetChatImage(long targetID, String imageMainUrl, ResultCallBack resultCallBack) {
        Contact contact = new Contact();
        contact.setID(targetID);
        contact.setChatImg(imageMainUrl);
        updateInfo(contact, resultCallBack);
    }

    /**
     * sdk直接获取联系人列表缓存（包含服务号列表）
     *
     * @return 联系人 list
     */
    private List<Contact> getSDKList() {
        return ContactRequest.getContactList(contactService);
    }

    /**
     * 批量获取指定联系人上下线状态
     *
     * @param buddyIDList    联系人 userID list
     * @param resultCallBack 回调
     */
    public void getOnline(List<Long> buddyIDList, ResultCallBack<List<OnlineState>, Void, Void> resultCallBack) {
        ContactRequest.getContactOnline(contactService, buddyIDList, resultCallBack);
    }

    /**
     * 获取单个联系人信息（联系人服务器->本地）
     */
    public Contact getInfo(long targetID) {
        // IDs that ChatMsgApi classifies as groups are turned away with a log entry and null.
        if (ChatMsgApi.isGroup(targetID)) {
            VIMLog.e("ContactService", "getInfo(ID) is invalid");
            return null;
        }
        return ContactRequest.getContactInfo(contactService, targetID);
    }

    /**
     * 获取联系人信息:先本地再网络（用于显示用户信息）
     */
    public void getInfo(final long targetID, final ResultCallBack<Contact, Void, Void> callBack) {
        // A null callback makes the method do nothing at all, not even the local lookup.
        if (callBack == null) {
            return;
        }

        // For a buddy, the result comes synchronously from the local getInfo on the calling
        // thread, and a null from it is passed on as is; for anyone else, the search service
        // answers asynchronously.
        if (isBuddy(targetID)) {
            callBack.onSuccess(getInfo(targetID), null, null);
        } else {
            client.getSearchService().getUserInfo(targetID, callBack);
        }
    }

    /**
     * 从网络获取联系人信息
     */
    public void getInfoFromNet(final long targetID, final ResultCallBack<Contact, Void, Void> callBack) {
        // Wraps the caller's callback so that a returned Contact always carries the requested
        // targetID; a null result is passed on unchanged.
        ResultCallBack<Contact, Void, Void> listener = new ResultCallBack<Contact, Void, Void>() {
            @Override
            public void onSuccess(Contact user, Void aVoid, Void aVoid2) {
                if (callBack != null) {
                    if (user != null) {
                        user.setID(targetID);
                    }
                    callBack.onSuccess(user, null, null);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorCode, errorMsg);
                }
            }
        };
        ContactRequest.getContactInfoFromNet(contactService, targetID, listener);
    }

    /**
     * 判断是否为好友
     */
    public boolean isBuddy(long targetID) {
        return ContactRequest.contactIsBuddy(contactService, targetID);
    }

    /**
     * 是否取消单向好友限制(true-表示不限制单向加好友 false-限制)
     */
    public boolean oneWayBuddy() {
        return ContactRequest.oneWayBuddy(contactService);
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList(ResultCallBack<List<Long>, Void, Void> resultCallBack) {
        ContactRequest.getBlackList(contactService, resultCallBack);
    }

    /**
     * 添加到黑名单集合
     */
    public void addBlackList(List<Long> blackList, ResultCallBack resultCallBack) {
        ContactRequest.addBlackList(contactService, blackList, resultCallBack);

    }

    /**
     * 从黑名单集合删除
     */
    public void removeBlackList(List<Long> blackList, ResultCallBack resultCallBack) {
        ContactRequest.removeBlackList(contactService, blackList, resultCallBack);
    }

    /**
     * 拉取数据字典列表
     *
     * @param dicKeyName       数据字典索引
     * @param parentCategoryID 父id
     * @param resultCallBack   回调
     */
    public void queryExtendedField(String dicKeyName, long parentCategoryID, ResultCallBack<List<EnterpriseDictionary>, Void, Void> resultCallBack) {
        ContactRequest.queryExtendedField(contactService, dicKeyName, parentCategoryID, resultCallBack);
    }

    /**
     * 拉取数据字典列表
     *
     * @param dicKeyName       数据字典索引
     * @param parentCategoryID 父id
     */
    public List<EnterpriseDictionary> queryExtendedField(String dicKeyName, long parentCategoryID) {
        return ContactRequest.queryExtendedField(contactService, dicKeyName, parentCategoryID);
    }

    /**
     * 提交手机通讯录联系人，返回推荐联系人
     */
    public void postContact(List<PhoneBookContact> inviteContactList, ResultCallBack<List<RecommendContact>, Void, Void> resultCallBack) {
        ContactRequest.postContact(contactService, inviteContactList, resultCallBack);
    }

    /**
     * 添加本地通讯录
     */
    public boolean addLocalPhoneBook(List<LocalPhoneBook> list) {
        return ContactRequest.addLocalPhoneBook(contactService, list);
    }

    /**
     * 获取本地通讯录
     */
    public List<LocalPhoneBook> getLocalPhoneBook() {
        return ContactRequest.getLocalPhoneBook(contactService);
    }

    /**
     * 更新本地通讯录
     */
    public boolean updateLocalPhoneBook(List<LocalPhoneBook> list) {
        return ContactRequest.updateLocalPhoneBook(contactService, list);
    }

    /**
     * 删除本地通讯录
     */
    public boolean deleteLocalPhone(List<String> list) {
        return ContactRequest.deleteLocalPhoneBook(contactService, list);
    }

    /**
     * 是否能生成邀请码
     */
    public void canMakeInviteCode(ResultCallBack resultCallBack) {
        ContactRequest.canMakeVerifyCode(contactService, resultCallBack);
    }

    /**
     * 生成邀请码
     */
    public void makeInviteCode(InviteCodeParam inviteCodeParam, ResultCallBack<String, Void, Void> resultCallBack) {
        ContactRequest.makeVerifyCode(contactService, inviteCodeParam, resultCallBack);
    }

    public String isInviteCode(String inviteCode) {
        return ContactRequest.isInviteCode(contactService, inviteCode);
    }

    /**
     * type is read as bit flags: if bit 1, 2 or 4 is set, the contacts are added, and bit 1 also
     * empties the cache first. For example, 5 clears, then adds, while 2 only adds. Only when none
     * of those bits is set does the switch test the exact value: 8 updates, 16 deletes, and any
     * other value, such as 24, changes nothing.
     */
    void notifyList(int type, List<Contact> list) {
        if (list == null || list.size() < 0) {
            return;
        }
        if ((type & 1) == 1 || (type & 2) == 2 || (type & 4) == 4) {
            if ((type & 1) == 1) {
                refreshList(TYPE_CLEAR_ALL, null);
            }
            // Adding goes through refreshItem, which first removes any cached contact with the
            // same ID, so each add also works as a replace.
            refreshList(TYPE_ADD, list);
        } else {
            switch (type) {
                case 8:
                    refreshList(TYPE_UPDATE, list);
                    break;
                case 16:
                    refreshList(TYPE_DELETE, list);
                    break;
                default:
                    break;
            }
        }
        // Reached on every path once the list is non-null, so listeners are notified even when the
        // type changed nothing.
        notifyListener();
    }

    /**
     * operate 1 adds the contact unless it is already cached; 2 replaces a cached entry; 3 removes
     * one. A null contact or ID 0 is ignored. An add of a cached ID, or an update of an uncached
     * ID, returns before any listener runs; any other operate value changes nothing but still
     * notifies.
     */
    void notifyOperate(int operate, Contact info) {
        if (info == null || info.getID() == 0) {
            return;
        }
        if (operate == 1) {
            int index = indexByID(info.getID());
            if (index >= 0 && index < list.size()) {
                return;
            }
            list.add(info);
        } else if (operate == 2) {
            int index = indexByID(info.getID());
            if (index < 0 || index >= list.size()) {
                return;
            }
            // The cache stores the record fetched by getInfo, not the argument, and that fetched
            // record is what the chat service and the item listener receive.
            info = getInfo(info.getID());
            list.set(index, info);

            client.getChatService().notifyByContactUpdate(info);
        } else if (operate == 3) {
            // Only the first cached match is removed, and only if one is found; the listener below
            // fires either way.
            Contact delete = findItemByID(info.getID());
            if (delete != null) {
                list.remove(delete);
            }
        }

        notifyItemListener(operate, info);
    }

    void notifyOnlineStatus(OnlineState onlineState) {
        if (onlineListener != null && onlineState != null) {
            onlineListener.stateChange(onlineState);
        }
    }

    void notifyHeadUpdate(long targetID, String url) {
        // Only app or user IDs update head images in the cache; any other ID is ignored.
        if (ChatMsgApi.isApp(targetID) || ChatMsgApi.isUser(targetID)) {
            notifyUpdateHead(targetID, url, list);
        }
    }

    /**
     * Codes used only by refreshList and refreshItem; they do not line up with the type bits in
     * notifyList or the operate values in notifyOperate.
     */
    private final int TYPE_ADD = 1;
    private final int TYPE_UPDATE = 2;
    private final int TYPE_DELETE = 3;
    private final int TYPE_CLEAR_ALL = 4;

    /**
     * Removes the cached contact with the same ID, then appends the new one for add or update, so
     * an updated contact moves to the end of the list until getList sorts it again. Delete only
     * removes it. A null item or ID 0 is skipped.
     */
    private void refreshItem(int type, Contact item) {
        if (item == null || item.getID() == 0) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        Contact old = findItemByID(item.getID());
        if (null != old) {
            list.remove(old);
        }

        if (type == TYPE_ADD || type == TYPE_UPDATE) {
            list.add(item);
        }
    }

    private void refreshList(int type, List<Contact> contactList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Clearing returns at once and ignores contactList, which is why notifyList makes a
        // separate add call after it.
        if (type == TYPE_CLEAR_ALL) {
            list.clear();
            return;
        }
        // A null or empty list leaves the cache unchanged.
        if (contactList != null && contactList.size() > 0) {
            for (Contact contact : contactList) {
                refreshItem(type, contact);
            }
        }
    }

    /**
     * Changes the cached Contact in place and reports it with operate code 2; if the ID is not
     * cached, neither the cache nor any listener is touched.
     */
    protected void notifyBackground(long targetID, String imageMainUrl) {
        Contact item = findItemByID(targetID);
        if (item != null) {
            item.setChatImg(imageMainUrl);
            notifyItemListener(2, item);
        }
    }
}
