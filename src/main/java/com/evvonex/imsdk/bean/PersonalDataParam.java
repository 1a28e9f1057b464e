/*
 * Request carrying a list of PersonalDataBean items; the list is stored as passed, not copied.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class PersonalDataParam extends RequestParam {
    private ArrayList<PersonalDataBean> items;

    public void setItems(ArrayList<PersonalDataBean> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "PersonalDataParam{" +
                "items=" + items +
                '}';
    }
}
