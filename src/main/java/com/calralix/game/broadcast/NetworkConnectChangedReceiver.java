/*
 * Listens for connectivity-change broadcasts and passes the current Wi-Fi state to native code. It
 * ignores other actions and does nothing while PuppyActivity.instance is null. The Wi-Fi check
 * runs on the thread that receives the broadcast, and the native notification is posted to that
 * activity's main looper.
 */
package com.calralix.game.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;

import com.calralix.game.activity.PuppyActivity;
import com.calralix.game.util.Util;
import com.calralix.jni.JNICommonNotify;

public class NetworkConnectChangedReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (! ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
			return;
		
		if (PuppyActivity.instance == null)
			return;
		
		// Read once when the broadcast arrives and kept final so the posted Runnable sends exactly
		// this value, even if the state changes before it runs.
		final boolean isConnected = Util.isWifiConnect(context);
		Log.d("NetworkConnectChangedReceiver", "wifi connected: " + isConnected);
		
		Handler handler = new Handler(PuppyActivity.instance.getMainLooper());
		handler.post(new Runnable() {
			public void run()
			{
				JNICommonNotify.notifyWifiStateChanged(isConnected);
			}
		});
	}
}
