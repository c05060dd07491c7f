/*
 * Sends the game id, the game auth and a platform-and-user uuid to the game-data path as a POST,
 * and on success merges the response body into the shared user data. The class is abstract, so it
 * runs only through a subclass.
 */
package AndroidNetWorkHelper;

import app.facebook.GameManager;
import app.facebook.PlatformType;
import app.facebook.UserInfo;

import mobcrete.AndroidNetwork.ApiRequester;
import mobcrete.AndroidNetwork.GameInfo;
import mobcrete.AndroidNetwork.PostRequest;
import mobcrete.AndroidNetwork.RequestListener;
import mobcrete.AndroidNetwork.ServerUrls;

/**
 * Fetches the player's game data from the server and merges it into the user data.
 */
public abstract class GetGameData implements RequestListener
{
	public final void getGame()
	{
		PostRequest postData = new PostRequest(this, "POST");
		postData.addParam("game", GameInfo.getInstance().getGameId());
		postData.addParam("game_auth", GameInfo.getInstance().getGameAuth());
		// The uuid is the current platform, an underscore and the user id; a null id becomes the
		// text "null" in Java concatenation.
		postData.addParam("uuid", PlatformType.current + "_" + UserInfo.getInstance().getId());
		postData.execute(ApiRequester.buildUrl(ServerUrls.getGameDataPath()));
	}
	
	public void PostDataHandle(PostRequest client)
	{
	}
	
	public void Success(PostRequest client)
	{
		// The listener passed to PostRequest is this object, so the merge happens here once the
		// request succeeds.
		GameManager.getUserData().update(client.body);
	}
}
