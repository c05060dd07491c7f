/*
 * Loads server.properties once, when the class is first used, and keeps its host; the path getters
 * give fixed paths that ApiRequester.buildUrl appends to that host.
 */
package mobcrete.AndroidNetwork;

import java.util.ResourceBundle;

/**
 * The game server, named by server.properties in the main resources.
 */
public final class ServerUrls
{
	static final ResourceBundle settings = ResourceBundle.getBundle("server");
	public static String host = settings.getString("host");
	
	public static String getUpdateExtraPath()
	{
		return "/update-extra";
	}
	
	public static String getGameDataPath()
	{
		return "/game-data";
	}
	
	public static String getLocationPath()
	{
		return "/location";
	}
	
	public static String getRemoveUserPath()
	{
		return "/remove-user";
	}
}
