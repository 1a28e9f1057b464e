/*
 * Lists the integer result codes that SDK calls report. RSP_ codes are small: 0 for success, -1 to
 * -3 for errors raised inside the SDK, and positive login outcomes such as 112, 113, 115, 117,
 * 1102, 1303 and 1304, declared out of numeric order. ERR_ codes form one block at fixed offsets
 * above ERR_START. All of them are negative ints, so they never collide with the RSP_ values.
 */
package com.evvonex.imsdk.api;

public class ResponseCode {
    /**
     * 请求成功
     */
    public static final int RSP_SUCCESS = 0;

    /**
     * SDK 异常返回
     */
    public static final int RSP_EXCEPTION = -1;

    /**
     * SDK 发送超时
     */
    public static final int RSP_SDK_TIMEOUT = -2;

    /**
     * SDK 参数错误
     */
    public static final int RSP_SDK_PARAM_ERROR = -3;

    /**
     * 用户通过命令行重复上线
     */
    public static final int RSP_LOGIN_ONLINE = 113;

    /**
     * 登录失效(web修改密码，session变化)
     */
    public static final int RSP_LOGIN_SESSION_INVALID = 115;

    /**
     * 登录上行出错
     */
    public static final int RSP_LOGIN_UP_ERROR = 112;

    /**
     * 用户密码错误次数过多
     */
    public static final int RSP_LOGIN_NEED_VERIFY = 1102;

    /**
     * 用户被多次密码错误锁定
     */
    public static final int RSP_LOGIN_NEED_UNLOCK = 117;

    /**
     * 用户激活
     */
    public static final int RSP_LOGIN_NEED_ACTIVE = 1303;

    /**
     * 用户被强制下线
     */
    public static final int RSP_LOGIN_FORCE_LOGOUT = 1304;


    /**
     * 0xFF000000 sets the sign bit, so as an int it is -16777216. Each later ERR_ code adds a
     * small offset to it.
     */
    public static final int ERR_START = 0xFF000000;
    public static final int ERR_OPEN_DB_FAILED = 0xFF000001;
    public static final int ERR_UPDATE = 0xFF000002;
    public static final int ERR_CANCEL = 0xFF000003;
    public static final int ERR_PARAM = 0xFF000004;
    public static final int ERR_RESOURCE_NOT_EXIST = 0xFF000005;

    public static final int ERR_DB_NO_ACCESS = 0xFF000006;

    public static final int ERR_DB_UPDATE = 0xFF000007;

    public static final int ERR_DB_UPDATE_FAIL = 0xFF000008;

    public static final int ERR_CERTIFICATE_INVALID = 0xFF000009;

    /**
     * 0xFF00000A is ERR_START plus 10, which is -16777206 as a signed int.
     */
    public static final int ERR_RESOURCE_INVALID = 0xFF00000A;

    public static final int ERR_REQUEST_FREQUENT = 0xFF00000B;

    public static final int ERR_CERTIFICATE_LIMITED = 0xFF00000C;

    public static final int ERR_INVITE_MUCH_ENT = 0xFF00000D;

    public static final int ERR_TRANSFER_TO_ENT = 0xFF00000E;

    public static final int ERR_SET_ENT_MEMBER = 0xFF00000F;

    public static final int ERR_MSG_ID_INVALID = 0xFF000010;

    public static final int ERR_PARAM_INVALID = 0xFF000011;

    /**
     * The 0X and 0x prefixes mean the same in Java; this value is ERR_START plus 18.
     */
    public static final int ERR_SERVER_CERTIFICATE_INVALID = 0XFF000012;

    public static final int ERR_NEED_NET_LOGIN = 0XFF000013;

    public static final int ERR_OFF_LOGIN_PASSWORD_INVALID = 0xFF000014;

    public static final int ERR_NO_ACHIEVE = 0XFF000015;

    public static final int ERR_OFF_LOGIN_STATUS = 0xFF000016;

    public static final int ERR_NOT_HAS_P2P = 0xFF000017;

    public static final int ERR_NOT_P2P_USER = 0xFF000018;

    public static final int ERR_P2P_CLOSE = 0xFF000019;

    public static final int ERR_P2P_NOT_REACH = 0xFF00001A;

    public static final int ERR_P2P_UNACCESSIBLE = 0xFF00001B;

    public static final int ERR_P2P_TIMEOUT = 0xFF00001C;
    public static final int ERR_P2P_UPLOAD_FAILURE = 0xFF00001D;
    public static final int ERR_DIC_ALREADY_EXIST = 0xFF00001E;
    public static final int ERR_DB_FAIL = 0xFF00001F;
    public static final int ERR_NO_MSG = 0xFF000020;

    public static final int ERR_PARSE_JSON_FILE_FAILURE = 0xFF000021;
    public static final int ERR_JSON_FILE_NOT_EXIST = 0xFF000022;
    public static final int ERR_JSON_INNER = 0xFF000023;
    public static final int ERR_VERSION = 0xFF000024;

    public static final int ERR_FORCE_UP = 0xFF000025;

    public static final int ERR_SEND_MSG_FAILURE = 0XFF000026;
    public static final int ERR_AV_BUSY = 0XFF000027;
    public static final int ERR_CMD = 0XFF000028;
    public static final int ERR_GROUP_NOT_EXIST = 0XFF000029;
    public static final int ERR_SYSTEM_BUSY = 0XFF00002A;
    public static final int ERR_ALREADY_IN = 0XFF00002B;
    public static final int ERR_NO_CONFERENCE = 0XFF00002C;
    public static final int ERR_TRY_LATER = 0XFF00002D;
    public static final int ERR_RTC_BUSY = 0XFF00002E;
    public static final int ERR_ALREADY_EXECUTE = 0xFF00002F;
    public static final int ERR_NOT_OWNER = 0xFF000030;
    public static final int ERR_VIDEO_MAX = 0XFF000031;
    public static final int ERR_AUDIO_MAX = 0xFF000032;

    public static final int ERR_GET_HOST_FAILED = 0xFF000033;

    public static final int ERR_AGORA_PERMIT_FAILED = 0xFF000034;
    public static final int ERR_GA_SEND_BACK = 0xFF000035;
    public static final int ERR_GA_RECEIVE_BACK = 0xFF000036;

    /**
     * Subtracting ERR_START recovers a code's offset: ERR_LOGINFO_ERR minus ERR_START is 0x37, or
     * 55.
     */
    public static final int ERR_LOGINFO_ERR = 0xFF000037;
    public static final int ERR_AV_TIMEOUT = 0xFF000038;
    public static final int ERR_TCL_BUSY = 0XFF000039;
    public static final int ERR_TCL_DISCONNECT = 0XFF00003A;
    public static final int ERR_TCL_NOIP = 0XFF00003B;

    public static final int ERR_UNKNOWN_ENCODE = 0xFF00003C;
    public static final int ERR_EMAIL_ADDRESS = 0xFF00003D;
    public static final int ERR_MAIL_ALREADY_EXIST = 0xFF00003E;
    public static final int ERR_ACCOUNT_NOT_EXIST = 0xFF00003F;
    public static final int ERR_CURL_ERROR = 0xFF000040;

    public static final int ERR_UNKNOWN_TRASH_FOLDER = 0xFF000041;
    public static final int ERR_LOCAL_SETTING = 0xFF000042;
    public static final int ERR_UNKNOWN_METHOD = 0xFF000043;
    /**
     * The last code is ERR_START plus 68 (0x44). Every offset from 0 to 68 is used exactly once in
     * this block.
     */
    public static final int ERR_AVP2P_FILE_FINISHED = 0xFF000044;
}
