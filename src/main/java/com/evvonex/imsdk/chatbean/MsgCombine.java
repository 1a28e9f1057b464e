/*
 * Bundles several chat messages into one message and keeps a second view of them grouped by
 * message type. setList stores the list and then has setMap rebuild the grouping, so the map
 * follows the list it was last given. Parcelling writes the base ChatMsg fields and then the list.
 * The Parcel constructor reads them back in that same order and regroups, so the map itself is
 * never written. setMsgType lets through only types that contain every bit of TYPE_MULTI, while
 * getMsgType reports the stored value as it is.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgCombine extends ChatMsg {
    /**
     * Holds the combined messages in their given order. getList returns this same reference, so
     * changes made to it afterwards reach map only when setMap is called again.
     */
    private List<ChatMsg> list;
    /**
     * Keyed by message type; starts empty and is rebuilt by setMap, through setList or the Parcel
     * constructor, whenever it is given a non-empty list.
     */
    private HashMap<Integer, List> map = new HashMap<>();
    public MsgCombine() {
        // 13 is this class's message type; the no-arg constructor goes through the masked setter
        // below.
        setMsgType(ChatMsgApi.TYPE_MULTI);
    }

    /**
     * Keeps a type only if it has every bit of TYPE_MULTI set and stores TYPE_MULTI for any other
     * value. The constructor passes TYPE_MULTI itself, which always passes this test.
     */
    @Override
    public void setMsgType(int type) {
        if ((ChatMsgApi.TYPE_MULTI & type) == ChatMsgApi.TYPE_MULTI) {
            super.setMsgType(type);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_MULTI);
        }
    }

    /**
     * Unlike the other message classes here, returns the stored value rather than the constant, so
     * a type with extra bits that setMsgType accepted comes back unchanged.
     */
    @Override
    public int getMsgType() {
        return super.getMsgType();
    }

    public List<ChatMsg> getList() {
        return list;
    }

    /**
     * Returns the internal map itself, not a copy; it stays empty until a non-empty list has been
     * grouped.
     */
    public Map<Integer, List> getMap() {
        return map;
    }

    /**
     * The list is stored before grouping, so getList reflects the argument even when setMap
     * returns early for a null or empty list.
     */
    public void setList(List<ChatMsg> list) {
        this.list = list;
        setMap(list);
    }

    // Groups the combined messages by message type; only non-empty groups are stored.
    public void setMap(List<ChatMsg> list) {
        // Returning here happens before map is replaced, so the groups built from the last
        // non-empty list stay in place.
        if (list == null || list.isEmpty()) {
            return;
        }

        // A fresh map on every call keeps groups from an earlier list from mixing with the new
        // one.
        map = new HashMap<>();
        List<MsgText> txtList = new ArrayList<>();
        List<MsgImg> imgList = new ArrayList<>();
        List<MsgFile> fileList = new ArrayList<>();
        List<MsgWeb> webList = new ArrayList<>();
        List<MsgAudio> audioList = new ArrayList<>();
        List<MsgPosition> positionList = new ArrayList<>();
        List<MsgCard> cardList = new ArrayList<>();
        List<MsgNews> newsList = new ArrayList<>();
        List<MsgDynExpression> dynList = new ArrayList<>();
        List<MsgTask> taskList = new ArrayList<>();
        List<MsgMasterplate> templeList = new ArrayList<>();
        List<MsgMiniVideo> miniVideoList = new ArrayList<>();
        List<MsgNineBlock> nineList = new ArrayList<>();
        List<MsgDynExpression2> dyn2List = new ArrayList<>();
        // Each cast relies on the type code matching the subclass. All of these subclasses except
        // MsgTask report a fixed code from getMsgType, so, for example, a MsgImg always lands
        // under 5.
        for (ChatMsg item : list) {
            // A null element throws here when getMsgType is called, and a code that matches a case
            // on an object of another class throws ClassCastException at the cast. Codes with no
            // case, such as TYPE_MULTI or TYPE_VIDEO_CONFERENCE, stay in list but get no entry in
            // map.
            switch (item.getMsgType()) {
                case ChatMsgApi.TYPE_TEXT:
                    txtList.add((MsgText) item);
                    break;
                case ChatMsgApi.TYPE_IMAGE:
                    imgList.add((MsgImg) item);
                    break;
                case ChatMsgApi.TYPE_FILE:
                    fileList.add((MsgFile) item);
                    break;
                case ChatMsgApi.TYPE_WEB_LINK:
                    webList.add((MsgWeb) item);
                    break;
                case ChatMsgApi.TYPE_AUDIO:
                    audioList.add((MsgAudio) item);
                    break;
                case ChatMsgApi.TYPE_POSITION:
                    positionList.add((MsgPosition) item);
                    break;
                case ChatMsgApi.TYPE_CARD:
                    cardList.add((MsgCard) item);
                    break;
                case ChatMsgApi.TYPE_NEWS:
                    newsList.add((MsgNews) item);
                    break;
                case ChatMsgApi.TYPE_DYNAMIC:
                    dynList.add((MsgDynExpression) item);
                    break;
                case ChatMsgApi.TYPE_TASK:
                    taskList.add((MsgTask) item);
                    break;
                case ChatMsgApi.TYPE_TEMPL:
                    templeList.add((MsgMasterplate)item);
                    break;
                case ChatMsgApi.TYPE_MINI_VIDEO:
                    miniVideoList.add((MsgMiniVideo)item);
                    break;
                case ChatMsgApi.TYPE_IMAGE_MULTI:
                    nineList.add((MsgNineBlock)item);
                    break;
                case ChatMsgApi.TYPE_CUSTOM_DYNAMIC:
                    dyn2List.add((MsgDynExpression2) item);
                    break;
                default:
                    break;
            }
        }
        // Because empty groups are skipped, getMap().get(type) returns null for any type not
        // present in the list; the order of these puts has no effect on a HashMap.
        if (!txtList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_TEXT, txtList);
        }
        if (!imgList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_IMAGE, imgList);
        }
        if (!webList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_WEB_LINK, webList);
        }
        if (!audioList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_AUDIO, audioList);
        }
        if (!positionList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_POSITION, positionList);
        }
        if (!fileList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_FILE, fileList);
        }
        if (!cardList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_CARD, cardList);
        }
        if (!newsList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_NEWS, newsList);
        }
        if (!dynList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_DYNAMIC, dynList);
        }
        if (!taskList.isEmpty()) {
            map.put(ChatMsgApi.TYPE_TASK, taskList);
        }
        if (!templeList.isEmpty()){
            map.put(ChatMsgApi.TYPE_TEMPL, templeList);
        }
        if (!miniVideoList.isEmpty()){
            map.put(ChatMsgApi.TYPE_MINI_VIDEO, miniVideoList);
        }
        if (!nineList.isEmpty()){
            map.put(ChatMsgApi.TYPE_IMAGE_MULTI, nineList);
        }
        if (!dyn2List.isEmpty()) {
            map.put(ChatMsgApi.TYPE_CUSTOM_DYNAMIC, dyn2List);
        }
    }

    /**
     * Shows the list only; the map is left out because it is derived from the list.
     */
    @Override
    public String toString() {
        return "MsgCombine{" +
                "list=" + list +
                '}' + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields must come first and the list second, matching the Parcel constructor; map is not
     * written and is rebuilt on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    /**
     * A list written as null reads back as null, and setMap then leaves map empty.
     */
    protected MsgCombine(Parcel in) {
        super(in);
        // Elements are rebuilt through the CREATOR of their own class, and the map is regrouped
        // from the restored list.
        this.list = in.readArrayList(ChatMsg.class.getClassLoader());
        setMap(this.list);
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<MsgCombine> CREATOR = new Parcelable.Creator<MsgCombine>() {
        @Override
        public MsgCombine createFromParcel(Parcel source) {
            return new MsgCombine(source);
        }

        @Override
        public MsgCombine[] newArray(int size) {
            return new MsgCombine[size];
        }
    };
}
