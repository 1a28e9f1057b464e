/*
 * Parameters for moving local data: a file path, a version string, a date held as separate year,
 * month and day ints, and a type byte. All fields are stored as given, and no date or path checks
 * happen here.
 */
package com.evvonex.imsdk.bean;

/**
 * 本地数据迁移参数
 */
public class TransferLocalData {

    private String filePath;// 文件路径
    private String version;// 版本
    /**
     * year, mon and day are independent ints, so an impossible date such as month 13 is accepted
     * as set.
     */
    private int year;// 年
    private int mon;// 月
    private int day;// 日
    /**
     * A raw byte; an unset value reads as 0.
     */
    private byte type;// 类型

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the three date parts separately, not as a formatted date.
        return "TransferLocalData{" +
                "filePath='" + filePath + '\'' +
                ", version='" + version + '\'' +
                ", year=" + year +
                ", mon=" + mon +
                ", day=" + day +
                ", type=" + type +
                '}';
    }

    public TransferLocalData() {
    }
}
