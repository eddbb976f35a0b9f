/*
 * Static wrappers around the push SDK's PushManager singleton. Each method forwards its activity
 * to the matching PushManager call and returns that call's result unchanged. init alone passes the
 * application context instead of the activity.
 */
package com.calralix.game.push;

import android.app.Activity;

import com.igexin.sdk.PushManager;

public class PushNotifyMgr 
{
	public static void init(Activity activity)
	{
		PushManager.getInstance().initialize(activity.getApplicationContext());
	}

	/**
	 * Both hour arguments are passed through unchecked, and the method returns PushManager's own
	 * success flag.
	 */
	public static boolean setSilenctTime(Activity activity, int beginHour, int duration)
	{
		return PushManager.getInstance().setSilentTime(activity, beginHour, duration);
	}
	
	public static void stopService(Activity activity)
	{
		PushManager.getInstance().stopService(activity);
	}
	
	public static boolean isPushTurnedOn(Activity activity)
	{
		return PushManager.getInstance().isPushTurnedOn(activity);
	}
	
	public static void turnOnPush(Activity activity)
	{
		PushManager.getInstance().turnOnPush(activity);
	}
	
	public static void turnOffPush(Activity activity)
	{
		PushManager.getInstance().turnOffPush(activity);
	}
	
	public static String getClientid(Activity activity)
	{
		return PushManager.getInstance().getClientid(activity);
	}
}
