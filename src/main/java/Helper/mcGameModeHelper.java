package Helper;

import data.LoginState;

public final class mcGameModeHelper
{
	// Local mode is play without a game-server login.
	public static boolean localMode()
	{
		return !LoginState.isLoggedIn();
	}
}
