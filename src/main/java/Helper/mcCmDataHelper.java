package Helper;

import app.facebook.GameManager;

import java.util.HashMap;

import mobcrete.AndroidNetwork.RequestListener;

public final class mcCmDataHelper
{
	private static mcCmDataHelper instance = null;
	// The gifts sent to each friend.
	public final HashMap<String, Integer> giftCounts = new HashMap<String, Integer>();
	
	public static mcCmDataHelper getInstance()
	{
		if(instance == null)
		{
			instance = new mcCmDataHelper();
		}
		
		return instance;
	}
	
	public final void changeFriendsGiftCount(String friendId, int count, boolean send, RequestListener listener)
	{
		this.giftCounts.merge(friendId, count, Integer::sum);
	}
	
	// The player's level from the user data, 1 before the first one is kept.
	public static int level()
	{
		Object level = GameManager.getUserData().get("level");
		return level == null ? 1 : Integer.parseInt(level.toString());
	}
}
