/*
 * Shared helper for request classes: logs an invalid-parameter error and, when a callback is
 * given, reports RSP_SDK_PARAM_ERROR to it; with a null callback it only logs.
 */
package com.evvonex.imsdk.core;

import com.evvonex.imsdk.api.ResponseCode;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

public class SDKRequest {

    /**
     * 参数有误统一处理
     */
    protected static void paramErrorCallback(ResultCallBack callBack){
        VIMLog.e("SDKRequest","param is invalid!");
        if(callBack != null){
            callBack.onError(ResponseCode.RSP_SDK_PARAM_ERROR, "param is invalid");
        }
    }
}
