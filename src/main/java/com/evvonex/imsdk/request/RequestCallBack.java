package com.evvonex.imsdk.request;

import com.evvonex.imsdk.bean.ResponseResult;

/**
 * Callback for one request, which ends in either onSuccess or onError.
 */
public abstract class RequestCallBack{

	/**
	 * 
	 * 响应数据返回成功
	 * 
	 * @param result
	 */
	public abstract void onSuccess(ResponseResult result);

	/**
	 * 
	 * 服务器返回错误
	 * 
	 * @param errorNode
	 * @param error
	 * @param result
	 */
	public abstract void onError(int errorNode, String error, ResponseResult result);

}
