/*
 * Holds a logged-in channel user's channel id, user id, name, token, product code and channel-side
 * user id. All six are set once by the constructor and only read back through getters.
 */
package com.calralix.game.sdk;

public class SDKUser
{
	private String channelID;
	private String userID;
	private String userName;
	private String token;
	private String productCode;
	private String channelUserId;

	/**
	 * All six parameters are Strings, so arguments passed in the wrong order still compile and are
	 * stored in the wrong fields.
	 */
	public SDKUser(
	        final String channelID,
			final String userID,
			final String userName,
			final String token,
			final String productCode,
			final String channelUserId)
	{
        this.channelID = channelID;
		this.userID = userID;
		this.userName = userName;
		this.token = token;
		this.productCode = productCode;
		this.channelUserId = channelUserId;
	}
	
    public String getChannelID()
    {
        return this.channelID;
    }
    
	public String getUserID()
	{
		return this.userID;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public String getToken()
	{
		return this.token;
	}
	
	public String getProductCode()
	{
		return this.productCode;
	}
	
	public String getChannelUserId()
	{
		return this.channelUserId;
	}
}
