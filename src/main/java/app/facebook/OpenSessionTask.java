/*
 * Runnable posted by login that creates a new read session and starts opening it.
 */
package app.facebook;

import com.facebook.Session;
import com.mobcrete.restaurantforkakao.PRActivity;

final class OpenSessionTask implements Runnable {
    final FacebookPlatform platform;

    OpenSessionTask(FacebookPlatform fbp) {
        platform = fbp;
    }

    public final void run() {
        PRActivity pract = PRActivity.getInstance();
        
        Session st = new Session.Builder(pract)
        .setApplicationId(platform.appId)
        .build();
        // Made active first so Session.getActiveSession, used by sendInvite and FeedDialogTask,
        // returns this session.
        Session.setActiveSession(st);
        st.openForRead( new Session.OpenRequest(pract) );
    }
}
