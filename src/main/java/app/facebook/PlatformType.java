package app.facebook;

public final class PlatformType
{
	// The platform the player signs in with, set by its factory.
	public static String current = null;
	
	public static String fromUserId(String id)
	{
		return id == null ? "guest" : current;
	}
}
