/*
 * Static device and app queries: a one-line device text of manufacturer, model and Android
 * release, the app's label from the package manager, and whether wifi is connected.
 */
package com.calralix.game.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class Util {

	// 设备信息，随登录一起发给jni
	public static String getPhoneInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}

	public static String getApplicationName(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		return context.getPackageManager().getApplicationLabel(info).toString();
	}

	public static boolean isWifiConnect(Context context) {
		ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A device with no wifi gives null here, which counts as not connected.
		return wifiNetInfo != null && wifiNetInfo.isConnected();
	}
}
