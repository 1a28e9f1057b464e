/*
 * Holds one entry of an enterprise dictionary: a key/value pair with an extension string, linked
 * to a parent entry through parentID. The accessors do no checking: nothing verifies that parentID
 * names an existing entry or differs from id.
 */
package com.evvonex.imsdk.bean;

/**
 * 企业字典项
 */
public class EnterpriseDictionary {

    private long id;// ID
    private long parentID;// 父ID
    private String key;// 键
    private String value;// 值
    private String extend;// 扩展

    /**
     * Unlike most beans in this package, the getter is spelled getId, so any name-based mapping
     * must use id, not ID.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentID() {
        return parentID;
    }

    public void setParentID(long parentID) {
        this.parentID = parentID;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    @Override
    public String toString() {
        return "EnterpriseDictionary{" +
                "id=" + id +
                ", parentID=" + parentID +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", extend='" + extend + '\'' +
                '}';
    }

    public EnterpriseDictionary() {
    }
}
