/*
 * Polls the IM client on an AsyncTask worker thread, calling getReponse repeatedly until it
 * returns false, throws, or setRunning(false) stops the loop. doInBackground returns 0 and
 * onPostExecute does nothing, so no result reaches the UI thread.
 */
package com.evvonex.imsdk.core;

import android.os.AsyncTask;

import com.evvonex.imsdk.util.VIMLog;

import vrv.imsdk.api.VimService;

/**
 * <pre>
 * 进程任务抽象
 * </pre>
 * 
 **/
public class GenericTask extends AsyncTask<Void, Void, Integer> {
	private static final String TAG = GenericTask.class.getSimpleName();
	/**
	 * Stays null when the constructor gets null, so getResponse returns false and the loop ends at
	 * once.
	 */
	private VimService.IMClient imClient;
	private boolean running = true;

	public GenericTask(VimService.IMClient imClient) {
		if (null != imClient) {
			this.imClient = imClient;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final Integer doInBackground(Void... params) {
		VIMLog.i(TAG, "task doInBackGround");
		onResponse();
		return 0;
	}

	@Override
	protected final void onPostExecute(Integer integer) {
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	private void onResponse() {
		VIMLog.i(TAG, "onResponse start");
		// The flag is checked only between calls, so setRunning(false) takes effect after the
		// current getReponse returns.
		while (running) {
			if (!getResponse()) {
				running = false;
				break;
			}
		}
		VIMLog.i(TAG, "onResponse finish");
	}

	/**
	 * A null client or any exception yields false, ending the loop instead of propagating the
	 * error.
	 */
	private boolean getResponse() {
		try {
			if (imClient == null) {
				return false;
			}
			return imClient.getReponse();
		} catch (Exception e) {
			e.printStackTrace();
			VIMLog.e(TAG, "getResponse Exception:" + e.toString());
		}
		return false;
	}

	public void setRunning(boolean isRunning) {
		this.running = isRunning;
	}
}
