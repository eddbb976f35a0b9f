/*
 * Static native entry points through which Java reports view size, configuration and Wi-Fi state
 * changes to libPuppyJni.so, which the class loads once when it is first initialized.
 */
package com.calralix.jni;

import com.calralix.game.activity.PuppyActivity;

public class JNICommonNotify{

	//! native register.
	static {		
		System.out.println( System.getProperty("java.library.path") );

		// PuppyActivity.instance must be set before this class is first touched.
		String libPath = PuppyActivity.instance.nativeLibPath;
		try {
			libPath = libPath+"/libPuppyJni.so";
			System.load(libPath);
		} catch (UnsatisfiedLinkError e) {
			System.out.println("" + e.getMessage());
		}
	}
	
    // notify funcs.
	public static native void notifySizeChanged(int x, int y, int width, int height);	
    public static native void notifyConfigurationChanged();
    public static native void notifyWifiStateChanged(boolean isWifiOn);
	
}
