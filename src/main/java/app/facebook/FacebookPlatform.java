/*
 * Connects the game's account layer to the Facebook SDK: attach restores a cached session and
 * starts a SessionTracker whose SessionStatusCallback reacts to login, and several calls hand SDK
 * work to PRActivity.handler as task objects (open session, fetch user or friends, logout,
 * unregister, feed dialog). attach must run before startLogout or startUnregister, which use
 * sessionTracker without a null check. Results come back through callbacks that dispatch
 * PlatformEvent values on PlatformEventManager.
 */
package app.facebook;

import Helper.mcCmDataHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.internal.SessionTracker;
import com.facebook.internal.Utility;
import com.facebook.widget.WebDialog;
import com.julian.cocos2d.util.JCCScriptData;
import com.julian.pucca.PRScriptRes;
import com.mobcrete.restaurantforkakao.PRActivity;

import app.data.SecretKeys;

import org.cocos2d.types.ccColor3B;

import util.mcDebug;

import widgets.LoadingViewWidget;

public final class FacebookPlatform extends AccountScene implements PRScriptRes {

	SessionTracker sessionTracker;
	String appId = null;

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Prefers the tracker's session so a login result reaches the session being tracked;
    	// before attach it falls back to the active session. The loading view is hidden only when
    	// some session took the result.
    	Session session = null;
    	if( sessionTracker != null )
    	{
    		session = sessionTracker.getSession();
    	}
    	else
    	{
    		session = Session.getActiveSession();
    	}
    	
    	if( session != null )
    	{
    		session.onActivityResult( PRActivity.getInstance() , requestCode, resultCode, data);
    		LoadingViewWidget.getInstance().hide();
    	}
    }
	
	@Override
	public final void attach(Activity activity)
	{
		this.activity = activity;
		
		mcDebug.Error("FacebookTAG"  , "onCreate 1");	
		Utility.getMetadataApplicationId(activity);
		// A non-null cached session marks the player as already logged in, which makes login skip
		// opening a new session.
		Session session = Session.openActiveSessionFromCache(activity);
		mcDebug.Error("FacebookTAG"  , "onCreate 2");
		
		if(session != null)
			loggedIn = true;
		else
			loggedIn = false;
		mcDebug.Error("FacebookTAG"  , "onCreate 3");		
		
		// The tracker reports state changes to SessionStatusCallback.
		sessionTracker = new SessionTracker(PRActivity.getInstance(), new SessionStatusCallback(this), null, false);
		mcDebug.Error("FacebookTAG"  , sessionTracker.toString());
		
		if(sessionTracker != null && !sessionTracker.isTracking())
		{
			sessionTracker.startTracking();
		}
		
		mcDebug.Error("FacebookTAG"  , "onCreate 4");
				
	}
	
	@Override
	public final void fetchUser(boolean fetchFriends)
	{
		PRActivity.handler(new UserFetchTask(this, fetchFriends));			
	}
	
	@Override
	public final boolean login()
	{
		// Returns true even when already logged in and nothing is opened; the real outcome arrives
		// later as a session state change.
		if(loggedIn == false)
			PRActivity.handler(new OpenSessionTask(this));
		return true;
	}

	@Override
	public final boolean supportsType(int type)
	{
		// Only account type 0 is handled by this platform.
		return type == 0;
	}
	
	@Override
	public final boolean startLogout() {
		super.startLogout();
		
		// Token information is cleared before the session is detached from the tracker, so
		// attach's openActiveSessionFromCache has no cached token to restore on the next start.
		Session s = sessionTracker.getOpenSession();
		if(s != null)
		{
			s.closeAndClearTokenInformation();
		}
		
		sessionTracker.setSession(null);
		
		PRActivity.handler(new LogoutTask(this));

		return true;
	}
	
	@Override
	public final boolean startUnregister() {
		super.startUnregister();
		// Same teardown as startLogout, then UnregisterTask is posted instead of LogoutTask.
		Session s = sessionTracker.getOpenSession();
		if(s != null)
		{
			s.closeAndClearTokenInformation();
		}
		
		sessionTracker.setSession(null);
		
		PRActivity.handler(new UnregisterTask(this));
		
		return true;
	}

	/**
	 * True means the dialog was shown, not sent; InviteCompleteListener gets the outcome.
	 */
	@Override
	public final boolean sendInvite(String friendId, String message) {
        // The dialog uses the active session rather than the tracker's, and is addressed only to
        // friendId.
        WebDialog.RequestsDialogBuilder requestBuilder = new WebDialog.RequestsDialogBuilder(PRActivity.getInstance(),Session.getActiveSession());
        requestBuilder.setOnCompleteListener(new InviteCompleteListener(this, friendId));
        
    	requestBuilder.setMessage(message);
    	requestBuilder.setTitle(JCCScriptData.build("VIEW_FRIENDS_TALK_INVITE").buildSingle());
    	requestBuilder.setTo(friendId);
		
		WebDialog requestsDialog = requestBuilder.build();
        requestsDialog.show();

 		mcDebug.Error("FacebookTAG", "sendPlatformMessage ok");		
        return true;		
		
	}

	@Override
	public final boolean loginAsGuest() {
		
		UserInfo.getInstance().loginAsGuest();		
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GUEST_LOGIN_SUCCESS, null, null, null);
		
		return true;
	}

	@Override
	public final void fetchFriends() {
		PRActivity.handler(new FriendsFetchTask(this));
	}
	
	@Override
	public final void postLevelUp()
	{
		Bundle params = new Bundle();
		
		String pn = UserInfo.getInstance().getName();
		    // The title template receives the player's name and current level; the description
		    // only the name.
		    params.putString("name", JCCScriptData.build("LEVELUP_SHEAR_TITLE").buildSingle(pn,String.valueOf(mcCmDataHelper.level())));
		    params.putString("description",  JCCScriptData.build("LEVELUP_SHEAR_TEXT").buildSingle(pn));
		    params.putString("link", SecretKeys.getAppStoreSecret());
		    params.putString("picture", "https://cdn.example/icon_levelup.png");
		    
		    PRActivity.handler(new FeedDialogTask(this, params));
	}

	@Override
	public final ccColor3B getBackgroundColor() {
		return ccColor3B.ccWHITE;
	}
}
