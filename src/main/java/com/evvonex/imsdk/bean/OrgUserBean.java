/*
 * Parcelable record of a user within an organization: a user id, a name, lists of phone numbers
 * and emails, and the organization name. There are getters only. The Parcel constructor reads back
 * what writeToParcel wrote, in the same order, after the parent part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;

public class OrgUserBean extends BaseModel {
    private long userID;//用户ID
    private String name;
    private ArrayList<String> phones;//电话号码列表
    private ArrayList<String> emails;
    private String orgName;

    public long getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean.
     */
    public ArrayList<String> getPhones() {
        return phones;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public String getOrgName() {
        return orgName;
    }

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, for example phones=[a, b], and the parent's
        // toString follows.
        return "OrgUserBean{" +
                "userID=" + userID +
                ", name='" + name + '\'' +
                ", phones=" + phones +
                ", emails=" + emails +
                ", orgName='" + orgName + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeString(this.name);
        // writeStringList handles a null list, and createStringArrayList returns null for it. An
        // absent phone or email list therefore stays null rather than becoming empty.
        dest.writeStringList(this.phones);
        dest.writeStringList(this.emails);
        dest.writeString(this.orgName);
    }

    public OrgUserBean() {
    }

    /**
     * Reads a long, a string, two string lists and a string, matching the write order.
     */
    protected OrgUserBean(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.name = in.readString();
        this.phones = in.createStringArrayList();
        this.emails = in.createStringArrayList();
        this.orgName = in.readString();
    }

    public static final Parcelable.Creator<OrgUserBean> CREATOR = new Parcelable.Creator<OrgUserBean>() {
        @Override
        public OrgUserBean createFromParcel(Parcel source) {
            return new OrgUserBean(source);
        }

        @Override
        public OrgUserBean[] newArray(int size) {
            return new OrgUserBean[size];
        }
    };
}
