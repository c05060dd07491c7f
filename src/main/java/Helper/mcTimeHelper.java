/*
 * Gives the current wall-clock time in milliseconds since the epoch, boxed.
 */
package Helper;

public final class mcTimeHelper
{
	public static Long getCurrentTime()
	{
		return Long.valueOf(System.currentTimeMillis());
	}
}
