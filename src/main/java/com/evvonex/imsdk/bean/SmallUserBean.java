/*
 * Holds one user's profile fields (contact data, avatar URLs, birthday parts, account name) behind
 * read-only getters and moves them across processes through an Android Parcel. item2Contact turns
 * the profile into a Contact. writeToParcel emits the BaseModel part and then every field in one
 * fixed order, and the protected Parcel constructor reads them back in that same order. CREATOR is
 * the entry point Android uses to rebuild instances from a parcel.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;
import com.evvonex.imsdk.model.Contact;

import java.util.ArrayList;

/**
 * No setters exist here, so in this class only the Parcel constructor fills the fields. A
 * default-constructed instance keeps Java defaults: null strings and lists, and zero numbers.
 */
public class SmallUserBean extends BaseModel {
    private String phoneNum;    //手机号码
    private String email;   //邮件
    private String name;    //用户名称
    private byte sex;   //用户性别
    private byte status;    //用户账号状态
    private String portraitURL; //用户头像缩略图URL
    private String sign;    //个性签名
    private long userID; //用户ID
    private long qqNum; //QQ号
    /**
     * getMatch returns the raw byte, so callers compare it to 1 or 0 themselves.
     */
    private byte match; //是否已经是好友,1好友/0 非好友
    /**
     * Kept apart from the single phoneNum; item2Contact passes on only this list, not phoneNum.
     */
    private ArrayList<String> phoneNums; //手机号码
    private ArrayList<String> emails; //邮件
    private String oriPortraitURL;   //用户头像原有URL
    /**
     * The birthday is stored as three separate numbers: year as an int, month and day as bytes.
     * Each is parcelled with its matching width.
     */
    private int year; //年
    private byte month;    //月
    private byte day;   //日
    private String accountName; //用户账号名

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public byte getSex() {
        return sex;
    }

    public byte getStatus() {
        return status;
    }

    public String getPortraitURL() {
        return portraitURL;
    }

    public String getSign() {
        return sign;
    }

    public long getUserID() {
        return userID;
    }

    public long getQqNum() {
        return qqNum;
    }

    public byte getMatch() {
        return match;
    }

    public ArrayList<String> getPhoneNums() {
        return phoneNums;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public String getOriPortraitURL() {
        return oriPortraitURL;
    }

    public int getYear() {
        return year;
    }

    public byte getMonth() {
        return month;
    }

    public byte getDay() {
        return day;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Copies the ID, name, sign, sex, the phone and email lists and the account name. portraitURL
     * becomes the avatar and oriPortraitURL the source avatar. phoneNum, email, status, qqNum,
     * match and the birthday fields are not carried over.
     */
    protected Contact item2Contact() {
        Contact contact = new Contact();
        contact.setID(userID);
        contact.setName(name);
        contact.setAvatar(portraitURL);
        contact.setSign(sign);
        contact.setGender(sex);
        contact.setPhones(phoneNums);
        contact.setEmails(emails);
        contact.setAccountName(accountName);
        contact.setSrcAvatar(oriPortraitURL);
        return contact;
    }

    @Override
    public String toString() {
        return "SmallUserBean{" +
                "phoneNum='" + phoneNum + '\'' +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", status=" + status +
                ", portraitURL='" + portraitURL + '\'' +
                ", sign='" + sign + '\'' +
                ", userID=" + userID +
                ", qqNum=" + qqNum +
                ", match=" + match +
                ", phoneNums=" + phoneNums +
                ", emails=" + emails +
                ", oriPortraitURL='" + oriPortraitURL + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", accountName='" + accountName + '\'' +
                '}';
    }

    public SmallUserBean() {
    }

    /**
     * Returns 0 because none of the parcelled fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel's part is written first, which is why the constructor calls super(in) first; a
        // Parcel reads back strictly in write order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.phoneNum);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeByte(this.sex);
        dest.writeByte(this.status);
        dest.writeString(this.portraitURL);
        dest.writeString(this.sign);
        dest.writeLong(this.userID);
        dest.writeLong(this.qqNum);
        dest.writeByte(this.match);
        // Written with writeStringList so the constructor can rebuild each list with
        // createStringArrayList; a null list comes back as null.
        dest.writeStringList(this.phoneNums);
        dest.writeStringList(this.emails);
        dest.writeString(this.oriPortraitURL);
        dest.writeInt(this.year);
        dest.writeByte(this.month);
        dest.writeByte(this.day);
        dest.writeString(this.accountName);
    }

    /**
     * Reads every field with the same type and position that writeToParcel used. Changing one side
     * without the other shifts every later read; for example, swapping userID and qqNum here would
     * give each the other's value.
     */
    protected SmallUserBean(Parcel in) {
        super(in);
        this.phoneNum = in.readString();
        this.email = in.readString();
        this.name = in.readString();
        this.sex = in.readByte();
        this.status = in.readByte();
        this.portraitURL = in.readString();
        this.sign = in.readString();
        this.userID = in.readLong();
        this.qqNum = in.readLong();
        this.match = in.readByte();
        this.phoneNums = in.createStringArrayList();
        this.emails = in.createStringArrayList();
        this.oriPortraitURL = in.readString();
        this.year = in.readInt();
        this.month = in.readByte();
        this.day = in.readByte();
        this.accountName = in.readString();
    }

    /**
     * createFromParcel hands the parcel to the protected constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<SmallUserBean> CREATOR = new Parcelable.Creator<SmallUserBean>() {
        @Override
        public SmallUserBean createFromParcel(Parcel source) {
            return new SmallUserBean(source);
        }

        @Override
        public SmallUserBean[] newArray(int size) {
            return new SmallUserBean[size];
        }
    };
}
