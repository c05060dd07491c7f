/*
 * Keeps a running total per quest name; changeValue adds delta, starting an unseen name at delta.
 */
package Helper;

import java.util.HashMap;

public final class mcQuestHelper
{
	// Each quest's value by name.
	public static final HashMap<String, Integer> values = new HashMap<String, Integer>();
	
	public static void changeValue(String name, int delta)
	{
		values.merge(name, delta, Integer::sum);
	}
}
