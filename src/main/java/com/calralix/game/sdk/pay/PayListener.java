/*
 * Payment callback base with no-op defaults; PayImpl calls the one-argument forms, and PayProxy
 * forwards them to the two-argument forms with the product id as the parameter.
 */
package com.calralix.game.sdk.pay;

import com.calralix.game.sdk.SDKPayInfo;

public abstract class PayListener {

	/**
	 * 通知发给sdk框架，经sdk框架返回给游戏
	 * @param pInfo
	 */
	public void onPaySuccess(SDKPayInfo pInfo, Object param) {};
	public void onPaySuccess(SDKPayInfo pInfo) {};
	
	public void onPayFailed(String reason, Object param) {};
	public void onPayFailed(String reason) {};
}
