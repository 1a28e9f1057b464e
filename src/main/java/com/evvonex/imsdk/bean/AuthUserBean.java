/*
 * Holds a user's profile as returned by a third-party authorization, with one getter and one
 * setter for each field. Each setter stores its argument exactly as given, and each getter returns
 * what was stored, so the class does no checking or conversion. The no-argument constructor leaves
 * numbers at zero and references at null, and callers fill the fields one by one.
 */
package com.evvonex.imsdk.bean;

import java.util.List;

/**
 * 第三方授权获取的用户信息
 */
public class AuthUserBean {

    private long userID;// 用户ID
    private String name;// 名称
    private byte sex;// 性别
    private String area;// 地区
    /**
     * The birth date is split over three fields: the year is an int, and the month and day are
     * bytes. Nothing here checks that they form a real date, so a month of 13 or a day of 0 is
     * stored unchanged.
     */
    private int year;// 出生年
    private byte month;// 出生月
    private byte day;// 出生日
    private String school;// 学校
    private String portraitURL;// 头像地址
    /**
     * Both lists are stored by reference, so later changes the caller makes to the same list show
     * through the getters. Either list may be null.
     */
    private List<String> phoneNums;// 手机号列表
    private List<String> emails;// 邮箱列表

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public byte getMonth() {
        return month;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public byte getDay() {
        return day;
    }

    public void setDay(byte day) {
        this.day = day;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getPortraitURL() {
        return portraitURL;
    }

    public void setPortraitURL(String portraitURL) {
        this.portraitURL = portraitURL;
    }

    public List<String> getPhoneNums() {
        return phoneNums;
    }

    public void setPhoneNums(List<String> phoneNums) {
        this.phoneNums = phoneNums;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    @Override
    public String toString() {
        // Lists every field for debugging. The lists print through List.toString, and null strings
        // or lists print as null.
        return "AuthUserBean{" +
                "userID=" + userID +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", area='" + area + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", school='" + school + '\'' +
                ", portraitURL='" + portraitURL + '\'' +
                ", phoneNums=" + phoneNums +
                ", emails=" + emails +
                '}';
    }

    public AuthUserBean() {
    }
}
