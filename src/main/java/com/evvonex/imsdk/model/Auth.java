/*
 * Wraps authentication, registration, binding and account-setting requests. Each public method
 * checks a few inputs, creates an AuthHandler tagged with a request type, stores it in the
 * inherited handler field, and passes createCallBack(handler) to the matching AuthRequest call,
 * returning that call's boolean. When a response arrives, AuthHandler turns it into the value
 * handed to the listener according to its type. For login, registration-step and logout it also
 * updates the saved last-login record through ConfigApi. lastLoginInfo is loaded from ConfigApi
 * when the object is built, and registerInfo holds the phone data from register() until a
 * registration step succeeds.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.api.ConfigApi;
import com.evvonex.imsdk.bean.AuthenticationResult;
import com.evvonex.imsdk.bean.HiddenAccountInfoBean;
import com.evvonex.imsdk.bean.HiddenAccountInfoResult;
import com.evvonex.imsdk.bean.LastLoginInfo;
import com.evvonex.imsdk.bean.LocalSettingBean;
import com.evvonex.imsdk.bean.LocalSettingResult;
import com.evvonex.imsdk.bean.LoginExtraInfo;
import com.evvonex.imsdk.bean.LoginParam;
import com.evvonex.imsdk.bean.LoginResult;
import com.evvonex.imsdk.bean.LoginVerifyParam;
import com.evvonex.imsdk.bean.NoDisturbModeResult;
import com.evvonex.imsdk.bean.PasswordRuleResult;
import com.evvonex.imsdk.bean.PersonalDataBean;
import com.evvonex.imsdk.bean.PersonalDataResult;
import com.evvonex.imsdk.bean.RegisterParam;
import com.evvonex.imsdk.bean.RegisterResult;
import com.evvonex.imsdk.bean.RegisterStepParam;
import com.evvonex.imsdk.bean.RegisterStepResult;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.request.AuthRequest;
import com.evvonex.imsdk.request.ParamHelper;
import com.evvonex.imsdk.service.ApNotifyService;
import com.evvonex.imsdk.util.SDKUtils;

import java.util.ArrayList;

public class Auth extends BaseModel{
	
	
	/**
	 * Pending registration record, filled only by the public register(); setRegisterConfig moves
	 * it into lastLoginInfo and sets it back to null.
	 */
	private LastLoginInfo registerInfo;
	/**
	 * Read from ConfigApi in the field initializer, so it may be null when nothing was saved; each
	 * method that reads it checks for null first.
	 */
	private LastLoginInfo lastLoginInfo = ConfigApi.getLoginConfig();
	
	/**
	 * Stays empty until a login fails with one of the image-verification codes, and is not cleared
	 * by a later success.
	 */
	private String verifyImgUrl = "";
	
	/**
	 * Set by login and the no-argument autoLogin; setLoginConfig copies account details into the
	 * saved record only when this field is non-null.
	 */
	private Account account = null;
	
	public boolean isAutoLogin(){
		// True only when a record exists, its user ID is nonzero and its auto-login flag is set;
		// setLogoutConfig clears the flag, so this is false after logout.
		return lastLoginInfo != null && lastLoginInfo.getUserID() != 0 && lastLoginInfo.isAutoLogin();
	}
	
	/**
	 * 获取上一次保存的登录信息
	 * @return
	 */
	public LastLoginInfo getLastLoginInfo(){
		return lastLoginInfo;
	}
	
	/**
	 * 请求验证码需要用到地址
	 * @return
	 */
	public String getVerifyImgUrl(){
		
		return verifyImgUrl;
	}
	
	/**
	 * 根据企业域名获取上次保存的登录信息
	 * @return
	 */
	public LoginExtraInfo getPreLoginInfo(String entArea){
		return ConfigApi.getPreLoginExt(entArea, SDKUtils.getDeviceInfo());
	}
	
	/**
	 * 登录sdk之前，先获取一个key值
	 * @param listener
	 * @return
	 */
	public boolean getClientKey(ResultCallBack<String> listener){

		handler = new AuthHandler(AuthHandler.TYPE_CLIENT_KEY, listener);
		return AuthRequest.getClientKey(createCallBack(handler));
	}

	
	/**
	 * 传入用户账号,密码和服务器地址利用用户对象异步登录
	 * @param userAccount
	 * @param pwd
	 * @param entArea
	 * @param nationalCode
	 * @param listener
	 * @return
	 */
	public boolean login(String userAccount, String pwd, String entArea, String nationalCode, ResultCallBack<Long> listener){

		// Nothing is sent when account, password or enterprise domain is empty, but the national
		// code may be empty.
		if(TextUtils.isEmpty(userAccount) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(entArea)){
			return false;
		}
		
		// The account is handed to the account service before the request goes out; on success
		// setLoginConfig reads it back through getCurrent() and returns early if isCurrent() is
		// false.
		account = new Account();
		account.setAccount(userAccount);
		account.setServerInfo(entArea);
		account.setNationalCode(nationalCode);
		SDKClient.instance().getAccountService().updateAccount(account);
		
		LoginParam loginParam = ParamHelper.buildLoginParam(userAccount, pwd, entArea, nationalCode);
		handler = new AuthHandler(AuthHandler.TYPE_LOGIN, listener);
		return AuthRequest.login(loginParam, createCallBack(handler));
	}

	/**
	 * 用户根据上次登录信息自动登录
	 * @param listener
	 * @return
	 */
	public boolean autoLogin(ResultCallBack<Long> listener){
		
		// Returns false without a saved record, but does not check the auto-login flag; callers
		// use isAutoLogin for that.
		if(lastLoginInfo == null)
			return false;

		account = new Account();
		account.setAccount(lastLoginInfo.getAccount());
		account.setServerInfo(lastLoginInfo.getEntArea());
		account.setNationalCode(lastLoginInfo.getNationalCode());
		SDKClient.instance().getAccountService().updateAccount(account);

		// Sends the request with the saved user ID and domain through the overload below.
		return autoLogin(lastLoginInfo.getUserID(), lastLoginInfo.getEntArea(), listener);
	}
	
	/**
	 * 如果已经缓冲过密码，可以直接使用密码登录
	 * @return
	 */
	public boolean autoLogin(long userID, String entArea, ResultCallBack<Long> listener){
		// This overload does not set the account field itself, so a direct call only updates
		// account details in the saved record if an earlier login set that field.
		handler = new AuthHandler(AuthHandler.TYPE_AUTO_LOGIN, listener);
		return AuthRequest.autoLogin(userID, entArea, createCallBack(handler));
	}
	
	/**
	 * 传入用户ID和缓冲过的密码直接登录（此时不一定登录上服务器）
	 * @param userID
	 * @param loginPwd
	 * @param listener
	 * @return
	 */
	public boolean offlineLogin(long userID,  String loginPwd, ResultCallBack listener){

		// Type 0 matches no handler constant, so a success reaches the final branch and the
		// listener receives null.
		handler = new AuthHandler(0, listener);
		return AuthRequest.offlineLogin(userID,  loginPwd, createCallBack(handler));
	}
	
	public boolean getSecUrl(String entArea, String version, ResultCallBack<String> listener){
		if(TextUtils.isEmpty(entArea))
			return false;
		// Only the domain and version carry data; account, password and national code are empty
		// strings. A success delivers the response's string value.
		LoginParam param = new LoginParam("", "", entArea, "");
		param.setVersion(version);
		handler = new AuthHandler(AuthHandler.TYPE_GET_SECURITY, listener);
		return AuthRequest.getSecUrl(param, createCallBack(handler));
	}
	
	/**
	 * 用户登出
	 * @param listener
	 * @return
	 */
	public boolean logout(ResultCallBack listener){
		
		// The logout cleanup in setLogoutConfig runs both on success and in handleSpecialFailure,
		// so local state is cleared even when the server reports a failure.
		handler = new AuthHandler(AuthHandler.TYPE_LOGOUT, listener);
		return AuthRequest.logout(createCallBack(handler));
	}
	
	/**
	 * 登录需要输入验证码
	 * @param isTel
	 * @param phoneNum
	 * @param verifyCode
	 * @param listener
	 * @return
	 */
	public boolean loginVerify(boolean isTel, String phoneNum, String verifyCode, ResultCallBack<String> listener){
		handler = new AuthHandler(AuthHandler.TYPE_LOGIN_VERIFY, listener);
		LoginVerifyParam param = ParamHelper.buildLoginVerifyParam(isTel, phoneNum, verifyCode);
		return AuthRequest.loginVerify(param, createCallBack(handler));
	}
	
	/**
	 * 注册用户，输入手机号和域名
	 * @param phone
	 * @param entArea
	 * @param listener
	 * @return
	 */
	public boolean register(String phone, String entArea, String nationalCode, ResultCallBack<Long> listener){
	
		// Records the phone number as the account, marks the login as phone-based and turns
		// auto-login off; this record is saved only after a later registration step succeeds.
		registerInfo = new LastLoginInfo();
		registerInfo.setAccount(phone);
		registerInfo.setEntArea(entArea);
		registerInfo.setNationalCode(nationalCode);
		registerInfo.setPhoneLogin(true);
		registerInfo.setAutoLogin(false);
		return register(true, phone, entArea, nationalCode, listener);
	}
	
	/**
	 * Shares the register request with isReg false and leaves registerInfo alone, so later
	 * password-reset steps do not overwrite the saved login record.
	 */
	public boolean forgetPassword(String phone, String entArea, String nationalCode, ResultCallBack<Long> listener){
		
		return register(false, phone, entArea, nationalCode, listener);
	}
	
	private boolean register(boolean isReg, String phone, String entArea, String nationalCode, ResultCallBack<Long> listener){
		RegisterParam param = ParamHelper.buildRegisterParam(phone, entArea, nationalCode);
		// Both registration and password reset use TYPE_REGISTER, so a success gives the listener
		// the registry ID as a Long.
		handler = new AuthHandler(AuthHandler.TYPE_REGISTER, listener);
		return AuthRequest.register(isReg, param, createCallBack(handler));
	}
	
	/**
	 * 注册用户时，需要验证码
	 * @param registerID
	 * @param verifyCode
	 * @param listener
	 * @return
	 */
	public boolean registerVerify(long registerID, String verifyCode, ResultCallBack listener){
	
		return verifyCode(true, registerID, verifyCode, listener);
	}
	
	public boolean forgetPasswordVerify(long registerID, String verifyCode, ResultCallBack listener){
		
		return verifyCode(false, registerID, verifyCode, listener);
	}
	
	private boolean verifyCode(boolean isReg, long registerID, String verifyCode, ResultCallBack listener){
		// Both leading flags are always true here and user name and password are empty; only the
		// isReg argument to AuthRequest tells registration from password reset. A success gives
		// the listener null.
		RegisterStepParam param = ParamHelper.buildRegisterStepParam(true, true, registerID, verifyCode, "", "");
		handler = new AuthHandler(AuthHandler.TYPE_VERIFY, listener);
		return AuthRequest.registerStep(isReg, param, createCallBack(handler));
	}
	
	/**
	 * 点击注册用户界面的下一步，输入 用户名和密码
	 * @param registerID
	 * @param userName
	 * @param password
	 * @param listener
	 * @return
	 */
	public boolean registerStep(long registerID, String userName, String password, ResultCallBack listener){
		
		return registerStep(true, registerID, userName, password, listener);
	}
	
	public boolean forgerPasswordStep(long registerID, String newPassword, ResultCallBack listener){
		
		// Password reset sends no user name, only the new password.
		return registerStep(false, registerID, null, newPassword, listener);
	}
	/**
	 * 获取密码规则
	 * @param listener
	 * @return
	 */
	public boolean getPasswordRule(ResultCallBack<Integer> listener){
		
		// A success delivers the stipulate value of the PasswordRuleResult as an Integer.
		handler = new AuthHandler(AuthHandler.TYPE_PASSWORD_RULE, listener);
		return AuthRequest.getPasswordRule(createCallBack(handler));
	}
	
	/**
	 * 用户修改密码
	 * @param oldPwd
	 * @param newPwd
	 * @param listener
	 * @return
	 */
	public boolean modifyPassword(String oldPwd, String newPwd, ResultCallBack listener){
		
		// TYPE_MODIFY_PASSWORD has no branch in handleSuccess, so the listener receives null.
		handler = new AuthHandler(AuthHandler.TYPE_MODIFY_PASSWORD, listener);
		return AuthRequest.modifyPassword(oldPwd, newPwd, createCallBack(handler));
	}
	
	public boolean getServerTime(ResultCallBack<Long> listener){
		
		handler = new AuthHandler(AuthHandler.TYPE_SEVER_TIME, listener);
		return AuthRequest.getServerTime(createCallBack(handler));
	}
	
	private boolean registerStep(boolean isReg, long registerID, String userName, String password, ResultCallBack listener){
		// The first flag is false, unlike verifyCode, and isReg is passed both into the parameter
		// and to AuthRequest. A success runs setRegisterConfig with the returned user ID.
		RegisterStepParam param = ParamHelper.buildRegisterStepParam(false, isReg, registerID, "", userName, password);
		handler = new AuthHandler(AuthHandler.TYPE_REGISTER_STEP, listener);
		return AuthRequest.registerStep(isReg, param, createCallBack(handler));
	}
	
	/**
	 * 校验隐藏密码的验证信息，如果有其中一个正确即可
	 * @param infoBeanArray
	 * @param listener
	 * @return
	 */
	public boolean verifyHiddenInfo(ArrayList<HiddenAccountInfoBean> infoBeanArray, ResultCallBack<HiddenAccountInfoResult> listener){
		// A null or empty list is rejected before any request is made.
		if(infoBeanArray == null || infoBeanArray.size() == 0)
			return false;
		
		handler = new AuthHandler(AuthHandler.TYPE_VERIFY_HIDDEN_INFO, listener);
		return AuthRequest.verifyHiddenInfo(infoBeanArray, createCallBack(handler));
	}
	
	public boolean resetHiddenPWD( String tipInfo, String pwd, ResultCallBack listener){
		// Rejects an empty tip or password, and a tip equal to the password.
		if(TextUtils.isEmpty(tipInfo) || TextUtils.isEmpty(pwd) || tipInfo.equals(pwd)){
			return false;
		}
		handler = new AuthHandler(AuthHandler.TYPE_RESET_HIDDEN_PWD, listener);
		return AuthRequest.resetHiddenPWD(tipInfo, pwd, createCallBack(handler));
	}
	
	/**
	 * 登录成功后写入上次登录的用户信息
	 */
	protected void setLoginConfig(LoginResult result){
		// Without a current account nothing is saved and the notify service is not started.
		if(!SDKClient.instance().getAccountService().isCurrent())
			return;
		
		Account account = SDKClient.instance().getAccountService().getCurrent();
		
		if(account != null){
			account.setOnline(true);
		}
		
		// The first successful login on a device creates the record here.
		if(lastLoginInfo == null){
			lastLoginInfo = new LastLoginInfo();
		}
		
		// The condition tests the field set by login or autoLogin, while the copied values come
		// from the account service's current account.
		if(this.account != null){
			//更新账号信息
			lastLoginInfo.setAccount(account.getAccount());
			lastLoginInfo.setEntArea(account.getServerInfo());
			lastLoginInfo.setNationalCode(account.getNationalCode());
			//更新登录信息
			lastLoginInfo.setPhoneLogin(!TextUtils.isEmpty(account.getNationalCode()));
			lastLoginInfo.setAutoLogin(true);
		}
		
		// Server time and user ID are written on every successful login, even when the account
		// details above are skipped.
		lastLoginInfo.setTime(result.getServerTime());
		lastLoginInfo.setUserID(result.getUserid());

		// The record is saved before the notify service starts, and both happen before the
		// listener's onSuccess in handleSuccess.
		ConfigApi.setLoginConfig(lastLoginInfo);
		ApNotifyService.start(VIMClient.getContext(), 0);
	}

	public boolean setPersonalData(ArrayList<PersonalDataBean> items, ResultCallBack<Integer> listener){
		// A success delivers the response's int value.
		handler = new AuthHandler(AuthHandler.TYPE_SET_PERSONAL_DATA, listener);
		return AuthRequest.setPersonalData(items, createCallBack(handler));
	}

	public boolean getPersonalData(ArrayList<PersonalDataBean> items, ResultCallBack<ArrayList<PersonalDataBean>> listener){
		handler = new AuthHandler(AuthHandler.TYPE_GET_PERSONAL_DATA, listener);
		return AuthRequest.getPersonalData(items, createCallBack(handler));
	}

	public boolean setUserSetting(int setType, byte setData, ResultCallBack listener){
		// Type 0 is rejected without a request.
		if(setType == 0)
			return false;

		handler = new AuthHandler(AuthHandler.TYPE_SET_USER_SETTING, listener);
		return AuthRequest.setUserSetting(setType, setData, createCallBack(handler));
	}

	public boolean getUserSetting(int type, ResultCallBack<Long> listener){
		handler = new AuthHandler(AuthHandler.TYPE_GET_USER_SETTING, listener);
		return AuthRequest.getUserSetting(type, createCallBack(handler));
	}

	public boolean verifyUserSetting(int type, long value){
		// Builds a one-bit mask for a type that starts at 1. For example, type 3 gives mask 4;
		// with value 5 (binary 101), 5 & 4 = 4, so the result is true, while value 2 gives 0 and
		// false.
		long query = 1 << (type-1);
		return ((value&query) == query);
	}

	private boolean setNoDisturbMode(byte mode, int startTime, int endTime, ResultCallBack listener){
		// Type 0, so a success reports null to the listener.
		handler = new AuthHandler(0,listener);
		return AuthRequest.setNoDisturbMode(mode,startTime,endTime,createCallBack(handler));
	}

	private boolean getNoDisturbMode(ResultCallBack<NoDisturbModeResult> listener){
		// A success passes the NoDisturbModeResult itself.
		handler = new AuthHandler(AuthHandler.TYPE_GET_NO_DISTURB_MODE, listener);
		return AuthRequest.getNoDisturbMode(createCallBack(handler));
	}

	/**
	 * 注册成功后写入上次登录的用户信息
	 */
	private void setRegisterConfig(long userID){
		// Needs a current account and a pending registerInfo; the password-reset flow never fills
		// registerInfo, so its steps end here.
		if(!SDKClient.instance().getAccountService().isCurrent())
			return;

		if(registerInfo == null){
			return;
		}
		
		registerInfo.setUserID(userID);
		// The registration record replaces the last-login record with auto-login still off, so
		// isAutoLogin stays false until a real login.
		lastLoginInfo = registerInfo;
		ConfigApi.setLoginConfig(lastLoginInfo);
		// Cleared so a repeated step success cannot write the record again.
		registerInfo = null;
	}

	/**
	 * 注销用户信息
	 */
	private void setLogoutConfig(){
		
		// Keeps the saved account details for prefilling but turns auto-login off before saving.
		if(lastLoginInfo != null){
			lastLoginInfo.setAutoLogin(false);
			ConfigApi.setLoginConfig(lastLoginInfo);
		}
		
		ApNotifyService.stop(VIMClient.getContext());
		
		// Runs after the notify service is stopped, on both logout success and special failure.
		SDKClient.instance().destroy();
	}
	
	public boolean localSetting(byte type, ArrayList<LocalSettingBean> items, ResultCallBack<LocalSettingResult> listener){
		handler = new AuthHandler(AuthHandler.TYPE_LOCAL_SETTING, listener);
		return AuthRequest.localSetting(type, items, createCallBack(handler));
	}

	public boolean bindPhoneStep1(boolean checkExisted, String phoneNum, ResultCallBack<AuthenticationResult> listener){
		// TYPE_BIND makes a success deliver the AuthenticationResult.
		handler = new AuthHandler(AuthHandler.TYPE_BIND, listener);
		return AuthRequest.bindStep1(checkExisted, phoneNum, createCallBack(handler));
	}

	public boolean bindPhoneStep2(boolean isBind, long registryID, String verifyCode, ResultCallBack listener){
		handler = new AuthHandler(0, listener);
		return AuthRequest.bindStep2(isBind, registryID, verifyCode, createCallBack(handler));
	}

	public boolean bindPhoneStep3(boolean isBind, long registryID, String phoneNum, ResultCallBack listener){
		handler = new AuthHandler(0, listener);
		// The second flag false marks a phone binding; bindEmail uses true and passes registry ID
		// 0.
		return AuthRequest.bind(isBind, false, registryID, phoneNum, createCallBack(handler));
	}

	public boolean bindEmail(boolean isBind, String email, ResultCallBack listener){
		handler = new AuthHandler(0, listener);
		return AuthRequest.bind(isBind, true, 0, email, createCallBack(handler));
	}
	
	/**
	 * Each tag picks how handleSuccess and handleSpecialFailure treat a response; any type without
	 * a branch, including 0, gets null on success.
	 */
	private class AuthHandler extends ModelHandler{
		
		public static final int TYPE_LOGIN = 1;
		public static final int TYPE_AUTO_LOGIN = 2;
		public static final int TYPE_LOGOUT = 3;
		public static final int TYPE_REGISTER = 4;
		public static final int TYPE_REGISTER_STEP = 5;
		public static final int TYPE_VERIFY = 6;
		public static final int TYPE_LOGIN_VERIFY = 9;
		public static final int TYPE_PASSWORD_RULE = 10; 
		public static final int TYPE_MODIFY_PASSWORD = 11;
		public static final int TYPE_CLIENT_KEY = 12; 
		public static final int TYPE_SEVER_TIME = 13;
		public static final int TYPE_LOCAL_SETTING = 14;
		public static final int TYPE_VERIFY_HIDDEN_INFO = 15;
		public static final int TYPE_RESET_HIDDEN_PWD = 16;
		public static final int TYPE_GET_SECURITY = 17;
		public static final int TYPE_SET_PERSONAL_DATA = 18;
		public static final int TYPE_GET_PERSONAL_DATA = 19;
		public static final int TYPE_SET_USER_SETTING = 20;
		public static final int TYPE_GET_USER_SETTING = 21;
		public static final int TYPE_BIND = 22;
		public static final int TYPE_GET_NO_DISTURB_MODE = 23;

		public AuthHandler(int type, ResultCallBack listener) {
			super(type, listener);
		}

		@Override
		void handleSuccess(ResponseResult response){
			// Exactly one branch runs per response, chosen by the type given when the handler was
			// created.
			if(type == TYPE_PASSWORD_RULE){
				
				callBack.onSuccess(((PasswordRuleResult)response).getStipulate());
			}else if(type == TYPE_REGISTER){
				
				long registerID = ((RegisterResult)response).getRegistryID();
				((RegisterResult)response).getReTryTimeout();
				callBack.onSuccess(registerID);
				
			}else if(type==TYPE_REGISTER_STEP){
				
				// The config is written before the listener is called, so getLastLoginInfo inside
				// the callback already sees the new record.
				setRegisterConfig(((RegisterStepResult)response).getUserID());
				callBack.onSuccess(null);
				
			}else if(type==TYPE_AUTO_LOGIN || type == TYPE_LOGIN){
				
				LoginResult result = (LoginResult)response;
				// The login config is saved before onSuccess, so listener code that reads
				// getLastLoginInfo sees the new user ID and time.
				setLoginConfig(result);
				callBack.onSuccess(result.getUserid());
				
			}else if(type==TYPE_LOGOUT){
				
				setLogoutConfig();
				callBack.onSuccess(null);
			}else if(type == TYPE_CLIENT_KEY){
				
				callBack.onSuccess(response.getStringValue());
			}else if(type == TYPE_SEVER_TIME){
				
				callBack.onSuccess(response.getLongValue());
			} else if(type == TYPE_LOCAL_SETTING){
				callBack.onSuccess((LocalSettingResult)response);
			} else if(type == TYPE_VERIFY_HIDDEN_INFO){
				callBack.onSuccess((HiddenAccountInfoResult)response);
			}else if(type == TYPE_GET_SECURITY){
				callBack.onSuccess(response.getStringValue());
			}else if(type == TYPE_SET_PERSONAL_DATA){
				callBack.onSuccess(response.getIntValue());
			} else if (type == TYPE_GET_PERSONAL_DATA) {
				callBack.onSuccess(((PersonalDataResult)response).getItems());
			} else if(type == TYPE_GET_USER_SETTING){
				callBack.onSuccess(response.getLongValue());
			} else if(type == TYPE_BIND){
				callBack.onSuccess((AuthenticationResult) response);
			} else if(type == TYPE_GET_NO_DISTURB_MODE) {
				callBack.onSuccess((NoDisturbModeResult) response);
			} else{
				callBack.onSuccess(null);
			}
		}
		
		@Override
		protected void handleSpecialFailure(ResponseResult response){
			// Runs the base handling first, then the cleanup specific to this type.
			super.handleSpecialFailure(response);
			if(type == TYPE_LOGIN){
				
				// 这些错误码表示需要图片验证码
				if(response.getCode() == 1102 
						|| response.getCode() == 117){
					// Casts to LoginResult because a login failure response carries the
					// verification image path.
					verifyImgUrl = ((LoginResult)response).getVerImgPath();
				}
			}else if(type == TYPE_LOGOUT){
				setLogoutConfig();
			}
		}
	}



	@Override
	public int describeContents() {
		// Parceling writes only what the superclass writes; a recreated Auth reloads lastLoginInfo
		// from ConfigApi through its field initializer and starts with no account, no pending
		// registration and an empty image URL.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public Auth() {
	}

	protected Auth(Parcel in) {
		super(in);
	}

	/**
	 * Rebuilds an Auth through the protected Parcel constructor, which reads only the superclass
	 * state.
	 */
	public static final Parcelable.Creator<Auth> CREATOR = new Parcelable.Creator<Auth>() {
		@Override
		public Auth createFromParcel(Parcel source) {
			return new Auth(source);
		}

		@Override
		public Auth[] newArray(int size) {
			return new Auth[size];
		}
	};
}
