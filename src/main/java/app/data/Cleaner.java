/*
 * Deletes each entry directly in the activity's cache directory; a null listing, as for an
 * unreadable directory, deletes nothing.
 */
package app.data;

import com.mobcrete.restaurantforkakao.PRActivity;

import java.io.File;

public final class Cleaner
{
	// Empties the app's cache folder.
	public static void clean()
	{
		File[] files = PRActivity.getInstance().getCacheDir().listFiles();
		if(files == null) return;
		
		for(File file : files)
		{
			file.delete();
		}
	}
}
