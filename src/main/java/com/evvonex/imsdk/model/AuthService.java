package com.evvonex.imsdk.model;

import android.text.TextUtils;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.api.ResponseCode;
import com.evvonex.imsdk.bean.AuthUserBean;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.Oauth;
import com.evvonex.imsdk.bean.VerifyCodes;
import com.evvonex.imsdk.listener.DBUpdateListener;
import com.evvonex.imsdk.request.AuthRequest;
import com.evvonex.imsdk.request.ConfigRequest;
import com.evvonex.imsdk.service.ApNotifyService;
import com.evvonex.imsdk.util.VIMLog;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

/**
 * Instructions： 授权服务
 */
public final class AuthService extends BaseService {
	private final String TAG = AuthService.class.getSimpleName();

	private Account account = null;

	public static final byte TYPE_PHONE   = 1;	// 手机号
	public static final byte TYPE_MAIL    = 3;	// 邮箱
	public static final byte TYPE_USER_ID = 4;	// 用户ID
	public static final byte TYPE_IDCARD  = 5;	// 身份证号
	public static final byte TYPE_DOOD    = 6;	// 梆梆号
	public static final byte TYPE_CUSTOM  = 7;	// 自定义类型

	private VimService.IAuthService authService;
	private LoginInfo registerInfo;
	private DBUpdateListener dbUpdateListener;

	AuthService(SDKClient client) {
		super(client);
		authService = client.getIMClient().authService();
	}

	public void observeDBUpdateListener(DBUpdateListener listener) {
		this.dbUpdateListener = listener;
	}

	/**
	 * 是否进入自动登录
	 * @return 是否自动登录
	 */
	public boolean isAutoLogin() {
		// Sub-clients skip the stored-login check and always report auto login; only the main
		// client keeps a saved LoginInfo.
		if (!isMainClient()) {
			return true;
		}
		LoginInfo loginInfo = getLastLoginInfo();
		// Auto login needs a saved record with a nonzero user ID and both the auto-login and
		// remember-password flags set; a missing record gives false.
		if (loginInfo == null || loginInfo.getUserID() == 0 || !loginInfo.isAutoLogin()
				|| !loginInfo.isRememberPass()) {
			return false;
		}
		return true;
	}

	/**
	 * 获取上次登录信息
	 * @return 登录信息
	 */
	public LoginInfo getLastLoginInfo() {
		return ConfigApi.getLoginInfo();
	}

	/**
	 * 获取所有登录信息
	 * @return 登录信息集
	 */
	public List<LoginInfo> getAllLoginInfo() {
		return ConfigApi.getAllLoginInfo();
	}

	/**
	 * 获取自动登录等扩展数据
	 * @param server 服务器地址
	 * @return 扩展数据
	 */
	public String getPreLogin(String server) {
		return ConfigApi.getLoginExData(server);
	}

	/**
	 * 获取上次自动登录等扩展数据
	 * @param userId 用户ID
	 * @return 扩展数据
	 */
	public String getLastPreLogin(long userId) {
		return ConfigApi.getLastPreLoginData(userId);
	}

////////////////////////////////////// register module ///////////////////////////////////////////////////////

	/**
	 * 快速注册用户
	 * @param serverIp 服务器IP
	 * @param userName 用户名
	 * @param account 账号
	 * @param userPwd 密码
	 * @param callBack 结果回调
	 */
	@SuppressWarnings("unused")
	private void quickRegister(final String serverIp, final String userName, final String account,
							  final String userPwd, final ResultCallBack callBack) {
		// Accounts shorter than 4 characters, or an empty server, are rejected after only logging
		// an error, so the caller's callback is never invoked.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(serverIp) || account.length() < 4) {
			VIMLog.e("register param invalid");
			return;
		}
		// The pending registration is held here and written to config by setRegisterConfig only
		// after the server reports success.
		registerInfo = new LoginInfo();
		registerInfo.setName(userName);
		registerInfo.setAccount(account);
		registerInfo.setServer(serverIp);
		registerInfo.setAutoLogin(false);
		registerInfo.setRememberPass(false);
		registerInfo.setUserType(TYPE_CUSTOM);

		ResultCallBack mCallBack = new ResultCallBack() {
			@Override
			public void onSuccess(Object v1, Object v2, Object v3) {
				if (callBack != null) {
					callBack.onSuccess(null, null, null);
				}
				// Quick register stores the pending record with user ID 0, because this success
				// callback carries no user ID.
				setRegisterConfig(0);
			}

			@Override
			public void onError(int errCode, String result) {
				if (callBack != null) {
					callBack.onError(errCode, result);
				}
			}
		};
		AuthRequest.quickRegister(authService, serverIp, userName, account, userPwd, mCallBack);
	}

	/**
	 * 获取注册验证码
	 * @param userType 用户类型（手机注册-TYPE_PHONE, 邮箱注册-TYPE_MAIL）
	 * @param serverIp 服务IP
	 * @param account 电话/邮箱
	 * @param callBack 结果回调
	 */
	public void getRegCode(byte userType, String serverIp, String account,
						   final ResultCallBack<Integer, Void, Void> callBack) {
		// Invalid input returns without calling callBack, so a caller waiting on it gets no reply.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(serverIp) || account.length() < 4) {
			VIMLog.e("register param invalid");
			return;
		}
		// This replaces any earlier pending registration; signUp later saves whichever record was
		// set last.
		registerInfo = new LoginInfo();
		registerInfo.setUserType(userType);
		registerInfo.setAccount(account);
		registerInfo.setServer(serverIp);
		registerInfo.setAutoLogin(false);
		registerInfo.setRememberPass(false);

		// The request key is the account and type joined by a colon, for example "13800000000:1"
		// for TYPE_PHONE.
		AuthRequest.getRegCode(authService, serverIp, account + ":" + userType, callBack);
	}

	/**
	 * 用户注册【需要验证码】
	 * @param regCode 注册验证码
	 * @param userName 用户名
	 * @param userPwd 密码
	 */
	public void signUp(String regCode, String userName, String userPwd,
					   final ResultCallBack<Long, Void, Void> callBack) {
		ResultCallBack<Long, Void, Void> mCallBack = new ResultCallBack<Long, Void, Void>() {
			@Override
			public void onSuccess(Long userID, Void v2, Void v3) {
				if (callBack != null) {
					callBack.onSuccess(userID, null, null);
				}
				// The user ID from the server is not passed on; the saved record gets user ID 0.
				setRegisterConfig(0);
			}

			@Override
			public void onError(int errCode, String result) {
				if (callBack != null) {
					callBack.onError(errCode, result);
				}
			}
		};
		AuthRequest.signUp(authService, regCode, userName, userPwd, mCallBack);
	}

	/**
	 * Only the main client writes the registration to config, but the pending record is cleared on
	 * every client so it is saved at most once.
	 */
	private void setRegisterConfig(long userID) {
		if (registerInfo == null) {
			return;
		}
		if (this.isMainClient()) {
			registerInfo.setUserID(userID);
			ConfigApi.setLoginInfo(registerInfo);
		}
		registerInfo = null;
	}

	/**
	 * 获取用户密码规则
	 * @param callBack 结果回调
	 */
	public void getPasswordRule(final ResultCallBack<Integer, Void, Void> callBack) {
		AuthRequest.getPasswordRule(authService, callBack);
	}

	/**
	 * 获取重置密码验证码
	 * @param userType 用户类型（重置密码：手机-TYPE_PHONE, 邮箱-TYPE_MAIL）
	 * @param serverIp 服务IP
	 * @param account 手机号/邮箱
	 * @param callBack 结果回调
	 */
	public void getResetPasswordCode(byte userType, String serverIp, String account,
									 final ResultCallBack<Integer, Void, Void> callBack) {
		// Uses the same "account:type" key format as getRegCode.
		AuthRequest.getResetPwCode(authService, serverIp, account + ":" + userType, callBack);
	}

	/**
	 * 重置密码
	 * @param newPwd 设置的新密码
	 * @param regCode 验证码
	 */
	public void resetPassword(String regCode, String newPwd, final ResultCallBack callBack) {
		// The second argument is always sent as an empty string.
		AuthRequest.resetPassword(authService, regCode, "", newPwd, callBack);
	}
	/**
	 * 设置密码密文
	 * @param isCrypt 是否加密
	 */
	public boolean setPwIsCrypt(boolean isCrypt) {
		return ConfigRequest.setPwIsCrypt(client.getIMClient().configService(), isCrypt);
	}

	//////////////////////////////////// login module ////////////////////////////////////////////

	/**
	 * 用户登录
	 * @param userType 用户类型，1-手机号登陆，3-邮箱登陆，4-用户号登陆，5-身份证登陆，6-梆梆id登陆,7-其他来源登陆
	 * @param account 账号
	 * @param password 密码
	 * @param serverIp 登录服务器IP
	 * @param callBack 结果回调
	 * @return 执行结果标识
	 */
	public long login(byte userType, String account, String password, String serverIp,
					  final ResultCallBack<Long, Void, Void> callBack) {
		// Missing input is reported through onError with RSP_SDK_PARAM_ERROR, and -1 is returned
		// in place of an operation ID.
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(serverIp)) {
			VIMLog.e(TAG, "param is invalid");
			if (callBack != null) {
				callBack.onError(ResponseCode.RSP_SDK_PARAM_ERROR, "param is invalid");
			}
			return -1;
		}
		// The new Account's account, server and type are copied into the current account before
		// the request goes out, so setLoginConfig can fill in the ID and online state on success.
		final Account currentAccount = new Account();
		this.account = currentAccount;
		currentAccount.setAccount(account);
		currentAccount.setServerInfo(serverIp);
		currentAccount.setUserType(userType);
		// 更新当前账号实体
		client.getAccountService().notifyLoginCurrent(currentAccount);
		client.setServer(serverIp);

		// 登录请求
		account = account + ":" + userType;
		return AuthRequest.login(authService, account, password, serverIp, new LoginCallBack(callBack));
	}

	/**
	 * 设置登录的ticket
	 * @param userID 用户ID
	 * @param ticket 用户登录的Token
	 * @return 执行结果标识
	 */
	public boolean setTicket(long userID, String ticket) {
		return ConfigRequest.setTicket(client.getIMClient().configService(), userID, ticket);
	}

	/**
	 * 使用外部缓存ticket快速登录
	 */
	public long exportAutoLogin(long userID, byte userType, String userName, final String server, String ticket,
								final ResultCallBack<Long, Void, Void> callBack) {
		// If the ticket cannot be stored, no login is attempted; onError gets -3 and the method
		// returns -1.
		if (!setTicket(userID, ticket)) {
			if (callBack != null) {
				callBack.onError(-3, "setTicket failure");
			}
			return -1;
		}
		final Account currentAccount = new Account();
		this.account = currentAccount;
		currentAccount.setUserType(userType);
		currentAccount.setAccount(userName);
		currentAccount.setID(userID);
		currentAccount.setServerInfo(server);
		client.getAccountService().notifyLoginCurrent(currentAccount);
		// The user ID is known up front here, so it is set on the client before the request,
		// unlike password login.
		client.setUserID(userID);
		client.setServer(server);

		// 登录请求
		return AuthRequest.autoLogin(authService, userID, server, new LoginCallBack(callBack));
	}

	/**
	 * 自动登录api
	 * @return 执行结果标识
	 */
	public long autoLogin(long userID, String serverAddr, final ResultCallBack<Long, Void, Void> callBack) {
		// 模拟当前账号自动登录
		final Account curAccount = new Account();
		// The previous Account is replaced even when no saved record matches.
		this.account = curAccount;
		LoginInfo info = getLastLoginInfo();
		// Saved details are copied only when the stored record belongs to this user; an empty
		// serverAddr then falls back to the saved server.
		if (info != null && userID == info.getUserID()) {
			curAccount.setUserType(info.getUserType());
			curAccount.setAccount(info.getAccount());
			curAccount.setName(info.getName());
			if (TextUtils.isEmpty(serverAddr)) {
				serverAddr = info.getServer();
			}
		}
		curAccount.setID(userID);
		// serverAddr can still be empty here when no saved record matched.
		curAccount.setServerInfo(serverAddr);
		client.getAccountService().notifyLoginCurrent(curAccount);
		client.setUserID(userID);
		client.setServer(serverAddr);

		// 登录请求
		return AuthRequest.autoLogin(authService, userID, serverAddr, new LoginCallBack(callBack));
	}

	/**
	 * 设置为离线登录账号
	 * @param serverIp 服务器IP或域名
	 * @param callBack 结果回调
	 */
	public long offline2Login(String serverIp, final ResultCallBack<Long, Void, Void> callBack) {
		return AuthRequest.offline2Login(authService, serverIp, new LoginCallBack(callBack));
	}

	// 登录成功后的配置处理
	private void setLoginConfig(long userID) {
		client.setUserID(userID);

		// 设置当前账号信息
		final Account curAccount = client.getAccountService().getCurrent();
		if (curAccount != null) {
			curAccount.setOnline(true);
			curAccount.setID(userID);
		}
		client.getAccountService().setSubServer();
		// Sub-clients stop here: no config write and no notify service.
		if (!this.isMainClient()) {
			return ;
		}
		// 配置数据初始化
		ConfigApi.init();

		// 保存登录账号信息
		LoginInfo loginInfo = getLastLoginInfo();
		// On a first login there is no saved record, so a new one is made and filled from the
		// current account.
		if (loginInfo == null) {
			loginInfo = new LoginInfo();
		}
		if (curAccount != null) {
			loginInfo.setAccount(curAccount.getAccount());
			loginInfo.setServer(curAccount.getServerInfo());
			loginInfo.setUserType(curAccount.getUserType());

			// A successful login always enables auto login and remember password; setLogoutConfig
			// later clears only auto login.
			loginInfo.setAutoLogin(true);		//设置自动登录
			loginInfo.setRememberPass(true);	//设置记住密码
		}
		loginInfo.setUserID(userID);
		// The time stamp lets records be told apart by last use.
		loginInfo.setLastTime(System.currentTimeMillis());

		ConfigApi.setLoginInfo(loginInfo);
		// 启动服务
		ApNotifyService.start(VIMClient.getContext(), ApNotifyService.NotifyCommand.NOTIFY_DONOTHING);
	}

	/**
	 * 离线登录
	 * @param userID 用户ID
	 * @param pwd 密码
	 * @param server 服务器地址
	 * @param callBack 结果回调
	 */
	public void offlineLogin(final long userID, String pwd, final String server,
							 final ResultCallBack callBack) {
		// As in autoLogin, the saved record of this user fills the new current account, so that
		// setLoginConfig keeps its account and type when the client goes online.
		final Account curAccount = new Account();
		this.account = curAccount;
		LoginInfo info = getLastLoginInfo();
		if (info != null && userID == info.getUserID()) {
			curAccount.setUserType(info.getUserType());
			curAccount.setAccount(info.getAccount());
		}
		client.getAccountService().notifyLoginCurrent(curAccount);
		ResultCallBack mCallBack = new ResultCallBack() {
			@Override
			public void onSuccess(Object v1, Object v2, Object v3) {
				if (callBack != null) {
					callBack.onSuccess(null, null, null);
				}
				// Only the server address is updated here; the user ID and online state are not
				// set, because this path does not go through LoginCallBack.
				Account account = client.getAccountService().getCurrent();
				if (account != null) {
					account.setServerInfo(server);
				}
				client.setServer(server);
			}

			@Override
			public void onError(int errCode, String errMsg) {
				if (callBack != null) {
					callBack.onError(errCode, errMsg);
				}
			}
		};
		AuthRequest.offlineLogin(authService, userID, pwd, mCallBack);
	}

	/**
	 * 注销当前账号
	 */
	public void logout(final ResultCallBack callBack) {
		ResultCallBack mCallBack = new ResultCallBack() {
			@Override
			public void onSuccess(Object v1, Object v2, Object v3) {
				setLogoutConfig();
				if (callBack != null) {
					callBack.onSuccess(null, null, null);
				}
			}
			@Override
			public void onError(int errCode, String errMsg) {
				VIMLog.d(TAG, "logout failure code:" + errCode);
				// Local logout runs even when the server call fails, so the client never stays
				// half logged in.
				setLogoutConfig();
				if (callBack != null) {
					callBack.onSuccess(null, null, null);
				}
			}
		};
		AuthRequest.logout(authService, mCallBack);
	}

	// 登出的setting配置
	protected void setLogoutConfig() {
		if (this.isMainClient()) {
			VIMLog.i(TAG, "logout current account success !!!");
			LoginInfo loginInfo = getLastLoginInfo();
			if (loginInfo != null) {
				// Remember password is kept, so only automatic login is turned off.
				loginInfo.setAutoLogin(false);
				ConfigApi.setLoginInfo(loginInfo);
			}
			ApNotifyService.stop(VIMClient.getContext());
			client.reset();

		} else {
			VIMLog.i(TAG, "logout child account success !!!");
			SDKClient mainClient = ClientManager.getDefault();
			if (mainClient != null && mainClient.getAccountService() != null) {
				mainClient.getAccountService().notifyListener();
			}
			client.reset();
		}
	}

	/**
	 * 中断登录请求
	 * @param opId 登录操作ID
	 * @param callBack 结果回调
	 */
	public void abortLogin(long opId, final ResultCallBack callBack) {
		AuthRequest.abortLogin(authService, opId, callBack);
	}

	/**
	 * 验证图形验证码（验证登录）
	 * @param imgCode 图形验证码
	 * @param userType 用户类型
	 * @param account 用户账号
	 * @param callBack 结果回调
	 */
	public void verifyImgCode(byte userType, String account, String imgCode, ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.verifyImgCode(authService, account, imgCode, callBack);
	}

	/**
	 * 获取登录安全信道地址
	 * @param server 服务器地址
	 * @param callBack 结果回调
	 */
	public void getSecUrl(String server, ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.getSecUrl(authService, server, callBack);
	}

	/**
	 * 修改当前用户的登录密码
	 */
	public void changePassword(String oldPw, String newPw, final ResultCallBack callBack) {
		AuthRequest.changePassword(authService, oldPw, newPw, callBack);
	}

///////////CLIENT_KEY///////////

	/**
	 * 获取登录安全公钥
	 */
	public void getClientKey(ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.getClientKey(authService, callBack);
	}

///////////LOGIN-TICKET///////////

	/**
	 * 获取当前客户端的登录ticket
	 */
	public String getLoginTicket() {
		return AuthRequest.getLoginTicket(authService);
	}

////////////////////////////////////// auth module ////////////////////////////////////////////////

	/**
	 * 客户端通过该接口获取授权码
	 * @param oauth 授权设置
	 * @param callBack 结果回调
	 */
	public void getLoginAuthCode(Oauth oauth, ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.getLoginAuthCode(authService, oauth, callBack);
	}

	/**
	 * 终端或服务器端用应用标识和密钥，调用应用请求令牌接口，获取 access_token 值。
	 * @param appId 应用 ID
	 * @param accountType 账号类型
	 * @param appSecret 应用密钥
	 * @param callBack 结果回调
	 */
	public void getAuthAccessToken(long appId, String accountType,
								   String appSecret, ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.getAuthAccessToken(authService, appId, accountType, appSecret, callBack);
	}

/////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 通过 access_token，查询用户是否有效或刷新令牌
	 * @param appId 应用 ID
	 * @param accessType 操作类型
	 * @param accessToken 访问令牌
	 * @param callBack 接口回调
	 */
	public void checkOrRefreshAccessToken(long appId, int accessType, String accessToken,
										  ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.checkOrRefreshAccessToken(authService, appId, accessType, accessToken, callBack);
	}

	/**
	 * 通过 access_token 获取认证用户信息
	 * @param appId 应用 ID
	 * @param accessToken 授权认证访问码
	 * @param callBack 接口回调
	 */
	public void getAuthUserBean(long appId, String accessToken,
								ResultCallBack<AuthUserBean, Void, Void> callBack) {
		AuthRequest.getAuthUserBean(authService, appId, accessToken, callBack);
	}

	/**
	 * 获取站点登录授权码
	 * @param website 站点
	 * @param callBack 接口回调
	 */
	public void getWebSiteAuth(String website, ResultCallBack<String, Void, Void> callBack) {
		AuthRequest.getWebSiteAuth(authService, website, callBack);
	}

	/**
	 * 获取用户验证信息
	 * @param verifyCodes 验证码实体
	 * @param callBack 接口回调
	 */
	public void getVerifyCodes(VerifyCodes verifyCodes, ResultCallBack<Map<Long, String>, Void, Void> callBack) {
		AuthRequest.getVerifyCodes(authService, verifyCodes, callBack);
	}

///////////私钥///////////

	/**
	 * 获取私钥
	 * @return 私钥
	 */
	public String getPrivateKey() {
		return AuthRequest.getPrivateKey(authService);
	}

	/**
	 * 绑定手机号获取验证码
	 * @param phoneNum 手机号
	 * @param language 获取短信内容的语言
	 * @param callBack 结果回调
	 */
	public void getBindPhoneCode(String phoneNum, String language, ResultCallBack<Integer, Long, Void> callBack) {
		AuthRequest.getBindPhoneCode(authService, phoneNum, language, callBack);
	}

	/**
	 * 绑定手机号
	 * @param phone 手机号
	 * @param verifyCode 验证码
	 * @param registryID 进行注册时所需要的ID号
	 * @param callback 返回结果回调
	 */
	public void bindPhone(String phone, String verifyCode, long registryID,
						  final ResultCallBack callback) {
		AuthRequest.bindPhone(authService, phone, verifyCode, registryID ,callback);
	}

	/**
	 * 绑定邮箱验证（发送邮件）
	 * @param mail 邮箱
	 * @param callBack 结果回调
	 */
	public void bindMail(String mail, ResultCallBack callBack) {
		AuthRequest.bindMail(authService, mail, callBack);
	}

	/**
	 * Does nothing until observeDBUpdateListener has set a listener; only one listener is kept,
	 * and a later call replaces it.
	 */
	protected void notifyDBUpdate(int status) {
		if (this.dbUpdateListener != null) {
			this.dbUpdateListener.onUpdate(status);
		}
	}

	/**
	 * Shared by login, exportAutoLogin, autoLogin and offline2Login, so every successful login
	 * runs setLoginConfig before the caller is told.
	 */
	private final class LoginCallBack implements ResultCallBack<Long, String, Void> {
		private ResultCallBack<Long, Void, Void> callBack;

		LoginCallBack(final ResultCallBack<Long, Void, Void> callBack) {
			this.callBack = callBack;
		}

		@Override
		public void onSuccess(Long userID, String result, Void empty) {
			VIMLog.i("login success, userID:" + userID
					+ ",time:"+ DateFormat.getTimeInstance().format(new Date()));
			// Config is saved before the caller's onSuccess runs, so the caller sees the updated
			// account state.
			AuthService.this.setLoginConfig(userID);

			if (callBack != null) {
				callBack.onSuccess(userID, null, null);
			}
		}

		@Override
		public void onError(int errCode, String result) {
			if (callBack != null) {
				callBack.onError(errCode, result);
			}
		}
	}
}
