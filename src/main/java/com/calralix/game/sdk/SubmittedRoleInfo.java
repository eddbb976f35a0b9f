package com.calralix.game.sdk;

/**
 * The role last reported by the game; empty until the first report.
 */
public class SubmittedRoleInfo {
	public String uid = "";
	public String uname = "";
	/**
	 * Zero, like serverId, until the first report; the strings start empty, never null.
	 */
	public int level;
	public int serverId;
	public String serverName = "";
}
