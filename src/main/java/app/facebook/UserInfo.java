/*
 * Holds the signed-in account in a map mirrored in Prefs: each setter writes through to Prefs at
 * once, refresh reloads the saved map, and reset empties only the in-memory map, leaving the saved
 * copy until the next setter. loginAsGuest saves a fresh map holding just the default name.
 */
package app.facebook;

import app.data.Prefs;

import data.DefaultUser;

import java.util.HashMap;

/**
 * The signed-in account, kept in Prefs under "account".
 */
public final class UserInfo
{
	private static UserInfo instance = null;
	private HashMap account = null;
	
	private UserInfo()
	{
		this.refresh();
	}
	
	public static UserInfo getInstance()
	{
		if(instance == null)
		{
			instance = new UserInfo();
		}
		
		return instance;
	}
	
	public final void refresh()
	{
		this.account = Prefs.loadMap("account");
		
		// Nothing saved, or a saved map that cannot be read, gives an empty account, so every
		// getter returns null.
		if(this.account == null)
		{
			this.reset();
		}
	}
	
	public final void reset()
	{
		this.account = new HashMap();
	}
	
	public final void loginAsGuest()
	{
		this.reset();
		this.setName(DefaultUser.getInstance().name);
	}
	
	public final String getId()
	{
		return (String)this.account.get("id");
	}
	
	public final void setId(String id)
	{
		this.set("id", id);
	}
	
	public final String getName()
	{
		return (String)this.account.get("name");
	}
	
	public final void setName(String name)
	{
		this.set("name", name);
	}
	
	public final String getProfileImageUrl()
	{
		return (String)this.account.get("image");
	}
	
	public final void setProfileImageUrl(String url)
	{
		this.set("image", url);
	}
	
	private void set(String key, String value)
	{
		this.account.put(key, value);
		Prefs.saveMap(this.account, "account");
	}
}
