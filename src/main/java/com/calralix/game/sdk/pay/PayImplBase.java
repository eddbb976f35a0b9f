/*
 * Base for a channel's payment implementation: it keeps the SDKImpl from init and the product id
 * of the current purchase. It builds order id and custom info strings from the uid and server id
 * held by SDKImplBase. Subclasses supply pay, and PayProxy sets the current pid before each pay
 * call.
 */
package com.calralix.game.sdk.pay;

import android.app.Activity;

import com.calralix.game.sdk.SDKImpl;
import com.calralix.game.sdk.SDKImplBase;

public abstract class PayImplBase {

	private SDKImpl sdkImpl = null;
	
	private String currentPid;
	
	public PayImplBase() {
	}
	
	public void setCurrentPid(String pid) {
		this.currentPid = pid;
	}
	
	public String getCurrentPid() {
		return this.currentPid;
	}
	
	public boolean isSDKPay() {
		return true;
	}
	
	public boolean canMakePurchase() {
		return false;
	}
	
	/**
	 * 生成sdk管理后台需要的订单号
	 * 为了简便，这里用uid+timestamp(ms)作为订单号
	 */
	public String genOrderId() {
		String uid = SDKImplBase.getUid();
		// Example: uid "1001" with a clock of 1234567 ms gives "10011234567"; two orders from the
		// same uid in the same millisecond get identical ids.
		return String.format("%s%d", uid, System.currentTimeMillis());
	}
	
	public String genCustomPayInfo() {
		String uid = SDKImplBase.getUid();
		int host_id = SDKImplBase.getServerId();
		// Example: server 3 and uid "1001" give "host_id=3#uid=1001".
		return String.format("host_id=%d#uid=%s", host_id, uid);
		
	}
	public String genCustomPayInfo2() {
		String uid = SDKImplBase.getUid();
		int host_id = SDKImplBase.getServerId();
		String pid=getCurrentPid();
		// Example: server 3, uid "1001" and pid "yueka" give "3_1001_yueka"; a null pid is written
		// as "null".
		return String.format("%d_%s_%s", host_id, uid,pid);
	}
	
	public void init(SDKImpl sdkImpl) {
		this.sdkImpl = sdkImpl;
	}
	
	public SDKImpl getSDKImpl() {
		return this.sdkImpl;
	}
	
	/**
	 * 购买货币
	 * 
	 * @param productName  付费点名
	 * @param totalPrice 该笔订单的总额，单位分
	 * @param count  购买数量
	 * @param sdkParam  点击支付时由sdk传给pay接口的任意参数
	 * @param payLsn
	 */
	
	public abstract void pay(Activity ac, String productName, int totalPrice, int count, String sdkParam, PayListener payLsn);
}
