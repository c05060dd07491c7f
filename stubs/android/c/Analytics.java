// Stand-in for the analytics service: each event goes to the log instead.
package c;

import android.util.Log;

public final class Analytics
{
	private static final Analytics instance = new Analytics();
	
	public static Analytics getInstance()
	{
		return instance;
	}
	
	public void logEvent(String category, String action, String label)
	{
		Log.i("Analytics", category + " / " + action + " / " + label);
	}
}
