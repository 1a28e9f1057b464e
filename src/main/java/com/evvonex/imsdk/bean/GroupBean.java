/*
 * Full description of a group: display fields such as brief, bulletin and background image are
 * held here, and core identity fields sit in the nested TinyGroupBean info. item2Group merges both
 * into a Group model, taking ID, name, icon, member count, level, creator, related IDs and pinyin
 * from info and the rest from this bean. Instances are parcelled with the superclass state first,
 * then two ints, six strings and the nested info, and are read back in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.Group;

public class GroupBean extends BaseBean {

    /**
     * Both constants hold 1; isActive and isSearch are plain ints and their setters accept any
     * value.
     */
    public static final  int ACTIVITY=1;

    public static final  int SEARCH=1;

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(int isSearch) {
        this.isSearch = isSearch;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getChatImage() {
        return chatImage;
    }

    public void setChatImage(String chatImage) {
        this.chatImage = chatImage;
    }

    /**
     * The getter and setter names differ from the field name extend, but both read and write that
     * one field.
     */
    public String getExtends() {
        return extend;
    }

    public void setExtensd(String extend) {
        this.extend = extend;
    }

    public TinyGroupBean getInfo() {
        return info;
    }

    public void setInfo(TinyGroupBean info) {
        this.info = info;
    }

    /***
     * 是否活跃
     */
    private  int isActive;

    /***
     * 是否可以搜索到
     */
    private  int isSearch;

    /***
     * 各IM的服务器特征信息
     */
    private  String serverInfo="";

    /***
     * 简单介绍
     */
    private  String brief="";
    /**
     * 类型
     */
    private  String groupType="";
    /**
     * 群公告
     */
    private  String  bulletin="";

    /**
     * 大背景图
     */
    private  String chatImage="";

    /**
     * 扩展
     */
    private  String extend="";

    /**
     * 群信息
     */
    private TinyGroupBean info;

    @Override
    public String toString() {
        return "GroupBean{" +
                "isActive=" + isActive +
                ", isSearch=" + isSearch +
                ", serverInfo='" + serverInfo + '\'' +
                ", brief='" + brief + '\'' +
                ", groupType='" + groupType + '\'' +
                ", bulletin='" + bulletin + '\'' +
                ", chatImage='" + chatImage + '\'' +
                ", extend='" + extend + '\'' +
                ", info=" + info +
                '}';
    }

    public GroupBean() {

    }




    /**
     * 将属性转化成群
     */
    protected Group item2Group() {
        // info must be set before this call: every identity field is read from it, and a null info
        // throws NullPointerException at the first getter.
        Group group = new Group();
        group.setId(info.getGroupID());
        group.setName(info.getName());
        group.setAvatar(info.getIcon());
        group.setMemberNums(info.getMemberNums());
        group.setLevel(info.getLevel());
        group.setCreaterID(info.getCreateID());
        group.setCreateTime(info.getCreateTime());
        group.setRelatedGroupID(info.getRelatedGroupID());
        group.setRelatedEnt(info.getRelatedEnt());
        group.setPinyin(info.getPinyin());

        // Display fields come straight from this bean; since they default to empty strings, a bean
        // built by the no-argument constructor passes empty strings, though a null string written
        // to a Parcel comes back as null.
        group.setIsActive(isActive);
        group.setIsSearch(isSearch);
        group.setServerInfo(serverInfo);
        group.setBrief(brief);
        group.setGroupType(groupType);
        group.setBulletin(bulletin);
        group.setChatImage(chatImage);
        group.setExtend(extend);

        return group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isActive);
        dest.writeInt(this.isSearch);
        dest.writeString(this.serverInfo);
        dest.writeString(this.brief);
        dest.writeString(this.groupType);
        dest.writeString(this.bulletin);
        dest.writeString(this.chatImage);
        dest.writeString(this.extend);
        // info is nested through writeParcelable, which records its class name so readParcelable
        // can locate TinyGroupBean's creator with the given class loader; a null info is written
        // as a null marker and read back as null.
        dest.writeParcelable(this.info, 0);
    }

    protected GroupBean(Parcel in) {
        super(in);
        this.isActive = in.readInt();
        this.isSearch = in.readInt();
        this.serverInfo = in.readString();
        this.brief = in.readString();
        this.groupType = in.readString();
        this.bulletin = in.readString();
        this.chatImage = in.readString();
        this.extend = in.readString();
        this.info = in.readParcelable(TinyGroupBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
