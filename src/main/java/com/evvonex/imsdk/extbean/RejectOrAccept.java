/*
 * Describes a reply to a call request: the peer account, whether it accepts or rejects, the
 * channel, voice or video, and an SDP text. TYPE_ACCEPT and TYPE_REJECT name the two values for
 * type, but setType stores any byte.
 */
package com.evvonex.imsdk.extbean;

public class RejectOrAccept {
    public static final byte TYPE_ACCEPT = 1;
    public static final byte TYPE_REJECT = 2;

    /**
     * long 对方账号ID
     */
    private long targetId;
    /**
     * byte 请求类型（1：表示接受，2：表示拒绝）
     */
    private byte type;
    /**
     * long 会议的通道ID
     */
    private long channelId;
    /**
     * 视频或者语音类型 1：语音；2：视频
     */
    private byte videoType;

    /**
     * String sdp描述
     */
    private String sdps;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public byte getVideoType() {
        return videoType;
    }

    public void setVideoType(byte videoType) {
        this.videoType = videoType;
    }


    public void setSdps(String sdps) {
        this.sdps = sdps;
    }

    public String getSdps() {
        return sdps;
    }

    @Override
    public String toString() {
        // Prints only the SDP length, for example 0 when sdps is null and 3 for "v=0", so the SDP
        // body itself never appears in the string.
        return "RejectOrAccept{" +
                "targetId=" + targetId +
                ", type=" + type +
                ", channelId=" + channelId +
                ", videoType=" + videoType +
                ", sdp=" + (sdps == null ? 0 : sdps.length()) +
                '}';
    }
}
