/*
 * Plain holder for a year, month and day, with setters and getters only. No validation,
 * normalisation or conversion to a real date happens here.
 */
package com.evvonex.imsdk.extbean;

/**
 * 年月日
 */
public class DateTimeInfo {

    private int year;// 年
    /**
     * Stored as given; the class fixes neither a range nor whether counting starts at 0 or 1.
     */
    private int month;// 月
    private int day;// 日

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "DateTimeInfo{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }

    public DateTimeInfo() {
    }
}
