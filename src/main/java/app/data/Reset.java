package app.data;

import app.facebook.GameManager;
import app.facebook.UserInfo;

import data.LoginState;

/**
 * Returns the game's static state to its start, from what Prefs keeps.
 */
public final class Reset
{
	public static void all()
	{
		LoginState.loggedIn = false;
		GameManager.clearFriends();
		GameManager.getUserData().reload();
		UserInfo.getInstance().refresh();
	}
}
