package app.facebook;

import android.app.Activity;
import android.content.Intent;

/**
 * The handler for a player without a platform.
 */
public final class DefaultPlatform extends AccountScene
{
	@Override
	public final void attach(Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean loginAsGuest()
	{
		return true;
	}
	
	@Override
	public final boolean login()
	{
		return false;
	}
	
	@Override
	public final boolean sendInvite(String friendId, String message)
	{
		return false;
	}
	
	// A player without a platform has no user to fetch.
	@Override
	public final void fetchUser(boolean fetchFriends)
	{
	}
	
	@Override
	public final void fetchFriends()
	{
		GameManager.clearFriends();
		GameManager.getFriendList().finishLoading();
	}
	
	// No platform screen returns a result here.
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}
