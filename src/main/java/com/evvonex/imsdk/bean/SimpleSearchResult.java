/*
 * Simple search response with a type byte and six typed lists (users, groups, enterprises,
 * enterprise groups, enterprise users and enterprise apps), parcelled after the ResponseResult
 * fields. Most getters return the stored lists, while getContactList and getGroupsList build new
 * lists by converting each element to a Contact or a Group.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.Group;

import java.util.ArrayList;

/**
 * <p>描述：</p>
 * <p>简单搜索结果</p>
 */
public class SimpleSearchResult extends ResponseResult {
    private byte type;
    private ArrayList<SmallUserBean> vtub;
    private ArrayList<GroupBean> vtgroup;  /*普通群组*/
    private ArrayList<EnterpriseBean> vtent; /*企业*/
    private ArrayList<OrgGroupBean> vtOrgGroup;  /*企业群组*/
    private ArrayList<OrgUserBean> vtOrgUser; /*企业人员*/
    private ArrayList<AppInfoBean> vtEntApp; /*企业应用*/

    /**
     * Returns the stored list itself, which is null if a null list was unparcelled.
     */
    public ArrayList<SmallUserBean> getUserList() {
        return vtub;
    }

    public ArrayList<GroupBean> getGroupList() {
        return vtgroup;
    }


    /**
     * Builds a fresh list of the same length as vtub, one Contact per SmallUserBean in order; vtub
     * must not be null, since the for-each would throw NullPointerException.
     */
    public ArrayList<Contact> getContactList() {
        ArrayList<Contact> contactList = new ArrayList<>();
        for (SmallUserBean contactBean : vtub) {
            contactList.add(contactBean.item2Contact());
        }
        return contactList;
    }

    /**
     * Same conversion for groups through item2Group; a null vtgroup throws NullPointerException,
     * and an empty one gives an empty list.
     */
    public ArrayList<Group> getGroupsList() {
        ArrayList<Group> groupList = new ArrayList<>();
        for (GroupBean groupBean : vtgroup) {
            groupList.add(groupBean.item2Group());
        }
        return groupList;
    }

    public ArrayList<AppInfoBean> getEntAppList() {
        return vtEntApp;
    }

    public ArrayList<EnterpriseBean> getEntList() {
        return vtent;
    }

    public ArrayList<OrgGroupBean> getOrgGroupList() {
        return vtOrgGroup;
    }

    public ArrayList<OrgUserBean> getOrgUserList() {
        return vtOrgUser;
    }

    @Override
    public String toString() {
        return "SimpleSearchResult{" +
                "type=" + type +
                ", vtub=" + vtub +
                ", vtgroup=" + vtgroup +
                ", vtent=" + vtent +
                ", vtOrgGroup=" + vtOrgGroup +
                ", vtOrgUser=" + vtOrgUser +
                ", vtEntApp=" + vtEntApp +
                "} " + super.toString();
    }

    public SimpleSearchResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Six lists follow the type byte; writeTypedList marks a null list, so each one comes back
        // as null or as a list of the same size.
        dest.writeByte(this.type);
        dest.writeTypedList(this.vtub);
        dest.writeTypedList(this.vtgroup);
        dest.writeTypedList(this.vtent);
        dest.writeTypedList(this.vtOrgGroup);
        dest.writeTypedList(this.vtOrgUser);
        dest.writeTypedList(this.vtEntApp);
    }

    protected SimpleSearchResult(Parcel in) {
        super(in);
        this.type = in.readByte();
        // Each list is rebuilt with its element type's CREATOR, in the same order as written;
        // swapping two lines would feed one type's bytes to another type's CREATOR.
        this.vtub = in.createTypedArrayList(SmallUserBean.CREATOR);
        this.vtgroup = in.createTypedArrayList(GroupBean.CREATOR);
        this.vtent = in.createTypedArrayList(EnterpriseBean.CREATOR);
        this.vtOrgGroup = in.createTypedArrayList(OrgGroupBean.CREATOR);
        this.vtOrgUser = in.createTypedArrayList(OrgUserBean.CREATOR);
        this.vtEntApp = in.createTypedArrayList(AppInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<SimpleSearchResult> CREATOR = new Parcelable.Creator<SimpleSearchResult>() {
        @Override
        public SimpleSearchResult createFromParcel(Parcel source) {
            return new SimpleSearchResult(source);
        }

        @Override
        public SimpleSearchResult[] newArray(int size) {
            return new SimpleSearchResult[size];
        }
    };
}
