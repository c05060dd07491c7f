/*
 * Reads the game id and game auth from server.properties; a missing key throws
 * MissingResourceException.
 */
package mobcrete.AndroidNetwork;

public final class GameInfo
{
	private static GameInfo instance = null;
	
	public static GameInfo getInstance()
	{
		if(instance == null)
		{
			instance = new GameInfo();
		}
		
		return instance;
	}
	
	public final String getGameId()
	{
		return ServerUrls.settings.getString("game");
	}
	
	public final String getGameAuth()
	{
		return ServerUrls.settings.getString("game_auth");
	}
}
