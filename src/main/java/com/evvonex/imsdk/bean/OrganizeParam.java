/*
 * Request naming an enterprise and an organization; the one-argument constructor leaves
 * enterpriseID at 0.
 */
package com.evvonex.imsdk.bean;

/**
 * 获取组织及用户信息
 */
public class OrganizeParam extends RequestParam {
    private long enterpriseID;//企业ID
    private long orgID;//组织ID

    public OrganizeParam(long enterpriseID, long orgID) {
        this.enterpriseID = enterpriseID;
        this.orgID = orgID;
    }


    /**
     * enterpriseID stays 0 here. For example, new OrganizeParam(5) prints enterpriseID=0, orgID=5.
     */
    public OrganizeParam(long orgID) {
        this.orgID = orgID;
    }

    @Override
    public String toString() {
        return "OrganizeParam{" +
                "enterpriseID=" + enterpriseID +
                ", orgID=" + orgID +
                '}';
    }
}
