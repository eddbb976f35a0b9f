// Stand-in for TalkingData's virtual currency events; records each in TalkingDataGA.events.
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
	public static void onReward(double amount, String reason) {
		TalkingDataGA.record("onReward " + amount + " " + reason);
	}
}
