/*
 * Network helpers: an ApiRequester only keeps its listener, buildUrl puts the configured host
 * before a path, and the static getters read the device's ANDROID_ID and the default locale's
 * country code.
 */
package mobcrete.AndroidNetwork;

import android.provider.Settings;

import com.mobcrete.restaurantforkakao.PRActivity;

import java.util.Locale;

public final class ApiRequester
{
	private final RequestListener listener;
	
	public ApiRequester(RequestListener listener)
	{
		this.listener = listener;
	}
	
	public final RequestListener getListener()
	{
		return this.listener;
	}
	
	public static String buildUrl(String path)
	{
		return ServerUrls.host + path;
	}
	
	public static String getUdid()
	{
		return Settings.Secure.getString(PRActivity.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public static String getCountryCode()
	{
		return Locale.getDefault().getCountry();
	}
}
