/*
 * Holds the logged-in account's profile on top of User, along with its last chat, its unread count
 * and a three-state online byte. It is an Android Parcelable, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order, after the User part. The package-private
 * serverInfo2Item fills identity fields from a SubServerInfo. The package-private notifyChange
 * pushes the whole object to the single registered AccountChangeListener.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.listener.AccountChangeListener;

import java.util.List;

/**
 * 用户登录账号信息
 */

public class Account extends User {
  /**
   * These three values are the states held in online. A new Account starts at LOGOUT, and
   * setOnline only moves it between ONLINE and OFFLINE.
   */
  private final byte LOGOUT = 1;  //未登录
  private final byte ONLINE = 2;  //在线
  private final byte OFFLINE = 3; //离线

  private String area;
  private String sign;
  private String email;
  private String phone;
  private String nickID;
  private long birthday;

  private List<String> emails;
  private List<String> phones;
  private String entExtends;

  private List<AccountType> accounts;

  public long getBirthday() {
    return birthday;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public String getNickID() {
    return nickID;
  }

  public void setNickID(String nickID) {
    this.nickID = nickID;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String mail) {
    this.email = mail;
  }

  //账号
  private String account = "";

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  //账号服务器
  private String serverInfo = "";

  public String getServerInfo() {
    return serverInfo;
  }

  public void setServerInfo(String serverInfo) {
    this.serverInfo = serverInfo;
  }

  //账号类型
  private byte userType;

  public byte getUserType() {
    return userType;
  }

  public void setUserType(byte userType) {
    this.userType = userType;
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

  public List<String> getPhones() {
    return phones;
  }

  public void setPhones(List<String> phones) {
    this.phones = phones;
  }

  public List<String> getEmails() {
    return emails;
  }

  public void setEmails(List<String> emails) {
    this.emails = emails;
  }

  public String getEntExtends() {
    return entExtends;
  }

  public void setEntExtends(String entExtends) {
    this.entExtends = entExtends;
  }

  public List<AccountType> getAccounts() {
    return accounts;
  }

  public void setAccounts(List<AccountType> accounts) {
    this.accounts = accounts;
  }

  /**
   * True only for ONLINE; OFFLINE and LOGOUT both give false.
   */
  public boolean isOnline() {
    return online == ONLINE;
  }

  /**
   * No setter returns online to LOGOUT, so isLogin stays true after any call here. For example, a
   * new Account has online 1 and isLogin false; setOnline(false) sets it to 3, giving isLogin true
   * and isOnline false.
   */
  public void setOnline(boolean isOnline) {
    this.online = isOnline ? ONLINE : OFFLINE;
  }

  public boolean isLogin() {
    return online != LOGOUT;
  }

  /**
   * Starts at LOGOUT for the no-argument constructor; the Parcel constructor overwrites it with
   * the stored byte.
   */
  private byte online = LOGOUT;

  private String remark;

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  private Chat lastChat; //最后一聊天

  public Chat getLastChat() {
    return lastChat;
  }

  public void setLastChat(Chat lastChat) {
    this.lastChat = lastChat;
  }

  private int totalUnread; //消息数量

  public int getTotalUnread() {
    return totalUnread;
  }

  public void setTotalUnread(int totalUnread) {
    this.totalUnread = totalUnread;
  }

  private AccountChangeListener listener; //数据更新

  /**
   * Only one listener is kept: a new call replaces the previous one, and passing null stops
   * notifications.
   */
  public void observeChangeListener(AccountChangeListener listener) {
    this.listener = listener;
  }

  void notifyChange() {
    if (null != listener) listener.onChange(this);
  }

  /**
   * Copies identity fields from a SubServerInfo, including the inherited id, name and avatar. It
   * does not call notifyChange, so a registered listener is not told about the update unless
   * notifyChange is called afterwards.
   */
  void serverInfo2Item(SubServerInfo serverInfo) {
    id = serverInfo.getUserID();
    account = serverInfo.getAccount();
    name = serverInfo.getName();
    avatar = serverInfo.getAvatar();
    this.serverInfo = serverInfo.getServer();
    userType = serverInfo.getType();
    remark = serverInfo.getRemark();
  }

  @Override
  public String toString() {
    return "Account{" +
      "area='" + area + '\'' +
      ", sign='" + sign + '\'' +
      ", email='" + email + '\'' +
      ", phone='" + phone + '\'' +
      ", nickID='" + nickID + '\'' +
      ", birthday=" + birthday +
      ", online=" + online +
      ", account='" + account + '\'' +
      ", serverInfo='" + serverInfo + '\'' +
      ", remark='" + remark + '\'' +
      ", phones='" + phones + '\'' +
      ", emails='" + emails + '\'' +
      ", entExtends='" + entExtends + '\'' +
      ", accountTypes='" + accounts  + '\'' +
      "} " + super.toString();
  }

  public Account() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor, with the User part
    // first. A new field has to be added at the same position in both, or every later value is
    // read shifted.
    super.writeToParcel(dest, flags);
    dest.writeString(this.account);
    dest.writeString(this.serverInfo);
    dest.writeByte(this.userType);
    dest.writeByte(this.online);
    dest.writeString(this.remark);
    // writeParcelable records the class name, so a null lastChat round-trips as null; the reader
    // loads it with Chat's class loader.
    dest.writeParcelable(this.lastChat, flags);
    dest.writeInt(this.totalUnread);
    dest.writeLong(this.birthday);
    dest.writeString(this.nickID);
    dest.writeString(this.phone);
    dest.writeString(this.email);
    dest.writeString(this.sign);
    dest.writeString(this.area);
    // A null list is written as a length of -1 and comes back as null from createStringArrayList.
    dest.writeStringList(this.phones);
    dest.writeStringList(this.emails);
    dest.writeString(this.entExtends);
    // Read back through AccountType.CREATOR, so AccountType must stay Parcelable.
    dest.writeTypedList(this.accounts);
  }

  protected Account(Parcel in) {
    super(in);
    this.account = in.readString();
    this.serverInfo = in.readString();
    this.userType = in.readByte();
    this.online = in.readByte();
    this.remark = in.readString();
    this.lastChat = in.readParcelable(Chat.class.getClassLoader());
    this.totalUnread = in.readInt();
    this.birthday = in.readLong();
    this.nickID = in.readString();
    this.phone = in.readString();
    this.email = in.readString();
    this.sign = in.readString();
    this.area = in.readString();
    this.phones = in.createStringArrayList();
    this.emails = in.createStringArrayList();
    this.entExtends = in.readString();
    this.accounts = in.createTypedArrayList(AccountType.CREATOR);
  }

  /**
   * Parcel uses this CREATOR to rebuild an Account from the bytes written by writeToParcel.
   */
  public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
    @Override
    public Account createFromParcel(Parcel source) {
      return new Account(source);
    }

    @Override
    public Account[] newArray(int size) {
      return new Account[size];
    }
  };
}
