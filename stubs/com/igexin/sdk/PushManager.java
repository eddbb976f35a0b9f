// Stand-in for the Getui push SDK, which is not to be had here: it keeps the on/off state and a
// client id made on initialize; nothing is pushed.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
	private static PushManager instance;
	private String clientId;
	private boolean turnedOn;

	public static PushManager getInstance() {
		if (instance == null)
			instance = new PushManager();
		return instance;
	}

	public void initialize(Context context) {
		if (clientId == null)
			clientId = UUID.randomUUID().toString().replace("-", "");
		turnedOn = true;
	}

	/** Accepts hours 0 to 23 only. */
	public boolean setSilentTime(Context context, int beginHour, int duration) {
		return beginHour >= 0 && beginHour <= 23 && duration >= 0 && duration <= 23;
	}

	public void stopService(Context context) {
		turnedOn = false;
	}

	public boolean isPushTurnedOn(Context context) {
		return turnedOn;
	}

	public void turnOnPush(Context context) {
		turnedOn = true;
	}

	public void turnOffPush(Context context) {
		turnedOn = false;
	}

	public String getClientid(Context context) {
		return clientId;
	}
}
