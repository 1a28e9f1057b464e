/*
 * Builds a bind or unbind request for a security contact: an operation code, the user, a registry
 * ID, a code, a phone/email type, and the device language captured when the object is created.
 */
package com.evvonex.imsdk.bean;

import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.util.SDKUtils;

/**
 * 密保绑定/解绑
 *
 */
public class BindParam extends RequestParam {
    /**
     * 1 means bind and 2 means unbind; the default is 1, so a new object is a bind request until
     * setBind(false) is called.
     */
    private byte operation = 1;
    private String user;
    private long registryID;
    private String code;
    /**
     * 1 by default; setIsEmail(true) sets 2 and setIsEmail(false) sets 1 again.
     */
    private byte type = 1;
    /**
     * Evaluated once in the field initializer, with no setter. Construction therefore depends on
     * what VIMClient.getContext() returns at that moment, and a later locale change does not reach
     * an existing object.
     */
    private String language = SDKUtils.getLocalLanguage(VIMClient.getContext());

    public void setBind(boolean bind) {
        this.operation = bind ? (byte) 1 : (byte) 2;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setRegistryID(long registryID) {
        this.registryID = registryID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsEmail(boolean isEmail) {
        this.type = isEmail ? (byte) 2 : (byte) 1;
    }

    @Override
    public String toString() {
        return "BindParam{" +
                "operation=" + operation +
                ", user='" + user + '\'' +
                ", registryID=" + registryID +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", language='" + language + '\'' +
                "} ";
    }
}
