/*
 * True for null or a zero-length string; whitespace counts as text.
 */
package util;

public final class Stringutil
{
	public static boolean IsNullOrEmpty(String text)
	{
		return text == null || text.length() == 0;
	}
}
