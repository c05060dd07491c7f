/*
 * Shows a short toast whose text is the script.properties entry for key with arg placed in its
 * first placeholder, through one lazily made instance.
 */
package Helper;

import android.app.Activity;
import android.widget.Toast;

import com.julian.cocos2d.util.JCCScriptData;

public final class mcSystemMessageHelper
{
	private static mcSystemMessageHelper instance = null;
	
	public static mcSystemMessageHelper getInstance()
	{
		if(instance == null)
		{
			instance = new mcSystemMessageHelper();
		}
		
		return instance;
	}
	
	public final void showToast(Activity activity, String key, String arg)
	{
		Toast.makeText(activity, JCCScriptData.build(key).buildSingle(arg), Toast.LENGTH_SHORT).show();
	}
}
