/*
 * Plain holder, not Parcelable, for the data of a multi-party voice conference invitation: a theme
 * string, a P2PServerInfo and member ids. toString prints all three.
 */
package com.evvonex.imsdk.extbean;

import java.util.List;

/**
 * 多人语音会议接到邀请时返回的信息，在监听的回调中的object中
 * */
public class GetConference {

    private String strTheme;

    private P2PServerInfo info;

    /**
     * The list is stored as given, with no copy or null check.
     */
    private List<Long> members;

    public String getStrTheme() {
        return strTheme;
    }

    public void setStrTheme(String strTheme) {
        this.strTheme = strTheme;
    }

    public P2PServerInfo getInfo() {
        return info;
    }

    public void setInfo(P2PServerInfo info) {
        this.info = info;
    }

    public List<Long> getMembers() {
        return members;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        return "GetConference{" +
                "strTheme='" + strTheme + '\'' +
                ", info=" + info +
                ", members=" + members +
                '}';
    }
}
