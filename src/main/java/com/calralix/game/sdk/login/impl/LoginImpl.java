/*
 * Login backed by GameSDK: login starts GameSDK.initSDK and turns its success or cancel callback
 * into an SDKUser or a failure reason for the listener it was given.
 */
package com.calralix.game.sdk.login.impl;

import android.app.Activity;

import com.calralix.game.sdk.SDKImpl;
import com.calralix.game.sdk.SDKUser;
import com.calralix.game.sdk.login.LoginImplBase;
import com.calralix.game.sdk.login.LoginListener;

import zty.sdk.game.GameSDK;
import zty.sdk.listener.GameSDKLoginListener;

public class LoginImpl extends LoginImplBase {
	public static LoginListener loginLsn = null;
	
	@Override
	public void login(final Activity ac, final LoginListener loginLsn) {
		
		GameSDK.initSDK(ac,new GameSDKLoginListener() {
			@Override
			public void onLoginSucess(String userName, int channelUserId, String token) {
				
				// The SDKUser gets the channel id, user name, token and the numeric channel user
				// id as decimal text, with two of its fields left as empty strings.
				SDKUser user = new SDKUser(getSDKImpl().getChannelId(), "", userName,
								token, "",String.format("%s", channelUserId));
				loginLsn.onLoginSuccess(user);
				//设置sdk初始化成功标志
				SDKImpl.sdkInitFlag=true;
				
			}
			
			@Override
			public void onLoginCancelled() {
				loginLsn.onLoginFailed("取消登录");
				// Cancellation sets sdkInitFlag too, so the flag is true after either outcome, and
				// only after the listener has run.
				SDKImpl.sdkInitFlag=true;
			}
		});

	}

	@Override
	public void logout(Activity ac, LoginListener loginLsn) {
		
		// Logout reports completion at once, without calling into GameSDK.
		loginLsn.onLogout();
	}
}
