package com.evvonex.imsdk.bean;

public class UserIDParam extends RequestParam {
    /**
     * ID param flag.
     */
    private byte flag = 0;
    private long userid;
    /**
     * Starts as an empty string rather than null; setString may still set it to null. It is not
     * printed by toString.
     */
    private String stringValue = "";

    /**
     * set flag param.
     *
     * @param flag flag value
     */
    public void setFlag(byte flag) {
        this.flag = flag;
    }

    /**
     * set user ID param.
     *
     * @param id user ID
     */
    public void setUserID(long id) {
        this.userid = id;
    }

    public void setString(String string) {
        this.stringValue = string;
    }

    public UserIDParam(long userID) {
        this.userid = userID;
    }

    @Override
    public String toString() {
        // The label says IDParam, not the class name, so look for that text when searching logs.
        return "IDParam{" +
                "flag=" + flag +
                ", userid=" + userid +
                '}';
    }
}
