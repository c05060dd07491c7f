/*
 * Runnable queued by onEnter that sends one asynchronous FQL multi-query for the player's friends
 * through the tracker's open session, with FriendsCallback handling the response.
 */
package app.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

final class FriendsFetchTask implements Runnable {
    final FacebookPlatform platform;

    FriendsFetchTask(FacebookPlatform fbp) {
        platform = fbp;
    }

    public final void run() {
        Session s = platform.sessionTracker.getOpenSession();
        Bundle params = new Bundle();
        
        // The second query selects from the first query's results via #friends and returns the
        // profile columns that FriendsCallback reads.
        String fql = 
            "{" +
            "'friends':'SELECT uid2 FROM friend WHERE uid1 = me() LIMIT 100000'," +
            "'friendinfo':'SELECT uid, name, pic_square, is_app_user, is_blocked FROM user WHERE uid IN (SELECT uid2 FROM #friends)'," +
            "}";
        
        params.putString("q", fql);
        Request req = new Request(s,"/fql", params, HttpMethod.GET, new FriendsCallback(this));
        
        Request.executeBatchAsync(req);
    }
}
