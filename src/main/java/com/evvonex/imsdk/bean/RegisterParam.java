/*
 * Registration request that takes its user type, area and user name from a LoginParam.
 */
package com.evvonex.imsdk.bean;

/**
 * <p>描述：</p>
 * <p>注册 参数</p>
 */
public class RegisterParam extends RequestParam {
    private byte usertype;
    private String number;
    private String domain;
    private LoginParam login;

    /**
     * Copies the three values at call time; passing null clears login but leaves usertype, number
     * and domain as they were.
     */
    public void setLogin(LoginParam login) {
        this.login = login;
        if (login != null) {
            this.usertype = login.getUserType();
            this.domain = login.getArea();
            this.number = login.getUser();
        }
    }

    @Override
    public String toString() {
        return "RegisterParam{" +
                "usertype=" + usertype +
                ", number='" + number + '\'' +
                ", domain='" + domain + '\'' +
                ", login=" + login +
                '}';
    }
}
