// Stand-in for the Facebook SDK (3.x): follows a session, or the active one when it has none, and
// tells its callback of each change of state while tracking.
package com.facebook.internal;

import android.content.Context;

import com.facebook.Session;
import com.facebook.SessionState;

public class SessionTracker
{
	private final Session.StatusCallback callback;
	private Session session;
	private boolean tracking = false;
	
	public SessionTracker(Context context, Session.StatusCallback callback, Session session, boolean startTracking)
	{
		this.callback = callback;
		this.session = session;
		if(startTracking) this.startTracking();
	}
	
	public Session getSession()
	{
		return this.session != null ? this.session : Session.getActiveSession();
	}
	
	public Session getOpenSession()
	{
		Session session = this.getSession();
		return session != null && session.isOpened() ? session : null;
	}
	
	public void setSession(Session session)
	{
		this.session = session;
	}
	
	public boolean isTracking()
	{
		return this.tracking;
	}
	
	public void startTracking()
	{
		this.tracking = true;
		Session.trackers.add(this);
	}
	
	public void changed(Session session, SessionState state)
	{
		if(this.getSession() == session) this.callback.call(session, state, null);
	}
}
