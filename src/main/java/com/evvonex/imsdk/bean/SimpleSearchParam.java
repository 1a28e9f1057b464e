/*
 * Search request holding a type byte, an area byte and a keyword.
 */
package com.evvonex.imsdk.bean;

/**
 * <p>描述：</p>
 * <p>搜索请求 参数</p>
 */
public class SimpleSearchParam extends RequestParam {
    /**
     * type starts at 0 and area at 0x02; the one-argument constructor keeps area at 0x02, while
     * the two-argument one replaces it.
     */
    private byte type = 0;
    private byte area = 0x02;
    private String keyword;

    public SimpleSearchParam(String keyword) {
        this.keyword = keyword;
    }


    public SimpleSearchParam(byte area, String keyword) {
        this.area = area;
        this.keyword = keyword;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setArea(byte area) {
        this.area = area;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * type is not printed.
     */
    @Override
    public String toString() {
        return "SimpleSearchParam{" +
                "area='" + area + '\'' +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
