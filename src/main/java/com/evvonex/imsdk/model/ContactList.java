/*
 * Keeps a local, sorted list of contacts and answers contact queries from it or from the server.
 * isFriend, findItemByID and getInfo read contactList first, while server requests build a
 * ContactHandler for their type that routes the reply to the caller's callback. Server pushes
 * arrive through notifyOperate for single add, change or delete operations and through
 * notifyContact for batched lists; after changing the list each tells the registered listener,
 * when one is set. Add and change paths re-sort the list, and a deleted contact is also removed
 * from the chat list.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.SDKManager;
import com.evvonex.imsdk.bean.BuddyListResult;
import com.evvonex.imsdk.bean.BuddyOperateResult;
import com.evvonex.imsdk.bean.BuddyVerifyTypeResult;
import com.evvonex.imsdk.bean.GroupBean;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.bean.SimpleSearchResult;
import com.evvonex.imsdk.bean.SmallUserBean;
import com.evvonex.imsdk.bean.TinyBuddyBean;
import com.evvonex.imsdk.bean.TinyGroupBean;
import com.evvonex.imsdk.bean.UserInfoResult;
import com.evvonex.imsdk.request.ContactRequest;
import com.evvonex.imsdk.request.ParamHelper;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactList extends ListModel {
    private static final String TAG = ContactList.class.getSimpleName();

    /**
     * Kept in Contact's natural order: each path in this class that adds or replaces entries calls
     * Collections.sort afterward.
     */
    protected ArrayList<Contact> contactList = new ArrayList<>();

    public ArrayList<Contact> getList() {
        VIMLog.i(TAG, "contactList " + contactList);
        // The live list is returned, so callers see later changes from the notify methods.
        return contactList;
    }

    public boolean getInfo(long userID, ResultCallBack<Contact> callBack) {
        // A friend is answered at once from the cached list with no request; anyone else is
        // fetched as user info, which becomes a new Contact that is not added to contactList.
        if (isFriend(userID)) {
            callBack.onSuccess(findItemByID(userID));
            return true;
        }

        handler = new ContactHandler(ContactHandler.TYPE_USER, callBack);
        return ContactRequest.getUserInfo(userID, createCallBack(handler));
    }

    public boolean isFriend(long userID) {
        return null != findItem(contactList, userID);
    }

    public Contact findItemByID(long userID) {
        return (Contact) findItem(contactList, userID);
    }

    public boolean getVerifyType(long userID, ResultCallBack<Byte> callBack) {
        handler = new ContactHandler(ContactHandler.TYPE_VERIFY, callBack);
        return ContactRequest.getBuddyVerifyType(userID, createCallBack(handler));
    }


    public boolean addContact(long userID, String verifyInfo, String remark, ResultCallBack callBack) {
        // The add request's success reports null to the callback; contactList is not changed here.
        handler = new ContactHandler(ContactHandler.TYPE_ADD, callBack);
        return ContactRequest.addBuddy(ParamHelper.buildAddContactParam(userID, verifyInfo, remark),
                createCallBack(handler));
    }

    public boolean removeContact(long userID, ResultCallBack callBack) {
        Contact item = findItemByID(userID);
        if (item == null) {
            return false;
        }

        // Removal is handed to the contact's own operate with operation 3, the same code
        // notifyOperate treats as a delete; a user not in the list returns false.
        return item.operate((byte) 3, callBack);
    }

    public boolean searchNet(String key, ResultCallBack<List<ItemModel>> callBack) {
        //简略搜索网络用户及群
        handler = new ContactHandler(ContactHandler.TYPE_SEARCH_NET, callBack);
        return ContactRequest.searchBuddy(key, createCallBack(handler));
    }

    public boolean searchLocal(String key, ResultCallBack<List<ItemModel>> callBack) {
        //简略搜索 本地好友列表/群组
        handler = new ContactHandler(ContactHandler.TYPE_SEARCH_LOCAL, callBack);
        return ContactRequest.searchLocal(key, createCallBack(handler));
    }


    // ----------------- notify ----------------------//

    protected void notifyOperate(BuddyOperateResult result) {
        if (result == null) {
            return;
        }

        TinyBuddyBean bean = result.getTinyBuddyBean();
        Contact item;
        if (bean == null) {
            return;
        }

        // Operation 1 appends, 2 replaces an existing entry and 3 deletes; any other value changes
        // nothing.
        switch (result.getOperType()) {
            case 1:
                contactList.add(bean2Item(bean));
                Collections.sort(contactList);
                if (listener != null) {
                    listener.notifyDataChange();
                }
                break;
            case 2:
                // A change for a user not in the list is dropped rather than added.
                item = findItem(contactList, bean.getUserid());
                if (item == null) {
                    return;
                }
                contactList.remove(item);
                contactList.add(bean2Item(bean));
                Collections.sort(contactList);
                if (listener != null) {
                    listener.notifyDataChange();
                }
                break;
            case 3:
                item = findItem(contactList, bean.getUserid());
                if (item != null) {
                    contactList.remove(item);
                    if (listener != null) {
                        listener.notifyDataChange();
                    }
                }
                // The chat list is told to drop the user even when the user was not found in
                // contactList.
                SDKManager.instance().getChatList().notifyDeleteById(bean.getUserid());
                break;
        }
    }

    protected void notifyContact(BuddyListResult result) {
        // A missing or empty batch returns early, so even a full-replace flag never empties the
        // list.
        if (result == null || result.getTub() == null || result.getTub().size() <= 0) {
            return;
        }

        if (contactList == null) {
            contactList = new ArrayList<>();
        }

        // Flag 1 replaces the whole list, 2 appends, 8 replaces matching entries in place and 16
        // deletes matching entries; any other flag is treated like 1.
        switch (result.getFlag()) {
            case 1:
                contactList.clear();
                add(result.getTub());
                break;
            case 2:
                add(result.getTub());
                break;
            case 8:
                update(result.getTub());
                break;
            case 16:
                remove(result.getTub());
                break;
            default:
                //默认为全量处理
                contactList.clear();
                add(result.getTub());
                break;
        }

        Collections.sort(contactList);
        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    private void add(ArrayList<TinyBuddyBean> tinyBuddyBeans) {
        for (TinyBuddyBean tinyBuddyBean : tinyBuddyBeans) {
            contactList.add(bean2Item(tinyBuddyBean));
        }
    }

    private void update(ArrayList<TinyBuddyBean> tinyBuddyBeans) {
        int index;
        for (TinyBuddyBean tinyBuddyBean : tinyBuddyBeans) {
            index = findItemIndex(contactList, tinyBuddyBean.getUserid());
            // Users not found are skipped, so an update never adds an entry.
            if (index < 0 || index >= contactList.size()) {
                continue;
            }
            contactList.set(index, bean2Item(tinyBuddyBean));
        }
    }

    private void remove(ArrayList<TinyBuddyBean> tinyBuddyBeans) {
        int index;
        for (TinyBuddyBean tinyBuddyBean : tinyBuddyBeans) {
            // Each index is looked up again after the previous removal, so shifted positions do
            // not cause wrong deletions.
            index = findItemIndex(contactList, tinyBuddyBean.getUserid());
            if (index < 0 || index >= contactList.size()) {
                continue;
            }
            contactList.remove(index);
        }
    }

    private Contact bean2Item(TinyBuddyBean tinyBuddyBean) {
        Contact contact = new Contact();
        // A null bean still yields an empty Contact, which the callers add to the list.
        if (tinyBuddyBean == null) {
            return contact;
        }
        contact.buddyBean2Item(tinyBuddyBean);
        return contact;
    }

    /**
     * Each instance serves one request; its type decides how handleSuccess casts the reply and
     * what it passes to callBack.
     */
    private class ContactHandler extends BaseModel.ModelHandler {
        public static final int TYPE_VERIFY = 1;
        public static final int TYPE_ADD = 2;
        public static final int TYPE_USER = 3;
        public static final int TYPE_SEARCH_NET = 4;
        public static final int TYPE_SEARCH_LOCAL = 5;

        public ContactHandler(int type, ResultCallBack callBack) {
            super(type, callBack);
        }

        @Override
        void handleSuccess(ResponseResult responseResult) {
            if (type == TYPE_ADD) {
                callBack.onSuccess(null);
            } else if (type == TYPE_VERIFY) {
                BuddyVerifyTypeResult result = (BuddyVerifyTypeResult) responseResult;
                callBack.onSuccess(result.getType());
            } else if (type == TYPE_USER) {
                UserInfoResult result = (UserInfoResult) responseResult;
                Contact contact = new Contact();
                contact.smallUserBean2Item(result.getUserBean());
                callBack.onSuccess(contact);
            } else if (type == TYPE_SEARCH_NET) {
                SimpleSearchResult result = (SimpleSearchResult) responseResult;
                handleSearchResult(result);
            } else if (type == TYPE_SEARCH_LOCAL) {
                SimpleSearchResult result = (SimpleSearchResult) responseResult;
                handleSearchResult(result);
            }
        }

        private void handleSearchResult(SimpleSearchResult result) {
            // Users come first, then groups, each flattened into an ItemModel with id, name and
            // avatar; a null result or empty lists give an empty list. Net and local searches
            // share this method.
            ArrayList<ItemModel> list = new ArrayList<>();
            ArrayList<SmallUserBean> contacts;
            ItemModel itemModel;
            if (result == null) {
                callBack.onSuccess(list);
                return;
            }
            contacts = result.getUserList();
            if (contacts != null && contacts.size() > 0) {
                for (SmallUserBean userBean : contacts) {
                    itemModel = new ItemModel();
                    itemModel.setId(userBean.getUserID());
                    itemModel.setName(userBean.getName());
                    itemModel.setAvatar(userBean.getPortraitURL());
                    list.add(itemModel);
                }
            }
            ArrayList<GroupBean> groups = result.getGroupList();
            if (groups != null && groups.size() > 0) {
                TinyGroupBean tinyGroupBean;
                for (GroupBean groupBean : groups) {
                    tinyGroupBean = groupBean.getInfo();
                    itemModel = new ItemModel();
                    itemModel.setId(tinyGroupBean.getGroupID());
                    itemModel.setName(tinyGroupBean.getName());
                    itemModel.setAvatar(tinyGroupBean.getIcon());
                    list.add(itemModel);
                }
            }
            callBack.onSuccess(list);
        }
    }
}
