/*
 * Request parameter naming a target, a start and end time and a list of message ids for deletion,
 * plus a flag for syncing to the server.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class MsgDeleteParam extends RequestParam {

	private long targetID;
	private long startTime;
	private long endTime;
	private ArrayList<Long> IDs;

	private boolean isSyncToServer;


	public MsgDeleteParam() {
		IDs = new ArrayList<Long>();
	}


	public void setTargetID(long targetID) {
		this.targetID = targetID;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Null or empty input becomes a new empty list, so IDs is never null; a non-empty list is
	 * stored as the same object, not a copy.
	 */
	public void setIDs(ArrayList<Long> iDs) {
		if (iDs == null || iDs.size() <= 0) {
			IDs = new ArrayList<Long>();
		} else {
			IDs = iDs;
		}
	}

	public void setSyncToServer(boolean isSyncToServer) {
		this.isSyncToServer = isSyncToServer;
	}

	@Override
	public String toString() {
		return "MsgDeleteParam{" +
				"targetID=" + targetID +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", IDs=" + IDs +
				"} ";
	}
}
