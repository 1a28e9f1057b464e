/*
 * Plain holder, not Parcelable, that pairs a channel id with a free-form addition string; toString
 * prints both.
 */
package com.evvonex.imsdk.extbean;

public class JoinChannel {
    /**
     *  频道id
     * */
    private long channelId;

    /**
     * Free-form text with no format check; it stays null until set.
     */
    private String addition;

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    @Override
    public String toString() {
        return "JoinChannel{" +
                "channelId=" + channelId +
                ", addition='" + addition + '\'' +
                '}';
    }
}
