/*
 * Single static native callback that reports a payment order's success, order id and pid to
 * libPuppyJni.so, which the static block loads on first use.
 */
package com.calralix.jni;

import com.calralix.game.activity.PuppyActivity;

public class JNIPayNotify {
	//! native register.
	static {	
		String libPath = PuppyActivity.instance.nativeLibPath;
		try {
			libPath = libPath+"/libPuppyJni.so";
			System.load(libPath);
		} catch (UnsatisfiedLinkError e) {
			System.out.println("" + e.getMessage());
		}
	}
	
    // notify funcs.
    public static native void notifyPayOrderFinish(boolean isSuc, String orderId, String pid);
	
}
