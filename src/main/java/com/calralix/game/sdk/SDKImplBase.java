/*
 * Default channel behaviour that concrete channel classes extend. Role data lives in the static
 * roleInfo, shared by every instance: submitRoleInfo and onCreateRole replace it whole,
 * onRoleLevelUp changes only its level, and the static getters read it. The product-to-SDK-id map
 * is static too, while access token, channel uid and URL root belong to each instance. Most
 * lifecycle hooks are empty, and getPayUrl builds its result from the URL root and the subclass's
 * channel id.
 */
package com.calralix.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.calralix.game.activity.PuppyActivity;
import com.calralix.game.tgqy.muzhiyouwan.R;
import com.calralix.jni.JNILoginNotify;

import java.util.HashMap;

public abstract class SDKImplBase
{
	/**
	 * Starts as a fresh holder, so the getters can be called before any role is submitted and
	 * return whatever that object holds.
	 */
	public static SubmittedRoleInfo roleInfo = new SubmittedRoleInfo();

	/**
	 * Static, so every instance shares the map, and putting a pid that is already present replaces
	 * its earlier SDK id.
	 */
	private static HashMap<String, Integer> productChannelInfo = new HashMap<String, Integer>();

	private String accessToken = "";
	private String channelUserId = "";

	private String urlRoot = "";
	
	public void setProductId(String pid, int sdkid) {
		System.out.println("============ pid="+pid+" id="+sdkid+" =============");
		productChannelInfo.put(pid, new Integer(sdkid));
	}
	
	/**
	 * An unknown pid gives -1; for example, after setProductId("a", 3), "a" returns 3 and "b"
	 * returns -1.
	 */
	public int getProductIdByPid(String pid) {
		Integer r = productChannelInfo.get(pid);
		if (r==null) return -1;
		else return r.intValue();
	}
	
	public abstract String getChannelId();
	
	/**
	 * The default reports success synchronously, before this method returns.
	 */
	public void onCreate(Activity activity, final SDKInitListener initLsn)
	{
		initLsn.onInitSuccess();
	}
	
	public boolean preCreate(Activity activity)
	{
		return true;
	}
	
	public void onStart(Activity activity)
	{	
	}
	
	public void onStop(Activity activity)
	{	
	}
	
	public void onBackPressed(Activity activity)
	{
	}
	
	/**
	 * The default reports a successful exit at once, so shutdown never waits by default.
	 */
	public void onDestroy(Activity activity, final SDKExitListener exitLsn)
	{
		exitLsn.onExitSuccess();
	}

	public void onDestroy(Activity activity)
	{
	}
	
	public void postDestroy(Activity activity)
	{
	}
	
	public void onRestart(Activity activity)
	{
	}
	
	public void onResume(Activity activity)
	{
	}
	
	public void onPause(Activity activity)
	{
	}

	public void onAppCreate(Application app)
	{
	}

	public void onAppTerminate(Application app)
	{
	}

	public void onAttachBaseContext(Context context)
	{
	}
	
	public void onActivityResult(Activity activity, int requestCode, 
			int resultCode, Intent data)
	{
	}
	
	public void onNewIntent(Activity activity, Intent newIntent)
	{
	}
	
  public void onConfigurationChanged(Activity activity, Configuration newConfig)
	{
	}
  
  public void onSaveInstanceState(Activity activity, Bundle outState)
  {
  }
  
	public void showUserCenter(Activity activity)
	{
	}
	
	public void submitRoleInfo(String uid, String username, int level, int serverId, String serverName)
	{
		// A new holder is built and then swapped in, so nothing keeps stale fields from the
		// previous role.
		SubmittedRoleInfo info = new SubmittedRoleInfo();
		info.uid = uid;
		info.uname = username;
		info.level = level;
		info.serverId = serverId;
		info.serverName = serverName;
		roleInfo = info;
	}
	
	public void onCreateRole(String uid, String username, int level, int serverId, String serverName)
	{
		SubmittedRoleInfo info = new SubmittedRoleInfo();
		info.uid = uid;
		info.uname = username;
		info.level = level;
		info.serverId = serverId;
		info.serverName = serverName;
		roleInfo = info;
	}
	
	public void onRoleLevelUp(int fromLevel, int toLevel)
	{
		// Changes the current holder in place; uid, name and server stay as last submitted.
		roleInfo.level = toLevel;
	}
	
	// Role related information.
	
	public static String getUid()
	{
		return roleInfo.uid;
	}
	
	public static String getUserName()
	{
		return roleInfo.uname;
	}
	
	public static int getUserLevel()
	{
		return roleInfo.level;
	}
	
	public static int getServerId()
	{
		return roleInfo.serverId;
	}
	
	public static String getServerName()
	{
		return roleInfo.serverName;
	}	
	
  public void switchUser()
  {
  	// Takes no channel action itself; it only tells the native side that a new login is required.
  	JNILoginNotify.notifyNeedRelogin();
  }

  public int getSplashLayoutId() {
    return R.layout.defsplash;
  }

  public int getSplashViewId() {
    return R.id.splash_main;
  }

  public int getPlatformSplashLayoutId() {
    return R.layout.platformsplash;
  }

  public int getPlatformSplashViewId() {
    return R.id.splash_platform;
  }

  public int getSplashDuration() {
    return 3000;
  }

  public boolean isUseSplash() {
    return true;
  }

  public boolean isUsePlatformSplash() {
    return false;
  }

  public void setAccessToken(String token)
  {
  	this.accessToken = token;
  }
  
  public String getAccessToken()
  {
    return this.accessToken;
  }
  
  public void setChannelUid(String uid)
  {
  	this.channelUserId = uid;
  }
  
  public String getChannelUid()
  {
    return this.channelUserId;
  }
  
  public String getApplicationName()
  {
  	// Needs PuppyActivity.instance to be set, or this call throws a NullPointerException.
  	return PuppyActivity.instance.getApplicationName();
  }
  
  public void setUrlRoot(String url)
  {
  	this.urlRoot = url;
  }

  public String getUrlRoot()
  {
  	return this.urlRoot;
  }
  
  public String getPayUrl()
  {
  	// The parts are joined with no separator; with urlRoot "abc/" and channel id "xyz" the result
  	// is "abc/xyz", and before setUrlRoot it is just the channel id.
  	return getUrlRoot()+getChannelId();
  }
}
