/*
 * Generic callback that gives up to three typed results, or an error code and message.
 */
package com.evvonex.imsdk.model;

/**
 * 类说明：返回结果，泛型（a,b,c）
 */
public interface ResultCallBack<X, Y, Z> {

    void onSuccess(X x, Y y, Z z);

    void onError(int error, String errorStr);

}
