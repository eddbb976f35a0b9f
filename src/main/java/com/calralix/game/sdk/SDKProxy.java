/*
 * Single entry point that game code uses for login, payment, role reporting and channel lifecycle
 * calls. A lazily created singleton owns one SDKImpl and binds the shared login and pay proxies to
 * it. contextInitFlag stays false until onCreate, and until then the activity lifecycle hooks are
 * dropped, except that the exit variant of onDestroy still reports success. preCreate, the
 * application-level hooks, and the role, splash and config calls always pass straight through.
 * postDestroy clears the singleton, so the next getInstance builds a new proxy and SDKImpl, while
 * the static role data and product map in SDKImplBase carry over.
 */
package com.calralix.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.calralix.game.sdk.login.LoginListener;
import com.calralix.game.sdk.login.LoginProxy;
import com.calralix.game.sdk.pay.PayListener;
import com.calralix.game.sdk.pay.PayProxy;

public class SDKProxy
{
	/**
	 * getInstance checks and creates without locking, so it relies on callers using one thread.
	 */
	private static SDKProxy instance = null;

	private LoginProxy loginProxy = LoginProxy.getInstance();
	private PayProxy payProxy = PayProxy.getInstance();
  private SDKImpl sdkImpl = new SDKImpl();
  private boolean contextInitFlag;

	public static SDKProxy getInstance()
	{
		if (instance == null)
			instance = new SDKProxy();

		return instance;
	}

	/**
	 * Binds both proxies to this object's sdkImpl, then leaves activity hooks disabled until
	 * onCreate.
	 */
	public SDKProxy()
	{
    loginProxy.init(sdkImpl);
    payProxy.init(sdkImpl);
    contextInitFlag = false;
	}

	public void setLoginListener(Activity activity, final LoginListener lsn)
	{
		loginProxy.setLoginListener(activity, lsn);
	}

	public void initPay(Activity activity, String unitId, final PayListener lsn)
	{
		payProxy.initPay(activity, unitId, lsn);
	}

	public void login(Activity activity, Object reserved)
	{
		loginProxy.login(activity, reserved);
	}

	public void showUserCenter(Activity activity)
	{
		sdkImpl.showUserCenter(activity);
	}

	public boolean canMakePurchase() {
		return payProxy.canMakePurchase();
	}
	
	public void pay(Activity activity, int totalPrice, int count, String pid, String sdkParam)
	{
		payProxy.pay(activity, totalPrice, count, pid, sdkParam);
	}

	public void logout(Activity activity, Object reserved)
	{
		Log.d("[SDKProxy] qmazg", "logout");
		loginProxy.logout(activity, reserved);
	}

	public void onCreate(Activity activity, final SDKInitListener initLsn)
	{
		// The flag is set once this call returns, whether the listener was told of success or
		// failure; with SDKImpl the success callback has already fired by then.
		sdkImpl.onCreate(activity, initLsn);
		contextInitFlag = true;
	}

	public boolean preCreate(Activity activity)
	{
		// Not gated by the flag, since it runs before onCreate.
		return sdkImpl.preCreate(activity);
	}
	
	public void onStart(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onStart(activity);
	}

	public void onStop(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onStop(activity);
	}

	public void onBackPressed(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onBackPressed(activity);
	}

	public void onDestroy(Activity activity, final SDKExitListener exitLsn)
	{
		// When onCreate never ran, the listener still gets success, so the exit path can finish.
		if (contextInitFlag)
			sdkImpl.onDestroy(activity, exitLsn);
		else exitLsn.onExitSuccess();
	}

	public void onDestroy(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onDestroy(activity);
	}

	public void postDestroy(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.postDestroy(activity);
		
		// Release the reference. 
		instance = null;
	}

	public void onRestart(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onRestart(activity);
	}

	public void onResume(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onResume(activity);
	}

	public void onPause(Activity activity)
	{
		if (contextInitFlag)
			sdkImpl.onPause(activity);
	}

  public void onAppCreate(Application app)
  {
    // Application hooks can arrive before any activity exists, so they are not gated.
    sdkImpl.onAppCreate(app);
  }

  public void onAppTerminate(Application app)
  {
    sdkImpl.onAppTerminate(app);
  }
	
	public void onAttachBaseContext(Context context)
	{
		sdkImpl.onAttachBaseContext(context);
	}
	
	public void onActivityResult(Activity activity, 
			int requestCode, int resultCode, Intent data)
	{
		if (contextInitFlag)
			sdkImpl.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onNewIntent(Activity activity, Intent newIntent)
	{
		if (contextInitFlag)
			sdkImpl.onNewIntent(activity, newIntent);
	}

  public void onConfigurationChanged(Activity activity, Configuration newConfig)
	{
		if (contextInitFlag)
			sdkImpl.onConfigurationChanged(activity, newConfig);
	}
	
  public void onSaveInstanceState(Activity activity, Bundle outState)
  {
  	if (contextInitFlag)
  		sdkImpl.onSaveInstanceState(activity, outState);
  }

	public void submitRoleInfo(String uid, String username, int level, int serverId, String serverName)
	{
		// Role calls are not gated and update the shared static role data even before onCreate.
		sdkImpl.submitRoleInfo(uid, username, level, serverId, serverName);
	}

	public void onRoleLevelUp(int fromLevel, int toLevel)
	{
		sdkImpl.onRoleLevelUp(fromLevel, toLevel);
	}
	
	public void onCreateRole(String uid, String username, int level, int serverId, String serverName)
	{
		sdkImpl.onCreateRole(uid, username, level, serverId, serverName);
	}

	public int getSplashLayoutId()
	{
		return sdkImpl.getSplashLayoutId();
	}

	public int getSplashViewId()
	{
		return sdkImpl.getSplashViewId();
	}

	public int getPlatformSplashLayoutId()
	{
		return sdkImpl.getPlatformSplashLayoutId();
	}

	public int getPlatformSplashViewId()
	{
		return sdkImpl.getPlatformSplashViewId();
	}

	public int getSplashDuration()
	{
		return sdkImpl.getSplashDuration();
	}

	public boolean isUseSplash()
	{
		return sdkImpl.isUseSplash();
	}

	public boolean isUsePlatformSplash()
	{
		return sdkImpl.isUsePlatformSplash();
	}
  
  public void setAccessToken(String token)
  {
  	sdkImpl.setAccessToken(token);
  }
  
  public void setChannelUid(String uid)
  {
  	sdkImpl.setChannelUid(uid);
  }
  
	public void setUrlRoot(String url)
	{
		sdkImpl.setUrlRoot(url);
	}
  
  public String getChannelId()
  {
  	return sdkImpl.getChannelId();
  }
  
  public boolean isSDKLogin()
  {
  	return loginProxy.isSDKLogin();
  }
  
  public boolean isSDKPay() {
  	return payProxy.isSDKPay();
  }
  
  public void setProductId(String pid, int sdkid) {
  	sdkImpl.setProductId(pid, sdkid);
  }
}
