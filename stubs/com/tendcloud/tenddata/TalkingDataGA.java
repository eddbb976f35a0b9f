// Stand-in for the TalkingData game analytics SDK, which is not to be had here: every call is
// recorded in events as one line, and nothing more is done.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TalkingDataGA {
	public static final List<String> events = new ArrayList<String>();

	static void record(String event) {
		events.add(event);
	}

	public static void init(Context context, String appId, String channelId) {
		record("init " + appId + " " + channelId);
	}

	public static void onResume(Activity activity) {
		record("onResume");
	}

	public static void onPause(Activity activity) {
		record("onPause");
	}
}
