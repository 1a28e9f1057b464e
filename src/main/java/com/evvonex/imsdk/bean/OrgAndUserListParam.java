/*
 * Request parameters naming an enterprise and an organization by numeric ID, both fixed at
 * construction and shown by toString.
 */
package com.evvonex.imsdk.bean;

public class OrgAndUserListParam extends RequestParam {

    private long enterpriseID;
    private long orgID;

    public OrgAndUserListParam(long enterpriseID, long orgID) {
        this.enterpriseID = enterpriseID;
        this.orgID = orgID;
    }

    @Override
    public String toString() {
        return "OrgAndUserListParam{" +
                "enterpriseID=" + enterpriseID +
                ", orgID=" + orgID +
                '}';
    }
}
