/*
 * Base list item holding an ID, name, avatar and avatar URL; it is Parcelable through those four
 * fields, written and read in that order. It also derives a sort key: getFirstPinyin first asks
 * polyphoneChinese whether the name starts with a surname in the fixed table and uses that
 * reading, otherwise it normalises the stored pinyin. Subclasses extend the parcel by calling the
 * super methods before adding their own fields.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 列表项基础模型：ID、名称、头像
 */
public class ItemModel implements Parcelable {

    /**
     * 多音字姓氏及其读音（复姓在前，先匹配）
     */
    private static final String[][] POLYPHONE_SURNAMES = {
            {"尉迟", "YUCHI"}, {"万俟", "MOQI"}, {"长孙", "ZHANGSUN"}, {"单于", "CHANYU"},
            {"单", "SHAN"}, {"曾", "ZENG"}, {"解", "XIE"}, {"仇", "QIU"}, {"朴", "PIAO"},
            {"查", "ZHA"}, {"区", "OU"}, {"乐", "YUE"}, {"尉", "YU"}, {"秘", "BI"},
            {"盖", "GE"}, {"繁", "PO"}, {"种", "CHONG"}, {"缪", "MIAO"}, {"翟", "ZHAI"},
            {"覃", "QIN"}, {"召", "SHAO"}, {"员", "YUN"}, {"沈", "SHEN"}, {"柏", "BAI"},
            {"重", "CHONG"}, {"长", "CHANG"}, {"藏", "ZANG"}, {"褚", "CHU"}
    };

    /**
     * ID
     */
    protected long id;

    /**
     * 名称
     */
    protected String name;

    /**
     * 头像
     */
    protected String avatar;

    /**
     * 头像地址
     */
    protected String avatarUrl;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 名称以多音字姓氏开头时返回该姓氏的拼音（大写），否则返回空串
     *
     * @param name 名称
     * @return 姓氏拼音
     */
    protected String polyphoneChinese(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Leading and trailing spaces are dropped before matching, so a name padded with spaces
        // still matches its table entry.
        String trimName = name.trim();
        // The table is scanned in declaration order and the first prefix match wins, which is why
        // two-character surnames sit before their one-character heads. For example, "单于…" returns
        // "CHANYU" rather than the "SHAN" that "单" alone would give.
        for (String[] surname : POLYPHONE_SURNAMES) {
            if (trimName.startsWith(surname[0])) {
                return surname[1];
            }
        }
        return "";
    }

    /**
     * 排序用拼音：多音字姓氏优先，否则为保存的拼音（去空格、大写）
     *
     * @param name   名称
     * @param pinyin 保存的拼音
     * @return 排序拼音
     */
    protected String getFirstPinyin(String name, String pinyin) {
        String result = polyphoneChinese(name);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        // With no surname match, a null pinyin stays null; otherwise " zhang " becomes "ZHANG".
        return pinyin == null ? null : pinyin.trim().toUpperCase();
    }

    @Override
    public String toString() {
        return "ItemModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }

    public ItemModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four values back in this same order, and subclasses
        // write their own fields after them.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarUrl);
    }

    protected ItemModel(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.avatarUrl = in.readString();
    }
}
