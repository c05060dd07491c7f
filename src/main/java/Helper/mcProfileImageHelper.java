/*
 * Caches the account's profile image URL in one lazily made instance; url stays null until refresh
 * copies it from UserInfo.
 */
package Helper;

import app.facebook.UserInfo;

public final class mcProfileImageHelper
{
	private static mcProfileImageHelper instance = null;
	// The player's profile image.
	public String url = null;
	
	public static mcProfileImageHelper getInstance()
	{
		if(instance == null)
		{
			instance = new mcProfileImageHelper();
		}
		
		return instance;
	}
	
	public final void refresh()
	{
		this.url = UserInfo.getInstance().getProfileImageUrl();
	}
}
