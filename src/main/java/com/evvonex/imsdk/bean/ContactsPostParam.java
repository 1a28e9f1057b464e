/*
 * Packs a list of contacts for upload together with a flag, which is either FLAG_RECOMMEND or
 * FLAG_CONTACTS.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ContactsPostParam extends RequestParam {

    public static final byte FLAG_RECOMMEND = 0x01;
    public static final byte FLAG_CONTACTS = 0x02;

    private ArrayList<ContactBean> list;
    /**
     * Defaults to FLAG_CONTACTS, so a caller who never calls setFlag sends that flag.
     */
    private byte flag = FLAG_CONTACTS;

    public void setList(ArrayList<ContactBean> list) {this.list = list;}

    public void setFlag(byte flag) {this.flag = flag;}

    @Override
    public String toString() {
        return "ContactsPostParam{" +
                "list=" + list +
                "} " + super.toString();
    }

}
