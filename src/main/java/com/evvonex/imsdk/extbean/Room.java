/*
 * Mutable chat room record with an ID, name, avatar, a byte top flag and member data held twice,
 * as a single string and as a list of member IDs. The two member fields are set independently, and
 * nothing here keeps them in step.
 */
package com.evvonex.imsdk.extbean;

import java.util.List;

/**
 * 聊天室
 */
public class Room {

    private long id;// 聊天室ID
    private String name;// 名称
    private String avatar;// 头像
    private byte top;// 是否置顶
    private String member;// 成员
    private List<Long> members;// 成员ID列表

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public byte getTop() {
        return top;
    }

    public void setTop(byte top) {
        this.top = top;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public List<Long> getMembers() {
        return members;
    }

    public void setMembers(List<Long> members) {
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show up through getMembers.
        this.members = members;
    }

    @Override
    public String toString() {
        return "Room{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", top=" + top +
                ", member='" + member + '\'' +
                ", members=" + members +
                '}';
    }

    public Room() {
    }
}
