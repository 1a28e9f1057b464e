/*
 * Request data for starting a conference: a theme and a list of member user IDs, both stored as
 * given.
 */
package com.evvonex.imsdk.extbean;

import java.util.List;

/**
 * Description : 会议_发起会议JsonData
 */
public class SetConference {
    /**
     * string 	会议主题
     */
    private String conferTheme;
    /**
     * 	list 	成员列表 (用户id数组)
     */
    private List<Long> members;

    public String getConferTheme() {
        return conferTheme;
    }

    public void setConferTheme(String conferTheme) {
        this.conferTheme = conferTheme;
    }

    public List<Long> getMembers() {
        return members;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here and in
     * toString.
     */
    public void setMembers(List<Long> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        return "SetConference{" +
                "conferTheme='" + conferTheme + '\'' +
                ", members=" + members +
                '}';
    }
}
