// Stand-in for the Facebook SDK (3.x), whose calls all go to Facebook's servers: only what the project calls.
package com.facebook;

public class FacebookException extends RuntimeException
{
	public FacebookException(String message)
	{
		super(message);
	}
}
