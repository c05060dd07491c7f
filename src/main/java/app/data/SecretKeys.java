/*
 * Reads key and secret strings from a keys file loaded through BaseKeys. The single instance is
 * built on first use and loads the unencrypted file with suffix "_Keys". Each static getter
 * fetches one named section with getDict and returns its "distributekey" or "distributesecret"
 * entry, or null when the section is absent.
 */
package app.data;

import java.util.HashMap;

public final class SecretKeys extends BaseKeys
{
	@Override
	final protected boolean isLoaded()
	{
		// Loaded means the base class has filled dict; a null dict means load found nothing.
		return this.dict != null;
	}
	
	private static SecretKeys instance = null;
	
	private SecretKeys()
	{
		encrypted = false;
		fileSuffix = "_Keys";
		this.load();
	}
	
	public static SecretKeys getInstance()
	{
		if(instance == null)
		{
			instance = new SecretKeys();
		}
		
		return instance;
	}
	
	public static final String getAppStoreSecret()
	{
		HashMap dict = SecretKeys.getInstance().getDict("AppStore_G");
		// A missing section gives null rather than an exception, so callers must check the result.
		if(dict == null) return null;
		
		return (String)dict.get("distributesecret");
	}
	
	public static final String getTapjoyKey()
	{
		HashMap dict = getInstance().getDict("Tapjoy_Android");
		if(dict == null) return null;
		
		return (String)dict.get("distributekey");
	}
	
	public static final String getTapjoySecret()
	{
		HashMap dict = getInstance().getDict("Tapjoy_Android");
		if(dict == null) return null;
		
		return (String)dict.get("distributesecret");
	}
	
	/**
	 * playhaven key 취득
	 */
	public static String getPlayHavenKey() {
		HashMap dict = getInstance().getDict("PlayHaven_Android");
		if(dict == null) return null;
		return (String)dict.get("distributekey");
	}
	
	/**
	 * playhaven secret 취득
	 */
	public static String getPlayHavenSecret() {
		HashMap dict = getInstance().getDict("PlayHaven_Android");
		if(dict == null) return null;
		return (String)dict.get("distributesecret");
	}
	
	/**
	 * Android IAB key 취득
	 */
	public static String getIabKey() {
		HashMap dict = getInstance().getDict("AndroidIAB");
		if(dict == null) return null;
		return (String)dict.get("distributekey");
	}
}
