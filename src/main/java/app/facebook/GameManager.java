/*
 * Static hub for account handling: it keeps the registered handlers, one FriendList and a lazily
 * loaded UserData. onRemoveUser and loadGameData pass on to the first registered handler, so one
 * must be added before they are called. finishLogin marks the game-server login done, clears the
 * loading flag, hides the progress view and switches to a new game scene.
 */
package app.facebook;

import GameScene.GameScene_2;

import app.data.Prefs;
import app.data.UserData;

import com.julian.cocos2d.JCCConsts;

import data.LoginState;

import java.util.ArrayList;

import widgets.LoadingViewWidget;

public final class GameManager
{
	private static GameManager instance = null;
	// In registration order, the platform's own handler first.
	public static final ArrayList handlers = new ArrayList();
	private static final FriendList friendList = new FriendList();
	private static UserData userData = null;
	
	public static void addHandler(AccountScene handler)
	{
		handlers.add(handler);
	}
	
	public static UserData getUserData()
	{
		if(userData == null)
		{
			userData = new UserData();
		}
		
		return userData;
	}
	
	public static FriendList getFriendList()
	{
		return friendList;
	}
	
	public static void clearFriends()
	{
		friendList.clear();
	}
	
	public static GameManager getInstance()
	{
		if(instance == null)
		{
			instance = new GameManager();
		}
		
		return instance;
	}
	
	/**
	 * The value is stored as a string, so a level of "9" is parsed back to 9 by
	 * mcCmDataHelper.level.
	 */
	public final void runAction(String key, String value)
	{
		getUserData().put(key, value);
	}
	
	public final void onRemoveUser(boolean success)
	{
		((AccountScene)handlers.get(0)).unregister(success);
	}
	
	public final void loadGameData()
	{
		((AccountScene)handlers.get(0)).fetchGameData();
	}
	
	public final void finishLogin()
	{
		LoginState.loggedIn = true;
		Prefs.loading = false;
		LoadingViewWidget.getInstance().hide();
		JCCConsts.getCurrentScene().changeNextScene(new GameScene_2());
	}
}
