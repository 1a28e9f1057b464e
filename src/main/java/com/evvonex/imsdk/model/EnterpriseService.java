/*
 * Exposes enterprise and organization directory requests from ContactRequest as callback methods.
 * Each method stores a new EnterpriseHandler, tagged with a request type, in the inherited handler
 * field. It then passes createCallBack(handler) to the matching ContactRequest call and returns
 * that call's boolean. When a response succeeds, handleSuccess uses the tag to cast the response
 * and unwrap what the caller receives.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.bean.EnUserBean;
import com.evvonex.imsdk.bean.EnterpriseBean;
import com.evvonex.imsdk.bean.EnterpriseListResult;
import com.evvonex.imsdk.bean.EnterpriseUserBean;
import com.evvonex.imsdk.bean.EnterpriseUserQueryBean;
import com.evvonex.imsdk.bean.EnterpriseUserQueryResult;
import com.evvonex.imsdk.bean.OrgAndUserListResult;
import com.evvonex.imsdk.bean.OrgInfoResult;
import com.evvonex.imsdk.bean.OrganizeBean;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.request.ContactRequest;

import java.util.ArrayList;

public class EnterpriseService extends ServiceModel {

    public boolean getEntList(ResultCallBack<ArrayList<EnterpriseBean>> callBack) {
        // Replacing the handler field on each call means the field always refers to the most
        // recently started request.
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_GET_LIST, callBack);
        return ContactRequest.getEnterpriseList(createCallBack(handler));
    }

    private boolean getEntInfo(long entID, ResultCallBack<EnterpriseBean> callBack) {
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_GET_INFO, callBack);
        return ContactRequest.getEnterpriseInfo(entID, createCallBack(handler));
    }

    private boolean getSonOrgList(long rootOrgid, long orgId, ResultCallBack<OrganizeBean> callBack) {
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_SON_ORG, callBack);
        return ContactRequest.getSonOrganize(rootOrgid, orgId, createCallBack(handler));
    }

    private boolean getOrgChildNodes(long rootOrgid, long orgId, ResultCallBack<OrgAndUserListResult> callBack) {
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_ORG_CHILD_NODES, callBack);
        return ContactRequest.getOrgChildNodes(rootOrgid, orgId, createCallBack(handler));
    }

    private boolean getOrgInfo(long orgId, ResultCallBack<OrganizeBean> callBack) {
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_ORG_INFO, callBack);
        return ContactRequest.getOrgInfo(orgId, createCallBack(handler));
    }

    private boolean getOrgUser(long entid, long orgid, ResultCallBack<EnterpriseUserBean> callBack) {
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_ORG_USER_INFO, callBack);
        return ContactRequest.getOrgUser(entid, orgid, createCallBack(handler));
    }

    public boolean getOrgAndUserList(long enterpriseID, long orgID, ResultCallBack<OrgAndUserListResult> callBack) {
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_ORG_AND_USER, callBack);
        return ContactRequest.getOrgAndUserList(enterpriseID, orgID, createCallBack(handler));
    }

    private boolean getEnterpriseUserlist(String name, long entId, long orgId, int pageNo,
                                          int pageSize, long userID, ResultCallBack<EnUserBean> callBack) {
        // The username filter is set separately from the enterprise, organization, page number,
        // page size and user values given to the constructor.
        EnterpriseUserQueryBean entUserBean = new EnterpriseUserQueryBean(entId,orgId, pageNo,pageSize, userID);
        entUserBean.setUsername(name);
        handler = new EnterpriseHandler(EnterpriseHandler.TYPE_GET_EN_USER_LIST, callBack);
        return ContactRequest.getEnterpriseUserlist(entUserBean, createCallBack(handler));
    }

    /**
     * The type and callBack fields come from ModelHandler, and the type tag selects how a success
     * is unwrapped.
     */
    class EnterpriseHandler extends ModelHandler {
        public static final int TYPE_GET_LIST = 1;
        public static final int TYPE_GET_INFO = 2;
        public static final int TYPE_SON_ORG = 3;
        public static final int TYPE_ORG_CHILD_NODES = 4;
        public static final int TYPE_ORG_INFO = 5;
        public static final int TYPE_ORG_USER_INFO = 6;
        public static final int TYPE_ORG_AND_USER = 7;
        public static final int TYPE_GET_EN_USER_LIST = 8;


        public EnterpriseHandler(int type, ResultCallBack callBack) {
            super(type, callBack);
        }

        @Override
        void handleSuccess(ResponseResult responseResult) {
            if (TYPE_GET_LIST ==type ){
                // The enterprise list request passes only the enterprise list out of
                // EnterpriseListResult to the caller.
                EnterpriseListResult result = (EnterpriseListResult)responseResult;
                callBack.onSuccess(result.getEnterprises());
            }
            else if (TYPE_ORG_AND_USER == type){
                OrgAndUserListResult result = (OrgAndUserListResult)responseResult;
                // Org-and-user requests pass on the whole OrgAndUserListResult.
                callBack.onSuccess(result);
            }
            else if (TYPE_GET_EN_USER_LIST == type){
                EnterpriseUserQueryResult result = (EnterpriseUserQueryResult)responseResult;
                // User searches deliver the EnUserBean taken from the query result.
                callBack.onSuccess(result.getEnUser());
            }
            else if (TYPE_ORG_INFO == type) {
                // Organization info is unwrapped two levels, from OrgInfoResult through getInfo to
                // its OrganizeBean.
                callBack.onSuccess(((OrgInfoResult) responseResult).getInfo().getOrganizeBean());
            }
            else {
                // Tags 2, 3, 4 and 6 reach this branch and receive the response object unchanged.
                callBack.onSuccess(responseResult);
            }
        }
    }
}
