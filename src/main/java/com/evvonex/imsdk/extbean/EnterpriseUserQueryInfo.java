/*
 * Plain mutable holder for the filters of an enterprise user query: a username, enterprise,
 * organisation and user IDs, paging values and two byte status codes. Nothing is validated or
 * defaulted, so any field left unset keeps the Java default of 0 or null and is passed on as such.
 */
package com.evvonex.imsdk.extbean;

/**
 * 企业用户查询条件
 */
public class EnterpriseUserQueryInfo {

    private String username;// 用户名
    private long entID;// 企业ID
    private long entOrgID;// 企业组织ID
    private long entUserID;// 企业用户ID
    private int pageNo;// 请求第几页
    private int pageSize;// 每页个数
    private byte bizStatus;// 业务状态
    private byte status;// 状态

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getEntID() {
        return entID;
    }

    public void setEntID(long entID) {
        this.entID = entID;
    }

    public long getEntOrgID() {
        return entOrgID;
    }

    public void setEntOrgID(long entOrgID) {
        this.entOrgID = entOrgID;
    }

    public long getEntUserID() {
        return entUserID;
    }

    public void setEntUserID(long entUserID) {
        this.entUserID = entUserID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public byte getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(byte bizStatus) {
        this.bizStatus = bizStatus;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds a one-line dump for logs. The username is wrapped in single quotes, so an unset
        // one prints as username='null', while the numeric and byte fields print as plain signed
        // decimals.
        return "EnterpriseUserQueryInfo{" +
                "username='" + username + '\'' +
                ", entID=" + entID +
                ", entOrgID=" + entOrgID +
                ", entUserID=" + entUserID +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", bizStatus=" + bizStatus +
                ", status=" + status +
                '}';
    }

    public EnterpriseUserQueryInfo() {
    }
}
