/*
 * Keeps a persisted map of pending recipe gifts under the "off_earning" preference key and applies
 * them later, when play is in local mode. addGift builds one entry, keys it by the current time
 * string and saves the whole map straight away. claimGifts walks every entry, applies recipe gifts
 * to quest values, gift-sent bookkeeping and friend gift counts, refreshes the scene, then empties
 * the map and saves it. One lazily created instance loads the stored map once, in its constructor.
 */
package app.data;

import Helper.mcCmDataHelper;
import Helper.mcGameModeHelper;
import Helper.mcQuestHelper;
import Helper.mcTimeHelper;

import app.facebook.GameManager;

import java.util.HashMap;
import java.util.Iterator;

import util.Stringutil;

public final class OffEarningQueue
{
	/**
	 * Created on the first getInstance call; the check is not synchronized.
	 */
	private static OffEarningQueue instance = null;
	private HashMap queue = null;
	
	private OffEarningQueue()
	{
		this.queue = Prefs.loadMap("off_earning");
	}
	
	public final void addGift(String id, String recipe)
	{
		// A null or empty id or recipe is ignored, so nothing is stored or saved.
		if(!Stringutil.IsNullOrEmpty(id) && !Stringutil.IsNullOrEmpty(recipe))
		{
			// Reload first, then fall back to an empty map when nothing was stored, so the put
			// below never hits a null map.
			if(this.queue == null)
			{
				this.queue = Prefs.loadMap("off_earning");
			}
			
			if(this.queue == null)
			{
				this.queue = new HashMap();
			}
			
			HashMap item = new HashMap();
			item.put("reciever", id);
			item.put("id", recipe);
			item.put("value", Integer.valueOf(1));
			item.put("type", GiftType.GIFT_RECIPE.getKey());
			Long now = mcTimeHelper.getCurrentTime();
			// The timestamp is the key, so a second gift added at the same time value replaces the
			// first.
			this.queue.put(now.toString(), item);
			Prefs.saveMap(this.queue, "off_earning");
		}
	}
	
	public final void claimGifts()
	{
		if(mcGameModeHelper.localMode() && this.queue != null)
		{
			Iterator i = this.queue.keySet().iterator();
			
			while(i.hasNext())
			{
				String key = (String)i.next();
				
				if(!Stringutil.IsNullOrEmpty(key))
				{
					HashMap attrDic = (HashMap)this.queue.get(key);
					
					if(attrDic != null)
					{
						String eType = (String)attrDic.get("type");
						GiftType type = GiftType.fromKey(eType);
						
						// The table sends GIFT_RECIPE to case 1; a type with no entry is 0 and
						// lands in default, which does nothing.
						switch(getGiftTypeMap()[type.ordinal()])
						{
						case 1:
							// addGift always stores Integer 1 here, so each queued gift counts as
							// one.
							int giftVal = ((Integer)attrDic.get("value")).intValue();
							String recipeName = (String)attrDic.get("id");
							String friendCmUid = (String)attrDic.get("reciever");
							mcQuestHelper.changeValue(recipeName, giftVal);
							GameManager.getUserData().onGiftSent(friendCmUid);
							mcCmDataHelper.getInstance().changeFriendsGiftCount(friendCmUid, giftVal, false, null);
						case 2:
						default:
						}
					}
				}
			}
			
			// After the loop the map is cleared and the empty map is saved, so claimed gifts are
			// not applied again on a later call or launch.
			SceneManager.getInstance().refresh();
			if(this.queue == null)
			{
				this.queue = new HashMap();
			}
			
			this.queue.clear();
			Prefs.saveMap(this.queue, "off_earning");
		}
	}
	
	public static OffEarningQueue getInstance()
	{
		if(instance == null)
		{
			instance = new OffEarningQueue();
		}
		
		return instance;
	}
	
	/**
	 * Builds the enum-ordinal to case-number table once and caches it in giftTypeMap. Slots left
	 * unset stay 0, and a NoSuchFieldError leaves that slot 0 without failing.
	 */
	private static int[] getGiftTypeMap()
	{
		int[] status = giftTypeMap;
		
		if(status == null)
		{
			status = new int[GiftType.values().length];
			
			try
			{
				status[GiftType.GIFT_RECIPE.ordinal()] = 1;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			try
			{
				status[GiftType.MAX.ordinal()] = 2;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			giftTypeMap = status;
		}
		
		return status;
	}
	
	private static int[] giftTypeMap;
}
