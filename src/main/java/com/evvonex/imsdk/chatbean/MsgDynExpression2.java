/*
 * Describes a custom dynamic-expression message that adds a code, an emoji path, an mdCode, a
 * meaning, a DyType byte and a text size to the base ChatMsg fields. getEmojiPath moves the stored
 * emoji path into ConfigApi's emoticon directory unless it already lies under the SD path. The
 * Parcel constructor reads the six fields back in the order writeToParcel writes them.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKUtils;

public class MsgDynExpression2 extends ChatMsg {
    private String code;
    private String emoji;
    private String mdCode;
    private String meaning;
    private byte DyType;
    private int textSize;

    public MsgDynExpression2() {
        setMsgType(ChatMsgApi.TYPE_CUSTOM_DYNAMIC);
    }

    @Override
    public void setMsgType(int type) {
        if ((ChatMsgApi.TYPE_CUSTOM_DYNAMIC & type) == ChatMsgApi.TYPE_CUSTOM_DYNAMIC) {
            super.setMsgType(type);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_CUSTOM_DYNAMIC);
        }
    }

    /**
     * Always reports TYPE_CUSTOM_DYNAMIC, whatever setMsgType stored, which is how
     * MsgCombine.setMap routes this class to its group.
     */
    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_CUSTOM_DYNAMIC;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEmoji() {
        return emoji;
    }

    /**
     * Returns emoji unchanged when it is null or empty, when SDKUtils.getSDPath() gives null or
     * empty, or when emoji already contains that SD path. Otherwise it concatenates
     * ConfigApi.getEmoticonPath() with the file name that SDKUtils.getFileNameByPath takes from
     * emoji, adding no separator here. A path from elsewhere thus resolves to the same name in the
     * local emoticon directory.
     */
    public String getEmojiPath(){
        String sdPath= SDKUtils.getSDPath();
        if(!TextUtils.isEmpty(emoji) && !TextUtils.isEmpty(sdPath) && !emoji.contains(sdPath)){
            return ConfigApi.getEmoticonPath()+ SDKUtils.getFileNameByPath(emoji);
        }
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getMdCode() {
        return mdCode;
    }

    public void setMdCode(String mdCode) {
        this.mdCode = mdCode;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public byte getDyType() {
        return DyType;
    }

    public void setDyType(byte dyType) {
        DyType = dyType;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public String toString() {
        return "MsgDynExpression2{" +
                "code='" + code + '\'' +
                ", emoji='" + emoji + '\'' +
                ", mdCode='" + mdCode + '\'' +
                ", meaning='" + meaning + '\'' +
                ", DyType=" + DyType +
                ", textSize=" + textSize +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is base fields, code, emoji, mdCode, meaning, DyType, textSize; the Parcel
     * constructor reads the same sequence, so any field added must go into both at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.emoji);
        dest.writeString(this.mdCode);
        dest.writeString(this.meaning);
        dest.writeByte(this.DyType);
        dest.writeInt(this.textSize);
    }

    protected MsgDynExpression2(Parcel in) {
        super(in);
        this.code = in.readString();
        this.emoji = in.readString();
        this.mdCode = in.readString();
        this.meaning = in.readString();
        this.DyType = in.readByte();
        this.textSize = in.readInt();
    }

    public static final Parcelable.Creator<MsgDynExpression2> CREATOR = new Parcelable.Creator<MsgDynExpression2>() {
        @Override
        public MsgDynExpression2 createFromParcel(Parcel source) {
            return new MsgDynExpression2(source);
        }

        @Override
        public MsgDynExpression2[] newArray(int size) {
            return new MsgDynExpression2[size];
        }
    };
}
