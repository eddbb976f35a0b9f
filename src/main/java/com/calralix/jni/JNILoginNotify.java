/*
 * Static native callbacks that forward initialization completion, the push client id, login
 * results and relogin requests to libPuppyJni.so. The static block loads that library from
 * PuppyActivity.instance.nativeLibPath.
 */
package com.calralix.jni;

import com.calralix.game.activity.PuppyActivity;

public class JNILoginNotify {
	//! native register.
	static {	
		String libPath = PuppyActivity.instance.nativeLibPath;
		
		try {
			libPath = libPath+"/libPuppyJni.so";
			System.load(libPath);
		} catch (UnsatisfiedLinkError e) {
			// A load failure is only printed, so class initialization still completes and the
			// first native call then throws UnsatisfiedLinkError.
			System.out.println("" + e.getMessage());
		}
	}
	
    // notify funcs.
	public static native void notifyInitDone();
	public static native void notifyPushClientId(String clientId);
	public static native void notifyShowLoginWindow();
	public static native void notifyNeedRelogin();
	public static native void notifyNeedAutoRelogin(String channelId, String userId, String userName, String token, String productCode, String channelUserId, String phoneInfo);
    public static native void notifyLogin(boolean isSuc, String channelId, String userId, String userName, String token, String productCode, String channelUserId, String phoneInfo);
	
}
