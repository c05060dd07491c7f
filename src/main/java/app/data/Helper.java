/*
 * One lazily created instance grouping helper calls: prepare empties the ranking and reloads the
 * profile image URL, while reset clears the quest totals and the per-friend gift counts.
 */
package app.data;

import Helper.mcCmDataHelper;
import Helper.mcProfileImageHelper;
import Helper.mcQuestHelper;
import Helper.mcRankDataHelper;

public final class Helper
{
	private static Helper instance = null;
	
	public static Helper getInstance()
	{
		if(instance == null)
		{
			instance = new Helper();
		}
		
		return instance;
	}
	
	public final void prepare()
	{
		mcRankDataHelper.getInstance().initData();
		mcProfileImageHelper.getInstance().refresh();
	}
	
	public final void reset()
	{
		mcQuestHelper.values.clear();
		mcCmDataHelper.getInstance().giftCounts.clear();
	}
}
