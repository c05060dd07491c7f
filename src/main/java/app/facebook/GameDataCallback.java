/*
 * Receives the game data reply requested by AccountScene.fetchGameData and turns it into platform
 * events. On success the parent class processes the reply first, then the success and finish-login
 * events go out in that order. On failure only a fail event is sent.
 */
package app.facebook;

import AndroidNetWorkHelper.GetGameData;

import mobcrete.AndroidNetwork.PostRequest;

final class GameDataCallback extends GetGameData
{
	GameDataCallback(AccountScene owner)
	{
		this.owner = owner;
	}
	
	public final void Fail(PostRequest client)
	{
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_GAME_DATA_FAIL, null, null, null);
	}
	
	public final void Success(PostRequest client)
	{
		super.Success(client);
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_GAME_DATA_SUCCESS, null, null, null);
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.FINISH_LOGIN, null, null, null);
	}
	
	final AccountScene owner;
}
