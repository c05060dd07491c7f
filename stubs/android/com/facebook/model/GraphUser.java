// Stand-in for the Facebook SDK (3.x), whose calls all go to Facebook's servers: the signed-in user.
package com.facebook.model;

import org.json.JSONObject;

public class GraphUser extends GraphObject
{
	public GraphUser(JSONObject json)
	{
		super(json);
	}
	
	public String getId()
	{
		return this.json.optString("id", null);
	}
	
	public String getName()
	{
		return this.json.optString("name", null);
	}
}
