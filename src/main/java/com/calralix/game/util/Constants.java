/*
 * Static constants used across the game code: a result code, a command key, an app key and a
 * command value.
 */
package com.calralix.game.util;

public class Constants {
	public static final int RESULT_CLOSE_ALL = 0;
	public static final String command = "command";
	public static final String talkingDataAppKey = "YOUR_TALKINGDATA_APP_KEY";

	
	//启动sdk登陆窗口的命令
	public static final String COMMAND_SHOW_SDK_LOGIN_WINDOW = "1";
	
}
