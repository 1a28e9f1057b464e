/*
 * A group member model that extends User with group ID, team, role type, app flag, remark and
 * pinyin. getName prefers the remark, and getPinyin builds a sort key from that name that
 * compareTo uses to order members. Parceling writes the superclass fields first and then this
 * class's fields in a fixed order, which the Parcel constructor reads back in the same order.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 类说明：群成员相关
 */

public class Member extends User implements Comparable<Member> {

    /**
     * Role values kept in type; isAdmin and isManager compare type against the last two.
     */
    public static final byte TYPE_MEMBER = 1; //普通成员
    public static final byte TYPE_MANAGER = 2; //管理员成员
    public static final byte TYPE_ADMIN = 3; //群主

    private long groupID;
    /**
     * Besides being stored and parceled, team is the last fallback in getPinyin, read as a
     * character code.
     */
    private int team;
    private byte type;
    private boolean isApp;
    private String remark;
    private String pinyin;

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    @Override
    public String getName() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the User
        // name; a remark of only spaces is still returned.
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        return super.getName();
    }

    public boolean isAdmin() {
        return TYPE_ADMIN == type;
    }

    public boolean isManager() {
        return TYPE_MANAGER == type;
    }

    public String getPinyin() {
        // Pinyin is chosen in order: the polyphone result for getName() (the remark when set), then
        // the stored pinyin trimmed and upper-cased, then the team value cast to a char.
        String result = polyphoneChinese(getName());
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        // A pinyin of only spaces is skipped; " abc " becomes "ABC".
        if (pinyin != null && !TextUtils.isEmpty(pinyin.trim())) {
            return pinyin.trim().toUpperCase();
        }

        // For example, team 65 gives "A", while team 0 gives the character U+0000, which trim
        // removes, so the result is "".
        return String.valueOf((char) team).trim().toUpperCase();
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int compareTo(Member member) {
        // Both keys are recomputed on every comparison, and the comparison is case-sensitive; only
        // the second and third branches of getPinyin are upper-cased here.
        return this.getPinyin().compareTo(member.getPinyin());
    }

    @Override
    public String toString() {
        // Calls getPinyin, so it runs the same fallback chain; team is not printed.
        return "Member{" +
                "groupID=" + groupID +
                ", pinyin=" + getPinyin() +
                ", type=" + type +
                ", isApp=" + isApp +
                ", remark='" + remark + '\'' +
                "} " + super.toString();
    }

    public Member() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first; the field order below must match the reads in the Parcel
        // constructor exactly.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        dest.writeInt(this.team);
        dest.writeByte(this.type);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeString(this.pinyin);
    }

    protected Member(Parcel in) {
        // Must read the superclass fields first and then the fields in the order writeToParcel
        // wrote them, or every later value is misaligned.
        super(in);
        this.groupID = in.readLong();
        this.team = in.readInt();
        this.type = in.readByte();
        this.isApp = in.readByte() != 0;
        this.remark = in.readString();
        this.pinyin = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild Member objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
