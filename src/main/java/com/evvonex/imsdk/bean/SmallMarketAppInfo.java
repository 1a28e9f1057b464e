/*
 * Describes one app entry with its identifiers, type and status bytes, launch addresses and tags,
 * and moves it across Android Parcels. The class also defines named byte and String constants. Of
 * these, only YES is used inside the class, by isInstall, the one accessor that turns a stored
 * byte into a boolean. writeToParcel and the protected Parcel constructor, reached through
 * CREATOR, walk the same fixed field sequence after BaseModel's own part. Any field added or moved
 * must therefore be changed in both methods at the same position.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.extbean.QueryTag;
import com.evvonex.imsdk.model.BaseModel;

import java.util.List;

public class SmallMarketAppInfo extends BaseModel {

    /**
     * These are bytes, the same type as the appType field, so a comparison needs no cast. The
     * values are 1, 3, 4 and 5 with no 2, so they form no contiguous range to loop over or index
     * by.
     */
    public static final byte APP_TYPE_H5 = 1;
    public static final byte APP_TYPE_ANDROID = 3;
    public static final byte APP_TYPE_INNER = 4;
    public static final byte APP_TYPE_QUICK = 5;

    /**
     * This is an int, unlike the byte APP_TYPE constants, and no field or method of this class
     * refers to it.
     */
    public static final int DEVICE_TYPE_ANDROID = 3;

    /**
     * These are plain String values; compare them with equals rather than ==, because == on
     * Strings tests object identity.
     */
    public static final String APP_SIGN_GROW = "grow";
    public static final String APP_SIGN_TASK_MANAGER = "taskManager";
    public static final String APP_SIGN_MULTI_SERVER = "multiServer";
    public static final String APP_SIGN_NOTES = "notes";
    public static final String APP_SIGN_VOICEMEETING = "voiceMeeting";
    public static final String APP_SIGN_CLOUD = "vrvCloud";

    /**
     * Only two status values are named here. Any other byte in status, including the default 0
     * left by the no-arg constructor, has no constant in this class.
     */
    public static final byte APP_STATUS_STOPPED = 2;
    public static final byte APP_STATUS_DELETED = 3;

    /**
     * Under this two-valued flag convention NO is 2, not 0, so a field left at its default 0 is
     * neither YES nor NO.
     */
    public static final byte YES = 1;
    public static final byte NO = 2;

    private long appID;
    private long entID;
    private long ownerID;
    private byte status;
    private byte appType;
    /**
     * Holds YES, NO or, when never set, 0. It is read only through isInstall, which has no getter
     * beside it, so callers cannot tell NO from unset.
     */
    private byte defaultInstall;
    /**
     * Kept as a raw byte with no boolean helper, so callers see whatever value was set or read
     * from the Parcel.
     */
    private byte showInMy;
    private String appSign;
    private String appName;
    private String appIcon;
    private String appFuncIntro;
    private String version;
    private String mainUrl;
    private String adminUrl;
    private String myUrl;
    private String packageName;
    private String downloadUrl;
    private String urlScheme;
    private String quickUrl;
    private String extend;
    private String activityName;
    /**
     * A null list is kept as null through the Parcel by writeTypedList and createTypedArrayList,
     * so callers of getTags must handle null.
     */
    private List<QueryTag> tags;
    /**
     * These four fields are written after tags, at the tail of the Parcel layout, in the order
     * sourceType, vestAppID, appTypeID, appTypeName.
     */
    private byte sourceType;
    private long vestAppID;
    private long appTypeID;
    private String appTypeName;

    public long getAppID() {
        return appID;
    }

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public long getEntID() {
        return entID;
    }

    public void setEntID(long entID) {
        this.entID = entID;
    }

    public long getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(long ownerID) {
        this.ownerID = ownerID;
    }

    /**
     * Returns the raw byte with no mapping; the only named values in this class are
     * APP_STATUS_STOPPED (2) and APP_STATUS_DELETED (3).
     */
    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getAppType() {
        return appType;
    }

    public void setAppType(byte appType) {
        this.appType = appType;
    }

    /**
     * True only when defaultInstall is exactly YES (1). NO (2), the unset 0 and any other byte
     * all read as false.
     */
    public boolean isInstall() {
        return defaultInstall == YES;
    }

    /**
     * Stores the byte unchecked. Only YES makes isInstall true, so passing NO, 0 or any other
     * value gives the same false result.
     */
    public void setDefaultInstall(byte defaultInstall) {
        this.defaultInstall = defaultInstall;
    }

    public byte getShowInMy() {
        return showInMy;
    }

    public void setShowInMy(byte showInMy) {
        this.showInMy = showInMy;
    }

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppFuncIntro() {
        return appFuncIntro;
    }

    public void setAppFuncIntro(String appFuncIntro) {
        this.appFuncIntro = appFuncIntro;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getAdminUrl() {
        return adminUrl;
    }

    public void setAdminUrl(String adminUrl) {
        this.adminUrl = adminUrl;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String getQuickUrl() {
        return quickUrl;
    }

    public void setQuickUrl(String quickUrl) {
        this.quickUrl = quickUrl;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<QueryTag> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference itself with no copy, so later changes to that list show
     * up here and in the next writeToParcel.
     */
    public void setTags(List<QueryTag> tags) {
        this.tags = tags;
    }

    public byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(byte sourceType) {
        this.sourceType = sourceType;
    }

    public long getVestAppID() {
        return vestAppID;
    }

    public void setVestAppID(long vestAppID) {
        this.vestAppID = vestAppID;
    }

    public long getAppTypeID() {
        return appTypeID;
    }

    public void setAppTypeID(long appTypeID) {
        this.appTypeID = appTypeID;
    }

    public String getAppTypeName() {
        return appTypeName;
    }

    public void setAppTypeName(String appTypeName) {
        this.appTypeName = appTypeName;
    }

    @Override
    public String toString() {
        // Lists every field, with Strings in single quotes and tags printed through the list's own
        // toString. The result ends with a closing brace followed by a trailing space.
        return "SmallMarketAppInfo{" +
                "appID=" + appID +
                ", entID=" + entID +
                ", ownerID=" + ownerID +
                ", status=" + status +
                ", appType=" + appType +
                ", defaultInstall=" + defaultInstall +
                ", showInMy=" + showInMy +
                ", appSign='" + appSign + '\'' +
                ", appName='" + appName + '\'' +
                ", appIcon='" + appIcon + '\'' +
                ", appFuncIntro='" + appFuncIntro + '\'' +
                ", version='" + version + '\'' +
                ", mainUrl='" + mainUrl + '\'' +
                ", adminUrl='" + adminUrl + '\'' +
                ", myUrl='" + myUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", urlScheme='" + urlScheme + '\'' +
                ", quickUrl='" + quickUrl + '\'' +
                ", extend='" + extend + '\'' +
                ", activityName='" + activityName + '\'' +
                ", tags=" + tags +
                ", sourceType=" + sourceType +
                ", vestAppID=" + vestAppID +
                ", appTypeID=" + appTypeID +
                ", appTypeName='" + appTypeName + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents such as file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: three longs, four bytes, fourteen strings, tags, then the
        // trailing fields. The Parcel constructor mirrors it field by field.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.appID);
        dest.writeLong(this.entID);
        dest.writeLong(this.ownerID);
        dest.writeByte(this.status);
        dest.writeByte(this.appType);
        dest.writeByte(this.defaultInstall);
        dest.writeByte(this.showInMy);
        dest.writeString(this.appSign);
        dest.writeString(this.appName);
        dest.writeString(this.appIcon);
        dest.writeString(this.appFuncIntro);
        dest.writeString(this.version);
        dest.writeString(this.mainUrl);
        dest.writeString(this.adminUrl);
        dest.writeString(this.myUrl);
        dest.writeString(this.packageName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.urlScheme);
        dest.writeString(this.quickUrl);
        dest.writeString(this.extend);
        dest.writeString(this.activityName);
        // writeTypedList writes a count (-1 for null) and then each QueryTag, so the trailing
        // sourceType byte starts right after the last tag.
        dest.writeTypedList(this.tags);
        dest.writeByte(this.sourceType);
        dest.writeLong(this.vestAppID);
        dest.writeLong(this.appTypeID);
        dest.writeString(this.appTypeName);
    }

    /**
     * Leaves every long and byte at 0, and every String and the tags list null, so isInstall stays
     * false until setDefaultInstall(YES) is called.
     */
    public SmallMarketAppInfo() {
    }

    protected SmallMarketAppInfo(Parcel in) {
        // super(in) must run first because BaseModel's values come before appID in the Parcel.
        super(in);
        this.appID = in.readLong();
        this.entID = in.readLong();
        this.ownerID = in.readLong();
        this.status = in.readByte();
        this.appType = in.readByte();
        // Restores the raw byte, so an instance built from a Parcel reports isInstall exactly as
        // the sender's instance did.
        this.defaultInstall = in.readByte();
        this.showInMy = in.readByte();
        this.appSign = in.readString();
        this.appName = in.readString();
        this.appIcon = in.readString();
        this.appFuncIntro = in.readString();
        this.version = in.readString();
        this.mainUrl = in.readString();
        this.adminUrl = in.readString();
        this.myUrl = in.readString();
        this.packageName = in.readString();
        this.downloadUrl = in.readString();
        this.urlScheme = in.readString();
        this.quickUrl = in.readString();
        this.extend = in.readString();
        this.activityName = in.readString();
        // Rebuilds tags from the count that writeTypedList wrote, and returns null when the
        // sender's list was null.
        this.tags = in.createTypedArrayList(QueryTag.CREATOR);
        this.sourceType = in.readByte();
        this.vestAppID = in.readLong();
        this.appTypeID = in.readLong();
        this.appTypeName = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a single instance through the protected
     * constructor, and newArray to size arrays of this type.
     */
    public static final Parcelable.Creator<SmallMarketAppInfo> CREATOR = new Parcelable.Creator<SmallMarketAppInfo>() {
        @Override
        public SmallMarketAppInfo createFromParcel(Parcel source) {
            return new SmallMarketAppInfo(source);
        }

        @Override
        public SmallMarketAppInfo[] newArray(int size) {
            return new SmallMarketAppInfo[size];
        }
    };
}
