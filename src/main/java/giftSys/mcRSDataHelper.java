package giftSys;

import app.data.Prefs;

import java.util.HashMap;

public final class mcRSDataHelper
{
	private static mcRSDataHelper instance = null;
	// The received and sent gifts, kept in Prefs under "rs_data".
	private HashMap data = null;
	
	public static mcRSDataHelper getInstance()
	{
		if(instance == null)
		{
			instance = new mcRSDataHelper();
			instance.reload();
		}
		
		return instance;
	}
	
	public final void reload()
	{
		this.data = Prefs.loadMap("rs_data");
	}
}
