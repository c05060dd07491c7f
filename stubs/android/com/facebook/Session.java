// Stand-in for the Facebook SDK (3.x), whose calls all go to Facebook's servers: the login screen is
// asked for with startActivityForResult, its result opens the session, and the token is cached in
// SharedPreferences on this device.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.internal.SessionTracker;

import java.util.ArrayList;
import java.util.UUID;

public class Session
{
	public static final int LOGIN_REQUEST_CODE = 64206;
	public static final ArrayList<SessionTracker> trackers = new ArrayList<SessionTracker>();
	private static Session active = null;
	private static Context application = null;
	private final Context context;
	private SessionState state = SessionState.CREATED;
	
	Session(Context context)
	{
		this.context = context.getApplicationContext();
	}
	
	public interface StatusCallback
	{
		void call(Session session, SessionState state, Exception exception);
	}
	
	public static class Builder
	{
		private final Context context;
		
		public Builder(Context context)
		{
			this.context = context;
		}
		
		public Builder setApplicationId(String applicationId)
		{
			// This stub ignores the application id, whereas the SDK's builder keeps it for the
			// session it builds.
			return this;
		}
		
		public Session build()
		{
			return new Session(this.context);
		}
	}
	
	public static class OpenRequest
	{
		final Activity activity;
		
		public OpenRequest(Activity activity)
		{
			this.activity = activity;
		}
	}
	
	public static Session getActiveSession()
	{
		return active;
	}
	
	public static void setActiveSession(Session session)
	{
		active = session;
	}
	
	public boolean isOpened()
	{
		return this.state == SessionState.OPENED || this.state == SessionState.OPENED_TOKEN_UPDATED;
	}
	
	public void openForRead(OpenRequest request)
	{
		this.setState(SessionState.OPENING);
		// Unlike the SDK, which starts its own login activity or the Facebook app, this stub only
		// asks for an intent with the action com.facebook.LOGIN.
		request.activity.startActivityForResult(new Intent("com.facebook.LOGIN"), LOGIN_REQUEST_CODE);
	}
	
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		if(this.state != SessionState.OPENING || requestCode != LOGIN_REQUEST_CODE) return false;
		
		if(resultCode == Activity.RESULT_OK)
		{
			// The token is a random UUID instead of one granted by Facebook's servers.
			tokens(this.context).edit().putString("token", UUID.randomUUID().toString()).apply();
			this.setState(SessionState.OPENED);
		}
		else
			this.setState(SessionState.CLOSED_LOGIN_FAILED);
		return true;
	}
	
	// Opens and activates the session of a cached token, or is null.
	public static Session openActiveSessionFromCache(Context context)
	{
		// Another application is another process, which starts with no session.
		if(context.getApplicationContext() != application)
		{
			application = context.getApplicationContext();
			active = null;
			trackers.clear();
		}
		
		if(tokens(context).getString("token", null) == null) return null;
		active = new Session(context);
		active.state = SessionState.OPENED;
		return active;
	}
	
	public void closeAndClearTokenInformation()
	{
		tokens(this.context).edit().clear().apply();
		this.setState(SessionState.CLOSED);
	}
	
	private void setState(SessionState state)
	{
		this.state = state;
		
		for(SessionTracker tracker : new ArrayList<SessionTracker>(trackers))
		{
			tracker.changed(this, state);
		}
	}
	
	private static SharedPreferences tokens(Context context)
	{
		return context.getSharedPreferences("facebook_token", Context.MODE_PRIVATE);
	}
}
