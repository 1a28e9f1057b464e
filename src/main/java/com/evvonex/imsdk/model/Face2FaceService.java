/*
 * Forwards face-to-face room operations to the native face-to-face service and relays its
 * notifications to one listener. The constructor takes the service handle from the client's IM
 * client, and each public method hands the user id, location, password or room id and the caller's
 * callback to a matching static Face2FaceRequest function. Notifications travel the other way
 * through notifyFace, which passes them on only when both a result and a listener are present.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.listener.FaceToFaceListener;
import com.evvonex.imsdk.request.Face2FaceRequest;

import java.util.List;

import vrv.imsdk.api.VimService;

public final class Face2FaceService extends BaseService {
    /**
     * Native handle fetched once at construction and used by every forwarding method.
     */
    private VimService.IFaceToFaceService faceService;
    /**
     * Single listener slot; a new observeFaceListener call replaces it and null turns
     * notifications off.
     */
    private FaceToFaceListener listener;

    Face2FaceService(SDKClient client) {
        super(client);
        faceService = client.getIMClient().faceToFaceService();
    }

    public void observeFaceListener(FaceToFaceListener listener) {
        this.listener = listener;
    }

    /**
     * Creating a room returns a String through the callback; longitude and latitude are forwarded
     * in that order.
     */
    public void createBuddyRoom(long userID, double longitude,double latitude, ResultCallBack<String, Void, Void> callBack) {
        Face2FaceRequest.createBuddyRoom(faceService, userID, longitude,latitude, callBack);
    }

    public void createGroupRoom(long userID, double longitude,double latitude, ResultCallBack<String, Void, Void> callBack) {
    	Face2FaceRequest.createGroupRoom(faceService, userID, longitude,latitude, callBack);
    }

    /**
     * Entering takes the room password, and the callback receives the list of users present.
     */
    public void enterBuddyRoom(long userID, double longitude, double latitude, String password, ResultCallBack<List<User>, Void, Void> callBack) {
    	Face2FaceRequest.enterBuddyRoom(faceService, userID, longitude, latitude, password, callBack);
    }

    public void enterGroupRoom(long userID, double longitude, double latitude, String passwd, ResultCallBack<List<User>, Void, Void> callBack) {
    	Face2FaceRequest.enterGroupRoom(faceService, userID, longitude, latitude, passwd, callBack);
    }

    /**
     * Leaving identifies the room by the String id rather than by location.
     */
    public void exitBuddyRoom(long userID, String roomID, ResultCallBack callBack) {
    	Face2FaceRequest.exitBuddyRoom(faceService, userID, roomID, callBack);
    }

    public void exitGroupRoom(long userID, String roomID, ResultCallBack callBack) {
    	Face2FaceRequest.exitGroupRoom(faceService, userID, roomID, callBack);
    }

    public void addBuddysFromRoom(long userID, String roomID, String exitVerifyMsg, List<Long> userList, ResultCallBack callBack) {
    	Face2FaceRequest.addBuddysFromRoom(faceService, userID, roomID, exitVerifyMsg, userList, callBack);
    }

	/**
	 * The group size is a byte and the selected user list is forwarded unchanged with the group
	 * name.
	 */
	public void createGroupFromRoom(long userId,String roomId,byte groupNum,String groupName,List<Long> userList,ResultCallBack callBack){
		Face2FaceRequest.createGroupFromRoom(faceService, userId,roomId, groupNum,groupName, userList, callBack);
	}

    /**
     * Both checks are needed: a null result is dropped even when a listener is registered, and no
     * call is made without a listener.
     */
    protected void notifyFace(int notifyType, FaceToFaceListener.FaceNotifyResult result) {
        if(null != result && listener != null) {
        	listener.onFaceNotify(notifyType, result);
        }
    }
}
