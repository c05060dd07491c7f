/*
 * Runnable queued by setLoggedIn that asynchronously requests the current user through the
 * tracker's open session, passing fetchFriendsAfter on to UserCallback.
 */
package app.facebook;

import com.facebook.Request;
import com.facebook.Session;

import util.mcDebug;

final class UserFetchTask implements Runnable {
    final FacebookPlatform platform;
    private final boolean fetchFriendsAfter;

    UserFetchTask(FacebookPlatform fbp, boolean fetchFriends) {
        platform= fbp;
        fetchFriendsAfter = fetchFriends;
    }

    public final void run() {
        Session s = platform.sessionTracker.getOpenSession();
        
        // With no open session the fetch is only logged and dropped, so no user event follows.
        if(s != null) {
            mcDebug.Error("FacebookTAG"  , "getUser start");
            Request.executeBatchAsync(Request.newMeRequest(s,new UserCallback( this,fetchFriendsAfter)));
        }
        else {
            mcDebug.Error( "FacebookTAG", "getUser session == null");
        }
    }
}
