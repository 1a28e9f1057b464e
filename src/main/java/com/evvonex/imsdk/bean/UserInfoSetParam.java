/*
 * Request parameter carrying the UserBean to save. It is set through the one-argument constructor
 * or through setUserBean; the no-argument constructor leaves it null.
 */
package com.evvonex.imsdk.bean;

public class UserInfoSetParam extends RequestParam {

    private UserBean user;
    public UserInfoSetParam() {
    }

    public UserInfoSetParam(UserBean userBean) {
        this.user = userBean;
    }

    public void setUserBean(UserBean userBean){
        this.user = userBean;
    }

    @Override
    public String toString() {
        return "UserInfoSetParam{" +
                "user=" + user +
                '}';
    }
}
