package data;

public final class DefaultUser
{
	private static DefaultUser instance = null;
	// The name of a player with none.
	public final String name = "Guest";
	
	public static DefaultUser getInstance()
	{
		if(instance == null)
		{
			instance = new DefaultUser();
		}
		
		return instance;
	}
}
