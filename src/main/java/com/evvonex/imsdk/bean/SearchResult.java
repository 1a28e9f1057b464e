/*
 * Carries one search response split into six category collections and moves it across Android
 * Parcels. writeToParcel first lets BaseModel write its own part, then appends the four typed
 * lists, the flattened orgUserMap and finally entApps. The protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence, so both methods must change together.
 * A Parcel holds values without names, so a field added or moved on one side only shifts every
 * later read.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Aggregates search hits by category. Every list may be null, and so may orgUserMap, which
 * writeToParcel writes as an empty map.
 */
public class SearchResult extends BaseModel {

    private List<User> users;
    private List<TinyGroup> groups;
    private List<EntInfo> enterprises;
    private List<OrgGroupInfo> orgGroups;
    /**
     * Each String key carries its own list of OrgUserInfo, and any one of those lists may itself
     * be null, because writeTypedList and createTypedArrayList carry a null list through as null.
     */
    private Map<String, List<OrgUserInfo>> orgUserMap;
    private List<EntAppInfo> entApps;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<TinyGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<TinyGroup> groups) {
        this.groups = groups;
    }

    public List<EntInfo> getEnterprises() {
        return enterprises;
    }

    public void setEnterprises(List<EntInfo> enterprises) {
        this.enterprises = enterprises;
    }

    public List<OrgGroupInfo> getOrgGroups() {
        return orgGroups;
    }

    public void setOrgGroups(List<OrgGroupInfo> orgGroups) {
        this.orgGroups = orgGroups;
    }

    public Map<String, List<OrgUserInfo>> getOrgUserMap() {
        return orgUserMap;
    }

    public void setOrgUserMap(Map<String, List<OrgUserInfo>> orgUserMap) {
        this.orgUserMap = orgUserMap;
    }

    public List<EntAppInfo> getEntApps() {
        return entApps;
    }

    public void setEntApps(List<EntAppInfo> entApps) {
        this.entApps = entApps;
    }

    @Override
    public String toString() {
        return "SearchResult{" +
                "users=" + users +
                ", groups=" + groups +
                ", enterprises=" + enterprises +
                ", orgGroups=" + orgGroups +
                ", orgUserMap=" + orgUserMap +
                ", entApps=" + entApps +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel's part goes first because the constructor calls super(in) before it reads any
        // field of this class.
        super.writeToParcel(dest, flags);
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList turns that
        // count back into null, so null lists survive the round trip unchanged.
        dest.writeTypedList(this.users);
        dest.writeTypedList(this.groups);
        dest.writeTypedList(this.enterprises);
        dest.writeTypedList(this.orgGroups);
        // The map is flattened as a count followed by that many key/list pairs. The constructor
        // reads the count first to know how many pairs follow, so a null orgUserMap is written as
        // an empty map.
        Map<String, List<OrgUserInfo>> orgUsers = this.orgUserMap == null
                ? new HashMap<String, List<OrgUserInfo>>() : this.orgUserMap;
        dest.writeInt(orgUsers.size());
        for (Map.Entry<String, List<OrgUserInfo>> entry : orgUsers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        // entApps follows the map, so the pair count written above must match exactly what the
        // loop writes, or this list is read from the wrong position.
        dest.writeTypedList(this.entApps);
    }

    public SearchResult() {
    }

    protected SearchResult(Parcel in) {
        super(in);
        this.users = in.createTypedArrayList(User.CREATOR);
        this.groups = in.createTypedArrayList(TinyGroup.CREATOR);
        this.enterprises = in.createTypedArrayList(EntInfo.CREATOR);
        this.orgGroups = in.createTypedArrayList(OrgGroupInfo.CREATOR);
        int orgUserMapSize = in.readInt();
        // Unlike the lists, orgUserMap is never null after reading: a sender with a null map wrote
        // size 0, which gives an empty HashMap here. The size serves only as the initial capacity.
        this.orgUserMap = new HashMap<String, List<OrgUserInfo>>(orgUserMapSize);
        for (int i = 0; i < orgUserMapSize; i++) {
            String key = in.readString();
            List<OrgUserInfo> value = in.createTypedArrayList(OrgUserInfo.CREATOR);
            this.orgUserMap.put(key, value);
        }
        this.entApps = in.createTypedArrayList(EntAppInfo.CREATOR);
    }

    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel source) {
            return new SearchResult(source);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };
}
