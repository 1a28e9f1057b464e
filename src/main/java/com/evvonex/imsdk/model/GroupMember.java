/*
 * Models one member of a group as a contact with extra group data: a member type, a star sign
 * flag, the member's group name and per-group message settings. A member is filled from server
 * beans, where bean2Item runs tinyBean2Item first and then overlays the fuller profile and the
 * shield settings. The object is flattened to a Parcel, and the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.bean.GroupMemberBean;
import com.evvonex.imsdk.bean.GroupMessageShieldBean;
import com.evvonex.imsdk.bean.TinyGroupMemberBean;

public class GroupMember extends Contact {

    /**
     * Defaults to 0, which is neither admin (3) nor manager (2), so a new member counts as an
     * ordinary member until a bean or setter changes it.
     */
    private byte memberType = 0;
    /**
     * Starts at -1 as an unset value; setVSign only ever stores 1 or 0, and isVStar is true only
     * for 1.
     */
    private byte vSign = -1;
    private String memberName;
    private byte msgSetType;
    private String msgReceiveTime;
    private byte msgMode;

    public  GroupMember(){

    }

    public boolean isAdmin() {
        return memberType == 3;
    }

    public boolean isManager() {
        return memberType == 2;
    }

    public byte getMemberType() {
        return memberType;
    }

    public byte getMsgSetType() {
        return msgSetType;
    }

    public String getMsgReceiveTime() {
        return msgReceiveTime;
    }

    public void setMsgSetType(byte msgSetType) {
        this.msgSetType = msgSetType;
    }

    public void setMsgReceiveTime(String msgReceiveTime) {
        this.msgReceiveTime = msgReceiveTime;
    }

    public void setMemberType(byte memberType) {
        this.memberType = memberType;
    }

    public boolean isVStar() {
        return vSign == 0x01;
    }

    protected byte getVSign() {
        return vSign;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Maps the flag to 1 or 0, so once this is called the initial -1 state cannot be restored
     * through this setter.
     */
    public void setVSign(boolean isVStar) {
        this.vSign = (isVStar) ? (byte)0x01 : (byte)0x00;
    }

    public void setMsgMode(byte msgMode) {
        this.msgMode = msgMode;
    }

    public byte getMsgMode(){
        return msgMode;
    }

    @Override
    public String toString() {
        return "GroupMember{" +
                "memberType=" + memberType +
                ", vSign=" + vSign +
                ", memberName='" + memberName + '\'' +
                ", msgSetType=" + msgSetType +
                ", msgReceiveTime='" + msgReceiveTime + '\'' +
                ", msgMode=" + msgMode +
                '}';
    }

    /**
     * A null bean leaves every field unchanged. Both name and memberName take the bean's member
     * name here; bean2Item later replaces name with the profile name.
     */
    protected void tinyBean2Item(TinyGroupMemberBean bean) {
        if (bean == null) {
            return;
        }
        id = bean.getUserID();
        name = bean.getMemberName();
        avatar = bean.getAvatar();
        memberType = bean.getUserType();
        gender = bean.getSex();
        pinyin = bean.getPinyin();
        vSign = bean.getVSign();
        memberName = bean.getMemberName();
    }

    /**
     * A null bean leaves every field unchanged. If the shield bean is missing, the three message
     * settings keep whatever values they already had.
     */
    protected void bean2Item(GroupMemberBean bean) {
        if (bean == null) {
            return;
        }

        // Must run first: the lines below overwrite name, so swapping the order would leave the
        // member name in name.
        tinyBean2Item(bean.getInfo());

        birth = bean.getBirthday();
        name = bean.getName();
        sign = bean.getSign();
        nickID = bean.getNickID();
        emails = bean.getEmails();
        phones = bean.getPhones();

        GroupMessageShieldBean shieldBean = bean.getShield();
        if (null == shieldBean) return;
        msgReceiveTime = shieldBean.getMsgRecvTime();
        msgSetType = shieldBean.getPhoneMsgSet();
        msgMode = shieldBean.getMsgMode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base Contact fields are written first, and the Parcel constructor reads them first
        // through super(in).
        super.writeToParcel(dest, flags);
        dest.writeByte(this.memberType);
        dest.writeByte(this.vSign);
        dest.writeString(this.memberName);
        dest.writeByte(this.msgSetType);
        dest.writeString(this.msgReceiveTime);
        dest.writeByte(this.msgMode);
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them, so a change to either
     * method must be mirrored in the other, or every later field is misread.
     */
    protected GroupMember(Parcel in) {
        super(in);
        this.memberType = in.readByte();
        this.vSign = in.readByte();
        this.memberName = in.readString();
        this.msgSetType = in.readByte();
        this.msgReceiveTime = in.readString();
        this.msgMode = in.readByte();
    }

    public static final Parcelable.Creator<GroupMember> CREATOR = new Parcelable.Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
