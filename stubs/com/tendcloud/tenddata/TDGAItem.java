// Stand-in for TalkingData's item events; records each in TalkingDataGA.events.
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onPurchase(String item, int number, double price) {
		TalkingDataGA.record("onPurchase " + item + " " + number + " " + price);
	}
}
