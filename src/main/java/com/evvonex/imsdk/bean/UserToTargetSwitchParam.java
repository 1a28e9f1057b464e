/*
 * Request parameter for a switch between the user and one target, identified by targetId and a
 * type byte, with an optional flag byte.
 */
package com.evvonex.imsdk.bean;

public class UserToTargetSwitchParam extends RequestParam {

    private long targetId;
    private byte type;
    private byte flag;

    /**
     * This form leaves flag at its default 0, so toString then shows flag=0.
     */
    public UserToTargetSwitchParam(long targetId, byte type) {

        this.type = type;

        this.targetId = targetId;

    }

    public UserToTargetSwitchParam(long targetId, byte type, byte flag) {

        this.targetId = targetId;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "UserToTargetSwitchParam{" +
                "targetId=" + targetId +
                ", type=" + type +
                ", flag=" + flag +
                '}';
    }


}
