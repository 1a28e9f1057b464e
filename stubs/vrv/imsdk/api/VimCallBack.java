/*
 * Stand-in for the native IM core's JavaCPP callback binding (VimCallBack). The native core
 * cannot be had, so this is plain Java: it holds only the FnCb* callback types that
 * com.evvonex.imsdk.request.CallBackHelper overrides, each an abstract FunctionPointer whose
 * call(...) the in-process stand-in (VimService and its services) invokes directly. No native
 * library is loaded and nothing here allocates native memory.
 * Each call(...) has exactly the parameters CallBackHelper's override declares. Where it takes a
 * Pointer, the comment above the type names the VimService data type the caller passes there:
 * CallBackHelper wraps it (new VimService.Xxx(p)), converts it and closes it.
 */
package vrv.imsdk.api;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;

public class VimCallBack {

    public static abstract class FnCbError extends FunctionPointer {
        public abstract void call(int code);
    }

    public static abstract class FnCbInt extends FunctionPointer {
        public abstract void call(int i);
    }

    public static abstract class FnCbLong extends FunctionPointer {
        public abstract void call(long l);
    }

    public static abstract class FnCbIntStr extends FunctionPointer {
        public abstract void call(int code64, String p);
    }

    public static abstract class FnCbLongStr extends FunctionPointer {
        public abstract void call(long code64, String p);
    }

    public static abstract class FnCbErrInt extends FunctionPointer {
        public abstract void call(int code, int i);
    }

    public static abstract class FnCbErrByte extends FunctionPointer {
        public abstract void call(int code, byte mode);
    }

    public static abstract class FnCbErrLongStr extends FunctionPointer {
        public abstract void call(int code, long code64, String p);
    }

    public static abstract class FnCbErrLongLongStr extends FunctionPointer {
        public abstract void call(int code, long code64, long code2, String p);
    }

    public static abstract class FnCbErrStr extends FunctionPointer {
        public abstract void call(int code, String p);
    }

    public static abstract class FnCbErrIntLong extends FunctionPointer {
        public abstract void call(int code, int i, long l);
    }

    public static abstract class FnCbErrLong extends FunctionPointer {
        public abstract void call(int code, long userID);
    }

    public static abstract class FnCbErr2Long extends FunctionPointer {
        public abstract void call(int code, long code1, long code2);
    }

    /** p: VimService.UpgradeInfo */
    public static abstract class FnCbUpgradeInfo extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    /** p: VimService.AuthUserBean */
    public static abstract class FnCbErrAuthUserBean extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.Msg */
    public static abstract class FnCbMsg extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    /** p: VimService.OfflineMsgVector */
    public static abstract class FnCbOfflineMsgVector extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    /** p: VimService.ChatSharedVector */
    public static abstract class FnCbIntChatVector extends FunctionPointer {
        public abstract void call(int i, Pointer p);
    }

    public static abstract class FnCb2LongByte extends FunctionPointer {
        public abstract void call(long targetID, long sendTime, byte status);
    }

    /** p: VimService.MsgPtrVector */
    public static abstract class FnCbErrLongMsgPtrVector extends FunctionPointer {
        public abstract void call(int code, long targetID, Pointer p);
    }

    /** p: VimService.MsgPtrVector */
    public static abstract class FnCbErrMsgPtrVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.BadWord */
    public static abstract class FnCbErrLongLongBadWord extends FunctionPointer {
        public abstract void call(int code, long l1, long l2, Pointer p);
    }

    public static abstract class FnCbErr4Str extends FunctionPointer {
        public abstract void call(int code, String p, String p1, String p2, String p3);
    }

    /** p: VimService.EntpriseInfoVector */
    public static abstract class FnCbErrEntVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.RoomVector */
    public static abstract class FnCbErrRoomVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.TaskVector */
    public static abstract class FnCbErrTaskVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.MsgPtrVector, p1: VimService.TaskVector */
    public static abstract class FnCbErrMsgPtrVectorTaskVector extends FunctionPointer {
        public abstract void call(int code, Pointer p, Pointer p1);
    }

    /** p: VimService.LongVector, p2: VimService.IntegerVector */
    public static abstract class FnCbErrLongVectorIntVector extends FunctionPointer {
        public abstract void call(int code, Pointer p, Pointer p2);
    }

    /** p: VimService.BaseNoteInfoVector */
    public static abstract class FnCbErrNoteVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.OrganizationInfo */
    public static abstract class FnCbErrOrg extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.MsgVector */
    public static abstract class FnCbErrMsgVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.OrganizationInfoVector, p1: VimService.EntpriseUserInfoVector */
    public static abstract class FnCbErr2Byte2EntVector extends FunctionPointer {
        public abstract void call(int code, byte allowChat, byte contactVisiable, Pointer p, Pointer p1);
    }

    /** p1: VimService.StrEntpriseUserInfoVectorMap */
    public static abstract class FnCbErr2LongEntMap extends FunctionPointer {
        public abstract void call(int code, long code1, long code64, Pointer p1);
    }

    /** p: VimService.EntpriseUserInfoVector */
    public static abstract class FnCbErrEntUserVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p1: VimService.User */
    public static abstract class FnCbStrUser extends FunctionPointer {
        public abstract void call(String p, Pointer p1);
    }

    public static abstract class FnCbStrLongByte extends FunctionPointer {
        public abstract void call(String p, long code64, byte code8);
    }

    public static abstract class FnCbLongIntIntStr extends FunctionPointer {
        public abstract void call(long code0, int code32, int code1, String p);
    }

    public static abstract class FnCbLongIntIntResult extends FunctionPointer {
        public abstract void call(long code, int code0, int code1);
    }

    public static abstract class FnCbErr2Str extends FunctionPointer {
        public abstract void call(int code, String p, String p1);
    }

    public static abstract class FnCb2IntStr extends FunctionPointer {
        public abstract void call(int code32, int code1, String p);
    }

    public static abstract class FnCbErrStrLong extends FunctionPointer {
        public abstract void call(int code, String p, long code64);
    }

    public static abstract class FnCbErrLongStr2Byte extends FunctionPointer {
        public abstract void call(int code, long int64, String p, byte b1, byte b2);
    }

    /** p1: VimService.LongFileInfoMap */
    public static abstract class FnCbErrFileMap extends FunctionPointer {
        public abstract void call(int code, Pointer p1);
    }

    public static abstract class FnCbLong2Byte extends FunctionPointer {
        public abstract void call(long userID, byte deviceType, byte status);
    }

    /** p: VimService.p2pSendFileReq */
    public static abstract class FnCbP2pSendFileReq extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    public static abstract class FnCbByteLong extends FunctionPointer {
        public abstract void call(byte type, long fileSign);
    }

    /** p: VimService.UserVector */
    public static abstract class FnCbErrUserVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.Group */
    public static abstract class FnCbByteGroup extends FunctionPointer {
        public abstract void call(byte code8, Pointer p);
    }

    public static abstract class FnCbLongStrLongStr extends FunctionPointer {
        public abstract void call(long code1, String p, long code2, String p2);
    }

    /** p: VimService.Member */
    public static abstract class FnCbLongMember extends FunctionPointer {
        public abstract void call(long code64, Pointer p);
    }

    /** p: VimService.MemberSharedVector */
    public static abstract class FnCbIntLongMemberVector extends FunctionPointer {
        public abstract void call(int i, long code64, Pointer p);
    }

    /** p: VimService.MemberSharedVector */
    public static abstract class FnCbErrMemberVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.TinyGroupSharedVector */
    public static abstract class FnCbGroupVector extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    public static abstract class FnCbErr2Byte extends FunctionPointer {
        public abstract void call(int code, byte code1, byte code2);
    }

    /** p: VimService.FileInfoVector */
    public static abstract class FnCbErrFileVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.SearchResult */
    public static abstract class FnCbErrSearch extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.User */
    public static abstract class FnCbErrUser extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.Contact */
    public static abstract class FnCbErrContact extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.Group */
    public static abstract class FnCbErrGroup extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.MsgSearchResult */
    public static abstract class FnCbErrMsgSearch extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.MsgDetailSearchResult */
    public static abstract class FnCbErrMsgDetail extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.EmoticonResultVector, p2: VimService.EmoticonResultVector */
    public static abstract class FnCbErrIntStr2Vector extends FunctionPointer {
        public abstract void call(int code, int code32, String s, Pointer p, Pointer p2);
    }

    /** p: VimService.SysMsgVector */
    public static abstract class FnCbErrSysVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.SysMsg */
    public static abstract class FnCbSysInt extends FunctionPointer {
        public abstract void call(Pointer p, int p1);
    }

    /** p: VimService.SysMsg */
    public static abstract class FnCbSystem extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    public static abstract class FnCbErrLong2Str extends FunctionPointer {
        public abstract void call(int code, long code64, String p, String p2);
    }

    /** p: VimService.UserSetting */
    public static abstract class FnCbErrUserSetting extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.LongVector */
    public static abstract class FnCbErrLongVectorBoolean extends FunctionPointer {
        public abstract void call(int code, Pointer p, boolean b);
    }

    public static abstract class FnCbErr2IntBoolean extends FunctionPointer {
        public abstract void call(int code, int code0, int code1, boolean b);
    }

    public static abstract class FnCbErrLongByte extends FunctionPointer {
        public abstract void call(int code, long code64, byte code8);
    }

    /** p: VimService.LocalSettingVector */
    public static abstract class FnCbErrLocalVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.PersonalDataVector */
    public static abstract class FnCbErrDataVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.EntAppinfo */
    public static abstract class FnCbErrEntApp extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.SmallMarketAppPage */
    public static abstract class FnCbErrAppPage extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.SmallMarketAppInfoVector */
    public static abstract class FnCbErrAppVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.EmoticonPackageVector */
    public static abstract class FnCbErrEmoPackVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.EmoticonVector */
    public static abstract class FnCbErrEmoVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.EmoticonPackage */
    public static abstract class FnCbErrEmoPack extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.PageQueryEmoticon */
    public static abstract class FnCbErrPageQueryEmo extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.Emoticon */
    public static abstract class FnCbErrEmoticon extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.singleEmoticonResult */
    public static abstract class FnCbErrSgEmoticonResult extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.Account */
    public static abstract class FnCbAccount extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    /** p: VimService.EntAppinfoVector */
    public static abstract class FnCbLongLongEntAppInfo extends FunctionPointer {
        public abstract void call(int code, long retcode1, long retcode2, Pointer p);
    }

    /** p: VimService.marketAppVector */
    public static abstract class FnCbErrVectorAPPType extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.OnlineState */
    public static abstract class FnCbOnlineState extends FunctionPointer {
        public abstract void call(Pointer p);
    }

    /** p1: VimService.Contact */
    public static abstract class FnCbIntContact extends FunctionPointer {
        public abstract void call(int p, Pointer p1);
    }

    /** p2: VimService.ContactVector */
    public static abstract class FnCbIntContactVector extends FunctionPointer {
        public abstract void call(int p, Pointer p2);
    }

    /** p: VimService.ContactVerifyType */
    public static abstract class FnCbErrVerify extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.OnlineStateVector */
    public static abstract class FnCbErrOnlineState extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.LongVector */
    public static abstract class FnCbErrLongVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.EntDictVector */
    public static abstract class FnCbErrEnterpriseVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.RecommendContactVector */
    public static abstract class FnCbErrrecommendVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    public static abstract class FnCb3Long extends FunctionPointer {
        public abstract void call(long userID, long targetID, long maxReadID);
    }

    public static abstract class FnCbIntLong extends FunctionPointer {
        public abstract void call(int code, long userId);
    }

    /** p: VimService.StrLongMap */
    public static abstract class FnCbErrStrLongMap extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.LongStrMap */
    public static abstract class FnCbLongStringMap extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.StrLongVectorMap */
    public static abstract class FnCbStringLongVectorMap extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.ymdVector, p1: VimService.IntegerVector */
    public static abstract class FnCbErrYMDIntVector extends FunctionPointer {
        public abstract void call(int code, Pointer p, Pointer p1);
    }

    /** p2: VimService.channelEvent */
    public static abstract class FnCbChannelEvt extends FunctionPointer {
        public abstract void call(Pointer p2);
    }

    /** p: VimService.getConfer */
    public static abstract class FnCbErrGetConfer extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    public static abstract class FnCbByteStrStr extends FunctionPointer {
        public abstract void call(byte code, String p, String p2);
    }

    /** p: VimService.p2pServerInfo */
    public static abstract class FnCbErrGetAVServer extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    public static abstract class FnCbErrintStrStr extends FunctionPointer {
        public abstract void call(int code, int retcode, String p, String p1);
    }

    /** p: VimService.CloudFileVector */
    public static abstract class FnCbErrVectorCloudFileInfo extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.CloudFileInfo */
    public static abstract class FnCbErrCloudFileInfo extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.CloudRoleInfoVector */
    public static abstract class FnCbErrCloudRoleInfoVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.CloudRoleInfo */
    public static abstract class FnCbErrCloudRoleInfo extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.CloudPermission */
    public static abstract class FnCbErrCloudPermission extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

    /** p: VimService.TeamMemberInfoVector */
    public static abstract class FnCbErrTeamMemberInfoVector extends FunctionPointer {
        public abstract void call(int code, Pointer p);
    }

}
