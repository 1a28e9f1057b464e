/*
 * Request that carries only an int flag, fixed by the constructor with no setter.
 */
package com.evvonex.imsdk.bean;

/**
 * 用于获取Conlist
 *
 */
public class BuddyListParam extends RequestParam {
    private int flag = 0;

    public BuddyListParam(int flag) {
        this.flag = flag;
    }
}
