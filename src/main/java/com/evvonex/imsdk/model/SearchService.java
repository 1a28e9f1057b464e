package com.evvonex.imsdk.model;

import com.evvonex.imsdk.bean.MsgDetailSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgSearchProperty;
import com.evvonex.imsdk.bean.MsgSearchResult;
import com.evvonex.imsdk.bean.SearchResult;
import com.evvonex.imsdk.request.SearchRequest;

import vrv.imsdk.api.VimService;

/**
 * 类说明：搜索功能
 */
public final class SearchService extends BaseService {

    private VimService.ISearchService searchService;

    SearchService(SDKClient client) {
        // The native search handle is taken once at construction from the client's IMClient.
        super(client);
        searchService = client.getIMClient().searchService();
    }

    /**
     * 网络异步搜索
     *
     * @param key      搜索关键字
     * @param callBack ：联系人/群检索结果
     */
    public void searchFromNet(String key, ResultCallBack<SearchResult, Void, Void> callBack) {
        // The network search is asynchronous; contact and group matches arrive in the first
        // callback slot.
        SearchRequest.searchFromNet(searchService, key, callBack);
    }

    /**
     * 本地搜索
     *
     * @param key      搜索关键字
     * @param callBack ：联系人/群检索结果
     */
    public void searchFromLocal(String key, ResultCallBack<SearchResult, Void, Void> callBack) {
        // Searches only data stored locally; the result shape is the same as searchFromNet.
        SearchRequest.searchFromLocal(searchService, key, callBack);
    }

    /**
     * 获取人员信息 异步
     *
     * @param userID   目标ID
     * @param callBack 回调函数
     */
    public void getUserInfo(long userID, ResultCallBack<Contact, Void, Void> callBack) {
        SearchRequest.getUserInfoEx(searchService, userID, callBack);
    }

    /**
     * 获取人员信息 同步 注意不要在UI线程中调用
     *
     * @param userID 目标ID
     */
    public Contact getUserInfoSyn(long userID) {
        return SearchRequest.getUserInfoSyc(searchService, userID);
    }

    /**
     * 获取群信息 异步
     *
     * @param groupID  群ID
     * @param callBack 回调函数
     */
    public void getGroupInfo(long groupID, ResultCallBack<Group, Void, Void> callBack) {
        SearchRequest.getGroupInfo(searchService, groupID, callBack);
    }

    /**
     * 消息记录搜索
     *
     * @param key         关键字
     * @param msgProperty 搜索功能属性
     * @param callBack    结果
     */
    public void searchMessage(String key, MsgSearchProperty msgProperty, ResultCallBack<MsgSearchResult, Void, Void> callBack) {
        // Searches across all conversations; msgProperty narrows the search, and matches are
        // returned in the first callback slot.
        SearchRequest.searchMessage(searchService, key, msgProperty, callBack);
    }

    /**
     * 搜索某一个会话中的消息
     *
     * @param key               关键字
     * @param msgDetailProperty 搜索功能属性
     * @param callBack          详细会话搜索结果
     */
    public void searchDetailMessage(String key, MsgDetailSearchProperty msgDetailProperty,
            ResultCallBack<MsgDetailSearchResult, Void, Void> callBack) {
        // Limits the search to the single conversation described by msgDetailProperty.
        SearchRequest.searchDetailMessage(searchService, key, msgDetailProperty, callBack);
    }
}
