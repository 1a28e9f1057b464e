/*
 * Builds the request for creating or changing a group chat. The setters for name, avatar and pin
 * state also mark those fields as supplied; ID and members carry no such mark.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ChatRoomParam extends RequestParam {

    private long ID;
    private String name;
    private String avatar;
    private byte top;
    private ArrayList<Long> members;

    private boolean isName;
    private boolean isAvatar;
    private boolean isTop;


    public void setID(long ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
        isName = true;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        isAvatar = true;
    }

    public void setTop(boolean top) {
        // Converts the boolean to the byte form ChatRoomBean uses: 1 for pinned and 0 otherwise.
        this.top = top ? (byte)1 : 0;
        isTop = true;
    }

    public void setMembers(ArrayList<Long> IDs) {
        this.members = IDs;
    }

    @Override
    public String toString() {
        return "ChatRoomParam{" +
                "ID=" + ID +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", members=" + members +
                "} " + super.toString();
    }

}
