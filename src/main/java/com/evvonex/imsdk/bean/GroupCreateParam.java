/*
 * Request parameters for creating a group, with defaults so a caller sets only what differs: level
 * 1, empty serverInfo and extend, and no invite list until one is given.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class GroupCreateParam extends RequestParam {

    private String serverInfo = "";
    /**
     * 群类型（0 临时群 1 普通群 2：面对面群 3：web群）
     */
    private byte level = 1;
    private String extend = "";
    private ArrayList<Long> inviteMembers;

    public String getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public ArrayList<Long> getInviteMembers() {
        return inviteMembers;
    }

    /**
     * The list is stored and returned as the same reference, so changes the caller makes after
     * setting it show up in the request.
     */
    public void setInviteMembers(ArrayList<Long> inviteMembers) {
        this.inviteMembers = inviteMembers;
    }

    @Override
    public String toString() {
        return "GroupCreateParam{" +
                "serverInfo='" + serverInfo + '\'' +
                ", level=" + level +
                ", extend='" + extend + '\'' +
                ", inviteMembers=" + inviteMembers +
                '}';
    }
}
