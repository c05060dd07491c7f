/*
 * Account handler for a player without a platform: it is always available, never offers or
 * performs a login, and on entering empties the friend list and then reports that empty list as a
 * GETFRIENDS_SUCCESS event.
 */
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
	public final boolean isAvailable()
	{
		return true;
	}
	
	@Override
	public final boolean canLogin()
	{
		return false;
	}
	
	@Override
	public final boolean login(String id, String password)
	{
		return false;
	}
	
	@Override
	public final void setLoggedIn(boolean loggedIn)
	{
		this.loggedIn = loggedIn;
	}
	
	@Override
	public final void onEnter()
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
