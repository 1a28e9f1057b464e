/*
 * Request parameter wrapping a list of UpdateMsgBean entries. The field is named list but is
 * exposed through getMessages and setMessages, and toString labels it messages.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class UpdateMsgParam extends RequestParam {

    private ArrayList<UpdateMsgBean> list;

    public ArrayList<UpdateMsgBean> getMessages() {
        return this.list;
    }

    public void setMessages(ArrayList<UpdateMsgBean> messages) {
        this.list = messages;
    }

    @Override
    public String toString() {
        return "UpdateMsgParam{" +
                "messages=" + list +
                '}';
    }
}
