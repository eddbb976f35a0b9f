/*
 * Lazily created singleton that fronts PayImpl: initPay records a unit name and a listener, and
 * each pay call passes that unit name on as the product name. Before each call it stores the pid
 * on the implementation. Results come back through an adapter that hands the pid to the registered
 * listener as the parameter.
 */
package com.calralix.game.sdk.pay;

import android.app.Activity;

import com.calralix.game.sdk.SDKImpl;
import com.calralix.game.sdk.SDKPayInfo;
import com.calralix.game.sdk.pay.impl.PayImpl;

public class PayProxy {

	private String payUnitName = "";
	private static PayProxy instance = null;
	private PayListener payLsn = null;
	private PayImpl payImpl = new PayImpl();
	
	public static PayProxy getInstance() {
		if (instance == null) {
			instance = new PayProxy();
		}
		return instance;
	}
	

	public void init(SDKImpl sdkImpl) {
		if(payImpl != null) {
			payImpl.init(sdkImpl);
		}
	}
	
	/**
	 * sdk在initPay中记录好回调方法
	 * 当付费成功/失败时，通过PayListener的onPaySuccess/onPayFailed通知游戏，并带上物品Id
	 * @param ac
	 * @param unitName
	 * @param lsn
	 */
	public void initPay(Activity ac, String unitName ,PayListener lsn) {
		this.payUnitName = unitName;
		this.payLsn = lsn;
	}
	
	/**
	 * 购买
	 * @param ac
	 * @param totalPrice 支付总额
	 * @param count 购买数量
	 * @param pid  物品Id
	 * @param sdkParam
	 */
	public void pay(final Activity ac, int totalPrice, int count, final String pid, String sdkParam) {
		
		try {
			// The pid has to be set before pay runs, because PayImpl reads it through
			// getCurrentPid to build the order id and to choose the product description.
			payImpl.setCurrentPid(pid);
			payImpl.pay(ac, this.payUnitName, totalPrice ,count,sdkParam, new PayListener() {
				@Override
				public void onPaySuccess(SDKPayInfo pInfo) {
					if(payLsn != null) {
						payLsn.onPaySuccess(pInfo, pid);
					}
				}
				
				@Override
				public void onPayFailed(String reason) {
					if(payLsn != null) {
						payLsn.onPayFailed(reason, pid);
					} 
				}
			});
		} catch(Exception ex) {
			// An exception thrown while starting the payment is only printed; payLsn receives no
			// callback for it.
			ex.printStackTrace();
		}
		
	}
	
	public boolean canMakePurchase() {
		return payImpl.canMakePurchase();
	}
	
	public boolean isSDKPay() {
		return payImpl.isSDKPay();
	}
}
