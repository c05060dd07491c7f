package mobcrete.AndroidNetwork;

public final class DeviceInfo
{
	// The OS name the server is told.
	public static String os = "android";
}
