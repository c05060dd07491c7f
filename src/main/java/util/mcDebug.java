/*
 * Writes error text to the Android log at error level under tag.
 */
package util;

import android.util.Log;

public final class mcDebug
{
	public static void Error(String tag, String text)
	{
		Log.e(tag, text);
	}
}
