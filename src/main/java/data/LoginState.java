package data;

import app.facebook.AccountScene;

public final class LoginState
{
	// Set once the game-server login finishes.
	public static boolean loggedIn = false;
	
	public static boolean isLoggedIn()
	{
		return loggedIn;
	}
	
	public static void refresh()
	{
		AccountScene.sendExtraInfo();
	}
}
