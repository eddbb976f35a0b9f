/*
 * Callback base whose methods all default to no-ops, so a caller overrides only the overloads it
 * needs; LoginImpl calls the one-argument forms and LoginProxy forwards them to the two-argument
 * forms.
 */
package com.calralix.game.sdk.login;

import com.calralix.game.sdk.SDKUser;

public abstract class LoginListener {
	/**
	 * 通知发给sdk框架，经sdk框架返回给游戏
	 */
	public void onLoginSuccess(SDKUser user, Object param) {}
	public void onLoginSuccess(SDKUser user) {}

	public void onLoginFailed(String reason, Object param) {}
	public void onLoginFailed(String reason) {}

	public void onLogout(Object param) {}
	public void onLogout() {}
}
