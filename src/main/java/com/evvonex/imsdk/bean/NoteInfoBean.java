/*
 * Holds one note as a Parcelable model: ids for the note, sender and target, an edit time, a type
 * byte, content, title and key text, and reminder and archive settings. Each setter stores its
 * value and raises a matching isSet flag. The seven-argument constructor raises seven flags at
 * once. Reminder and archive are kept as 0/1 bytes behind boolean accessors. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must move the same fields in the same order after
 * the parent part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 便签实体
 * <p>
 * 带前缀Remote的类型为服务器存储的数据，其余为本地数据
 *
 * @method setId(long) 便签ID
 * @method setEditTime(long) 便签编辑时间
 * @method setSendID(long) 便签发送ID
 * @method setTargetID(long) 便签目标ID
 * @method setType(byte) 便签类型{@link NoteInfoBean#TYPE_TXT}{@link NoteInfoBean#TYPE_IMAGE} {@link NoteInfoBean#TYPE_AUDIO}
 * @method setContent(String) 便签内容
 * @method setTitle(String) 便签标题
 * @method setKey(String) 便签自定义key
 */
public class NoteInfoBean extends BaseModel {

    /**
     * Local type codes run from 0x1 to 0x5, and each remote code is the matching local code plus
     * 0x10. For example, TYPE_IMAGE 0x2 pairs with TYPE_REMOTE_IMAGE 0x12.
     */
    public static final byte TYPE_TXT = 0x1;
    public static final byte TYPE_IMAGE = 0x2;
    public static final byte TYPE_AUDIO = 0x3;
    public static final byte TYPE_VIDEO = 0x4;
    public static final byte TYPE_URL = 0x5;

    public static final byte TYPE_REMOTE_TXT = 0x11;
    public static final byte TYPE_REMOTE_IMAGE = 0x12;
    public static final byte TYPE_REMOTE_AUDIO = 0x13;
    public static final byte TYPE_REMOTE_VIDEO = 0x14;
    public static final byte TYPE_REMOTE_URL = 0x15;
    private long id;       //便签ID
    private long editTime; //便签编辑时间
    private long sendID;   //便签发送ID
    private long targetID; //便签目标ID
    private byte type;    //便签类型
    private String content; //便签内容
    private String title;  //便签标题
    private String key;//便签自定义key
    /**
     * Stored as a byte so it can be parcelled with writeByte. setReminder writes only 1 or 0, and
     * isReminder treats any value other than 1 as off.
     */
    private byte reminder;//是否开启提醒功能 1是 0否
    private long reminderTime;//提醒时间
    /**
     * Archive has no isSet flag, so setArchive changes it without marking anything.
     */
    private byte archive;//是否归档 1是 0否
    /**
     * One flag for each field with a setter. Each flag is raised by its setter or by the full
     * constructor and is never lowered in this class.
     */
    private boolean isSet_id = false;
    private boolean isSet_editTime = false;
    private boolean isSet_sendID = false;
    private boolean isSet_targetId = false;
    private boolean isSet_type = false;
    private boolean isSet_content = false;
    private boolean isSet_title = false;
    private boolean isSet_key = false;
    private boolean isSet_reminder = false;
    private boolean isSet_reminderTime = false;

    /**
     * Leaves every field at its Java default, zeros and nulls, with all isSet flags false.
     */
    public NoteInfoBean() {

    }

    /**
     * Sets editTime, sendID, targetID, type, content, title and key and marks each as set; id,
     * reminder, reminderTime and archive keep their defaults and stay unflagged.
     */
    public NoteInfoBean(long editTime, long sendID, long targetID, byte type, String content, String title, String key) {
        this.editTime = editTime;
        this.sendID = sendID;
        this.targetID = targetID;
        this.type = type;
        this.content = content;
        this.title = title;
        this.key = key;
        isSet_editTime = isSet_sendID = isSet_targetId = isSet_type = isSet_content = isSet_title = isSet_key = true;
    }

    public long getId() {
        return id;
    }

    public long getEditTime() {
        return editTime;
    }

    public long getSendID() {
        return sendID;
    }

    public long getTargetID() {
        return targetID;
    }

    public byte getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    /**
     * Like every setter here, it stores the value and raises the flag. Calling it again overwrites
     * the value and leaves the flag true.
     */
    public void setId(long id) {
        this.id = id;
        isSet_id = true;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
        isSet_editTime = true;
    }

    public void setSendID(long sendID) {
        this.sendID = sendID;
        isSet_sendID = true;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
        isSet_targetId = true;
    }

    public void setType(byte type) {
        this.type = type;
        isSet_type = true;
    }

    public void setContent(String content) {
        this.content = content;
        isSet_content = true;
    }

    public void setTitle(String title) {
        this.title = title;
        isSet_title = true;
    }

    public void setKey(String key) {
        this.key = key;
        isSet_key = true;
    }

    public boolean isArchive() {
        // Compares with 1 exactly, so a parcel carrying archive 2 reads as not archived.
        return archive == 1;
    }

    @Override
    public String toString() {
        // Prints reminder and archive as raw bytes rather than booleans. A null string prints as
        // 'null' inside quotes.
        return "NoteInfoBean{" +
                "id=" + id +
                ", editTime=" + editTime +
                ", sendID=" + sendID +
                ", targetID=" + targetID +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", reminder=" + reminder +
                ", reminderTime=" + reminderTime +
                ", archive=" + archive +
                '}';
    }

    public void setArchive(boolean archive) {
        // Maps true to 1 and false to 0. Unlike the other setters it raises no isSet flag, because
        // archive has none.
        this.archive = (byte) (archive ? 1 : 0);
    }

    public boolean isReminder() {
        return reminder == 1;
    }

    public void setReminder(boolean reminder) {
        this.reminder = (byte) (reminder ? 1 : 0);
        isSet_reminder = true;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
        isSet_reminderTime = true;
    }


    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes no file descriptors.
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, after the BaseModel fields
     * written by super. The isSet flags are not written, so a copy taken from a parcel has every
     * flag false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent part goes first so that super(in) in the Parcel constructor reads it before
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.editTime);
        dest.writeLong(this.sendID);
        dest.writeLong(this.targetID);
        dest.writeByte(this.type);
        // writeString accepts null, so a null content, title or key comes back as null.
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.key);
        dest.writeByte(this.reminder);
        dest.writeLong(this.reminderTime);
        dest.writeByte(this.archive);
    }

    /**
     * Reads the same eleven fields in the order writeToParcel wrote them; a mismatch would shift
     * every later read. It is reached through CREATOR below.
     */
    protected NoteInfoBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.editTime = in.readLong();
        this.sendID = in.readLong();
        this.targetID = in.readLong();
        this.type = in.readByte();
        this.content = in.readString();
        this.title = in.readString();
        this.key = in.readString();
        this.reminder = in.readByte();
        this.reminderTime = in.readLong();
        this.archive = in.readByte();
    }

    /**
     * Android's Parcel looks up this static field to rebuild a NoteInfoBean. NoteInfoResult passes
     * it to createTypedArrayList.
     */
    public static final Parcelable.Creator<NoteInfoBean> CREATOR = new Parcelable.Creator<NoteInfoBean>() {
        @Override
        public NoteInfoBean createFromParcel(Parcel source) {
            return new NoteInfoBean(source);
        }

        @Override
        public NoteInfoBean[] newArray(int size) {
            return new NoteInfoBean[size];
        }
    };
}
