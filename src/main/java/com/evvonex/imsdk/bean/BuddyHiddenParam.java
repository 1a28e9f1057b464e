/*
 * Builds a request holding a password and a list of IDs in hiddenID. Both are set by setters and
 * printed, together with the superclass text, by toString.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class BuddyHiddenParam extends RequestParam {
    private String password;
    private ArrayList<Long> hiddenID;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setHiddenID(ArrayList<Long> hiddenID) {
        this.hiddenID = hiddenID;
    }

    @Override
    public String toString() {
        return "BuddyHiddenParam{" +
                "password='" + password + '\'' +
                ", hiddenID=" + hiddenID +
                "} " + super.toString();
    }
}
