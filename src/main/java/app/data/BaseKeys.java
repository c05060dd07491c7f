/*
 * Loads a JSON key file once and serves it by section: load reads a classpath resource named from
 * the platform and fileSuffix, and turns each top-level object into a map of its entries.
 * Subclasses supply isLoaded and must set fileSuffix before calling load.
 */
package app.data;

import app.facebook.PlatformType;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import util.mcDebug;

/**
 * A key file in the main resources, named from the platform and the suffix, read into dict by
 * section.
 */
public abstract class BaseKeys
{
	protected boolean encrypted = false;
	protected String fileSuffix = null;
	protected HashMap dict = null;
	
	protected abstract boolean isLoaded();
	
	protected final void load()
	{
		if(this.isLoaded()) return;
		
		// With platform "p" and suffix "_keys" the resource is /p_keys.json; a missing file or a
		// section that is not an object is logged and leaves dict as it was.
		try(InputStream in = BaseKeys.class.getResourceAsStream("/" + PlatformType.current + this.fileSuffix + ".json"))
		{
			JSONObject file = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			HashMap sections = new HashMap();
			Iterator names = file.keys();
			
			while(names.hasNext())
			{
				String name = (String)names.next();
				JSONObject section = file.getJSONObject(name);
				HashMap entries = new HashMap();
				Iterator keys = section.keys();
				
				while(keys.hasNext())
				{
					String key = (String)keys.next();
					entries.put(key, section.get(key));
				}
				
				sections.put(name, entries);
			}
			
			this.dict = sections;
		}
		catch(Exception e)
		{
			mcDebug.Error("BaseKeys", e.toString());
		}
	}
	
	public final HashMap getDict(String section)
	{
		return this.dict == null ? null : (HashMap)this.dict.get(section);
	}
}
