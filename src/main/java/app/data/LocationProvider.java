/*
 * Tells whether the named location provider, such as LocationManager.GPS_PROVIDER, is enabled; the
 * activity must already have been created.
 */
package app.data;

import android.content.Context;
import android.location.LocationManager;

import com.mobcrete.restaurantforkakao.PRActivity;

public final class LocationProvider
{
	public static boolean isEnabled(String provider)
	{
		LocationManager manager = (LocationManager)PRActivity.getInstance().getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(provider);
	}
}
