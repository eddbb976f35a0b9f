// Stand-in for the TalkingData account of the player; records each setting in TalkingDataGA.events.
package com.tendcloud.tenddata;

public class TDGAAccount {
	/**
	 * Only REGISTERED here; TalkingData's enum also has others, such as ANONYMOUS.
	 */
	public enum AccountType {
		REGISTERED
	}

	private TDGAAccount() {
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("setAccount " + accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.record("setAccountType " + type);
	}

	public void setLevel(int level) {
		TalkingDataGA.record("setLevel " + level);
	}

	public void setGameServer(String server) {
		TalkingDataGA.record("setGameServer " + server);
	}

	public void setAccountName(String name) {
		TalkingDataGA.record("setAccountName " + name);
	}
}
