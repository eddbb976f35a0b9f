/*
 * Channel implementation that routes exit, role reporting and pause/resume calls to GameSDK, and
 * supplies this channel's splash resources and channel id. Initialisation reports success at once,
 * without calling GameSDK.
 */
package com.calralix.game.sdk;

import android.app.Activity;

import com.calralix.game.tgqy.muzhiyouwan.R;

import zty.sdk.game.GameSDK;
import zty.sdk.listener.ExitListener;

public class SDKImpl extends SDKImplBase
{
	/**
	 * onResume and onPause reach GameSDK only while this static flag is true.
	 */
	public static boolean sdkInitFlag = false;
	@Override
	public void onCreate(Activity activity, final SDKInitListener initLsn)
	{	
		initLsn.onInitSuccess();
	}
	
	@Override
	public void onDestroy(Activity activity, final SDKExitListener exitLsn)
	{	
		// The exit listener fires only when GameSDK calls onExit back, so shutdown waits on that
		// callback.
		GameSDK.afdfOut(activity, new ExitListener() {

			@Override
			public void onExit(Object callbackData) {

				exitLsn.onExitSuccess();
			}
		},null);
	}
	
	public String getChannelId()
	{
		return "muzhiyouwan_tgqy";
	}
	
	@Override
	public void submitRoleInfo(String uid, String username, int level, int serverId, String serverName)
	{
		super.submitRoleInfo(uid, username, level, serverId, serverName);
		// Prefixing "" turns the numeric server id into the String this call takes.
		GameSDK.afdf2Self(""+serverId,serverName, username, level);
		
	}

	@Override
	public void onRoleLevelUp(int fromLevel, int toLevel)
	{
		// The base call updates the stored level, and the server and user values below come from
		// the role stored by the last submitRoleInfo or onCreateRole.
		super.onRoleLevelUp(fromLevel, toLevel);
		
		int serverId = getServerId();
		String serverName = getServerName();
		String uname = getUserName();
		GameSDK.afdf2Self(""+serverId,serverName, uname, toLevel);
		
	}
	
	@Override
	public void onResume(Activity activity) {
		try{
			// Any exception from GameSDK is caught and dropped, so a pause or resume call never
			// propagates an error.
			if(sdkInitFlag){
				GameSDK.onResume();
			}		
		}catch(Exception e){
		}
	}
	
	@Override
	public void onPause(Activity activity) {
		try{
			if(sdkInitFlag){
				GameSDK.onPause();
			}
		}catch(Exception e){
		}
	}

	@Override
	public int getSplashViewId() {
		return R.id.splash_main;
	}

	@Override
	public int getSplashLayoutId() {
		return R.layout.defsplash;
	}
}
