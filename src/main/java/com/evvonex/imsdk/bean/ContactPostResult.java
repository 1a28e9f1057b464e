/*
 * Carries the reply to an uploaded contact list: a list of AutoAttentionBean entries and a list of
 * RecommendBean entries. It parcels the ResponseResult fields first and then the two typed lists
 * in that order. The Parcel constructor rebuilds them with AutoAttentionBean.CREATOR and
 * RecommendBean.CREATOR in the same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactPostResult extends ResponseResult {

    private ArrayList<AutoAttentionBean> attentions;
    private ArrayList<RecommendBean> recommends;

    public ArrayList<AutoAttentionBean> getAttentions() {return attentions;}

    public ArrayList<RecommendBean> getRecommends() {return recommends;}

    @Override
    public String toString() {
        return "ContactPostResult{" +
                "attentions=" + attentions +
                ", recommends=" + recommends +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // attentions must be written before recommends to match the reading order. Swapping one
        // side only would rebuild each list with the other list's CREATOR.
        dest.writeTypedList(this.attentions);
        dest.writeTypedList(this.recommends);
    }

    public ContactPostResult() {}

    protected ContactPostResult(Parcel in) {
        super(in);
        this.attentions = in.createTypedArrayList(AutoAttentionBean.CREATOR);
        this.recommends = in.createTypedArrayList(RecommendBean.CREATOR);
    }

    public static final Parcelable.Creator<ContactPostResult> CREATOR = new Parcelable.Creator<ContactPostResult>() {
        @Override
        public ContactPostResult createFromParcel(Parcel source) {
            return new ContactPostResult(source);
        }

        @Override
        public ContactPostResult[] newArray(int size) {
            return new ContactPostResult[size];
        }
    };
}
