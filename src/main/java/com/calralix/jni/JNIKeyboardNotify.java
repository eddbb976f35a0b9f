/*
 * Static native calls that pass keyboard text and an imminent-hide event to libPuppyJni.so, which
 * is loaded from the activity's native library path during class initialization.
 */
package com.calralix.jni;

import com.calralix.game.activity.PuppyActivity;

public class JNIKeyboardNotify {
	//! native register.
	static {		
		System.out.println( System.getProperty("java.library.path") );
		
		String libPath = PuppyActivity.instance.nativeLibPath;
		
		try {
			libPath = libPath+"/libPuppyJni.so";
			System.load(libPath);
		} catch (UnsatisfiedLinkError e) {
			System.out.println("" + e.getMessage());
		}
	}
	
	// notify funcs.
	public static native void notifyKeyboardTxt(String txt);
    public static native void notifyKeyboardWillHide();
}
