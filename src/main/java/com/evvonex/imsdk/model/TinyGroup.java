/*
 * Lightweight group model that holds a group's summary fields and the listeners interested in that
 * group. Instances sort case-insensitively by pinyin and survive Android Parcel round trips,
 * though the listeners are not written to the parcel. update and the notify methods act only when
 * the incoming group ID equals this instance's id, which keeps events for one group from reaching
 * another group's observers. Detail listeners form a list, while the member and transfer listeners
 * each hold a single slot.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.listener.GroupTransferListener;
import com.evvonex.imsdk.listener.ItemChangeListener;
import com.evvonex.imsdk.listener.MemberChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * TinyGroup 简洁的群相关数据
 */
@SuppressWarnings("unused")
public class TinyGroup extends ItemModel implements Comparable<TinyGroup> {

    private int level;
    private boolean allowExit;
    private boolean isVSign;
    private boolean isTop;
    private long creatorID;
    private String pinyin;
    private String server;
    private boolean isHidden;
    private String type;

    /**
     * Created on the first observe call that has a non-null listener. It can hold several
     * listeners, including the same one more than once.
     */
    private List<ItemChangeListener<Group>> detailChangeListeners;
    /**
     * A single slot: observeMemberListener replaces any previous listener, and passing null stops
     * member notifications.
     */
    private MemberChangeListener memberChangeListener;
    private GroupTransferListener transferListener;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isAllowExit() {
        return allowExit;
    }

    public void setAllowExit(boolean allowExit) {
        this.allowExit = allowExit;
    }

    public long getCreatorID() {
        return creatorID;
    }

    public void setCreatorID(long creatorID) {
        this.creatorID = creatorID;
    }

    /**
     * Returns getFirstPinyin(name, pinyin) rather than the raw field. compareTo, toString and
     * update all use this derived value, while writeToParcel stores the raw field.
     */
    public String getPinyin() {
        return getFirstPinyin(name, pinyin);
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public boolean isVSign() {
        return isVSign;
    }

    public void setVSign(boolean VSign) {
        isVSign = VSign;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 群详情监听函数
     *
     * @param listener ItemChangeListener<Group>
     * @param observe  boolean
     */
    public void observeDetailListener(ItemChangeListener<Group> listener, boolean observe) {
        // A null listener is ignored for both registering and removing.
        if (listener == null) {
            return;
        }
        if (detailChangeListeners == null) {
            detailChangeListeners = new ArrayList<>();
        }
        if (observe) {
            // No duplicate check, so a listener added twice gets each notification twice. A single
            // remove call then drops only one of the two copies.
            detailChangeListeners.add(listener);
        } else {
            detailChangeListeners.remove(listener);
        }
    }

    /**
     * 群转让监听函数
     *
     * @param listener GroupTransferListener
     */
    public void observeTransferListener(GroupTransferListener listener) {
        transferListener = listener;
    }

    /**
     * 群成员监听
     *
     * @param listener MemberChangeListener
     */
    public void observeMemberListener(MemberChangeListener listener) {
        memberChangeListener = listener;
    }

    /**
     * 获取群成员
     *
     * @param callBack ResultCallBack<List<Member>, Void, Void>
     */
    public void getMemberList(ResultCallBack<List<Member>, Void, Void> callBack) {
        // The member query is keyed by this group's id, so id must be set before this is called.
        ClientManager.getDefault().getMemberService().getList(id, callBack);
    }

    protected void update(TinyGroup group) {
        // Data for a different group, or no data, is ignored. isTop and the listeners are never
        // copied, so this instance keeps its own pin flag and its observers.
        if (null == group || id != group.getID()) return;
        name = group.getName();
        avatar = group.getAvatar();
        level = group.getLevel();
        allowExit = group.isAllowExit();
        isVSign = group.isVSign();
        creatorID = group.getCreatorID();
        // Copies the other group's derived pinyin, not its raw field, so the stored value here
        // becomes whatever getFirstPinyin returned over there.
        pinyin = group.getPinyin();
        server = group.getServer();
        isHidden = group.isHidden();
        type = group.getType();
    }

    @Override
    public int compareTo(TinyGroup another) {
        // Both sides are lowercased before comparing, so "Abd" sorts after "abc" because "abd" is
        // greater than "abc".
        return getPinyin().toLowerCase().compareTo(another.getPinyin().toLowerCase());
    }

    protected void notifyMemberChange(int type, long gid, List<Member> members) {
        // Events are dropped when no member listener is set, when the member list is null, or when
        // gid belongs to another group.
        if (memberChangeListener == null || null == members || id != gid) return;
        memberChangeListener.onChange(type, members);
    }

    protected void notifyRefreshInfo(int refreshType, Group result) {
        // The refresh is delivered to every detail listener, but only when the result describes
        // this same group.
        if (null == result || result.getID() != id) return;
        if (detailChangeListeners != null && !detailChangeListeners.isEmpty()) {
            for (ItemChangeListener<Group> listener : detailChangeListeners) {
                listener.notifyItemChange(refreshType, result);
            }
        }
    }

    /**
     * oldCreator is dereferenced whenever a transfer listener is set, so callers must pass a
     * non-null member in that case.
     */
    protected void notifyTransfer(Member oldCreator, long newID, String newName) {
        if (transferListener != null) {
            transferListener.transfer(oldCreator.getID(), oldCreator.getName(), newID, newName);
        }
    }

    @Override
    public String toString() {
        return "TinyGroup{" +
                "level=" + level +
                ", allowExit=" + allowExit +
                ", isVSign=" + isVSign +
                ", isTop=" + isTop +
                ", creatorID=" + creatorID +
                ", pinyin='" + getPinyin() + '\'' +
                ", server='" + server + '\'' +
                ", isHidden='" + isHidden + '\'' +
                ", type='" + type + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields come first, and the write order must match the read order in
        // TinyGroup(Parcel). Each boolean is written as a byte 1 or 0 and read back as nonzero.
        // The listeners are not written, so an unparceled copy has none.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.level);
        dest.writeByte(this.allowExit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeLong(this.creatorID);
        dest.writeString(this.pinyin);
        dest.writeString(this.server);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }

    public TinyGroup() {
    }

    protected TinyGroup(Parcel in) {
        super(in);
        this.level = in.readInt();
        this.allowExit = in.readByte() != 0;
        this.isVSign = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.creatorID = in.readLong();
        this.pinyin = in.readString();
        this.server = in.readString();
        this.isHidden = in.readByte() != 0;
        this.type = in.readString();
    }

    /**
     * Android uses this to rebuild TinyGroup instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<TinyGroup> CREATOR = new Parcelable.Creator<TinyGroup>() {
        @Override
        public TinyGroup createFromParcel(Parcel source) {
            return new TinyGroup(source);
        }

        @Override
        public TinyGroup[] newArray(int size) {
            return new TinyGroup[size];
        }
    };
}
