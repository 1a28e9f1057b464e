/*
 * A multi-image chat message that stores its pictures as a list of NineImgBean and converts to and
 * from a list of separate MsgImg messages. setMsgList rebuilds the bean list from MsgImg objects.
 * getMsgImgList builds fresh MsgImg objects that first copy this message's envelope fields and
 * shared validity, then let each bean fill in its own image data. The type is pinned to
 * TYPE_IMAGE_MULTI, and the bean list and validity are parceled after the ChatMsg state.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MsgNineBlock extends ChatMsg {
    /**
     * Can be null after setNine(null) or after unparceling a null list. getNine repairs that
     * lazily, but getMsgImgList and toString read the field directly.
     */
    private List<NineImgBean> nine;
    //附件的时间戳
    private long validity;

    public MsgNineBlock() {
        setMsgType(ChatMsgApi.TYPE_IMAGE_MULTI);
    }

    @Override
    public void setMsgType(int msgType) {
        if ((msgType & ChatMsgApi.TYPE_IMAGE_MULTI) == ChatMsgApi.TYPE_IMAGE_MULTI) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_IMAGE_MULTI);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_IMAGE_MULTI;
    }

    public List<NineImgBean> getNine() {
        // Creates and keeps an empty list, so callers can add to the returned list, which is the
        // same instance this message holds.
        if (nine == null) {
            nine = new ArrayList<>();
        }
        return nine;
    }

    public void setNine(List<NineImgBean> nine) {
        this.nine = nine;
    }

    public void setMsgList(List<MsgImg> msgImgList) {
        // Always replaces the old list, so null or empty input leaves an empty list rather than
        // null.
        nine = new ArrayList<>();
        if (msgImgList == null || msgImgList.isEmpty()) {
            return;
        }
        for (MsgImg msgImg : msgImgList) {
            NineImgBean nineImgBean = new NineImgBean();
            nineImgBean.msgImg2Bean(msgImg);
            nine.add(nineImgBean);
        }
    }

    public List<MsgImg> getMsgImgList() {
        if (nine == null || nine.isEmpty()) {
            return new ArrayList<>();
        }

        List<MsgImg> msgImgList = new ArrayList<>();
        for (NineImgBean nineImgBean : nine) {
            // Envelope fields are copied before bean2MsgImg runs, so anything the bean writes onto
            // the same MsgImg overrides the copied value. Each call yields new objects, and edits
            // to them do not flow back into nine.
            MsgImg msgImg = new MsgImg();
            setMsgImg(msgImg);
            nineImgBean.bean2MsgImg(msgImg);
            msgImgList.add(msgImg);
        }

        return msgImgList;
    }

    /**
     * Copies identifiers, timing and delivery settings from the block onto one image, so every
     * image built in one call shares the block's message id, local id and time.
     */
    private void setMsgImg(MsgImg msgImg) {
        msgImg.setBody(this.getBody());
        msgImg.setMsgProperties(this.getMsgProperties());
        msgImg.setTimeZone(this.getTimeZone());
        msgImg.setDeviceType(this.getDeviceType());
        msgImg.setActiveType(this.getActiveType());
        msgImg.setBurn(this.isBurn());
        // getMsgType here always returns 28, which MsgImg's masked setter does not accept
        // (28 & 5 != 5), so every image keeps type 5.
        msgImg.setMsgType(this.getMsgType());
        msgImg.setNoStore(this.getNoStore());
        msgImg.setPrivateMsg(this.isPrivateMsg());
        msgImg.setMsgID(this.getMsgID());
        msgImg.setTargetID(this.getTargetID());
        msgImg.setLocalID(this.getLocalID());
        msgImg.setFromID(this.getFromID());
        msgImg.setToID(this.getToID());
        msgImg.setRelatedMsgID(this.getRelatedMsgID());
        msgImg.setLastMsgID(this.getLastMsgID());
        msgImg.setTime(this.getTime());
        msgImg.setDeal(this.isDeal());
        msgImg.setSourceID(this.getSourceID());
        msgImg.setFormat(this.getFormat());
        msgImg.setRelatedUsers(this.getRelatedUsers());
        msgImg.setLimitRange(this.getLimitRange());
        msgImg.setRemindMode(this.getRemindMode());
        // Validity is held once on the block and handed to every image built from it.
        msgImg.setValidity(validity);
    }

    /**
     * 获取validity
     */
    public long getValidity() {
        return validity;
    }

    /**
     * 设置validity
     */
    public void setValidity(long validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "MsgNineBlock{" +
                "nine=" + nine +
                "validity=" + validity +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList and createTypedArrayList use NineImgBean's own parceling. The list must
        // stay ahead of the validity long, because the constructor reads it first.
        dest.writeTypedList(this.nine);
        dest.writeLong(validity);
    }

    protected MsgNineBlock(Parcel in) {
        super(in);
        this.nine = in.createTypedArrayList(NineImgBean.CREATOR);
        this.validity = in.readLong();
    }

    public static final Parcelable.Creator<MsgNineBlock> CREATOR = new Parcelable.Creator<MsgNineBlock>() {
        @Override
        public MsgNineBlock createFromParcel(Parcel source) {
            return new MsgNineBlock(source);
        }

        @Override
        public MsgNineBlock[] newArray(int size) {
            return new MsgNineBlock[size];
        }
    };
}
