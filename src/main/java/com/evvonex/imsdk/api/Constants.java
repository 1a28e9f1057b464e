/*
 * Declares fixed int and byte codes grouped by topic: yes/no, contact flags, gender, account
 * status, relation operations, device types, presence states, friend-request policy, reminder and
 * notification modes, network state and typing status. Nothing is computed here; callers compare
 * received values against these.
 */
package com.evvonex.imsdk.api;

/**
 * 常量
 */
public class Constants {

    // YES OR NO
    /**
     * 是
     */
    public static final int YES = 1;
    /**
     * 否
     */
    public static final int NO = 0;

    // 联系人标志
    /**
     * 普通
     */
    public static final int CONTACT_FLAG_NORMAL = 2;
    /**
     * V认证
     */
    public static final int CONTACT_FLAG_V = 1;

    // 性别
    public static final byte UNKNOWN = 0;  // 未知
    /**
     * Gender and most groups below are byte, unlike the int YES/NO and contact flags, so storing
     * an int result in one of them needs a cast.
     */
    public static final byte MALE = 1;
    public static final byte FEMALE = 2;

    // 用户状态(账号)
    public static final byte STATUS_NORMAL = 1;  // 正常
    public static final byte STATUS_STOP = 2;
    public static final byte STATUS_LOGOUT = 3;

    /**
     * 关系操作
     */
    public static final byte OPT_INDEX = 0;  // index
    public static final byte OPT_ADD = 1;
    public static final byte OPT_UPDATE = 2;
    public static final byte OPT_DELETE = 3;
    public static final byte OPT_CONTACT_DELETE = 32; // 联系人（好友）关系删除 ？
    public static final byte OPT_GROUP_DELETE = 32;  // 群删除
    /**
     * Group kick, delete and exit use 31, 32 and 33, well apart from the basic operations 0 to 3.
     */
    public static final byte OPT_GROUP_REMOVE = 31; // 群踢人
    public static final byte OPT_GROUP_EXIT = 33;  // 群退出

    /**
     * 设备
     */
    public static final byte DEVICE_PC = 1;
    public static final byte DEVICE_PHONE = 2;
    public static final byte DEVICE_PAD = 3;
    public static final byte DEVICE_WEB = 4;


    // 状态
    public static final byte LINE_OFF = -1;
    /**
     * LINE_OFF is the only negative presence value; the other states run from 1 to 6.
     */
    public static final byte LINE_ON = 1;
    public static final byte LINE_HIDE = 2;
    public static final byte LINE_BUSY = 3;
    public static final byte LINE_AWAY = 4;
    public static final byte LINE_NOT_DISTURB = 5;
    public static final byte LINE_CHAT = 6;

    // 类型，黑名单
    public static final byte TYPE_NOT_ALLOW = 2;
    /**
     * Values are TYPE_VERIFY 1, TYPE_NOT_ALLOW 2 and TYPE_EVERY 3, declared out of numeric order.
     */
    public static final byte TYPE_VERIFY = 1;
    public static final byte TYPE_EVERY = 3;

    public static final byte APP_TYPE_ADD = 1;
    public static final byte APP_TYPE_DELETE = 2;

    // 上下线通知
    public static final byte FLAG_UP = 0;
    public static final byte FLAG_DOWN = 1;

    // 系统消息
    public static final int SYS_AGREE = 2;  // 同意
    public static final int SYS_REFUSE = 3;  // 拒绝
    /**
     * System message actions are declared out of order; with SYS_IGNORE at 1, this group leaves 0
     * unused.
     */
    public static final int SYS_IGNORE = 1;  // 忽略
    public static final int SYS_REFUSE_FOREVER = 4;  // 拒绝并不再接收同一个人发出的加好友请求

    // 免打扰
    /**
     * 免打扰(不显示通知)
     */
    public static final byte REMIND_NO_DISTURB = 0;
    /**
     * 开启免打扰(默认开启声音通知)
     */
    public static final byte REMIND_WITH_SOUND = 1;
    /**
     * 透传消息,不显示通知
     */
    public static final byte REMIND_NO_SOUND = 2;
    /**
     * 新接口
     */
    public static final byte REMIND = 3;
    /**
     * 接受暂时屏蔽个数
     */
    public static final byte REMIND_SHOW_COUNT = 4;
    /**
     * 接受最新5分钟消息暂时屏蔽状态下个数
     */
    public static final byte REMIND_BY_TIME = 5;

    // 提醒时显示的详细信息
    /**
     * 提醒时显示详细信息
     */
    public static final byte NOTIFY_DETAIL = 1;
    /**
     * 隐藏通知,只显示通知有消息过来
     */
    public static final byte NOTIFY_HIDDEN_CONTENT = 2;
    /**
     * 隐藏,不显示通知
     */
    public static final byte NOTIFY_HIDDEN_ALL = 3;

    /**
     * 网络状态
     */
    public static final int NET_NO = 0;  // 无网络
    /**
     * No network is 0, so a greater-than-zero check separates connected from not connected.
     */
    public static final int NET_WIFI = 1;  // wifi状态
    public static final int NET_MOBILE = 2;  // 移动网络

    public static final String VRVISQR = "VRVISQR";

    /**
     * 输入状态(会话过程)
     */
    public static final byte INPUT_STATUS_START = 0;
    /**
     * Typing start is 0 and end is 1, the reverse of the YES/NO pairing.
     */
    public static final byte INPUT_STATUS_END = 1;
}
