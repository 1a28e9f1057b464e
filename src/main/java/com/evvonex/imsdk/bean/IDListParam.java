/*
 * Generic request parameter holding a list of Long ids; its toString appends the superclass's
 * toString after the list.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * 通用型的IDList 参数
 */

public class IDListParam extends RequestParam {
    //ID列表
    private ArrayList<Long> IDs;

    public void setIDs(ArrayList<Long> IDs) {
        this.IDs = IDs;
    }

    @Override
    public String toString() {
        return "IDListParam{" +
                "IDs=" + IDs +
                "} " + super.toString();
    }
}
