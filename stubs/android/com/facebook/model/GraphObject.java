// Stand-in for the Facebook SDK (3.x), whose calls all go to Facebook's servers: a graph answer as a map.
package com.facebook.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GraphObject
{
	final JSONObject json;
	
	public GraphObject(JSONObject json)
	{
		this.json = json;
	}
	
	public Map<String, Object> asMap()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		for(Iterator<String> keys = this.json.keys(); keys.hasNext();)
		{
			String key = keys.next();
			map.put(key, this.json.opt(key));
		}
		
		return map;
	}
	
	@Override
	public String toString()
	{
		return this.json.toString();
	}
}
