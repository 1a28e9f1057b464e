/*
 * Carries the server's top-N answer as a list of target IDs and a list of counts. It parcels the
 * ResponseResult fields and then both lists in that order, and the Parcel constructor reads them
 * back the same way.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChatTopNResult extends ResponseResult {

    private ArrayList<Long> targetIDs;
    private ArrayList<Integer> counts;

    public ArrayList<Long> getTargetIDs() {return targetIDs;}

    public ArrayList<Integer> getCounts() {return counts;}

    @Override
    public String toString() {
        return "ChatTopNResult{" +
                "targetIDs=" + targetIDs +
                ", counts=" + counts +
                "} " + super.toString();
    }

    public ChatTopNResult() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its boxed type, so Long and Integer values come back
        // with their own types.
        dest.writeList(this.targetIDs);
        dest.writeList(this.counts);
    }

    protected ChatTopNResult(Parcel in) {
        super(in);
        // readList fills a list it is given, so each list is created empty first. A list written
        // as null therefore comes back empty rather than null.
        this.targetIDs = new ArrayList<Long>();
        in.readList(this.targetIDs, List.class.getClassLoader());
        // counts must be read after targetIDs because writeToParcel writes them in that order.
        this.counts = new ArrayList<Integer>();
        in.readList(this.counts, List.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatTopNResult> CREATOR = new Parcelable.Creator<ChatTopNResult>() {
        @Override
        public ChatTopNResult createFromParcel(Parcel source) {
            return new ChatTopNResult(source);
        }

        @Override
        public ChatTopNResult[] newArray(int size) {
            return new ChatTopNResult[size];
        }
    };

}
