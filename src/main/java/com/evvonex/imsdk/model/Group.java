/*
 * Group is a parcelable model that holds the detail fields of one group on top of the id, name and
 * avatar that it inherits from ItemModel. setInfo attaches the group's TinyGroup summary and
 * copies its id, name and avatar into those inherited fields, so the two stay in step when the
 * setter is used. writeToParcel and the Parcel constructor form a pair: both handle the parent's
 * fields first and then this class's fields in the same fixed order, and CREATOR uses that
 * constructor to rebuild a Group on the receiving side.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Group extends ItemModel {

    private String brief;

    private String bulletin;

    private String extend;

    private long createTime;//创建时间戳

    private long relatedID;//相关用户或群ID

    private long relatedEntID;//相关企业id

    private int memberNum;

    private boolean isSearch;//是否允许被搜索

    private byte msgContentMode;

    private byte personalMsgContentMode;

    private String privateMsgPwd;

    private String chatImg;

    /**
     * Summary record of the group, kept next to the copied id, name and avatar; it may be null
     * after unparcelling, because writeParcelable accepts null.
     */
    private TinyGroup info;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRelatedID() {
        return relatedID;
    }

    public void setRelatedID(long relatedID) {
        this.relatedID = relatedID;
    }

    public long getRelatedEntID() {
        return relatedEntID;
    }

    public void setRelatedEntID(long relatedEntID) {
        this.relatedEntID = relatedEntID;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public byte getMsgContentMode() {
        return msgContentMode;
    }

    public void setMsgContentMode(byte msgContentMode) {
        this.msgContentMode = msgContentMode;
    }

    public byte getPersonalMsgContentMode() {
        return personalMsgContentMode;
    }

    public void setPersonalMsgContentMode(byte personalMsgContentMode) {
        this.personalMsgContentMode = personalMsgContentMode;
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

    public TinyGroup getInfo() {
        return info;
    }

    /**
     * info must be non-null, since its getters are called at once. Only this setter syncs the
     * inherited fields; the Parcel constructor assigns info directly, so there id, name and avatar
     * come only from what super(in) reads.
     */
    public void setInfo(TinyGroup info) {
        this.info = info;
        this.id = info.getID();
        this.name = info.getName();
        this.avatar = info.getAvatar();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Group").append("{");
        builder.append("brief='").append(brief).append('\'');
        builder.append(", bulletin='").append(bulletin).append('\'');
        builder.append(", extend='").append(extend).append('\'');
        builder.append(", createTime=").append(createTime);
        builder.append(", relatedID=").append(relatedID);
        builder.append(", relatedEntID=").append(relatedEntID);
        builder.append(", memberNum=").append(memberNum);
        builder.append(", isSearch=").append(isSearch);
        builder.append(", msgContentMode=").append(msgContentMode);
        builder.append(", personalMsgContentMode=").append(personalMsgContentMode);
        builder.append(", privateMsgPwd='").append(privateMsgPwd).append('\'');
        builder.append(", chatImg='").append(chatImg).append('\'');
        builder.append(", info=").append(info);
        builder.append("} ");
        return builder.toString();
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, and the Parcel constructor reads them first through
        // super(in). Every write below must keep the same order and type as the matching read, or
        // every later field is read from the wrong offset.
        super.writeToParcel(dest, flags);
        dest.writeString(this.brief);
        dest.writeString(this.bulletin);
        dest.writeString(this.extend);
        dest.writeLong(this.createTime);
        dest.writeLong(this.relatedID);
        dest.writeLong(this.relatedEntID);
        dest.writeInt(this.memberNum);
        // Parcel has no boolean writer here, so the flag travels as 1 or 0 and is read back as
        // true for any non-zero byte.
        dest.writeByte(this.isSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.msgContentMode);
        dest.writeByte(this.personalMsgContentMode);
        dest.writeString(this.privateMsgPwd);
        dest.writeString(this.chatImg);
        // writeParcelable stores the class name before the content, so the matching read needs
        // TinyGroup's class loader to rebuild it.
        dest.writeParcelable(this.info, flags);
    }

    /**
     * Used when building a Group field by field with the setters instead of from a Parcel.
     */
    public Group() {
    }

    protected Group(Parcel in) {
        super(in);
        this.brief = in.readString();
        this.bulletin = in.readString();
        this.extend = in.readString();
        this.createTime = in.readLong();
        this.relatedID = in.readLong();
        this.relatedEntID = in.readLong();
        this.memberNum = in.readInt();
        this.isSearch = in.readByte() != 0;
        this.msgContentMode = in.readByte();
        this.personalMsgContentMode = in.readByte();
        this.privateMsgPwd = in.readString();
        this.chatImg = in.readString();
        this.info = in.readParcelable(TinyGroup.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field; createFromParcel runs the Parcel constructor, and
     * newArray gives typed arrays for parcelled lists.
     */
    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
