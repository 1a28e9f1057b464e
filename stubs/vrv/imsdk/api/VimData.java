/*
 * Stand-in for the native IM core's data types (the JavaCPP binding cannot be had): plain Java holders for
 * the structs, vectors, maps and optional values of VimService that the SDK uses. VimService implements this
 * interface, so callers name them VimService.Chat, VimService.LongVector, ... Nothing here loads a native
 * library or allocates native memory: each type is a Pointer (CallBackHelper closes them) whose state lives
 * in Java fields. Struct fields are never null, as std::string and C++ members are not: setting null stores
 * "" or an empty value. Vectors are backed by a Java list (for vectors of objects, in ListVector) and maps
 * by a sorted Java map, which the SDK fills with resize/put/push_back and the stand-in services with
 * push_back/put. A cast constructor
 * X(Pointer p) stands for the native cast: it answers an X holding what p holds (vectors and maps share
 * p's contents).
 */
package vrv.imsdk.api;

import org.bytedeco.javacpp.Pointer;

interface VimData {

    // ---- Optional values ----

    class OptionalBool extends Pointer {
        private boolean value;

        public OptionalBool() { }

        /** The binding answers a reference to the held value here; get() reads it. */
        public OptionalBool value() { return this; }
        public boolean get() { return value; }
        public OptionalBool put(boolean v) { value = v; return this; }
    }

    class OptionalByte extends Pointer {
        private boolean present;
        private byte value;

        public OptionalByte() { }

        /** The binding answers a reference to the held value here; get() reads it. */
        public OptionalByte value() { return this; }
        public byte get() { return value; }
        public boolean has_value() { return present; }
        public OptionalByte put(byte v) { value = v; present = true; return this; }
    }

    class OptionalInt extends Pointer {
        private boolean present;
        private int value;

        public OptionalInt() { }

        /** The binding answers a reference to the held value here; get() reads it. */
        public OptionalInt value() { return this; }
        public int get() { return value; }
        public boolean has_value() { return present; }
        public OptionalInt put(int v) { value = v; present = true; return this; }
    }

    class OptionalLong extends Pointer {
        private boolean present;
        private long value;

        public OptionalLong() { }

        /** The binding answers a reference to the held value here; get() reads it. */
        public OptionalLong value() { return this; }
        public long get() { return value; }
        public boolean has_value() { return present; }
        public OptionalLong put(long v) { value = v; present = true; return this; }
    }

    class OptionalString extends Pointer {
        private boolean present;
        private String value = "";

        public OptionalString() { }

        public String value() { return value; }
        public String get() { return value; }
        public boolean has_value() { return present; }
        public OptionalString put(String v) { value = v == null ? "" : v; present = true; return this; }
    }

    class OptionalStringVector extends Pointer {
        private boolean present;
        private StringVector value = new StringVector();

        public OptionalStringVector() { }

        public StringVector value() { return value; }
        public boolean has_value() { return present; }
        public OptionalStringVector put(StringVector v) { value = v == null ? new StringVector() : v; present = true; return this; }
    }

    class OptionaAccountTypeVector extends Pointer {
        private boolean present;
        private acctTypeVector value = new acctTypeVector();

        public OptionaAccountTypeVector() { }

        public acctTypeVector value() { return value; }
        public boolean has_value() { return present; }
        public OptionaAccountTypeVector put(acctTypeVector v) { value = v == null ? new acctTypeVector() : v; present = true; return this; }
    }

    class OptionalTinyGroup extends Pointer {
        private TinyGroup value = new TinyGroup();

        public OptionalTinyGroup() { }

        public TinyGroup value() { return value; }
        public OptionalTinyGroup put(TinyGroup v) { value = v == null ? new TinyGroup() : v; return this; }
    }

    class OptionaVectorInt64 extends Pointer {
        private LongVector value = new LongVector();

        public OptionaVectorInt64() { }

        /** Adds one value to the held vector. */
        public OptionaVectorInt64 put(OptionalLong v) { value.push_back(v.get()); return this; }
    }

    // ---- Structs ----

    class User extends Pointer {
        private OptionalInt gender = new OptionalInt();
        private OptionalInt timeZone = new OptionalInt();
        private OptionalLong id = new OptionalLong();
        private OptionalString name = new OptionalString();
        private OptionalString thumbAvatar = new OptionalString();
        private OptionalString thumbAvatarUrl = new OptionalString();
        private OptionalString _extends = new OptionalString();
        private OptionalString avatar = new OptionalString();
        private OptionalString avatarUrl = new OptionalString();

        public User() { }

        /** Stands for the native cast: a User that holds what p holds. */
        public User(Pointer p) {
            // If p is not a User, the fields keep their empty defaults; a JavaCPP cast would read
            // p's memory as a User instead. Object fields are taken by reference, so a put on one
            // of them shows through p as well. Replacing a field with a setter on either object
            // leaves the other untouched, unlike a native cast, where both objects point at one
            // struct.
            super(p);
            if (p instanceof User) {
                User o = (User) p;
                gender = o.gender;
                timeZone = o.timeZone;
                id = o.id;
                name = o.name;
                thumbAvatar = o.thumbAvatar;
                thumbAvatarUrl = o.thumbAvatarUrl;
                _extends = o._extends;
                avatar = o.avatar;
                avatarUrl = o.avatarUrl;
            }
        }

        public OptionalInt gender() { return gender; }
        /**
         * The setter keeps v itself, so later puts on v change this User. A JavaCPP setter for a
         * by-value struct member copies the value into the struct instead.
         */
        public User gender(OptionalInt v) { gender = v == null ? new OptionalInt() : v; return this; }
        public OptionalInt timeZone() { return timeZone; }
        public User timeZone(OptionalInt v) { timeZone = v == null ? new OptionalInt() : v; return this; }
        public OptionalLong id() { return id; }
        public User id(OptionalLong v) { id = v == null ? new OptionalLong() : v; return this; }
        public OptionalString name() { return name; }
        public User name(OptionalString v) { name = v == null ? new OptionalString() : v; return this; }
        public OptionalString thumbAvatar() { return thumbAvatar; }
        public User thumbAvatar(OptionalString v) { thumbAvatar = v == null ? new OptionalString() : v; return this; }
        public OptionalString thumbAvatarUrl() { return thumbAvatarUrl; }
        public User thumbAvatarUrl(OptionalString v) { thumbAvatarUrl = v == null ? new OptionalString() : v; return this; }
        public OptionalString _extends() { return _extends; }
        public User _extends(OptionalString v) { _extends = v == null ? new OptionalString() : v; return this; }
        public OptionalString avatar() { return avatar; }
        public User avatar(OptionalString v) { avatar = v == null ? new OptionalString() : v; return this; }
        public OptionalString avatarUrl() { return avatarUrl; }
        public User avatarUrl(OptionalString v) { avatarUrl = v == null ? new OptionalString() : v; return this; }
    }

    class Chat extends User {
        private int msgType;
        private int chatType;
        private int operType;
        private int subType;
        private int unreadCount;
        private int realUnReadCnt;
        private long lastMsgId;
        private long lastAtMsgID;
        private long msgTime;
        private String lastMsg = "";
        private String whereFrom = "";
        private String msgProp = "";
        private byte msgRemindMode;
        private long sendUserId;
        private byte disturbSet;

        public Chat() { }

        public int msgType() { return msgType; }
        public Chat msgType(int v) { msgType = v; return this; }
        public int chatType() { return chatType; }
        public Chat chatType(int v) { chatType = v; return this; }
        public int operType() { return operType; }
        public Chat operType(int v) { operType = v; return this; }
        public int subType() { return subType; }
        public Chat subType(int v) { subType = v; return this; }
        public int unreadCount() { return unreadCount; }
        public Chat unreadCount(int v) { unreadCount = v; return this; }
        public int realUnReadCnt() { return realUnReadCnt; }
        public Chat realUnReadCnt(int v) { realUnReadCnt = v; return this; }
        public long lastMsgId() { return lastMsgId; }
        public Chat lastMsgId(long v) { lastMsgId = v; return this; }
        public long lastAtMsgID() { return lastAtMsgID; }
        public Chat lastAtMsgID(long v) { lastAtMsgID = v; return this; }
        public long msgTime() { return msgTime; }
        public Chat msgTime(long v) { msgTime = v; return this; }
        public String lastMsg() { return lastMsg; }
        public Chat lastMsg(String v) { lastMsg = v == null ? "" : v; return this; }
        public String whereFrom() { return whereFrom; }
        public Chat whereFrom(String v) { whereFrom = v == null ? "" : v; return this; }
        public String msgProp() { return msgProp; }
        public Chat msgProp(String v) { msgProp = v == null ? "" : v; return this; }
        public byte msgRemindMode() { return msgRemindMode; }
        public Chat msgRemindMode(byte v) { msgRemindMode = v; return this; }
        public long sendUserId() { return sendUserId; }
        public Chat sendUserId(long v) { sendUserId = v; return this; }
        public byte disturbSet() { return disturbSet; }
        public Chat disturbSet(byte v) { disturbSet = v; return this; }
    }

    class Contact extends User {
        private OptionalByte isStar = new OptionalByte();
        private OptionalByte isApp = new OptionalByte();
        private OptionalByte isHidden = new OptionalByte();
        private OptionalBool isTop = new OptionalBool();
        private OptionalString pinyin = new OptionalString();
        private OptionalString acountName = new OptionalString();
        private OptionalString remark = new OptionalString();
        private OptionalString server = new OptionalString();
        private OptionalLong birthday = new OptionalLong();
        private OptionalString chatImg = new OptionalString();
        private OptionalString sign = new OptionalString();
        private OptionalString area = new OptionalString();
        private OptionalString privateMsgPwd = new OptionalString();
        private OptionalStringVector emails = new OptionalStringVector();
        private OptionalStringVector phones = new OptionalStringVector();
        private OptionalByte disturbSet = new OptionalByte();

        public Contact() { }

        /** Stands for the native cast: a Contact that holds what p holds. */
        public Contact(Pointer p) {
            super(p);
            if (p instanceof Contact) {
                Contact o = (Contact) p;
                isStar = o.isStar;
                isApp = o.isApp;
                isHidden = o.isHidden;
                isTop = o.isTop;
                pinyin = o.pinyin;
                acountName = o.acountName;
                remark = o.remark;
                server = o.server;
                birthday = o.birthday;
                chatImg = o.chatImg;
                sign = o.sign;
                area = o.area;
                privateMsgPwd = o.privateMsgPwd;
                emails = o.emails;
                phones = o.phones;
                disturbSet = o.disturbSet;
            }
        }

        public OptionalByte isStar() { return isStar; }
        public Contact isStar(OptionalByte v) { isStar = v == null ? new OptionalByte() : v; return this; }
        public OptionalByte isApp() { return isApp; }
        public Contact isApp(OptionalByte v) { isApp = v == null ? new OptionalByte() : v; return this; }
        public OptionalByte isHidden() { return isHidden; }
        public Contact isHidden(OptionalByte v) { isHidden = v == null ? new OptionalByte() : v; return this; }
        public OptionalBool isTop() { return isTop; }
        public Contact isTop(OptionalBool v) { isTop = v == null ? new OptionalBool() : v; return this; }
        public OptionalString pinyin() { return pinyin; }
        public Contact pinyin(OptionalString v) { pinyin = v == null ? new OptionalString() : v; return this; }
        public OptionalString acountName() { return acountName; }
        public Contact acountName(OptionalString v) { acountName = v == null ? new OptionalString() : v; return this; }
        public OptionalString remark() { return remark; }
        public Contact remark(OptionalString v) { remark = v == null ? new OptionalString() : v; return this; }
        public OptionalString server() { return server; }
        public Contact server(OptionalString v) { server = v == null ? new OptionalString() : v; return this; }
        public OptionalLong birthday() { return birthday; }
        public Contact birthday(OptionalLong v) { birthday = v == null ? new OptionalLong() : v; return this; }
        public OptionalString chatImg() { return chatImg; }
        public Contact chatImg(OptionalString v) { chatImg = v == null ? new OptionalString() : v; return this; }
        public OptionalString sign() { return sign; }
        public Contact sign(OptionalString v) { sign = v == null ? new OptionalString() : v; return this; }
        public OptionalString area() { return area; }
        public Contact area(OptionalString v) { area = v == null ? new OptionalString() : v; return this; }
        public OptionalString privateMsgPwd() { return privateMsgPwd; }
        public OptionalStringVector emails() { return emails; }
        public Contact emails(OptionalStringVector v) { emails = v == null ? new OptionalStringVector() : v; return this; }
        public OptionalStringVector phones() { return phones; }
        public Contact phones(OptionalStringVector v) { phones = v == null ? new OptionalStringVector() : v; return this; }
        public OptionalByte disturbSet() { return disturbSet; }
        public Contact disturbSet(OptionalByte v) { disturbSet = v == null ? new OptionalByte() : v; return this; }
    }

    class Account extends User {
        private OptionalLong birthday = new OptionalLong();
        private OptionalString nickId = new OptionalString();
        private OptionalString phone = new OptionalString();
        private OptionalString email = new OptionalString();
        private OptionalString sign = new OptionalString();
        private OptionalString area = new OptionalString();
        private OptionalStringVector phones = new OptionalStringVector();
        private OptionalStringVector emails = new OptionalStringVector();
        private OptionalString entExtends = new OptionalString();
        private OptionaAccountTypeVector accounts = new OptionaAccountTypeVector();

        public Account() { }

        /** Stands for the native cast: a Account that holds what p holds. */
        public Account(Pointer p) {
            super(p);
            if (p instanceof Account) {
                Account o = (Account) p;
                birthday = o.birthday;
                nickId = o.nickId;
                phone = o.phone;
                email = o.email;
                sign = o.sign;
                area = o.area;
                phones = o.phones;
                emails = o.emails;
                entExtends = o.entExtends;
                accounts = o.accounts;
            }
        }

        public OptionalLong birthday() { return birthday; }
        public Account birthday(OptionalLong v) { birthday = v == null ? new OptionalLong() : v; return this; }
        public OptionalString nickId() { return nickId; }
        public Account nickId(OptionalString v) { nickId = v == null ? new OptionalString() : v; return this; }
        public OptionalString phone() { return phone; }
        public Account phone(OptionalString v) { phone = v == null ? new OptionalString() : v; return this; }
        public OptionalString email() { return email; }
        public Account email(OptionalString v) { email = v == null ? new OptionalString() : v; return this; }
        public OptionalString sign() { return sign; }
        public Account sign(OptionalString v) { sign = v == null ? new OptionalString() : v; return this; }
        public OptionalString area() { return area; }
        public Account area(OptionalString v) { area = v == null ? new OptionalString() : v; return this; }
        public OptionalStringVector phones() { return phones; }
        public Account phones(OptionalStringVector v) { phones = v == null ? new OptionalStringVector() : v; return this; }
        public OptionalStringVector emails() { return emails; }
        public Account emails(OptionalStringVector v) { emails = v == null ? new OptionalStringVector() : v; return this; }
        public OptionalString entExtends() { return entExtends; }
        public Account entExtends(OptionalString v) { entExtends = v == null ? new OptionalString() : v; return this; }
        public OptionaAccountTypeVector accounts() { return accounts; }
        public Account accounts(OptionaAccountTypeVector v) { accounts = v == null ? new OptionaAccountTypeVector() : v; return this; }
    }

    class Member extends User {
        private OptionalLong groupId = new OptionalLong();
        private OptionalInt team = new OptionalInt();
        private OptionalByte memberType = new OptionalByte();
        private OptionalString remark = new OptionalString();
        private OptionalBool isApp = new OptionalBool();
        private OptionalString pingyin = new OptionalString();

        public Member() { }

        /** Stands for the native cast: a Member that holds what p holds. */
        public Member(Pointer p) {
            super(p);
            if (p instanceof Member) {
                Member o = (Member) p;
                groupId = o.groupId;
                team = o.team;
                memberType = o.memberType;
                remark = o.remark;
                isApp = o.isApp;
                pingyin = o.pingyin;
            }
        }

        public OptionalLong groupId() { return groupId; }
        public Member groupId(OptionalLong v) { groupId = v == null ? new OptionalLong() : v; return this; }
        public OptionalInt team() { return team; }
        public Member team(OptionalInt v) { team = v == null ? new OptionalInt() : v; return this; }
        public OptionalByte memberType() { return memberType; }
        public Member memberType(OptionalByte v) { memberType = v == null ? new OptionalByte() : v; return this; }
        public OptionalString remark() { return remark; }
        public Member remark(OptionalString v) { remark = v == null ? new OptionalString() : v; return this; }
        public OptionalBool isApp() { return isApp; }
        public Member isApp(OptionalBool v) { isApp = v == null ? new OptionalBool() : v; return this; }
        public OptionalString pingyin() { return pingyin; }
        public Member pingyin(OptionalString v) { pingyin = v == null ? new OptionalString() : v; return this; }
    }

    class AccountType extends Pointer {
        private String accounts = "";
        private String mark = "";
        private byte type;

        public AccountType() { }

        public String accounts() { return accounts; }
        public AccountType accounts(String v) { accounts = v == null ? "" : v; return this; }
        public String mark() { return mark; }
        public AccountType mark(String v) { mark = v == null ? "" : v; return this; }
        public byte type() { return type; }
        public AccountType type(byte v) { type = v; return this; }
    }

    class Group extends Pointer {
        private OptionalTinyGroup info = new OptionalTinyGroup();
        private OptionalString brief = new OptionalString();
        private OptionalString bulletin = new OptionalString();
        private OptionalLong createTime = new OptionalLong();
        private OptionalString extend = new OptionalString();
        private OptionalInt memberNums = new OptionalInt();
        private OptionalByte groupMessageContentMode = new OptionalByte();
        private OptionalByte personalMessageContentMode = new OptionalByte();
        private OptionalString privateMsgPwd = new OptionalString();
        private OptionalLong relatedEntId = new OptionalLong();
        private OptionalLong relatedGroupId = new OptionalLong();
        private OptionalBool isSearch = new OptionalBool();
        private OptionalString chatImage = new OptionalString();

        public Group() { }

        /** Stands for the native cast: a Group that holds what p holds. */
        public Group(Pointer p) {
            super(p);
            if (p instanceof Group) {
                Group o = (Group) p;
                info = o.info;
                brief = o.brief;
                bulletin = o.bulletin;
                createTime = o.createTime;
                extend = o.extend;
                memberNums = o.memberNums;
                groupMessageContentMode = o.groupMessageContentMode;
                personalMessageContentMode = o.personalMessageContentMode;
                privateMsgPwd = o.privateMsgPwd;
                relatedEntId = o.relatedEntId;
                relatedGroupId = o.relatedGroupId;
                isSearch = o.isSearch;
                chatImage = o.chatImage;
            }
        }

        public OptionalTinyGroup info() { return info; }
        public Group info(OptionalTinyGroup v) { info = v == null ? new OptionalTinyGroup() : v; return this; }
        public OptionalString brief() { return brief; }
        public Group brief(OptionalString v) { brief = v == null ? new OptionalString() : v; return this; }
        public OptionalString bulletin() { return bulletin; }
        public Group bulletin(OptionalString v) { bulletin = v == null ? new OptionalString() : v; return this; }
        public OptionalLong createTime() { return createTime; }
        public Group createTime(OptionalLong v) { createTime = v == null ? new OptionalLong() : v; return this; }
        public OptionalString extend() { return extend; }
        public Group extend(OptionalString v) { extend = v == null ? new OptionalString() : v; return this; }
        public OptionalInt memberNums() { return memberNums; }
        public Group memberNums(OptionalInt v) { memberNums = v == null ? new OptionalInt() : v; return this; }
        public OptionalByte groupMessageContentMode() { return groupMessageContentMode; }
        public Group groupMessageContentMode(OptionalByte v) { groupMessageContentMode = v == null ? new OptionalByte() : v; return this; }
        public OptionalByte personalMessageContentMode() { return personalMessageContentMode; }
        public Group personalMessageContentMode(OptionalByte v) { personalMessageContentMode = v == null ? new OptionalByte() : v; return this; }
        public OptionalString privateMsgPwd() { return privateMsgPwd; }
        public OptionalLong relatedEntId() { return relatedEntId; }
        public OptionalLong relatedGroupId() { return relatedGroupId; }
        public OptionalBool isSearch() { return isSearch; }
        public Group isSearch(OptionalBool v) { isSearch = v == null ? new OptionalBool() : v; return this; }
        public OptionalString chatImage() { return chatImage; }
        public Group chatImage(OptionalString v) { chatImage = v == null ? new OptionalString() : v; return this; }
    }

    class TinyGroup extends Pointer {
        private OptionalLong groupId = new OptionalLong();
        private OptionalString groupName = new OptionalString();
        private OptionalString avatar = new OptionalString();
        private OptionalString avatarUrl = new OptionalString();
        private OptionalInt level = new OptionalInt();
        private OptionalBool isTop = new OptionalBool();
        private OptionalBool isVSign = new OptionalBool();
        private OptionalBool cantExit = new OptionalBool();
        private OptionalLong createrId = new OptionalLong();
        private OptionalString pinyin = new OptionalString();
        private OptionalString server = new OptionalString();
        private OptionalBool isHidden = new OptionalBool();
        private OptionalString groupType = new OptionalString();

        public TinyGroup() { }

        public OptionalLong groupId() { return groupId; }
        public TinyGroup groupId(OptionalLong v) { groupId = v == null ? new OptionalLong() : v; return this; }
        public OptionalString groupName() { return groupName; }
        public TinyGroup groupName(OptionalString v) { groupName = v == null ? new OptionalString() : v; return this; }
        public OptionalString avatar() { return avatar; }
        public TinyGroup avatar(OptionalString v) { avatar = v == null ? new OptionalString() : v; return this; }
        public OptionalString avatarUrl() { return avatarUrl; }
        public TinyGroup avatarUrl(OptionalString v) { avatarUrl = v == null ? new OptionalString() : v; return this; }
        public OptionalInt level() { return level; }
        public TinyGroup level(OptionalInt v) { level = v == null ? new OptionalInt() : v; return this; }
        public OptionalBool isTop() { return isTop; }
        public TinyGroup isTop(OptionalBool v) { isTop = v == null ? new OptionalBool() : v; return this; }
        public OptionalBool isVSign() { return isVSign; }
        public TinyGroup isVSign(OptionalBool v) { isVSign = v == null ? new OptionalBool() : v; return this; }
        public OptionalBool cantExit() { return cantExit; }
        public TinyGroup cantExit(OptionalBool v) { cantExit = v == null ? new OptionalBool() : v; return this; }
        public OptionalLong createrId() { return createrId; }
        public TinyGroup createrId(OptionalLong v) { createrId = v == null ? new OptionalLong() : v; return this; }
        public OptionalString pinyin() { return pinyin; }
        public TinyGroup pinyin(OptionalString v) { pinyin = v == null ? new OptionalString() : v; return this; }
        public OptionalString server() { return server; }
        public TinyGroup server(OptionalString v) { server = v == null ? new OptionalString() : v; return this; }
        public OptionalBool isHidden() { return isHidden; }
        public TinyGroup isHidden(OptionalBool v) { isHidden = v == null ? new OptionalBool() : v; return this; }
        public OptionalString groupType() { return groupType; }
        public TinyGroup groupType(OptionalString v) { groupType = v == null ? new OptionalString() : v; return this; }
    }

    class GroupUpdate extends Pointer {
        private OptionalString groupName = new OptionalString();
        private OptionalString groupIcon = new OptionalString();
        private OptionalString groupBrief = new OptionalString();
        private OptionalString groupBulletin = new OptionalString();
        private OptionalString groupBackgroundURL = new OptionalString();
        private OptionalByte groupSearch = new OptionalByte();
        private OptionalByte groupMessageContentMode = new OptionalByte();
        private OptionalString extendProperties = new OptionalString();

        public GroupUpdate() { }

        public OptionalString groupName() { return groupName; }
        public GroupUpdate groupName(OptionalString v) { groupName = v == null ? new OptionalString() : v; return this; }
        public OptionalString groupIcon() { return groupIcon; }
        public GroupUpdate groupIcon(OptionalString v) { groupIcon = v == null ? new OptionalString() : v; return this; }
        public OptionalString groupBrief() { return groupBrief; }
        public GroupUpdate groupBrief(OptionalString v) { groupBrief = v == null ? new OptionalString() : v; return this; }
        public OptionalString groupBulletin() { return groupBulletin; }
        public GroupUpdate groupBulletin(OptionalString v) { groupBulletin = v == null ? new OptionalString() : v; return this; }
        public OptionalString groupBackgroundURL() { return groupBackgroundURL; }
        public GroupUpdate groupBackgroundURL(OptionalString v) { groupBackgroundURL = v == null ? new OptionalString() : v; return this; }
        public OptionalByte groupSearch() { return groupSearch; }
        public GroupUpdate groupSearch(OptionalByte v) { groupSearch = v == null ? new OptionalByte() : v; return this; }
        public OptionalByte groupMessageContentMode() { return groupMessageContentMode; }
        public GroupUpdate groupMessageContentMode(OptionalByte v) { groupMessageContentMode = v == null ? new OptionalByte() : v; return this; }
        public OptionalString extendProperties() { return extendProperties; }
        public GroupUpdate extendProperties(OptionalString v) { extendProperties = v == null ? new OptionalString() : v; return this; }
    }

    class OnlineState extends Pointer {
        private long userID;
        private long connectID;
        private byte deviceType;
        private byte flag;

        public OnlineState() { }

        /** Stands for the native cast: a OnlineState that holds what p holds. */
        public OnlineState(Pointer p) {
            super(p);
            if (p instanceof OnlineState) {
                OnlineState o = (OnlineState) p;
                // Primitive fields are copied once, at cast time, so setting userID or flag
                // afterwards on either object does not reach the other. A native cast shares one
                // struct, so both objects would see the change.
                userID = o.userID;
                connectID = o.connectID;
                deviceType = o.deviceType;
                flag = o.flag;
            }
        }

        public long userID() { return userID; }
        public OnlineState userID(long v) { userID = v; return this; }
        public long connectID() { return connectID; }
        public OnlineState connectID(long v) { connectID = v; return this; }
        public byte deviceType() { return deviceType; }
        public OnlineState deviceType(byte v) { deviceType = v; return this; }
        public byte flag() { return flag; }
        public OnlineState flag(byte v) { flag = v; return this; }
    }

    class ContactVerifyType extends Pointer {
        private long userid;
        private byte type;

        public ContactVerifyType() { }

        /** Stands for the native cast: a ContactVerifyType that holds what p holds. */
        public ContactVerifyType(Pointer p) {
            super(p);
            if (p instanceof ContactVerifyType) {
                ContactVerifyType o = (ContactVerifyType) p;
                userid = o.userid;
                type = o.type;
            }
        }

        public long userid() { return userid; }
        public ContactVerifyType userid(long v) { userid = v; return this; }
        public byte type() { return type; }
        public ContactVerifyType type(byte v) { type = v; return this; }
    }

    class EnterpriseDictionary extends Pointer {
        private long id;
        private long parentId;
        private String dickey = "";
        private String dicValue = "";
        private String extend = "";

        public long id() { return id; }
        public EnterpriseDictionary id(long v) { id = v; return this; }
        public long parentId() { return parentId; }
        public EnterpriseDictionary parentId(long v) { parentId = v; return this; }
        public String dickey() { return dickey; }
        public EnterpriseDictionary dickey(String v) { dickey = v == null ? "" : v; return this; }
        public String dicValue() { return dicValue; }
        public EnterpriseDictionary dicValue(String v) { dicValue = v == null ? "" : v; return this; }
        public String extend() { return extend; }
        public EnterpriseDictionary extend(String v) { extend = v == null ? "" : v; return this; }
    }

    class PhoneBookContact extends Pointer {
        private String contactNum = "";
        private String name = "";
        private String source = "";
        private String area = "";

        public PhoneBookContact() { }

        public String contactNum() { return contactNum; }
        public PhoneBookContact contactNum(String v) { contactNum = v == null ? "" : v; return this; }
        public String name() { return name; }
        public PhoneBookContact name(String v) { name = v == null ? "" : v; return this; }
        public String source() { return source; }
        public PhoneBookContact source(String v) { source = v == null ? "" : v; return this; }
        public String area() { return area; }
        public PhoneBookContact area(String v) { area = v == null ? "" : v; return this; }
    }

    class localPhoneBook extends Pointer {
        private String phone = "";
        private long userId;
        private byte flag;
        private String phoneName = "";
        private String userName = "";
        private String userHead = "";

        public localPhoneBook() { }

        public String phone() { return phone; }
        public localPhoneBook phone(String v) { phone = v == null ? "" : v; return this; }
        public long userId() { return userId; }
        public localPhoneBook userId(long v) { userId = v; return this; }
        public byte flag() { return flag; }
        public localPhoneBook flag(byte v) { flag = v; return this; }
        public String phoneName() { return phoneName; }
        public localPhoneBook phoneName(String v) { phoneName = v == null ? "" : v; return this; }
        public String userName() { return userName; }
        public localPhoneBook userName(String v) { userName = v == null ? "" : v; return this; }
        public String userHead() { return userHead; }
        public localPhoneBook userHead(String v) { userHead = v == null ? "" : v; return this; }
    }

    class RecommendContact extends Pointer {
        private PhoneBookContact pbContact = new PhoneBookContact();
        private User contact = new User();
        private User recommend = new User();
        private byte isBuddy;

        public RecommendContact() { }

        public PhoneBookContact pbContact() { return pbContact; }
        public RecommendContact pbContact(PhoneBookContact v) { pbContact = v == null ? new PhoneBookContact() : v; return this; }
        public User contact() { return contact; }
        public RecommendContact contact(User v) { contact = v == null ? new User() : v; return this; }
        public User recommend() { return recommend; }
        public byte isBuddy() { return isBuddy; }
        public RecommendContact isBuddy(byte v) { isBuddy = v; return this; }
    }

    class Fileinfo extends Pointer {
        private long fileid;
        private long userid;
        private long targetid;
        private long size;
        private long time;
        private String name = "";
        private String path = "";
        private String url = "";
        private String encrypt_key = "";

        public Fileinfo() { }

        public long fileid() { return fileid; }
        public Fileinfo fileid(long v) { fileid = v; return this; }
        public long userid() { return userid; }
        public Fileinfo userid(long v) { userid = v; return this; }
        public long targetid() { return targetid; }
        public Fileinfo targetid(long v) { targetid = v; return this; }
        public long size() { return size; }
        public Fileinfo size(long v) { size = v; return this; }
        public long time() { return time; }
        public Fileinfo time(long v) { time = v; return this; }
        public String name() { return name; }
        public Fileinfo name(String v) { name = v == null ? "" : v; return this; }
        public String path() { return path; }
        public Fileinfo path(String v) { path = v == null ? "" : v; return this; }
        public String url() { return url; }
        public Fileinfo url(String v) { url = v == null ? "" : v; return this; }
        public String encrypt_key() { return encrypt_key; }
        public Fileinfo encrypt_key(String v) { encrypt_key = v == null ? "" : v; return this; }
    }

    class UserSetting extends Pointer {
        private byte isonline;
        private byte issearchbybean;
        private byte issearchbyphone;
        private byte issearchbymail;
        private byte issearchbynewfriend;
        private byte isshareupdate;
        private byte isnewmsgtip;
        private byte ismultiservmsgtip;
        private byte ismultiservfrdtip;
        private byte ismultiservpersontip;

        public UserSetting() { }

        /** Stands for the native cast: a UserSetting that holds what p holds. */
        public UserSetting(Pointer p) {
            super(p);
            if (p instanceof UserSetting) {
                UserSetting o = (UserSetting) p;
                isonline = o.isonline;
                issearchbybean = o.issearchbybean;
                issearchbyphone = o.issearchbyphone;
                issearchbymail = o.issearchbymail;
                issearchbynewfriend = o.issearchbynewfriend;
                isshareupdate = o.isshareupdate;
                isnewmsgtip = o.isnewmsgtip;
                ismultiservmsgtip = o.ismultiservmsgtip;
                ismultiservfrdtip = o.ismultiservfrdtip;
                ismultiservpersontip = o.ismultiservpersontip;
            }
        }

        public byte isonline() { return isonline; }
        public UserSetting isonline(byte v) { isonline = v; return this; }
        public byte issearchbybean() { return issearchbybean; }
        public UserSetting issearchbybean(byte v) { issearchbybean = v; return this; }
        public byte issearchbyphone() { return issearchbyphone; }
        public UserSetting issearchbyphone(byte v) { issearchbyphone = v; return this; }
        public byte issearchbymail() { return issearchbymail; }
        public UserSetting issearchbymail(byte v) { issearchbymail = v; return this; }
        public byte issearchbynewfriend() { return issearchbynewfriend; }
        public UserSetting issearchbynewfriend(byte v) { issearchbynewfriend = v; return this; }
        public byte isshareupdate() { return isshareupdate; }
        public UserSetting isshareupdate(byte v) { isshareupdate = v; return this; }
        public byte isnewmsgtip() { return isnewmsgtip; }
        public UserSetting isnewmsgtip(byte v) { isnewmsgtip = v; return this; }
        public byte ismultiservmsgtip() { return ismultiservmsgtip; }
        public UserSetting ismultiservmsgtip(byte v) { ismultiservmsgtip = v; return this; }
        public byte ismultiservfrdtip() { return ismultiservfrdtip; }
        public UserSetting ismultiservfrdtip(byte v) { ismultiservfrdtip = v; return this; }
        public byte ismultiservpersontip() { return ismultiservpersontip; }
        public UserSetting ismultiservpersontip(byte v) { ismultiservpersontip = v; return this; }
    }

    class InviteCodeParam extends Pointer {
        private long createUserID;
        private int digit;
        private int effectiveCount;
        private long effectiveSeconds;
        private UserContactVector consumeAccount = new UserContactVector();

        public InviteCodeParam() { }

        public long createUserID() { return createUserID; }
        public InviteCodeParam createUserID(long v) { createUserID = v; return this; }
        public int digit() { return digit; }
        public InviteCodeParam digit(int v) { digit = v; return this; }
        public InviteCodeParam effectiveCount(int v) { effectiveCount = v; return this; }
        public long effectiveSeconds() { return effectiveSeconds; }
        public InviteCodeParam effectiveSeconds(long v) { effectiveSeconds = v; return this; }
        public InviteCodeParam consumeAccount(UserContactVector v) { consumeAccount = v == null ? new UserContactVector() : v; return this; }
    }

    class UserContact extends Pointer {
        private byte type;
        private String name = "";
        private byte status;

        public UserContact() { }

        public UserContact type(byte v) { type = v; return this; }
        public UserContact name(String v) { name = v == null ? "" : v; return this; }
        public UserContact status(byte v) { status = v; return this; }
    }

    class LocalSetting extends Pointer {
        private String key = "";
        private String val = "";

        public LocalSetting() { }

        public String key() { return key; }
        public LocalSetting key(String v) { key = v == null ? "" : v; return this; }
        public String val() { return val; }
        public LocalSetting val(String v) { val = v == null ? "" : v; return this; }
    }

    class PersonalData extends Pointer {
        private int type;
        private int val;

        public PersonalData() { }

        public int type() { return type; }
        public PersonalData type(int v) { type = v; return this; }
        public int val() { return val; }
        public PersonalData val(int v) { val = v; return this; }
    }

    class QueryMarketApplication extends Pointer {
        private String appName = "";
        private int pageNum;
        private int pageSize;
        private int deviceType;
        private long userID;

        public QueryMarketApplication() { }

        public String appName() { return appName; }
        public QueryMarketApplication appName(String v) { appName = v == null ? "" : v; return this; }
        public int pageNum() { return pageNum; }
        public QueryMarketApplication pageNum(int v) { pageNum = v; return this; }
        public int pageSize() { return pageSize; }
        public QueryMarketApplication pageSize(int v) { pageSize = v; return this; }
        public QueryMarketApplication deviceType(int v) { deviceType = v; return this; }
        public QueryMarketApplication userID(long v) { userID = v; return this; }
    }

    class Emoticon extends Pointer {
        private String mdCode = "";
        private String depict = "";
        private long userID;
        private long createTime;
        private String mainUrl = "";
        private byte property;
        private byte emoStatus;
        private String packageCode = "";
        private byte type;
        private byte category;
        private String label = "";
        private String thumbnailUrl = "";
        private String meaning = "";
        private String orderNum = "";
        private String extendFiled = "";
        private String extendColumn = "";

        public Emoticon() { }

        /** Stands for the native cast: a Emoticon that holds what p holds. */
        public Emoticon(Pointer p) {
            super(p);
            if (p instanceof Emoticon) {
                Emoticon o = (Emoticon) p;
                mdCode = o.mdCode;
                depict = o.depict;
                userID = o.userID;
                createTime = o.createTime;
                mainUrl = o.mainUrl;
                property = o.property;
                emoStatus = o.emoStatus;
                packageCode = o.packageCode;
                type = o.type;
                category = o.category;
                label = o.label;
                thumbnailUrl = o.thumbnailUrl;
                meaning = o.meaning;
                orderNum = o.orderNum;
                extendFiled = o.extendFiled;
                extendColumn = o.extendColumn;
            }
        }

        public String mdCode() { return mdCode; }
        public Emoticon mdCode(String v) { mdCode = v == null ? "" : v; return this; }
        public String depict() { return depict; }
        public Emoticon depict(String v) { depict = v == null ? "" : v; return this; }
        public long userID() { return userID; }
        public Emoticon userID(long v) { userID = v; return this; }
        public long createTime() { return createTime; }
        public Emoticon createTime(long v) { createTime = v; return this; }
        public String mainUrl() { return mainUrl; }
        public Emoticon mainUrl(String v) { mainUrl = v == null ? "" : v; return this; }
        public byte property() { return property; }
        public Emoticon property(byte v) { property = v; return this; }
        public byte emoStatus() { return emoStatus; }
        public Emoticon emoStatus(byte v) { emoStatus = v; return this; }
        public String packageCode() { return packageCode; }
        public Emoticon packageCode(String v) { packageCode = v == null ? "" : v; return this; }
        public byte type() { return type; }
        public Emoticon type(byte v) { type = v; return this; }
        public byte category() { return category; }
        public Emoticon category(byte v) { category = v; return this; }
        public String label() { return label; }
        public Emoticon label(String v) { label = v == null ? "" : v; return this; }
        public String thumbnailUrl() { return thumbnailUrl; }
        public Emoticon thumbnailUrl(String v) { thumbnailUrl = v == null ? "" : v; return this; }
        public String meaning() { return meaning; }
        public Emoticon meaning(String v) { meaning = v == null ? "" : v; return this; }
        public String orderNum() { return orderNum; }
        public Emoticon orderNum(String v) { orderNum = v == null ? "" : v; return this; }
        public String extendFiled() { return extendFiled; }
        public Emoticon extendFiled(String v) { extendFiled = v == null ? "" : v; return this; }
        public String extendColumn() { return extendColumn; }
        public Emoticon extendColumn(String v) { extendColumn = v == null ? "" : v; return this; }
    }

    class singleEmoticonResult extends Pointer {
        private String mdCode = "";
        private String mainUrl = "";
        private byte type;
        private String meaning = "";

        public singleEmoticonResult() { }

        /** Stands for the native cast: a singleEmoticonResult that holds what p holds. */
        public singleEmoticonResult(Pointer p) {
            super(p);
            if (p instanceof singleEmoticonResult) {
                singleEmoticonResult o = (singleEmoticonResult) p;
                mdCode = o.mdCode;
                mainUrl = o.mainUrl;
                type = o.type;
                meaning = o.meaning;
            }
        }

        public String mdCode() { return mdCode; }
        public singleEmoticonResult mdCode(String v) { mdCode = v == null ? "" : v; return this; }
        public String mainUrl() { return mainUrl; }
        public singleEmoticonResult mainUrl(String v) { mainUrl = v == null ? "" : v; return this; }
        public byte type() { return type; }
        public singleEmoticonResult type(byte v) { type = v; return this; }
        public String meaning() { return meaning; }
        public singleEmoticonResult meaning(String v) { meaning = v == null ? "" : v; return this; }
    }

    class singleEmoticon extends Pointer {
        private String mdCode = "";
        private String mainUrl = "";
        private String thumbnailUrl = "";
        private String meaning = "";

        public String mdCode() { return mdCode; }
        public String mainUrl() { return mainUrl; }
        public String thumbnailUrl() { return thumbnailUrl; }
        public String meaning() { return meaning; }
    }

    class EmoticonPackage extends Pointer {
        private String mdCode = "";
        private String depict = "";
        private long userID;
        private long createTime;
        private String mainUrl = "";
        private byte property;
        private byte packStatus;
        private String name = "";
        private String bannerUrl = "";
        private byte type;
        private byte category;
        private String label = "";
        private String iconUrl = "";
        private String coverUrl = "";
        private String instruction = "";
        private String orderNum = "";
        private String extendFiled = "";
        private String extendColumn = "";
        private EmoticonVector emoticonList = new EmoticonVector();

        public EmoticonPackage() { }

        /** Stands for the native cast: a EmoticonPackage that holds what p holds. */
        public EmoticonPackage(Pointer p) {
            super(p);
            if (p instanceof EmoticonPackage) {
                EmoticonPackage o = (EmoticonPackage) p;
                mdCode = o.mdCode;
                depict = o.depict;
                userID = o.userID;
                createTime = o.createTime;
                mainUrl = o.mainUrl;
                property = o.property;
                packStatus = o.packStatus;
                name = o.name;
                bannerUrl = o.bannerUrl;
                type = o.type;
                category = o.category;
                label = o.label;
                iconUrl = o.iconUrl;
                coverUrl = o.coverUrl;
                instruction = o.instruction;
                orderNum = o.orderNum;
                extendFiled = o.extendFiled;
                extendColumn = o.extendColumn;
                emoticonList = o.emoticonList;
            }
        }

        public String mdCode() { return mdCode; }
        public EmoticonPackage mdCode(String v) { mdCode = v == null ? "" : v; return this; }
        public String depict() { return depict; }
        public long userID() { return userID; }
        public EmoticonPackage userID(long v) { userID = v; return this; }
        public long createTime() { return createTime; }
        public EmoticonPackage createTime(long v) { createTime = v; return this; }
        public String mainUrl() { return mainUrl; }
        public EmoticonPackage mainUrl(String v) { mainUrl = v == null ? "" : v; return this; }
        public byte property() { return property; }
        public byte packStatus() { return packStatus; }
        public String name() { return name; }
        public String bannerUrl() { return bannerUrl; }
        public byte type() { return type; }
        public byte category() { return category; }
        public String label() { return label; }
        public EmoticonPackage label(String v) { label = v == null ? "" : v; return this; }
        public String iconUrl() { return iconUrl; }
        public EmoticonPackage iconUrl(String v) { iconUrl = v == null ? "" : v; return this; }
        public String coverUrl() { return coverUrl; }
        public String instruction() { return instruction; }
        public String orderNum() { return orderNum; }
        public String extendFiled() { return extendFiled; }
        public String extendColumn() { return extendColumn; }
        public EmoticonVector emoticonList() { return emoticonList; }
        public EmoticonPackage emoticonList(EmoticonVector v) { emoticonList = v == null ? new EmoticonVector() : v; return this; }
    }

    class PageQueryEmoticon extends Pointer {
        private int pageNum;
        private int pageSize;
        private int totalPage;
        private int totalItems;
        private EmoticonPackageVector emotItem = new EmoticonPackageVector();

        public PageQueryEmoticon() { }

        /** Stands for the native cast: a PageQueryEmoticon that holds what p holds. */
        public PageQueryEmoticon(Pointer p) {
            super(p);
            if (p instanceof PageQueryEmoticon) {
                PageQueryEmoticon o = (PageQueryEmoticon) p;
                pageNum = o.pageNum;
                pageSize = o.pageSize;
                totalPage = o.totalPage;
                totalItems = o.totalItems;
                emotItem = o.emotItem;
            }
        }

        public int pageNum() { return pageNum; }
        public PageQueryEmoticon pageNum(int v) { pageNum = v; return this; }
        public int pageSize() { return pageSize; }
        public PageQueryEmoticon pageSize(int v) { pageSize = v; return this; }
        public int totalPage() { return totalPage; }
        public PageQueryEmoticon totalPage(int v) { totalPage = v; return this; }
        public int totalItems() { return totalItems; }
        public PageQueryEmoticon totalItems(int v) { totalItems = v; return this; }
        public EmoticonPackageVector emotItem() { return emotItem; }
        public PageQueryEmoticon emotItem(EmoticonPackageVector v) { emotItem = v == null ? new EmoticonPackageVector() : v; return this; }
    }

    class EmoticonResult extends Pointer {
        private int resultCode;
        private String resultMessage = "";
        private String mdCode = "";
        private String orderNum = "";

        public EmoticonResult() { }

        public int resultCode() { return resultCode; }
        public EmoticonResult resultCode(int v) { resultCode = v; return this; }
        public String resultMessage() { return resultMessage; }
        public EmoticonResult resultMessage(String v) { resultMessage = v == null ? "" : v; return this; }
        public String mdCode() { return mdCode; }
        public EmoticonResult mdCode(String v) { mdCode = v == null ? "" : v; return this; }
        public String orderNum() { return orderNum; }
        public EmoticonResult orderNum(String v) { orderNum = v == null ? "" : v; return this; }
    }

    class transferLocalData extends Pointer {
        private String filePath = "";
        private String version = "";
        private int year;
        private int mon;
        private int day;
        private byte type;

        public transferLocalData() { }

        public String filePath() { return filePath; }
        public transferLocalData filePath(String v) { filePath = v == null ? "" : v; return this; }
        public transferLocalData version(String v) { version = v == null ? "" : v; return this; }
        public transferLocalData year(int v) { year = v; return this; }
        public transferLocalData mon(int v) { mon = v; return this; }
        public transferLocalData day(int v) { day = v; return this; }
        public byte type() { return type; }
        public transferLocalData type(byte v) { type = v; return this; }
    }

    class SmallMarketAppPage extends Pointer {
        private int pageNum;
        private int pageSize;
        private int count;
        private int totalPage;
        private SmallMarketAppInfoVector appInfoList = new SmallMarketAppInfoVector();

        public SmallMarketAppPage() { }

        /** Stands for the native cast: a SmallMarketAppPage that holds what p holds. */
        public SmallMarketAppPage(Pointer p) {
            super(p);
            if (p instanceof SmallMarketAppPage) {
                SmallMarketAppPage o = (SmallMarketAppPage) p;
                pageNum = o.pageNum;
                pageSize = o.pageSize;
                count = o.count;
                totalPage = o.totalPage;
                appInfoList = o.appInfoList;
            }
        }

        public int pageNum() { return pageNum; }
        public SmallMarketAppPage pageNum(int v) { pageNum = v; return this; }
        public int pageSize() { return pageSize; }
        public SmallMarketAppPage pageSize(int v) { pageSize = v; return this; }
        public int count() { return count; }
        public SmallMarketAppPage count(int v) { count = v; return this; }
        public int totalPage() { return totalPage; }
        public SmallMarketAppPage totalPage(int v) { totalPage = v; return this; }
        public SmallMarketAppInfoVector appInfoList() { return appInfoList; }
        public SmallMarketAppPage appInfoList(SmallMarketAppInfoVector v) { appInfoList = v == null ? new SmallMarketAppInfoVector() : v; return this; }
    }

    class SmallMarketAppInfo extends Pointer {
        private long appID;
        private long entID;
        private long ownerId;
        private byte status;
        private byte appType;
        private byte defaultInstall;
        private byte showInMy;
        private String appSign = "";
        private String appName = "";
        private String appIcon = "";
        private String appFunctintroduce = "";
        private String version = "";
        private String mainUrl = "";
        private String adminUrl = "";
        private String myUrl = "";
        private String packageName = "";
        private String downloadUrl = "";
        private String urlScheme = "";
        private String quickUrl = "";
        private String extend = "";
        private String activityName = "";
        private queryVector tags = new queryVector();
        private byte sourceType;
        private long vestAppID;
        private long appTypeID;
        private String appTypeName = "";

        public SmallMarketAppInfo() { }

        public long appID() { return appID; }
        public SmallMarketAppInfo appID(long v) { appID = v; return this; }
        public long entID() { return entID; }
        public long ownerId() { return ownerId; }
        public SmallMarketAppInfo ownerId(long v) { ownerId = v; return this; }
        public byte status() { return status; }
        public SmallMarketAppInfo status(byte v) { status = v; return this; }
        public byte appType() { return appType; }
        public byte defaultInstall() { return defaultInstall; }
        public byte showInMy() { return showInMy; }
        public SmallMarketAppInfo showInMy(byte v) { showInMy = v; return this; }
        public String appSign() { return appSign; }
        public String appName() { return appName; }
        public SmallMarketAppInfo appName(String v) { appName = v == null ? "" : v; return this; }
        public String appIcon() { return appIcon; }
        public String appFunctintroduce() { return appFunctintroduce; }
        public String version() { return version; }
        public String mainUrl() { return mainUrl; }
        public String adminUrl() { return adminUrl; }
        public String myUrl() { return myUrl; }
        public String packageName() { return packageName; }
        public String downloadUrl() { return downloadUrl; }
        public String urlScheme() { return urlScheme; }
        public String quickUrl() { return quickUrl; }
        public String extend() { return extend; }
        public String activityName() { return activityName; }
        public queryVector tags() { return tags; }
        public SmallMarketAppInfo tags(queryVector v) { tags = v == null ? new queryVector() : v; return this; }
        public byte sourceType() { return sourceType; }
        public long vestAppID() { return vestAppID; }
        public long appTypeID() { return appTypeID; }
        public String appTypeName() { return appTypeName; }
    }

    class queryTag extends Pointer {
        private String key = "";
        private String value = "";

        public String key() { return key; }
        public String value() { return value; }
    }

    class smallMarketAppType extends Pointer {
        private long appTypeID;
        private String appTypeName = "";

        public long appTypeID() { return appTypeID; }
        public String appTypeName() { return appTypeName; }
    }

    class MsgSearchProperty extends Pointer {
        private int msgtype;
        private int count;
        private long targetid;
        private long start_time;
        private long end_time;

        public MsgSearchProperty() { }

        public int msgtype() { return msgtype; }
        public MsgSearchProperty msgtype(int v) { msgtype = v; return this; }
        public int count() { return count; }
        public MsgSearchProperty count(int v) { count = v; return this; }
        public long targetid() { return targetid; }
        public MsgSearchProperty targetid(long v) { targetid = v; return this; }
        public long start_time() { return start_time; }
        public MsgSearchProperty start_time(long v) { start_time = v; return this; }
        public long end_time() { return end_time; }
        public MsgSearchProperty end_time(long v) { end_time = v; return this; }
    }

    class MsgDetailSearchProperty extends Pointer {
        private int msgtype;
        private long targetid;
        private long messageId;
        private int count;
        private long start_time;
        private long end_time;

        public MsgDetailSearchProperty() { }

        public int msgtype() { return msgtype; }
        public MsgDetailSearchProperty msgtype(int v) { msgtype = v; return this; }
        public long targetid() { return targetid; }
        public MsgDetailSearchProperty targetid(long v) { targetid = v; return this; }
        public long messageId() { return messageId; }
        public MsgDetailSearchProperty messageId(long v) { messageId = v; return this; }
        public int count() { return count; }
        public MsgDetailSearchProperty count(int v) { count = v; return this; }
        public long start_time() { return start_time; }
        public MsgDetailSearchProperty start_time(long v) { start_time = v; return this; }
        public long end_time() { return end_time; }
        public MsgDetailSearchProperty end_time(long v) { end_time = v; return this; }
    }

    class MsgSearchResult extends Pointer {
        private InfoVector infos = new InfoVector();
        private long nextTargetId;

        public MsgSearchResult() { }

        /** Stands for the native cast: a MsgSearchResult that holds what p holds. */
        public MsgSearchResult(Pointer p) {
            super(p);
            if (p instanceof MsgSearchResult) {
                MsgSearchResult o = (MsgSearchResult) p;
                infos = o.infos;
                nextTargetId = o.nextTargetId;
            }
        }

        public InfoVector infos() { return infos; }
        public long nextTargetId() { return nextTargetId; }
        public MsgSearchResult nextTargetId(long v) { nextTargetId = v; return this; }

        public static class info extends Pointer {
            private long targetId;
            private int count;
            private SimpleSearchInfo simpleInfo = new SimpleSearchInfo();

            public info() { }

            public long targetId() { return targetId; }
            public info targetId(long v) { targetId = v; return this; }
            public int count() { return count; }
            public info count(int v) { count = v; return this; }
            public SimpleSearchInfo simpleInfo() { return simpleInfo; }
            public info simpleInfo(SimpleSearchInfo v) { simpleInfo = v == null ? new SimpleSearchInfo() : v; return this; }
        }
    }

    class SimpleSearchInfo extends Pointer {
        private byte flag;
        private String name = "";
        private String avatar = "";
        private String avatarUrl = "";

        public SimpleSearchInfo() { }

        public byte flag() { return flag; }
        public SimpleSearchInfo flag(byte v) { flag = v; return this; }
        public String name() { return name; }
        public SimpleSearchInfo name(String v) { name = v == null ? "" : v; return this; }
        public String avatar() { return avatar; }
        public SimpleSearchInfo avatar(String v) { avatar = v == null ? "" : v; return this; }
        public String avatarUrl() { return avatarUrl; }
        public SimpleSearchInfo avatarUrl(String v) { avatarUrl = v == null ? "" : v; return this; }
    }

    class MsgDetailSearchResult extends Pointer {
        private long nextMsgId;
        private MsgPtrVector msgs = new MsgPtrVector();
        private LongSearchMap senderInfos = new LongSearchMap();

        public MsgDetailSearchResult() { }

        /** Stands for the native cast: a MsgDetailSearchResult that holds what p holds. */
        public MsgDetailSearchResult(Pointer p) {
            super(p);
            if (p instanceof MsgDetailSearchResult) {
                MsgDetailSearchResult o = (MsgDetailSearchResult) p;
                nextMsgId = o.nextMsgId;
                msgs = o.msgs;
                senderInfos = o.senderInfos;
            }
        }

        public long nextMsgId() { return nextMsgId; }
        public MsgDetailSearchResult nextMsgId(long v) { nextMsgId = v; return this; }
        public MsgPtrVector msgs() { return msgs; }
        public LongSearchMap senderInfos() { return senderInfos; }
    }

    class getReqAtMsg extends Pointer {
        private long groupID;
        private long beginTime;
        private long endTime;
        private int maxCount;
        private byte atType;

        public getReqAtMsg() { }

        public long groupID() { return groupID; }
        public getReqAtMsg groupID(long v) { groupID = v; return this; }
        public long beginTime() { return beginTime; }
        public getReqAtMsg beginTime(long v) { beginTime = v; return this; }
        public long endTime() { return endTime; }
        public getReqAtMsg endTime(long v) { endTime = v; return this; }
        public int maxCount() { return maxCount; }
        public getReqAtMsg maxCount(int v) { maxCount = v; return this; }
        public byte atType() { return atType; }
        public getReqAtMsg atType(byte v) { atType = v; return this; }
    }

    class SearchResult extends Pointer {
        private UserVector users = new UserVector();
        private TinyGroupVector groups = new TinyGroupVector();
        private EntInfoVector vtent = new EntInfoVector();
        private OrGroupinfoVector vtOrgroup = new OrGroupinfoVector();
        private StrVectorMap mporgUser = new StrVectorMap();
        private EntAppinfoVector vtEntApp = new EntAppinfoVector();

        public SearchResult() { }

        /** Stands for the native cast: a SearchResult that holds what p holds. */
        public SearchResult(Pointer p) {
            super(p);
            if (p instanceof SearchResult) {
                SearchResult o = (SearchResult) p;
                users = o.users;
                groups = o.groups;
                vtent = o.vtent;
                vtOrgroup = o.vtOrgroup;
                mporgUser = o.mporgUser;
                vtEntApp = o.vtEntApp;
            }
        }

        public UserVector users() { return users; }
        public SearchResult users(UserVector v) { users = v == null ? new UserVector() : v; return this; }
        public TinyGroupVector groups() { return groups; }
        public SearchResult groups(TinyGroupVector v) { groups = v == null ? new TinyGroupVector() : v; return this; }
        public EntInfoVector vtent() { return vtent; }
        public SearchResult vtent(EntInfoVector v) { vtent = v == null ? new EntInfoVector() : v; return this; }
        public OrGroupinfoVector vtOrgroup() { return vtOrgroup; }
        public SearchResult vtOrgroup(OrGroupinfoVector v) { vtOrgroup = v == null ? new OrGroupinfoVector() : v; return this; }
        public StrVectorMap mporgUser() { return mporgUser; }
        public EntAppinfoVector vtEntApp() { return vtEntApp; }
        public SearchResult vtEntApp(EntAppinfoVector v) { vtEntApp = v == null ? new EntAppinfoVector() : v; return this; }
    }

    class OrgUserinfo extends Pointer {
        private long userid;
        private String name = "";
        private String orgname = "";
        private String userHead = "";

        public long userid() { return userid; }
        public String name() { return name; }
        public String orgname() { return orgname; }
        public String userHead() { return userHead; }
    }

    class EntInfo extends Pointer {
        private long enterpriseID;
        private String fullName = "";
        private String shortName = "";
        private String keyWords = "";
        private String phone = "";

        public EntInfo() { }

        public long enterpriseID() { return enterpriseID; }
        public EntInfo enterpriseID(long v) { enterpriseID = v; return this; }
        public String fullName() { return fullName; }
        public EntInfo fullName(String v) { fullName = v == null ? "" : v; return this; }
        public String shortName() { return shortName; }
        public EntInfo shortName(String v) { shortName = v == null ? "" : v; return this; }
        public String keyWords() { return keyWords; }
        public EntInfo keyWords(String v) { keyWords = v == null ? "" : v; return this; }
        public String phone() { return phone; }
        public EntInfo phone(String v) { phone = v == null ? "" : v; return this; }
    }

    class OrGroupinfo extends Pointer {
        private long groupid;
        private long orderid;
        private String groupname = "";
        private String orgname = "";

        public OrGroupinfo() { }

        public long groupid() { return groupid; }
        public OrGroupinfo groupid(long v) { groupid = v; return this; }
        public long orderid() { return orderid; }
        public OrGroupinfo orderid(long v) { orderid = v; return this; }
        public String groupname() { return groupname; }
        public OrGroupinfo groupname(String v) { groupname = v == null ? "" : v; return this; }
        public String orgname() { return orgname; }
        public OrGroupinfo orgname(String v) { orgname = v == null ? "" : v; return this; }
    }

    class reqEntAppInfo extends Pointer {
        private int pageNum;
        private int pageSize;
        private byte type;

        public reqEntAppInfo() { }

        public int pageNum() { return pageNum; }
        public reqEntAppInfo pageNum(int v) { pageNum = v; return this; }
        public int pageSize() { return pageSize; }
        public reqEntAppInfo pageSize(int v) { pageSize = v; return this; }
        public reqEntAppInfo type(byte v) { type = v; return this; }
    }

    class EntAppinfo extends Pointer {
        private long appID;
        private String appSign = "";
        private String appName = "";
        private String appIcon = "";
        private String appHomeUrl = "";
        private long entID;
        private String entName = "";
        private MapStr2 configItems = new MapStr2();
        private String appSecret = "";
        private String appToken = "";
        private String appMenus = "";
        private byte openIDEncoded;
        private String subAccount = "";
        private byte appSubType;
        private byte recommend;
        private byte defaultInstall;
        private String extend = "";
        private String deviceTypes = "";
        private String messageHistoryUrl = "";
        private String menuOpen = "";
        private String replyMenuOpen = "";
        private byte appType;
        private byte status;
        private byte subOrAppType;
        private String appFunctintroduce = "";
        private String appDescription = "";
        private long ownerId;
        private byte forceGrant;
        private String grantIntroduce = "";

        public EntAppinfo() { }

        /** Stands for the native cast: a EntAppinfo that holds what p holds. */
        public EntAppinfo(Pointer p) {
            super(p);
            if (p instanceof EntAppinfo) {
                EntAppinfo o = (EntAppinfo) p;
                appID = o.appID;
                appSign = o.appSign;
                appName = o.appName;
                appIcon = o.appIcon;
                appHomeUrl = o.appHomeUrl;
                entID = o.entID;
                entName = o.entName;
                configItems = o.configItems;
                appSecret = o.appSecret;
                appToken = o.appToken;
                appMenus = o.appMenus;
                openIDEncoded = o.openIDEncoded;
                subAccount = o.subAccount;
                appSubType = o.appSubType;
                recommend = o.recommend;
                defaultInstall = o.defaultInstall;
                extend = o.extend;
                deviceTypes = o.deviceTypes;
                messageHistoryUrl = o.messageHistoryUrl;
                menuOpen = o.menuOpen;
                replyMenuOpen = o.replyMenuOpen;
                appType = o.appType;
                status = o.status;
                subOrAppType = o.subOrAppType;
                appFunctintroduce = o.appFunctintroduce;
                appDescription = o.appDescription;
                ownerId = o.ownerId;
                forceGrant = o.forceGrant;
                grantIntroduce = o.grantIntroduce;
            }
        }

        public long appID() { return appID; }
        public EntAppinfo appID(long v) { appID = v; return this; }
        public String appSign() { return appSign; }
        public EntAppinfo appSign(String v) { appSign = v == null ? "" : v; return this; }
        public String appName() { return appName; }
        public EntAppinfo appName(String v) { appName = v == null ? "" : v; return this; }
        public String appIcon() { return appIcon; }
        public EntAppinfo appIcon(String v) { appIcon = v == null ? "" : v; return this; }
        public String appHomeUrl() { return appHomeUrl; }
        public EntAppinfo appHomeUrl(String v) { appHomeUrl = v == null ? "" : v; return this; }
        public long entID() { return entID; }
        public EntAppinfo entID(long v) { entID = v; return this; }
        public String entName() { return entName; }
        public EntAppinfo entName(String v) { entName = v == null ? "" : v; return this; }
        public MapStr2 configItems() { return configItems; }
        public EntAppinfo configItems(MapStr2 v) { configItems = v == null ? new MapStr2() : v; return this; }
        public String appSecret() { return appSecret; }
        public EntAppinfo appSecret(String v) { appSecret = v == null ? "" : v; return this; }
        public String appToken() { return appToken; }
        public EntAppinfo appToken(String v) { appToken = v == null ? "" : v; return this; }
        public String appMenus() { return appMenus; }
        public EntAppinfo appMenus(String v) { appMenus = v == null ? "" : v; return this; }
        public byte openIDEncoded() { return openIDEncoded; }
        public EntAppinfo openIDEncoded(byte v) { openIDEncoded = v; return this; }
        public String subAccount() { return subAccount; }
        public EntAppinfo subAccount(String v) { subAccount = v == null ? "" : v; return this; }
        public byte appSubType() { return appSubType; }
        public byte recommend() { return recommend; }
        public byte defaultInstall() { return defaultInstall; }
        public String extend() { return extend; }
        public String deviceTypes() { return deviceTypes; }
        public String messageHistoryUrl() { return messageHistoryUrl; }
        public String menuOpen() { return menuOpen; }
        public String replyMenuOpen() { return replyMenuOpen; }
        public byte appType() { return appType; }
        public byte status() { return status; }
        public EntAppinfo status(byte v) { status = v; return this; }
        public byte subOrAppType() { return subOrAppType; }
        public String appFunctintroduce() { return appFunctintroduce; }
        public String appDescription() { return appDescription; }
        public long ownerId() { return ownerId; }
        public EntAppinfo ownerId(long v) { ownerId = v; return this; }
        public byte forceGrant() { return forceGrant; }
        public String grantIntroduce() { return grantIntroduce; }
    }

    class LoginInfo extends Pointer {
        private long userId;
        private String name = "";
        private String account = "";
        private String server = "";
        private byte userType;
        private int isAutoLogin;
        private int isRemberPass;
        private long last_login_time;
        private String user_icon = "";
        private String phone = "";
        private String email = "";
        private String pwd = "";
        private String nation = "";
        private int status;

        public LoginInfo() { }

        public long userId() { return userId; }
        public LoginInfo userId(long v) { userId = v; return this; }
        public String name() { return name; }
        public LoginInfo name(String v) { name = v == null ? "" : v; return this; }
        public String account() { return account; }
        public LoginInfo account(String v) { account = v == null ? "" : v; return this; }
        public String server() { return server; }
        public LoginInfo server(String v) { server = v == null ? "" : v; return this; }
        public byte userType() { return userType; }
        public LoginInfo userType(byte v) { userType = v; return this; }
        public int isAutoLogin() { return isAutoLogin; }
        public LoginInfo isAutoLogin(int v) { isAutoLogin = v; return this; }
        public int isRemberPass() { return isRemberPass; }
        public LoginInfo isRemberPass(int v) { isRemberPass = v; return this; }
        public long last_login_time() { return last_login_time; }
        public LoginInfo last_login_time(long v) { last_login_time = v; return this; }
        public String user_icon() { return user_icon; }
        public LoginInfo user_icon(String v) { user_icon = v == null ? "" : v; return this; }
        public String phone() { return phone; }
        public LoginInfo phone(String v) { phone = v == null ? "" : v; return this; }
        public String email() { return email; }
        public LoginInfo email(String v) { email = v == null ? "" : v; return this; }
        public String pwd() { return pwd; }
        public LoginInfo pwd(String v) { pwd = v == null ? "" : v; return this; }
        public String nation() { return nation; }
        public LoginInfo nation(String v) { nation = v == null ? "" : v; return this; }
        public int status() { return status; }
        public LoginInfo status(int v) { status = v; return this; }
    }

    class SubServerInfo extends Pointer {
        private long userId;
        private String addr = "";
        private String name = "";
        private String avatar = "";
        private String account = "";
        private byte type;
        private String remark = "";

        public SubServerInfo() { }

        public long userId() { return userId; }
        public SubServerInfo userId(long v) { userId = v; return this; }
        public String addr() { return addr; }
        public SubServerInfo addr(String v) { addr = v == null ? "" : v; return this; }
        public String name() { return name; }
        public SubServerInfo name(String v) { name = v == null ? "" : v; return this; }
        public String avatar() { return avatar; }
        public SubServerInfo avatar(String v) { avatar = v == null ? "" : v; return this; }
        public String account() { return account; }
        public SubServerInfo account(String v) { account = v == null ? "" : v; return this; }
        public byte type() { return type; }
        public SubServerInfo type(byte v) { type = v; return this; }
        public String remark() { return remark; }
        public SubServerInfo remark(String v) { remark = v == null ? "" : v; return this; }
    }

    class SysMsg extends Pointer {
        private long msgId;
        private int msgType;
        private int isRead;
        private int isResponse;
        private int operType;
        private int subType;
        private long time;
        private long userId;
        private long groupId;
        private String userName = "";
        private String groupName = "";
        private String avatar = "";
        private String info = "";

        public SysMsg() { }

        /** Stands for the native cast: a SysMsg that holds what p holds. */
        public SysMsg(Pointer p) {
            super(p);
            if (p instanceof SysMsg) {
                SysMsg o = (SysMsg) p;
                msgId = o.msgId;
                msgType = o.msgType;
                isRead = o.isRead;
                isResponse = o.isResponse;
                operType = o.operType;
                subType = o.subType;
                time = o.time;
                userId = o.userId;
                groupId = o.groupId;
                userName = o.userName;
                groupName = o.groupName;
                avatar = o.avatar;
                info = o.info;
            }
        }

        public long msgId() { return msgId; }
        public SysMsg msgId(long v) { msgId = v; return this; }
        public int msgType() { return msgType; }
        public SysMsg msgType(int v) { msgType = v; return this; }
        public int isRead() { return isRead; }
        public SysMsg isRead(int v) { isRead = v; return this; }
        public int isResponse() { return isResponse; }
        public SysMsg isResponse(int v) { isResponse = v; return this; }
        public int operType() { return operType; }
        public SysMsg operType(int v) { operType = v; return this; }
        public int subType() { return subType; }
        public SysMsg subType(int v) { subType = v; return this; }
        public long time() { return time; }
        public SysMsg time(long v) { time = v; return this; }
        public long userId() { return userId; }
        public SysMsg userId(long v) { userId = v; return this; }
        public long groupId() { return groupId; }
        public SysMsg groupId(long v) { groupId = v; return this; }
        public String userName() { return userName; }
        public SysMsg userName(String v) { userName = v == null ? "" : v; return this; }
        public String groupName() { return groupName; }
        public SysMsg groupName(String v) { groupName = v == null ? "" : v; return this; }
        public String avatar() { return avatar; }
        public SysMsg avatar(String v) { avatar = v == null ? "" : v; return this; }
        public String info() { return info; }
        public SysMsg info(String v) { info = v == null ? "" : v; return this; }
    }

    class UploadFileProperty extends Pointer {
        private long targetid;
        private long localid;
        private int type;
        private String localPath = "";
        private String msg = "";
        private String encryptKey = "";
        private byte isP2p;
        private byte isJS;
        private boolean isResume;
        private byte noStore;

        public UploadFileProperty() { }

        public long targetid() { return targetid; }
        public UploadFileProperty targetid(long v) { targetid = v; return this; }
        public long localid() { return localid; }
        public UploadFileProperty localid(long v) { localid = v; return this; }
        public UploadFileProperty type(int v) { type = v; return this; }
        public String localPath() { return localPath; }
        public UploadFileProperty localPath(String v) { localPath = v == null ? "" : v; return this; }
        public UploadFileProperty msg(String v) { msg = v == null ? "" : v; return this; }
        public String encryptKey() { return encryptKey; }
        public UploadFileProperty encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public byte isP2p() { return isP2p; }
        public UploadFileProperty isP2p(byte v) { isP2p = v; return this; }
        public UploadFileProperty isJS(byte v) { isJS = v; return this; }
        public UploadFileProperty isResume(boolean v) { isResume = v; return this; }
        public UploadFileProperty noStore(byte v) { noStore = v; return this; }
    }

    class UploadShareImageProperty extends Pointer {
        private String thumbImg = "";
        private String srcImg = "";
        private String encryptkey = "";

        public UploadShareImageProperty() { }

        public String thumbImg() { return thumbImg; }
        public UploadShareImageProperty thumbImg(String v) { thumbImg = v == null ? "" : v; return this; }
        public String srcImg() { return srcImg; }
        public UploadShareImageProperty srcImg(String v) { srcImg = v == null ? "" : v; return this; }
        public UploadShareImageProperty encryptkey(String v) { encryptkey = v == null ? "" : v; return this; }
    }

    class DownloadFileProperty extends Pointer {
        private long msgid;
        private long targetId;
        private long fromUserId;
        private long localId;
        private String fileName = "";
        private String localPath = "";
        private String url = "";
        private String encryptKey = "";
        private boolean bisP2P;
        private boolean bIsResume;

        public DownloadFileProperty() { }

        public DownloadFileProperty msgid(long v) { msgid = v; return this; }
        public DownloadFileProperty targetId(long v) { targetId = v; return this; }
        public DownloadFileProperty fromUserId(long v) { fromUserId = v; return this; }
        public long localId() { return localId; }
        public DownloadFileProperty localId(long v) { localId = v; return this; }
        public DownloadFileProperty fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String localPath() { return localPath; }
        public DownloadFileProperty localPath(String v) { localPath = v == null ? "" : v; return this; }
        public String url() { return url; }
        public DownloadFileProperty url(String v) { url = v == null ? "" : v; return this; }
        public DownloadFileProperty encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public DownloadFileProperty bisP2P(boolean v) { bisP2P = v; return this; }
        public DownloadFileProperty bIsResume(boolean v) { bIsResume = v; return this; }
    }

    class p2pUser extends Pointer {
        private long userid;
        private byte flag;

        public p2pUser() { }

        public long userid() { return userid; }
        public p2pUser userid(long v) { userid = v; return this; }
        public byte flag() { return flag; }
        public p2pUser flag(byte v) { flag = v; return this; }
    }

    class p2pSendFileReq extends Pointer {
        private byte fileType;
        private String fileName = "";
        private long fileSize;
        private long fileSign;
        private long sendUserId;

        public p2pSendFileReq() { }

        /** Stands for the native cast: a p2pSendFileReq that holds what p holds. */
        public p2pSendFileReq(Pointer p) {
            super(p);
            if (p instanceof p2pSendFileReq) {
                p2pSendFileReq o = (p2pSendFileReq) p;
                fileType = o.fileType;
                fileName = o.fileName;
                fileSize = o.fileSize;
                fileSign = o.fileSign;
                sendUserId = o.sendUserId;
            }
        }

        public byte fileType() { return fileType; }
        public p2pSendFileReq fileType(byte v) { fileType = v; return this; }
        public String fileName() { return fileName; }
        public p2pSendFileReq fileName(String v) { fileName = v == null ? "" : v; return this; }
        public long fileSize() { return fileSize; }
        public p2pSendFileReq fileSize(long v) { fileSize = v; return this; }
        public long fileSign() { return fileSign; }
        public p2pSendFileReq fileSign(long v) { fileSign = v; return this; }
        public long sendUserId() { return sendUserId; }
        public p2pSendFileReq sendUserId(long v) { sendUserId = v; return this; }
    }

    class downloadFileInfo extends Pointer {
        private byte fileType;
        private long size;
        private long finished;
        private String localPath = "";
        private String remotePath = "";

        public downloadFileInfo() { }

        public byte fileType() { return fileType; }
        public downloadFileInfo fileType(byte v) { fileType = v; return this; }
        public long size() { return size; }
        public downloadFileInfo size(long v) { size = v; return this; }
        public long finished() { return finished; }
        public downloadFileInfo finished(long v) { finished = v; return this; }
        public String localPath() { return localPath; }
        public downloadFileInfo localPath(String v) { localPath = v == null ? "" : v; return this; }
        public String remotePath() { return remotePath; }
        public downloadFileInfo remotePath(String v) { remotePath = v == null ? "" : v; return this; }
    }

    class searchNoteInfo extends Pointer {
        private long beginID;
        private int offset;
        private byte offsetFlag;
        private byte type;
        private byte is_all;
        private byte is_archive;
        private String key = "";

        public searchNoteInfo() { }

        public long beginID() { return beginID; }
        public searchNoteInfo beginID(long v) { beginID = v; return this; }
        public int offset() { return offset; }
        public searchNoteInfo offset(int v) { offset = v; return this; }
        public byte offsetFlag() { return offsetFlag; }
        public searchNoteInfo offsetFlag(byte v) { offsetFlag = v; return this; }
        public byte type() { return type; }
        public searchNoteInfo type(byte v) { type = v; return this; }
        public byte is_all() { return is_all; }
        public searchNoteInfo is_all(byte v) { is_all = v; return this; }
        public byte is_archive() { return is_archive; }
        public searchNoteInfo is_archive(byte v) { is_archive = v; return this; }
        public String key() { return key; }
        public searchNoteInfo key(String v) { key = v == null ? "" : v; return this; }
    }

    class BaseNoteInfo extends Pointer {
        private OptionalLong id = new OptionalLong();
        private OptionalByte type = new OptionalByte();
        private OptionalLong targetId = new OptionalLong();
        private OptionalLong sendUserId = new OptionalLong();
        private OptionalString title = new OptionalString();
        private OptionalString content = new OptionalString();
        private OptionalString key = new OptionalString();
        private OptionalByte isArchive = new OptionalByte();
        private OptionalByte isReminder = new OptionalByte();
        private OptionalLong rmdTime = new OptionalLong();
        private OptionalLong lastChgTime = new OptionalLong();

        public BaseNoteInfo() { }

        public OptionalLong id() { return id; }
        public BaseNoteInfo id(OptionalLong v) { id = v == null ? new OptionalLong() : v; return this; }
        public OptionalByte type() { return type; }
        public BaseNoteInfo type(OptionalByte v) { type = v == null ? new OptionalByte() : v; return this; }
        public OptionalLong targetId() { return targetId; }
        public BaseNoteInfo targetId(OptionalLong v) { targetId = v == null ? new OptionalLong() : v; return this; }
        public OptionalLong sendUserId() { return sendUserId; }
        public BaseNoteInfo sendUserId(OptionalLong v) { sendUserId = v == null ? new OptionalLong() : v; return this; }
        public OptionalString title() { return title; }
        public BaseNoteInfo title(OptionalString v) { title = v == null ? new OptionalString() : v; return this; }
        public OptionalString content() { return content; }
        public BaseNoteInfo content(OptionalString v) { content = v == null ? new OptionalString() : v; return this; }
        public OptionalString key() { return key; }
        public BaseNoteInfo key(OptionalString v) { key = v == null ? new OptionalString() : v; return this; }
        public OptionalByte isArchive() { return isArchive; }
        public BaseNoteInfo isArchive(OptionalByte v) { isArchive = v == null ? new OptionalByte() : v; return this; }
        public OptionalByte isReminder() { return isReminder; }
        public BaseNoteInfo isReminder(OptionalByte v) { isReminder = v == null ? new OptionalByte() : v; return this; }
        public OptionalLong rmdTime() { return rmdTime; }
        public BaseNoteInfo rmdTime(OptionalLong v) { rmdTime = v == null ? new OptionalLong() : v; return this; }
        public OptionalLong lastChgTime() { return lastChgTime; }
        public BaseNoteInfo lastChgTime(OptionalLong v) { lastChgTime = v == null ? new OptionalLong() : v; return this; }
    }

    class EnterpriseUserQueryInfo extends Pointer {
        private String username = "";
        private long entID;
        private long entOrgID;
        private long entUserID;
        private int pageNo;
        private int pageSize;
        private byte bizStatus;
        private byte status;

        public EnterpriseUserQueryInfo() { }

        public String username() { return username; }
        public EnterpriseUserQueryInfo username(String v) { username = v == null ? "" : v; return this; }
        public EnterpriseUserQueryInfo entID(long v) { entID = v; return this; }
        public long entOrgID() { return entOrgID; }
        public EnterpriseUserQueryInfo entOrgID(long v) { entOrgID = v; return this; }
        public long entUserID() { return entUserID; }
        public EnterpriseUserQueryInfo entUserID(long v) { entUserID = v; return this; }
        public int pageNo() { return pageNo; }
        public EnterpriseUserQueryInfo pageNo(int v) { pageNo = v; return this; }
        public int pageSize() { return pageSize; }
        public EnterpriseUserQueryInfo pageSize(int v) { pageSize = v; return this; }
        public EnterpriseUserQueryInfo bizStatus(byte v) { bizStatus = v; return this; }
        public EnterpriseUserQueryInfo status(byte v) { status = v; return this; }
    }

    class EntpriseUserInfo extends Pointer {
        private long userID;
        private String userHead = "";
        private String userHeadUrl = "";
        private byte status;
        private long roleID;
        private String orgName = "";
        private long orgID;
        private long orderNum;
        private String accountName = "";
        private byte bizStatus;
        private String duty = "";
        private String enMail = "";
        private String enMobile = "";
        private String enName = "";
        private String enNamePy = "";
        private long enterpriseID;
        private String extend = "";
        private long newOrgID;

        public EntpriseUserInfo() { }

        public long userID() { return userID; }
        public EntpriseUserInfo userID(long v) { userID = v; return this; }
        public String userHead() { return userHead; }
        public EntpriseUserInfo userHead(String v) { userHead = v == null ? "" : v; return this; }
        public String userHeadUrl() { return userHeadUrl; }
        public EntpriseUserInfo userHeadUrl(String v) { userHeadUrl = v == null ? "" : v; return this; }
        public byte status() { return status; }
        public EntpriseUserInfo status(byte v) { status = v; return this; }
        public long roleID() { return roleID; }
        public String orgName() { return orgName; }
        public long orgID() { return orgID; }
        public EntpriseUserInfo orgID(long v) { orgID = v; return this; }
        public long orderNum() { return orderNum; }
        public String accountName() { return accountName; }
        public EntpriseUserInfo accountName(String v) { accountName = v == null ? "" : v; return this; }
        public byte bizStatus() { return bizStatus; }
        public String duty() { return duty; }
        public String enMail() { return enMail; }
        public EntpriseUserInfo enMail(String v) { enMail = v == null ? "" : v; return this; }
        public String enMobile() { return enMobile; }
        public EntpriseUserInfo enMobile(String v) { enMobile = v == null ? "" : v; return this; }
        public String enName() { return enName; }
        public EntpriseUserInfo enName(String v) { enName = v == null ? "" : v; return this; }
        public String enNamePy() { return enNamePy; }
        public long enterpriseID() { return enterpriseID; }
        public String extend() { return extend; }
        public long newOrgID() { return newOrgID; }
        public EntpriseUserInfo newOrgID(long v) { newOrgID = v; return this; }
    }

    class OrganizationInfo extends Pointer {
        private long orgID;
        private String orgName = "";
        private String orgNamePinyin = "";
        private String orgCode = "";
        private long parentOrgID;
        private long enterpriseID;
        private long branchID;
        private String departID = "";
        private byte departLevel;
        private byte isHidden;
        private byte leaf;
        private long orderNum;
        private long provinceID;
        private String provinceName = "";
        private long cityID;
        private String cityName = "";
        private long areaID;
        private String areaName = "";
        private String remark = "";
        private long subOrgNum;
        private long subUserNum;

        public OrganizationInfo() { }

        /** Stands for the native cast: a OrganizationInfo that holds what p holds. */
        public OrganizationInfo(Pointer p) {
            super(p);
            if (p instanceof OrganizationInfo) {
                OrganizationInfo o = (OrganizationInfo) p;
                orgID = o.orgID;
                orgName = o.orgName;
                orgNamePinyin = o.orgNamePinyin;
                orgCode = o.orgCode;
                parentOrgID = o.parentOrgID;
                enterpriseID = o.enterpriseID;
                branchID = o.branchID;
                departID = o.departID;
                departLevel = o.departLevel;
                isHidden = o.isHidden;
                leaf = o.leaf;
                orderNum = o.orderNum;
                provinceID = o.provinceID;
                provinceName = o.provinceName;
                cityID = o.cityID;
                cityName = o.cityName;
                areaID = o.areaID;
                areaName = o.areaName;
                remark = o.remark;
                subOrgNum = o.subOrgNum;
                subUserNum = o.subUserNum;
            }
        }

        public long orgID() { return orgID; }
        public OrganizationInfo orgID(long v) { orgID = v; return this; }
        public String orgName() { return orgName; }
        public String orgNamePinyin() { return orgNamePinyin; }
        public String orgCode() { return orgCode; }
        public long parentOrgID() { return parentOrgID; }
        public OrganizationInfo parentOrgID(long v) { parentOrgID = v; return this; }
        public long enterpriseID() { return enterpriseID; }
        public long branchID() { return branchID; }
        public String departID() { return departID; }
        public byte departLevel() { return departLevel; }
        public byte isHidden() { return isHidden; }
        public byte leaf() { return leaf; }
        public OrganizationInfo leaf(byte v) { leaf = v; return this; }
        public long orderNum() { return orderNum; }
        public long provinceID() { return provinceID; }
        public String provinceName() { return provinceName; }
        public long cityID() { return cityID; }
        public String cityName() { return cityName; }
        public long areaID() { return areaID; }
        public String areaName() { return areaName; }
        public String remark() { return remark; }
        public long subOrgNum() { return subOrgNum; }
        public OrganizationInfo subOrgNum(long v) { subOrgNum = v; return this; }
        public long subUserNum() { return subUserNum; }
        public OrganizationInfo subUserNum(long v) { subUserNum = v; return this; }
    }

    class entpriseInfo extends Pointer {
        private long enterpriseID;
        private String fullName = "";
        private String shortName = "";
        private String keyWords = "";
        private long sector;
        private long sectorDetail;
        private byte type;
        private long provinceID;
        private long cityID;
        private long areaID;
        private String _address = "";
        private String postcode = "";
        private String phone = "";
        private String fax = "";
        private String email = "";
        private String homepage = "";
        private String logUrl = "";
        private byte status;
        private long creationDate;
        private long updatedDate;
        private String introduction = "";

        public long enterpriseID() { return enterpriseID; }
        public String fullName() { return fullName; }
        public String shortName() { return shortName; }
        public String keyWords() { return keyWords; }
        public long sector() { return sector; }
        public long sectorDetail() { return sectorDetail; }
        public byte type() { return type; }
        public long provinceID() { return provinceID; }
        public long cityID() { return cityID; }
        public long areaID() { return areaID; }
        public String _address() { return _address; }
        public String postcode() { return postcode; }
        public String phone() { return phone; }
        public String fax() { return fax; }
        public String email() { return email; }
        public String homepage() { return homepage; }
        public String logUrl() { return logUrl; }
        public byte status() { return status; }
        public long creationDate() { return creationDate; }
        public long updatedDate() { return updatedDate; }
        public String introduction() { return introduction; }
    }

    class room extends Pointer {
        private long roomID;
        private String roomName = "";
        private String portraitURL = "";
        private byte top;
        private String roomMember = "";
        private LongVector vt_roomMember = new LongVector();

        public room() { }

        public long roomID() { return roomID; }
        public room roomID(long v) { roomID = v; return this; }
        public String roomName() { return roomName; }
        public room roomName(String v) { roomName = v == null ? "" : v; return this; }
        public String portraitURL() { return portraitURL; }
        public room portraitURL(String v) { portraitURL = v == null ? "" : v; return this; }
        public byte top() { return top; }
        public room top(byte v) { top = v; return this; }
        public String roomMember() { return roomMember; }
        public room roomMember(String v) { roomMember = v == null ? "" : v; return this; }
        public LongVector vt_roomMember() { return vt_roomMember; }
        public room vt_roomMember(LongVector v) { vt_roomMember = v == null ? new LongVector() : v; return this; }
    }

    class Task extends Pointer {
        private long msgID;
        private long targetID;
        private long fromeUserID;
        private long sendTime;
        private String body = "";
        private MsgProperties msgProperties = new MsgProperties();
        private String relatedUsers = "";
        private LongVector vt_relatedUsers = new LongVector();
        private byte top;
        private StringVector vt_badword = new StringVector();
        private int badwordType;

        public Task() { }

        public long msgID() { return msgID; }
        public Task msgID(long v) { msgID = v; return this; }
        public long targetID() { return targetID; }
        public Task targetID(long v) { targetID = v; return this; }
        public long fromeUserID() { return fromeUserID; }
        public Task fromeUserID(long v) { fromeUserID = v; return this; }
        public long sendTime() { return sendTime; }
        public Task sendTime(long v) { sendTime = v; return this; }
        public String body() { return body; }
        public Task body(String v) { body = v == null ? "" : v; return this; }
        public MsgProperties msgProperties() { return msgProperties; }
        public Task msgProperties(MsgProperties v) { msgProperties = v == null ? new MsgProperties() : v; return this; }
        public String relatedUsers() { return relatedUsers; }
        public Task relatedUsers(String v) { relatedUsers = v == null ? "" : v; return this; }
        public LongVector vt_relatedUsers() { return vt_relatedUsers; }
        public Task vt_relatedUsers(LongVector v) { vt_relatedUsers = v == null ? new LongVector() : v; return this; }
        public byte top() { return top; }
        public Task top(byte v) { top = v; return this; }
        public StringVector vt_badword() { return vt_badword; }
        public Task vt_badword(StringVector v) { vt_badword = v == null ? new StringVector() : v; return this; }
        public int badwordType() { return badwordType; }
        public Task badwordType(int v) { badwordType = v; return this; }
    }

    class MsgProperties extends Pointer {
        private String isFinish = "";
        private String isRead = "";
        private String isTask = "";
        private String timeTask = "";
        private String timeZone = "";

        public MsgProperties() { }

        public String isFinish() { return isFinish; }
        public MsgProperties isFinish(String v) { isFinish = v == null ? "" : v; return this; }
        public String isRead() { return isRead; }
        public MsgProperties isRead(String v) { isRead = v == null ? "" : v; return this; }
        public String isTask() { return isTask; }
        public MsgProperties isTask(String v) { isTask = v == null ? "" : v; return this; }
        public String timeTask() { return timeTask; }
        public MsgProperties timeTask(String v) { timeTask = v == null ? "" : v; return this; }
        public String timeZone() { return timeZone; }
        public MsgProperties timeZone(String v) { timeZone = v == null ? "" : v; return this; }
    }

    class MsgText extends VimService.Msg {
        private boolean isDelay;
        private long delayTime;
        private boolean isRbtMsg;
        private boolean isReceipt;
        private boolean isReceiptAll;
        private int fontSize;
        private byte bwdType;
        private StringVector bwds = new StringVector();

        public MsgText() { }

        /** Stands for the native cast: a MsgText that holds what p holds. */
        public MsgText(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgText) {
                MsgText o = (MsgText) src;
                isDelay = o.isDelay;
                delayTime = o.delayTime;
                isRbtMsg = o.isRbtMsg;
                isReceipt = o.isReceipt;
                isReceiptAll = o.isReceiptAll;
                fontSize = o.fontSize;
                bwdType = o.bwdType;
                bwds = o.bwds;
            }
        }

        public boolean isDelay() { return isDelay; }
        public MsgText isDelay(boolean v) { isDelay = v; return this; }
        public long delayTime() { return delayTime; }
        public MsgText delayTime(long v) { delayTime = v; return this; }
        public boolean isRbtMsg() { return isRbtMsg; }
        public MsgText isRbtMsg(boolean v) { isRbtMsg = v; return this; }
        public boolean isReceipt() { return isReceipt; }
        public MsgText isReceipt(boolean v) { isReceipt = v; return this; }
        public boolean isReceiptAll() { return isReceiptAll; }
        public MsgText isReceiptAll(boolean v) { isReceiptAll = v; return this; }
        public int fontSize() { return fontSize; }
        public MsgText fontSize(int v) { fontSize = v; return this; }
        public byte bwdType() { return bwdType; }
        public StringVector bwds() { return bwds; }
    }

    class MsgAudio extends VimService.Msg {
        private String meidaUrl = "";
        private String localPath = "";
        private String encryptKey = "";
        private String fileName = "";
        private int mediaTime;
        private int status;
        private long validity;

        public MsgAudio() { }

        /** Stands for the native cast: a MsgAudio that holds what p holds. */
        public MsgAudio(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgAudio) {
                MsgAudio o = (MsgAudio) src;
                meidaUrl = o.meidaUrl;
                localPath = o.localPath;
                encryptKey = o.encryptKey;
                fileName = o.fileName;
                mediaTime = o.mediaTime;
                status = o.status;
                validity = o.validity;
            }
        }

        public String meidaUrl() { return meidaUrl; }
        public MsgAudio meidaUrl(String v) { meidaUrl = v == null ? "" : v; return this; }
        public String localPath() { return localPath; }
        public MsgAudio localPath(String v) { localPath = v == null ? "" : v; return this; }
        public String encryptKey() { return encryptKey; }
        public MsgAudio encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public String fileName() { return fileName; }
        public MsgAudio fileName(String v) { fileName = v == null ? "" : v; return this; }
        public int mediaTime() { return mediaTime; }
        public MsgAudio mediaTime(int v) { mediaTime = v; return this; }
        public int status() { return status; }
        public MsgAudio status(int v) { status = v; return this; }
        public long validity() { return validity; }
    }

    class MsgPosition extends VimService.Msg {
        private boolean isDelay;
        private boolean isReceipt;
        private long delayTime;
        private double latitude;
        private double longitude;
        private String name = "";

        public MsgPosition() { }

        /** Stands for the native cast: a MsgPosition that holds what p holds. */
        public MsgPosition(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgPosition) {
                MsgPosition o = (MsgPosition) src;
                isDelay = o.isDelay;
                isReceipt = o.isReceipt;
                delayTime = o.delayTime;
                latitude = o.latitude;
                longitude = o.longitude;
                name = o.name;
            }
        }

        public boolean isDelay() { return isDelay; }
        public MsgPosition isDelay(boolean v) { isDelay = v; return this; }
        public boolean isReceipt() { return isReceipt; }
        public MsgPosition isReceipt(boolean v) { isReceipt = v; return this; }
        public long delayTime() { return delayTime; }
        public MsgPosition delayTime(long v) { delayTime = v; return this; }
        public double latitude() { return latitude; }
        public MsgPosition latitude(double v) { latitude = v; return this; }
        public double longitude() { return longitude; }
        public MsgPosition longitude(double v) { longitude = v; return this; }
        public String name() { return name; }
        public MsgPosition name(String v) { name = v == null ? "" : v; return this; }
    }

    class MsgImg extends VimService.Msg {
        private String fileName = "";
        private String mainUrl = "";
        private String thumbUrl = "";
        private String mainPath = "";
        private String thumbPath = "";
        private boolean isDelay;
        private boolean isReceipt;
        private long delayTime;
        private String encryptKey = "";
        private int height;
        private int width;
        private boolean isCmd;
        private String imageContents = "";
        private long buddyId;
        private long validity;
        private String thumBbinary = "";

        public MsgImg() { }

        /** Stands for the native cast: a MsgImg that holds what p holds. */
        public MsgImg(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgImg) {
                MsgImg o = (MsgImg) src;
                fileName = o.fileName;
                mainUrl = o.mainUrl;
                thumbUrl = o.thumbUrl;
                mainPath = o.mainPath;
                thumbPath = o.thumbPath;
                isDelay = o.isDelay;
                isReceipt = o.isReceipt;
                delayTime = o.delayTime;
                encryptKey = o.encryptKey;
                height = o.height;
                width = o.width;
                isCmd = o.isCmd;
                imageContents = o.imageContents;
                buddyId = o.buddyId;
                validity = o.validity;
                thumBbinary = o.thumBbinary;
            }
        }

        public String fileName() { return fileName; }
        public MsgImg fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String mainUrl() { return mainUrl; }
        public MsgImg mainUrl(String v) { mainUrl = v == null ? "" : v; return this; }
        public String thumbUrl() { return thumbUrl; }
        public MsgImg thumbUrl(String v) { thumbUrl = v == null ? "" : v; return this; }
        public String mainPath() { return mainPath; }
        public MsgImg mainPath(String v) { mainPath = v == null ? "" : v; return this; }
        public String thumbPath() { return thumbPath; }
        public MsgImg thumbPath(String v) { thumbPath = v == null ? "" : v; return this; }
        public boolean isDelay() { return isDelay; }
        public MsgImg isDelay(boolean v) { isDelay = v; return this; }
        public boolean isReceipt() { return isReceipt; }
        public MsgImg isReceipt(boolean v) { isReceipt = v; return this; }
        public long delayTime() { return delayTime; }
        public MsgImg delayTime(long v) { delayTime = v; return this; }
        public String encryptKey() { return encryptKey; }
        public MsgImg encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public int height() { return height; }
        public MsgImg height(int v) { height = v; return this; }
        public int width() { return width; }
        public MsgImg width(int v) { width = v; return this; }
        public boolean isCmd() { return isCmd; }
        public MsgImg isCmd(boolean v) { isCmd = v; return this; }
        public String imageContents() { return imageContents; }
        public MsgImg imageContents(String v) { imageContents = v == null ? "" : v; return this; }
        public long buddyId() { return buddyId; }
        public MsgImg buddyId(long v) { buddyId = v; return this; }
        public long validity() { return validity; }
        public String thumBbinary() { return thumBbinary; }
        public MsgImg thumBbinary(String v) { thumBbinary = v == null ? "" : v; return this; }
    }

    class MsgFile extends VimService.Msg {
        private String fileName = "";
        private String filePath = "";
        private String encryptKey = "";
        private String url = "";
        private long fileId;
        private long size;
        private int states;
        private boolean isDelay;
        private boolean isReceipt;
        private long delayTime;
        private int docID;
        private byte isFolder;
        private boolean isResume;
        private long validity;

        public MsgFile() { }

        /** Stands for the native cast: a MsgFile that holds what p holds. */
        public MsgFile(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgFile) {
                MsgFile o = (MsgFile) src;
                fileName = o.fileName;
                filePath = o.filePath;
                encryptKey = o.encryptKey;
                url = o.url;
                fileId = o.fileId;
                size = o.size;
                states = o.states;
                isDelay = o.isDelay;
                isReceipt = o.isReceipt;
                delayTime = o.delayTime;
                docID = o.docID;
                isFolder = o.isFolder;
                isResume = o.isResume;
                validity = o.validity;
            }
        }

        public String fileName() { return fileName; }
        public MsgFile fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String filePath() { return filePath; }
        public MsgFile filePath(String v) { filePath = v == null ? "" : v; return this; }
        public String encryptKey() { return encryptKey; }
        public MsgFile encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public String url() { return url; }
        public MsgFile url(String v) { url = v == null ? "" : v; return this; }
        public long fileId() { return fileId; }
        public MsgFile fileId(long v) { fileId = v; return this; }
        public long size() { return size; }
        public MsgFile size(long v) { size = v; return this; }
        public int states() { return states; }
        public MsgFile states(int v) { states = v; return this; }
        public boolean isDelay() { return isDelay; }
        public MsgFile isDelay(boolean v) { isDelay = v; return this; }
        public boolean isReceipt() { return isReceipt; }
        public MsgFile isReceipt(boolean v) { isReceipt = v; return this; }
        public long delayTime() { return delayTime; }
        public MsgFile delayTime(long v) { delayTime = v; return this; }
        public int docID() { return docID; }
        public MsgFile docID(int v) { docID = v; return this; }
        public byte isFolder() { return isFolder; }
        public MsgFile isFolder(byte v) { isFolder = v; return this; }
        public boolean isResume() { return isResume; }
        public MsgFile isResume(boolean v) { isResume = v; return this; }
        public long validity() { return validity; }
    }

    class MsgCard extends VimService.Msg {
        private boolean isDelay;
        private boolean isReceipt;
        private long delayTime;
        private String mediaUrl = "";

        public MsgCard() { }

        /** Stands for the native cast: a MsgCard that holds what p holds. */
        public MsgCard(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgCard) {
                MsgCard o = (MsgCard) src;
                isDelay = o.isDelay;
                isReceipt = o.isReceipt;
                delayTime = o.delayTime;
                mediaUrl = o.mediaUrl;
            }
        }

        public boolean isDelay() { return isDelay; }
        public MsgCard isDelay(boolean v) { isDelay = v; return this; }
        public boolean isReceipt() { return isReceipt; }
        public MsgCard isReceipt(boolean v) { isReceipt = v; return this; }
        public long delayTime() { return delayTime; }
        public MsgCard delayTime(long v) { delayTime = v; return this; }
        public String mediaUrl() { return mediaUrl; }
        public MsgCard mediaUrl(String v) { mediaUrl = v == null ? "" : v; return this; }
    }

    class MsgTip extends VimService.Msg {
        private String fileInfo = "";
        private int operType;
        private String operUser = "";
        private String tipTime = "";
        private int tipType;
        private String userInfo = "";

        public MsgTip() { }

        /** Stands for the native cast: a MsgTip that holds what p holds. */
        public MsgTip(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgTip) {
                MsgTip o = (MsgTip) src;
                fileInfo = o.fileInfo;
                operType = o.operType;
                operUser = o.operUser;
                tipTime = o.tipTime;
                tipType = o.tipType;
                userInfo = o.userInfo;
            }
        }

        public String fileInfo() { return fileInfo; }
        public MsgTip fileInfo(String v) { fileInfo = v == null ? "" : v; return this; }
        public int operType() { return operType; }
        public MsgTip operType(int v) { operType = v; return this; }
        public String operUser() { return operUser; }
        public MsgTip operUser(String v) { operUser = v == null ? "" : v; return this; }
        public String tipTime() { return tipTime; }
        public MsgTip tipTime(String v) { tipTime = v == null ? "" : v; return this; }
        public int tipType() { return tipType; }
        public MsgTip tipType(int v) { tipType = v; return this; }
        public String userInfo() { return userInfo; }
        public MsgTip userInfo(String v) { userInfo = v == null ? "" : v; return this; }
    }

    class MsgWeb extends VimService.Msg {
        private String title = "";
        private String img = "";
        private String url = "";
        private String desc = "";

        public MsgWeb() { }

        /** Stands for the native cast: a MsgWeb that holds what p holds. */
        public MsgWeb(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgWeb) {
                MsgWeb o = (MsgWeb) src;
                title = o.title;
                img = o.img;
                url = o.url;
                desc = o.desc;
            }
        }

        public String title() { return title; }
        public MsgWeb title(String v) { title = v == null ? "" : v; return this; }
        public String img() { return img; }
        public MsgWeb img(String v) { img = v == null ? "" : v; return this; }
        public String url() { return url; }
        public MsgWeb url(String v) { url = v == null ? "" : v; return this; }
        public String desc() { return desc; }
        public MsgWeb desc(String v) { desc = v == null ? "" : v; return this; }
    }

    class MsgPicWithText extends VimService.Msg {
        private PicTextBeanVector vtPtBean = new PicTextBeanVector();

        public MsgPicWithText() { }

        /** Stands for the native cast: a MsgPicWithText that holds what p holds. */
        public MsgPicWithText(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgPicWithText) {
                MsgPicWithText o = (MsgPicWithText) src;
                vtPtBean = o.vtPtBean;
            }
        }

        public PicTextBeanVector vtPtBean() { return vtPtBean; }
        public MsgPicWithText vtPtBean(PicTextBeanVector v) { vtPtBean = v == null ? new PicTextBeanVector() : v; return this; }
    }

    class picTextBean extends Pointer {
        private int index;
        private String url = "";
        private String title = "";
        private String dsc = "";
        private String picUrl = "";

        public picTextBean() { }

        public int index() { return index; }
        public picTextBean index(int v) { index = v; return this; }
        public String url() { return url; }
        public picTextBean url(String v) { url = v == null ? "" : v; return this; }
        public String title() { return title; }
        public picTextBean title(String v) { title = v == null ? "" : v; return this; }
        public String dsc() { return dsc; }
        public picTextBean dsc(String v) { dsc = v == null ? "" : v; return this; }
        public String picUrl() { return picUrl; }
        public picTextBean picUrl(String v) { picUrl = v == null ? "" : v; return this; }
    }

    class MsgCombine extends VimService.Msg {
        private MsgTextVector mVt_TextMsg = new MsgTextVector();
        private MsgImgVector mVt_ImgMsg = new MsgImgVector();
        private MsgWebVector mVt_WebMsg = new MsgWebVector();
        private MsgAudioVector mVt_AudMsg = new MsgAudioVector();
        private MsgPositionVector mVt_PosMsg = new MsgPositionVector();
        private MsgFileVector mVt_FileMsg = new MsgFileVector();
        private MsgCardVector mVt_CardMsg = new MsgCardVector();
        private MsgPicWithTextVector mVt_PicTextMsg = new MsgPicWithTextVector();
        private MsgDynExpression2Vector mVt_Dy2Msg = new MsgDynExpression2Vector();
        private MsgDynExpressionVector mVt_Dy1Msg = new MsgDynExpressionVector();
        private MsgTaskVector mVt_TaskMsg = new MsgTaskVector();
        private MsgMasterplateVector mVt_TemlMsg = new MsgMasterplateVector();
        private MsgMiniVedioVector mVt_MiniVedioMsg = new MsgMiniVedioVector();
        private MsgNineBlockVector mVt_NineMsg = new MsgNineBlockVector();

        public MsgCombine() { }

        /** Stands for the native cast: a MsgCombine that holds what p holds. */
        public MsgCombine(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgCombine) {
                MsgCombine o = (MsgCombine) src;
                mVt_TextMsg = o.mVt_TextMsg;
                mVt_ImgMsg = o.mVt_ImgMsg;
                mVt_WebMsg = o.mVt_WebMsg;
                mVt_AudMsg = o.mVt_AudMsg;
                mVt_PosMsg = o.mVt_PosMsg;
                mVt_FileMsg = o.mVt_FileMsg;
                mVt_CardMsg = o.mVt_CardMsg;
                mVt_PicTextMsg = o.mVt_PicTextMsg;
                mVt_Dy2Msg = o.mVt_Dy2Msg;
                mVt_Dy1Msg = o.mVt_Dy1Msg;
                mVt_TaskMsg = o.mVt_TaskMsg;
                mVt_TemlMsg = o.mVt_TemlMsg;
                mVt_MiniVedioMsg = o.mVt_MiniVedioMsg;
                mVt_NineMsg = o.mVt_NineMsg;
            }
        }

        public MsgTextVector mVt_TextMsg() { return mVt_TextMsg; }
        public MsgCombine mVt_TextMsg(MsgTextVector v) { mVt_TextMsg = v == null ? new MsgTextVector() : v; return this; }
        public MsgImgVector mVt_ImgMsg() { return mVt_ImgMsg; }
        public MsgCombine mVt_ImgMsg(MsgImgVector v) { mVt_ImgMsg = v == null ? new MsgImgVector() : v; return this; }
        public MsgWebVector mVt_WebMsg() { return mVt_WebMsg; }
        public MsgCombine mVt_WebMsg(MsgWebVector v) { mVt_WebMsg = v == null ? new MsgWebVector() : v; return this; }
        public MsgAudioVector mVt_AudMsg() { return mVt_AudMsg; }
        public MsgCombine mVt_AudMsg(MsgAudioVector v) { mVt_AudMsg = v == null ? new MsgAudioVector() : v; return this; }
        public MsgPositionVector mVt_PosMsg() { return mVt_PosMsg; }
        public MsgCombine mVt_PosMsg(MsgPositionVector v) { mVt_PosMsg = v == null ? new MsgPositionVector() : v; return this; }
        public MsgFileVector mVt_FileMsg() { return mVt_FileMsg; }
        public MsgCombine mVt_FileMsg(MsgFileVector v) { mVt_FileMsg = v == null ? new MsgFileVector() : v; return this; }
        public MsgCardVector mVt_CardMsg() { return mVt_CardMsg; }
        public MsgCombine mVt_CardMsg(MsgCardVector v) { mVt_CardMsg = v == null ? new MsgCardVector() : v; return this; }
        public MsgPicWithTextVector mVt_PicTextMsg() { return mVt_PicTextMsg; }
        public MsgCombine mVt_PicTextMsg(MsgPicWithTextVector v) { mVt_PicTextMsg = v == null ? new MsgPicWithTextVector() : v; return this; }
        public MsgDynExpression2Vector mVt_Dy2Msg() { return mVt_Dy2Msg; }
        public MsgCombine mVt_Dy2Msg(MsgDynExpression2Vector v) { mVt_Dy2Msg = v == null ? new MsgDynExpression2Vector() : v; return this; }
        public MsgDynExpressionVector mVt_Dy1Msg() { return mVt_Dy1Msg; }
        public MsgCombine mVt_Dy1Msg(MsgDynExpressionVector v) { mVt_Dy1Msg = v == null ? new MsgDynExpressionVector() : v; return this; }
        public MsgTaskVector mVt_TaskMsg() { return mVt_TaskMsg; }
        public MsgCombine mVt_TaskMsg(MsgTaskVector v) { mVt_TaskMsg = v == null ? new MsgTaskVector() : v; return this; }
        public MsgMasterplateVector mVt_TemlMsg() { return mVt_TemlMsg; }
        public MsgCombine mVt_TemlMsg(MsgMasterplateVector v) { mVt_TemlMsg = v == null ? new MsgMasterplateVector() : v; return this; }
        public MsgMiniVedioVector mVt_MiniVedioMsg() { return mVt_MiniVedioMsg; }
        public MsgCombine mVt_MiniVedioMsg(MsgMiniVedioVector v) { mVt_MiniVedioMsg = v == null ? new MsgMiniVedioVector() : v; return this; }
        public MsgNineBlockVector mVt_NineMsg() { return mVt_NineMsg; }
        public MsgCombine mVt_NineMsg(MsgNineBlockVector v) { mVt_NineMsg = v == null ? new MsgNineBlockVector() : v; return this; }
    }

    class MsgVedio extends VimService.Msg {
        private String channelID = "";
        private String isSipChat = "";
        private String videoType = "";
        private String videostatus = "";
        private String key = "";
        private String version = "";
        private String msgModel = "";
        private String msgInfo = "";

        public MsgVedio() { }

        /** Stands for the native cast: a MsgVedio that holds what p holds. */
        public MsgVedio(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgVedio) {
                MsgVedio o = (MsgVedio) src;
                channelID = o.channelID;
                isSipChat = o.isSipChat;
                videoType = o.videoType;
                videostatus = o.videostatus;
                key = o.key;
                version = o.version;
                msgModel = o.msgModel;
                msgInfo = o.msgInfo;
            }
        }

        public String channelID() { return channelID; }
        public MsgVedio channelID(String v) { channelID = v == null ? "" : v; return this; }
        public String isSipChat() { return isSipChat; }
        public MsgVedio isSipChat(String v) { isSipChat = v == null ? "" : v; return this; }
        public String videoType() { return videoType; }
        public MsgVedio videoType(String v) { videoType = v == null ? "" : v; return this; }
        public String videostatus() { return videostatus; }
        public MsgVedio videostatus(String v) { videostatus = v == null ? "" : v; return this; }
        public String key() { return key; }
        public MsgVedio key(String v) { key = v == null ? "" : v; return this; }
        public String version() { return version; }
        public MsgVedio version(String v) { version = v == null ? "" : v; return this; }
        public String msgModel() { return msgModel; }
        public MsgVedio msgModel(String v) { msgModel = v == null ? "" : v; return this; }
        public String msgInfo() { return msgInfo; }
        public MsgVedio msgInfo(String v) { msgInfo = v == null ? "" : v; return this; }
    }

    class MsgConference extends VimService.Msg {
        private byte conferType;
        private String comment = "";

        public MsgConference() { }

        /** Stands for the native cast: a MsgConference that holds what p holds. */
        public MsgConference(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgConference) {
                MsgConference o = (MsgConference) src;
                conferType = o.conferType;
                comment = o.comment;
            }
        }

        public byte conferType() { return conferType; }
        public MsgConference conferType(byte v) { conferType = v; return this; }
        public String comment() { return comment; }
        public MsgConference comment(String v) { comment = v == null ? "" : v; return this; }
    }

    class MsgVoice extends VimService.Msg {
        private int extendMsgType;
        private String session = "";

        public MsgVoice() { }

        /** Stands for the native cast: a MsgVoice that holds what p holds. */
        public MsgVoice(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgVoice) {
                MsgVoice o = (MsgVoice) src;
                extendMsgType = o.extendMsgType;
                session = o.session;
            }
        }

        public int extendMsgType() { return extendMsgType; }
        public MsgVoice extendMsgType(int v) { extendMsgType = v; return this; }
        public String session() { return session; }
        public MsgVoice session(String v) { session = v == null ? "" : v; return this; }
    }

    class MsgTask extends VimService.Msg {
        private String timeTask = "";
        private String isFinish = "";
        private String isTask = "";
        private String isRead = "";
        private int fontSize;

        public MsgTask() { }

        /** Stands for the native cast: a MsgTask that holds what p holds. */
        public MsgTask(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgTask) {
                MsgTask o = (MsgTask) src;
                timeTask = o.timeTask;
                isFinish = o.isFinish;
                isTask = o.isTask;
                isRead = o.isRead;
                fontSize = o.fontSize;
            }
        }

        public String timeTask() { return timeTask; }
        public MsgTask timeTask(String v) { timeTask = v == null ? "" : v; return this; }
        public String isFinish() { return isFinish; }
        public MsgTask isFinish(String v) { isFinish = v == null ? "" : v; return this; }
        public String isTask() { return isTask; }
        public MsgTask isTask(String v) { isTask = v == null ? "" : v; return this; }
        public String isRead() { return isRead; }
        public MsgTask isRead(String v) { isRead = v == null ? "" : v; return this; }
        public int fontSize() { return fontSize; }
        public MsgTask fontSize(int v) { fontSize = v; return this; }
    }

    class MsgRevoke extends VimService.Msg {
        private long revokeMsgId;

        public MsgRevoke() { }

        /** Stands for the native cast: a MsgRevoke that holds what p holds. */
        public MsgRevoke(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgRevoke) {
                MsgRevoke o = (MsgRevoke) src;
                revokeMsgId = o.revokeMsgId;
            }
        }

        public long revokeMsgId() { return revokeMsgId; }
        public MsgRevoke revokeMsgId(long v) { revokeMsgId = v; return this; }
    }

    class MsgDynExpression extends VimService.Msg {
        public MsgDynExpression() { }

        /** Stands for the native cast: a MsgDynExpression that holds what p holds. */
        public MsgDynExpression(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
        }
    }

    class MsgMasterplate extends VimService.Msg {
        private String title = "";
        private String content = "";
        private long createTime;
        private String detailUrl = "";
        private String toUsers = "";
        private String status = "";
        private String statColor = "";
        private String titleColor = "";
        private String titleBGColor = "";
        private String type = "";
        private String fields = "";
        private String creator = "";

        public MsgMasterplate() { }

        /** Stands for the native cast: a MsgMasterplate that holds what p holds. */
        public MsgMasterplate(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgMasterplate) {
                MsgMasterplate o = (MsgMasterplate) src;
                title = o.title;
                content = o.content;
                createTime = o.createTime;
                detailUrl = o.detailUrl;
                toUsers = o.toUsers;
                status = o.status;
                statColor = o.statColor;
                titleColor = o.titleColor;
                titleBGColor = o.titleBGColor;
                type = o.type;
                fields = o.fields;
                creator = o.creator;
            }
        }

        public String title() { return title; }
        public MsgMasterplate title(String v) { title = v == null ? "" : v; return this; }
        public String content() { return content; }
        public MsgMasterplate content(String v) { content = v == null ? "" : v; return this; }
        public long createTime() { return createTime; }
        public MsgMasterplate createTime(long v) { createTime = v; return this; }
        public String detailUrl() { return detailUrl; }
        public MsgMasterplate detailUrl(String v) { detailUrl = v == null ? "" : v; return this; }
        public String toUsers() { return toUsers; }
        public MsgMasterplate toUsers(String v) { toUsers = v == null ? "" : v; return this; }
        public String status() { return status; }
        public MsgMasterplate status(String v) { status = v == null ? "" : v; return this; }
        public String statColor() { return statColor; }
        public MsgMasterplate statColor(String v) { statColor = v == null ? "" : v; return this; }
        public String titleColor() { return titleColor; }
        public MsgMasterplate titleColor(String v) { titleColor = v == null ? "" : v; return this; }
        public String titleBGColor() { return titleBGColor; }
        public MsgMasterplate titleBGColor(String v) { titleBGColor = v == null ? "" : v; return this; }
        public String type() { return type; }
        public MsgMasterplate type(String v) { type = v == null ? "" : v; return this; }
        public String fields() { return fields; }
        public MsgMasterplate fields(String v) { fields = v == null ? "" : v; return this; }
        public String creator() { return creator; }
        public MsgMasterplate creator(String v) { creator = v == null ? "" : v; return this; }
    }

    class MsgDynExpression2 extends VimService.Msg {
        private String code = "";
        private String emoji = "";
        private String mdCode = "";
        private String meaning = "";
        private byte DyType;
        private int textSize;

        public MsgDynExpression2() { }

        /** Stands for the native cast: a MsgDynExpression2 that holds what p holds. */
        public MsgDynExpression2(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgDynExpression2) {
                MsgDynExpression2 o = (MsgDynExpression2) src;
                code = o.code;
                emoji = o.emoji;
                mdCode = o.mdCode;
                meaning = o.meaning;
                DyType = o.DyType;
                textSize = o.textSize;
            }
        }

        public String code() { return code; }
        public MsgDynExpression2 code(String v) { code = v == null ? "" : v; return this; }
        public String emoji() { return emoji; }
        public MsgDynExpression2 emoji(String v) { emoji = v == null ? "" : v; return this; }
        public String mdCode() { return mdCode; }
        public MsgDynExpression2 mdCode(String v) { mdCode = v == null ? "" : v; return this; }
        public String meaning() { return meaning; }
        public MsgDynExpression2 meaning(String v) { meaning = v == null ? "" : v; return this; }
        public byte DyType() { return DyType; }
        public MsgDynExpression2 DyType(byte v) { DyType = v; return this; }
        public int textSize() { return textSize; }
        public MsgDynExpression2 textSize(int v) { textSize = v; return this; }
    }

    class MsgNineBlock extends VimService.Msg {
        private ImgMsgInnerVector nine = new ImgMsgInnerVector();
        private long validity;

        public MsgNineBlock() { }

        /** Stands for the native cast: a MsgNineBlock that holds what p holds. */
        public MsgNineBlock(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgNineBlock) {
                MsgNineBlock o = (MsgNineBlock) src;
                nine = o.nine;
                validity = o.validity;
            }
        }

        public ImgMsgInnerVector nine() { return nine; }
        public MsgNineBlock nine(ImgMsgInnerVector v) { nine = v == null ? new ImgMsgInnerVector() : v; return this; }
        public long validity() { return validity; }
    }

    class ImgMsgInner extends Pointer {
        private String fileName = "";
        private String mainUrl = "";
        private String thumbUrl = "";
        private String mainPath = "";
        private String thumbPath = "";
        private String encryptKey = "";
        private int height;
        private int width;
        private String imageContents = "";
        private long buddyId;

        public ImgMsgInner() { }

        public String fileName() { return fileName; }
        public ImgMsgInner fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String mainUrl() { return mainUrl; }
        public ImgMsgInner mainUrl(String v) { mainUrl = v == null ? "" : v; return this; }
        public String thumbUrl() { return thumbUrl; }
        public ImgMsgInner thumbUrl(String v) { thumbUrl = v == null ? "" : v; return this; }
        public String mainPath() { return mainPath; }
        public ImgMsgInner mainPath(String v) { mainPath = v == null ? "" : v; return this; }
        public String thumbPath() { return thumbPath; }
        public ImgMsgInner thumbPath(String v) { thumbPath = v == null ? "" : v; return this; }
        public String encryptKey() { return encryptKey; }
        public ImgMsgInner encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public int height() { return height; }
        public ImgMsgInner height(int v) { height = v; return this; }
        public int width() { return width; }
        public ImgMsgInner width(int v) { width = v; return this; }
        public String imageContents() { return imageContents; }
        public ImgMsgInner imageContents(String v) { imageContents = v == null ? "" : v; return this; }
        public long buddyId() { return buddyId; }
        public ImgMsgInner buddyId(long v) { buddyId = v; return this; }
    }

    class MsgMail extends VimService.Msg {
        private String senderName = "";
        private String senderAddress = "";
        private String subject = "";
        private String content = "";
        private StringVector receivers = new StringVector();

        public MsgMail() { }

        /** Stands for the native cast: a MsgMail that holds what p holds. */
        public MsgMail(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgMail) {
                MsgMail o = (MsgMail) src;
                senderName = o.senderName;
                senderAddress = o.senderAddress;
                subject = o.subject;
                content = o.content;
                receivers = o.receivers;
            }
        }

        public String senderName() { return senderName; }
        public MsgMail senderName(String v) { senderName = v == null ? "" : v; return this; }
        public String senderAddress() { return senderAddress; }
        public MsgMail senderAddress(String v) { senderAddress = v == null ? "" : v; return this; }
        public String subject() { return subject; }
        public MsgMail subject(String v) { subject = v == null ? "" : v; return this; }
        public String content() { return content; }
        public MsgMail content(String v) { content = v == null ? "" : v; return this; }
        public StringVector receivers() { return receivers; }
        public MsgMail receivers(StringVector v) { receivers = v == null ? new StringVector() : v; return this; }
    }

    class MsgRedPacket extends VimService.Msg {
        private String myHongBaoId = "";
        private String typeSendHongBao = "";

        public MsgRedPacket() { }

        /** Stands for the native cast: a MsgRedPacket that holds what p holds. */
        public MsgRedPacket(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgRedPacket) {
                MsgRedPacket o = (MsgRedPacket) src;
                myHongBaoId = o.myHongBaoId;
                typeSendHongBao = o.typeSendHongBao;
            }
        }

        public String myHongBaoId() { return myHongBaoId; }
        public MsgRedPacket myHongBaoId(String v) { myHongBaoId = v == null ? "" : v; return this; }
        public String typeSendHongBao() { return typeSendHongBao; }
        public MsgRedPacket typeSendHongBao(String v) { typeSendHongBao = v == null ? "" : v; return this; }
    }

    class MsgMiniVedio extends VimService.Msg {
        private long buddyId;
        private byte brustFlag;
        private String preImgPath = "";
        private String vedioFileName = "";
        private String localPreImgPath = "";
        private String localVedioPath = "";
        private long vedioHight;
        private long vedioLenth;
        private long vedioWideth;
        private long vedioSize;
        private String encryptKey = "";
        private int docID;
        private long validity;

        public MsgMiniVedio() { }

        /** Stands for the native cast: a MsgMiniVedio that holds what p holds. */
        public MsgMiniVedio(Pointer p) {
            super(p);
            Pointer src = p instanceof VimService.Msg && ((VimService.Msg) p).origin != null ? ((VimService.Msg) p).origin : p;
            if (src instanceof MsgMiniVedio) {
                MsgMiniVedio o = (MsgMiniVedio) src;
                buddyId = o.buddyId;
                brustFlag = o.brustFlag;
                preImgPath = o.preImgPath;
                vedioFileName = o.vedioFileName;
                localPreImgPath = o.localPreImgPath;
                localVedioPath = o.localVedioPath;
                vedioHight = o.vedioHight;
                vedioLenth = o.vedioLenth;
                vedioWideth = o.vedioWideth;
                vedioSize = o.vedioSize;
                encryptKey = o.encryptKey;
                docID = o.docID;
                validity = o.validity;
            }
        }

        public long buddyId() { return buddyId; }
        public MsgMiniVedio buddyId(long v) { buddyId = v; return this; }
        public byte brustFlag() { return brustFlag; }
        public MsgMiniVedio brustFlag(byte v) { brustFlag = v; return this; }
        public String preImgPath() { return preImgPath; }
        public MsgMiniVedio preImgPath(String v) { preImgPath = v == null ? "" : v; return this; }
        public String vedioFileName() { return vedioFileName; }
        public MsgMiniVedio vedioFileName(String v) { vedioFileName = v == null ? "" : v; return this; }
        public String localPreImgPath() { return localPreImgPath; }
        public MsgMiniVedio localPreImgPath(String v) { localPreImgPath = v == null ? "" : v; return this; }
        public String localVedioPath() { return localVedioPath; }
        public MsgMiniVedio localVedioPath(String v) { localVedioPath = v == null ? "" : v; return this; }
        public long vedioHight() { return vedioHight; }
        public MsgMiniVedio vedioHight(long v) { vedioHight = v; return this; }
        public long vedioLenth() { return vedioLenth; }
        public MsgMiniVedio vedioLenth(long v) { vedioLenth = v; return this; }
        public long vedioWideth() { return vedioWideth; }
        public MsgMiniVedio vedioWideth(long v) { vedioWideth = v; return this; }
        public long vedioSize() { return vedioSize; }
        public MsgMiniVedio vedioSize(long v) { vedioSize = v; return this; }
        public String encryptKey() { return encryptKey; }
        public MsgMiniVedio encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public int docID() { return docID; }
        public MsgMiniVedio docID(int v) { docID = v; return this; }
        public long validity() { return validity; }
    }

    class UpgradeInfo extends Pointer {
        private String version = "";
        private String desc = "";
        private String updateAddr = "";
        private String clientInfo = "";
        private String hasCode = "";
        private int gradeType;
        private stupdateInfoVector upAddr = new stupdateInfoVector();

        public UpgradeInfo() { }

        /** Stands for the native cast: a UpgradeInfo that holds what p holds. */
        public UpgradeInfo(Pointer p) {
            super(p);
            if (p instanceof UpgradeInfo) {
                UpgradeInfo o = (UpgradeInfo) p;
                version = o.version;
                desc = o.desc;
                updateAddr = o.updateAddr;
                clientInfo = o.clientInfo;
                hasCode = o.hasCode;
                gradeType = o.gradeType;
                upAddr = o.upAddr;
            }
        }

        public String version() { return version; }
        public UpgradeInfo version(String v) { version = v == null ? "" : v; return this; }
        public String desc() { return desc; }
        public UpgradeInfo desc(String v) { desc = v == null ? "" : v; return this; }
        public String updateAddr() { return updateAddr; }
        public UpgradeInfo updateAddr(String v) { updateAddr = v == null ? "" : v; return this; }
        public String clientInfo() { return clientInfo; }
        public UpgradeInfo clientInfo(String v) { clientInfo = v == null ? "" : v; return this; }
        public String hasCode() { return hasCode; }
        public int gradeType() { return gradeType; }
        public stupdateInfoVector upAddr() { return upAddr; }
    }

    class stupdateInfo extends Pointer {
        private String nocache = "";
        private String url = "";
        private String descr = "";
        private String signCode = "";
        private String htmlDowmload = "";
        private String ext = "";
        private long fileSize;

        public String nocache() { return nocache; }
        public String url() { return url; }
        public String descr() { return descr; }
        public String signCode() { return signCode; }
        public String htmlDowmload() { return htmlDowmload; }
        public String ext() { return ext; }
        public long fileSize() { return fileSize; }
    }

    class oauthReq extends Pointer {
        private long appID;
        private long userID;
        private int accountType;
        private OptionalString account = new OptionalString();
        private OptionalString password = new OptionalString();

        public oauthReq() { }

        public long appID() { return appID; }
        public oauthReq appID(long v) { appID = v; return this; }
        public long userID() { return userID; }
        public oauthReq userID(long v) { userID = v; return this; }
        public int accountType() { return accountType; }
        public oauthReq accountType(int v) { accountType = v; return this; }
        public OptionalString account() { return account; }
        public oauthReq account(OptionalString v) { account = v == null ? new OptionalString() : v; return this; }
        public OptionalString password() { return password; }
        public oauthReq password(OptionalString v) { password = v == null ? new OptionalString() : v; return this; }
    }

    class qVerifyCodes extends Pointer {
        private OptionalByte type = new OptionalByte();
        private LongVector userIDs = new LongVector();

        public qVerifyCodes() { }

        public qVerifyCodes type(OptionalByte v) { type = v == null ? new OptionalByte() : v; return this; }
        public LongVector userIDs() { return userIDs; }
        public qVerifyCodes userIDs(LongVector v) { userIDs = v == null ? new LongVector() : v; return this; }
    }

    class AuthUserBean extends Pointer {
        private long userID;
        private String name = "";
        private byte sex;
        private String area = "";
        private int year;
        private byte month;
        private byte day;
        private String school = "";
        private String portraitURL = "";
        private StringVector phoneNums = new StringVector();
        private StringVector emails = new StringVector();

        public AuthUserBean() { }

        /** Stands for the native cast: a AuthUserBean that holds what p holds. */
        public AuthUserBean(Pointer p) {
            super(p);
            if (p instanceof AuthUserBean) {
                AuthUserBean o = (AuthUserBean) p;
                userID = o.userID;
                name = o.name;
                sex = o.sex;
                area = o.area;
                year = o.year;
                month = o.month;
                day = o.day;
                school = o.school;
                portraitURL = o.portraitURL;
                phoneNums = o.phoneNums;
                emails = o.emails;
            }
        }

        public long userID() { return userID; }
        public AuthUserBean userID(long v) { userID = v; return this; }
        public String name() { return name; }
        public AuthUserBean name(String v) { name = v == null ? "" : v; return this; }
        public byte sex() { return sex; }
        public String area() { return area; }
        public int year() { return year; }
        public byte month() { return month; }
        public byte day() { return day; }
        public String school() { return school; }
        public String portraitURL() { return portraitURL; }
        public AuthUserBean portraitURL(String v) { portraitURL = v == null ? "" : v; return this; }
        public StringVector phoneNums() { return phoneNums; }
        public AuthUserBean phoneNums(StringVector v) { phoneNums = v == null ? new StringVector() : v; return this; }
        public StringVector emails() { return emails; }
        public AuthUserBean emails(StringVector v) { emails = v == null ? new StringVector() : v; return this; }
    }

    class OfflineMsg extends Pointer {
        private int count;
        private VimService.Msg msg = new VimService.Msg();
        private byte offline_type;

        public OfflineMsg() { }

        public int count() { return count; }
        public OfflineMsg count(int v) { count = v; return this; }
        public VimService.Msg msg() { return msg; }
        public OfflineMsg msg(VimService.Msg v) { msg = v == null ? new VimService.Msg() : v; return this; }
        public byte offline_type() { return offline_type; }
        public OfflineMsg offline_type(byte v) { offline_type = v; return this; }
    }

    class p2pServerInfo extends Pointer {
        private String account = "";
        private String password = "";
        private String stunAddr = "";
        private String stunPort = "";
        private String turnAddr = "";
        private String turnPort = "";

        public p2pServerInfo() { }

        /** Stands for the native cast: a p2pServerInfo that holds what p holds. */
        public p2pServerInfo(Pointer p) {
            super(p);
            if (p instanceof p2pServerInfo) {
                p2pServerInfo o = (p2pServerInfo) p;
                account = o.account;
                password = o.password;
                stunAddr = o.stunAddr;
                stunPort = o.stunPort;
                turnAddr = o.turnAddr;
                turnPort = o.turnPort;
            }
        }

        public String account() { return account; }
        public p2pServerInfo account(String v) { account = v == null ? "" : v; return this; }
        public String password() { return password; }
        public p2pServerInfo password(String v) { password = v == null ? "" : v; return this; }
        public String stunAddr() { return stunAddr; }
        public p2pServerInfo stunAddr(String v) { stunAddr = v == null ? "" : v; return this; }
        public String stunPort() { return stunPort; }
        public p2pServerInfo stunPort(String v) { stunPort = v == null ? "" : v; return this; }
        public String turnAddr() { return turnAddr; }
        public p2pServerInfo turnAddr(String v) { turnAddr = v == null ? "" : v; return this; }
        public String turnPort() { return turnPort; }
        public p2pServerInfo turnPort(String v) { turnPort = v == null ? "" : v; return this; }
    }

    class channelRequest extends Pointer {
        private long targetId;
        private int operType;
        private byte videoType;
        private boolean reject;
        private String firstSdp = "";

        public channelRequest() { }

        public long targetId() { return targetId; }
        public channelRequest targetId(long v) { targetId = v; return this; }
        public channelRequest operType(int v) { operType = v; return this; }
        public byte videoType() { return videoType; }
        public channelRequest videoType(byte v) { videoType = v; return this; }
        public channelRequest reject(boolean v) { reject = v; return this; }
        public String firstSdp() { return firstSdp; }
        public channelRequest firstSdp(String v) { firstSdp = v == null ? "" : v; return this; }
    }

    class rejectOrAccept extends Pointer {
        private long targetId;
        private long channelId;
        private byte type;
        private byte videoType;
        private String sdps = "";

        public rejectOrAccept() { }

        public long targetId() { return targetId; }
        public rejectOrAccept targetId(long v) { targetId = v; return this; }
        public long channelId() { return channelId; }
        public rejectOrAccept channelId(long v) { channelId = v; return this; }
        public byte type() { return type; }
        public rejectOrAccept type(byte v) { type = v; return this; }
        public rejectOrAccept videoType(byte v) { videoType = v; return this; }
        public String sdps() { return sdps; }
        public rejectOrAccept sdps(String v) { sdps = v == null ? "" : v; return this; }
    }

    class joinChl extends Pointer {
        private long channelId;
        private String addition = "";

        public joinChl() { }

        public long channelId() { return channelId; }
        public joinChl channelId(long v) { channelId = v; return this; }
        public String addition() { return addition; }
        public joinChl addition(String v) { addition = v == null ? "" : v; return this; }
    }

    class setConfer extends Pointer {
        private long m_vtMembers;

        public setConfer() { }

        public long m_vtMembers() { return m_vtMembers; }
        public setConfer m_vtMembers(long v) { m_vtMembers = v; return this; }
    }

    class getConfer extends Pointer {
        private LongVector m_vtMembers = new LongVector();
        private p2pServerInfo info = new p2pServerInfo();
        private String m_strTheme = "";

        public getConfer() { }

        /** Stands for the native cast: a getConfer that holds what p holds. */
        public getConfer(Pointer p) {
            super(p);
            if (p instanceof getConfer) {
                getConfer o = (getConfer) p;
                m_vtMembers = o.m_vtMembers;
                info = o.info;
                m_strTheme = o.m_strTheme;
            }
        }

        public LongVector m_vtMembers() { return m_vtMembers; }
        public getConfer m_vtMembers(LongVector v) { m_vtMembers = v == null ? new LongVector() : v; return this; }
        public p2pServerInfo info() { return info; }
        public getConfer info(p2pServerInfo v) { info = v == null ? new p2pServerInfo() : v; return this; }
        public String m_strTheme() { return m_strTheme; }
        public getConfer m_strTheme(String v) { m_strTheme = v == null ? "" : v; return this; }
    }

    class channelEvent extends Pointer {
        private long channelId;
        private long userId;
        private byte type;
        private byte videoType;
        private byte version;
        private String fileName = "";
        private String sdp = "";
        private LongVector members = new LongVector();

        public channelEvent() { }

        /** Stands for the native cast: a channelEvent that holds what p holds. */
        public channelEvent(Pointer p) {
            super(p);
            if (p instanceof channelEvent) {
                channelEvent o = (channelEvent) p;
                channelId = o.channelId;
                userId = o.userId;
                type = o.type;
                videoType = o.videoType;
                version = o.version;
                fileName = o.fileName;
                sdp = o.sdp;
                members = o.members;
            }
        }

        public long channelId() { return channelId; }
        public channelEvent channelId(long v) { channelId = v; return this; }
        public long userId() { return userId; }
        public channelEvent userId(long v) { userId = v; return this; }
        public byte type() { return type; }
        public channelEvent type(byte v) { type = v; return this; }
        public byte videoType() { return videoType; }
        public channelEvent videoType(byte v) { videoType = v; return this; }
        public byte version() { return version; }
        public String fileName() { return fileName; }
        public channelEvent fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String sdp() { return sdp; }
        public channelEvent sdp(String v) { sdp = v == null ? "" : v; return this; }
        public LongVector members() { return members; }
        public channelEvent members(LongVector v) { members = v == null ? new LongVector() : v; return this; }
    }

    class YMD extends Pointer {
        private int year;
        private int month;
        private int day;

        public YMD() { }

        public int year() { return year; }
        public YMD year(int v) { year = v; return this; }
        public int month() { return month; }
        public YMD month(int v) { month = v; return this; }
        public int day() { return day; }
        public YMD day(int v) { day = v; return this; }
    }

    class BaseRoleInfo extends Pointer {
        private byte isShow;
        private String name = "";
        private long orderNum;
        private long permission;
        private long totalSize;
        private long uploadSize;

        public BaseRoleInfo() { }

        public byte isShow() { return isShow; }
        public BaseRoleInfo isShow(byte v) { isShow = v; return this; }
        public String name() { return name; }
        public BaseRoleInfo name(String v) { name = v == null ? "" : v; return this; }
        public long orderNum() { return orderNum; }
        public BaseRoleInfo orderNum(long v) { orderNum = v; return this; }
        public long permission() { return permission; }
        public BaseRoleInfo permission(long v) { permission = v; return this; }
        public long totalSize() { return totalSize; }
        public BaseRoleInfo totalSize(long v) { totalSize = v; return this; }
        public long uploadSize() { return uploadSize; }
        public BaseRoleInfo uploadSize(long v) { uploadSize = v; return this; }
    }

    class CloudRoleInfo extends Pointer {
        private long roleId;
        private byte roleType;
        private byte status;
        private long createTime;
        private long updatedTime;
        private byte isShow;
        private String name = "";
        private long orderNum;
        private long permission;
        private long totalSize;
        private long uploadSize;

        public CloudRoleInfo() { }

        /** Stands for the native cast: a CloudRoleInfo that holds what p holds. */
        public CloudRoleInfo(Pointer p) {
            super(p);
            if (p instanceof CloudRoleInfo) {
                CloudRoleInfo o = (CloudRoleInfo) p;
                roleId = o.roleId;
                roleType = o.roleType;
                status = o.status;
                createTime = o.createTime;
                updatedTime = o.updatedTime;
                isShow = o.isShow;
                name = o.name;
                orderNum = o.orderNum;
                permission = o.permission;
                totalSize = o.totalSize;
                uploadSize = o.uploadSize;
            }
        }

        public long roleId() { return roleId; }
        public CloudRoleInfo roleId(long v) { roleId = v; return this; }
        public byte roleType() { return roleType; }
        public byte status() { return status; }
        public long createTime() { return createTime; }
        public CloudRoleInfo createTime(long v) { createTime = v; return this; }
        public long updatedTime() { return updatedTime; }
        public CloudRoleInfo updatedTime(long v) { updatedTime = v; return this; }
        public byte isShow() { return isShow; }
        public CloudRoleInfo isShow(byte v) { isShow = v; return this; }
        public String name() { return name; }
        public CloudRoleInfo name(String v) { name = v == null ? "" : v; return this; }
        public long orderNum() { return orderNum; }
        public CloudRoleInfo orderNum(long v) { orderNum = v; return this; }
        public long permission() { return permission; }
        public CloudRoleInfo permission(long v) { permission = v; return this; }
        public long totalSize() { return totalSize; }
        public CloudRoleInfo totalSize(long v) { totalSize = v; return this; }
        public long uploadSize() { return uploadSize; }
        public CloudRoleInfo uploadSize(long v) { uploadSize = v; return this; }
    }

    class TeamMemberInfo extends Pointer {
        private long fileId;
        private long userId;
        private long roleId;
        private long createTime;
        private long updateTime;
        private String headImg = "";
        private String userName = "";
        private String roleName = "";

        public TeamMemberInfo() { }

        public long fileId() { return fileId; }
        public TeamMemberInfo fileId(long v) { fileId = v; return this; }
        public long userId() { return userId; }
        public TeamMemberInfo userId(long v) { userId = v; return this; }
        public long roleId() { return roleId; }
        public TeamMemberInfo roleId(long v) { roleId = v; return this; }
        public long createTime() { return createTime; }
        public TeamMemberInfo createTime(long v) { createTime = v; return this; }
        public long updateTime() { return updateTime; }
        public TeamMemberInfo updateTime(long v) { updateTime = v; return this; }
        public String headImg() { return headImg; }
        public TeamMemberInfo headImg(String v) { headImg = v == null ? "" : v; return this; }
        public String userName() { return userName; }
        public TeamMemberInfo userName(String v) { userName = v == null ? "" : v; return this; }
        public String roleName() { return roleName; }
        public TeamMemberInfo roleName(String v) { roleName = v == null ? "" : v; return this; }
    }

    class CloudPermission extends Pointer {
        private long roleId;
        private byte isRead;
        private byte isUpload;
        private byte isDownLoad;
        private byte isDelete;
        private byte isReName;
        private byte isCreateTeam;
        private byte isManager;
        private long totalSize;
        private long uploadSize;

        public CloudPermission() { }

        /** Stands for the native cast: a CloudPermission that holds what p holds. */
        public CloudPermission(Pointer p) {
            super(p);
            if (p instanceof CloudPermission) {
                CloudPermission o = (CloudPermission) p;
                roleId = o.roleId;
                isRead = o.isRead;
                isUpload = o.isUpload;
                isDownLoad = o.isDownLoad;
                isDelete = o.isDelete;
                isReName = o.isReName;
                isCreateTeam = o.isCreateTeam;
                isManager = o.isManager;
                totalSize = o.totalSize;
                uploadSize = o.uploadSize;
            }
        }

        public long roleId() { return roleId; }
        public CloudPermission roleId(long v) { roleId = v; return this; }
        public byte isRead() { return isRead; }
        public CloudPermission isRead(byte v) { isRead = v; return this; }
        public byte isUpload() { return isUpload; }
        public CloudPermission isUpload(byte v) { isUpload = v; return this; }
        public byte isDownLoad() { return isDownLoad; }
        public CloudPermission isDownLoad(byte v) { isDownLoad = v; return this; }
        public byte isDelete() { return isDelete; }
        public CloudPermission isDelete(byte v) { isDelete = v; return this; }
        public byte isReName() { return isReName; }
        public CloudPermission isReName(byte v) { isReName = v; return this; }
        public byte isCreateTeam() { return isCreateTeam; }
        public CloudPermission isCreateTeam(byte v) { isCreateTeam = v; return this; }
        public byte isManager() { return isManager; }
        public CloudPermission isManager(byte v) { isManager = v; return this; }
        public long totalSize() { return totalSize; }
        public CloudPermission totalSize(long v) { totalSize = v; return this; }
        public long uploadSize() { return uploadSize; }
        public CloudPermission uploadSize(long v) { uploadSize = v; return this; }
    }

    class CloudUploadFileInfo extends Pointer {
        private long pid;
        private String fileCode = "";
        private long fileSize;
        private String encryptKey = "";
        private String localPath = "";
        private boolean isResume;
        private long localId;

        public CloudUploadFileInfo() { }

        public long pid() { return pid; }
        public CloudUploadFileInfo pid(long v) { pid = v; return this; }
        public CloudUploadFileInfo fileCode(String v) { fileCode = v == null ? "" : v; return this; }
        public CloudUploadFileInfo fileSize(long v) { fileSize = v; return this; }
        public CloudUploadFileInfo encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public String localPath() { return localPath; }
        public CloudUploadFileInfo localPath(String v) { localPath = v == null ? "" : v; return this; }
        public CloudUploadFileInfo isResume(boolean v) { isResume = v; return this; }
        public CloudUploadFileInfo localId(long v) { localId = v; return this; }
    }

    class CloudAddFileInfo extends Pointer {
        private long pid;
        private long ownerId;
        private long uploaderId;
        private String uploaderName = "";
        private long encryptFileSize;
        private String fileCode = "";
        private String fileName = "";
        private String filePath = "";
        private String fileRemark = "";
        private String fileClass = "";
        private long fileSize;
        private String fileSuffix = "";
        private byte fileType;
        private String md5Hash = "";
        private String encryptKey = "";

        public CloudAddFileInfo() { }

        public long pid() { return pid; }
        public CloudAddFileInfo pid(long v) { pid = v; return this; }
        public long ownerId() { return ownerId; }
        public CloudAddFileInfo ownerId(long v) { ownerId = v; return this; }
        public long uploaderId() { return uploaderId; }
        public CloudAddFileInfo uploaderId(long v) { uploaderId = v; return this; }
        public String uploaderName() { return uploaderName; }
        public CloudAddFileInfo uploaderName(String v) { uploaderName = v == null ? "" : v; return this; }
        public long encryptFileSize() { return encryptFileSize; }
        public CloudAddFileInfo encryptFileSize(long v) { encryptFileSize = v; return this; }
        public String fileCode() { return fileCode; }
        public CloudAddFileInfo fileCode(String v) { fileCode = v == null ? "" : v; return this; }
        public String fileName() { return fileName; }
        public CloudAddFileInfo fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String filePath() { return filePath; }
        public CloudAddFileInfo filePath(String v) { filePath = v == null ? "" : v; return this; }
        public String fileRemark() { return fileRemark; }
        public CloudAddFileInfo fileRemark(String v) { fileRemark = v == null ? "" : v; return this; }
        public String fileClass() { return fileClass; }
        public CloudAddFileInfo fileClass(String v) { fileClass = v == null ? "" : v; return this; }
        public long fileSize() { return fileSize; }
        public CloudAddFileInfo fileSize(long v) { fileSize = v; return this; }
        public String fileSuffix() { return fileSuffix; }
        public CloudAddFileInfo fileSuffix(String v) { fileSuffix = v == null ? "" : v; return this; }
        public byte fileType() { return fileType; }
        public CloudAddFileInfo fileType(byte v) { fileType = v; return this; }
        public String md5Hash() { return md5Hash; }
        public CloudAddFileInfo md5Hash(String v) { md5Hash = v == null ? "" : v; return this; }
        public String encryptKey() { return encryptKey; }
        public CloudAddFileInfo encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
    }

    class CloudFileInfo extends Pointer {
        private long fileId;
        private long pid;
        private long ownerId;
        private long uploaderId;
        private String uploaderName = "";
        private long encryptFileSize;
        private String fileCode = "";
        private String fileName = "";
        private String filePath = "";
        private String fileRemark = "";
        private String fileClass = "";
        private long fileSize;
        private String fileSuffix = "";
        private byte fileType;
        private String md5Hash = "";
        private String encryptKey = "";
        private long createTime;
        private long updateTime;
        private boolean image;
        private long validity;

        public CloudFileInfo() { }

        /** Stands for the native cast: a CloudFileInfo that holds what p holds. */
        public CloudFileInfo(Pointer p) {
            super(p);
            if (p instanceof CloudFileInfo) {
                CloudFileInfo o = (CloudFileInfo) p;
                fileId = o.fileId;
                pid = o.pid;
                ownerId = o.ownerId;
                uploaderId = o.uploaderId;
                uploaderName = o.uploaderName;
                encryptFileSize = o.encryptFileSize;
                fileCode = o.fileCode;
                fileName = o.fileName;
                filePath = o.filePath;
                fileRemark = o.fileRemark;
                fileClass = o.fileClass;
                fileSize = o.fileSize;
                fileSuffix = o.fileSuffix;
                fileType = o.fileType;
                md5Hash = o.md5Hash;
                encryptKey = o.encryptKey;
                createTime = o.createTime;
                updateTime = o.updateTime;
                image = o.image;
                validity = o.validity;
            }
        }

        public long fileId() { return fileId; }
        public CloudFileInfo fileId(long v) { fileId = v; return this; }
        public long pid() { return pid; }
        public CloudFileInfo pid(long v) { pid = v; return this; }
        public long ownerId() { return ownerId; }
        public CloudFileInfo ownerId(long v) { ownerId = v; return this; }
        public long uploaderId() { return uploaderId; }
        public CloudFileInfo uploaderId(long v) { uploaderId = v; return this; }
        public String uploaderName() { return uploaderName; }
        public CloudFileInfo uploaderName(String v) { uploaderName = v == null ? "" : v; return this; }
        public long encryptFileSize() { return encryptFileSize; }
        public CloudFileInfo encryptFileSize(long v) { encryptFileSize = v; return this; }
        public String fileCode() { return fileCode; }
        public CloudFileInfo fileCode(String v) { fileCode = v == null ? "" : v; return this; }
        public String fileName() { return fileName; }
        public CloudFileInfo fileName(String v) { fileName = v == null ? "" : v; return this; }
        public String filePath() { return filePath; }
        public CloudFileInfo filePath(String v) { filePath = v == null ? "" : v; return this; }
        public String fileRemark() { return fileRemark; }
        public CloudFileInfo fileRemark(String v) { fileRemark = v == null ? "" : v; return this; }
        public String fileClass() { return fileClass; }
        public CloudFileInfo fileClass(String v) { fileClass = v == null ? "" : v; return this; }
        public long fileSize() { return fileSize; }
        public CloudFileInfo fileSize(long v) { fileSize = v; return this; }
        public String fileSuffix() { return fileSuffix; }
        public CloudFileInfo fileSuffix(String v) { fileSuffix = v == null ? "" : v; return this; }
        public byte fileType() { return fileType; }
        public CloudFileInfo fileType(byte v) { fileType = v; return this; }
        public String md5Hash() { return md5Hash; }
        public CloudFileInfo md5Hash(String v) { md5Hash = v == null ? "" : v; return this; }
        public String encryptKey() { return encryptKey; }
        public CloudFileInfo encryptKey(String v) { encryptKey = v == null ? "" : v; return this; }
        public long createTime() { return createTime; }
        public CloudFileInfo createTime(long v) { createTime = v; return this; }
        public long updateTime() { return updateTime; }
        public CloudFileInfo updateTime(long v) { updateTime = v; return this; }
        public boolean image() { return image; }
        public CloudFileInfo image(boolean v) { image = v; return this; }
        public long validity() { return validity; }
        public CloudFileInfo validity(long v) { validity = v; return this; }
    }

    class BadWord extends Pointer {
        private byte badWordType;
        private StringVector badWordList = new StringVector();

        public BadWord() { }

        /** Stands for the native cast: a BadWord that holds what p holds. */
        public BadWord(Pointer p) {
            super(p);
            if (p instanceof BadWord) {
                BadWord o = (BadWord) p;
                badWordType = o.badWordType;
                badWordList = o.badWordList;
            }
        }

        public byte badWordType() { return badWordType; }
        public BadWord badWordType(byte v) { badWordType = v; return this; }
        public StringVector badWordList() { return badWordList; }
        public BadWord badWordList(StringVector v) { badWordList = v == null ? new StringVector() : v; return this; }
    }

    // ---- Vectors ----

    class LongVector extends Pointer {
        private java.util.List<Long> list = new java.util.ArrayList<>();

        public LongVector() { }
        /** Stands for the native cast: the same vector as p. */
        public LongVector(Pointer p) { super(p); if (p instanceof LongVector) { list = ((LongVector) p).list; } }

        public long size() { return list.size(); }
        public void resize(long n) {
            while (list.size() > n) { list.remove(list.size() - 1); }
            while (list.size() < n) { list.add(0L); }
        }
        public long get(long i) { return list.get((int) i); }
        public LongVector put(long i, long value) { list.set((int) i, value); return this; }
        public LongVector push_back(long value) { list.add(value); return this; }
    }

    class IntegerVector extends Pointer {
        private java.util.List<Integer> list = new java.util.ArrayList<>();

        public IntegerVector() { }
        /** Stands for the native cast: the same vector as p. */
        public IntegerVector(Pointer p) { super(p); if (p instanceof IntegerVector) { list = ((IntegerVector) p).list; } }

        public long size() { return list.size(); }
        public void resize(long n) {
            while (list.size() > n) { list.remove(list.size() - 1); }
            while (list.size() < n) { list.add(0); }
        }
        public int get(long i) { return list.get((int) i); }
        public IntegerVector put(long i, int value) { list.set((int) i, value); return this; }
        public IntegerVector push_back(int value) { list.add(value); return this; }
    }

    class FloatVector extends Pointer {
        private java.util.List<Integer> list = new java.util.ArrayList<>();

        public FloatVector() { }

        public long size() { return list.size(); }
        public void resize(long n) {
            while (list.size() > n) { list.remove(list.size() - 1); }
            while (list.size() < n) { list.add(0); }
        }
        public int get(long i) { return list.get((int) i); }
        public FloatVector put(long i, int value) { list.set((int) i, value); return this; }
    }

    class StringVector extends Pointer {
        private java.util.List<String> list = new java.util.ArrayList<>();

        public StringVector() { }

        public long size() { return list.size(); }
        public void resize(long n) {
            while (list.size() > n) { list.remove(list.size() - 1); }
            while (list.size() < n) { list.add(""); }
        }
        public String get(long i) { return list.get((int) i); }
        public StringVector put(long i, String value) { list.set((int) i, value); return this; }
        public StringVector push_back(String value) { list.add(value); return this; }
    }

    class ContactSharedVector extends ListVector<Contact, ContactSharedVector> {
        public ContactSharedVector() { }
    }

    class ContactVector extends ListVector<Contact, ContactVector> {
        public ContactVector() { }
        /** Stands for the native cast: the same vector as p. */
        public ContactVector(Pointer p) { super(p); }
    }

    class MemberSharedVector extends ListVector<Member, MemberSharedVector> {
        public MemberSharedVector() { }
        /** Stands for the native cast: the same vector as p. */
        public MemberSharedVector(Pointer p) { super(p); }
    }

    class TinyGroupVector extends ListVector<TinyGroup, TinyGroupVector> {
        public TinyGroupVector() { }
        public void resize(long n) { resize(n, TinyGroup::new); }
    }

    class UserVector extends ListVector<User, UserVector> {
        public UserVector() { }
        /** Stands for the native cast: the same vector as p. */
        public UserVector(Pointer p) { super(p); }
        public void resize(long n) { resize(n, User::new); }
    }

    class MsgPtrVector extends ListVector<VimService.Msg, MsgPtrVector> {
        public MsgPtrVector() { }
        public MsgPtrVector(long n) { resize(n); }
        /** Stands for the native cast: the same vector as p. */
        public MsgPtrVector(Pointer p) { super(p); }
        public void resize(long n) { resize(n, () -> null); }
    }

    class MsgVector extends ListVector<VimService.Msg, MsgVector> {
        public MsgVector() { }
        /** Stands for the native cast: the same vector as p. */
        public MsgVector(Pointer p) { super(p); }
    }

    class MsgTextVector extends ListVector<MsgText, MsgTextVector> {
        public MsgTextVector() { }
        public MsgTextVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgText::new); }
    }

    class MsgImgVector extends ListVector<MsgImg, MsgImgVector> {
        public MsgImgVector() { }
        public MsgImgVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgImg::new); }
    }

    class MsgWebVector extends ListVector<MsgWeb, MsgWebVector> {
        public MsgWebVector() { }
        public MsgWebVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgWeb::new); }
    }

    class MsgAudioVector extends ListVector<MsgAudio, MsgAudioVector> {
        public MsgAudioVector() { }
        public MsgAudioVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgAudio::new); }
    }

    class MsgPositionVector extends ListVector<MsgPosition, MsgPositionVector> {
        public MsgPositionVector() { }
        public MsgPositionVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgPosition::new); }
    }

    class MsgFileVector extends ListVector<MsgFile, MsgFileVector> {
        public MsgFileVector() { }
        public MsgFileVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgFile::new); }
    }

    class MsgCardVector extends ListVector<MsgCard, MsgCardVector> {
        public MsgCardVector() { }
        public MsgCardVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgCard::new); }
    }

    class MsgPicWithTextVector extends ListVector<MsgPicWithText, MsgPicWithTextVector> {
        public MsgPicWithTextVector() { }
        public MsgPicWithTextVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgPicWithText::new); }
    }

    class MsgDynExpression2Vector extends ListVector<MsgDynExpression2, MsgDynExpression2Vector> {
        public MsgDynExpression2Vector() { }
        public MsgDynExpression2Vector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgDynExpression2::new); }
    }

    class MsgDynExpressionVector extends ListVector<MsgDynExpression, MsgDynExpressionVector> {
        public MsgDynExpressionVector() { }
        public MsgDynExpressionVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgDynExpression::new); }
    }

    class MsgTaskVector extends ListVector<MsgTask, MsgTaskVector> {
        public MsgTaskVector() { }
        public MsgTaskVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgTask::new); }
    }

    class MsgMasterplateVector extends ListVector<MsgMasterplate, MsgMasterplateVector> {
        public MsgMasterplateVector() { }
        public MsgMasterplateVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgMasterplate::new); }
    }

    class MsgMiniVedioVector extends ListVector<MsgMiniVedio, MsgMiniVedioVector> {
        public MsgMiniVedioVector() { }
        public MsgMiniVedioVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgMiniVedio::new); }
    }

    class MsgNineBlockVector extends ListVector<MsgNineBlock, MsgNineBlockVector> {
        public MsgNineBlockVector() { }
        public MsgNineBlockVector(long n) { resize(n); }
        public void resize(long n) { resize(n, MsgNineBlock::new); }
    }

    class ImgMsgInnerVector extends ListVector<ImgMsgInner, ImgMsgInnerVector> {
        public ImgMsgInnerVector() { }
        public ImgMsgInnerVector(long n) { resize(n); }
        public void resize(long n) { resize(n, ImgMsgInner::new); }
    }

    class PicTextBeanVector extends ListVector<picTextBean, PicTextBeanVector> {
        public PicTextBeanVector() { }
        public PicTextBeanVector(long n) { resize(n); }
        public void resize(long n) { resize(n, picTextBean::new); }
    }

    class OfflineMsgVector extends ListVector<OfflineMsg, OfflineMsgVector> {
        public OfflineMsgVector() { }
        /** Stands for the native cast: the same vector as p. */
        public OfflineMsgVector(Pointer p) { super(p); }
    }

    class OnlineStateVector extends ListVector<OnlineState, OnlineStateVector> {
        public OnlineStateVector() { }
        /** Stands for the native cast: the same vector as p. */
        public OnlineStateVector(Pointer p) { super(p); }
    }

    class EntDictVector extends ListVector<EnterpriseDictionary, EntDictVector> {
        public EntDictVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EntDictVector(Pointer p) { super(p); }
    }

    class PhoneBookContactVector extends ListVector<PhoneBookContact, PhoneBookContactVector> {
        public PhoneBookContactVector() { }
        public void resize(long n) { resize(n, PhoneBookContact::new); }
    }

    class localPhoneBookVector extends ListVector<localPhoneBook, localPhoneBookVector> {
        public localPhoneBookVector() { }
        public void resize(long n) { resize(n, localPhoneBook::new); }
    }

    class RecommendContactVector extends ListVector<RecommendContact, RecommendContactVector> {
        public RecommendContactVector() { }
        /** Stands for the native cast: the same vector as p. */
        public RecommendContactVector(Pointer p) { super(p); }
    }

    class FileInfoVector extends ListVector<Fileinfo, FileInfoVector> {
        public FileInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public FileInfoVector(Pointer p) { super(p); }
    }

    class UserContactVector extends ListVector<UserContact, UserContactVector> {
        public UserContactVector() { }
        public void resize(long n) { resize(n, UserContact::new); }
    }

    class LocalSettingVector extends ListVector<LocalSetting, LocalSettingVector> {
        public LocalSettingVector() { }
        /** Stands for the native cast: the same vector as p. */
        public LocalSettingVector(Pointer p) { super(p); }
        public void resize(long n) { resize(n, LocalSetting::new); }
    }

    class PersonalDataVector extends ListVector<PersonalData, PersonalDataVector> {
        public PersonalDataVector() { }
        /** Stands for the native cast: the same vector as p. */
        public PersonalDataVector(Pointer p) { super(p); }
        public void resize(long n) { resize(n, PersonalData::new); }
    }

    class acctTypeVector extends ListVector<AccountType, acctTypeVector> {
        public acctTypeVector() { }
        public void resize(long n) { resize(n, AccountType::new); }
    }

    class SmallMarketAppInfoVector extends ListVector<SmallMarketAppInfo, SmallMarketAppInfoVector> {
        public SmallMarketAppInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public SmallMarketAppInfoVector(Pointer p) { super(p); }
    }

    class queryVector extends ListVector<queryTag, queryVector> {
        public queryVector() { }
    }

    class marketAppVector extends ListVector<smallMarketAppType, marketAppVector> {
        public marketAppVector() { }
        /** Stands for the native cast: the same vector as p. */
        public marketAppVector(Pointer p) { super(p); }
    }

    class EmoticonPackageVector extends ListVector<EmoticonPackage, EmoticonPackageVector> {
        public EmoticonPackageVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EmoticonPackageVector(Pointer p) { super(p); }
    }

    class EmoticonVector extends ListVector<Emoticon, EmoticonVector> {
        public EmoticonVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EmoticonVector(Pointer p) { super(p); }
    }

    class SingleEmoticonVector extends ListVector<singleEmoticon, SingleEmoticonVector> {
        public SingleEmoticonVector() { }
    }

    class EmoticonResultVector extends ListVector<EmoticonResult, EmoticonResultVector> {
        public EmoticonResultVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EmoticonResultVector(Pointer p) { super(p); }
    }

    class InfoVector extends ListVector<MsgSearchResult.info, InfoVector> {
        public InfoVector() { }
    }

    class OrgVector extends ListVector<OrgUserinfo, OrgVector> {
        public OrgVector() { }
    }

    class EntInfoVector extends ListVector<EntInfo, EntInfoVector> {
        public EntInfoVector() { }
        public void resize(long n) { resize(n, EntInfo::new); }
    }

    class OrGroupinfoVector extends ListVector<OrGroupinfo, OrGroupinfoVector> {
        public OrGroupinfoVector() { }
        public void resize(long n) { resize(n, OrGroupinfo::new); }
    }

    class EntAppinfoVector extends ListVector<EntAppinfo, EntAppinfoVector> {
        public EntAppinfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EntAppinfoVector(Pointer p) { super(p); }
        public void resize(long n) { resize(n, EntAppinfo::new); }
    }

    class LoginInfoVector extends ListVector<LoginInfo, LoginInfoVector> {
        public LoginInfoVector() { }
    }

    class SysMsgVector extends ListVector<SysMsg, SysMsgVector> {
        public SysMsgVector() { }
        /** Stands for the native cast: the same vector as p. */
        public SysMsgVector(Pointer p) { super(p); }
    }

    class BaseNoteInfoVector extends ListVector<BaseNoteInfo, BaseNoteInfoVector> {
        public BaseNoteInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public BaseNoteInfoVector(Pointer p) { super(p); }
    }

    class EntpriseUserInfoVector extends ListVector<EntpriseUserInfo, EntpriseUserInfoVector> {
        public EntpriseUserInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EntpriseUserInfoVector(Pointer p) { super(p); }
    }

    class OrganizationInfoVector extends ListVector<OrganizationInfo, OrganizationInfoVector> {
        public OrganizationInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public OrganizationInfoVector(Pointer p) { super(p); }
    }

    class EntpriseInfoVector extends ListVector<entpriseInfo, EntpriseInfoVector> {
        public EntpriseInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public EntpriseInfoVector(Pointer p) { super(p); }
    }

    class RoomVector extends ListVector<room, RoomVector> {
        public RoomVector() { }
        /** Stands for the native cast: the same vector as p. */
        public RoomVector(Pointer p) { super(p); }
    }

    class TaskVector extends ListVector<Task, TaskVector> {
        public TaskVector() { }
        /** Stands for the native cast: the same vector as p. */
        public TaskVector(Pointer p) { super(p); }
    }

    class ymdVector extends ListVector<YMD, ymdVector> {
        public ymdVector() { }
        /** Stands for the native cast: the same vector as p. */
        public ymdVector(Pointer p) { super(p); }
    }

    class CloudRoleInfoVector extends ListVector<CloudRoleInfo, CloudRoleInfoVector> {
        public CloudRoleInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public CloudRoleInfoVector(Pointer p) { super(p); }
    }

    class TeamMemberInfoVector extends ListVector<TeamMemberInfo, TeamMemberInfoVector> {
        public TeamMemberInfoVector() { }
        /** Stands for the native cast: the same vector as p. */
        public TeamMemberInfoVector(Pointer p) { super(p); }
        public void resize(long n) { resize(n, TeamMemberInfo::new); }
    }

    class stupdateInfoVector extends ListVector<stupdateInfo, stupdateInfoVector> {
        public stupdateInfoVector() { }
    }

    // ---- Maps ----

    class MapStr2 extends Pointer {
        private java.util.Map<String, String> map = new java.util.TreeMap<>();

        public MapStr2() { }

        public long size() { return map.size(); }
        public MapStr2 put(String key, String value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<String, String>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public String first() { return entries.get(index).getKey(); }
            public String second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }

    class LongSearchMap extends Pointer {
        private java.util.Map<Long, SimpleSearchInfo> map = new java.util.TreeMap<>();

        public LongSearchMap() { }

        public long size() { return map.size(); }
        public LongSearchMap put(long key, SimpleSearchInfo value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<Long, SimpleSearchInfo>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public long first() { return entries.get(index).getKey(); }
            public SimpleSearchInfo second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }

    class StrVectorMap extends Pointer {
        private java.util.Map<String, OrgVector> map = new java.util.TreeMap<>();

        public StrVectorMap() { }

        public long size() { return map.size(); }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<String, OrgVector>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public String first() { return entries.get(index).getKey(); }
            public OrgVector second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }

    class StrLongMap extends Pointer {
        private java.util.Map<String, Long> map = new java.util.TreeMap<>();

        public StrLongMap() { }
        /** Stands for the native cast: the same map as p. */
        public StrLongMap(Pointer p) { super(p); if (p instanceof StrLongMap) { map = ((StrLongMap) p).map; } }

        public long size() { return map.size(); }
        public StrLongMap put(String key, long value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<String, Long>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public String first() { return entries.get(index).getKey(); }
            public long second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }

    class LongStrMap extends Pointer {
        private java.util.Map<Long, String> map = new java.util.TreeMap<>();

        public LongStrMap() { }
        /** Stands for the native cast: the same map as p. */
        public LongStrMap(Pointer p) { super(p); if (p instanceof LongStrMap) { map = ((LongStrMap) p).map; } }

        public long size() { return map.size(); }
        public LongStrMap put(long key, String value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<Long, String>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public long first() { return entries.get(index).getKey(); }
            public String second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }

    class StrLongVectorMap extends Pointer {
        private java.util.Map<String, LongVector> map = new java.util.TreeMap<>();

        public StrLongVectorMap() { }
        /** Stands for the native cast: the same map as p. */
        public StrLongVectorMap(Pointer p) { super(p); if (p instanceof StrLongVectorMap) { map = ((StrLongVectorMap) p).map; } }

        public long size() { return map.size(); }
        public StrLongVectorMap put(String key, LongVector value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<String, LongVector>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public String first() { return entries.get(index).getKey(); }
            public LongVector second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }

    class StrEntpriseUserInfoVectorMap extends Pointer {
        private java.util.Map<String, EntpriseUserInfoVector> map = new java.util.TreeMap<>();

        public StrEntpriseUserInfoVectorMap() { }
        /** Stands for the native cast: the same map as p. */
        public StrEntpriseUserInfoVectorMap(Pointer p) { super(p); if (p instanceof StrEntpriseUserInfoVectorMap) { map = ((StrEntpriseUserInfoVectorMap) p).map; } }

        public long size() { return map.size(); }
        public StrEntpriseUserInfoVectorMap put(String key, EntpriseUserInfoVector value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<String, EntpriseUserInfoVector>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public String first() { return entries.get(index).getKey(); }
            public EntpriseUserInfoVector second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }
}
