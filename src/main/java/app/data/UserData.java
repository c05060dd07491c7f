package app.data;

import Helper.mcTimeHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import util.mcDebug;

/**
 * The player's game data, kept in Prefs under "user_data".
 */
public final class UserData
{
	private HashMap data = null;
	
	public UserData()
	{
		this.reload();
	}
	
	public final void reload()
	{
		this.data = Prefs.loadMap("user_data");
		
		if(this.data == null)
		{
			this.data = new HashMap();
		}
	}
	
	public final Object get(String key)
	{
		return this.data.get(key);
	}
	
	public final void put(String key, Object value)
	{
		this.data.put(key, value);
		Prefs.saveMap(this.data, "user_data");
	}
	
	public final void remove(String key)
	{
		this.data.remove(key);
		Prefs.saveMap(this.data, "user_data");
	}
	
	// Merges the entries of a JSON object.
	public final void update(String json)
	{
		try
		{
			JSONObject object = new JSONObject(json);
			Iterator keys = object.keys();
			
			while(keys.hasNext())
			{
				String key = (String)keys.next();
				this.data.put(key, object.get(key));
			}
			
			Prefs.saveMap(this.data, "user_data");
		}
		catch(JSONException e)
		{
			mcDebug.Error("UserData", e.toString());
		}
	}
	
	// Keeps the time of the gift under the friend's id.
	public final void onGiftSent(String friendId)
	{
		this.put(friendId, mcTimeHelper.getCurrentTime());
	}
}
