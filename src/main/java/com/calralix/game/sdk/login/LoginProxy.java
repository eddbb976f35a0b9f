/*
 * Lazily created singleton that fronts LoginImpl: init passes the SDKImpl through, and login
 * stores the caller's parameter on the implementation and wraps the registered listener. The
 * wrapper turns the implementation's one-argument callbacks into the two-argument forms. Only one
 * listener is kept, and each call to setLoginListener replaces it.
 */
package com.calralix.game.sdk.login;

import android.app.Activity;
import android.util.Log;

import com.calralix.game.sdk.SDKImpl;
import com.calralix.game.sdk.SDKUser;
import com.calralix.game.sdk.login.impl.LoginImpl;

public class LoginProxy {

	private static LoginProxy instance = null;
	
	private LoginListener loginLsn = null;
	
	private LoginImpl loginImpl = null;
	
	public static LoginProxy getInstance() {
		if (instance == null) {
			instance = new LoginProxy();
		}
		return instance;
	}
	public LoginProxy() {
		loginImpl = new LoginImpl();
	}
	
	public void init(SDKImpl sdkImpl) {
		if(loginImpl != null) {
			loginImpl.init(sdkImpl);
		}
	}

	/**
	 * 设置登陆结果的回调
	 * @param activity
	 * @param lsn
	 */
	public void setLoginListener(Activity activity, LoginListener lsn) {
		// The activity argument is not used; only the listener is stored.
		this.loginLsn = lsn;
	}
	
	public void login(final Activity ac, final Object param) {
		
		try {
			loginImpl.setLoginParam(param);
			loginImpl.login(ac, new LoginListener(){
				@Override
				public void onLoginSuccess(SDKUser user) {
					if(loginLsn != null) {
						// Success and failure are forwarded with null as the parameter, not the
						// param given to login; logout is the path that forwards its own param.
						loginLsn.onLoginSuccess(user, null);
					}
				}
				
				@Override
				public void onLoginFailed(String reason) {
					if(loginLsn != null) {
						loginLsn.onLoginFailed(reason, null);
					}
				}
				
			});
		} catch(Exception ex) {
			// An exception thrown while starting login becomes onLoginFailed with a fixed coded
			// reason, and its stack trace is then printed.
			if(loginLsn != null) {
				loginLsn.onLoginFailed("登陆失败[code:10010]", null);
			}
			ex.printStackTrace();
		}
	}
	

	public void logout(final Activity ac, final Object param) {

		Log.d("[LoginProxy] qmazg", "logout");
		loginImpl.logout(ac, new LoginListener(){
			@Override
			public void onLogout() {
				if(loginLsn != null) {
					loginLsn.onLogout(param);
				}
			}
		});
	}
	
	public boolean isSDKLogin() {
		return loginImpl.isSDKLogin();
	}
}
