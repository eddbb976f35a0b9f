/*
 * Base for a channel's login implementation: it keeps the SDKImpl given to init and an opaque
 * login parameter, and leaves login and logout to subclasses. The two relogin requests post their
 * work to the main looper of PuppyActivity.instance, so the JNI notification runs on the UI thread
 * rather than on the caller's thread. init must have run before requestAutoRelogin, because its
 * runnable reads the channel id from the stored SDKImpl.
 */
package com.calralix.game.sdk.login;

import android.app.Activity;
import android.os.Handler;

import com.calralix.game.activity.PuppyActivity;
import com.calralix.game.sdk.SDKImpl;
import com.calralix.game.sdk.SDKUser;
import com.calralix.game.util.Util;
import com.calralix.jni.JNILoginNotify;

public abstract class LoginImplBase {

	//该参数可以在不同平台实现登陆时传递
	private Object loginParam = null;
	
	private SDKImpl sdkImpl = null;
	
	/**
	 * 请求重新登陆
	 */
	public void requestRelogin() {
		Handler handler = new Handler(PuppyActivity.instance.getMainLooper());
		
		Runnable run = new Runnable( ){
			public void run() {
				JNILoginNotify.notifyNeedRelogin();
			}
		};
		
		handler.post(run);
	}

	/**
	 * 请求游戏进行自动重新登陆
	 */
	public void requestAutoRelogin(final SDKUser curUser) {

		Handler handler = new Handler(PuppyActivity.instance.getMainLooper());

		Runnable run = new Runnable() {
			public void run() {
				// These values are read when the runnable runs on the main thread, not when
				// requestAutoRelogin is called, so whatever curUser holds at that later moment is
				// what gets sent.
				String channel = sdkImpl.getChannelId();
				String userID = curUser.getUserID();
				String userName = curUser.getUserName();
				String token = curUser.getToken();
				String productCode = curUser.getProductCode();
				String channelAccountID = curUser.getChannelUserId();
				String phoneInfo = Util.getPhoneInfo();

				JNILoginNotify.notifyNeedAutoRelogin(channel, userID,
						userName, token, productCode, channelAccountID,phoneInfo);
			}
		};

		handler.post(run);
	}
	
	//设置登陆参数
	public void setLoginParam(Object param) {
		this.loginParam = param;
	}
	
	public Object getLoginParam() {
		return this.loginParam;
	}
	
	public void init(SDKImpl sdkImpl) {
		this.sdkImpl = sdkImpl;
		// Re-initialising also clears any parameter left over from an earlier login.
		this.loginParam = null;
	}
	
	public SDKImpl getSDKImpl() {
		return this.sdkImpl;
	}
	
	public boolean isSDKLogin() {
		return true;
	}
	
	/**
	 * 用户登陆
	 * @param ac
	 */
	public abstract void login(final Activity ac, LoginListener lsn);
	
	/**
	 * 登出
	 * @param ac
	 */
	public abstract void logout(final Activity ac, LoginListener lsn);
	
}
