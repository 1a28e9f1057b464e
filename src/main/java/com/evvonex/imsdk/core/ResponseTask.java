/*
 * Runs a background thread that keeps calling the IM client's getReponse until that call returns
 * false, throws, or finds no client, then logs and ends. Callers start the thread once. setRunning
 * can clear the loop flag from outside, and cancel interrupts the thread.
 */
package com.evvonex.imsdk.core;

import com.evvonex.imsdk.util.VIMLog;

import vrv.imsdk.api.VimService;

/**
 * 异步接收API
 */

public class ResponseTask extends Thread {
    private final static String TAG = ResponseTask.class.getSimpleName();
    private VimService.IMClient imClient;
    /**
     * Checked before each poll; cleared by the loop itself after a failed poll, or from outside
     * through setRunning.
     */
    private boolean running = true;

    /**
     * A null client leaves the field null, so the first poll returns false and the thread ends at
     * once.
     */
    public ResponseTask(VimService.IMClient imClient){
        super();
        if (imClient != null) {
            this.imClient = imClient;
        }
    }

    @Override
    public void run() {
        super.run();
        VIMLog.i(TAG,"task doInBackGround");
        onResponse();
    }

    private void onResponse() {
        VIMLog.i(TAG,"onResponse start");
        while (running) {
            if (!getResponse()){
                running = false;
                break;
            }
        }
        VIMLog.i(TAG, "onResponse finish");
    }

    private boolean getResponse(){
        boolean isGetResponse = false;
        try {
            if(imClient == null)
                return false;
            isGetResponse = imClient.getReponse();
        } catch (Exception e) {
            isGetResponse = false;
            e.printStackTrace();
            VIMLog.e(TAG, "getResponse Exception:"+e.toString());
        }
        return isGetResponse;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Interrupts the thread and logs its interrupt flag; the loop itself checks only running and
     * the poll result.
     */
    public void cancel() {
        try {
            interrupt();
        }catch (Exception e){
            VIMLog.e(TAG,"Exception:"+e.toString());
        }
        VIMLog.i(TAG, "response cancel:" + isInterrupted());
    }

}
