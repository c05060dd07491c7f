// Stand-in for the Facebook SDK (3.x), whose calls all go to Facebook's servers: only what the project calls.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response
{
	private final GraphObject graphObject;
	
	Response(GraphObject graphObject)
	{
		this.graphObject = graphObject;
	}
	
	public GraphObject getGraphObject()
	{
		return this.graphObject;
	}
}
