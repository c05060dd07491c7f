/*
 * Stores each map as a Base64 string of its Java serialization in the private "prefs" file.
 * saveMap commits with apply, so the disk write happens in the background while later reads in the
 * same process see the new value at once; loadMap reverses the encoding.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mobcrete.restaurantforkakao.PRActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import util.mcDebug;

/**
 * Maps kept in the activity's SharedPreferences, serialized so their value types stay intact.
 */
public final class Prefs
{
	public static boolean loading = false;
	
	private static SharedPreferences preferences()
	{
		return PRActivity.getInstance().getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}
	
	public static HashMap loadMap(String key)
	{
		String saved = preferences().getString(key, null);
		// Null both when nothing is saved under key and when the saved text cannot be turned back
		// into a map.
		if(saved == null) return null;
		
		try(ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.DEFAULT))))
		{
			return (HashMap)in.readObject();
		}
		catch(Exception e)
		{
			mcDebug.Error("Prefs", e.toString());
			return null;
		}
	}
	
	public static void saveMap(HashMap map, String key)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		
		try(ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			// Every key and value must be Serializable, or the error is logged and nothing is
			// saved.
			out.writeObject(map);
		}
		catch(Exception e)
		{
			mcDebug.Error("Prefs", e.toString());
			return;
		}
		
		preferences().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
	}
	
	// False forgets the account, true every saved map.
	public static void clearAccount(boolean all)
	{
		if(all)
			preferences().edit().clear().apply();
		else
			preferences().edit().remove("account").apply();
	}
}
