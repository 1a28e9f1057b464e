/*
 * Request parameter that carries a list of hidden-account records to set; the list is stored as
 * given, and toString prints each record through its own toString.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * 设置隐藏账号信息参数
 */
public class HiddenAccountInfoParam extends RequestParam {
    private ArrayList<HiddenAccountInfoBean> list;

    public void setList(ArrayList<HiddenAccountInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HiddenAccountInfoParam{" +
                "list=" + list +
                '}';
    }
}
