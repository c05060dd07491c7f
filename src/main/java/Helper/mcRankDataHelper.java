/*
 * Holds one lazily created instance with a ranking list; initData empties the list, as
 * Helper.prepare does on each call.
 */
package Helper;

import java.util.ArrayList;

public final class mcRankDataHelper
{
	private static mcRankDataHelper instance = null;
	// The friends' ranking.
	public final ArrayList ranks = new ArrayList();
	
	public static mcRankDataHelper getInstance()
	{
		if(instance == null)
		{
			instance = new mcRankDataHelper();
		}
		
		return instance;
	}
	
	public final void initData()
	{
		this.ranks.clear();
	}
}
