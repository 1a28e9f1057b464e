/*
 * Mutable ID and name pair describing one application market category, with nothing beyond
 * accessors and a log string.
 */
package com.evvonex.imsdk.extbean;

/**
 * 应用市场应用类型
 */
public class SmallMarketAppType {

    private long id;// 类型ID
    private String name;// 类型名称

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // An unset name prints as name='null'.
        return "SmallMarketAppType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public SmallMarketAppType() {
    }
}
