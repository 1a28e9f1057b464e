/*
 * Holds one contact's data on top of User: tri-state flags, display name, pinyin for sorting,
 * profile fields and chat settings. getShowName picks the remark over the name, and getPinyin
 * builds on that choice, so the remark decides both what is shown and how compareTo orders
 * contacts. The byte flags use 1 for true and 2 for false, so the default 0 reads as "unset" while
 * the boolean getters still report false. The object travels between Android components as a
 * Parcel: writeToParcel and the Parcel constructor must handle fields in exactly the same order,
 * with the User part always first.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class Contact extends User implements Comparable<Contact> {

    /**
     * Tri-state flags: 0 until a setter runs, then 1 (true) or 2 (false); the raw byte getters
     * expose all three states.
     */
    private byte isStar;
    private byte isApp;
    private byte isHidden;
    /**
     * A plain boolean, unlike the byte flags beside it, so it has no "unset" state; the Parcel
     * stores it as 1 or 0.
     */
    private boolean isTop;

    /**
     * 拼音
     */
    private String pinyin;

    /**
     * 用户帐号名称
     */
    private String accountName;

    /**
     * 用户好友备注
     */
    private String remark;
    private String server;
    /**
     * 生日
     */
    private long birthday;
    /**
     * 用户邮箱
     */
    private List<String> emails;
    /**
     * 手机列表
     */
    private List<String> phones;
    /**
     * 隐私模式消息过滤密码
     */
    private String privateMsgPwd;
    /**
     * 聊天背景(url图片地址)
     */
    private String chatImg;
    /**
     * 签名
     */
    private String sign;
    /**
     * 用户国家省市区
     */
    private String area;
    /**
     * 消息免打扰设置
     */
    private byte disturbSet;

    public boolean isStar() {
        // Only 1 counts as true, so both 0 (never set) and 2 (set false) give false.
        return isStar == 1;
    }

    public byte getIsStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        // false is stored as 2, not 0, which keeps "explicitly off" distinct from the default 0
        // that getIsStar can still report.
        this.isStar = star ? (byte) 1 : (byte) 2;
    }

    public byte getIsApp() {
        return isApp;
    }

    public boolean isApp() {
        return isApp == 1;
    }

    public void setApp(boolean app) {
        isApp = app ? (byte) 1 : (byte) 2;
    }

    public String getPinyin() {
        // Returns a value built from the display name and the stored pinyin, not the raw field, so
        // setting a remark can change this result and the sort order.
        return getFirstPinyin(getShowName(), pinyin);
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The remark overrides the name whenever it is non-null and non-empty. An empty remark falls
     * back to getName().
     */
    public String getShowName() {
        return TextUtils.isEmpty(remark) ? getName() : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getPrivateMsgPwd() {
        return privateMsgPwd;
    }

    public void setPrivateMsgPwd(String privateMsgPwd) {
        this.privateMsgPwd = privateMsgPwd;
    }

    public String getChatImg() {
        return chatImg;
    }

    public void setChatImg(String chatImg) {
        this.chatImg = chatImg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public byte getIsHidden() {
        return isHidden;
    }

    public boolean isHidden() {
        return isHidden == 1;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden ? (byte) 1 : (byte) 2;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public byte getDisturbSet() {
        return disturbSet;
    }

    public void setDisturbSet(byte disturbSet) {
        this.disturbSet = disturbSet;
    }

    @Override
    public int compareTo(Contact another) {
        // Orders contacts case-insensitively by getPinyin(); with the remark "alice" and another
        // contact's name "Bob", both are lowercased first, so "alice" sorts before "bob".
        // ContactService.getList wraps the sort in a try, so an exception raised here is logged
        // rather than thrown to the caller.
        return getPinyin().toLowerCase().compareTo(another.getPinyin().toLowerCase());
    }

    @Override
    public String toString() {
        return "Contact{" +
                "isStar=" + isStar +
                ", isApp=" + isApp +
                ", isHidden=" + isHidden +
                ", isTop=" + isTop +
                ", pinyin='" + getPinyin() + '\'' +
                ", accountName='" + accountName + '\'' +
                ", remark='" + remark + '\'' +
                ", server='" + server + '\'' +
                ", birthday=" + birthday +
                ", emails=" + emails +
                ", phones=" + phones +
                ", privateMsgPwd='" + privateMsgPwd + '\'' +
                ", chatImg='" + chatImg + '\'' +
                ", sign='" + sign + '\'' +
                ", area='" + area + '\'' +
                ", disturb='" + disturbSet + '\'' +
                "} " + super.toString();
    }

    public Contact() {
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The User fields are written first, and the Parcel constructor calls super(in) first, so
        // both sides see the same layout.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isStar);
        dest.writeByte(this.isApp);
        dest.writeByte(this.isHidden);
        // The boolean is packed as a byte, and the reader turns any non-zero value back into true.
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.pinyin);
        dest.writeString(this.accountName);
        dest.writeString(this.remark);
        dest.writeString(this.server);
        dest.writeLong(this.birthday);
        // writeStringList handles a null list, and createStringArrayList on the reading side gives
        // null back, so a null list stays null after the round trip.
        dest.writeStringList(this.emails);
        dest.writeStringList(this.phones);
        dest.writeString(this.privateMsgPwd);
        dest.writeString(this.chatImg);
        dest.writeString(this.sign);
        dest.writeString(this.area);
        dest.writeByte(this.disturbSet);
    }

    protected Contact(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding, removing or
        // reordering a field on one side without the other shifts every later read.
        super(in);
        this.isStar = in.readByte();
        this.isApp = in.readByte();
        this.isHidden = in.readByte();
        this.isTop = in.readByte() != 0;
        this.pinyin = in.readString();
        this.accountName = in.readString();
        this.remark = in.readString();
        this.server = in.readString();
        this.birthday = in.readLong();
        this.emails = in.createStringArrayList();
        this.phones = in.createStringArrayList();
        this.privateMsgPwd = in.readString();
        this.chatImg = in.readString();
        this.sign = in.readString();
        this.area = in.readString();
        this.disturbSet = in.readByte();
    }

    /**
     * Android uses this creator to rebuild Contact objects and arrays from a Parcel; it routes
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
