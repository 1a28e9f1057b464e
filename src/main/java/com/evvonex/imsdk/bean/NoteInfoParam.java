/*
 * Request wrapper carrying one NoteInfoBean; toString embeds the bean's own toString output.
 */
package com.evvonex.imsdk.bean;

public class NoteInfoParam extends RequestParam {
    private NoteInfoBean info;

    public void setInfo(NoteInfoBean info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "NoteInfoParam{" +
                "info=" + info +
                "} ";
    }
}
