/*
 * Payment through GameSDK.startPay: pay gathers the server, role and level from SDKImplBase and
 * builds an order id that joins the uid-timestamp id and the server_uid_pid info with '#'. It then
 * reports the outcome to the listener it was given.
 */
package com.calralix.game.sdk.pay.impl;

import android.app.Activity;

import com.calralix.game.sdk.SDKImplBase;
import com.calralix.game.sdk.SDKPayInfo;
import com.calralix.game.sdk.pay.PayImplBase;
import com.calralix.game.sdk.pay.PayListener;

import zty.sdk.game.GameSDK;
import zty.sdk.listener.GameSDKPaymentListener;

public class PayImpl extends PayImplBase {

	@Override
	public void pay(final Activity ac, String productName, int totalPrice, int count, String sdkParam, final PayListener payLsn) {
		        String customInfo = this.genCustomPayInfo2(); // 开发者自定义信息
				String host_name = SDKImplBase.getServerName();
				String serverId = "" +SDKImplBase.getServerId();
				String roleName = SDKImplBase.getUserName();
				int userLevel = SDKImplBase.getUserLevel();
				// Example: id "10011234567" and info "3_1001_yueka" give
				// "10011234567#3_1001_yueka", and this same string comes back in SDKPayInfo on
				// success.
				final String orderId = String.format("%s#%s", this.genOrderId(), customInfo);
				int moneyType = 10;
				String productDesc = productName;
				String pid=getCurrentPid();
				// getCurrentPid must return non-null here, since equals is called on it. The pids
				// "yueka" and "zhouka" swap the description for fixed text and set moneyType to 0;
				// every other pid keeps productName and 10.
				if(pid.equals("yueka")){
					productDesc="月卡";
					moneyType=0;
				}else if(pid.equals("zhouka")){
					productDesc="周卡";
					moneyType=0;
				}
				// totalPrice/100 is integer division and truncates: 650 becomes 6, and 99 becomes
				// 0.
				GameSDK.startPay(ac, serverId, userLevel, host_name,roleName, orderId,  totalPrice/100, moneyType, productDesc, new GameSDKPaymentListener() {
					@Override
					public void onPayFinished(int paystate) {
						SDKPayInfo payInfo = new SDKPayInfo(orderId);
						System.out.println("++++++++++++++++ PayImpl pay success +++++++++++++++");
						// paystate is not examined; every onPayFinished call is reported as a
						// success carrying the order id.
						payLsn.onPaySuccess(payInfo);
					}

					@Override
					public void onPayCancelled() {
						payLsn.onPayFailed("支付已取消");
					}
				});

	}
	
	@Override
	public boolean canMakePurchase() {
		return true;
	}
	}
